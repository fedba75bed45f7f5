/*
 * Pairs the presenter and view interfaces for the bill change screen. Each presenter request
 * answers through a view method: analysis with analysisSuccessful, loadBillDetail with
 * showBillData, loadBillEntry with showBillEntryData, submitOnline with submitSuccessful or
 * submitFailure, and getFreightByPriceRule with showFreightByPriceRule. Load and price failures go
 * to showError.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.edit;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.EntryEntity;

import java.util.List;

import org.dom4j.Element;

public class BillChangeContract {
    interface Presenter extends BaseContract.Presenter<View>{
        /** xml */
        void analysis();
        /** 运单明细 */
        void loadBillDetail(String ftid);
        /** 运单明细中的费用 */
        void loadBillEntry(String ftid);
        /** 提交运单（联网录单） */
        void submitOnline(BillEntity billEntity);
        /** 提交获取运单价格 */
        void getFreightByPriceRule(String submitData);
        /** 投保接口 */
        void submitInsure(String ftid,double declaredValue);
    }
    interface View extends BaseContract.View{
        void analysisSuccessful(Element rootElement);
        void showBillData(BillEntity billEntity);
        void showBillEntryData(List<EntryEntity> entityList);
        void submitSuccessful();
        void submitFailure(String msg);
        void showFreightByPriceRule(double fbasicSum, int calculationType);
    }
}
