/*
 * Shows the detail rows behind a customer-verify report in a spreadsheet-style panel. The base
 * activity's hooks drive it. setUpModel injects the presenter and attaches this view, and
 * setUpView builds the panel's columns. setUpData shows a loading state and asks the presenter for
 * rows, using six filters read from the params bundle. The presenter later calls showData with the
 * parsed CustomerVerifyEntryEntity list.
 */
package com.renvanix.warehous.modules.program.modules.application.customerverify.entry;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.CustomerVerifyEntryEntity;
import com.renvanix.warehous.modules.program.local.Permissions;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class CustomerVerifyEntryActivity extends BaseActivity<CustomerVerifyEntryPresenter> implements CustomerVerifyEntryContract.View {

    /**
     * Expected to hold type, beginDate, endDate, site, payment and custName. setUpData reads these
     * keys directly, so a null bundle makes it throw.
     */
    @Autowired(name = "param_arg0")
    Bundle params;
    @BindView(R.id.esp_panel)
    ExcelSmarkPanel esp_panel;
    Permissions permissions;

    @Override
    public int getLayout() {
        return R.layout.activity_customer_verify_entry;
    }

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // The presenter must be injected before attachView. If injection leaves it null, attaching
        // is skipped.
        if (null == presenter) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        permissions = new Permissions(context);
        initExcel();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        showLoading();
        presenter.loadData(params.getString("type"),params.getString("beginDate"),params.getString("endDate"),
                params.getString("site"),params.getString("payment"),params.getString("custName"));
    }


    /**
     * Declares sixteen columns, each pairing an entity field name with its header label. GNo and
     * FTDate use the overload that sets a width from the dp_150 dimension, and the rest use the
     * shorter overload. The configuration pins FTID as the panel's left field, disables load-more
     * and refresh, and keeps the statistics shown.
     */
    void initExcel() {
        List<ColumnEntity> columnData = new ArrayList<>();
        columnData.add(ExcelParamHepler.createColumn("FTID", "运单号", true));
        columnData.add(ExcelParamHepler.createColumn("GNo", "货号", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        columnData.add(ExcelParamHepler.createColumn("FTDate", "运单日期", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        columnData.add(ExcelParamHepler.createColumn("Bst", "始发地", true));
        columnData.add(ExcelParamHepler.createColumn("Est", "目的地", true));
        columnData.add(ExcelParamHepler.createColumn("Shipper", "发货人", true));
        columnData.add(ExcelParamHepler.createColumn("Csige", "收货人", true));
        columnData.add(ExcelParamHepler.createColumn("FTotal", "总运费", true));
        columnData.add(ExcelParamHepler.createColumn("Payment", "结算方式", true));
        columnData.add(ExcelParamHepler.createColumn("FName", "品名", true));
        columnData.add(ExcelParamHepler.createColumn("Qty", "件数", true));
        columnData.add(ExcelParamHepler.createColumn("Weight", "重量", true));
        columnData.add(ExcelParamHepler.createColumn("Volume", "体积", true));
        columnData.add(ExcelParamHepler.createColumn("FCod", "代收货款", true));
        columnData.add(ExcelParamHepler.createColumn("FDDHK", "代垫货款", true));
        columnData.add(ExcelParamHepler.createColumn("EarnStatus", "是否结算", true));
        ExcelConfigure excelConfigure = new ExcelConfigure(CustomerVerifyEntryEntity.class)
                .setPanelLeftField("FTID")
                .setEnableLoadMore(false).setEnableRefresh(false).setHideStatistics(false)
                .setColumnData(columnData);
        esp_panel.setConfigure(excelConfigure);
        // init runs after setConfigure so the panel builds from the column data and options just
        // set.
        esp_panel.init();
    }

    @Override
    public void showData(List<CustomerVerifyEntryEntity> dataList) {
        esp_panel.setExcelContentData(dataList);
    }
}
