/*
 * Contract for the sign screen: the view adds nothing to the base view, and the presenter adds one
 * call that posts a single receipt sign.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.edit.signreceiptsingle;

import com.renvanix.warehous.modules.base.BaseContract;

public interface SignReceiptSingleConract {
    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter<View> {
        void pushHDSignSingle(String ftid, String qsman, String remark);
    }
}
