/*
 * Pairs a view that renders a waybill's detail with its entry list and per-category payment
 * statuses, and a presenter that loads the detail and the payment info by id.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.detial;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.BillDetialEntity;
import com.renvanix.warehous.modules.program.entity.EntryEntity;

import java.util.List;

/**
 * 运单详情展示  -------  契约类
 */


public interface BillDetialContract {

    interface View extends BaseContract.View{
        void showBillDetial(BillDetialEntity billDetial, List<EntryEntity> enTry);

        /**
         * Receives five status codes, one for each payment category, in the order given.
         */
        void showBillPayInfo(int fCashStatus, int fCarryStatus, int fBackStatus, int fMonthStatus, int fCodStatus);

        void showBillPayInfoFail();

    }

    interface Presenter extends BaseContract.Presenter<View>{
        /**
         * 加载运单详情操作
         * @param mLoadID  运单id
         */
        void loadBillDetial(String mLoadID);
        void loadBillPayInfo(String billId);

    }


}
