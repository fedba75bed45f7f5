/*
 * Declares the calls between the stock-in record screen and its presenter: the view receives
 * refreshed or appended rows and failure messages, and the presenter loads pages and runs actions
 * on records.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousingrecord;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.WarehousingRecordEntity;

import java.util.List;
import java.util.Map;

public interface WarehousingRecordContract {

    interface View extends BaseContract.View {
        void loadSuccess(List<WarehousingRecordEntity> dataList);

        void refreshSuccess(List<WarehousingRecordEntity> dataList);

        void loadFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<WarehousingRecordContract.View> {

        /**
         * The activity passes type 1 for a refresh of page 1 and type 2 for a load-more.
         */
        void loadRecord(Map<String, Object> params,int type);

        /**
         * The activity sends one ID at a time, with a type from 1 to 4 chosen from the row's
         * status and the button pressed.
         */
        void stockInMulti(int type, String[] stockInIDlist);
    }

}
