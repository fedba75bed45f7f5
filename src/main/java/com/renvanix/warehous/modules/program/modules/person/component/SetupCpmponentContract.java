/*
 * Defines the MVP pair for component setup. The presenter offers upload, download and recovery,
 * and the view gets success, failure and progress callbacks for each, plus the Context the
 * presenter needs.
 */
package com.renvanix.warehous.modules.program.modules.person.component;

import android.content.Context;

import com.renvanix.warehous.modules.base.BaseContract;

public interface SetupCpmponentContract{

    interface View extends BaseContract.View {
        void cloudUploadSuccessful();
        void cloudUploadFailure();
        void cloudUploading(int progress);

        void cloudDownloadSuccessful();
        void cloudDownloadFailure();
        void cloudDownload(int progress);


        void recoverySuccessful();



        @Override
        Context getContext();
    }

    interface Presenter extends BaseContract.Presenter<SetupCpmponentContract.View> {
        void cloudUpload();
        void cloudDownload();
        void recovery();

    }
}
