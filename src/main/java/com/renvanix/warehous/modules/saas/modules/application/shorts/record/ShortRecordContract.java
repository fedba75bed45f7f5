/*
 * Defines the presenter and view pair for the paged short-transport order list. The presenter
 * loads from a parameter map and a request code. The view gets results through its load, refresh
 * and failure callbacks.
 */
package com.renvanix.warehous.modules.saas.modules.application.shorts.record;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;

import java.util.List;
import java.util.Map;

public interface ShortRecordContract {
    interface Presenter extends BaseContract.Presenter<View> {
        //获取短托运列表
        void loadShortOrderList(Map<String, Object> map, int code);
    }

    interface View extends BaseContract.View {
        //获取短托运列表
        void loadSuccess(List<TransportOrderEntity> list);

        //刷新列表
        void refreshSuccess(List<TransportOrderEntity> list);

        //加载失败
        void loadFaild(String msg);
    }
}
