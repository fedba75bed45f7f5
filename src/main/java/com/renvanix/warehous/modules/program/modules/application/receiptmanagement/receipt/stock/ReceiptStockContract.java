/*
 * Defines the view and presenter pair for a bill list screen. The presenter loads bills by date
 * range, site and type, and submits one bill per call. The view receives either the loaded list or
 * a failure message.
 */
package com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt.stock;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.BillEntity;

import java.util.List;

public interface ReceiptStockContract {
    interface View extends BaseContract.View {
        void loadSuccess(List<BillEntity> billEntities);

        void loadFail(String message);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void getStockData(String startDate,String endDate,String site,String typeId);

        void submitHdData(String FTID, String Man, String Remark, String Reject, String sendType);
    }
}
