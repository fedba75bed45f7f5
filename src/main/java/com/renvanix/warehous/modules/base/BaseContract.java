/*
 * Pairs a View interface, the loading, empty, error, content and submit-progress states a screen
 * shows, with a Presenter typed to that View that is attached to it and detached again.
 * BaseActivity and BaseDialogFragment implement View and call detachView when destroyed.
 */
package com.renvanix.warehous.modules.base;

import android.content.Context;

/**
 * 基类中的 view相关接口 和 presenter相关接口
 */

public interface BaseContract {

    interface View {

        Context getContext();

        boolean isNetworkConnected();

        void showError(String msg);

        void showLoading();

        void submitSuccess();

        void submitFail(String message);

        void showContent();

        void showLoadEmpty();

        void showDetailLoading();

        void showSubmitLoading();

        void showSubmitNoCancelLoading();
    }

    interface Presenter<V extends View> {

        void attachView(V view);

        void detachView();
    }


}
