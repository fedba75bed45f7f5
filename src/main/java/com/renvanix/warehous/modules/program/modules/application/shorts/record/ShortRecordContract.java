/*
 * Defines the contract for the record list screen: the presenter takes a start date, end date and
 * type, and answers the view with either the parsed entity list or a failure message.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.record;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ShortRecordEntity;

import java.util.List;

public interface ShortRecordContract {
    interface View extends BaseContract.View {

        void requestListSuccess(List<ShortRecordEntity> listEntity);

        void requestListFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<View> {

        void loadRecordList(String date1, String date2, String type);
    }
}
