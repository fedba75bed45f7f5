/*
 * Presenter for the report screen; it holds no state of its own, and getReportData has an empty
 * body because the fragment's web view loads the report itself.
 */
package com.renvanix.warehous.modules.program.modules.report;

import android.content.Context;

import com.renvanix.warehous.modules.base.BasePresenter;

import javax.inject.Inject;

public class ReportPresenter extends BasePresenter<ReportContract.View> implements ReportContract.Presenter {

    @Inject
    public ReportPresenter() {
    }

    @Override
    public void getReportData(Context context) {

    }

}
