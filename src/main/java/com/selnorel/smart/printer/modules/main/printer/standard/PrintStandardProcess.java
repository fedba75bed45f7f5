/*
 * Dispatches one print job to each printer wrapper built from the settings list and tracks when
 * all of them have finished. process(Context, List) counts the wrappers into pendingPrinters and
 * hands each one to process(Context, PrinterBaseWrapper). For most models that starts an
 * asynchronous connect-then-print chain; K0 wrappers are instead pushed onto a shared stack. That
 * stack is drained one printer at a time through SPRTStackOut and SPRTconnect, and each finished
 * K0 print pops the next. Every finish path calls printerDone, and the count reaching zero turns
 * printerProcessStatus to PROCESS_EXIT.
 */
package com.selnorel.smart.printer.modules.main.printer.standard;

import android.content.Context;

import com.selnorel.smart.printer.entity.SetTypeEntity;
import com.selnorel.smart.printer.local.constant.PrinterFinal;
import com.selnorel.smart.printer.modules.main.printer.base.PrinterBaseProcess;
import com.selnorel.smart.printer.modules.main.printer.base.PrinterBaseWrapper;
import com.selnorel.smart.printer.modules.main.printer.contract.ModelPrinterContract;
import com.selnorel.smart.printer.modules.main.printer.presenter.ModelHYPresenter;
import com.selnorel.smart.printer.modules.main.printer.presenter.ModelIDATAPrsenter;
import com.selnorel.smart.printer.modules.main.printer.presenter.ModelSMPresenter;
import com.selnorel.smart.printer.modules.main.printer.presenter.ModelSPRTPrsenter;
import com.selnorel.smart.printer.modules.main.printer.presenter.ModelXYPresenter;

import java.util.List;
import java.util.Stack;

/**
 * Runs one print job across every configured printer. printerProcessStatus 1 marks a job as
 * starting, and the service refuses new jobs while it is 1. It is set to 2 once every printer of
 * the job finishes or fails.
 */
public class PrintStandardProcess extends PrinterBaseProcess {
    /**
     * Static, so one stack is shared by every PrintStandardProcess instance. It is last-in
     * first-out: K0 wrappers dispatched as A, B, C print as C, B, A.
     */
    static Stack<PrinterBaseWrapper> messageStack = new Stack<>();
    /**
     * Non-null while a K0 printer is connecting or printing. process(Context, List) reads it so it
     * does not start a second drain of the stack, and SPRTconnect clears it before moving on, so
     * the next pop can set it again.
     */
    ModelSPRTPrsenter modelSPRTPrsenter;
    /**
     * Printers of the current job that have not finished yet.
     */
    private int pendingPrinters;

    /**
     * Resets the count for a new job and dispatches every wrapper. Non-K0 printers are started
     * without waiting for one another; K0 printers are only queued during the loop and drained
     * afterwards.
     */
    public void process(Context context, List<SetTypeEntity> list) {
        // Set before any dispatch so the service's busy check rejects new jobs at once; finishing
        // callbacks move it to PROCESS_EXIT later.
        printerProcessStatus = PrinterFinal.PROCESS_EXPRESSING;
        printerBaseWrappers = getPrinterWrappers(list);
        // Counts every wrapper, including K0 and unknown models. For wrappers K0, K1 and an
        // unknown model the count starts at 3; the unknown one calls printerDone during dispatch,
        // leaving 2, and the job ends once the K0 and K1 chains have each finished.
        pendingPrinters = printerBaseWrappers.size();
        for (PrinterBaseWrapper printerBaseWrapper : printerBaseWrappers)
            process(context, printerBaseWrapper);
        // The drain starts only when no K0 print is in flight; otherwise the running chain pops
        // the newly queued wrappers when it finishes. With an empty list the loop does nothing,
        // pendingPrinters is 0, and this call sets PROCESS_EXIT straight away, because printerDone
        // is never called.
        if (modelSPRTPrsenter == null)
            SPRTStackOut(context);
    }

    /**
     * Each model connects, prints dataEntity and disconnects after a successful print. A model
     * with no case here is counted as finished. dataEntity is read when the callback
     * runs, so it holds whatever the latest init set.
     */
    public void process(final Context context, final PrinterBaseWrapper printerBaseWrapper) {
        // A String switch compares with equals, so model names must match exactly; a null model
        // throws NullPointerException.
        switch (printerBaseWrapper.getModel()) {
            case "K0":
                // K0 printers are queued and printed one after another
                // Only queued here. process(Context, List) starts the queue after all wrappers are
                // dispatched.
                SPRTStackEnter(printerBaseWrapper);
                break;
            case "K1":
            case "K2":
            case "K3":
            case "K4":
            case "K7":
                // These models connect through the wrapper's presenter with the MAC address only.
                printerBaseWrapper.getPresenter().connect(printerBaseWrapper.getMacAddress(), new ModelPrinterContract.ConnectContract() {
                    @Override
                    public void connectCallBack(int connectStatus) {
                        // 0 only reports the attempt. Any status other than 1 counts as a failed
                        // connect: nothing is printed and the printer counts as finished.
                        if (1 == connectStatus)
                            printerBaseWrapper.getPresenter().printer(context, dataEntity, printerBaseWrapper.getPrinterTypeEntities(), new ModelPrinterContract.PrinterContract() {
                                @Override
                                public void printerCallBack(int printStatus) {
                                    // Disconnect only after a successful print. The printer is
                                    // counted as finished on 1 or -1, not on the starting 0.
                                    if (1 == printStatus)
                                        printerBaseWrapper.getPresenter().disConnect();
                                    if (0 != printStatus)
                                        printerDone();
                                }
                            });
                        else if (0 != connectStatus)
                            printerDone();
                    }
                });
                break;
            case "K5":
                // Same chain as K1–K4 and K7, except that connect also takes the Context.
                printerBaseWrapper.getPresenter().connect(context, printerBaseWrapper.getMacAddress(), new ModelPrinterContract.ConnectContract() {
                    @Override
                    public void connectCallBack(int connectStatus) {
                        if (1 == connectStatus)
                            printerBaseWrapper.getPresenter().printer(context, dataEntity, printerBaseWrapper.getPrinterTypeEntities(), new ModelPrinterContract.PrinterContract() {
                                @Override
                                public void printerCallBack(int printStatus) {
                                    if (1 == printStatus)
                                        printerBaseWrapper.getPresenter().disConnect();
                                    if (0 != printStatus)
                                        printerDone();
                                }
                            });
                        else if (0 != connectStatus)
                            printerDone();
                    }
                });
                break;
            case "K6":
                // The cast ties K6 to ModelXYPresenter, whose printer call also takes the MAC
                // address and device name; a presenter of another type throws ClassCastException
                // here.
                final ModelXYPresenter xyPresenter_K6 = (ModelXYPresenter) printerBaseWrapper.getPresenter();
                xyPresenter_K6.connect(context, printerBaseWrapper.getMacAddress(), new ModelPrinterContract.ConnectContract() {
                    @Override
                    public void connectCallBack(int connectStatus) {
                        if (1 == connectStatus) {
                            xyPresenter_K6.printer(context, dataEntity, printerBaseWrapper.getMacAddress(), printerBaseWrapper.getDeviceName(), printerBaseWrapper.getPrinterTypeEntities(), new ModelPrinterContract.PrinterContract() {
                                @Override
                                public void printerCallBack(int printStatus) {
                                    // After a successful print K6 disconnects by MAC address and
                                    // then releases the presenter with destroy(context).
                                    if (1 == printStatus) {
                                        xyPresenter_K6.disConnect(printerBaseWrapper.getMacAddress());
                                        xyPresenter_K6.destroy(context);
                                    }
                                    if (0 != printStatus)
                                        printerDone();
                                }
                            });
                        } else if (0 != connectStatus) {
                            printerDone();
                        }
                    }
                });
                break;
            case "K8":
                // Cast to ModelHYPresenter for its Context-taking connect; the disconnect still
                // goes through the wrapper's presenter, which is the same object.
                final ModelHYPresenter modelHYPresenter = (ModelHYPresenter) printerBaseWrapper.getPresenter();
                modelHYPresenter.connect(context, printerBaseWrapper.getMacAddress(), new ModelPrinterContract.ConnectContract() {
                    @Override
                    public void connectCallBack(int connectStatus) {
                        if (1 == connectStatus) {
                            modelHYPresenter.printer(context, dataEntity, printerBaseWrapper.getPrinterTypeEntities(), new ModelPrinterContract.PrinterContract() {
                                @Override
                                public void printerCallBack(int printStatus) {
                                    if (1 == printStatus)
                                        printerBaseWrapper.getPresenter().disConnect();
                                    if (0 != printStatus)
                                        printerDone();
                                }
                            });
                        } else if (0 != connectStatus) {
                            printerDone();
                        }
                    }
                });
                break;
            case "K9":
                // K9 connects by MAC address only, like K1–K4 and K7, through the cast
                // ModelIDATAPrsenter.
                final ModelIDATAPrsenter idataPrinter = (ModelIDATAPrsenter) printerBaseWrapper.getPresenter();
                idataPrinter.connect(printerBaseWrapper.getMacAddress(), new ModelPrinterContract.ConnectContract() {
                    @Override
                    public void connectCallBack(int connectStatus) {
                        if (1 == connectStatus)
                            idataPrinter.printer(context, dataEntity, printerBaseWrapper.getPrinterTypeEntities(), new ModelPrinterContract.PrinterContract() {
                                @Override
                                public void printerCallBack(int printStatus) {
                                    if (1 == printStatus)
                                        idataPrinter.disConnect();
                                    if (0 != printStatus)
                                        printerDone();
                                }
                            });
                        else if (0 != connectStatus)
                            printerDone();
                    }
                });
                break;
            case "商米":
                // This model uses the ModelSMPresenter singleton rather than the wrapper's
                // presenter and passes no MAC address, so every wrapper with this model goes to
                // the same instance.
                ModelSMPresenter.getInstance().connect(context, new ModelPrinterContract.ConnectContract() {
                    @Override
                    public void connectCallBack(int connectStatus) {
                        if (1 == connectStatus) {
                            ModelSMPresenter.getInstance().printer(context, dataEntity, printerBaseWrapper.getPrinterTypeEntities(), new ModelPrinterContract.PrinterContract() {
                                @Override
                                public void printerCallBack(int printStatus) {
                                    if (1 == printStatus) {
                                        ModelSMPresenter.getInstance().disConnect(context);
                                    }
                                    if (0 != printStatus)
                                        printerDone();
                                }
                            });

                        } else if (0 != connectStatus) {
                            printerDone();
                        }
                    }
                });
                break;
            default:
                // Unknown models print nothing but still count as finished, so they cannot hold
                // the job at PROCESS_EXPRESSING.
                printerDone();
                break;
        }
    }

    private void SPRTStackEnter(PrinterBaseWrapper printerWrapper) {
        messageStack.push(printerWrapper);
    }

    /**
     * Counts one printer of the current job as finished. The job is done once none is left.
     */
    private void printerDone() {
        // Pre-decrement, then compare: with 2 pending, the calls give 1 and then 0, and the second
        // one sets PROCESS_EXIT. Using <= keeps the exit state if the count goes below zero.
        if (--pendingPrinters <= 0)
            printerProcessStatus = PrinterFinal.PROCESS_EXIT;
    }

    /**
     * Pops the next queued K0 printer, if there is one. It sets status 2 only when no printer of
     * the job is left.
     */
    private void SPRTStackOut(Context context) {
        // This check also ends a job that never calls printerDone, such as one with an empty list.
        // Queued wrappers of this job are part of pendingPrinters, so the count reaches 0 only
        // after the last of them finishes.
        if (pendingPrinters <= 0)
            printerProcessStatus = PrinterFinal.PROCESS_EXIT;
        if (!messageStack.empty()) {
            // Pops only one wrapper. The rest wait until its print or connect callback calls back
            // into this method.
            SPRTconnect(context, messageStack.pop());
        }
    }


    /**
     * Connect status 1 prints. Status 0 only reports the attempt. Any other value
     * disconnects and moves on. A finished print advances the queue whether it succeeded or not.
     */
    private void SPRTconnect(final Context context, final PrinterBaseWrapper printerBaseWrapper) {
        // Assigned before connecting so that process(Context, List) sees a K0 print in flight.
        modelSPRTPrsenter = (ModelSPRTPrsenter) printerBaseWrapper.getPresenter();
        modelSPRTPrsenter.connect(printerBaseWrapper.getMacAddress(), new ModelPrinterContract.ConnectContract() {
            @Override
            public void connectCallBack(int connectStatus) {
                if (1 == connectStatus)
                    modelSPRTPrsenter.printer(context, dataEntity, printerBaseWrapper.getPrinterTypeEntities(), new ModelPrinterContract.PrinterContract() {
                        @Override
                        public void printerCallBack(int printStatus) {
                            // 0 only reports that the print started.
                            if (0 == printStatus)
                                return;
                            if (1 == printStatus) {
                                modelSPRTPrsenter.disConnect();
                            }
                            // Cleared before SPRTStackOut, which may pop the next wrapper and
                            // assign its presenter here.
                            modelSPRTPrsenter = null;
                            // printerDone runs before SPRTStackOut so the count it checks already
                            // excludes this printer: with one K0 printer left, pending goes from 1
                            // to 0 and the job exits.
                            printerDone();
                            SPRTStackOut(context);
                        }
                    });
                else if (0 != connectStatus) {
                    // connection failed: move on to the next queued printer
                    modelSPRTPrsenter.disConnect();
                    // Same order as after a print: clear the presenter, count the printer, then
                    // continue with the stack.
                    modelSPRTPrsenter = null;
                    printerDone();
                    SPRTStackOut(context);
                }
            }
        });
    }

}
