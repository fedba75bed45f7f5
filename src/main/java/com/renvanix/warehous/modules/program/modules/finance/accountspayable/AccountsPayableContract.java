/*
 * Pairs the payable screen's presenter and view. The presenter has one load method for each list
 * kind, and both take the same date range and site filter. The view receives either the parsed
 * rows for that kind or an error message.
 */
package com.renvanix.warehous.modules.program.modules.finance.accountspayable;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.AccountsPayableBillEntity;
import com.renvanix.warehous.modules.program.entity.AccountsPayableCarEntity;

import java.util.List;

public interface AccountsPayableContract {
    interface Presenter extends BaseContract.Presenter<View> {
        void loadBill(String startDate, String endDate, String site);
        void loadCar(String startDate, String endDate, String site);
    }

    interface View extends BaseContract.View {
        void loadBillSuccess(List<AccountsPayableBillEntity> list);
        void loadCarSuccess(List<AccountsPayableCarEntity> list);
        /**
         * Gets the server's error text or an exception's message, either of which may be null.
         */
        void loadFail(String errorMsg);
    }
}
