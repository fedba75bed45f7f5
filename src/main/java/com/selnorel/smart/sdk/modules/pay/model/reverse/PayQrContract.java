/*
 * Results PayQrPresenter reports to its view: order creation, order-status queries and the QR
 * bitmap made from the created order. payOrderCreateQRFail is also used when the bitmap cannot be
 * made.
 */
package com.selnorel.smart.sdk.modules.pay.model.reverse;

import android.graphics.Bitmap;

import com.selnorel.smart.sdk.entity.PayOrderEntity;
import com.selnorel.smart.sdk.entity.PayOrderQueryEntity;

/**
 * com.selnorel.smart.sdk.modules.pay.model.reverse
 * <p>
 * 反扫模块的 view 接口
 *
 */

public interface PayQrContract {

    void payOrderQuerySucess(PayOrderQueryEntity payOrderQueryEntity);
    void payOrderQueryFail();
    void payOrderCreateQRFail();
    void payOrderCreateQRSucess(PayOrderEntity payOrderEntity);
    void createQRResult(Bitmap bitmap);

}
