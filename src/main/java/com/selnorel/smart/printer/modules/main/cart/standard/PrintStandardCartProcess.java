/*
 * Runs one cart print job across the printers built from a setting list, and uses a counter so the
 * shared process status returns to exit only when every printer that had to connect has finished.
 * process(context, list) marks the status busy, seeds the counter with one and hands each wrapper
 * to the per-wrapper process. That method adds one for each model that must connect, then prints
 * asynchronously after a successful connection. Each callback path that ends a printer subtracts
 * one, and so does the dispatch loop itself.
 */
package com.selnorel.smart.printer.modules.main.cart.standard;

import android.content.Context;

import com.selnorel.smart.printer.entity.SetTypeEntity;
import com.selnorel.smart.printer.local.constant.PrinterFinal;
import com.selnorel.smart.printer.modules.main.cart.base.PrinterCartBaseProcess;
import com.selnorel.smart.printer.modules.main.cart.base.PrinterCartBaseWrapper;
import com.selnorel.smart.printer.modules.main.printer.contract.ModelPrinterContract;

import java.util.List;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 标准购物车打印流程
 */
public class PrintStandardCartProcess extends PrinterCartBaseProcess {

    Stack<PrinterCartBaseWrapper> messageStack = new Stack<>();

    /**
     * Starts at one for the dispatch loop, so a callback that arrives while wrappers are still
     * being handed out cannot reach zero early. Example with two connecting printers: 1, then 2,
     * then 3 during dispatch; the loop's own decrement leaves 2, and the two printers' ends take
     * it to 1 and then 0.
     */
    private final AtomicInteger pendingPrinters = new AtomicInteger(0);

    /**
     * Only the call that brings the count to exactly zero sets the status to exit, which is the
     * value the service checks before it accepts a new job.
     */
    private void onPrinterFinished() {
        if (pendingPrinters.decrementAndGet() == 0) {
            printerProcessStatus = PrinterFinal.PROCESS_EXIT;
        }
    }

    public void process(final Context context, List<SetTypeEntity> setTypeList) {
        printerProcessStatus = PrinterFinal.PROCESS_EXPRESSING;
        pendingPrinters.set(1);
        printerBaseWrappers = getPrinterWrappers(setTypeList);
        for (final PrinterCartBaseWrapper printerBaseWrapper : printerBaseWrappers) {
            process(context, printerBaseWrapper);
        }
        // With no connecting models in the list, this single decrement takes the count from 1 to
        // 0, and the process exits at once.
        onPrinterFinished();
    }

    /**
     * 只有 K1、K2、K3、K4、K7 需要连接后打印，其他型号不做处理
     *
     * @param context
     * @param printerBaseWrapper
     */
    public void process(final Context context, final PrinterCartBaseWrapper printerBaseWrapper) {
        String model = printerBaseWrapper.getModel();
        // A null model would throw here. Models in neither case group fall through without being
        // counted or connected.
        switch (model) {
            case "K1":
            case "K2":
            case "K3":
            case "K4":
            case "K7":
                // Counted before connect is called, so a callback from connect, even a synchronous
                // one, finds this printer already included.
                pendingPrinters.incrementAndGet();
                printerBaseWrapper.getPresenter().connect(printerBaseWrapper.getMacAddress(), new ModelPrinterContract.ConnectContract() {
                    @Override
                    public void connectCallBack(int status) {
                        if (1 == status) {
                            // Prints the cart data held by the base class, together with this
                            // wrapper's own printer type entries.
                            printerBaseWrapper.getPresenter().printer(context, cartDataEntity, printerBaseWrapper.getPrinterTypeEntities(), new ModelPrinterContract.PrinterContract() {
                                @Override
                                public void printerCallBack(int status) {
                                    // 0 only reports that sending started. Any later status
                                    // disconnects, whether or not the print succeeded, and this
                                    // printer then counts as finished.
                                    if (0 != status) {
                                        printerBaseWrapper.getPresenter().disConnect();
                                        onPrinterFinished();
                                    }
                                }
                            });
                        } else if (0 != status) {
                            // A failed connection still counts this printer as finished, so the
                            // service accepts new requests once all printers are done. 0 only
                            // reports that connecting started.
                            onPrinterFinished();
                        }
                    }
                });
                break;
            //===================不需要连接的型号=============================
            case "\u5546\u7c73":
            case "K0":
            case "K5":
            case "K6":
            case "K8":
            case "K9":
                // These models are neither counted nor connected, so they never keep the process
                // in the busy state.
                break;
        }

    }


    /**
     * stack push
     *
     * @param printerBaseWrapper
     */
    private void SPRTStackEnter(PrinterCartBaseWrapper printerBaseWrapper) {
        messageStack.push(printerBaseWrapper);
    }

    /**
     * stack pop
     *
     * @param context
     */
    private void SPRTStackOut(Context context) {
        if (printerProcessStatus != PrinterFinal.PROCESS_EXIT) {
            if (!messageStack.empty()) {
                SPRTconnect(context, messageStack.pop());
            } else {
                printerProcessStatus = PrinterFinal.PROCESS_EXIT;
            }
        }
    }

    private void SPRTconnect(final Context context, final PrinterCartBaseWrapper printerBaseWrapper) {
    }

}
