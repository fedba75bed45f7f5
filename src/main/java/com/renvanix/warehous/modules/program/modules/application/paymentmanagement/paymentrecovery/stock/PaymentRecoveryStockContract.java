/*
 * Declares the view and presenter pair for the payment recovery stock list: the presenter's
 * loadData takes the five filter values, and the view receives either the parsed rows or a failure
 * message.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.stock;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.PaymentRecoveryStockEntity;

import java.util.List;

public interface PaymentRecoveryStockContract {

    interface View extends BaseContract.View {
        void loadFail(String msg);

        void loadSuccess(List<PaymentRecoveryStockEntity> list);
    }

    interface Presenter extends BaseContract.Presenter<View> {


        void loadData(String beginDate, String endDate, String site, String dateType, String status);
    }

}
