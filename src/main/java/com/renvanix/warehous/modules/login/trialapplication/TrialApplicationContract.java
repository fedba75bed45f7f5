/*
 * Pairs the trial screen with its presenter. The presenter accepts code-send and submit requests
 * and reports code-send results through sendSuccess or sendFail. Other outcomes are reported
 * through the base view.
 */
package com.renvanix.warehous.modules.login.trialapplication;

import com.renvanix.warehous.modules.base.BaseContract;

public interface TrialApplicationContract {

  interface View extends BaseContract.View {

    void sendSuccess();

    void sendFail(String message);
  }

  interface Presenter extends BaseContract.Presenter<TrialApplicationContract.View> {

    void sendMessage(String mobile);

    void submitTrialPrivacy(String name, String phone, String code);
  }
}
