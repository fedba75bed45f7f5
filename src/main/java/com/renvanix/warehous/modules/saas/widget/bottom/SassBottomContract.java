/*
 * Defines the view and presenter sides of the bottom picker: the presenter offers one fetch per
 * data category, and the view gets the resulting entity list through loadSuccess or an error
 * message through loadFail.
 */
package com.renvanix.warehous.modules.saas.widget.bottom;

import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.modules.base.BaseContract;

import java.util.List;

public interface SassBottomContract {

    interface View extends BaseContract.View {
        void loadSuccess(List<CustomBottomEntity> data);

        void loadFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<SassBottomContract.View> {

        void getSassSiteData(List<String> titles);

        void getCarList();

        void getTransport();

        void getCarrierList();

        void getTransferOfficer();

        void getSignType();

        void getPaymentModel();

        void getInsureData();
    }
}
