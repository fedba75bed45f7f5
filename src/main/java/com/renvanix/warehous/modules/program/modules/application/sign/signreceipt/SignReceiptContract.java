package com.renvanix.warehous.modules.program.modules.application.sign.signreceipt;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.SignEntity;

import java.util.List;

public interface SignReceiptContract {

    /**
     * Callbacks that the presenter invokes on the screen.
     */
    interface View extends BaseContract.View {

        /**
         * @param list 历史数据
         */
        void requestHDListSuccess(List<SignEntity> list);

        /**
         * @param msg 错误信息
         */
        void requestListFail(String msg);


        /**
         * 加载运单详情
         *
         * @param entity 运单信息
         */
        void loadBillInfoSuccess(SignEntity entity);

        /**
         * 加载运单详情错误
         */
        void loadBillFail(String msg);

    }

    /**
     * loadHDData takes the date range as shown by the screen. queryBillInfo looks up one waybill
     * by code.
     */
    interface Presenter extends BaseContract.Presenter<View> {

        /**
         * @param startDate 开始时间
         * @param endDate   结束时间
         */
        void loadHDData(String startDate, String endDate);

        /**
         * @param billCode 运单号
         */
        void  queryBillInfo(String billCode);

    }

}
