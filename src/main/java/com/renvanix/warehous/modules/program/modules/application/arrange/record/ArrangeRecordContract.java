/*
 * Contract between the trip-record screen and its presenter. The presenter loads either
 * ArrangeCarEntity trips or SendBilingEntity records for a start/end date range, and can cancel a
 * trip by id. The view receives each list, or an error message, through the matching success and
 * fail callbacks.
 */
package com.renvanix.warehous.modules.program.modules.application.arrange.record;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ArrangeCarEntity;
import com.renvanix.warehous.modules.program.entity.SendBilingEntity;

import java.util.List;

public interface ArrangeRecordContract {
    /**
     * 显示、逻辑View
     */
    interface View extends BaseContract.View {
        /**
         * 请求车类型的车次记录
         */
        void requestCatListSuccess(List<ArrangeCarEntity> catList);

        void requestCarListFail(String error);

        /**
         * 单类型数据请求成功
         */
        void requestFTListSuccess(List<SendBilingEntity> result);
        /**
         * 单类型数据请求失败
         */
        void requestFTListFail(String error);
    }

    /**
     * 逻辑Presenter
     */
    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * 请求车类型的数据
         */
        void loadCarList(String start,String end);
        /**
         * 请求单类型的数据
         */
        void loadFTList(String start,String end);

        void deleteCar(String vid);
    }
}
