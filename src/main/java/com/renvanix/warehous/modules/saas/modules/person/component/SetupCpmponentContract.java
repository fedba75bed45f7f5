/*
 * Defines both sides of the component screen. The presenter side holds the three user-triggered
 * actions. The view side holds the callbacks through which the presenter reports upload and
 * download progress, their results, and a finished recovery. Upload progress is passed as a
 * percentage from 0 to 100.
 */
package com.renvanix.warehous.modules.saas.modules.person.component;

import android.content.Context;

import com.renvanix.warehous.modules.base.BaseContract;

public interface SetupCpmponentContract {
    interface Presenter extends BaseContract.Presenter<SetupCpmponentContract.View> {
        void cloudUpload();

        void cloudDownload();

        void recovery();
    }

    interface View extends BaseContract.View {
        void cloudUploadSuccessful();

        void cloudUploadFailure();

        void cloudUploading(int progress);

        void cloudDownloadSuccessful();

        void cloudDownloadFailure();

        void cloudDownload(int progress);

        void recoverySuccessful();

        Context getContext();
    }
}
