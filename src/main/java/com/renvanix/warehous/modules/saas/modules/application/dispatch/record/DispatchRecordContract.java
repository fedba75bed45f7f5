/*
 * Defines the two sides of the dispatch record screen. Presenter calls start network requests and
 * answer later through the view: loadTransportOrder ends in refreshSuccess, loadSuccess or
 * loadFaild, the depart and cancel calls end in submitSuccess, and the delete call ends in
 * deleteSuccess.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.record;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;

import java.util.List;
import java.util.Map;

/**
 * 派车记录
 */
public interface DispatchRecordContract {

    interface View extends BaseContract.View {
        void loadSuccess(List<TransportOrderEntity> dataList);
        void loadFaild(String error);
        void refreshSuccess(List<TransportOrderEntity> dataList);
        /**
         * status is the row's new status value that the view stores on the tapped order.
         */
        void submitSuccess(int status);
        void deleteSuccess();
    }

    interface Presenter extends BaseContract.Presenter<DispatchRecordContract.View> {
        /**
         * type 1 means a refresh answered by refreshSuccess; any other value means load more,
         * answered by loadSuccess.
         */
        void loadTransportOrder(Map<String, Object> args, int type);
        void submitDepartTransport(String transNo);
        void submitCanceTransport(String[] condition);
        void submitDeleteTransport(String transportNo);
    }
}
