/*
 * Shows print dialogs for a bill and passes the chosen print types (a label type, a receiver type,
 * or both) to a BillContract. The basic-info dialog first fills the DataEntity with a label page
 * range and a receiver copy count. Each print button reads the edited fields back into the entity
 * and checks them with checkLabel or checkReceiver before calling printerTypes. The batch dialog
 * has no inputs and sends the types directly. The no-window variant fills the entity the same way,
 * taking the receiver count from the printer store, and returns the present types without showing
 * any UI.
 */
package com.selnorel.smart.printer.modules.main.cart.base;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selnorel.smart.printer.R;
import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.entity.SetTypeEntity;
import com.selnorel.smart.printer.local.Store;
import com.selnorel.smart.printer.local.constant.StoreConstants;
import com.selnorel.smart.printer.modules.main.printer.contract.BillContract;
import com.selnorel.smart.printer.util.ComponentUtil;
import com.selnorel.smart.printer.util.CovertUtil;
import com.selnorel.smart.printer.util.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BillCartPrinter {

    /**
     * Either type entity may be null: a null type hides its row and button, and the print-all
     * button shows only when both types are present. The print buttons leave the dialog open, so
     * the user can retry after a validation message; only cancel dismisses it.
     */
    public static void showBillPrinterBasicInfo(final Context context, final DataEntity dataEntity,
                                                final SetTypeEntity labelTypeEntity, final SetTypeEntity receiverTypeEntity, final BillContract billContract) {
        final View v = View.inflate(context, R.layout.layout_printer_basic_info, null);
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title("打印信息")
                .customView(v, true)
                .positiveFocus(false).show();
        // The label range defaults to the whole shipment, so a qty of 5 gives pages 1..5. The page
        // count changes only when a receiver type exists; otherwise the entity keeps its current
        // value.
        dataEntity.setStartLabelPage(1);
        dataEntity.setEndLabelPage(dataEntity.getQty());
        if (receiverTypeEntity != null) {
            // A print count of 0 or less falls back to 1, so printNum 0 fills the field with 1.
            dataEntity.setPageNum(receiverTypeEntity.getPrintNum() > 0 ? receiverTypeEntity.getPrintNum() : 1);
        }

        ComponentUtil.setEdit(v, R.id.et_start, String.valueOf(dataEntity.getStartLabelPage()));
        ComponentUtil.setEdit(v, R.id.et_end, String.valueOf(dataEntity.getEndLabelPage()));
        ComponentUtil.setEdit(v, R.id.et_receiver_num, String.valueOf(dataEntity.getPageNum()));

        ComponentUtil.setVisible(v, R.id.rl_label, labelTypeEntity != null);
        ComponentUtil.setVisible(v, R.id.bt_label, labelTypeEntity != null);
        ComponentUtil.setVisible(v, R.id.rl_receiver, receiverTypeEntity != null);
        ComponentUtil.setVisible(v, R.id.bt_receiver, receiverTypeEntity != null);
        ComponentUtil.setVisible(v, R.id.tv_all_printer, receiverTypeEntity != null && labelTypeEntity != null);

        ComponentUtil.addListener(v, new int[]{R.id.bt_label, R.id.bt_receiver, R.id.tv_all_printer, R.id.tv_cancle}, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(view.getId() == R.id.bt_label) {
                    // The fields are re-read on every click, so edits made in the dialog reach
                    // dataEntity before validation and before the contract sees the entity.
                    dataEntity.setStartLabelPage(CovertUtil.string2Int(ComponentUtil.getEdit(v, R.id.et_start)));
                    dataEntity.setEndLabelPage(CovertUtil.string2Int(ComponentUtil.getEdit(v, R.id.et_end)));
                    if (BillCartPrinter.checkLabel(context, dataEntity.getStartLabelPage(), dataEntity.getEndLabelPage(), dataEntity.getQty())) {
                        billContract.printerTypes(Arrays.asList(labelTypeEntity));
                    }
                } else if(view.getId() == R.id.bt_receiver) {
                    dataEntity.setPageNum(CovertUtil.string2Int(ComponentUtil.getEdit(v, R.id.et_receiver_num)));
                    if (BillCartPrinter.checkReceiver(context, dataEntity.getPageNum()))
                        billContract.printerTypes(Arrays.asList(receiverTypeEntity));
                } else if(view.getId() == R.id.tv_all_printer) {
                    dataEntity.setStartLabelPage(CovertUtil.string2Int(ComponentUtil.getEdit(v, R.id.et_start)));
                    dataEntity.setEndLabelPage(CovertUtil.string2Int(ComponentUtil.getEdit(v, R.id.et_end)));
                    dataEntity.setPageNum(CovertUtil.string2Int(ComponentUtil.getEdit(v, R.id.et_receiver_num)));

                    List<SetTypeEntity> setTypeEntities = new ArrayList<>();
                    // Each type is checked on its own. If the label range is invalid but the
                    // receiver count is valid, only the receiver type is sent, and a message is
                    // shown for the failing check. The list holds the receiver first, then the
                    // label.
                    if (BillCartPrinter.checkReceiver(context, dataEntity.getPageNum())) {
                        setTypeEntities.add(receiverTypeEntity);
                    }
                    if (BillCartPrinter.checkLabel(context, dataEntity.getStartLabelPage(), dataEntity.getEndLabelPage(), dataEntity.getQty())) {
                        setTypeEntities.add(labelTypeEntity);
                    }
                    // If both checks fail, nothing is sent and the dialog stays open.
                    if (setTypeEntities.size() > 0) {
                        billContract.printerTypes(setTypeEntities);
                    }
                } else if(view.getId() == R.id.tv_cancle) {
                    // The dialog is dismissed before the contract is told, so cancelPrinter runs
                    // with the dialog already gone.
                    dialog.dismiss();
                    billContract.cancelPrinter();
                }
            }
        });
    }

    /**
     * There are no page or count inputs here, so whatever values the DataEntity already holds are
     * used. Cancel only closes the dialog and does not call cancelPrinter.
     */
    public static void showBillPrinterBatchInfo(final Context context,
                                                final SetTypeEntity labelTypeEntity, final SetTypeEntity receiverTypeEntity,
                                                final BillContract billContract) {
        final View view = View.inflate(context, R.layout.layout_printer_batch_info, null);
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title("批量打印")
                .customView(view, true)
                .positiveFocus(false).show();
        ComponentUtil.setVisible(view, R.id.bt_label, labelTypeEntity != null);
        ComponentUtil.setVisible(view, R.id.bt_receiver, receiverTypeEntity != null);
        ComponentUtil.setVisible(view, R.id.bt_all, receiverTypeEntity != null && labelTypeEntity != null);
        ComponentUtil.addListener(view, new int[]{R.id.bt_label, R.id.bt_receiver, R.id.bt_all, R.id.tv_cancle}, new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                if(clickedView.getId() == R.id.bt_label) {
                    billContract.printerTypes(Arrays.asList(labelTypeEntity));
                }else if(clickedView.getId() == R.id.bt_receiver) {
                    billContract.printerTypes(Arrays.asList(receiverTypeEntity));
                }else if(clickedView.getId() == R.id.bt_all) {
                    List<SetTypeEntity> setTypeEntities = new ArrayList<>();
                    // The order matches the basic dialog's print-all button: receiver first, then
                    // label.
                    setTypeEntities.add(receiverTypeEntity);
                    setTypeEntities.add(labelTypeEntity);
                    if (setTypeEntities.size() > 0) {
                        billContract.printerTypes(setTypeEntities);
                    }
                }
                // This runs after every handled click, including cancel, so each button closes the
                // dialog once its action is done.
                dialog.dismiss();
            }
        });
    }

    /**
     * Presets the label range and receiver count without showing a dialog.
     *
     * @return the non-null type entities to print
     */
    public static List<SetTypeEntity> showBillPrinterNoWindowBacicInfo(final Context context, final DataEntity dataEntity,
                                                                       final SetTypeEntity labelTypeEntity, final SetTypeEntity receiverTypeEntity) {
        // The receiver count comes from the printer store and is 1 when no value has been saved.
        Store store = new Store(context, StoreConstants.KEY_PRINTER);
        dataEntity.setStartLabelPage(1);
        dataEntity.setEndLabelPage(dataEntity.getQty());
        dataEntity.setPageNum(store.getInt(StoreConstants.KEY_PRINTER_RECEIVER_NUM, 1));

        // Types are listed label first, then receiver, which is the reverse of the dialogs'
        // print-all order. The list is empty when both types are null.
        List<SetTypeEntity> setTypeEntities = new ArrayList<>();
        if (labelTypeEntity != null) {
            setTypeEntities.add(labelTypeEntity);
        }
        if (receiverTypeEntity != null) {
            setTypeEntities.add(receiverTypeEntity);
        }
        return setTypeEntities;
    }

    /**
     * Only the first failing rule shows a message. For example, start 3 and end 2 fails the order
     * rule, and start 1, end 6 with qty 5 fails the total rule.
     */
    public static boolean checkLabel(Context context, int startLabel, int endLabel, int qty) {
        if(startLabel == 0) {
            UiUtils.showMsg(context, "起始标签不能小于1");
            return false;
        }
        if(endLabel == 0) {
            UiUtils.showMsg(context, "结束标签不能小于1");
            return false;
        }
        if(endLabel < startLabel) {
            UiUtils.showMsg(context, "结束标签不能小于起始标签");
            return false;
        }
        if(endLabel > qty) {
            UiUtils.showMsg(context, "结束标签不能超过总件数");
            return false;
        }
        return true;
    }

    /**
     * A count of 0 or any negative value shows a message and returns false.
     */
    public static boolean checkReceiver(Context context, int receiverNum) {
        if(receiverNum < 1) {
            UiUtils.showMsg(context, "收货凭证件数不能小于1");
            return false;
        }
        return true;
    }
}
