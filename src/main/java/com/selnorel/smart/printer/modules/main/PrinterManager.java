/*
 * Routes print requests for bills, labels, receipts and cart lists to the printer services or
 * screens, from a single shared instance. Saved printer settings (SetTypeEntity) are read once
 * from Store under a key built from the user's company id, cached, and filtered by type name;
 * label and receipt entries that have a device address are then picked out. Depending on the
 * stored process model and window option, a request either shows a BillPrinter dialog whose
 * callbacks start printing, starts PrinterStandardService directly with the DataEntity and chosen
 * settings as intent extras, or opens PrinterClassicActivity for a result. Batch printing keeps a
 * PrintClassicProcess, its wrappers and a connection counter across startBillBatchPrinter,
 * executeBillBatchPrinter and destroyBillBatchPrinter, which must run in that order.
 * initBaseEntity has to run before any lookup, because the settings key reads the company id from
 * userEntity.
 */
package com.selnorel.smart.printer.modules.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selnorel.smart.printer.entity.CartDataEntity;
import com.selnorel.smart.printer.entity.CustomFieldEntity;
import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.entity.FtbqlistEntity;
import com.selnorel.smart.printer.entity.SetTypeEntity;
import com.selnorel.smart.printer.entity.SpecailEntity;
import com.selnorel.smart.printer.entity.UserEntity;
import com.selnorel.smart.printer.local.PrinterActivityStatusManger;
import com.selnorel.smart.printer.local.PrinterAuxiliary;
import com.selnorel.smart.printer.local.Store;
import com.selnorel.smart.printer.local.constant.IntentConstants;
import com.selnorel.smart.printer.local.constant.PrinterType;
import com.selnorel.smart.printer.local.constant.StoreConstants;
import com.selnorel.smart.printer.local.listener.onBatchPrinterListener;
import com.selnorel.smart.printer.modules.main.cart.standard.PrinterStandardCartService;
import com.selnorel.smart.printer.modules.main.printer.base.BillPrinter;
import com.selnorel.smart.printer.modules.main.printer.base.PrinterBaseWrapper;
import com.selnorel.smart.printer.modules.main.printer.classic.PrintClassicProcess;
import com.selnorel.smart.printer.modules.main.printer.classic.PrinterClassicActivity;
import com.selnorel.smart.printer.modules.main.printer.classic.PrinterClassicManager;
import com.selnorel.smart.printer.modules.main.printer.contract.BillContract;
import com.selnorel.smart.printer.modules.main.printer.contract.BillRepairContract;
import com.selnorel.smart.printer.modules.main.printer.contract.ModelPrinterContract;
import com.selnorel.smart.printer.modules.main.printer.standard.PrinterStandardService;
import com.selnorel.smart.printer.util.UiUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PrinterManager {

    /**
     * The one shared instance, created lazily by getInstance; every field below lives on it, so
     * state is shared by all callers.
     */
    static PrinterManager mInstance;
    /**
     * Cache of every saved printer setting, loaded on the first lookup and kept until clearData or
     * onDestroy sets it to null, so settings saved after that first load are not seen until the
     * cache is cleared.
     */
    List<SetTypeEntity> setAllTypeEntities;
    /**
     * Filled in by initBaseEntity, initLocationEntity and initOssEntity; each creates it when
     * null, so those three can be called in any order and only overwrite their own fields.
     */
    UserEntity userEntity;
    SpecailEntity specailEntity;
    ArrayList<CustomFieldEntity> customFieldEntities;
    /**
     * Told when a dialog flow is cancelled; may be null, and every call site checks for that.
     */
    public OnPrinterManagerListener managerListener;

    /**
     * Starts true; only read and written through isTMS and setTMS here.
     */
    boolean isTMS = true;

    public SpecailEntity getSpecailEntity() {
        return specailEntity;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public ArrayList<CustomFieldEntity> getCustomFieldEntities() {
        return customFieldEntities;
    }

    public void setManagerListener(OnPrinterManagerListener managerListener) {
        this.managerListener = managerListener;
    }

    public boolean isTMS() {
        return isTMS;
    }

    public void setTMS(boolean TMS) {
        isTMS = TMS;
    }

    public interface OnPrinterManagerListener {
        void cancelPrinter();
    }

    /**
     * Double-checked creation: the outer check skips the lock once the instance exists, and the
     * inner check stops a second instance when two threads both pass the outer check before either
     * takes the lock.
     */
    public static PrinterManager getInstance() {
        if (mInstance == null) {
            synchronized (PrinterManager.class) {
                if (mInstance == null) {
                    mInstance = new PrinterManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Sets the identity fields on userEntity, then sets the app status to 1 through
     * PrinterActivityStatusManger. The company id set here is what getFilerTypeEntity uses to find
     * the saved settings.
     */
    public void initBaseEntity(String appId, String userid, String username, String compnyId, String company, boolean isUploadImage) {
        if (userEntity == null)
            userEntity = new UserEntity();
        userEntity.setAppId(appId);
        userEntity.setUserId(userid);
        userEntity.setUserName(username);
        userEntity.setCompany(company);
        userEntity.setCompanyId(compnyId);
        // isUploadImage is passed to setHideUploadMode as it is, with no inversion.
        userEntity.setHideUploadMode(isUploadImage);

        PrinterActivityStatusManger.getInstance().setAppStatus(1);
    }

    /**
     * Only touches the location fields, so it can run before or after initBaseEntity without
     * undoing it.
     */
    public void initLocationEntity(String latlng, String cityName, String address) {
        if (userEntity == null)
            userEntity = new UserEntity();
        userEntity.setLatlng(latlng);
        userEntity.setCity(cityName);
        userEntity.setAddress(address);
    }

    /**
     * Stores the three storage values on userEntity as given; nothing here checks or uses them.
     */
    public void initOssEntity(String ossKeyId, String ossKeySecret, String ossBucket) {
        if (userEntity == null)
            userEntity = new UserEntity();
        userEntity.setOssKeyId(ossKeyId);
        userEntity.setOssKeySecret(ossKeySecret);
        userEntity.setOssBucket(ossBucket);
    }

    /**
     * Keeps the caller's object; later changes made by the caller are seen through
     * getSpecailEntity.
     */
    public void initSpecialEntity(SpecailEntity specailEntity) {
        this.specailEntity = specailEntity;
    }

    public void initCustomFieldEntities(ArrayList<CustomFieldEntity> customFieldEntities) {
        this.customFieldEntities = customFieldEntities;
    }

    /**
     * Returns a new list of cached settings whose type name is in type, in cache order; it is
     * empty, never null, when nothing is stored or nothing matches. Example: type {label, receipt}
     * and cache [receipt, label, cart] give [receipt, label].
     */
    public List<SetTypeEntity> getFilerTypeEntity(Context context, String[] type) {

        // Loads only once; getUserEntity() must already be non-null here or the company id call
        // throws NullPointerException.
        if (setAllTypeEntities == null) {
            Store store = new Store(context, StoreConstants.KEY_PRINTER);
            setAllTypeEntities = (List<SetTypeEntity>) store.getList(PrinterAuxiliary.getStoreListKey(PrinterManager.getInstance().getUserEntity().getCompanyId()), SetTypeEntity.class);
        }
        List<SetTypeEntity> list = new ArrayList<>();
        // Store may return null when nothing has been saved for this company, which this check
        // turns into an empty result.
        if (setAllTypeEntities != null) {
            for (SetTypeEntity entitie : setAllTypeEntities) {
                if (Arrays.asList(type).contains(entitie.getTypeName())) {
                    list.add(entitie);
                }
            }
        }
        return list;
    }
    /**
     * Returns at most two settings: the receipt one first, then the label one, each only when its
     * device address is not null. When several entries share a type, the last one in cache order
     * wins because the loop overwrites.
     */
    public List<SetTypeEntity> getLabelAndReceiverSetTypeEntitys(Context context){
        List<SetTypeEntity> filerTypeEntity = PrinterManager.getInstance().getFilerTypeEntity(context,
                new String[]{PrinterType.PRINTER_TYPE_LABEL.v,
                        PrinterType.PRINTER_TYPE_RECEIPT.v});

        SetTypeEntity receiveEntity = null;
        SetTypeEntity labelEntity = null;
        for (SetTypeEntity entity : filerTypeEntity) {
            if (PrinterType.PRINTER_TYPE_LABEL.v.equals(entity.getTypeName()) && entity.getDeviceAddress() != null) {
                labelEntity = entity;
                // An entry already taken as the label printer is not tested again as the receipt
                // printer.
                continue;
            }
            if (PrinterType.PRINTER_TYPE_RECEIPT.v.equals(entity.getTypeName()) && entity.getDeviceAddress() != null) {
                receiveEntity = entity;
            }
        }
        // Receipt is always placed before label, the same order every print path here uses.
        List<SetTypeEntity> setTypeEntities = new ArrayList<>();
        if (receiveEntity != null)
            setTypeEntities.add(receiveEntity);

        if (labelEntity != null)
            setTypeEntities.add(labelEntity);
        return setTypeEntities;
    }

    /**
     * Like startBillPrinter, but prints straight away only when the window option is on and no
     * label printer with an address exists; in every other standard-model case it shows the
     * dialog.
     */
    public void startBillPrinterToLabel(Context context, DataEntity entity) {
        Store store = new Store(context, StoreConstants.KEY_PRINTER);
        // Any stored value other than the standard-model string, which is also the default, sends
        // the job to the classic screen below.
        String printerModel = store.getString(StoreConstants.KEY_PRINTER_PROCESS_MODEL, "标准模式");
        if ("标准模式".equals(printerModel)) {
            List<SetTypeEntity> filerTypeEntity = getFilerTypeEntity(context,
                    new String[]{PrinterType.PRINTER_TYPE_LABEL.v,
                            PrinterType.PRINTER_TYPE_RECEIPT.v});
            // Only checks that some label or receipt entries exist; entries with no device address
            // pass this check but are dropped by the loop, so the list passed on can be empty.
            if (filerTypeEntity.size() == 0) {
                UiUtils.showMsg(context, "请设置相关打印机!");
                return;
            }
            SetTypeEntity receiveEntity = null;
            SetTypeEntity labelEntity = null;
            for (SetTypeEntity setTypeEntity : filerTypeEntity) {
                if (PrinterType.PRINTER_TYPE_LABEL.v.equals(setTypeEntity.getTypeName()) && setTypeEntity.getDeviceAddress() != null) {
                    labelEntity = setTypeEntity;
                    continue;
                }
                if (PrinterType.PRINTER_TYPE_RECEIPT.v.equals(setTypeEntity.getTypeName()) && setTypeEntity.getDeviceAddress() != null) {
                    receiveEntity = setTypeEntity;
                }
            }
            boolean isOpenwindow = store.getBoolean(StoreConstants.KEY_PRINTER_WINDOW_MODEL, false);
            // Direct path: the whole label range 1..qty is set on the entity and the receipt copy
            // count is taken from its setting.
            if (isOpenwindow && labelEntity == null) {
                // 如果打开了窗口，不打印条码      标准模式下
                entity.setStartLabelPage(1);
                entity.setEndLabelPage(entity.getQty());
                List<SetTypeEntity> setTypeEntities = new ArrayList<>();
                if (receiveEntity != null) {
                    setTypeEntities.add(receiveEntity);
                    // Copies are the receipt printer's printNum when positive, else 1; printNum 0
                    // gives 1 and printNum 3 gives 3.
                    entity.setPageNum(receiveEntity.getPrintNum() > 0 ? receiveEntity.getPrintNum() : 1);
                }

                if (labelEntity != null)
                    setTypeEntities.add(labelEntity);

                startPrinter(context, entity, setTypeEntities);
            } else {
                // The dialog decides which printers to use; printerTypes passes its choice to
                // startPrinter and cancelPrinter goes to managerListener.
                BillPrinter.showBillPrinterBasicInfo(context, entity, labelEntity, receiveEntity, new BillContract() {
                    @Override
                    public void printerTypes(List<SetTypeEntity> setTypeEntities) {
                        PrinterManager.this.startPrinter(context, entity, setTypeEntities);
                    }

                    @Override
                    public void cancelPrinter() {
                        if (managerListener != null) {
                            managerListener.cancelPrinter();
                        }
                    }
                });
            }
        } else {
            // The entity goes to PrinterClassicActivity under "param_arg0"; context must be an
            // Activity or the cast throws ClassCastException, and the result returns with
            // REQUEST_CLASSIC.
            Intent intent = new Intent(context, PrinterClassicActivity.class);
            intent.putExtra("param_arg0", entity);
            ((Activity)context).startActivityForResult(intent, IntentConstants.REQUEST_CLASSIC);
        }
    }

    /**
     * In the standard model, the window option decides: off shows the BillPrinter dialog, on
     * prints every label page and the receipt copies without asking.
     */
    public void startBillPrinter(Context context, DataEntity entity) {
        Store store = new Store(context, StoreConstants.KEY_PRINTER);
        String printerModel = store.getString(StoreConstants.KEY_PRINTER_PROCESS_MODEL, "标准模式");
        if ("标准模式".equals(printerModel)) {

            List<SetTypeEntity> filerTypeEntity = getFilerTypeEntity(context,
                    new String[]{PrinterType.PRINTER_TYPE_LABEL.v,
                            PrinterType.PRINTER_TYPE_RECEIPT.v});
            if (filerTypeEntity.size() == 0) {
                UiUtils.showMsg(context, "请设置相关打印机!");
                return;
            }
            SetTypeEntity receiveEntity = null;
            SetTypeEntity labelEntity = null;
            for (SetTypeEntity setTypeEntity : filerTypeEntity) {
                if (PrinterType.PRINTER_TYPE_LABEL.v.equals(setTypeEntity.getTypeName()) && setTypeEntity.getDeviceAddress() != null) {
                    labelEntity = setTypeEntity;
                    continue;
                }
                if (PrinterType.PRINTER_TYPE_RECEIPT.v.equals(setTypeEntity.getTypeName()) && setTypeEntity.getDeviceAddress() != null) {
                    receiveEntity = setTypeEntity;
                }
            }
            boolean isOpenwindow = store.getBoolean(StoreConstants.KEY_PRINTER_WINDOW_MODEL, false);
            if (!isOpenwindow) {
                // 如果没打开窗口
                BillPrinter.showBillPrinterBasicInfo(context, entity, labelEntity, receiveEntity, new BillContract() {
                    @Override
                    public void printerTypes(List<SetTypeEntity> setTypeEntities) {
                        PrinterManager.this.startPrinter(context, entity, setTypeEntities);
                    }

                    @Override
                    public void cancelPrinter() {
                        if (managerListener != null) {
                            managerListener.cancelPrinter();
                        }
                    }
                });
            } else {
                // 如果打开了窗口，默认打印
                entity.setStartLabelPage(1);
                entity.setEndLabelPage(entity.getQty());
                List<SetTypeEntity> setTypeEntities = new ArrayList<>();
                if (receiveEntity != null) {
                    setTypeEntities.add(receiveEntity);
                    // Same copy rule as the label-only path: receipt printNum when positive, else
                    // 1.
                    entity.setPageNum(receiveEntity.getPrintNum() > 0 ? receiveEntity.getPrintNum() : 1);
                }

                if (labelEntity != null)
                    setTypeEntities.add(labelEntity);

                startPrinter(context, entity, setTypeEntities);
            }
        } else {
            Intent intent = new Intent(context, PrinterClassicActivity.class);
            intent.putExtra("param_arg0", entity);
            ((Activity)context).startActivityForResult(intent, IntentConstants.REQUEST_CLASSIC);
        }
    }

    /**
     * Skips the process-model and window checks and the dialog; the caller supplies the label page
     * range and receipt copies, which are written onto the entity before the service starts.
     * Example: start 2, end 5, receiver 1 prints labels 2 to 5 and one receipt.
     */
    public void startBillPrinter(Context context, DataEntity entity, int start, int end, int receiver) {
        List<SetTypeEntity> filerTypeEntity = getFilerTypeEntity(context,
                new String[]{PrinterType.PRINTER_TYPE_LABEL.v,
                        PrinterType.PRINTER_TYPE_RECEIPT.v});
        if (filerTypeEntity.size() == 0) {
            UiUtils.showMsg(context, "请设置相关打印机!");
            return;
        }
        SetTypeEntity receiveEntity = null;
        SetTypeEntity labelEntity = null;
        for (SetTypeEntity setTypeEntity : filerTypeEntity) {
            if (PrinterType.PRINTER_TYPE_LABEL.v.equals(setTypeEntity.getTypeName()) && setTypeEntity.getDeviceAddress() != null) {
                labelEntity = setTypeEntity;
                continue;
            }
            if (PrinterType.PRINTER_TYPE_RECEIPT.v.equals(setTypeEntity.getTypeName()) && setTypeEntity.getDeviceAddress() != null) {
                receiveEntity = setTypeEntity;
            }
        }

        entity.setStartLabelPage(start);
        entity.setEndLabelPage(end);
        // receiver is used as given, without the fall back to 1 that the other paths apply.
        entity.setPageNum(receiver);

        List<SetTypeEntity> setTypeEntities = new ArrayList<>();
        if (receiveEntity != null) {
            setTypeEntities.add(receiveEntity);
        }

        if (labelEntity != null)
            setTypeEntities.add(labelEntity);

        startPrinter(context, entity, setTypeEntities);

    }

    /**
     * Standard model shows the repair dialog with the label list and print mode; each callback
     * does its local work first and then forwards to repairContract when one is given.
     */
    public void startHaveWindowBillPrinter(Context context, DataEntity entity, List<FtbqlistEntity> ftbqlistEntities, int PrintMode, BillRepairContract repairContract) {
        Store store = new Store(context, StoreConstants.KEY_PRINTER);
        String printerModel = store.getString(StoreConstants.KEY_PRINTER_PROCESS_MODEL, "标准模式");
        if ("标准模式".equals(printerModel)) {
            List<SetTypeEntity> filerTypeEntity = getFilerTypeEntity(context,
                    new String[]{PrinterType.PRINTER_TYPE_LABEL.v,
                            PrinterType.PRINTER_TYPE_RECEIPT.v});
            if (filerTypeEntity.size() == 0) {
                UiUtils.showMsg(context, "请设置相关打印机!");
                return;
            }
            SetTypeEntity receiveEntity = null;
            SetTypeEntity labelEntity = null;
            for (SetTypeEntity setTypeEntity : filerTypeEntity) {
                if (PrinterType.PRINTER_TYPE_LABEL.v.equals(setTypeEntity.getTypeName()) && setTypeEntity.getDeviceAddress() != null) {
                    labelEntity = setTypeEntity;
                    continue;
                }
                if (PrinterType.PRINTER_TYPE_RECEIPT.v.equals(setTypeEntity.getTypeName()) && setTypeEntity.getDeviceAddress() != null) {
                    receiveEntity = setTypeEntity;
                }
            }
            BillPrinter.showBillPrinterBasicInfoRepair(context, entity, labelEntity, receiveEntity, PrintMode, ftbqlistEntities, new BillRepairContract() {
                @Override
                public void printerTypes(List<SetTypeEntity> setTypeEntities, int printMode) {

                    // record has to run before startPrinter, because it sets the label number and
                    // label-manage flag on the entity that the service receives.
                    PrinterManager.this.record(entity, ftbqlistEntities, printMode);

                    PrinterManager.this.startPrinter(context, entity, setTypeEntities);

                    if (repairContract != null) {
                        repairContract.printerTypes(setTypeEntities, printMode);
                    }
                }

                @Override
                public void print(FtbqlistEntity ftbqlistEntity, List<SetTypeEntity> setTypeEntities) {
                    //瞬间打印
                    entity.setLabel(ftbqlistEntity.getBQNo());
                    // Prints one chosen label item by setting its BQNo and flag 1 directly; record
                    // is not called, so that item's print count is not raised here.
                    entity.setIsLabelManage(1);

                    PrinterManager.this.startPrinter(context, entity, setTypeEntities);

                    if (repairContract != null) {
                        repairContract.print(ftbqlistEntity, setTypeEntities);
                    }
                }

                @Override
                public void cancelPrinter() {
                    if (managerListener != null) {
                        managerListener.cancelPrinter();
                    }
                    // On cancel both listeners are told, managerListener first.
                    if (repairContract != null) {
                        repairContract.cancelPrinter();
                    }
                }
            });
        } else {
            Intent intent = new Intent(context, PrinterClassicActivity.class);
            intent.putExtra("param_arg0", entity);
            ((Activity)context).startActivityForResult(intent, IntentConstants.REQUEST_CLASSIC);
        }
    }

    /**
     * When the end label page is not 1, only the label-manage flag is cleared to 0. When it is 1
     * and printMode is 1, the first item with BQPrintCount 0 becomes the label, the flag is set to
     * 1 and its count raised. Example: counts [1, 0, 0] pick index 1; the next call picks index 2;
     * with no zero count the entity is left unchanged.
     */
    public void record(DataEntity entity, List<FtbqlistEntity> ftbqlistEntities, int printMode) {
        // 如果打印模式仅打印条码，则查询对应第一个未打印条码进行打印
        if (entity.getEndLabelPage() != 1) {
            entity.setIsLabelManage(0);
        }else {
            if (printMode == 1) {
                for (int i = 0; i < ftbqlistEntities.size(); i++) {
                    // 根据获取到的条码列表返回打印条码
                    // 如果条码已打印，取下一条打印
                    if (ftbqlistEntities.get(i).getBQPrintCount() == 0) {
                        // 当前返回条码没打印则该条码是需要
                        //打印的条码
                        entity.setLabel(ftbqlistEntities.get(i).getBQNo());
                        entity.setIsLabelManage(1);

                        // Raises the count in the caller's own list item, so repeated calls on the
                        // same list move on to the next unprinted label.
                        ftbqlistEntities.get(i).setBQPrintCount(ftbqlistEntities.get(i).getBQPrintCount() + 1);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Standard model always shows the dialog, whatever the window option; other models go to the
     * classic screen.
     */
    public void startHaveWindowBillPrinter(Context context, DataEntity entity) {
        Store store = new Store(context, StoreConstants.KEY_PRINTER);
        String printerModel = store.getString(StoreConstants.KEY_PRINTER_PROCESS_MODEL, "标准模式");
        if ("标准模式".equals(printerModel)) {
            List<SetTypeEntity> filerTypeEntity = getFilerTypeEntity(context,
                    new String[]{PrinterType.PRINTER_TYPE_LABEL.v,
                            PrinterType.PRINTER_TYPE_RECEIPT.v});
            if (filerTypeEntity.size() == 0) {
                UiUtils.showMsg(context, "请设置相关打印机!");
                return;
            }
            SetTypeEntity receiveEntity = null;
            SetTypeEntity labelEntity = null;
            for (SetTypeEntity setTypeEntity : filerTypeEntity) {
                if (PrinterType.PRINTER_TYPE_LABEL.v.equals(setTypeEntity.getTypeName()) && setTypeEntity.getDeviceAddress() != null) {
                    labelEntity = setTypeEntity;
                    continue;
                }
                if (PrinterType.PRINTER_TYPE_RECEIPT.v.equals(setTypeEntity.getTypeName()) && setTypeEntity.getDeviceAddress() != null) {
                    receiveEntity = setTypeEntity;
                }
            }

            BillPrinter.showBillPrinterBasicInfo(context, entity, labelEntity, receiveEntity, new BillContract() {
                @Override
                public void printerTypes(List<SetTypeEntity> setTypeEntities) {
                    PrinterManager.this.startPrinter(context, entity, setTypeEntities);
                }

                @Override
                public void cancelPrinter() {
                    if (managerListener != null) {
                        managerListener.cancelPrinter();
                    }
                }
            });
        } else {
            Intent intent = new Intent(context, PrinterClassicActivity.class);
            intent.putExtra("param_arg0", entity);
            ((Activity)context).startActivityForResult(intent, IntentConstants.REQUEST_CLASSIC);
        }
    }

    /**
     * Prints with the saved settings of any given type names. When isdefault is true, the copy
     * count comes from the first match in cache order (printNum when positive, else 1), and all
     * matches are then sent to the service.
     */
    public void startTypePrinter(Context context, DataEntity entity, String[] types, boolean isdefault) {
        List<SetTypeEntity> filerTypeEntity = getFilerTypeEntity(context, types);
        if (filerTypeEntity.size() == 0) {
            UiUtils.showMsg(context, "请设置相关打印机!");
            return;
        }
        if (isdefault)
            entity.setPageNum(filerTypeEntity.get(0).getPrintNum() > 0 ? filerTypeEntity.get(0).getPrintNum() : 1);
        if (entity == null) {
            UiUtils.showMsg(context, "数据有误!");
            return;
        }
        if (filerTypeEntity == null) {
            UiUtils.showMsg(context, "模板有误!");
            return;
        }

        startPrinter(context, entity, filerTypeEntity);
    }

    // region 打印清单
    public void printCartList(Context context, CartDataEntity entity) {


        // The cart list uses its own printer type and is routed to the cart service instead of the
        // bill service.
        List<SetTypeEntity> filerTypeEntity = getFilerTypeEntity(context,
                new String[]{PrinterType.PRINTER_TYPE_CARTDETAILEDLIST.v});
        if (filerTypeEntity.size() == 0) {
            UiUtils.showMsg(context, "请设置相关打印机!");
            return;
        }

        startPrinterToCart(context, entity, filerTypeEntity);

    }
    // endregion


    public void startPrinter(Context context, DataEntity entity, List<SetTypeEntity> setTypeEntities) {
        // Rejects a null entity or settings list with a message; otherwise both go into an Intent
        // for PrinterStandardService. An empty list is still sent, and the list must be
        // Serializable, such as an ArrayList, or the cast throws ClassCastException.
        if (entity == null) {
            UiUtils.showMsg(context, "数据有误!");
            return;
        }
        if (setTypeEntities == null) {
            UiUtils.showMsg(context, "模板有误!");
            return;
        }

        Intent service = new Intent(context, PrinterStandardService.class);
        service.putExtra("param_arg0", entity);
        service.putExtra("param_arg1", (Serializable) setTypeEntities);

        context.startService(service);

    }

    /**
     * Same checks and extras keys as startPrinter, but targets PrinterStandardCartService with a
     * CartDataEntity.
     */
    public void startPrinterToCart(Context context, CartDataEntity entity, List<SetTypeEntity> setTypeEntities) {
        if (entity == null) {
            UiUtils.showMsg(context, "数据有误!");
            return;
        }
        if (setTypeEntities == null) {
            UiUtils.showMsg(context, "模板有误!");
            return;
        }

        Intent service = new Intent(context, PrinterStandardCartService.class);
        service.putExtra("param_arg0", entity);
        service.putExtra("param_arg1", (Serializable) setTypeEntities);

        context.startService(service);

    }

    /**
     * Stops only PrinterStandardService; the cart service is not stopped here.
     */
    public void stopPrinter(Context context) {
        Intent intent = new Intent(context, PrinterStandardService.class);
        context.stopService(intent);
    }

    /**
     * The next lookup reloads settings from Store, which picks up changes saved since the last
     * load.
     */
    public void clearData() {
        setAllTypeEntities = null;
    }

    /**
     * Batch state shared by startBillBatchPrinter, executeBillBatchPrinter and
     * destroyBillBatchPrinter.
     */
    List<SetTypeEntity> batchSetTypes;
    List<PrinterBaseWrapper> batchPrinterBaseWrappers;
    PrintClassicProcess batchProcess;
    /**
     * Tells the caller how many receipt copies a batch entity uses.
     */
    public interface PrinterBatchReceiverPageNumListener {
        void pageNum(int num);
    }


    /**
     * Stores the listener, works out receipt copies, then shows the batch dialog. On confirm it
     * keeps the chosen settings, calls start(), reuses or creates the PrintClassicProcess,
     * initialises it, and connects every wrapper not yet connected; connected() fires once the
     * count of connected wrappers reaches the wrapper count.
     */
    public void startBillBatchPrinter(Context context, onBatchPrinterListener onBatchPrinterListener) {

        this.printerListener = onBatchPrinterListener;

        List<SetTypeEntity> filerTypeEntity = getFilerTypeEntity(context,
                new String[]{PrinterType.PRINTER_TYPE_LABEL.v,
                        PrinterType.PRINTER_TYPE_RECEIPT.v});
        if (filerTypeEntity.size() == 0) {
            UiUtils.showMsg(context, "请设置相关打印机!");
            return;
        }
        SetTypeEntity receiveEntity = null;
        SetTypeEntity labelEntity = null;
        for (SetTypeEntity entity : filerTypeEntity) {
            if (PrinterType.PRINTER_TYPE_LABEL.v.equals(entity.getTypeName()) && entity.getDeviceAddress() != null) {
                labelEntity = entity;
                continue;
            }
            if (PrinterType.PRINTER_TYPE_RECEIPT.v.equals(entity.getTypeName()) && entity.getDeviceAddress() != null) {
                receiveEntity = entity;
            }
        }

        // With no receipt printer the previous value is kept, which is 0 before any batch has set
        // it.
        if (receiveEntity != null)
            batchReceiverPageNum = receiveEntity.getPrintNum() > 0 ? receiveEntity.getPrintNum() : 1;

        BillPrinter.showBillPrinterBatchInfo(context, labelEntity, receiveEntity, new BillContract() {
            @Override
            public void printerTypes(List<SetTypeEntity> setTypeEntities) {
                // 开启了批量打印,回调给外层 start()
                batchSetTypes = setTypeEntities;
                onBatchPrinterListener.start();
                // The process is reused across confirms until destroyBillBatchPrinter sets it to
                // null.
                if (batchProcess == null) {
                    batchProcess = new PrintClassicProcess();
                }
                batchProcess.init(context, setTypeEntities);

                // 链接模版
                batchProcess.initClassicProcess(setTypeEntities);

                // The counter is reset before connecting, so connected() fires only after this
                // round's already connected printers and successful callbacks reach the wrapper
                // count.
                batchConnectCompleteWrappers = 0;
                batchPrinterBaseWrappers = batchProcess.getPrinterBaseWrappers();
                // Already connected wrappers are counted at once; the others count only when their
                // callback reports status 1. Example: three wrappers, one connected, gives 1; two
                // later successes reach 3 and fire connected().
                for (PrinterBaseWrapper printerWrapper : batchPrinterBaseWrappers) {
                    // 1 = connected
                    if (printerWrapper.getPresenter().getConnectStatus() != 1)
                        batchProcess.connect(context, printerWrapper,new ModelPrinterContract.ConnectUIContract() {
                            @Override
                            public void connectCallBack(String msg, int status) {
                                if (status == 1){
                                    batchConnectCompleteWrappers ++;
                                    // The null check covers a callback that arrives after
                                    // destroyBillBatchPrinter has cleared the wrappers; then
                                    // connected() is not fired.
                                    if (batchPrinterBaseWrappers != null && batchConnectCompleteWrappers == batchPrinterBaseWrappers.size())
                                        onBatchPrinterListener.connected();
                                }
                            }
                        });
                    else if (++batchConnectCompleteWrappers == batchPrinterBaseWrappers.size())
                        onBatchPrinterListener.connected();
                }
            }

            // Cancelling only reaches managerListener; the batch listener is not told.
            @Override
            public void cancelPrinter() {
                if (managerListener != null) {
                    managerListener.cancelPrinter();
                }
            }
        });
    }

    /**
     * Raised both in the loop and in the connect callbacks, and reset to 0 on each confirm and on
     * destroy.
     */
    int batchConnectCompleteWrappers = 0;
    int batchReceiverPageNum;
    /**
     * Set by startBillBatchPrinter and used by executeBillBatchPrinter's callbacks, so a batch
     * must be started first.
     */
    public onBatchPrinterListener printerListener;

    /**
     * Does nothing until a batch has been started. It sets the full label range and receipt
     * copies, passes the entity to the process, reports the copies, then prints on every wrapper;
     * printed() fires once for each wrapper callback whatever its status, so two printers give two
     * calls for one entity.
     */
    public void executeBillBatchPrinter(Context context, DataEntity entity,PrinterBatchReceiverPageNumListener receiverPageNumBack) {
        if (batchProcess != null) {
            entity.setStartLabelPage(1);
            entity.setEndLabelPage(entity.getQty());
            entity.setPageNum(batchReceiverPageNum);
            batchProcess.setDataEntity(entity);

            // The copy count is reported before any printing starts.
            receiverPageNumBack.pageNum(batchReceiverPageNum);

            for (PrinterBaseWrapper printerWrapper : batchProcess.getPrinterBaseWrappers()) {
                batchProcess.process(context, printerWrapper, new ModelPrinterContract.PrinterUIContract() {
                    @Override
                    public void printerCallBack(String msg, int status) {
                        printerListener.printed();
                    }
                });
            }
        }
    }

    /**
     * Releases the process and resets the wrappers and counter so the next batch starts fresh;
     * printerListener, batchSetTypes and batchReceiverPageNum keep their values.
     */
    public void destroyBillBatchPrinter(Context context) {
        if (batchProcess != null) {
            batchProcess.onDestroy(context);
        }
        batchPrinterBaseWrappers = null;
        batchConnectCompleteWrappers = 0;
        batchProcess =  null ;
    }

    /**
     * Stops the standard service, drops the settings cache and destroys the classic manager's
     * state; batch state is not touched, so destroyBillBatchPrinter must be called on its own.
     */
    public void onDestroy(Context context) {
        stopPrinter(context);
        setAllTypeEntities = null;
        PrinterClassicManager.getInstance().onDestroy(context);
    }
}
