/*
 * Pairs the exception-record view and presenter: loadRecord takes a start and end date and answers
 * through requestRecordSuccess with the entries or requestRecordFail with a message.
 */
package com.renvanix.warehous.modules.program.modules.application.exception.record;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ExceptionEntity;

import java.util.List;

public interface ExceptionRecordContract {

    interface View extends BaseContract.View {

        void requestRecordSuccess(List<ExceptionEntity> listData);

        void requestRecordFail(String msg);

    }

    interface Presenter extends BaseContract.Presenter<View> {

        void loadRecord(String startDate, String endDate);

    }
}
