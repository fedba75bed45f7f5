/*
 * Groups callback contracts for bill screens as nested interfaces, each with one to three methods.
 * A class implementing BillInterface itself only has to supply billNoFormat, because nested
 * interfaces are not members it must implement.
 */
package com.renvanix.warehous.modules.program.local;

public interface BillInterface {

    public interface BillAuxiliaryInterface {
        void setAuxiliaryEst(String estNo);

        void setAuxiliaryPayment(String payMethod);

        void setAuxiliaryComponent(String id, String name);
    }

    public interface BillUiCallBackInterface {
        void setCallBackEst(String storeNo);

        void setScanBillNo();
    }

    public interface BillPayUiInterface {
        void setOnlinePay(String sendMethod, double needMoney);
    }

    public interface BillPrinterInterface {
        void setBillQty(int Qty);
    }

    public interface DeliveByPriceBackInterface {
        void setDeliveByPrice();
    }


    void billNoFormat();
}
