/*
 * Pairs the payment info view with a presenter whose single action submits a map of payment data
 * under a payment-type string.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.info;

import com.renvanix.warehous.modules.base.BaseContract;

import java.util.Map;

public interface PaymentInfoContract {
    interface View extends BaseContract.View {

    }
    interface Presenter extends BaseContract.Presenter<View> {
        void submitAction(String hkTYpe, Map<String, Object> map);
    }
}
