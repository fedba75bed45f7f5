/*
 * The presenter loads ShortEntity records for a date range and submits selections, either as one
 * form map plus chosen IDs or as a list of maps; the view receives the loaded list or a failure
 * message.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.stock;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ShortEntity;

import java.util.List;
import java.util.Map;

public interface ShortStockContract {
    interface View extends BaseContract.View {
        void requestStockSuccess(List<ShortEntity> entities);

        void requestStockFail(String resultMsg);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadShortStock(String dateStart, String dateEnd);

        void submitShortData(Map<String, String> fromData, List<String> selectFtids);
        void submitShortData(List<Map<String,Object>> fromDatas);
    }
}
