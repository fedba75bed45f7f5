/*
 * Pairs a view that receives a loaded list of dispatch entries or a failure message with a
 * presenter that loads entries by VID and deletes one entry by VID and FTID.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.entry.stockdetails;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.DispatchEntryEntity;

import java.util.List;

public interface StockDetailsContract {
    interface View  extends BaseContract.View {
        void loadSuccess(List<DispatchEntryEntity> list);
        void loadFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadStockData(String VID);
        void deleteData(String vid, String ftid);
    }
}
