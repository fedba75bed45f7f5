/*
 * Password-change contract: the view adds nothing to the base view, and the presenter's
 * submitPassWordData takes the old password and then the new one.
 */
package com.renvanix.warehous.modules.saas.modules.person.password;

import com.renvanix.warehous.modules.base.BaseContract;

public interface SetPassWordContract {
    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter<SetPassWordContract.View> {
        void submitPassWordData(String oldPwd,String newPwd);

    }
}
