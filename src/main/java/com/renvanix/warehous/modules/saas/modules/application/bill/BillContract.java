/*
 * Pairs the bill screen's view and presenter: the presenter loads the form layout, fetches
 * shipment numbers and submits bills, and reports each outcome back through the matching view
 * callback.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.BillEntity;

import org.dom4j.Element;

public interface BillContract {

    interface View extends BaseContract.View{
        void analysisSuccessful(Element el);
        void submitSuccessful();
        void submitFailure(String errMsg);
        /**
         * canModify false tells the view to lock the number field against typing.
         */
        void showShipNo(String shipNo,boolean canModify);
    }

    interface Presenter extends BaseContract.Presenter<View>{
        void analysis();
        void  submitOnline(BillEntity billEntity);
        void submitOffline(BillEntity billEntity);
        void getNewShipNo();
    }
}
