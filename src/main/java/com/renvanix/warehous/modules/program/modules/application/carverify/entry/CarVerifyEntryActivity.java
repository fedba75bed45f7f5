/*
 * Screen that shows query results as a table in an ExcelSmarkPanel. setUpModel injects the
 * presenter and attaches this view to it, and setUpView builds the sixteen-column layout.
 * setUpData reads beginDate, endDate and driver from the params Bundle and asks the presenter to
 * load. The presenter answers through showData, which passes the row list to the panel, or through
 * the base loading, empty and error states.
 */
package com.renvanix.warehous.modules.program.modules.application.carverify.entry;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.CarVerifyEntryEntity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 发车核销底下的小屏幕列表
 */
public class CarVerifyEntryActivity extends BaseActivity<CarVerifyEntryPresenter> implements CarVerifyEntryContract.View {

    @BindView(R.id.esp_panel)
    ExcelSmarkPanel esp_panel;
    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        // Each createColumn call takes a key, a header label and a true flag. The order of this
        // list is the column order handed to setColumnData.
        List<ColumnEntity> columns = new ArrayList<>();
        columns.add(ExcelParamHepler.createColumn("VID", "发车批次", true));
        columns.add(ExcelParamHepler.createColumn("CID", "合同号", true));
        columns.add(ExcelParamHepler.createColumn("VDate", "发车日期", true));
        columns.add(ExcelParamHepler.createColumn("VBst", "始发地", true));
        columns.add(ExcelParamHepler.createColumn("VEst", "目的地", true));
        columns.add(ExcelParamHepler.createColumn("VechileNo", "车牌号", true));
        columns.add(ExcelParamHepler.createColumn("FVCash", "应付(预付)", true));
        columns.add(ExcelParamHepler.createColumn("CChMoney", "已付(预付)", true));
        columns.add(ExcelParamHepler.createColumn("FVCarry", "应付(到付)", true));
        columns.add(ExcelParamHepler.createColumn("CArrPayMoney", "已付(到付)", true));
        columns.add(ExcelParamHepler.createColumn("FVYBack", "应付(回付司机)", true));
        columns.add(ExcelParamHepler.createColumn("CBkMoney", "已付(回付司机)", true));
        columns.add(ExcelParamHepler.createColumn("TotalPay", "应付总金额", true));
        columns.add(ExcelParamHepler.createColumn("FTotalPay", "已付总金额", true));
        columns.add(ExcelParamHepler.createColumn("FVOther", "应收信息费", true));
        columns.add(ExcelParamHepler.createColumn("CImMoney", "已收信息费", true));

        // The panel is bound to CarVerifyEntryEntity rows, and VID, the first column key, is its
        // left panel field. Refresh and load-more are turned off, so rows only arrive through
        // showData.
        ExcelConfigure excelConfigure = new ExcelConfigure(CarVerifyEntryEntity.class)
                .setPanelLeftField("VID")
                .setEnableLoadMore(false)
                .setEnableRefresh(false)
                .setHideStatistics(false)
                .setColumnData(columns);
        esp_panel.setConfigure(excelConfigure);
        esp_panel.init();

    }

    /**
     * Filled by the ARouter injector from the intent extra param_arg0. setUpData expects it to
     * hold the strings beginDate, endDate and driver.
     */
    @Autowired(name = "param_arg0")
    Bundle params;

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The loading state stays until the presenter calls showContent, showLoadEmpty or
        // showError.
        showLoading();
        presenter.loadData(params.getString("beginDate"),params.getString("endDate"),params.getString("driver"));
    }

    @Override
    public void showData(List<CarVerifyEntryEntity> lst) {
        // Replaces the panel content with the list the presenter parsed from the response.
        esp_panel.setExcelContentData(lst);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_car_verify_entry;
    }
}
