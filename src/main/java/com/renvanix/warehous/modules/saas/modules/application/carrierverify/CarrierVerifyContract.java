/*
 * Pairs the carrier statement screen with its presenter: the view receives rows through showData,
 * and the presenter loads them for a date range, site names, page and page size.
 */
package com.renvanix.warehous.modules.saas.modules.application.carrierverify;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.CarrierVerifyEntity;

import java.util.List;

public interface CarrierVerifyContract {

    public interface View extends BaseContract.View {
        void showData(List<CarrierVerifyEntity> listData);
    }

    public interface Presenter extends BaseContract.Presenter<CarrierVerifyContract.View> {
        void loadData(String startDate,
                      String endDate,
                      String[] sites,
                      int pageNum,
                      int limit);
    }
}
