/*
 * Builds the bill printing dialogs: each shows a label range and a receipt copy count, writes what
 * the user entered into the caller's DataEntity, validates it with checkLabel and checkReceiver,
 * and passes the chosen print types to a contract callback. The DataEntity is changed twice: once
 * when a dialog opens, to set defaults, and again on each button click from the current field
 * text. By the time the contract is called, the entity therefore holds the values that were just
 * checked. The repair variant can open a second dialog that lists label records, where each tap
 * prints one record and raises its print count. A variant with no window sets the same defaults
 * without any UI, taking the receipt count from a stored preference.
 */
package com.selnorel.smart.printer.modules.main.printer.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selnorel.smart.printer.R;
import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.entity.FtbqlistEntity;
import com.selnorel.smart.printer.entity.SetTypeEntity;
import com.selnorel.smart.printer.local.Store;
import com.selnorel.smart.printer.local.constant.StoreConstants;
import com.selnorel.smart.printer.modules.adapter.IBaseRecyclerViewAdapter;
import com.selnorel.smart.printer.modules.adapter.PrinterLableAdapter;
import com.selnorel.smart.printer.modules.main.printer.contract.BillContract;
import com.selnorel.smart.printer.modules.main.printer.contract.BillRepairContract;
import com.selnorel.smart.printer.util.ComponentUtil;
import com.selnorel.smart.printer.util.CovertUtil;
import com.selnorel.smart.printer.util.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds only static helpers with no fields, so nothing is kept between calls except what is
 * written into the entities passed in.
 */
public  class BillPrinter {
    /**
     * The default end label comes from totalQty, but every click validates against
     * dataEntity.getQty(). If totalQty is larger than the entity's quantity, the prefilled end
     * value fails checkLabel.
     */
    public static void showBillPrinterBasicInfo(final Context context, final DataEntity dataEntity, final SetTypeEntity labelTypeEntity,
                                                final SetTypeEntity receiverTypeEntity, int totalQty, final BillContract billContract) {
        final View v = View.inflate(context, R.layout.layout_printer_basic_info, null);
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title("打印信息")
                .customView(v, true).positiveFocus(false).show();
        // Prefills the range as 1 to totalQty. For example, totalQty 5 shows 1 and 5 in the start
        // and end fields.
        dataEntity.setStartLabelPage(1);
        dataEntity.setEndLabelPage(totalQty);
        // The receipt count is the receiver type's printNum when it is positive, otherwise 1. For
        // example, printNum 0 gives 1 and printNum 3 gives 3. When the receiver type is null,
        // pageNum keeps whatever value the entity already had.
        if (receiverTypeEntity != null) {
            dataEntity.setPageNum(receiverTypeEntity.getPrintNum() > 0 ? receiverTypeEntity.getPrintNum() : 1);
        }
        ComponentUtil.setEdit(v, R.id.et_start, String.valueOf(dataEntity.getStartLabelPage()));
        ComponentUtil.setEdit(v, R.id.et_end, String.valueOf(dataEntity.getEndLabelPage()));
        ComponentUtil.setEdit(v, R.id.et_receiver_num, String.valueOf(dataEntity.getPageNum()));
        // Each section and its button appear only when its type exists. The print-all action
        // appears only when both types exist, so the click branches never see a hidden null type.
        ComponentUtil.setVisible(v, R.id.rl_label, labelTypeEntity != null);
        ComponentUtil.setVisible(v, R.id.bt_label, labelTypeEntity != null);
        ComponentUtil.setVisible(v, R.id.rl_receiver, receiverTypeEntity != null);
        ComponentUtil.setVisible(v, R.id.bt_receiver, receiverTypeEntity != null);
        ComponentUtil.setVisible(v, R.id.tv_all_printer, receiverTypeEntity != null && labelTypeEntity != null);
        // The print buttons leave the dialog open, so the user can fix input and retry. Only the
        // cancel id dismisses it.
        ComponentUtil.addListener(v, new int[]{R.id.bt_label, R.id.bt_receiver, R.id.tv_all_printer, R.id.tv_cancle}, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.bt_label) {
                    // The fields are read again at click time, so edits made after the dialog
                    // opened replace the defaults in the entity before checking.
                    dataEntity.setStartLabelPage(CovertUtil.string2Int(ComponentUtil.getEdit(v, R.id.et_start)));
                    dataEntity.setEndLabelPage(CovertUtil.string2Int(ComponentUtil.getEdit(v, R.id.et_end)));
                    if (checkLabel(context, dataEntity.getStartLabelPage(), dataEntity.getEndLabelPage(), dataEntity.getQty())) {
                        // Sends a one-element list holding only the label type.
                        billContract.printerTypes(Arrays.asList(labelTypeEntity));
                    }
                } else
                    if (view.getId() == R.id.bt_receiver) {
                    dataEntity.setPageNum(CovertUtil.string2Int(ComponentUtil.getEdit(v, R.id.et_receiver_num)));
                    if (checkReceiver(context, dataEntity.getPageNum())) {
                        billContract.printerTypes(Arrays.asList(receiverTypeEntity));
                    }
                } else if (view.getId() == R.id.tv_all_printer) {
                    // All three fields are read before either check, so both checks see the
                    // current input.
                    dataEntity.setStartLabelPage(CovertUtil.string2Int(ComponentUtil.getEdit(v, R.id.et_start)));
                    dataEntity.setEndLabelPage(CovertUtil.string2Int(ComponentUtil.getEdit(v, R.id.et_end)));
                    dataEntity.setPageNum(CovertUtil.string2Int(ComponentUtil.getEdit(v, R.id.et_receiver_num)));
                    List<SetTypeEntity> list = new ArrayList<>();
                    // The two checks are independent. If one fails, its message is shown and the
                    // other type can still print. The list order is receiver first, then label.
                    if (checkReceiver(context, dataEntity.getPageNum())) {
                        list.add(receiverTypeEntity);
                    }
                    if (checkLabel(context, dataEntity.getStartLabelPage(), dataEntity.getEndLabelPage(), dataEntity.getQty())) {
                        list.add(labelTypeEntity);
                    }
                    // When both checks fail, nothing is sent to the contract.
                    if (list.size() > 0) {
                        billContract.printerTypes(list);
                    }
                } else if (view.getId() == R.id.tv_cancle) {
                    // The dialog is dismissed before the contract is told the print was cancelled.
                    dialog.dismiss();
                    billContract.cancelPrinter();
                }
            }
        });
    }


    /**
     * The same dialog as the first overload, except the end label defaults to the entity's own
     * quantity. The end field may also be prefilled from the label type's printNum.
     */
    public static void showBillPrinterBasicInfo(final Context context, final DataEntity dataEntity,
                                                final SetTypeEntity labelTypeEntity,
                                                final SetTypeEntity receiverTypeEntity,
                                                final BillContract billContract) {
        final View v = View.inflate(context, R.layout.layout_printer_basic_info, null);
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title("打印信息")
                .customView(v, true).positiveFocus(false).show();
        dataEntity.setStartLabelPage(1);
        dataEntity.setEndLabelPage(dataEntity.getQty());
        if (receiverTypeEntity != null) {
            dataEntity.setPageNum(receiverTypeEntity.getPrintNum() > 0 ? receiverTypeEntity.getPrintNum() : 1);
        }
        ComponentUtil.setEdit(v, R.id.et_start, String.valueOf(dataEntity.getStartLabelPage()));
        // For example, with qty 10 and label printNum 4, the end field shows 4. With printNum 1 or
        // 10 it shows 10. The entity's end value stays at qty until a click reads the field again.
        if (labelTypeEntity != null && labelTypeEntity.getPrintNum() > 1 && labelTypeEntity.getPrintNum() < dataEntity.getEndLabelPage()) {

            ComponentUtil.setEdit(v, R.id.et_end, String.valueOf(labelTypeEntity.getPrintNum()));

        } else {
            ComponentUtil.setEdit(v, R.id.et_end, String.valueOf(dataEntity.getEndLabelPage()));
        }
        ComponentUtil.setEdit(v, R.id.et_receiver_num, String.valueOf(dataEntity.getPageNum()));
        ComponentUtil.setVisible(v, R.id.rl_label, labelTypeEntity != null);
        ComponentUtil.setVisible(v, R.id.bt_label, labelTypeEntity != null);
        ComponentUtil.setVisible(v, R.id.rl_receiver, receiverTypeEntity != null);
        ComponentUtil.setVisible(v, R.id.bt_receiver, receiverTypeEntity != null);
        ComponentUtil.setVisible(v, R.id.tv_all_printer, receiverTypeEntity != null && labelTypeEntity != null);
        ComponentUtil.addListener(v, new int[]{R.id.bt_label, R.id.bt_receiver, R.id.tv_all_printer, R.id.tv_cancle}, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.bt_label) {
                    dataEntity.setStartLabelPage(CovertUtil.string2Int(ComponentUtil.getEdit(v, R.id.et_start)));
                    dataEntity.setEndLabelPage(CovertUtil.string2Int(ComponentUtil.getEdit(v, R.id.et_end)));
                    if (checkLabel(context, dataEntity.getStartLabelPage(), dataEntity.getEndLabelPage(), dataEntity.getQty())) {
                        billContract.printerTypes(Arrays.asList(labelTypeEntity));
                    }
                } else if (view.getId() == R.id.bt_receiver) {
                    dataEntity.setPageNum(CovertUtil.string2Int(ComponentUtil.getEdit(v, R.id.et_receiver_num)));
                    if (checkReceiver(context, dataEntity.getPageNum())) {
                        billContract.printerTypes(Arrays.asList(receiverTypeEntity));
                    }
                } else if (view.getId() == R.id.tv_all_printer) {
                    dataEntity.setStartLabelPage(CovertUtil.string2Int(ComponentUtil.getEdit(v, R.id.et_start)));
                    dataEntity.setEndLabelPage(CovertUtil.string2Int(ComponentUtil.getEdit(v, R.id.et_end)));
                    dataEntity.setPageNum(CovertUtil.string2Int(ComponentUtil.getEdit(v, R.id.et_receiver_num)));
                    List<SetTypeEntity> list = new ArrayList<>();
                    if (checkReceiver(context, dataEntity.getPageNum())) {
                        list.add(receiverTypeEntity);
                    }
                    if (checkLabel(context, dataEntity.getStartLabelPage(), dataEntity.getEndLabelPage(), dataEntity.getQty())) {
                        list.add(labelTypeEntity);
                    }
                    if (list.size() > 0) {
                        billContract.printerTypes(list);
                    }
                } else if (view.getId() == R.id.tv_cancle) {
                    dialog.dismiss();
                    billContract.cancelPrinter();
                }
            }
        });
    }
    /**
     * Works like the first overload, but calls BillRepairContract with an extra int flag. It also
     * offers a button that swaps this dialog for the list of label records in mList.
     */
    public static   void showBillPrinterBasicInfoRepair(final Context context, final DataEntity dataEntity,
                                                final SetTypeEntity labelTypeEntity,
                                                final SetTypeEntity receiverTypeEntity,
                                                final int totalQty,        final List<FtbqlistEntity> mList,final BillRepairContract billContract) {
        final View v = View.inflate(context, R.layout.layout_printer_basic_info_repair, null);
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title("打印信息")
                .customView(v, true).positiveFocus(false).show();
        dataEntity.setStartLabelPage(1);
        dataEntity.setEndLabelPage(totalQty);
        if (receiverTypeEntity != null) {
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
        ComponentUtil.addListener(v, new int[]{R.id.bt_label, R.id.bt_receiver, R.id.tv_all_printer, R.id.tv_cancle,R.id.bt_label_repair}, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.bt_label) {
                    dataEntity.setStartLabelPage(CovertUtil.string2Int(ComponentUtil.getEdit(v, R.id.et_start)));
                    dataEntity.setEndLabelPage(CovertUtil.string2Int(ComponentUtil.getEdit(v, R.id.et_end)));
                    if (checkLabel(context, dataEntity.getStartLabelPage(), dataEntity.getEndLabelPage(), dataEntity.getQty())) {
                        // A label-only print passes flag 1.
                        billContract.printerTypes(Arrays.asList(labelTypeEntity),1);
                    }
                } else if (view.getId() == R.id.bt_receiver) {
                    dataEntity.setPageNum(CovertUtil.string2Int(ComponentUtil.getEdit(v, R.id.et_receiver_num)));
                    if (checkReceiver(context, dataEntity.getPageNum())) {
                        // A receipt-only print passes flag 0.
                        billContract.printerTypes(Arrays.asList(receiverTypeEntity),0);
                    }
                } else if (view.getId() == R.id.tv_all_printer) {
                    dataEntity.setStartLabelPage(CovertUtil.string2Int(ComponentUtil.getEdit(v, R.id.et_start)));
                    dataEntity.setEndLabelPage(CovertUtil.string2Int(ComponentUtil.getEdit(v, R.id.et_end)));
                    dataEntity.setPageNum(CovertUtil.string2Int(ComponentUtil.getEdit(v, R.id.et_receiver_num)));
                    List<SetTypeEntity> list = new ArrayList<>();
                    if (checkReceiver(context, dataEntity.getPageNum())) {
                        list.add(receiverTypeEntity);
                    }
                    if (checkLabel(context, dataEntity.getStartLabelPage(), dataEntity.getEndLabelPage(), dataEntity.getQty())) {
                        list.add(labelTypeEntity);
                    }
                    if (list.size() > 0) {
                        // The flag is 1 only when the label passed its check and is in the list.
                        if(list.contains(labelTypeEntity)){
                            billContract.printerTypes(list,1);
                        }else{
                            billContract.printerTypes(list,0);
                        }

                    }
                } else if (view.getId() == R.id.bt_label_repair) {
                    // The list dialog opens before this one closes. This path does not call
                    // cancelPrinter.
                    showBillInfoRepair(context,   dataEntity,   labelTypeEntity,   receiverTypeEntity,   totalQty,        mList,   billContract);
                    dialog.dismiss();
                } else  if (view.getId() == R.id.tv_cancle) {
                    dialog.dismiss();
                    billContract.cancelPrinter();
                }
            }
        });
    }

    /**
     * Shows mList in a vertical RecyclerView. Tapping a row's tv_set view prints that single
     * record with the label type. The count change is made on the mList objects themselves, so the
     * caller sees it too.
     */
    public static    void showBillInfoRepair(final Context context, DataEntity dataEntity,
                                          final SetTypeEntity labelTypeEntity,
                                          final SetTypeEntity receiverTypeEntity,
                                          int totalQty,        final  List<FtbqlistEntity> mList, final BillRepairContract billContract) {

        View view=View.inflate(context, R.layout.layout_printer_repair, null);
        final MaterialDialog   dialog = new MaterialDialog.Builder(context)
                .title("标签列表")
                .customView(view, true).positiveFocus(false).show();
        final RecyclerView recyclerView=(RecyclerView) view.findViewById(R.id.rv);
        TextView cancel=(TextView) view.findViewById(R.id.tv_cancel);
        final  PrinterLableAdapter adapter=new PrinterLableAdapter();
        adapter.setData(mList);
        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new IBaseRecyclerViewAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int pos) {
                if(R.id.tv_set==view.getId()){
                    // Guards against a position beyond the list size; such a tap is ignored.
                    if(mList.size()>pos){
                        // The print call comes first, then the record's count goes up by one, for
                        // example from 2 to 3. The increment happens whatever the print does,
                        // because print returns nothing to check.
                        billContract.print(mList.get(pos),Arrays.asList(labelTypeEntity));
                        int prevCount=mList.get(pos).getBQPrintCount();
                        mList.get(pos).setBQPrintCount(prevCount+1);
                        // Redraws only the tapped row so it shows the new count.
                        adapter.notifyItemChanged(pos);
                    }


                }
            }
        });
        // This cancel only closes the dialog. Unlike tv_cancle in the other dialogs, it makes no
        // contract callback.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dialog!=null){
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * 批量打印
     */
    public static void showBillPrinterBatchInfo(final Context context, final SetTypeEntity labelTypeEntity, final SetTypeEntity receiverTypeEntity, final BillContract billcontract) {
        // The batch dialog has no range or count fields and runs no checks. The types are sent as
        // they are.
        final View v = View.inflate(context, R.layout.layout_printer_batch_info, null);
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title("批量打印")
                .customView(v, true).positiveFocus(false).show();
        ComponentUtil.setVisible(v, R.id.bt_label, labelTypeEntity != null);
        ComponentUtil.setVisible(v, R.id.bt_receiver, receiverTypeEntity != null);
        ComponentUtil.setVisible(v, R.id.bt_all, receiverTypeEntity != null && labelTypeEntity != null);
        ComponentUtil.addListener(v, new int[]{R.id.bt_label, R.id.bt_receiver, R.id.bt_all, R.id.tv_cancle}, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.bt_label) {
                    billcontract.printerTypes(Arrays.asList(labelTypeEntity));
                } else if (view.getId() == R.id.bt_receiver) {
                    billcontract.printerTypes(Arrays.asList(receiverTypeEntity));
                } else if (view.getId() == R.id.bt_all) {
                    // The list order is receiver first, then label, matching the print-all order
                    // in the other dialogs. This button is visible only when both types are
                    // non-null.
                    List<SetTypeEntity> list = new ArrayList<>();
                    list.add(receiverTypeEntity);
                    list.add(labelTypeEntity);
                    if (list.size() > 0) {
                        billcontract.printerTypes(list);
                    }
                }
                // Runs after every listened id, so any button closes the dialog. tv_cancle here
                // closes it without calling cancelPrinter.
                dialog.dismiss();
            }
        });
    }

    /**
     * Applies the same range defaults as the dialogs, 1 to qty, with no UI. The returned list puts
     * the label before the receiver, the reverse of the print-all dialogs, and leaves out null
     * types. If both types are null, the list is empty.
     */
    public static List<SetTypeEntity> showBillPrinterNoWindowBacicInfo(
            final Context context, final DataEntity dataEntity,
            final SetTypeEntity labelTypeEntity,
            final SetTypeEntity receiverTypeEntity) {

        Store store = new Store(context, StoreConstants.KEY_PRINTER);
        dataEntity.setStartLabelPage(1);
        dataEntity.setEndLabelPage(dataEntity.getQty());
        // Uses 1 when no receipt count has been stored under this key.
        int pageNum = store.getInt(StoreConstants.KEY_PRINTER_RECEIVER_NUM, 1);
        dataEntity.setPageNum(pageNum);

        List<SetTypeEntity> list = new ArrayList<>();
        if (labelTypeEntity != null) {
            list.add(labelTypeEntity);
        }
        if (receiverTypeEntity != null) {
            list.add(receiverTypeEntity);
        }
        return list;
    }


    /**
     * Checks run in order, and the first failure shows its message and returns false, so only one
     * message appears per call. For example, with start 1, end 12 and total 10, the first three
     * checks pass and the total check fails.
     */
    public static boolean checkLabel(Context context, int startLabel, int endLabel, int totalQty) {
        // Any start below 1 is rejected here.
        if (startLabel < 1) {
            UiUtils.showMsg(context, "起始标签不能小于1");
            return false;
        }
        // Only an end of exactly 0 is caught here. A negative end falls to the next check, because
        // start is at least 1 by this point. For example, start 1 and end -1 gives the "smaller
        // than start" message.
        if (endLabel == 0) {
            UiUtils.showMsg(context, "结束标签不能小于1");
            return false;
        }
        if (endLabel < startLabel) {
            UiUtils.showMsg(context, "结束标签不能小于起始标签");
            return false;
        }
        // An end equal to the total is allowed. For example, with total 10, an end of 10 passes
        // and 11 fails.
        if (endLabel > totalQty) {
            UiUtils.showMsg(context, "结束标签不能超过总件数");
            return false;
        }
        return true;
    }

    /**
     * Any count below 1, including 0 and negatives, is rejected with a message. All other counts
     * pass, with no upper limit.
     */
    public static boolean checkReceiver(Context context, int receiverNum) {
        if (receiverNum < 1) {
            UiUtils.showMsg(context, "收货凭证件数不能小于1");
            return false;
        }
        return true;
    }


}
