/*
 * Pairs the view and the presenter of the transfer stock list. Either presenter method loads one
 * page of bills from a params map; loadType 1 answers through refreshSuccess, any other value
 * through loadSuccess, and loadFaild carries an error message.
 */
package com.renvanix.warehous.modules.saas.modules.application.transfer.stcok;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.BillEntity;

import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc  : 中转入库 Contract
 * </pre>
 */
public interface TransferStockContract {
    interface View extends BaseContract.View {

        void loadSuccess(List<BillEntity> data);

        void refreshSuccess(List<BillEntity> data);

        void loadFaild(String msg);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * params carries startTime, endTime and pageIndex; loadType 1 means a refresh from page
         * one, and 2 means the next page.
         */
        void loadDestOrderList(Map<String, Object> params, int loadType);

        void loadLocalOrderList(Map<String, Object> params, int loadType);

    }
}
