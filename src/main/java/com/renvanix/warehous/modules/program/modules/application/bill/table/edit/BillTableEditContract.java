/*
 * Pairs the bill edit screen's view and presenter. The presenter loads a bill's detail and entries
 * by ftid and submits edits, and it reports back through showBillData, showBillEntryData,
 * submitSuccessful and submitFailure on the view.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.table.edit;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.EntryEntity;

import java.util.List;

public interface BillTableEditContract {
    interface View extends BaseContract.View {

        void showBillData(BillEntity billEntity);

        void showBillEntryData(List<EntryEntity> entryEntities);

        void submitSuccessful();

        void submitFailure(String msg);

    }

    interface Presenter extends BaseContract.Presenter<View> {

        void loadBillDetail(String ftid);

        void loadBillEntry(String ftid);

        void submitOnline(BillEntity billEntity);

    }
}
