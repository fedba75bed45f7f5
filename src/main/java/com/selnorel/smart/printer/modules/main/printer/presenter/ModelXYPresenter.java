/*
 * Adapts ModelXYPrinter, whose connect and print calls report through callbacks instead of
 * returning, to the presenter interface. Connection is delegated with the caller's own contract
 * after an initial 0. Print jobs take the address and device name from the printer types and send
 * one job per type. Each type's result is tracked in its printerStatus field, and the caller gets
 * 1 only once every type has answered. The single-type form skips this bookkeeping and forwards
 * the model's callback as 1.
 */
package com.selnorel.smart.printer.modules.main.printer.presenter;

import android.content.Context;

import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.entity.PrinterTypeEntity;
import com.selnorel.smart.printer.local.constant.PrinterType;
import com.selnorel.smart.printer.modules.main.printer.contract.ModelPrinterContract;
import com.selnorel.smart.printer.modules.main.printer.model.ModelXYPrinter;

import java.util.List;

public class ModelXYPresenter extends ModelBasePresenter {

    ModelXYPrinter modelXYPrinter = new ModelXYPrinter();

    @Override
    public void connect(Context context, String address, ModelPrinterContract.ConnectContract connectContract) {
        // The model receives the same contract and reports the connect result itself; this
        // presenter adds only the initial 0.
        connectContract.connectCallBack(0);
        modelXYPrinter.connect(context, address, connectContract);
    }

    public void disConnect(String address) {
        modelXYPrinter.disConnect(address);
    }

    /**
     * Delegates teardown to the model's destory method with the given context.
     */
    public void destroy(Context context) {
        modelXYPrinter.destory(context);
    }

    /**
     * The classic screen and batch printing call the forms without address and device name: both
     * come from the types, which all belong to this one printer.
     */
    @Override
    public void printer(Context context, DataEntity dataEntity, List<PrinterTypeEntity> printerTypeEntities, ModelPrinterContract.PrinterContract printerContract) {
        // An empty list sends nothing and reports only 0, never 1.
        if (printerTypeEntities.isEmpty()) {
            printerContract.printerCallBack(0);
            return;
        }
        // The first type's address and device name are used for every type, passed into the
        // ipAdress and port parameters.
        printer(context, dataEntity, printerTypeEntities.get(0).getAddress(), printerTypeEntities.get(0).getDeviceName(), printerTypeEntities, printerContract);
    }

    @Override
    public void printer(Context context, DataEntity dataEntity, PrinterTypeEntity printerTypeEntity, ModelPrinterContract.PrinterContract printerContract) {
        // Address and device name come from the type itself.
        printer(context, dataEntity, printerTypeEntity.getAddress(), printerTypeEntity.getDeviceName(), printerTypeEntity, printerContract);
    }

    // true once every printer type has reported a non-zero status
    boolean printerStatus(List<PrinterTypeEntity> printerTypeEntities) {

        // A type still at 0 has not called back yet. A -1 counts as answered, so a failed type
        // does not hold back the final 1.
        for(PrinterTypeEntity printerTypeEntity : printerTypeEntities) {
            if(printerTypeEntity.getPrinterStatus() == 0) {
                return false;
            }
        }
        return true;
    }

    public void printer(Context context , DataEntity dataEntity, String ipAdress, String port, List<PrinterTypeEntity> printerTypeEntities, ModelPrinterContract.PrinterContract printerContract) {
        printerContract.printerCallBack(0);

        // Every status is reset before any send, so an early callback sees no previous status.
        for (PrinterTypeEntity printerTypeEntity : printerTypeEntities) {
            printerTypeEntity.setPrinterStatus(0);
        }

        for (PrinterTypeEntity printerTypeEntity : printerTypeEntities) {

            // Label types go to printerLabel and the rest to printer, each with the same ipAdress
            // and port strings.
            if (PrinterType.PRINTER_TYPE_LABEL.v.equals(printerTypeEntity.getTypeName())) {
                modelXYPrinter.printerLabel(context, dataEntity, ipAdress, port, printerTypeEntity.getTemplateEntity(), new ModelPrinterContract.PrinterContract() {
                    @Override
                    public void printerCallBack(int printerStatus) {
                        // Each callback records its own type's status and then rechecks all types.
                        // With two types, the first callback leaves the other at 0 and nothing is
                        // reported; the second makes both non-zero, and the caller hears 1.
                        printerTypeEntity.setPrinterStatus(printerStatus);
                        if (printerStatus(printerTypeEntities)) {
                            printerContract.printerCallBack(1);
                        }
                    }
                });
            } else {
                modelXYPrinter.printer(context, dataEntity, ipAdress, port, printerTypeEntity.getTemplateEntity(), new ModelPrinterContract.PrinterContract() {
                    @Override
                    public void printerCallBack(int printerStatus) {
                        printerTypeEntity.setPrinterStatus(printerStatus);

                        if (printerStatus(printerTypeEntities)) {
                            printerContract.printerCallBack(1);
                        }
                    }
                });
            }
        }
    }

    public void printer(Context context, DataEntity dataEntity, String ipAdress, String port, PrinterTypeEntity printerTypeEntity, ModelPrinterContract.PrinterContract printerContract) {
        printerContract.printerCallBack(0);
        // This form's callbacks below never read the stored status; the reset only clears any
        // value left from an earlier job.
        printerTypeEntity.setPrinterStatus(0);

        if (PrinterType.PRINTER_TYPE_LABEL.v.equals(printerTypeEntity.getTypeName())) {
            modelXYPrinter.printerLabel(context, dataEntity, ipAdress, port, printerTypeEntity.getTemplateEntity(), new ModelPrinterContract.PrinterContract() {
                @Override
                public void printerCallBack(int printerStatus) {
                    // Whatever status value the model passes is not used; each callback is
                    // forwarded as 1.
                    printerContract.printerCallBack(1);
                }
            });
        } else {
            modelXYPrinter.printer(context, dataEntity, ipAdress, port, printerTypeEntity.getTemplateEntity(), new ModelPrinterContract.PrinterContract() {
                @Override
                public void printerCallBack(int printerStatus) {
                    printerContract.printerCallBack(1);
                }
            });
        }
    }
}
