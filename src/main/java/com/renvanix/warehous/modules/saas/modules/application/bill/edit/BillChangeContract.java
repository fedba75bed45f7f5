/*
 * Declares the calls between the bill-edit screen and its presenter. The presenter parses the form
 * layout, loads order details and submits bills; it answers through the View callbacks
 * analysisSuccessful, showData, submitSuccessful and submitFailure.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.edit;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.ComprehensiveEntity;

import org.dom4j.Element;

/**
 * 业务表单编辑
 */
public class BillChangeContract {

    interface View extends BaseContract.View {
        /**
         * Receives the root of the parsed form layout, or null when the layout file is empty.
         */
        void analysisSuccessful(Element element);
        /**
         * 展示数据
         *
         * @param comprehensiveEntity 业务表单实体
         */
        void showData(ComprehensiveEntity comprehensiveEntity);

        /**
         * 提交成功
         */
        void submitSuccessful();

        /**
         * 提交失败
         *
         * @param msg
         */
        void submitFailure(String msg);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * Reads the tenant's form layout file and reports it through analysisSuccessful or
         * showError.
         */
        void analysis();
        /**
         * 加载运单明细
         *
         * @param shpPk 运单号
         */
        void loadOrderLifeData(String shpPk);

        /**
         * 提交在线业务信息
         */
        void submitOnline(BillEntity entity);
        
        /**
         * 离线提交业务信息
         */
        void submitOffline(BillEntity entity);
    }
}
