/*
 * Declares the report screen's view–presenter pair: the presenter is asked for report data with a
 * context, and the view receives it as an untyped list.
 */
package com.renvanix.warehous.modules.program.modules.report;

import android.content.Context;

import com.renvanix.warehous.modules.base.BaseContract;

import java.util.List;

public interface ReportContract {
    interface Presenter extends BaseContract.Presenter<ReportContract.View> {
        void getReportData(Context context);
    }
    interface View extends BaseContract.View {
        void showReportData(List list);
    }
}
