/*
 * Pairs the sign record view and presenter: loadSignList takes the query map and a state, and the
 * answer comes back through refreshSuccess for state 1, loadSuccess for other states, or loadFaild
 * with the server message.
 */
package com.renvanix.warehous.modules.saas.modules.application.signrecord;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.SignEntity;

import java.util.List;
import java.util.Map;

public interface SignRecordContract {
    interface View extends BaseContract.View {
        void loadSuccess(List<SignEntity> dataList);

        void refreshSuccess(List<SignEntity> dataList);

        void loadFaild(String msg);
    }

    interface Presenter extends BaseContract.Presenter<SignRecordContract.View> {
        /** 获取数据 **/
        void loadSignList(Map<String, Object> params, int state);
    }
}
