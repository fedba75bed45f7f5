/*
 * Declares both sides of the order edit screen's presenter pair. The presenter loads goods for a
 * list of waybill ids, loads an existing order's detail, and submits an added or edited order. The
 * view receives each result through its three callbacks; the add callback receives an ftid string.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.order.edit;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ReservationBatchDetailEntity;
import com.renvanix.warehous.modules.program.entity.ReservationDetailEntity;
import com.renvanix.warehous.modules.program.entity.ReservationEntryEntity;

import java.util.ArrayList;
import java.util.List;

public interface OrderEditContract {
    interface View extends BaseContract.View {
        /**
         * OrderEditActivity appends each delivered list to the rows it already shows, instead of
         * replacing them.
         */
        void loadGoodsListSuccess(List<ReservationBatchDetailEntity> entityList);

        /*加载编辑运单详情*/
        void loadOrderDetailSuccess(ReservationDetailEntity reservationDetailEntity);

        /*提交运单成功*/
        void submitAddSuccess(String ftid);
    }

    interface Presenter extends BaseContract.Presenter<View> {

        /*加载合并列表*/
        void loadGoodsList(ArrayList<String> preOrderIds);

        /*加载编辑的运单详情*/
        void loadOrderDetail(String orderId);

        /*提交*/
        void submitOrder(List<ReservationBatchDetailEntity> mergeGoodsListData, List<ReservationEntryEntity> goodsEntryListData);

        /*提交编辑*/
        void submitEditOrder(List<ReservationBatchDetailEntity> mergeGoodsListData, List<ReservationEntryEntity> goodsEntryListData, String orderId);
    }
}
