/*
 * Declares the two roles of the end-arrange stock screen. The presenter sends SHID and FTID pairs
 * to the server, and the view shows each ShortEntity that comes back.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.stock;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ShortEntity;

public interface EndArrangeStockContract {

    public interface View extends BaseContract.View {
        void showShortData(ShortEntity shortEntity);
    }

    public interface Presenter extends BaseContract.Presenter<View> {

        void submitArrangeEntry(String SHID,String FTID);

        void submit(String SHID,String[]  FTID);

        void deleteArrangeBill(String SHID,String FTID);
    }

}
