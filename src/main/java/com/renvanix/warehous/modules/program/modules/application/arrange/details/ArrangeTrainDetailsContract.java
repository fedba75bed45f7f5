/*
 * Pairs the loading-list screen with its presenter. loadSHList answers through requestListSuccess
 * or requestListFail, and queryBillInfo answers through loadBillInfoSuccess or loadBillFail.
 */
package com.renvanix.warehous.modules.program.modules.application.arrange.details;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;

import java.util.List;

/**
 * Description：装车清单
 */
public interface ArrangeTrainDetailsContract {
    interface View extends BaseContract.View {

        void requestListSuccess(List<VehicleDetailsEntity> list);

        void requestListFail(String msg);

        void loadBillInfoSuccess(SignEntity entity);

        void loadBillFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<ArrangeTrainDetailsContract.View> {

        void loadSHList(String shid);

        /**
         * ftid is a row's FTID; the matching SignEntity comes back through loadBillInfoSuccess.
         */
        void queryBillInfo(String ftid);
    }
}
