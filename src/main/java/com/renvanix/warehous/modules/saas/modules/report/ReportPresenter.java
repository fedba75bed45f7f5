/*
 * Report presenter that Dagger builds through its empty Inject constructor; the fragment attaches
 * its view through the BasePresenter contract.
 */
package com.renvanix.warehous.modules.saas.modules.report;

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
