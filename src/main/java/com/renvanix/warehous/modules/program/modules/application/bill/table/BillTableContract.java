/*
 * Pairs the table-style bill screen with its presenter. The activity calls the Presenter methods,
 * and their results come back through the View callbacks: submit results, online bill numbers,
 * serial data, destinations and freight.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.table;

import com.renvanix.warehous.entity.DestinationEntity;
import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.BillResult2Entity;
import com.renvanix.warehous.modules.program.entity.GnoSerialNumberEntity;

import java.util.List;

/**
 * 表格式开单
 */
public interface BillTableContract {

    interface View extends BaseContract.View {

        /**提交成功
         * @param billResult2Entity
         */
        void submitSuccessful(BillResult2Entity billResult2Entity);
        /**
         * Receives the message text; the activity chooses its recovery by matching this text
         * against string resources.
         */
        void submitFailure(String key);
        void showDestination(DestinationEntity destinationEntity);
        void showOnLineFTID(String ftid);
        void showGNoSerialNumberData(List<GnoSerialNumberEntity> gnoSerialNumberEntities);
        /**
         * The activity treats the second argument as the pay type passed to the calculation
         * component.
         */
        void showFreightByPriceRule(double freight,int resultType);
    }

    interface Presenter extends BaseContract.Presenter<View>{

        /**
         * isShowGno receives the activity's permission check result.
         */
        void submitBill(BillEntity billEntity,boolean isShowGno);

        void matchSiteOrLine(String keyword, int position);

        void getFTIDByOnLine(String userCode,String userSite);

        void GetGNoSerialNumberByUser();

        void getFreightByPriceRule(String params);

    }

}
