/*
 * Pairs the payment summary screen with its presenter: the presenter fetches the site list and the
 * filtered summary rows, and pushes each result back through the matching View method.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentsummary;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.PaymentSummaryEntity;
import com.renvanix.warehous.modules.program.entity.SiteEntity;

import java.util.List;

public interface PaymentSummaryContract {

    interface View extends BaseContract.View {
        void showSiteData(List<SiteEntity> data);

        void showData(List<PaymentSummaryEntity> data);
    }

    interface Presenter extends BaseContract.Presenter<View> {
       void loadSite();
       /**
        * All five filters travel as strings, and the presenter puts each under its own request
        * key.
        */
       void loadData(String dateType, String startTime, String endTime, String startSite, String endSite);

    }
}
