/*
 * Defines the screen's MVP contract. The presenter loads expense records for a date range and
 * site, and deletes one record by CMID and car number. The view receives either the loaded list or
 * a failure message; the activity gets delete results through submitSuccess and submitFail, which
 * it overrides from the base view.
 */
package com.renvanix.warehous.modules.program.modules.application.drivingexpenses;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.DrivingExpensesEntity;

import java.util.List;

public interface DrivingExpensesContract {

    interface View extends BaseContract.View {

        /**
         * 加载成功
         * @param list
         */
        void loadSuccess(List<DrivingExpensesEntity> list);

        /**
         * 加载失败
         * @param message
         */
        void loadFail(String message);
    }

    interface Presenter extends BaseContract.Presenter<DrivingExpensesContract.View> {

        /**
         * 获取费用记录列表
         * @param startDate
         * @param endDate
         * @param site
         */
        void getDrivingExpensesList(String startDate, String endDate, String site);

        /**
         * 删除单据
         * @param CMID
         * @param CMCarNo
         */
        void deleteItem(String CMID, String CMCarNo);

    }
}
