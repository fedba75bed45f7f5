/*
 * Links the arrived-vehicles screen and its presenter. The presenter loads ArrivateEntity records
 * for a date range and site and can cancel an arrival by vehicle id. The view then receives either
 * the loaded list or a failure message.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.reach;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ArrivateEntity;

import java.util.List;

/**
 * 整车到达确认已到达列表
 */

public interface ReachContract {

    interface View extends BaseContract.View {
        /**
         * 获取列表成功
         *
         * @param list
         */
        void loadReachSuccess(List<ArrivateEntity> list);

        /**
         * 获取列表失败
         *
         * @param msg
         */
        void loadReachFail(String msg);


    }

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * 获取已到达列表
         *
         * @param date1
         * @param date2
         * @param site
         */
        void loadReachList(String date1, String date2, String site);

        /**
         * 撤销到达
         *
         * @param vid
         */
        void CancelReach(String vid);

    }
}
