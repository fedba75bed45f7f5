/*
 * Pairs a view that shows a list of payment records or a failure message with a presenter that
 * loads those records for a date range and a set of filters.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.record;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.PaymentRecoveryRecordEntity;

import java.util.List;

public interface PaymentRecoveryRecordContract {


    interface View extends BaseContract.View {

        void loadSuccess(List<PaymentRecoveryRecordEntity> datas);

        void loadFail(String message);
    }

    interface Presenter extends BaseContract.Presenter<View> {

        /**
         * The fragment passes its comma-separated site selection as operateType.
         */
        void loadData(String beginDate, String endDate, String operateType, String datetype, String paymentType);
    }
}
