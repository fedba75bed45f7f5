/*
 * Declares the login screen's contract: login takes a company ID, user ID and password,
 * loginWareHouse takes only user ID and password, and the view reports each empty field and a
 * successful login.
 */
package com.renvanix.warehous.modules.program.modules.login;

import com.renvanix.warehous.modules.base.BaseContract;

public interface LoginContract {
    interface View extends BaseContract.View {

        void companyIDEmpty(boolean empty);

        void userIDEmpty(boolean empty);

        void passwordEmpty(boolean empty);

        void loginSuccessful();
    }

    interface Presenter extends BaseContract.Presenter<LoginContract.View> {

        void login(String companyID, String userID, String password);

        void loginWareHouse(String userID, String password);
    }
}
