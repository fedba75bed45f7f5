/*
 * Defines the contract between the bill entry preview screen and its presenter: the presenter runs
 * a bill lookup or a keyword search and reports each outcome through a matching View callback.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.detial.entry;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.ComprehensiveBillEntity;

import java.util.List;

public interface BillEntryPreviewContract {

    interface View extends BaseContract.View {
        void requestFail(String msg);
        void requestKeywordSuccess(List<ComprehensiveBillEntity> list);
        void requestSuccess(BillEntity obj);
        void requestKeywordFail(String msg);

    }

    interface Presenter extends BaseContract.Presenter<View> {
        //获取货单入仓摘要信息
        void queryBillInfo(String ftid);
        /**
         * Answers arrive through requestKeywordSuccess or requestKeywordFail, not the bill
         * callbacks.
         */
        void queryFTKeyword(String type, String keyword);
    }
}
