/*
 * Pairs the bill screen's view callbacks with a presenter whose loadData takes the five filter
 * values; loadSuccess carries the parsed rows and loadFail an error message.
 */
package com.renvanix.warehous.modules.program.modules.lookboard.costentry;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.BillEntity;

import java.util.List;

/**
 * @描述: 费用录入
 */

public interface CostEntryContract {


    interface View extends BaseContract.View {

        void loadSuccess(List<BillEntity> list);//加载成功

        void loadFail(String errorMsg);//加载失败
    }


    interface Presenter extends BaseContract.Presenter<View> {
        void loadData(String startDate, String endDate, String userName, String site, String type);
    }
}
