/*
 * Builds and runs a waybill entry form as a vertical layout of keyed components, and works out its
 * fees from the values entered. The constructor loads the user, the system settings, the bill set
 * parameters and the cached sites, then creates the helper objects. The public setup methods
 * (setInputForbid, setTextLength, setCustomField, setComponentRightParts, setHint,
 * setEditInputType, setMemory, setArchivesSearch, setTextWatcher) act only on components already
 * present under their keys in ll_content. Text watchers chain the recalculations: entry quantities
 * and unit prices rebuild FBasic, fee fields rebuild FTotal, the declared value rebuilds FISafe,
 * and each total change is pushed to the payment UI callback. Popup pickers opened from
 * componentClick write their choice back into the components and, for some keys, into billEntity;
 * checkSubmit validates the form and setBillEntityParams refills it from an existing bill by
 * reflection.
 */
package com.renvanix.warehous.modules.program.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.selnorel.smart.sdk.util.UiUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.entity.DestinationEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.BillSetEntity;
import com.renvanix.warehous.modules.program.entity.CsigeEntity;
import com.renvanix.warehous.modules.program.entity.EntryEntity;
import com.renvanix.warehous.modules.program.entity.ShipperEntity;
import com.renvanix.warehous.modules.program.entity.SiteEntity;
import com.renvanix.warehous.modules.program.entity.SystemEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.local.ArchivesSearchAuxiliary;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;
import com.renvanix.warehous.modules.program.local.BillInterface;
import com.renvanix.warehous.modules.program.local.GnoAuxiliary;
import com.renvanix.warehous.modules.program.local.MemoryAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.application.bill.customer.CustomerPopWindow;
import com.renvanix.warehous.modules.program.modules.application.bill.data.ParamterPopWindow;
import com.renvanix.warehous.modules.program.util.DictionaryUtil;
import com.renvanix.warehous.modules.program.widget.site.SitePopWindow;
import com.renvanix.warehous.utils.BillUtils;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.renvanix.warehous.utils.FieldUtils;
import com.renvanix.warehous.widget.BillCheck;
import com.renvanix.warehous.widget.BillComponentBase;
import com.renvanix.warehous.widget.BillDeliveType;
import com.renvanix.warehous.widget.BillPayType;
import com.renvanix.warehous.widget.BillRemark;
import com.renvanix.warehous.widget.CustomBottom;
import com.renvanix.warehous.widget.DateToStartPicker;
import com.renvanix.warehous.widget.citybottom.CityBottomPopuwindow;
import com.renvanix.warehous.widget.sitebottom.BottomPopuwindow;

import java.lang.reflect.Field;
import java.util.List;

/**
 * @类描述：运单开单控件创建
 */
public class BillBase extends BillComponentBase implements BillComponentBase.BillComponentInterface {

    /**
     * Created by initGnoAuxiliary, which the constructor calls, and used by setGno to produce the
     * GNo value from the entry quantities; it is public so callers can reach the generator
     * directly.
     */
    public GnoAuxiliary gnoAuxiliary;

    /**
     * Receives a billNoFormat call from mBillNoWatcher each time the FTID text changes.
     */
    BillInterface mBillInterface;
    /**
     * System settings read once at construction. Most required-field, fee-total and picker rules
     * below branch on its flags, and outside setInputForbid it is dereferenced without a null
     * check.
     */
    SystemEntity system;
    /**
     * User fetched at construction; it supplies the log site used by setDestination and the ratio
     * settings used by calculateFBasicRatio.
     */
    UserEntity user;
    /**
     * Bill state kept beside the form: pickers and check callbacks write the line, back, invoice,
     * insure, wait-notice and VIP values into it. setComponentRightParts, setDestination,
     * setShipper and checkSubmit dereference it without a null check, so it must be assigned
     * before any of them runs.
     */
    BillEntity billEntity;
    Context context;
    /**
     * Preferences store named "s_p_app", opened in the constructor; its boolean and int keys turn
     * pickers, history memory and online search on or off.
     */
    StoreAuxiliary storeAuxiliary;
    ArchivesSearchAuxiliary archivesSearchAuxiliary;
    /**
     * Loads the bill set parameters and supplies entry extraction, entry quantity totals, phone
     * checks and decimal format checks used by the calculations and by checkSubmit.
     */
    BillAuxiliary billAuxiliary;
    /**
     * Optional bill UI callback set through setBillCallBackInterface; each use checks it for null,
     * so destination forwarding and scanning do nothing while it is unset.
     */
    BillInterface.BillUiCallBackInterface billCallBackInterface;
    /**
     * Optional payment UI callback; each use checks it for null, so totals are still written into
     * the form when no payment UI is attached.
     */
    BillInterface.BillPayUiInterface payUiInterface;
    /**
     * Optional printer callback that receives the summed piece count from mQtyWatcher; it is
     * skipped when null.
     */
    BillInterface.BillPrinterInterface printerInterface;
    /**
     * Loaded in the constructor before memoryAuxiliary and archivesSearchAuxiliary are built,
     * since both receive it; setCsige reads its destination, payment and salesman matching flags.
     */
    BillSetEntity setParamEntity;
    /**
     * Every SiteEntity row read from the greenDAO session in the constructor. mSiteWatcher matches
     * the LEndSite text against their names, and initGnoAuxiliary may pass them to gnoAuxiliary.
     */
    List<SiteEntity> siteEntities;
    /**
     * Handles remembered values for the destination, the shipper and consignee fields and the
     * entry names; its callbacks forward payment and destination choices to the UI interfaces.
     */
    MemoryAuxiliary memoryAuxiliary;
    /**
     * Attached to LEndSite by setTextWatcher; it decides whether FCod may be edited for the site
     * that was typed or picked.
     */
    TextWatcher mSiteWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String value = s.toString();

            // Empty text, or a site list that was never loaded, leaves FCod in whatever state it
            // already has, editable or not.
            if (TextUtils.isEmpty(value) || siteEntities == null) {
                return;
            }

            boolean flag = false;

            // The scan stops at the first site whose name equals the text exactly and whose
            // DisabledFCod flag is 1; a name match with any other flag value keeps looking through
            // the list.
            for (SiteEntity siteEntity : siteEntities) {

                if (value.equals(siteEntity.getSpName()) && siteEntity.getDisabledFCod() == 1) {
                    flag = true;
                    break;
                }
            }

            // A matching site calls setEditForbidInput with false and empties FCod. Any other
            // text, including a partial site name while typing, calls it with true but keeps the
            // current FCod value.
            if (flag) {
                componentAuxiliary.setEditForbidInput(ll_content, "FCod", false);
                componentAuxiliary.setValue(ll_content, "FCod", "");
            } else {
                componentAuxiliary.setEditForbidInput(ll_content, "FCod", true);
            }
        }
    };

    /**
     * Regenerates GNo on any change to the fields it is attached to: FTID, Bst, LEndSite and the
     * Qty field of each entry row.
     */
    TextWatcher mGnoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setGno();
        }
    };


    /**
     * Attached to each fee that can feed the total. It writes the recomputed FTotal and then
     * notifies the payment UI; setPayUiCallBack recomputes the total itself instead of reading the
     * FTotal field back.
     */
    TextWatcher mFTotalWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            componentAuxiliary.setValue(ll_content, "FTotal", String.valueOf(calculateFTotal()));
            setPayUiCallBack();
        }
    };

    /**
     * Attached to the quantity, weight and volume fields of each entry row and to their unit
     * prices; it rebuilds FBasic from all rows through calculateFBasic.
     */
    TextWatcher mFBasicWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            double fBasic = calculateFBasic();

            // A zero or negative result clears FBasic instead of showing 0.0, so a form whose rows
            // hold no priced measure leaves the field blank.
            componentAuxiliary.setValue(ll_content, "FBasic", fBasic > 0 ? String.valueOf(fBasic) : "");

            setPayUiCallBack();
        }
    };

    /**
     * Attached only to FBasic. Since FBasic is part of every total, it performs the FTotal and
     * payment update that mFTotalWatcher does for the other fees, then writes the ratio-derived
     * field through calculateFBasicRatio.
     */
    TextWatcher mFBasicRatioWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            componentAuxiliary.setValue(ll_content, "FTotal", String.valueOf(calculateFTotal()));
            setPayUiCallBack();
            calculateFBasicRatio();
        }
    };


    /**
     * Attached to FTID together with mGnoWatcher, so one edit of the bill number both regenerates
     * GNo and asks mBillInterface to format the number.
     */
    TextWatcher mBillNoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            mBillInterface.billNoFormat();
        }
    };

    /**
     * Attached to FDValue: it recomputes the insurance fee from the declared value. FISafe in turn
     * carries mFTotalWatcher, attached in setTextWatcher.
     */
    TextWatcher mFISafeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            componentAuxiliary.setValue(ll_content, "FISafe", String.valueOf(calculateFISafe()));
        }
    };

    /**
     * Registered only by setTextWatcherOfFDelive. Any positive delivery fee switches DeliveType to
     * the "送货" option; a zero or empty fee leaves DeliveType as it was, so clearing the fee does
     * not switch it back.
     */
    TextWatcher mFDeliveWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (ConvertUtils.string2Double(s.toString()) > 0) {
                componentAuxiliary.setValue(ll_content, "DeliveType", "送货");
            }
        }
    };

    /**
     * Attached to each entry row's Qty field. It reports the piece count summed over every row,
     * not just the edited one, to the printer interface.
     */
    TextWatcher mQtyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int count = 0;
            for (int i = 1; i <= entryPosition; i++) {
                String qtyKey = componentAuxiliary.generateEntryTag(i, "Qty");
                // Each row's Qty is read with "0" as the default and added as an integer; for
                // example rows holding 3 and 7 give a count of 10.
                count += Integer.valueOf(componentAuxiliary.getValue(ll_content, qtyKey, "0"));
            }
            if (printerInterface != null) {
                printerInterface.setBillQty(count);
            }
        }
    };

    /**
     * Builds the helpers in a fixed order: base class, layout, user and system, preferences, bill
     * set parameters, then the auxiliaries that need those parameters, then the site list and the
     * GNo generator.
     */
    public BillBase(Context context) {
        super(context);
        this.context = context;
        setOrientation(VERTICAL);
        // The layout is its own content container; every componentAuxiliary lookup in this class
        // searches ll_content by key.
        ll_content = this;
        user = UserHelpers.getInstance().getUser();
        system = UserHelpers.getInstance().getSystem();
        storeAuxiliary = new StoreAuxiliary(context, "s_p_app");
        billAuxiliary = new BillAuxiliary(context);
        // The bill set parameters must be loaded here, before the two auxiliaries below that take
        // setParamEntity as an argument.
        setParamEntity = billAuxiliary.getBillSetParams();
        memoryAuxiliary = new MemoryAuxiliary(context, ll_content, setParamEntity);
        archivesSearchAuxiliary = new ArchivesSearchAuxiliary(context, ll_content, setParamEntity);

        // Registers this object as the base class's component interface, which this class
        // implements through componentClick and newEntryLayout.
        mBillComponentInterface = this;
        // Sets the base-class key arrays: Est as the grid key, the shipper and consignee name and
        // phone keys as list keys, and FName as the entry list key.
        gridEtFeilds = new String[]{"Est"};
        listEtFeilds = new String[]{"Shipper", "ShipPhone", "ShipTel", "Csige", "CsigTel", "CsigPhone"};
        listEntryEtFeilds = new String[]{"FName"};

        // The memory and online-search auxiliaries forward choices the same way: a payment value
        // goes to the payment UI with a freshly computed total, a destination value goes to the
        // bill UI callback, and component updates are ignored.
        memoryAuxiliary.setAuxiliaryInterface(new BillInterface.BillAuxiliaryInterface() {
            @Override
            public void setAuxiliaryPayment(String value) {
                if (payUiInterface != null) {
                    payUiInterface.setOnlinePay(value, calculateFTotal());
                }

            }

            @Override
            public void setAuxiliaryEst(String value) {
                if (billCallBackInterface != null) {
                    billCallBackInterface.setCallBackEst(value);
                }
            }

            @Override
            public void setAuxiliaryComponent(String key, String value) {

            }
        });

        archivesSearchAuxiliary.setAuxiliaryInterface(new BillInterface.BillAuxiliaryInterface() {
            @Override
            public void setAuxiliaryPayment(String value) {
                if (payUiInterface != null) {
                    payUiInterface.setOnlinePay(value, calculateFTotal());
                }

            }

            @Override
            public void setAuxiliaryEst(String value) {
                if (billCallBackInterface != null) {
                    billCallBackInterface.setCallBackEst(value);
                }
            }

            @Override
            public void setAuxiliaryComponent(String key, String value) {
            }
        });


        // Sites are read synchronously during construction and must be loaded before
        // initGnoAuxiliary, which may hand them to gnoAuxiliary.
        siteEntities = GreenDaoManager.getInstance().getSession().getSiteEntityDao().queryBuilder().list();

        initGnoAuxiliary();
    }

    /**
     * Creates a new GnoAuxiliary over this layout on each call, replacing any earlier one. Site
     * data is given to it only when GnoAuto is 3 and the customized mode is 3 or 4; with GnoAuto 3
     * and mode 0, 1 or 2, initData is skipped.
     */
    public void initGnoAuxiliary() {
        gnoAuxiliary = new GnoAuxiliary(ll_content, componentAuxiliary);
        //自动生成GNo 开启只能程序自动生成；
        if (system.getGnoAuto() == 3 && (system.getGNOAuto_Customized() == 3 || system.getGNOAuto_Customized() == 4)) {
            gnoAuxiliary.initData(siteEntities);
        }
    }

    /**
     * Locks the keys that are filled through pickers or by calculation, and blocks special
     * characters in Est.
     */
    public void setInputForbid() {
        //终端网点
        componentAuxiliary.setEditForbidInput(ll_content, "LEndSite");
        //付款方式
        componentAuxiliary.setEditForbidInput(ll_content, "Payment");
        //送货方式
        componentAuxiliary.setEditForbidInput(ll_content, "DeliveType");
        //运输线路
        componentAuxiliary.setEditForbidInput(ll_content, "LLine");
        //运输方式
        componentAuxiliary.setEditForbidInput(ll_content, "ShipType");
        //合计运费
        componentAuxiliary.setEditForbidInput(ll_content, "FTotal");
        //运单日期
        componentAuxiliary.setEditForbidInput(ll_content, "FTDate");
        //目的城市
        componentAuxiliary.setEditForbidSpecialChar(ll_content, "Est");


        // FDelive is locked only when delivery is enabled and editing it is not allowed; with
        // delivery enabled and editing allowed it stays open.
        if (UserHelpers.getInstance().getSystem().getGnDeliverEnable() == 1 && UserHelpers.getInstance().getSystem().getGnDeliverAllowEdit() == 0) {
            componentAuxiliary.setEditForbidInput(ll_content, "FDelive");
        }

        // FMianDan is locked only when its setting exists and the setting entity's enable value is
        // the string "0".
        if (system != null && system.getSysMianDanFeiSetting() != null && system.getSysMianDanFeiSettingEntity().getEnable().equals("0")) {
            componentAuxiliary.setEditForbidInput(ll_content, "FMianDan");
        }
    }


    public void setTextLength() {
        //件数
        componentAuxiliary.setEditTextIntLength(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "Qty"), 5);
        //基本运费
        componentAuxiliary.setEditTextLength(ll_content, "FBasic", 100000);

        // FBasic gets 100000 above, while every money, measure and unit-price field in this list
        // gets 100000000.
        String[] fields = new String[]{
                componentAuxiliary.generateEntryTag(entryPosition, "Weight"),
                componentAuxiliary.generateEntryTag(entryPosition, "Volume"),
                componentAuxiliary.generateEntryTag(entryPosition, "QtyPrice"),
                componentAuxiliary.generateEntryTag(entryPosition, "WeightPrice"),
                componentAuxiliary.generateEntryTag(entryPosition, "VolumePrice"), "FRebate", "FAdvance", "FCod",
                "FGTransfer", "FPack", "FGWeighing", "FField1", "FDelive", "FISafe", "FDDHK", "FCash",
                "FCarry", "FBack", "FMonth", "FCoddel", "FReceipt", "FDValue", "FOther", "FLoad", "FGForlift", "FGUnLoad", "LRecGoodsMoney", "LFTTranMoney","FGCrane"
        };

        for (String field : fields) {
            componentAuxiliary.setEditTextLength(ll_content, field, 100000000);
        }
    }

    public void setCustomField() {
        // Hands each custom fee and entry field the value configured for it in system; the same
        // configured Model value also titles the model picker in componentClick.
        componentAuxiliary.setField(ll_content, "FGTransfer", system.getZDY_FGTransfer());
        componentAuxiliary.setField(ll_content, "FPack", system.getZDY_FPack());
        componentAuxiliary.setField(ll_content, "FGWeighing", system.getZDY_FGWeighing());
        componentAuxiliary.setField(ll_content, "FField1", system.getZDY_Field1());
        componentAuxiliary.setField(ll_content, "FLoad", system.getZDY_GLFLoad());
        componentAuxiliary.setField(ll_content, "FGForlift", system.getZDY_FGForlift());
        componentAuxiliary.setField(ll_content, "FGCrane", system.getZDY_FGCrane());

        componentAuxiliary.setField(ll_content, "Model", system.getZDY_Model());
        componentAuxiliary.setField(ll_content, "Pack", system.getZDY_Pack());
        componentAuxiliary.setField(ll_content, "LRecCarNo", system.getZDY_LRecCarNo());
        componentAuxiliary.setField(ll_content, "LRecDriver", system.getZDY_LRecDriver());
        componentAuxiliary.setField(ll_content, "FAdvance", system.getZDY_FAdvance());
    }


    /*
     *  弹窗布局的设置
     * */
    public void setComponentRightParts() {
        // Registers the picker buttons; componentClick has a case for every key registered here.
        // Entry-row pickers cover only the row at entryPosition; newEntryLayout registers them for
        // later rows.
        componentAuxiliary.setComponentRightPartPull(ll_content, "Est", new onComponentClickListener());
        // The end-site picker is offered only when site selection is stored as true; it is off by
        // default.
        if (storeAuxiliary.getBoolean(StoreConstants.KEY_SITESELECTION, false)) {
            componentAuxiliary.setComponentRightPartPull(ll_content, "LEndSite", new onComponentClickListener());
        }
        componentAuxiliary.setComponentRightPartPull(ll_content, "LLine", new onComponentClickListener());

        //默认初始化的方式查询
        if (storeAuxiliary.getInt(StoreConstants.KEY_CUSTOMSELECTMODEL, 0) == 0) {
            // Shipper and consignee pickers exist only in select model 0, the default; model 1
            // uses online search from setArchivesSearch instead.
            componentAuxiliary.setComponentRightPartPull(ll_content, "Shipper", new onComponentClickListener());
            componentAuxiliary.setComponentRightPartPull(ll_content, "Csige", new onComponentClickListener());
        }
        // The FName and Pack pickers are on unless their preference is stored as false.
        if (storeAuxiliary.getBoolean(StoreConstants.KEY_FNAMECUSTOM, true)) {
            componentAuxiliary.setComponentRightPartPull(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "FName"), new onComponentClickListener());
        }
        if (storeAuxiliary.getBoolean(StoreConstants.KEY_PACKCUSTOM, true)) {
            componentAuxiliary.setComponentRightPartPull(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "Pack"), new onComponentClickListener());
        }
        componentAuxiliary.setComponentRightPartPull(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "Model"), new onComponentClickListener());
        componentAuxiliary.setComponentRightPartPull(ll_content, "Payment", new onComponentClickListener());
        componentAuxiliary.setComponentRightPartPull(ll_content, "DeliveType", new onComponentClickListener());
        componentAuxiliary.setComponentRightPartPull(ll_content, "BackType", new onComponentClickListener());
        componentAuxiliary.setComponentRightPartPull(ll_content, "SaleMan", new onComponentClickListener());
        componentAuxiliary.setComponentRightPartPull(ll_content, "ShipType", new onComponentClickListener());
        componentAuxiliary.setComponentRightPartPull(ll_content, "FTDate", new onComponentClickListener());
        componentAuxiliary.setComponentRightPartPull(ll_content, "CsigPhone", new onComponentClickListener());
        componentAuxiliary.setComponentRightPartPull(ll_content, "ShipPhone", new onComponentClickListener());
        // The driver and car picker is on unless KEY_VOLUELRECDRIVER is stored as false.
        if (storeAuxiliary.getBoolean(StoreConstants.KEY_VOLUELRECDRIVER, true)) {
            componentAuxiliary.setComponentRightPartPull(ll_content, "LRecDriver", new onComponentClickListener());
        }

        //是否有回单组件
        String[] arrBack = getResources().getStringArray(R.array.bill_back_check);
        // The initial state comes from billEntity, so it must already be set; the callback stores
        // the chosen position rather than a boolean.
        componentAuxiliary.setComponentCheck(ll_content, "IsBack", billEntity.getIsBack(), arrBack, new BillCheck.OnCheckListener() {
            @Override
            public void onCheck(int position, boolean isChecked) {
                billEntity.setIsBack(position);
            }
        });

        String[] arrInvoice = getResources().getStringArray(R.array.bill_back_invoice);
        // Invoice state follows the same pattern as IsBack: it starts from billEntity and stores
        // the chosen position back into it.
        componentAuxiliary.setComponentCheck(ll_content, "IsInvoice", billEntity.getIsInvoice(), arrInvoice, new BillCheck.OnCheckListener() {
            @Override
            public void onCheck(int position, boolean isChecked) {
                billEntity.setIsInvoice(position);
            }
        });

        // IsInsure and WaitNotice share the yes/no labels and both start unchecked regardless of
        // what billEntity holds.
        String[] arrYesNo = getResources().getStringArray(R.array.boolean_check);
        //是否有保险组件
        //false代表选择否

        componentAuxiliary.setComponentCheck(ll_content, "IsInsure", false, arrYesNo, new BillCheck.OnCheckListener() {
            @Override
            public void onCheck(int position, boolean isChecked) {
                // The insure flag stored here is what checkSubmit later reads to require a
                // positive declared value.
                billEntity.setInsure(isChecked);
            }
        });

        componentAuxiliary.setComponentCheck(ll_content, "WaitNotice", false, arrYesNo, new BillCheck.OnCheckListener() {
            @Override
            public void onCheck(int position, boolean isChecked) {
                // WaitNotice is stored on the bill as the string "1" or "0", not as a boolean.
                if (isChecked) {
                    billEntity.setWaitNotice("1");
                } else {
                    billEntity.setWaitNotice("0");
                }
            }
        });


        //根据是否开启保险需求
        BillCheck check = (BillCheck) componentAuxiliary.getView(ll_content, "IsInsure");
        // The insurance check is enabled only when IsOpenOnlineTB is 1; a missing IsInsure
        // component skips this step.
        if (check != null) {
            check.setEnable(system.getIsOpenOnlineTB() == 1);
        }
        //备注组件
        componentAuxiliary.setComponentRightPartPull(ll_content, "Remark", new onComponentClickListener());
    }


    /**
     * 设置默认经常不变化的hint
     */
    public void setHint() {
        // Hints mark required inputs. Only the row at entryPosition is covered here, and
        // newEntryLayout repeats the row hints for later rows. The phone levels use >= 1, so any
        // positive requirement level marks them, while the other flags need exactly 1.
        componentAuxiliary.setEditHintDefault(ll_content, "Est");
        componentAuxiliary.setEditHintDefault(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "FName"));

        if (system.getRequireGNo() == 1) {
            componentAuxiliary.setEditHintDefault(ll_content, "GNo");
        }

        if (system.getRequireQty() == 1) {
            componentAuxiliary.setEditHintDefault(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "Qty"));
        }

        if (system.getRequireWeight() == 1) {
            componentAuxiliary.setEditHintDefault(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "Weight"));
        }

        if (system.getRequireVolumn() == 1) {
            componentAuxiliary.setEditHintDefault(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "Volume"));
        }

        if (system.getRequireShipper() == 1) {
            componentAuxiliary.setEditHintDefault(ll_content, "Shipper");
        }

        if (system.getRequireShipperTel() >= 1) {
            componentAuxiliary.setEditHintDefault(ll_content, "ShipTel");
        }

        if (system.getRequireLst() >= 1) {
            componentAuxiliary.setEditHintDefault(ll_content, "ShipPhone");
        }
        if (system.getRequireShipperAddress() == 1) {
            componentAuxiliary.setEditHintDefault(ll_content, "ShipAddress");
        }
        if (system.getRequireCsiger() == 1) {
            componentAuxiliary.setEditHintDefault(ll_content, "Csige");
        }

        if (system.getRequireCsigerTel() >= 1) {
            componentAuxiliary.setEditHintDefault(ll_content, "CsigTel");
        }
        if (system.getRequireCustMan() >= 1) {
            componentAuxiliary.setEditHintDefault(ll_content, "CsigPhone");
        }
        if (system.getRequireCsigerAdress() == 1) {
            componentAuxiliary.setEditHintDefault(ll_content, "CsigAddress");
        }
        if (system.getRequireModel() == 1) {
            componentAuxiliary.setEditHintDefault(ll_content, "Model");
        }
        if (system.getRequireFBasic() == 1) {
            componentAuxiliary.setEditHintDefault(ll_content, "FBasic");
        }
        if (system.getRequireCustTel() == 1) {
            componentAuxiliary.setEditHintDefault(ll_content, "FISafe");
        }
        //回单要求
        if (system.getRequireBackType() == 1) {
            componentAuxiliary.setEditHintDefault(ll_content, "BackType");
        }
        //业务员
        if (system.getRequireArrivdDate() == 1) {
            componentAuxiliary.setEditHintDefault(ll_content, "SaleMan");
        }

        if (system.getRequireArrivdDate() == 1) {
            componentAuxiliary.setEditHintDefault(ll_content, "CsigPhone");
        }


    }


    /**
     * 设置件数，基本运费为数字键盘样式
     */
    public void setEditInputType() {
        componentAuxiliary.setEditInputType(ll_content, "FTID");
        componentAuxiliary.setEditInputType(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "Qty"), InputType.TYPE_CLASS_NUMBER);
        // Phone fields keep a text input type but get a number raw input type, so a numeric
        // keyboard is shown without switching the field to a numeric input type.
        String[] number = new String[]{"ShipPhone", "CsigPhone"};
        //手机号码输入格式
        for (String key : number) {

            componentAuxiliary.setEditInputType(ll_content, key, InputType.TYPE_CLASS_TEXT);
            componentAuxiliary.setRawInputType(ll_content, key, InputType.TYPE_CLASS_NUMBER);
        }
        String[] mianDanLength = new String[]{"FMianDan"};

        for (String s : mianDanLength) {

            // FMianDan takes whole numbers only, with no decimal flag.
            componentAuxiliary.setEditInputType(ll_content, s, InputType.TYPE_CLASS_NUMBER);
        }
        // Money, measure and unit-price fields accept decimals, while Qty above takes integers
        // only.
        String[] float_number = new String[]{
                componentAuxiliary.generateEntryTag(entryPosition, "Weight"),
                componentAuxiliary.generateEntryTag(entryPosition, "Volume"),
                componentAuxiliary.generateEntryTag(entryPosition, "QtyPrice"),
                componentAuxiliary.generateEntryTag(entryPosition, "WeightPrice"),
                componentAuxiliary.generateEntryTag(entryPosition, "VolumePrice"),
                "FBasic", "FRebate", "FAdvance", "FCod",
                "FGTransfer", "FPack", "FGWeighing", "FField1", "FDelive", "FISafe", "FDDHK", "FCash",
                "FCarry", "FBack", "FMonth", "FCoddel", "FReceipt", "FDValue", "FOther", "FLoad", "FGForlift", "FGUnLoad", "LRecGoodsMoney", "LFTTranMoney"
        };
        //浮点数
        for (String key : float_number) {
            componentAuxiliary.setEditInputType(ll_content, key, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }


    /**
     * 历史记忆启动
     */
    public void setMemory() {
        // Memory is on unless KEY_BILLMEMORY is stored as false. Shipper and consignee memory
        // applies only in select model 0; setArchivesSearch covers model 1, so any other model
        // value uses neither. Entry-name memory is set up with entryPosition.
        if (storeAuxiliary.getBoolean(StoreConstants.KEY_BILLMEMORY, true)) {
            memoryAuxiliary.setMemoryEst();

            if (storeAuxiliary.getInt(StoreConstants.KEY_CUSTOMSELECTMODEL, 0) == 0) {
                memoryAuxiliary.setMemoryShipper("Shipper");
                memoryAuxiliary.setMemoryShipper("ShipPhone");
                memoryAuxiliary.setMemoryShipper("ShipTel");

                memoryAuxiliary.setMemoryCisge();
                memoryAuxiliary.setMemoryCisgeTel();
                memoryAuxiliary.setMemoryCisgePhone();
            }

            memoryAuxiliary.setMemoryFNames(entryPosition);
        }
    }


    /**
     * 开启在线查询
     */
    public void setArchivesSearch() {
        // Online search for the six shipper and consignee name and phone fields is enabled only in
        // select model 1, the counterpart of the person memory in setMemory.
        if (storeAuxiliary.getInt(StoreConstants.KEY_CUSTOMSELECTMODEL, 0) == 1) {
            archivesSearchAuxiliary.setOnlineSearchShipper();
            archivesSearchAuxiliary.setOnlineSearchShipperPhone();
            archivesSearchAuxiliary.setOnlineSearchShipperTel();

            archivesSearchAuxiliary.setOnlineSearchCisge();
            archivesSearchAuxiliary.setOnlineSearchCisgePhone();
            archivesSearchAuxiliary.setOnlineSearchCisgeTel();
        }
    }

    /**
     * 数据保存
     */
    public void saveMemory() {

        // Runs regardless of KEY_BILLMEMORY. Destination and entry names are always saved, while
        // person data is saved only in select model 0.
        memoryAuxiliary.saveEstData();
        if (storeAuxiliary.getInt(StoreConstants.KEY_CUSTOMSELECTMODEL, 0) == 0) {
            memoryAuxiliary.savePersonDatas();
        }
        memoryAuxiliary.saveFNameDatas(entryPosition);
    }


    /**
     * 组件右侧图标点击设置
     */
    @Override
    public void componentClick(View view) {
        // The clicked view is a component's right-side button; its tag is mapped back to the
        // owning component's key, which picks the branch below. Entry-row keys carry a row number,
        // so they fall through to the default branch.
        final String tag = (String) view.getTag();
        final String componentTag = componentAuxiliary.getBtnParentTag(tag);

        switch (componentTag) {
            case "LEndSite":
                // The chosen site name is written into LEndSite, the field that carries the GNo
                // and site watchers.
                SitePopWindow siteWindow = new SitePopWindow(context, new SitePopWindow.DataResultListener() {
                    @Override
                    public void result(Object object) {
                        String siteName = (String) object;
                        componentAuxiliary.setEditValue(ll_content, componentTag, siteName);
                    }
                });
                siteWindow.setWindowHeight((int) (DisplayUtil.getScreenHeight(context) * 0.7));
                siteWindow.showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);
                break;
            case "Shipper":
            case "ShipPhone":
                // Name and phone buttons open the same shipper picker in mode 3, seeded with the
                // current Shipper text; a choice fills every shipper field through setShipper.
                CustomerPopWindow shipperWindow = new CustomerPopWindow(context, 3, componentAuxiliary.getValue(ll_content, "Shipper", ""), "发货人",
                        new CustomerPopWindow.DataResultListener() {
                            @Override
                            public void result(Object object) {
                                ShipperEntity shipperEntity = (ShipperEntity) object;
                                setShipper(shipperEntity);
                            }
                        });
                shipperWindow.setWindowHeight((int) (DisplayUtil.getScreenHeight(context) * 0.7));
                shipperWindow.showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);
                break;
            case "Csige":
            case "CsigPhone":
                // Consignee name and phone buttons share one picker in mode 4, seeded with the
                // current Csige text; a choice goes through setCsige, which may also change
                // payment, salesman and destination.
                CustomerPopWindow csigeWindow = new CustomerPopWindow(context, 4, componentAuxiliary.getValue(ll_content, "Csige", ""), "收货人",
                        new CustomerPopWindow.DataResultListener() {
                            @Override
                            public void result(Object object) {
                                CsigeEntity csigeEntity = (CsigeEntity) object;
                                setCsige(csigeEntity);
                            }
                        });
                csigeWindow.setWindowHeight((int) (DisplayUtil.getScreenHeight(context) * 0.7));
                csigeWindow.showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);

                break;
            case "LLine":
                // In line mode the line comes from the local string array and the method returns
                // at once; otherwise a parameter picker in mode 13 supplies it. Both paths keep
                // billEntity's line in step with the LLine component.
                if (UserHelpers.getInstance().getSystem().getLineOrBranch() == 1) {

                    new CustomBottom(context, getResources().getStringArray(R.array.local_lines),
                            "线路", componentAuxiliary.getValue(ll_content, "LLine", ""),
                            new CustomBottom.DataResultListener() {
                                @Override
                                public void result(String result) {
                                    componentAuxiliary.setValue(ll_content, "LLine", result);
                                    if (billEntity != null) {
                                        billEntity.setLLine(result);
                                    }
                                }
                            }
                    ).showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);
                    return;
                }

                ParamterPopWindow lineWindow = new ParamterPopWindow(context, 13, "线路",
                        new ParamterPopWindow.DataResultListener() {
                            @Override
                            public void result(Object object) {
                                String line = (String) object;
                                componentAuxiliary.setEditValue(ll_content, componentTag, line);

                                if (billEntity != null) {
                                    billEntity.setLLine(line);
                                }
                            }
                        });
                lineWindow.setWindowHeight((int) (DisplayUtil.getScreenHeight(context) * 0.7));
                lineWindow.showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);
                break;
            case "Payment":
                // A new payment value is written, sent to the payment UI with the current total,
                // and then decides whether FAdvance stays editable.
                new BillPayType(context, componentAuxiliary.getValue(ll_content, "Payment", ""),
                        new BillPayType.DataResultListener() {
                            @Override
                            public void result(String value) {
                                componentAuxiliary.setValue(ll_content, "Payment", value);

                                if (payUiInterface != null) {
                                    payUiInterface.setOnlinePay(value, calculateFTotal());
                                }

                                setPayFAdvanceForbidInput(value);
                            }
                        }).showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);
                break;
            case "DeliveType":
                new BillDeliveType(context, componentAuxiliary.getValue(ll_content, "DeliveType", ""),
                        new BillDeliveType.DataResultListener() {
                            @Override
                            public void result(String value) {
                                componentAuxiliary.setValue(ll_content, "DeliveType", value);
                            }
                        }).showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);
                break;
            case "BackType":
                // Back-type options are read from the dictionary through BillAuxiliary each time
                // the picker opens.
                String[] backTypes = BillAuxiliary.getDictionaryParamreceiceiot(context);
                new CustomBottom(context, backTypes, "回单要求", componentAuxiliary.getValue(ll_content, "BackType", ""),
                        new CustomBottom.DataResultListener() {
                            @Override
                            public void result(String result) {
                                componentAuxiliary.setValue(ll_content, "BackType", result);

                            }
                        }).showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);
                break;
            case "Est":

                //是否展示两级联动.
                if (!storeAuxiliary.getBoolean(StoreConstants.KEY_CITYLINKAGE, false)) {

                    // Without city linkage the parameter picker opens in mode 5 when custom
                    // destinations are on (the default) and in mode 0 otherwise. With linkage a
                    // two-level city picker opens. Either way the chosen destination goes through
                    // setDestination, and any grade lands in Model1.
                    ParamterPopWindow paramterPopWindow = new ParamterPopWindow(context, storeAuxiliary.getBoolean(StoreConstants.KEY_ESTCUSTOM, true) ? 5 : 0,
                            "目的地", new ParamterPopWindow.DataResultListener() {
                        @Override
                        public void result(Object object) {
                            DestinationEntity destinationEntity = (DestinationEntity) object;
                            setDestination(destinationEntity);
                        }
                    }, new ParamterPopWindow.GradeResultListener() {
                        @Override
                        public void result(String grade) {
                            componentAuxiliary.setEditValue(ll_content, "Model1", grade);
                        }
                    });

                    paramterPopWindow.setWindowHeight((int) (DisplayUtil.getScreenHeight(context) * 0.7));
                    paramterPopWindow.showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);

                } else {
                    CityBottomPopuwindow cityBottomPopuwindow = new CityBottomPopuwindow(context, new CityBottomPopuwindow.DataResultListener() {
                        @Override
                        public void result(Object object) {
                            DestinationEntity destinationEntity = (DestinationEntity) object;
                            setDestination(destinationEntity);

                        }
                    }, new CityBottomPopuwindow.GradeResultListener() {
                        @Override
                        public void result(String grade) {
                            componentAuxiliary.setEditValue(ll_content, "Model1", grade);
                        }
                    });
                    cityBottomPopuwindow.showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);

                }
                break;
            case "LRecDriver":

                // The cast needs the context to be an Activity. Only single (radio) selection is
                // handled: the driver name goes to LRecDriver and the entry's title to LRecCarNo,
                // while the multi-select callback does nothing.
                BottomPopuwindow.showBottomPopu((Activity) context, "车牌选择",
                        1, true, context.getResources().getDimensionPixelSize(R.dimen.dp_220),
                        new BottomPopuwindow.onCompletedListener() {
                            @Override
                            public void onCheckCompleted(List<CustomBottomEntity> customBottomEntities, boolean saleValue, PopupWindow popupWindow) {

                            }

                            @Override
                            public void onRadioCompleted(CustomBottomEntity popularSortEntity) {
                                componentAuxiliary.setEditValue(ll_content, componentTag, popularSortEntity.getDriveName());
                                componentAuxiliary.setEditValue(ll_content, "LRecCarNo", popularSortEntity.getTitle());
                            }
                        });
                break;

            case "ShipType":
                // Transport modes come from dictionary 1002, called with a one-item default array,
                // and salesmen from dictionary 9; each picker is seeded with the field's current
                // value.
                new CustomBottom(context, DictionaryUtil.getData(1002, new String[]{"普通汽运"}), "运输方式",
                        componentAuxiliary.getValue(ll_content, "ShipType", ""),
                        new CustomBottom.DataResultListener() {
                            @Override
                            public void result(String result) {
                                componentAuxiliary.setValue(ll_content, "ShipType", result);
                            }
                        }
                ).showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);
                break;
            case "SaleMan":
                new CustomBottom(context, DictionaryUtil.getData(9), "业务员",
                        componentAuxiliary.getValue(ll_content, "SaleMan", ""),
                        new CustomBottom.DataResultListener() {
                            @Override
                            public void result(String result) {
                                componentAuxiliary.setValue(ll_content, "SaleMan", result);
                            }
                        }
                ).showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);
                break;


            case "Remark":
                // The remark picker is not seeded with the current Remark text; its result
                // replaces the field's value.
                new BillRemark(context, new BillRemark.OnRemarkListener() {
                    @Override
                    public void remarkResult(String remark) {
                        componentAuxiliary.setValue(ll_content, "Remark", remark);
                    }
                }).showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);
                break;

            case "FTDate":
                // Both date bounds start at today. onCallDatePicker writes back only the start
                // date.
                onCallDatePicker(DateUtil.getCurrentDate(), DateUtil.getCurrentDate());

                break;
            case "FTID"://单号
                // The FTID button opens no picker; it asks the bill UI callback to scan a bill
                // number, and does nothing when no callback is set.
                if (billCallBackInterface != null) {
                    billCallBackInterface.setScanBillNo();
                }
                break;
            default:
                //明细行的组件标签带有行号
                if (componentTag.contains("FName")) {
                    // FName is tested before Pack and Model, so a key containing more than one of
                    // these words goes to the first match. Entry pickers open at 40% of the screen
                    // height instead of 70%.
                    ParamterPopWindow nameWindow = new ParamterPopWindow(context, 6, "品名",
                            new ParamterPopWindow.DataResultListener() {
                                @Override
                                public void result(Object object) {
                                    String name = (String) object;
                                    componentAuxiliary.setEditValue(ll_content, componentTag, name);
                                }
                            });
                    nameWindow.setWindowHeight((int) (DisplayUtil.getScreenHeight(context) * 0.4));
                    nameWindow.showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);
                    break;
                }
                if (componentTag.contains("Pack")) {
                    ParamterPopWindow packWindow = new ParamterPopWindow(context, 7, "包装",
                            new ParamterPopWindow.DataResultListener() {
                                @Override
                                public void result(Object object) {
                                    String pack = (String) object;
                                    componentAuxiliary.setEditValue(ll_content, componentTag, pack);
                                }
                            });
                    packWindow.setWindowHeight((int) (DisplayUtil.getScreenHeight(context) * 0.4));
                    packWindow.showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);
                    break;
                }
                if (componentTag.contains("Model")) {
                    // The picker title falls back to a default label when no custom Model name is
                    // configured.
                    ParamterPopWindow modelWindow = new ParamterPopWindow(context, 1003, TextUtils.isEmpty(system.getZDY_Model()) ? "型号" : system.getZDY_Model(),
                            new ParamterPopWindow.DataResultListener() {
                                @Override
                                public void result(Object object) {
                                    String model = (String) object;
                                    componentAuxiliary.setEditValue(ll_content, componentTag, model);
                                }
                            });
                    modelWindow.setWindowHeight((int) (DisplayUtil.getScreenHeight(context) * 0.4));
                    modelWindow.showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);
                }
                break;

        }

    }

    /**
     * Anchors the picker to the layout's first child, hides its start/end switch and writes only
     * the picked start date into FTDate; the end selection is ignored.
     */
    public void onCallDatePicker(String startSelect, String endSelect) {
        View parent = ll_content.getChildAt(0);
        DateToStartPicker datePicker = new DateToStartPicker(context);
        datePicker.setStartAndEndVisibility(View.GONE);
        datePicker.setCompleteListener(new DateToStartPicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                componentAuxiliary.setValue(ll_content, "FTDate", dateEntity.getStartDate());
            }
        });
        datePicker.onShow(parent, startSelect, endSelect, 0);
    }

    /**
     * Called with the position of a newly added entry row. It repeats for that row the setup that
     * setHint, setTextLength, setEditInputType, setComponentRightParts, setMemory and
     * setTextWatcher gave the rows that existed earlier, so the new row gets hints, limits,
     * pickers, memory and watchers.
     */
    @Override
    public void newEntryLayout(final int enryPosition) {
        //新增的fname支持更新
        componentAuxiliary.setEditHintDefault(ll_content, componentAuxiliary.generateEntryTag(enryPosition, "FName"));

        componentAuxiliary.setEditTextIntLength(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "Qty"), 5);

        if (system.getRequireQty() == 1) {
            componentAuxiliary.setEditHintDefault(ll_content, componentAuxiliary.generateEntryTag(enryPosition, "Qty"));
        }
        if (system.getRequireWeight() == 1) {
            componentAuxiliary.setEditHintDefault(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "Weight"));
        }
        if (system.getRequireVolumn() == 1) {
            componentAuxiliary.setEditHintDefault(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "Volume"));
        }
        componentAuxiliary.setEditInputType(ll_content, componentAuxiliary.generateEntryTag(enryPosition, "Qty"), InputType.TYPE_CLASS_NUMBER);
        componentAuxiliary.setEditTextLength(ll_content, componentAuxiliary.generateEntryTag(enryPosition, "Qty"), 100000000);
        componentAuxiliary.setEditInputType(ll_content, componentAuxiliary.generateEntryTag(enryPosition, "Weight"), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        componentAuxiliary.setEditTextLength(ll_content, componentAuxiliary.generateEntryTag(enryPosition, "Weight"), 100000000);
        componentAuxiliary.setEditInputType(ll_content, componentAuxiliary.generateEntryTag(enryPosition, "Volume"), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        componentAuxiliary.setEditTextLength(ll_content, componentAuxiliary.generateEntryTag(enryPosition, "Volume"), 100000000);
        componentAuxiliary.setEditInputType(ll_content, componentAuxiliary.generateEntryTag(enryPosition, "QtyPrice"), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        componentAuxiliary.setEditTextLength(ll_content, componentAuxiliary.generateEntryTag(enryPosition, "QtyPrice"), 100000000);
        componentAuxiliary.setEditInputType(ll_content, componentAuxiliary.generateEntryTag(enryPosition, "WeightPrice"), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        componentAuxiliary.setEditTextLength(ll_content, componentAuxiliary.generateEntryTag(enryPosition, "WeightPrice"), 100000000);
        componentAuxiliary.setEditInputType(ll_content, componentAuxiliary.generateEntryTag(enryPosition, "VolumePrice"), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        componentAuxiliary.setEditTextLength(ll_content, componentAuxiliary.generateEntryTag(enryPosition, "VolumePrice"), 100000000);
        // Row pickers follow the same preferences as in setComponentRightParts: FName and Pack
        // unless turned off, Model always.
        if (storeAuxiliary.getBoolean(StoreConstants.KEY_FNAMECUSTOM, true)) {
            componentAuxiliary.setComponentRightPartPull(ll_content, componentAuxiliary.generateEntryTag(enryPosition, "FName"), new onComponentClickListener());
        }
        if (storeAuxiliary.getBoolean(StoreConstants.KEY_PACKCUSTOM, true)) {
            componentAuxiliary.setComponentRightPartPull(ll_content, componentAuxiliary.generateEntryTag(enryPosition, "Pack"), new onComponentClickListener());
        }
        componentAuxiliary.setComponentRightPartPull(ll_content, componentAuxiliary.generateEntryTag(enryPosition, "Model"), new onComponentClickListener());


        memoryAuxiliary.setMemoryFNames(enryPosition);
        // Without this call the new row's quantities and prices would not update FBasic, GNo or
        // the printer piece count.
        setEntryWatcher(enryPosition);

    }


    /**
     * 目的地
     *
     * @param destinationEntity
     */
    public void setDestination(DestinationEntity destinationEntity) {
        // Writes the city into Est, then picks LEndSite and the line from the user's sites and the
        // destination's route.
        componentAuxiliary.setEditValue(ll_content, "Est", destinationEntity.getCityName());
        //直达网点
        if (!TextUtils.isEmpty(UserHelpers.getInstance().getUser().getDirectSite())) {
            // A user with a direct site always ends there with the bill_liner line, whatever
            // destination was picked, and skips the route matching below.
            componentAuxiliary.setValue(ll_content, "LEndSite", UserHelpers.getInstance().getUser().getDirectSite());
            billEntity.setLLine(context.getString(R.string.bill_liner));
            componentAuxiliary.setValue(ll_content, "LLine", billEntity.getLLine());
            return;
        }
        //线路或者网点为空的情况下
        if (TextUtils.isEmpty(destinationEntity.getSiteOrLine())) {
            // With no site or line on the destination, the user's own log site becomes the end
            // site and the line is the bill_transfer string.
            componentAuxiliary.setValue(ll_content, "LEndSite", user.getLogSite());
            billEntity.setLLine(context.getString(R.string.bill_transfer));
        } else {

            if (UserHelpers.getInstance().getSystem().getLineOrBranch() == 1) {//当前为线路模式时设置终端网点
                componentAuxiliary.setValue(ll_content, "LEndSite", destinationEntity.getSiteOrLine());
                billEntity.setLLine(context.getString(R.string.bill_liner));
            } else if (user.getLogSite().equals(destinationEntity.getEstSite())) {
                // The route is matched from either end: a user at EstSite ends at BstSite and a
                // user at BstSite ends at EstSite. Example: user site A, EstSite A, BstSite B,
                // SiteOrLine L1 gives LEndSite B and LLine L1.
                componentAuxiliary.setValue(ll_content, "LEndSite", destinationEntity.getBstSite());
                componentAuxiliary.setValue(ll_content, "LLine", destinationEntity.getSiteOrLine());
                billEntity.setLLine(destinationEntity.getSiteOrLine());
            } else if (user.getLogSite().equals(destinationEntity.getBstSite())) {
                componentAuxiliary.setValue(ll_content, "LEndSite", destinationEntity.getEstSite());
                componentAuxiliary.setValue(ll_content, "LLine", destinationEntity.getSiteOrLine());
                billEntity.setLLine(destinationEntity.getSiteOrLine());
            } else {
                // When the user's site is neither end of the route, the end site falls back to the
                // user's log site with the bill_liner line.
                componentAuxiliary.setValue(ll_content, "LEndSite", user.getLogSite());
                billEntity.setLLine(context.getString(R.string.bill_liner));
            }
        }
        // Every branch except the direct-site return reaches this write, so LLine always shows
        // billEntity's line after a destination is picked.
        componentAuxiliary.setValue(ll_content, "LLine", billEntity.getLLine());
    }


    /**
     * 发货人
     *
     * @param shipperEntity
     */
    public void setShipper(ShipperEntity shipperEntity) {
        // Fills all nine shipper fields, including bank and ID card details, from the chosen
        // entity; the VIP number goes to billEntity, since no component holds it.
        componentAuxiliary.setEditValue(ll_content, "Shipper", shipperEntity.getShipName());
        componentAuxiliary.setEditValue(ll_content, "ShipPhone", shipperEntity.getPhone());
        componentAuxiliary.setEditValue(ll_content, "ShipTel", shipperEntity.getTel());
        componentAuxiliary.setEditValue(ll_content, "ShipAddress", shipperEntity.getAddress());
        componentAuxiliary.setEditValue(ll_content, "LBank", shipperEntity.getBankName());
        componentAuxiliary.setEditValue(ll_content, "LBankMan", shipperEntity.getBankMan());
        componentAuxiliary.setEditValue(ll_content, "LBankCard", shipperEntity.getBankCardNo());
        componentAuxiliary.setEditValue(ll_content, "ShipIDCard", shipperEntity.getShipIDCard());
        componentAuxiliary.setEditValue(ll_content, "ShipCompany", shipperEntity.getSFullName());
        //会员号
        billEntity.setSVIP(shipperEntity.getVIPNo());
    }


    public void setCsige(CsigeEntity csigeEntity) {
        // Fills the consignee fields, then applies optional follow-ups from the bill set
        // parameters: destination from the consignee's site, payment, and salesman.
        componentAuxiliary.setEditValue(ll_content, "Csige", csigeEntity.getCsigeName());
        componentAuxiliary.setEditValue(ll_content, "CsigPhone", csigeEntity.getPhone());
        componentAuxiliary.setEditValue(ll_content, "CsigTel", csigeEntity.getTel());
        componentAuxiliary.setEditValue(ll_content, "CsigAddress", csigeEntity.getAddress());
        componentAuxiliary.setEditValue(ll_content, "CsigeIDCard", csigeEntity.getCsigeIDCard());

        //收货人是否影响目的网点
        if (setParamEntity.isCsigeMatchEst() && billCallBackInterface != null && !TextUtils.isEmpty(csigeEntity.getSHSite())) {
            // The consignee's site is forwarded only when matching is on, a callback is set and
            // the site is not empty; otherwise the destination stays as it was.
            billCallBackInterface.setCallBackEst(csigeEntity.getSHSite());
        }
        //选择收货人是否影响付款方式
        if (setParamEntity.getPaymentMatch() == 1 && !TextUtils.isEmpty(csigeEntity.getCPayment())) {
            // A matched payment is written and sent to the payment UI with a fresh total; unlike
            // the payment picker, FAdvance editability is not changed here.
            componentAuxiliary.setValue(ll_content, "Payment", csigeEntity.getCPayment());

            if (payUiInterface != null) {
                payUiInterface.setOnlinePay(csigeEntity.getCPayment(), calculateFTotal());
            }
        }

        //业务员信息
        if (setParamEntity.getSaleMatch() == 1 && !TextUtils.isEmpty(csigeEntity.getCSaleMan())) {
            // The salesman is copied only when salesman matching is 1 and the consignee has one,
            // so an empty value never clears a salesman already chosen.
            componentAuxiliary.setValue(ll_content, "SaleMan", csigeEntity.getCSaleMan());
        }
    }


    protected void setTextWatcher() {
        // Attaches watchers to the components present now; a missing key is skipped.
        // addTextChangedListener adds to a list, so calling this twice makes every watcher fire
        // twice per edit.
        EditText etFTID = componentAuxiliary.getEdit(ll_content, "FTID");
        if (etFTID != null) {
            etFTID.addTextChangedListener(mGnoWatcher);
            etFTID.addTextChangedListener(mBillNoWatcher);
        }

        EditText etBst = componentAuxiliary.getEdit(ll_content, "Bst");
        if (etBst != null) {
            etBst.addTextChangedListener(mGnoWatcher);
        }


        // LEndSite drives both GNo and the FCod lock from mSiteWatcher.
        EditText etLEndSite = componentAuxiliary.getEdit(ll_content, "LEndSite");
        if (etLEndSite != null) {
            etLEndSite.addTextChangedListener(mGnoWatcher);
            etLEndSite.addTextChangedListener(mSiteWatcher);
        }


        // Entry rows 1 to entryPosition are wired here; rows added later are wired by
        // newEntryLayout.
        for (int i = 1; i <= entryPosition; i++) {
            setEntryWatcher(i);
        }

        // Every fee that calculateFTotal may include is listed, except FBasic and FISafe, which
        // are wired separately below. A field whose system flag leaves it out of the total still
        // triggers a recompute, which then simply skips it.
        String[] keys = new String[]{"FCod", "FRebate", "FAdvance", "FOther", "FGTransfer", "FPack", "FGWeighing",
                "FField1", "FDelive", "FDDHK", "FLoad", "FGForlift", "FGUnLoad", "LRecGoodsMoney", "FMianDan"};
        for (String key : keys) {
            EditText etKey = componentAuxiliary.getEdit(ll_content, key);
            if (etKey != null) {
                etKey.addTextChangedListener(mFTotalWatcher);
            }
        }

        // FDValue recomputes FISafe instead of FTotal directly; FISafe carries the total watcher
        // itself.
        EditText etFDValue = componentAuxiliary.getEdit(ll_content, "FDValue");
        if (etFDValue != null) {
            etFDValue.addTextChangedListener(mFISafeWatcher);
        }

        EditText etFISafe = componentAuxiliary.getEdit(ll_content, "FISafe");
        if (etFISafe != null) {
            etFISafe.addTextChangedListener(mFTotalWatcher);
        }


        EditText etFBasic = componentAuxiliary.getEdit(ll_content, "FBasic");
        if (etFBasic != null) {
            etFBasic.addTextChangedListener(mFBasicRatioWatcher);
        }

    }

    public void setTextWatcherOfFDelive() {
        // Adds the delivery-type watcher to FDelive next to the total watcher that setTextWatcher
        // attaches there; each call adds another copy.
        EditText etFDelive = componentAuxiliary.getEdit(ll_content, "FDelive");
        if (etFDelive != null) {
            etFDelive.addTextChangedListener(mFDeliveWatcher);
        }
    }


    void setEntryWatcher(final int enryPosition) {

        // Wires one entry row. Qty always drives GNo and the piece count, and each measure joins
        // FBasic only together with its unit price, so a row lacking a price field never feeds
        // FBasic through that measure.
        String etQtyKey = componentAuxiliary.generateEntryTag(enryPosition, "Qty");
        EditText etQty = componentAuxiliary.getEdit(ll_content, etQtyKey);
        EditText etWeight = componentAuxiliary.getEdit(ll_content, componentAuxiliary.generateEntryTag(enryPosition, "Weight"));
        EditText etVolume = componentAuxiliary.getEdit(ll_content, componentAuxiliary.generateEntryTag(enryPosition, "Volume"));

        EditText etQtyPrice = componentAuxiliary.getEdit(ll_content, componentAuxiliary.generateEntryTag(enryPosition, "QtyPrice"));
        EditText etWeightPrice = componentAuxiliary.getEdit(ll_content, componentAuxiliary.generateEntryTag(enryPosition, "WeightPrice"));
        EditText etVolumePrice = componentAuxiliary.getEdit(ll_content, componentAuxiliary.generateEntryTag(enryPosition, "VolumePrice"));


        if (etQty != null) {
            etQty.addTextChangedListener(mGnoWatcher);
            etQty.addTextChangedListener(mQtyWatcher);
            if (etQtyPrice != null) {
                etQty.addTextChangedListener(mFBasicWatcher);
                etQtyPrice.addTextChangedListener(mFBasicWatcher);
            }
        }

        if (etWeight != null && etWeightPrice != null) {
            etWeight.addTextChangedListener(mFBasicWatcher);
            etWeightPrice.addTextChangedListener(mFBasicWatcher);
        }

        if (etVolume != null && etVolumePrice != null) {
            etVolume.addTextChangedListener(mFBasicWatcher);
            etVolumePrice.addTextChangedListener(mFBasicWatcher);
        }

    }


    public void setGno() {

        // GNo is left alone only when GnoAuto is 3 with customization 0; every other combination
        // rewrites it from the entry quantity total on each watched change, replacing any
        // hand-typed value.
        boolean autoOne = system.getGnoAuto() == 3 && system.getGNOAuto_Customized() == 0;

        if (!autoOne) {
            componentAuxiliary.setValue(ll_content, "GNo", gnoAuxiliary.generateGno(billAuxiliary.generateEntryQty(ll_content, componentAuxiliary, entryPosition)));
        }
    }

    public double calculateFTotal() {

        // Starts from FBasic and adds each optional fee only when its system flag is exactly 1.
        // Example: FBasic 100, FRebate 20 with its flag 1, FCod 500 with its flag 0 and FMianDan 5
        // give 100 + 20 + 5 = 125.
        double sum = 0;
        sum += getDoubleComponetValue("FBasic");
        if (system.getFTTotalAsFanKuan() == 1) {
            sum += getDoubleComponetValue("FRebate");
        }
        if (system.getFTTotalAsDFZZF() == 1) {
            sum += getDoubleComponetValue("FAdvance");
        }
        if (system.getFTTotalAsDSHK() == 1) {
            sum += getDoubleComponetValue("FCod");
        }
        if (system.getFTTotalAsQTF() == 1) {
            sum += getDoubleComponetValue("FOther");
        }

        if (system.getFTFGTransfer() == 1) {
            sum += getDoubleComponetValue("FGTransfer");
        }
        if (system.getFTZDY_FPack() == 1) {
            sum += getDoubleComponetValue("FPack");
        }
        if (system.getFTZDY_FGWeighing() == 1) {
            sum += getDoubleComponetValue("FGWeighing");
        }
        if (system.getFTZDY_Field1() == 1) {
            sum += getDoubleComponetValue("FField1");
        }
        if (system.getFTTotalAsBXF() == 1) {
            sum += getDoubleComponetValue("FISafe");
        }
        if (system.getFTTotalAsDDHK() == 1) {
            sum += getDoubleComponetValue("FDDHK");
        }
        if (system.getFTZDY_GLFDelive() == 1) {
            sum += getDoubleComponetValue("FDelive");
        }
        if (system.getFTZDY_GLFLoad() == 1) {
            sum += getDoubleComponetValue("FLoad");
        }
        if (system.getFTZDY_FGForlift() == 1) {
            sum += getDoubleComponetValue("FGForlift");
        }

        if (system.getFTTotalAsJHCB() == 1) {
            sum += getDoubleComponetValue("LRecGoodsMoney");
        }

        // FMianDan and FGUnLoad are added with no system flag, so they always count toward the
        // total.
        sum += getDoubleComponetValue("FMianDan");
        sum += getDoubleComponetValue("FGUnLoad");

        // The sum is passed through ConvertUtils.doubleDecial before it is returned, and that is
        // the value watchers write into FTotal.
        return ConvertUtils.doubleDecial(sum);
    }


    public double calculateFBasic() {
        double result = 0;
        // Each row is charged by whichever of its three measures costs most, and the row charges
        // are added. Example: Qty 10 at 5, Weight 20 at 3, Volume 2 at 20 gives 50, 60 and 40, so
        // the row adds 60.
        for (EntryEntity entry : billAuxiliary.generateEntrtyEntities(ll_content, componentAuxiliary, entryPosition)) {
            double value_qty_qtyPrice = entry.getQty() * entry.getQtyPrice();
            double value_weight_weightPrice = entry.getWeight() * entry.getWeightPrice();
            double value_volume_volumePrice = entry.getVolume() * entry.getVolumePrice();

            double value = value_qty_qtyPrice > value_weight_weightPrice ? value_qty_qtyPrice : value_weight_weightPrice;
            // A tie with the volume charge takes the volume value, which is equal, so the row
            // always adds the largest of the three products.
            if (!(value > value_volume_volumePrice)) {
                value = value_volume_volumePrice;
            }
            result += value;
        }


        return result;
    }


    public void calculateFBasicRatio() {

        // Runs only when entry calculation is enabled for the user. FBasic times the user's ratio
        // is written into the field the user names; for example FBasic 200 with ratio 0.1 writes
        // 20.0.
        if (user.getEntryCalculateEnable() > 0) {
            double basic = getDoubleComponetValue("FBasic");
            double result = basic * user.getRatio();

            componentAuxiliary.setValue(ll_content, user.getResultField(), String.valueOf(result));

        }
    }


    public double calculateFISafe() {
        // SafePre is applied per thousand: FDValue 5000 with SafePre 3 gives 5000 × 3 / 1000 = 15.
        double FDValue = getDoubleComponetValue("FDValue");
        double FISafe = FDValue * system.getSafePre() / 1000.0;
        return ConvertUtils.doubleDecial(FISafe);
    }


    /**
     * Names are required on every row whatever the system flags say; whitespace alone counts as
     * empty, and the first blank row ends the scan.
     */
    public boolean isEmptyName() {

        for (int i = 1; i <= entryPosition; i++) {
            String fNameTag = componentAuxiliary.generateEntryTag(i, "FName");
            String fNameValue = componentAuxiliary.getValue(ll_content, fNameTag, "").trim();
            if (TextUtils.isEmpty(fNameValue)) {
                return true;
            }
        }
        return false;
    }


    public boolean isEmptyQty() {
        // Returns false at once when quantities are optional; otherwise the first row whose Qty
        // reads 0 makes it true.
        if (system.getRequireQty() == 0) {
            return false;
        }

        for (int i = 1; i <= entryPosition; i++) {
            String qtyTag = componentAuxiliary.generateEntryTag(i, "Qty");

            int qty = Integer.valueOf(componentAuxiliary.getValue(ll_content, qtyTag, "0"));
            if (qty == 0) {
                return true;
            }
        }
        return false;
    }

    public boolean isEmptyWeight() {
        // Returns false when weight is optional. Rows without a weight view are skipped, so only
        // weight fields that exist are required, and a value that parses to 0 counts as empty.
        if (system.getRequireWeight() == 0) {
            return false;
        }
        for (int i = 1; i <= entryPosition; i++) {
            String weightTag = componentAuxiliary.generateEntryTag(i, "Weight");
            View weightView = componentAuxiliary.getView(ll_content, weightTag);
            if (weightView != null
                    && ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content, weightTag, "0")) == 0) {
                return true;
            }
        }
        return false;

    }


    public boolean isEmptyVolume() {
        // Same rule as weight: optional means false, rows without a volume view are skipped, and a
        // value that parses to 0 counts as empty.
        if (system.getRequireVolumn() == 0) {
            return false;
        }
        for (int i = 1; i <= entryPosition; i++) {
            String volueTag = componentAuxiliary.generateEntryTag(i, "Volume");
            View volueView = componentAuxiliary.getView(ll_content, volueTag);
            if (volueView != null && ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content, volueTag, "0")) == 0) {
                return true;
            }
        }
        return false;
    }

    public boolean isEmptyPack() {
        // Optional packing returns false; otherwise an existing Pack field holding only whitespace
        // counts as empty.
        if (system.getRequirePack() == 0) {
            return false;
        }
        for (int i = 1; i <= entryPosition; i++) {
            String packTag = componentAuxiliary.generateEntryTag(i, "Pack");
            View packView = componentAuxiliary.getView(ll_content, packTag);
            if (packView != null && TextUtils.isEmpty(componentAuxiliary.getValue(ll_content, packTag, "").trim())) {
                return true;
            }
        }
        return false;
    }


    public boolean isPossiableMorePay() {
        // Only the "两笔付" payment needs checking: its five split amounts, rounded, must equal the
        // total. Example: FTotal 125 with FCash 100 and FCarry 25 passes, and 100 with 20 fails.
        // Any other payment passes at once.
        boolean isPossiableMorePay = false;
        if (componentAuxiliary.getValue(ll_content, "Payment", "").equals("两笔付")) {
            double sum = ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content, "FCash", "0"))
                    + ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content, "FCarry", "0"))
                    + ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content, "FMonth", "0"))
                    + ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content, "FBack", "0"))
                    + ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content, "FCoddel", "0"));
            if (ConvertUtils.doubleDecial(sum) == calculateFTotal()) {
                isPossiableMorePay = true;
            }
        } else {
            isPossiableMorePay = true;
        }

        return isPossiableMorePay;
    }

    public boolean checkSubmit() {

        // Checks run in a fixed order and stop at the first failure, showing its message, so the
        // user sees one problem at a time. Bill number, destination and end site are always
        // required, while most later checks apply only when the component exists and its system
        // flag asks for it.
        if (TextUtils.isEmpty(componentAuxiliary.getValue(ll_content, "FTID", ""))) {
            UiUtils.showMsg(context, "运单号不能为空！");
            return false;
        }

        if (TextUtils.isEmpty(componentAuxiliary.getValue(ll_content, "Est", ""))) {
            UiUtils.showMsg(context, "目的城市不能为空！");
            return false;
        }

        if (TextUtils.isEmpty(componentAuxiliary.getValue(ll_content, "LEndSite", ""))) {
            UiUtils.showMsg(context, "终端网点不能为空！");
            return false;
        }


        if (componentAuxiliary.getView(ll_content, "GNo") != null && system.getRequireGNo() == 1) {
            if (TextUtils.isEmpty(componentAuxiliary.getValue(ll_content, "GNo", ""))) {
                UiUtils.showMsg(context, "货号不能为空！");
                return false;
            }
        }
        if (componentAuxiliary.getView(ll_content, "Shipper") != null && system.getRequireShipper() == 1) {
            if (TextUtils.isEmpty(componentAuxiliary.getValue(ll_content, "Shipper", ""))) {
                UiUtils.showMsg(context, "发货人不能为空！");
                return false;
            }
        }
        // Phone checks pass the configured requirement level and a field label to the helper and
        // return false as soon as it rejects the value.
        if (componentAuxiliary.getView(ll_content, "ShipTel") != null) {
            if (!billAuxiliary.checkPhoneDigitLimit(context, system.getRequireShipperTel(), "发货人电话", componentAuxiliary.getValue(ll_content, "ShipTel", ""))) {
                return false;
            }
        }

        if (componentAuxiliary.getView(ll_content, "ShipPhone") != null) {
            if (!billAuxiliary.checkPhoneDigitLimit(context, system.getRequireLst(), "发货人手机", componentAuxiliary.getValue(ll_content, "ShipPhone", ""))) {
                return false;
            }
        }
        if (componentAuxiliary.getView(ll_content, "ShipAddress") != null && system.getRequireShipperAddress() == 1) {
            if (TextUtils.isEmpty(componentAuxiliary.getValue(ll_content, "ShipAddress", ""))) {
                UiUtils.showMsg(context, "发货人地址不能为空！");
                return false;
            }
        }

        if (componentAuxiliary.getView(ll_content, "Csige") != null) {
            if (system.getRequireCsiger() == 1 && TextUtils.isEmpty(componentAuxiliary.getValue(ll_content, "Csige", ""))) {
                UiUtils.showMsg(context, "收货人不能为空！");
                return false;
            }
        }
        if (componentAuxiliary.getView(ll_content, "CsigTel") != null) {
            if (!billAuxiliary.checkPhoneDigitLimit(context, system.getRequireCsigerTel(), "收货人电话", componentAuxiliary.getValue(ll_content, "CsigTel", ""))) {
                return false;
            }
        }
        if (componentAuxiliary.getView(ll_content, "CsigPhone") != null) {
            if (!billAuxiliary.checkPhoneDigitLimit(context, system.getRequireCustMan(), "收货人手机", componentAuxiliary.getValue(ll_content, "CsigPhone", ""))) {
                return false;
            }
        }
        if (componentAuxiliary.getView(ll_content, "CsigAddress") != null && system.getRequireCsigerAdress() == 1) {
            if (TextUtils.isEmpty(componentAuxiliary.getValue(ll_content, "CsigAddress", ""))) {
                UiUtils.showMsg(context, "收货人地址不能为空！");
                return false;
            }
        }

        // Entry-row checks follow the header checks, in the order name, quantity, weight, volume,
        // pack.
        if (isEmptyName()) {
            UiUtils.showMsg(context, "品名不能为空！");
            return false;
        }


        if (isEmptyQty()) {
            UiUtils.showMsg(context, "件数不能为空！");
            return false;
        }
        if (isEmptyWeight()) {
            UiUtils.showMsg(context, "重量不能为空！");
            return false;
        }

        if (isEmptyVolume()) {
            UiUtils.showMsg(context, "体积不能为空！");
            return false;
        }
        if (isEmptyPack()) {
            UiUtils.showMsg(context, "包装不能为空！");
            return false;
        }
        // Every money field is format-checked with "0" as the default, before the required FBasic
        // and FISafe checks below.
        if (!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content, "FBasic", "0"))) {
            UiUtils.showMsg(context, "运费格式不对！");
            return false;
        }
        if (!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content, "FCod", "0"))) {
            UiUtils.showMsg(context, "代收格式不对！");
            return false;
        }
        if (!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content, "FRebate", "0"))) {
            UiUtils.showMsg(context, "返款格式不对！");
            return false;
        }
        if (!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content, "FAdvance", "0"))) {
            UiUtils.showMsg(context, "垫付格式不对！");
            return false;
        }
        if (!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content, "FGTransfer", "0"))) {
            UiUtils.showMsg(context, "转运费格式不对！");
            return false;
        }
        if (!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content, "FPack", "0"))) {
            UiUtils.showMsg(context, "包装费格式不对！");
            return false;
        }
        if (!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content, "FGWeighing", "0"))) {
            UiUtils.showMsg(context, "取货费格式不对！");
            return false;
        }
        if (!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content, "FField1", "0"))) {
            UiUtils.showMsg(context, "自定义费用格式不对！");
            return false;
        }
        if (!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content, "FDValue", "0"))) {
            UiUtils.showMsg(context, "声明价值格式不对！");
            return false;
        }
        if (!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content, "FISafe", "0"))) {
            UiUtils.showMsg(context, "保险费格式不对！");
            return false;
        }
        if (!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content, "FDelive", "0"))) {
            UiUtils.showMsg(context, "送货费格式不对！");
            return false;
        }
        if (!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content, "FOther", "0"))) {
            UiUtils.showMsg(context, "其他费格式不对！");
            return false;
        }
        if (!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content, "FCash", "0"))) {
            UiUtils.showMsg(context, "现付格式不对！");
            return false;
        }
        if (!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content, "FCarry", "0"))) {
            UiUtils.showMsg(context, "提付格式不对！");
            return false;
        }
        if (!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content, "FMonth", "0"))) {
            UiUtils.showMsg(context, "月付格式不对！");
            return false;
        }
        if (!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content, "FBack", "0"))) {
            UiUtils.showMsg(context, "回单付格式不对！");
            return false;
        }
        if (!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content, "FCoddel", "0"))) {
            UiUtils.showMsg(context, "货款扣格式不对！");
            return false;
        }

        // FBasic must be nonzero only when its field exists and RequireFBasic is 1.
        if (componentAuxiliary.getView(ll_content, "FBasic") != null && system.getRequireFBasic() == 1) {
            if (ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content, "FBasic", "0")) == 0) {
                UiUtils.showMsg(context, "基本运费不能为空！");
                return false;
            }
        }

        if (componentAuxiliary.getView(ll_content, "FISafe") != null && system.getRequireCustTel() == 1) {
            if (ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content, "FISafe", "0")) == 0) {
                UiUtils.showMsg(context, "保险费不能为空！");
                return false;
            }
        }

        // The split-payment check recomputes the total from the current fields rather than reading
        // the FTotal text.
        if (!isPossiableMorePay()) {
            UiUtils.showMsg(context, "输入的两笔付金额与总运费不一致！");
            return false;
        }
        // BackType and SaleMan are checked only when their components exist, each behind its own
        // system flag.
        if (componentAuxiliary.getView(ll_content, "BackType") != null) {
            if (system.getRequireBackType() == 1) {
                //回单要求
                if (TextUtils.isEmpty(componentAuxiliary.getValue(ll_content, "BackType", ""))) {
                    UiUtils.showMsg(context, "回单要求不能为空！");
                    return false;
                }
            }
        }
        if (componentAuxiliary.getView(ll_content, "SaleMan") != null) {
            if (system.getRequireArrivdDate() == 1) {
                //业务员
                if (TextUtils.isEmpty(componentAuxiliary.getValue(ll_content, "SaleMan", ""))) {
                    UiUtils.showMsg(context, "业务员不能为空！");
                    return false;
                }
            }
        }

        // An insured bill needs a positive declared value; the insured state is the one stored by
        // the IsInsure check callback.
        if (billEntity.isInsure() && ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content, "FDValue", "0")) <= 0) {
            UiUtils.showMsg(context, "声明价值必须大于0！");
            return false;
        }
        //该公司提付时垫付费用大于总运费不让开单
        if (UserHelpers.getInstance().getUser().getCompanyId().equals("6396") && componentAuxiliary.getValue(ll_content, "Payment", "").equals("提付") && getDoubleComponetValue("FAdvance")>calculateFTotal()) {
            UiUtils.showMsg(context, "垫付费用不能大于总运费");
            return false;
        }


        return true;
    }


    /**
     * 判断是否可以算价，是否可以算部分运费
     */
    public boolean isPossiableCalculationAmount() {
        // A lighter check before pricing: destination, end site, entry names and, when required,
        // quantities. It shows the first failure and returns false.
        if (TextUtils.isEmpty(componentAuxiliary.getValue(ll_content, "Est", ""))) {
            UiUtils.showMsg(context, "目的城市不能为空！");
            return false;
        }
        if (TextUtils.isEmpty(componentAuxiliary.getValue(ll_content, "LEndSite", ""))) {
            UiUtils.showMsg(context, "终端网点不能为空！");
            return false;
        }
        if (isEmptyName()) {
            UiUtils.showMsg(context, "品名不能为空！");
            return false;
        }


        if (isEmptyQty()) {
            UiUtils.showMsg(context, "件数不能为空！");
            return false;
        }

        return true;
    }


    /**
     * 填充数据
     *
     * @param billEntity
     */
    public void setBillEntityParams(BillEntity billEntity) {
        // Copies each field of the given bill, inherited ones included, into the component with
        // the same key by reflection. The parameter hides the field: the argument is the source,
        // and this.billEntity is updated only for IsBack and LLine.
        Field[] fields = FieldUtils.getSuperAndChildFields(billEntity);
        try {
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                //需要过滤固定字段
                if (field.isSynthetic() || field.getName().equals("serialVersionUID") || field.getName().equals("FTID") || field.getName().equals("GNo")) {
                    continue;
                }
                // FTDate is written only when the source date is not zero or empty, and it
                // receives DateUtil.getCurrentTime instead of the stored value.
                if (field.getName().equals("FTDate")) {
                    field.setAccessible(true);

                    if (!BillUtils.objectEqualZeroOrEmpty(field.get(billEntity))) {
                        componentAuxiliary.setValue(ll_content, field.getName(), DateUtil.getCurrentTime());
                    }
                } else if (field.getName().equals("IsBack")) {
                    field.setAccessible(true);
                    // IsBack is matched on its string form: "1" or "0" sets both the check
                    // component and this.billEntity, and any other value is ignored.
                    if (!BillUtils.objectEqualZeroOrEmpty(field.get(billEntity))) {
                        if (String.valueOf(field.get(billEntity)).equals("1")) {
                            componentAuxiliary.setValue(ll_content, "IsBack", 1);
                            this.billEntity.setIsBack(1);
                        } else if (String.valueOf(field.get(billEntity)).equals("0")) {
                            componentAuxiliary.setValue(ll_content, "IsBack", 0);
                            this.billEntity.setIsBack(0);
                        }
                    }
                } else {
                    field.setAccessible(true);
                    // Other non-empty fields are written as their String.valueOf text, so a double
                    // such as 12.5 arrives as "12.5" and a boolean as "true".
                    if (!BillUtils.objectEqualZeroOrEmpty(field.get(billEntity))) {
                        componentAuxiliary.setValue(ll_content, field.getName(), String.valueOf(field.get(billEntity)));
                    }
                }
            }
        } catch (Exception e) {
            // A reflection failure stops the loop at that field and leaves later fields unset, but
            // the line and entry data below are still applied.
            e.printStackTrace();
        }

        // The line is copied into the form's own bill state only when the source has one and
        // this.billEntity exists.
        if (this.billEntity != null && !TextUtils.isEmpty(billEntity.getLLine())) {
            this.billEntity.setLLine(billEntity.getLLine());
        }

        // Only entry row 1 is filled, from the bill's single FName, Qty, Weight, Volume, Pack and
        // Model values.
        setBillEntryComponentData(1, billEntity);
    }

    void setBillEntryComponentData(int number, BillEntity billEntity) {


        componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(number, "FName"), billEntity.getFName());
        // Zero or negative measures show as blank rather than 0, so an empty bill leaves the row's
        // fields empty.
        componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(number, "Qty"), billEntity.getQty() > 0 ? String.valueOf(billEntity.getQty()) : "");
        componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(number, "Weight"), billEntity.getWeight() > 0 ? String.valueOf(billEntity.getWeight()) : "");
        componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(number, "Volume"), billEntity.getVolume() > 0 ? String.valueOf(billEntity.getVolume()) : "");
        componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(number, "Pack"), billEntity.getPack());

        // The row's Model is skipped when the configured Model label is the literal "班次".
        if (!system.getZDY_Model().equals("班次")) {
            componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(number, "Model"), billEntity.getModel());
        }


    }

    public String getCalculationAmountSubmitData() {

        // Builds the pricing request from the form through BillAuxiliary, covering entry rows up
        // to entryPosition.
        return billAuxiliary.generateCalculationAmount(ll_content, componentAuxiliary, entryPosition);
    }


    void setPayUiCallBack() {
        // Sends the current Payment text and a freshly computed total to the payment UI; nothing
        // happens when none is set.
        String payState = componentAuxiliary.getValue(ll_content, "Payment", "");
        if (payUiInterface != null) {
            payUiInterface.setOnlinePay(payState, calculateFTotal());
        }
    }

    public void setPayFAdvanceForbidInput(String value) {

        // Applies only when NoFAdvanceWithFCash is 1: "现付", "月结" or "回单付" makes FAdvance
        // non-editable and empties it, any other value makes it editable again. With the flag off,
        // FAdvance is left alone.
        if (system.getNoFAdvanceWithFCash() == 1) {
            if (value.equals("现付") || value.equals("月结") || value.equals("回单付")) {
                componentAuxiliary.setEditForbidInput(ll_content, "FAdvance", false);
                componentAuxiliary.setValue(ll_content, "FAdvance", "");
            } else {
                componentAuxiliary.setEditForbidInput(ll_content, "FAdvance", true);
            }
        }
    }


    public double getDoubleComponetValue(String key) {
        // Fee reads pass "0" as getValue's default and parse the text with
        // ConvertUtils.string2Double.
        return ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content, key, "0"));
    }


    public void setPayUiInterface(BillInterface.BillPayUiInterface payUiInterface) {
        // Stores the payment UI callback used by totals, payment picks and consignee matching;
        // null turns those notifications off.
        this.payUiInterface = payUiInterface;
    }

    public void setPrinterInterface(BillInterface.BillPrinterInterface printerInterface) {
        // Stores the printer callback that receives the summed piece count from mQtyWatcher.
        this.printerInterface = printerInterface;
    }

    public void setBillCallBackInterface(BillInterface.BillUiCallBackInterface billCallBackInterface) {
        // Stores the bill UI callback used for destination forwarding and bill-number scanning.
        this.billCallBackInterface = billCallBackInterface;
    }

    public BillAuxiliary getBillAuxiliary() {
        // Exposes the helper built in the constructor, which holds the bill set parameters and the
        // entry helpers.
        return billAuxiliary;
    }
}
