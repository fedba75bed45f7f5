/*
 * Pairs the payment settlement screen with its presenter. The view adds nothing beyond the base
 * contract, and insertVoucher takes the header map and the per-waybill JSON array.
 */
package com.renvanix.warehous.modules.program.modules.finance.paymentsettlement;

import com.renvanix.warehous.modules.base.BaseContract;

import java.util.Map;

import org.json.JSONArray;

/**
 * 支付结算
 */
public interface PaymentSettlementContract {
    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter<PaymentSettlementContract.View> {
        void insertVoucher(Map<String, Object> mapParameter, JSONArray jsonArray);
    }
}
