/*
 * Shows a carrier reconciliation detail report in a spreadsheet-style panel. ARouter fills the
 * params Bundle from the "param_arg0" extra, and it supplies the date range, date type, site and
 * carrier name. setUpView builds the sixteen columns once through init. setUpData then shows a
 * loading state and asks the presenter to query the server, which relies on the presenter having
 * been attached in setUpModel. The presenter calls showData with the parsed rows, and those rows
 * go to the panel.
 */
package com.renvanix.warehous.modules.program.modules.application.carrierverify.entry;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.CarrierVerfyEntryEntity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 承运商对账报表
 */
public class CarrierVerifyEntryActivity extends BaseActivity<CarrierVerifyEntryPresenter> implements CarrierVerifyEntryContract.View {
    /**
     * Launch arguments read by setUpData: beginDate, endDate, type, site and tranName are read as
     * strings, and a missing key makes getString yield null, which is passed on to the query as
     * is.
     */
    @Autowired(name = "param_arg0")
    Bundle params;

    @BindView(R.id.esp_panel)
    ExcelSmarkPanel esp_panel;

    @Override
    protected void setUpModel() {
        // Dagger sets the presenter field through the activity component; if nothing was provided,
        // the null check skips attaching the view.
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        init();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The loading state lasts until the presenter calls showContent, showLoadEmpty or
        // showError.
        showLoading();
        // The five Bundle values are passed by position; the presenter sends them to the server as
        // BeginDate, EndDate, DateType, Site and TranName.
        presenter.loadData(params.getString("beginDate"), params.getString("endDate"),
                params.getString("type"),
                params.getString("site"), params.getString("tranName"));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_carrier_verify_entry;
    }

    /**
     * Builds the columns in display order. Each createColumn call pairs a data key with its header
     * text, and every column here passes true as the third argument.
     */
    void init() {
        List<ColumnEntity> columnEntities = new ArrayList<>();
        // FTID is the same key that setPanelLeftField uses below, so the pinned left column refers
        // to this entry.
        ColumnEntity columnEntity = ExcelParamHepler.createColumn("FTID", "运单号", true);
        columnEntities.add(columnEntity);

        columnEntity = ExcelParamHepler.createColumn("GNo", "货号", true);
        columnEntities.add(columnEntity);

        columnEntity = ExcelParamHepler.createColumn("FTDate", "运单日期", true);
        columnEntities.add(columnEntity);

        columnEntity = ExcelParamHepler.createColumn("Bst", "始发地", true);
        columnEntities.add(columnEntity);

        columnEntity = ExcelParamHepler.createColumn("Est", "目的地", true);
        columnEntities.add(columnEntity);

        columnEntity = ExcelParamHepler.createColumn("Shipper", "发货人", true);
        columnEntities.add(columnEntity);

        columnEntity = ExcelParamHepler.createColumn("Csige", "收货人", true);
        columnEntities.add(columnEntity);

        columnEntity = ExcelParamHepler.createColumn("FTotal", "总运费", true);
        columnEntities.add(columnEntity);

        columnEntity = ExcelParamHepler.createColumn("Payment", "结算方式", true);
        columnEntities.add(columnEntity);

        columnEntity = ExcelParamHepler.createColumn("FName", "品名", true);
        columnEntities.add(columnEntity);

        columnEntity = ExcelParamHepler.createColumn("Qty", "件数", true);
        columnEntities.add(columnEntity);

        columnEntity = ExcelParamHepler.createColumn("Weight", "重量", true);
        columnEntities.add(columnEntity);

        columnEntity = ExcelParamHepler.createColumn("Volume", "体积", true);
        columnEntities.add(columnEntity);

        columnEntity = ExcelParamHepler.createColumn("FCod", "代收货款", true);
        columnEntities.add(columnEntity);

        columnEntity = ExcelParamHepler.createColumn("FDDHK", "代垫货款", true);
        columnEntities.add(columnEntity);

        columnEntity = ExcelParamHepler.createColumn("EarnStatus", "是否结算", true);
        columnEntities.add(columnEntity);

        // Paging and pull-to-refresh are off, so the only load is the one in setUpData;
        // setHideStatistics(false) keeps the statistics shown.
        ExcelConfigure configure = new ExcelConfigure(CarrierVerfyEntryEntity.class)
                .setPanelLeftField("FTID")
                .setEnableLoadMore(false)
                .setEnableRefresh(false)
                .setHideStatistics(false)
                .setColumnData(columnEntities);

        // init runs after setConfigure, so the panel is built with these columns.
        esp_panel.setConfigure(configure);
        esp_panel.init();
    }

    /**
     * Called by the presenter only when the response status is "S"; it hands the parsed rows to
     * the panel.
     */
    @Override
    public void showData(List<CarrierVerfyEntryEntity> listData) {
        esp_panel.setExcelContentData(listData);
    }
}
