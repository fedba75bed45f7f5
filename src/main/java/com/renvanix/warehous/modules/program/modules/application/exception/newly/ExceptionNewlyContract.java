/*
 * Defines the contract for the new-exception screen: the presenter loads one bill by its ID or
 * runs a typed keyword query. The view receives the single bill, a list of matching bills, or an
 * error message for either request.
 */
package com.renvanix.warehous.modules.program.modules.application.exception.newly;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.ComprehensiveBillEntity;

import java.util.List;

public interface ExceptionNewlyContract {
    interface View extends BaseContract.View {
        void loadBillSuccess(BillEntity billEntity);

        void loadBillFail(String errMsg);

        void requestListSuccess(List<ComprehensiveBillEntity> billEntities);

        void requestListFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<ExceptionNewlyContract.View> {
        void queryBillData(String ftid);

        void comprehensiveQuery(String queryType, String key);
    }
}
