/*
 * Pairs the stock-details view and presenter: the presenter loads a record's entries by SID and
 * deletes one entry by SID and FTID, and the view receives the loaded list or a failure message.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.entry.stockdetails;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ShortEntryEntity;

import java.util.List;

public interface ShortStockDetailsContract {

    interface View extends BaseContract.View {

        void loadSuccess(List<ShortEntryEntity> list);

        void loadFail(String message);

    }

    interface Presenter extends BaseContract.Presenter<View> {

        void loadStockData(String SID);

        void deleteData(String SID, String FTID);
    }
}
