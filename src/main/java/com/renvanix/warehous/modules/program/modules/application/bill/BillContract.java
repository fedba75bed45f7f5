/*
 * Declares the bill screen's contract. Presenter lists the requests the screen can make, such as
 * loading sites and order entries, matching a destination, computing freight, insuring a shipment
 * and submitting a bill. View lists the result methods a presenter can call back with, from site
 * lists and freight amounts to submit success or failure.
 */
package com.renvanix.warehous.modules.program.modules.application.bill;

import com.renvanix.warehous.entity.DestinationEntity;
import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.BillResult2Entity;
import com.renvanix.warehous.modules.program.entity.GnoSerialNumberEntity;
import com.renvanix.warehous.modules.program.entity.OrderEntryEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;

import java.util.List;

import org.dom4j.Element;

public interface BillContract {
    /**
     * Presenter is typed on this contract's View, so an implementation is tied to the bill
     * screen's view type.
     */
    interface Presenter extends BaseContract.Presenter<View> {
        void loadSiteData();

        void analysis();

        /**
         * The bill is passed together with two independent flags, printer and search.
         */
        void submitBill(BillEntity billEntity, boolean printer, boolean search);

        /**
         * priceRuleType is an int code that is also passed to loadComprehensive. The contract does
         * not fix its allowed values.
         */
        void matchSiteOrLine(String goalSite, int priceRuleType);

        void loadComprehensive(String goalSiteGuid, String pickGoodsLinerGuid, int priceRuleType);

        void submitInsure(String gno, double guaranteePrice);

        void getFreightByPriceRule(String whereItem);

        void getFDeliveByPriceRule(String feeName);

        void checkOrderCount();

        void getFTIDByOnLine( String pickGoodsLinerGuid,  String goalLinerGuid);

        void loadOrderEntry(String orderNo);
        void GetGNoSerialNumberByUser();
    }

    interface View extends BaseContract.View {

        void loadSiteSuccess(List<SideEntity> sideEntities);

        /**
         * View receives a dom4j Element, so implementers depend on dom4j's XML model directly.
         */
        void analysisSuccessful(Element element);

        void submitSuccessful(BillResult2Entity billResultEntity);

        void submitFailure(String msg);

        /**
         * Two overloads share this name: one passes an int type with the result, and the next
         * passes only the result.
         */
        void showFreightByPriceRule(double result, int type);

        void showFreightByPriceRule(double result);

        void showDestination(DestinationEntity billResultEntity);

        void showCheckOrderCount(boolean canSave);

        void showOnLineFTID(String FTID);

        void showOrderEntryData(List<OrderEntryEntity> orderEntryEntities);
        void showGNoSerialNumberData(List<GnoSerialNumberEntity> gnoSerialNumberEntities);
    }
}
