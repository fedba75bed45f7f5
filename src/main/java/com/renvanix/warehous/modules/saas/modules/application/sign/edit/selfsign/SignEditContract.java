/*
 * Contract between the self-sign screen and its presenter: the view adds nothing to the base view,
 * and the presenter adds only submitSelfSign, which takes the form values keyed by field name.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.edit.selfsign;

import com.renvanix.warehous.modules.base.BaseContract;

import java.util.Map;

public interface SignEditContract {
    interface View extends BaseContract.View {
    }

    interface Presenter extends BaseContract.Presenter<SignEditContract.View> {
        void submitSelfSign(Map<String, Object> map);
    }
}
