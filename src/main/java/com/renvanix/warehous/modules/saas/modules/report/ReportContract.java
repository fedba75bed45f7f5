/*
 * Pairs the report view with its presenter: the presenter fetches report data given a Context, and
 * the view receives the data as an untyped List through showReportData.
 */
package com.renvanix.warehous.modules.saas.modules.report;

import android.content.Context;

import com.renvanix.warehous.modules.base.BaseContract;

import java.util.List;

public interface ReportContract {
    interface View extends BaseContract.View {

        void showReportData(List data);
    }

    interface Presenter extends BaseContract.Presenter<View> {

        void getReportData(Context context);
    }
}
