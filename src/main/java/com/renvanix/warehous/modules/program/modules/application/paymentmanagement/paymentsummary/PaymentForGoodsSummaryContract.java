/*
 * Pairs the summary screen's view and presenter. loadData takes the filter values, and the view
 * gets either the parsed record list or an error message.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentsummary;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.PaymentRecoveryRecordEntity;

import java.util.List;

public interface PaymentForGoodsSummaryContract {

    interface View extends BaseContract.View{

        void loadSuccess(List<PaymentRecoveryRecordEntity> recordEntities);

        void loadFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<PaymentForGoodsSummaryContract.View>{

        /**
         * bst is sent as the request's Site value and status as HKStatus.
         */
        void loadData(String startDate, String endDate, String bst, String dateType, String status);
    }
}
