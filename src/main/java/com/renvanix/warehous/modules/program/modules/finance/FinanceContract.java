/*
 * Pairs a finance view that receives a list of receivable and payable rows with a presenter that
 * loads those rows for a date range, a type and a site.
 */
package com.renvanix.warehous.modules.program.modules.finance;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ReceiverPayEntity;

import java.util.List;

public interface FinanceContract {

    interface View extends BaseContract.View {
        void showData(List<ReceiverPayEntity> data);
    }

    interface Presenter extends BaseContract.Presenter<View>{
        void loadData(String date1, String date2, String type, String Site);
    }
}
