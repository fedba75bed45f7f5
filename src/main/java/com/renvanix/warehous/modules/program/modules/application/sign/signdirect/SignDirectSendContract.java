/*
 * Defines the two-way contract between the sign-direct-send screen and its presenter. The
 * presenter loads sign lists and bill details, and reports each outcome through a matching success
 * or failure callback on the view.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.signdirect;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.SignEntity;

import java.util.List;

public interface SignDirectSendContract {

    interface View extends BaseContract.View {

        void requestZSListSuccess(List<SignEntity> signEntityList);
        void requestZSListFail(String msg);

        void loadBillInfoSuccess(SignEntity signBill);
        void loadBillFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<SignDirectSendContract.View> {

        /**
         * Results come back asynchronously through requestZSListSuccess or requestZSListFail, not
         * as a return value.
         */
        void loadZSData(String startDate, String endDate, String site);
        void queryBillInfo(String ftid);
    }
}
