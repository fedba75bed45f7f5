/*
 * Screen that shows one customer's statement detail rows in a spreadsheet-style ExcelSmarkPanel.
 * Routing fills params, Dagger supplies the presenter in setUpModel, and setUpData builds the
 * columns, shows loading and asks the presenter for the first page. The presenter later calls
 * showData, which fills the panel. Both the column set and the server endpoint depend on the
 * "type" string in params.
 */
package com.renvanix.warehous.modules.saas.modules.application.customerverify.entry;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.saas.entity.CustomerVerifyEntryEntity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class CustomerVerifyEntryActivity extends BaseActivity<CustomerVerifyEntryPresenter> implements CustomerVerifyEntryContract.View {

    @BindView(R.id.esp_panel)
    ExcelSmarkPanel esp_panel;
    @Autowired(name = "param_arg0")
    Bundle params;
    /**
     * Only one fetch is made, for page 1 with up to 50 rows. Load-more is switched off in
     * initExcel, so this screen asks only for the first 50 rows.
     */
    public int pageNum = 1;
    public int limit = 50;

    @Override
    protected void setUpModel() {
        // attachView must follow inject so the presenter has its view before setUpData calls
        // loadData.
        activityComponent.inject(this);
        if (null == presenter)
            return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {

    }


    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // initExcel runs first so the panel is configured before showData can deliver rows. params
        // must be non-null, or the getString calls throw.
        initExcel();
        showLoading();
        presenter.loadData(params.getString("custName"), params.getString("startDate"), params.getString("endDate"),
                params.getString("type"), params.getStringArray("sites"), params.getString("balanceStr"), pageNum, limit);
    }

    /**
     * Builds 25 columns: 5 shipment columns, 4 counterpart columns, then 16 money, status, route,
     * balance and time columns. Each createColumn call pairs a field name with its header text.
     */
    void initExcel() {
        List<ColumnEntity> columnEntityList = new ArrayList<>();
        columnEntityList.add(ExcelParamHepler.createColumn("shipNo", "运单号", true));
        columnEntityList.add(ExcelParamHepler.createColumn("goodsName", "品名", true));
        columnEntityList.add(ExcelParamHepler.createColumn("amount", "件数", true));
        columnEntityList.add(ExcelParamHepler.createColumn("weight", "重量", true));
        columnEntityList.add(ExcelParamHepler.createColumn("volume", "体积", true));
        // A receiving-customer statement lists the sender side. Any other type value, including
        // null, lists the receiver side. This matches the presenter, which treats only the
        // shipping-customer label as the shipper query.
        if ("收货客户".equals(params.getString("type"))) {
            columnEntityList.add(ExcelParamHepler.createColumn("shipper", "发货方", true));
            columnEntityList.add(ExcelParamHepler.createColumn("shippingUnit", "发货单位", true));
            columnEntityList.add(ExcelParamHepler.createColumn("shippingMobile", "发货手机", true));
            columnEntityList.add(ExcelParamHepler.createColumn("shippingTelphone", "发货座机", true));
        } else {
            columnEntityList.add(ExcelParamHepler.createColumn("receiver", "收货方", true));
            columnEntityList.add(ExcelParamHepler.createColumn("receivingUnit", "收货单位", true));
            columnEntityList.add(ExcelParamHepler.createColumn("receivingMobile", "收货手机", true));
            columnEntityList.add(ExcelParamHepler.createColumn("receivingTelphone", "收货座机", true));
        }

        columnEntityList.add(ExcelParamHepler.createColumn("trafficMoney", "运费", true));
        columnEntityList.add(ExcelParamHepler.createColumn("insuranceMoney", "保险费", true));
        columnEntityList.add(ExcelParamHepler.createColumn("receivingMoney", "接货费", true));
        columnEntityList.add(ExcelParamHepler.createColumn("deliveryMoney", "送货费", true));
        columnEntityList.add(ExcelParamHepler.createColumn("dischargeMoney", "卸货费", true));
        columnEntityList.add(ExcelParamHepler.createColumn("otherMoney", "其他费", true));
        columnEntityList.add(ExcelParamHepler.createColumn("collectionMoney", "代收货款", true));
        columnEntityList.add(ExcelParamHepler.createColumn("advanceSwithCharge", "垫付中转", true));
        columnEntityList.add(ExcelParamHepler.createColumn("returnCharge", "返款", true));
        columnEntityList.add(ExcelParamHepler.createColumn("totalMoney", "总金额", true));
        columnEntityList.add(ExcelParamHepler.createColumn("yishouMoney", "应付金额", true));
        columnEntityList.add(ExcelParamHepler.createColumn("yinshouStatus", "应付状态", true));
        columnEntityList.add(ExcelParamHepler.createColumn("statusStr", "运单状态", true));
        columnEntityList.add(ExcelParamHepler.createColumn("shippingRouteStr", "运输线路", true));
        columnEntityList.add(ExcelParamHepler.createColumn("balanceTypeStr", "结算方式", true));
        columnEntityList.add(ExcelParamHepler.createColumn("createTimeStr", "制单时间", true));


        // Rows are CustomerVerifyEntryEntity objects with shipNo as the panel's left field.
        // Refresh and load-more are off, and statistics stay shown.
        ExcelConfigure configure = new ExcelConfigure(CustomerVerifyEntryEntity.class)
                .setPanelLeftField("shipNo")
                .setEnableLoadMore(false)
                .setEnableRefresh(false)
                .setHideStatistics(false)
                .setColumnData(columnEntityList);
        // init runs after setConfigure so the panel is built from this configuration.
        esp_panel.setConfigure(configure);
        esp_panel.init();
    }

    @Override
    public void showData(List<CustomerVerifyEntryEntity> mDatas) {
        // Called by the presenter after a successful response; the parsed list goes straight to
        // the panel.
        esp_panel.setExcelContentData(mDatas);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_sass_customer_verify_entry;
    }
}
