/*
 * Contract between the transfer stock screen and its presenter: loadStock asks for stock in a date
 * range for a type, and the view receives either the entity list or an error string.
 */
package com.renvanix.warehous.modules.program.modules.application.transfer.stock;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.TransferEntity;

import java.util.List;

public interface TransferStockContract {
    interface View extends BaseContract.View {
        void requestStockSuccess(List<TransferEntity> list);

        void requestStockFail(String error);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadStock(String startDate, String endDate, String type);
    }

}
