/*
 * MVP contract for the short arrival list. The presenter's loadShortList answers through
 * requestListSuccess or requestListFail, and submitShortData confirms one record by its sid and
 * sType.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.arrivate;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ShortArrivateEntity;

import java.util.List;

/**
 * 到货录入 - 列表页
 */
public interface ShortArrivateContract {

    interface View extends BaseContract.View {

        void requestListSuccess(List<ShortArrivateEntity> list);

        void requestListFail(String msg);

    }

    interface Presenter extends BaseContract.Presenter<ShortArrivateContract.View> {

        void loadShortList(String startDate, String endDate);

        /**
         * ShortArrivateActivity handles the outcome in its submitSuccess and submitFail overrides.
         */
        void submitShortData(String sid, String sType);

    }

}
