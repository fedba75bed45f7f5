/*
 * Results PayScanPresenter reports back to its view: whether the order-status query and the order
 * creation from a scanned code succeeded or failed.
 */
package com.selnorel.smart.sdk.modules.pay.model.forward;

import com.selnorel.smart.sdk.entity.PayOrderEntity;
import com.selnorel.smart.sdk.entity.PayOrderQueryEntity;

/**
 * com.selnorel.smart.sdk.modules.pay.model.forward
 * <p>
 * 正扫模块的 view 接口
 *
 */

public interface PayScanContract {

    void payOrderQuerySucess(PayOrderQueryEntity payOrderQueryEntity);

    void payOrderQueryFail();

    void payOrderScanCodeFail();

    void payOrderScanCodeSucess(PayOrderEntity payOrderEntity);
}
