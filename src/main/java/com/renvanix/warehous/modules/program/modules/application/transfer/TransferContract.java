/*
 * Declares the transfer screen's contract. A presenter loads stock and transfer records for a date
 * range and a site, and the view receives each result through a matching success callback with a
 * list or a failure callback with a message.
 */
package com.renvanix.warehous.modules.program.modules.application.transfer;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.TransferEntity;
import com.renvanix.warehous.modules.program.entity.TransferRecordEntity;

import java.util.List;

public interface TransferContract {
    interface View extends BaseContract.View {

        void requestStockSuccess(List<TransferEntity> transferEntities);

        void requestStockFail(String msg);

        void requestRecordSuccess(List<TransferRecordEntity> transferRecords);

        void requestRecordFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<TransferContract.View> {

        void loadStock(String date1, String date2, String site);

        void loadRecord(String date1, String date2, String site);
    }
}
