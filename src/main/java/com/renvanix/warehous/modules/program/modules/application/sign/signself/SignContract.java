/*
 * Defines the calls between SignPresenter and its view. The presenter loads a dated list or one
 * bill by ftid and answers through the matching success or fail method.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.signself;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.SignEntity;

import java.util.List;

public interface SignContract {

    interface View extends BaseContract.View {

        void loadBillFail(String message);
        void loadBillInfoSuccess(SignEntity subEntity);
        void requestListFail(String message);
        void requestZTListSuccess(List<SignEntity> deliveryEntities);
    }

    public interface Presenter extends BaseContract.Presenter<View> {

        void loadZTList(String startDate,String endDate,String dateType);
        //获取查询运单信息
        void queryBillInfo(String ftid);
    }
}
