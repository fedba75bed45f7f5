/*
 * Lets the user pick waybills of one settlement type and hands the chosen ones back to the caller.
 * Setup builds a spreadsheet panel with fixed columns and asks the presenter for today's records
 * at the user's log site. The date buttons, the site popup and pull to refresh all reload through
 * refreshData, and the presenter answers with loadSuccess or loadFail. searchList keeps every
 * loaded row, while dataList holds the rows on screen, either all of them or the search hits, and
 * check marks live on the row objects. onSelectBill ends the screen with the checked rows as JSON;
 * type must be set before setUpView, because init and refreshData read it.
 */
package com.renvanix.warehous.modules.program.modules.finance.paymentsettlement.stock;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.listener.ExcelContentItemSelectListener;
import com.selnorel.smart.excel.listener.ExcelContentListener;
import com.selnorel.smart.excel.listener.ExcelFilterListener;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelFilter;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.PaymentEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchCustomerBar;
import com.renvanix.warehous.widget.SidePopuwindow;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 【结算】
 */

public class PaymentSettlementStockActivity extends BaseActivity<PaymentSettlementStockPresenter> implements PaymentSettlementStockContract.View {

    ExcelSmarkPanel espPanel;
    SearchCustomerBar searchbar;
    TextView tvTotal;
    CheckBox cbAll;
    TextView tvSite;
    RadioDateHorizontal vDate;
    ConstraintLayout clSearch;

    String type;//"返款"、"垫付中转费"、"中转成本"、"接货成本"
    /**
     * Comma-separated site names sent as "Site"; it starts as the user's log site and becomes
     * empty once every site in the popup is picked.
     */
    String site;
    ExcelConfigure excelConfigure;
    /**
     * Rows on screen, either the whole load or the search hits; the panel and the selection
     * callback index into this list.
     */
    List<PaymentEntity> dataList = new ArrayList<>();
    /**
     * Every row from the last successful load; searches filter it and selection totals count over
     * it.
     */
    List<PaymentEntity> searchList = new ArrayList<>();
    /**
     * Query range sent as StartDate and EndDate, both set to today at first.
     */
    String startDate;
    String endDate;

    @Override
    public int getLayout() {
        return R.layout.activity_payment_settlement_stock;
    }

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    @Override
    protected void setUpView() {
        init();
        initListener();
    }


    private void init() {
        searchbar.setScanVisible(View.VISIBLE);
        // The title and the amount column header both use type as passed in, before refreshData
        // may rewrite it.
        tv_title.setText(type + "结算");
        tvSite.setText(UserHelpers.getInstance().getUser().getLogSite());
        List<ColumnEntity> columnData = new ArrayList<>();
        columnData.add(ExcelParamHepler.createColumn("FTID", "运单号", true));
        columnData.add(ExcelParamHepler.createColumn("StatusValue", "运单状态", true));
        // Only the billing time column gets a fixed width, taken from the dp_150 dimension; the
        // others use the helper's default.
        columnData.add(ExcelParamHepler.createColumn("FTDate", "开单时间", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        columnData.add(ExcelParamHepler.createColumn("FVMoney", type, true));
        columnData.add(ExcelParamHepler.createColumn("YFMoney", "应付", true));
        columnData.add(ExcelParamHepler.createColumn("Bst", "始发地", true));
        columnData.add(ExcelParamHepler.createColumn("Est", "目的地", true));
        columnData.add(ExcelParamHepler.createColumn("LEndSite", "终端网点", true));
        columnData.add(ExcelParamHepler.createColumn("Csige", "收货人", true));
        columnData.add(ExcelParamHepler.createColumn("Shipper", "发货人", true));
        columnData.add(ExcelParamHepler.createColumn("FName", "品名", true));
        columnData.add(ExcelParamHepler.createColumn("Qty", "件数", true));
        columnData.add(ExcelParamHepler.createColumn("Weight", "重量", true));
        columnData.add(ExcelParamHepler.createColumn("Volume", "体积", true));

        // Paging is off and pull to refresh is on, so the only reload from the panel is refresh,
        // which calls refreshData; FTID is the panel's left field.
        excelConfigure = new ExcelConfigure(PaymentEntity.class)
                .setPanelLeftField("FTID")
                .setEnableLoadMore(false)
                .setEnableRefresh(true)
                .setColumnData(columnData)
                .setModel(1);
        espPanel.setConfigure(excelConfigure);
        espPanel.init();
        // The panel is given dataList itself; after each change to the list it is passed again so
        // the panel redraws.
        espPanel.setExcelContentData(dataList);

        site = UserHelpers.getInstance().getUser().getLogSite();
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        vDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
        showLoading();
        refreshData();
    }


    private void initListener() {
        espPanel.setRefreshListener(new ExcelContentListener() {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void loadMore() {

            }
        });
        espPanel.setItemSelectListener(new ExcelContentItemSelectListener() {
            @Override
            public void selectItem(int position, boolean isCheck) {
                // position indexes dataList, so during a search it addresses the search hit in
                // that row, and the mark is set on the shared row object.
                dataList.get(position).setCheck(isCheck);
                updateTotalSize();
            }
        });
        searchbar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text filters the rows; clearing the box puts all loaded rows back
                // on screen.
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString());
                } else {
                    dataList.clear();
                    dataList.addAll(searchList);
                    espPanel.setExcelContentData(dataList);
                }
            }
        });
    }

    /***
     *  已选择多少
     */
    private List<PaymentEntity> updateTotalSize() {
        // Copies check state from the visible rows to searchList by FTID, then counts over
        // searchList, so rows hidden by a search keep their selection. Example: 10 loaded, 1
        // checked before searching, 2 checked among 3 search hits, gives 3. cbAll is checked only
        // when all 10 are; with nothing loaded it stays unticked.
        List<PaymentEntity> selectList = new ArrayList<>();
        int selectSize = 0;
        for (PaymentEntity entity : searchList) {
            for (PaymentEntity select : dataList) {
                if (entity.getFTID().equals(select.getFTID())) {
                    entity.setCheck(select.isCheck());
                }
            }
            if (entity.isCheck()) {
                selectList.add(entity);
                selectSize++;
            }
        }
        // Shows the count of checked rows across all loaded rows, with the number set off by a
        // font color.
        tvTotal.setText(Html.fromHtml("已选记录（<font color='#FF6600'>" + selectSize + "</font>）"));
        cbAll.setChecked(selectSize > 0 && selectSize == searchList.size());
        return selectList;

    }


    private void SearchKey(String key) {
        // With nothing loaded, the box is cleared and a no-data tip is shown instead of filtering.
        if (searchList.size() == 0) {
            searchbar.setSearchText("");
            UIUtils.showMsg(this, getString(R.string.tips_no_data));
            return;
        }
        dataList.clear();
        // The filter runs synchronously on this thread, so dataList is full before it goes to the
        // panel. Matching is a case-sensitive substring test on waybill number, destination,
        // shipper and consignee; for example, key "12" keeps a row whose FTID is "A1203".
        Observable.fromIterable(searchList)
                .filter(new Predicate<PaymentEntity>() {
                    @Override
                    public boolean test(PaymentEntity entity) throws Exception {
                        return entity.getFTID().contains(key) || entity.getEst().contains(key) || entity.getShipper().contains(key) || entity.getCsige().contains(key);
                    }
                })
                .subscribe(new Consumer<PaymentEntity>() {
                    @Override
                    public void accept(PaymentEntity entity) throws Exception {
                        dataList.add(entity);
                    }
                });
        espPanel.setExcelContentData(dataList);
    }


    /**
     * Opens the column chooser below the given view; the columns picked there replace the panel's
     * columns.
     */
    void filterParameter(View view) {
        ExcelFilter excelFilter = new ExcelFilter(this, excelConfigure, new ExcelFilterListener() {
            @Override
            public void setColumn(List<ColumnEntity> column) {
                espPanel.setExcelColumn(column);
            }
        });
        excelFilter.showAsDropDown(view, espPanel.getHeight());
    }


    void onDate(View v) {
        // Month, today and week set both dates and reload at once; the custom button opens the
        // picker on the current range and reloads only when the picker completes.
        switch (v.getId()) {
            case R.id.rb_mouth:
                startDate = DateUtil.getLastAndNextMonthDay(0);
                endDate = DateUtil.getLastAndNextMonthDay(1);
                showLoading();
                refreshData();
                break;
            case R.id.rb_self:
                onCallDatePicker(startDate, endDate);
                break;
            case R.id.rb_today:
                startDate = DateUtil.getCurrentDate();
                endDate = DateUtil.getCurrentDate();
                showLoading();
                refreshData();
                break;
            case R.id.rb_week:
                startDate = DateUtil.getMondayOfThisWeek();
                endDate = DateUtil.currentDatetime(DateUtil.sunday());
                showLoading();
                refreshData();
                break;
        }
    }

    /**
     * Applies cbAll's state to the rows on screen only, so during a search just the hits change,
     * then recounts over all loaded rows.
     */
    void selectAll() {
        boolean isCheck = cbAll.isChecked();
        for (PaymentEntity entity : dataList) {
            entity.setCheck(isCheck);
        }
        espPanel.setExcelContentData(dataList);
        updateTotalSize();
    }


    /**
     * The payload is the checked rows from all loaded rows, including ones hidden by a search,
     * sent back under "param_arg1" with result code 200. With none checked, a tip is shown and the
     * screen stays open.
     */
    void onSelectBill() {
        List<PaymentEntity> selectList = updateTotalSize();
        if (selectList.size() == 0) {
            UIUtils.showMsg(this, "您还未选择运单！");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("param_arg1", GsonUtil.toJsonContent(updateTotalSize()));
        setResult(200, intent);
        finish();
    }


    private void refreshData() {
        // Each call sends DateType fixed as the waybill date, with the current dates, site and
        // type; the result comes back through loadSuccess or loadFail.
        Map<String, Object> map = new HashMap<>();
        map.put("DateType", "运单日期");
        map.put("StartDate", startDate);
        map.put("EndDate", endDate);
        map.put("Site", site);
        // any other type is settled as pickup cost
        if (!type.equals("返款") && !type.equals("垫付中转费") && !type.equals("中转成本")) {
            // The field itself is rewritten, so later loads send the new value while the title and
            // column header keep the old text.
            type = "接货成本";
        }
        map.put("Type", type);
        presenter.loadStockData(map);
    }

    public void onCallDatePicker(String start, String end) {
        DatePicker.onCallDatePicker(PaymentSettlementStockActivity.this, start, end, new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity obj) {
                showLoading();
                startDate = obj.getStartDate();
                endDate = obj.getEndDate();
                // Each date loses its first five characters before the two are joined with a slash
                // for the custom button label.
                vDate.setSelfText(obj.getStartDate().substring(5) + "/" + obj.getEndDate().substring(5));
                refreshData();
            }
        });
    }

    /***
     *  查询网点
     */
    void siteSelect(final TextView textView) {
        int height = espPanel.getHeight();
        // An empty site yields an empty list for the popup; otherwise the names are split at each
        // comma.
        String[] ft = {};
        if (!TextUtils.isEmpty(site)) {
            ft = site.split(",");
        }
        SidePopuwindow sidePopuwindow = new SidePopuwindow(this, clSearch, height, 0, Arrays.asList(ft), 1);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<SideEntity> select = new ArrayList<>();
                select = sidePopuwindow.getListData();
                // At least one site must be picked. Picking every listed site clears site and
                // shows the all-sites label; otherwise the names are joined with commas, so
                // picking A and B out of three gives "A,B". The data then reloads and the popup
                // closes.
                if (select.size() > 0) {
                    List<String> names = new ArrayList<>();
                    for (SideEntity side : select) {
                        names.add(side.getSpName());
                    }
                    if (select.size() == sidePopuwindow.getDataSize()) {
                        textView.setText("全部网点");
                        site = "";
                    } else {
                        textView.setText(StringUtils.ListToString(names, ","));
                        site = StringUtils.ListToString(names, ",");
                    }

                    showLoading();
                    refreshData();
                    sidePopuwindow.dismiss();
                } else {
                    UIUtils.showMsg(PaymentSettlementStockActivity.this, "请选择网点");
                }
            }
        });

    }


    @Override
    public void loadSuccess(List<PaymentEntity> data) {
        // Both lists are replaced by the new rows, StatusValue is derived from each row's Status
        // for the status column, and the refresh spinner stops; any search text in the box is not
        // reapplied.
        showContent();
        dataList.clear();
        searchList.clear();
        dataList.addAll(data);
        for (PaymentEntity mEntity : dataList) {
            mEntity.setStatusValue(BillEntity.toStatusValue(mEntity.getStatus()));
        }
        searchList.addAll(dataList);
        espPanel.setExcelContentData(dataList);
        espPanel.finishRefresh();
    }

    @Override
    public void loadFail(String tips) {
        // The panel is emptied and the refresh spinner stopped; searchList is left as it was.
        showContent();
        espPanel.finishRefresh();
        UIUtils.showMsg(this, tips);
        dataList.clear();
        espPanel.setExcelContentData(dataList);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 carries a scan result under "scan_result", which is put into the search
        // bar as its text.
        if (requestCode == 11) {
            if (data == null)
                return;
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String result = bundle.getString("scan_result");
                searchbar.setSearchText(result);
            }
        }
    }
}
