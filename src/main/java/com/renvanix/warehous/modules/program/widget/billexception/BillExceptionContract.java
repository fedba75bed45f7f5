/*
 * Pairs a view that receives a bill check's boolean result or failure message with a presenter
 * that starts the check for an ftid.
 */
package com.renvanix.warehous.modules.program.widget.billexception;

import com.renvanix.warehous.modules.base.BaseContract;

public interface BillExceptionContract {
    interface View extends BaseContract.View {

        void validateBillResult(boolean isExist);

        void validateBillFail(String msg);

    }

    interface Presenter extends BaseContract.Presenter<View> {

        void validateBill(String ftid);

    }

}
