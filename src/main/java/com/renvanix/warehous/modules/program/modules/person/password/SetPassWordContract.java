/*
 * Pairs the password screen's view with a presenter whose one added call submits the account name,
 * the old password and the new password.
 */
package com.renvanix.warehous.modules.program.modules.person.password;

import com.renvanix.warehous.modules.base.BaseContract;

public interface SetPassWordContract {

    interface View extends BaseContract.View {
    }

    interface Presenter extends BaseContract.Presenter<View> {
        //提交密码
        void submitPassWordInfo(String userName, String userOldPsd, String userNewPsd);
    }
}
