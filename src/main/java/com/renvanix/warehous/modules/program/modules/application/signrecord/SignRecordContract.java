/*
 * Declares the sign record screen's contract. The presenter loads records for a date range, type
 * and site, and cancels a signing by type and record id. The view receives either the loaded list
 * or an error message.
 */
package com.renvanix.warehous.modules.program.modules.application.signrecord;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.SignEntity;

import java.util.List;

public interface SignRecordContract {
    interface View extends BaseContract.View {
        /**
         * Called with the loaded records; the activity treats an empty list as the empty state.
         */
        void requestListSuccess(List<SignEntity> arriveTally);

        void requestListFail(String error);
    }

    interface Presenter extends BaseContract.Presenter<SignRecordContract.View> {
        /**
         * 加载签收记录列表数据
         *
         * @param startDate
         * @param endDate
         * @param type
         * @param site
         */
        void loadSignRecord(String startDate, String endDate, String type, String site);

        /**
         * 取消签收
         *
         * @param type
         * @param ftid
         */
        void CancelSign(String type, String ftid);
    }
}
