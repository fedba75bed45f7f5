package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.vehicledetails.billarrival;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.BillDetialEntity;
import com.renvanix.warehous.modules.program.entity.EntryEntity;

import java.util.List;

/**
 *  1.请求Bill详情
 *  2.请求Bill应付款信息
 */

public interface BillArrivalContract {

    /**
     * Screen callbacks for showing the bill details and its payment information.
     */
    interface View extends BaseContract.View {
        /**
         * 显示运单详情
         * @param billDetialEntity
         * @param detialEntityList
         */

        void showBillDetial(BillDetialEntity billDetialEntity, List<EntryEntity> detialEntityList);

        /**
         * 显示运单应付款信息
         * @param fPayStatus 付款状态
         * @param fPayType 付款方式
         * @param fPrice 应付总运费
         * @param fHasPaidTotal 已付总运费
         * @param fPayableTotal 待付款总运费
         */
        void showBillPayInfo(int fPayStatus, int fPayType, int fPrice, int fHasPaidTotal, int fPayableTotal);

        /**
         * 请求运单应付款信息失败
         */
        void showBillPayInfoFail();
    }

    /**
     * Loads the bill details and payment information, and submits unloading for an arrival.
     */
    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * 请求bill 详情
         * @param id
         */
        void loadBillDetial(String id);

        /**
         * 请求运单应付款信息
         * @param queryStr 单号
         */
        void loadBillPayInfo(String queryStr);

        /**
         * 提交Bill 卸车
         * @param fartid 到达ID
         * @param fSiteCode Site编号
         */
        void unloadBill( String fartid,  String fSiteCode);
    }
}
