/*
 * Shows the print screen for one shipment record passed in the launching intent, and lets the user
 * print labels, receipts or both on Bluetooth printers. setUpData reads the record and the stored
 * print settings, seeds the label page range and receipt copy count, then gets the shared process
 * from PrinterClassicManager. It calls init and then initClassicProcess on that process before
 * taking its printer wrappers. initComponent maps those wrappers onto the label and receipt
 * panels, and initConnect starts a connection for each one. The print buttons copy the edited
 * numbers back into the record, validate them, and hand the work to the process.
 */
package com.selnorel.smart.printer.modules.main.printer.classic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selnorel.smart.printer.R;
import com.selnorel.smart.printer.base.BaseActivity;
import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.entity.PrinterTypeEntity;
import com.selnorel.smart.printer.entity.SetTypeEntity;
import com.selnorel.smart.printer.entity.SpecailEntity;
import com.selnorel.smart.printer.local.Store;
import com.selnorel.smart.printer.local.constant.PrinterType;
import com.selnorel.smart.printer.local.constant.StoreConstants;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.printer.modules.main.printer.base.BillPrinter;
import com.selnorel.smart.printer.modules.main.printer.base.PrinterBaseWrapper;
import com.selnorel.smart.printer.modules.main.printer.contract.ModelPrinterContract;
import com.selnorel.smart.printer.util.ComponentUtil;
import com.selnorel.smart.printer.util.CovertUtil;
import com.selnorel.smart.printer.util.UiUtils;

import java.util.List;

public class PrinterClassicActivity extends BaseActivity {

    /**
     * Set by initComponent; stays null when no configured printer handles labels, and the print
     * guards check for that.
     */
    PrinterBaseWrapper labelBaseWrapper;
    PrinterTypeEntity labelTypeEntity;

    /**
     * Points to the same wrapper as labelBaseWrapper when one printer handles both types.
     */
    PrinterBaseWrapper receiverBaseWrapper;
    PrinterTypeEntity receiverTypeEntity;

    DataEntity dataEntity;
    PrintClassicProcess printProcess;
    List<PrinterBaseWrapper> printerBaseWrappers;
    TextView tv_empty;
    TextView tv_no_type, tv_bill;
    View v_label, v_receiver;
    Button bt_print_label, bt_print_receiver, bt_print_all;

    @Override
    public int getLayout() {
        return R.layout.activity_printer_classic;
    }

    @Override
    protected void setUpView() {
        tv_no_type = findViewById(R.id.tv_no_type);
        tv_bill = findViewById(R.id.tv_bill);
        v_label = findViewById(R.id.v_label);
        v_receiver = findViewById(R.id.v_receiver);
        tv_empty = findViewById(R.id.tv_empty);
        bt_print_label = findViewById(R.id.bt_print_label);
        bt_print_receiver = findViewById(R.id.bt_print_receiver);
        bt_print_all = findViewById(R.id.bt_print_all);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The record is expected under this extra key; the lines below read it without a null
        // check.
        dataEntity = (DataEntity) getIntent().getSerializableExtra("param_arg0");
        Store printerStore = new Store(getApplicationContext(), StoreConstants.KEY_PRINTER);
        SpecailEntity specailEntity = (SpecailEntity) printerStore.get(StoreConstants.KEY_PRINTER_SPECIAL, SpecailEntity.class);
        PrinterManager.getInstance().initSpecialEntity(specailEntity);
        if (null != specailEntity) {
            // When the stored number type is the waybill-number label, the bill field shows the
            // FTID, otherwise the GNo. If the special entity exists but its type is empty, the
            // bill field is not set at all.
            if (!TextUtils.isEmpty(specailEntity.getPrinterNoType())) {
                tv_no_type.setText(specailEntity.getPrinterNoType());
                tv_bill.setText("运单号".equals(specailEntity.getPrinterNoType()) ? dataEntity.getFTID() : dataEntity.getGNo());
            }
        } else {
            tv_bill.setText(dataEntity.getFTID());
        }
        List<SetTypeEntity> setTypeEntitys = PrinterManager.getInstance().getLabelAndReceiverSetTypeEntitys(context);
        // With no label or receipt settings the screen only shows the empty notice. printProcess
        // then stays unset, so no panel, connection or print setup happens.
        if (setTypeEntitys.size() == 0) {
            tv_empty.setVisibility(View.VISIBLE);
            return;
        }
        // The default label range covers every piece, from 1 to qty.
        dataEntity.setStartLabelPage(1);
        dataEntity.setEndLabelPage(dataEntity.getQty());
        for (SetTypeEntity item : setTypeEntitys) {
            if (PrinterType.PRINTER_TYPE_RECEIPT.v.equals(item.getTypeName())) {
                // A copy count of zero or less falls back to one receipt.
                dataEntity.setPageNum(item.getPrintNum() > 0 ? item.getPrintNum() : 1);
            }
            if (PrinterType.PRINTER_TYPE_LABEL.v.equals(item.getTypeName())) {
                // The label print count only narrows the range when it lies strictly between 1 and
                // qty. For example, with qty 10: a count of 3 gives pages 1 to 3, while a count of
                // 1 or 12 leaves pages 1 to 10.
                if (item.getPrintNum() > 1 && item.getPrintNum() < dataEntity.getEndLabelPage()) {
                    dataEntity.setEndLabelPage(item.getPrintNum());
                }
            }
        }
        printProcess = PrinterClassicManager.getInstance().getPrinterProcess();
        // init must run before initClassicProcess, and the wrappers are only read after both
        // calls.
        printProcess.init(context, dataEntity, setTypeEntitys);
        printProcess.initClassicProcess(setTypeEntitys);
        printerBaseWrappers = printProcess.getPrinterBaseWrappers();
        initComponent();
        initConnect();
    }

    void initComponent() {
        // One wrapper means a single printer. Its type list decides whether the label panel, the
        // receipt panel, or both show.
        if (printerBaseWrappers.size() == 1) {
            List<PrinterTypeEntity> entityList = printerBaseWrappers.get(0).getPrinterTypeEntities();
            if (entityList.size() == 1) {
                if (PrinterType.PRINTER_TYPE_LABEL.v.equals(entityList.get(0).getTypeName())) {
                    labelBaseWrapper = printerBaseWrappers.get(0);
                    labelTypeEntity = entityList.get(0);
                    // Panels are tagged with the printer address so that initConnect can find them
                    // with findViewWithTag using the wrapper's MAC address.
                    v_label.setTag(entityList.get(0).getAddress());
                    v_label.setVisibility(View.VISIBLE);
                    bt_print_label.setVisibility(View.VISIBLE);
                    UiUtils.findTextById(v_label, R.id.tv_device).setText(labelBaseWrapper.getDeviceName());
                } else if (PrinterType.PRINTER_TYPE_RECEIPT.v.equals(entityList.get(0).getTypeName())) {
                    receiverBaseWrapper = printerBaseWrappers.get(0);
                    receiverTypeEntity = entityList.get(0);
                    v_receiver.setTag(entityList.get(0).getAddress());
                    v_receiver.setVisibility(View.VISIBLE);
                    bt_print_receiver.setVisibility(View.VISIBLE);
                    UiUtils.findTextById(v_receiver, R.id.tv_device).setText(receiverBaseWrapper.getDeviceName());
                }
            } else if (entityList.size() == 2) {
                labelBaseWrapper = receiverBaseWrapper = printerBaseWrappers.get(0);
                receiverTypeEntity = entityList.get(0);
                labelTypeEntity = entityList.get(1);
                // The tag comes from entity 0, but it is the same printer, so this one panel is
                // what initConnect finds.
                v_label.setTag(entityList.get(0).getAddress());
                v_label.setVisibility(View.VISIBLE);
                bt_print_label.setVisibility(View.VISIBLE);
                v_receiver.setVisibility(View.VISIBLE);
                v_receiver.findViewById(R.id.rl_title).setVisibility(View.GONE);
                v_receiver.findViewById(R.id.rl_device_connect).setVisibility(View.GONE);
                bt_print_receiver.setVisibility(View.VISIBLE);
                bt_print_all.setVisibility(View.VISIBLE);
                UiUtils.findTextById(v_label, R.id.tv_device).setText(labelBaseWrapper.getDeviceName());
                UiUtils.findTextById(v_label, R.id.tv_title).setText("标签/收货凭证打印");
            }

        } else {
            // Two or more wrappers: the first is used for receipts and the second for labels. Each
            // wrapper contributes only its first type entity.
            receiverBaseWrapper = printerBaseWrappers.get(0);
            labelBaseWrapper = printerBaseWrappers.get(1);
            receiverTypeEntity = receiverBaseWrapper.getPrinterTypeEntities().get(0);
            labelTypeEntity = labelBaseWrapper.getPrinterTypeEntities().get(0);
            v_label.setTag(labelTypeEntity.getAddress());
            v_label.setVisibility(View.VISIBLE);
            bt_print_label.setVisibility(View.VISIBLE);
            v_receiver.setVisibility(View.VISIBLE);
            v_receiver.setTag(receiverTypeEntity.getAddress());
            bt_print_receiver.setVisibility(View.VISIBLE);
            bt_print_all.setVisibility(View.VISIBLE);
            UiUtils.findTextById(v_label, R.id.tv_device).setText(labelBaseWrapper.getDeviceName());
            UiUtils.findTextById(v_receiver, R.id.tv_device).setText(receiverBaseWrapper.getDeviceName());

        }
        // The edit fields start with the values computed in setUpData. updateDataEntity reads them
        // back before each print.
        UiUtils.findTextById(v_label, R.id.et_start).setText(String.valueOf(dataEntity.getStartLabelPage()));
        UiUtils.findTextById(v_label, R.id.et_end).setText(String.valueOf(dataEntity.getEndLabelPage()));
        UiUtils.findTextById(v_receiver, R.id.et_receiver_num).setText(String.valueOf(dataEntity.getPageNum()));
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code 200 tells the caller that the user left without printing. The
                // manager listener, when one is set, is also told to cancel.
                setResult(200);
                finish();
                if (null != PrinterManager.getInstance().managerListener) {
                    PrinterManager.getInstance().managerListener.cancelPrinter();
                }
            }
        });
    }

    /**
     * 蓝牙初始化
     */
    void initConnect() {
        for (PrinterBaseWrapper item : printerBaseWrappers) {
            View v = getWindow().getDecorView().findViewWithTag(item.getMacAddress());
            // Status 1 means already connected, so the panel is marked connected without
            // reconnecting. Any other status starts a connection, and its callback updates the
            // panel text.
            if (item.getPresenter().getConnectStatus() != 1) {
                printProcess.connect(context, item, new ModelPrinterContract.ConnectUIContract() {
                    @Override
                    public void connectCallBack(String devMacAddress, int status) {
                        setConnectResult(v, status);
                    }
                });
            } else {
                setConnectResult(v, 1);
            }
            // Tapping the panel's connect text retries the connection with the same callback.
            getWindow().getDecorView().findViewWithTag(item.getMacAddress())
                    .findViewById(R.id.tv_connect)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            printProcess.connect(context, item, new ModelPrinterContract.ConnectUIContract() {
                                @Override
                                public void connectCallBack(String devMacAddress, int status) {
                                    setConnectResult(v, status);
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Maps connect status codes to panel text: -1 failed, 0 connecting, 1 connected. Any other
     * code leaves the text unchanged.
     */
    void setConnectResult(View v, int status) {
        switch (status) {
            case -1:
                UiUtils.findTextById(v, R.id.tv_connect_status).setText("连接失败");
                break;
            case 0:
                UiUtils.findTextById(v, R.id.tv_connect_status).setText("正在连接...");
                break;
            case 1:
                UiUtils.findTextById(v, R.id.tv_connect_status).setText("连接成功");
                break;
        }
    }

    /**
     * Copies the user's edited start page, end page and receipt count into the shared record, so
     * validation and printing use the values on screen.
     */
    void updateDataEntity() {
        dataEntity.setStartLabelPage(CovertUtil.string2Int(ComponentUtil.getEdit(v_label, R.id.et_start)));
        dataEntity.setEndLabelPage(CovertUtil.string2Int(ComponentUtil.getEdit(v_label, R.id.et_end)));
        dataEntity.setPageNum(CovertUtil.string2Int(ComponentUtil.getEdit(v_receiver, R.id.et_receiver_num)));
    }

    public void printLabel(View v) {
        // The connection check only applies when a label printer exists. A missing wrapper skips
        // it and still reaches validation.
        if (null != labelBaseWrapper && labelBaseWrapper.getPresenter().getConnectStatus() != 1) {
            UiUtils.showMsg(context, "请连接蓝牙打印机");
            return;
        }
        updateDataEntity();
        // checkLabel validates the start and end pages against qty before anything is sent to the
        // printer.
        if (BillPrinter.checkLabel(context, dataEntity.getStartLabelPage(), dataEntity.getEndLabelPage(), dataEntity.getQty())) {
            printProcess.process(context, labelBaseWrapper, labelTypeEntity, new ModelPrinterContract.PrinterUIContract() {
                @Override
                public void printerCallBack(String devMacAddress, int status) {

                }

            });
        }
    }

    public void printReceiver(View v) {
        if (null != receiverBaseWrapper && receiverBaseWrapper.getPresenter().getConnectStatus() != 1) {
            UiUtils.showMsg(context, "请连接蓝牙打印机");
            return;
        }
        updateDataEntity();
        // Unlike printLabel, a missing receipt printer or type stops here after the fields are
        // copied.
        if (null == receiverBaseWrapper || null == receiverTypeEntity) {
            return;
        }
        if (BillPrinter.checkReceiver(context, dataEntity.getPageNum())) {
            printProcess.process(context, receiverBaseWrapper, receiverTypeEntity, new ModelPrinterContract.PrinterUIContract() {
                @Override
                public void printerCallBack(String devMacAddress, int status) {

                }

            });
        }
    }

    public void printAll(View v) {
        // Both configured printers must be connected before anything is printed.
        if (null != labelBaseWrapper && labelBaseWrapper.getPresenter().getConnectStatus() != 1) {
            UiUtils.showMsg(context, "请连接蓝牙打印机");
            return;
        }
        if (null != receiverBaseWrapper && receiverBaseWrapper.getPresenter().getConnectStatus() != 1) {
            UiUtils.showMsg(context, "请连接蓝牙打印机");
            return;
        }
        updateDataEntity();
        // Both the label range and the receipt count must pass validation, so one bad value blocks
        // the whole batch.
        if (BillPrinter.checkLabel(context, dataEntity.getStartLabelPage(), dataEntity.getEndLabelPage(), dataEntity.getQty())
                && BillPrinter.checkReceiver(context, dataEntity.getPageNum())) {
            for (final PrinterBaseWrapper item : printerBaseWrappers) {
                // Each wrapper is passed to process without a type entity, unlike the single-type
                // buttons.
                printProcess.process(context, item, new ModelPrinterContract.PrinterUIContract() {
                    @Override
                    public void printerCallBack(String devMacAddress, int status) {

                    }

                });
            }
        }
    }

}
