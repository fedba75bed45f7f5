/*
 * Shows a read-only spreadsheet of carrier reconciliation rows for the supplier, date range and
 * sites passed in the params Bundle. setUpModel injects and attaches the presenter, and setUpData
 * configures the panel, shows a loading state and asks the presenter for page 1. The presenter
 * later calls showData with the parsed rows, which go straight into the panel. The column list in
 * initExcel ties each entity field name to its on-screen header.
 */
package com.renvanix.warehous.modules.saas.modules.application.carrierverify.entry;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.saas.entity.CarrierVerifyEntryEntity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class CarrierVerifyEntryActivity extends BaseActivity<CarrierVerifyEntryPresenter> implements CarrierVerifyEntryContract.View{

    @Autowired
    Bundle params;

    /**
     * Passed unchanged to the presenter; nothing in this class advances it, and load-more is
     * turned off, so only the first page of up to limit rows is requested.
     */
    public int pageNum = 1;
    public int limit = 50;  //默认每页50条数据

    @BindView(R.id.esp_panel)
    ExcelSmarkPanel esp_panel;

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (presenter == null) return;
        this.presenter.attachView(this);
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The panel is configured before the request goes out, so the rows that showData later
        // receives land in an initialised panel.
        initExcel();
        showLoading();
        this.presenter.loadData(
                params.getString("supplierName"),
                params.getString("beginDate"),
                params.getString("endDate"),
                params.getStringArray("sites"),
                pageNum,
                limit
        );
    }

    void initExcel(){
        List<ColumnEntity> columns = new ArrayList<>();

        // Each column pairs a CarrierVerifyEntryEntity field name with the header label shown for
        // it.
        columns.add(ExcelParamHepler.createColumn("shipNo", "运单号", true));
        columns.add(ExcelParamHepler.createColumn("switchNo", "中转单号", true));
        columns.add(ExcelParamHepler.createColumn("startPhone", "本地电话", true));
        columns.add(ExcelParamHepler.createColumn("destPhone", "提货电话", true));
        columns.add(ExcelParamHepler.createColumn("yinshouTotalMoney", "应收总金额", true));
        columns.add(ExcelParamHepler.createColumn("yinfuTotalMoney", "应付总金额", true));
        columns.add(ExcelParamHepler.createColumn("yifuMoney", "已付金额", true));
        columns.add(ExcelParamHepler.createColumn("yishouMoney", "应收总额", true));
        columns.add(ExcelParamHepler.createColumn("miDSendMoney", "中转送货费", true));
        columns.add(ExcelParamHepler.createColumn("dischargeMoney", "中转卸货费", true));
        columns.add(ExcelParamHepler.createColumn("loadingMoney", "中转装货费", true));
        columns.add(ExcelParamHepler.createColumn("forkliftMoney", "中转叉车费", true));
        columns.add(ExcelParamHepler.createColumn("weighingMoney", "中转过磅费", true));
        columns.add(ExcelParamHepler.createColumn("packageMoney", "中转包装费", true));
        columns.add(ExcelParamHepler.createColumn("ohterMoney", "中转其它费", true));
        columns.add(ExcelParamHepler.createColumn("totalMoney", "中转成本", true));
        columns.add(ExcelParamHepler.createColumn("payMoney", "应付中转费", true));
        columns.add(ExcelParamHepler.createColumn("returnMidMoney", "应收中转费", true));
        columns.add(ExcelParamHepler.createColumn("switchTime", "中转日期", true));
        columns.add(ExcelParamHepler.createColumn("network", "网点", true));
        columns.add(ExcelParamHepler.createColumn("creater", "操作人", true));
        columns.add(ExcelParamHepler.createColumn("createTime", "创建日期", true));

        // The configuration is built from the entity class and the column list, names shipNo as
        // the left-panel field, and turns off load-more and refresh while keeping statistics
        // visible.
        ExcelConfigure excelConfigure = new ExcelConfigure(CarrierVerifyEntryEntity.class).setPanelLeftField("shipNo")
                                                              .setEnableLoadMore(false).setEnableRefresh(false).setHideStatistics(false)
                                                              .setColumnData(columns);

        // setConfigure comes before init so that the panel is set up from this configuration.
        esp_panel.setConfigure(excelConfigure);
        esp_panel.init();
    }

    @Override
    public void showData(List<CarrierVerifyEntryEntity> showTransfer) {
        esp_panel.setExcelContentData(showTransfer);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_saas_carrier_verify_entry;
    }
}
