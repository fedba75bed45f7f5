/*
 * Declares the presenter and view pair for the single-sign screen. The presenter issues four
 * requests, and the view receives their results through paired success and failure callbacks. The
 * status passed to getArriveSite comes back unchanged, alongside the arrival site, in
 * requestArriveSuccess.
 */
package com.renvanix.warehous.modules.program.modules.application.singlesign;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.ComprehensiveBillEntity;

import java.util.List;

public interface SingleSignContract {

    interface Presenter extends BaseContract.Presenter<View> {

        void queryBillInfo(String billid);

        void getArriveSite(String ftid, String status);

        void getSignStock(String type, String keyword);

        void getFTArriveConfim(String ftid);
    }

    interface View extends BaseContract.View {


        void requestSuccess(BillEntity billEntity);

        void requestFail(String errorMsg);

        void requestSignStockSuccess(List<ComprehensiveBillEntity> list);

        void requestSignFaild(String errorMsg);

        /**
         * Esite is the site read from the server response; status is whatever value the caller
         * passed to getArriveSite.
         */
        void requestArriveSuccess(String Esite, String status);

        void requestArriveFaild(String errorMsg);
    }

}
