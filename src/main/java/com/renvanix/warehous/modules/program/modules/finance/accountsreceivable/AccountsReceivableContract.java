/*
 * Defines how the receivable screen and its loader talk to each other. The presenter loads bill or
 * vehicle records for a start time, an end time and a site. The view receives one success callback
 * for each kind of record, or a single failure message.
 */
package com.renvanix.warehous.modules.program.modules.finance.accountsreceivable;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.AccountsReceivableBillEntity;
import com.renvanix.warehous.modules.program.entity.AccountsReceivableCarEntity;

import java.util.List;

public interface AccountsReceivableContract {

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * The start and end times use the same string format that the activity stores in startDate
         * and endDate.
         */
        void loadBill(String startTime, String endTime, String site);
        void loadCar(String startTime, String endTime, String site);
    }

    interface View extends BaseContract.View {
        void loadBillSuccess(List<AccountsReceivableBillEntity> billEntities);
        void loadCarSuccess(List<AccountsReceivableCarEntity> carEntities);
        void loadFail(String error);
    }

}
