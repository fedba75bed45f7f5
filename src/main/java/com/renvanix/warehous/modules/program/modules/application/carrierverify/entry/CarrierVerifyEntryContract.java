/*
 * Pairs the carrier detail screen with its presenter. The view receives the parsed report rows
 * through showData, and the presenter's loadData takes the date range, date type, site and carrier
 * name that the server query needs.
 */
package com.renvanix.warehous.modules.program.modules.application.carrierverify.entry;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.CarrierVerfyEntryEntity;

import java.util.List;

public interface CarrierVerifyEntryContract {
    interface View extends BaseContract.View {
        void showData(List<CarrierVerfyEntryEntity> listData);
    }
    interface Presenter extends BaseContract.Presenter<View> {
        void loadData(String startDate, String endDate,String type,String site,String tranName);
    }
}
