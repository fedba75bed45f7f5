/*
 * Declares the view/presenter pair for the entry board. The activity asks the presenter to load
 * bills for a date range and operator, or to delete a bill by ID and app version, and reacts to
 * showBillData or loadBillFaild after a load and to deleteSuccess after a delete.
 */
package com.renvanix.warehous.modules.program.modules.lookboard.entry;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.BillEntity;

import java.util.List;

public interface LookBoardEntryContract {
    interface View extends BaseContract.View {
        void showBillData(List<BillEntity> data);
        void loadBillFaild(String error);
        void deleteSuccess(String data);
    }

    interface Presenter extends BaseContract.Presenter<LookBoardEntryContract.View> {
        /**
         * The activity passes startDate and endDate as date strings, bst and userName from its
         * route or filters, and est as an empty string.
         */
        void loadBillData(String startDate, String endDate, String bst, String est, String userName);
        /**
         * The activity passes the bill's FTID and the app version string from AppUtils.getVersion.
         */
        void deleteData(String FTID,String version);
    }
}
