/*
 * Pairs the detail screen's view and presenter: the presenter loads one record by ftid and reports
 * back through loadSuccess with the entity or loadFail with a message.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.arrivate.billentry;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ComprehensiveFTEntity;

public interface BillEntryContract {
    interface View extends BaseContract.View{
        void loadSuccess(ComprehensiveFTEntity data);
        void loadFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<BillEntryContract.View>{
        void loadFTComprehens(String ftid);
    }
}
