/*
 * Declares the calls between the short-haul arrival screen and its presenter: the presenter loads
 * pages or submits confirm and cancel by transport number, and answers through the view methods.
 */
package com.renvanix.warehous.modules.saas.modules.application.shorts.arrivate;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;

import java.util.List;
import java.util.Map;

/**
 * 短驳到车确认
 */

public interface ShortArrivateRecordContract {
    interface View extends BaseContract.View {

        void loadSuccess(List<TransportOrderEntity> mEntities);

        void refreshSuccess(List<TransportOrderEntity> mEntities);

        void loadFaild(String msg);

    }

    interface Presenter extends BaseContract.Presenter<ShortArrivateRecordContract.View> {

        /**
         * type 1 asks for refreshSuccess, other values for loadSuccess.
         */
        void loadArriveShortList(Map<String, Object> params, int type);//短驳到车列表

        void submitShortArriveConfirm(String mTransportOrderCode);//确认到车

        void submitArrviedCance(String mTransportOrderCode);//短驳到车取消
    }
}
