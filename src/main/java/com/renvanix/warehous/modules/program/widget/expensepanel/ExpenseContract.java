/*
 * Pairs a view and a presenter for the account list: the presenter's loadData fetches entries and
 * passes them to the view's showData.
 */
package com.renvanix.warehous.modules.program.widget.expensepanel;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ExpenseEntity;

import java.util.List;

public interface ExpenseContract {
    interface View extends BaseContract.View {
        void showData(List<ExpenseEntity> list);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadData();
    }
}
