/*
 * Defines the calls between the transfer record list screen and its presenter: the presenter loads
 * pages of records or cancels one, and answers through the view's success and failure callbacks.
 */
package com.renvanix.warehous.modules.saas.modules.application.transfer.record;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.TransferRecordEntity;

import java.util.List;
import java.util.Map;

public interface TransferRecordContract {

    interface View extends BaseContract.View {
        /**
         * 获取数据成功
         * @param data
         */
        void loadSuccess(List<TransferRecordEntity> data);
        /**
         * 获取数据失败
         * @param message
         */
        void loadFaild(String message);
        /**
         * Receives the page after a reload; the presenter calls this for refreshType 1 and
         * loadSuccess for any other type.
         */
        void refreshSuccess(List<TransferRecordEntity> data);

    }

    interface Presenter extends BaseContract.Presenter<TransferRecordContract.View> {
        /**
         * 获取转单列表
         */
        void loadSwitchSignShipOrderList(Map<String,Object> dateMap, int refreshRequest);

        /**
         * 作废转单
         * @param id
         */
        void submitCancleSwitch(String id);
    }
}
