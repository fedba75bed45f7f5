/*
 * Shows receivable bills for the host activity's date range and site in an ExcelSmarkPanel table.
 * onAttach injects the presenter and keeps the host; onFragmentViewCreated attaches this view and
 * runs init, which defines the columns, configures the panel, wires refresh and search, and starts
 * the first load. Two lists share the rows: searchList holds the full last successful load and
 * dataList holds what the panel currently shows, either everything or the rows matching the search
 * text. Searching filters locally without a new request; pull-to-refresh and the column filter
 * popup act on the same panel.
 */
package com.renvanix.warehous.modules.program.modules.finance.accountsreceivable.bill;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.listener.ExcelContentListener;
import com.selnorel.smart.excel.listener.ExcelFilterListener;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelFilter;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.AccountsReceivableBillEntity;
import com.renvanix.warehous.modules.program.entity.AccountsReceivableCarEntity;
import com.renvanix.warehous.modules.program.modules.finance.accountsreceivable.AccountsReceivableActivity;
import com.renvanix.warehous.modules.program.modules.finance.accountsreceivable.AccountsReceivableContract;
import com.renvanix.warehous.modules.program.modules.finance.accountsreceivable.AccountsReceivablePresenter;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.SearchBar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class AccountsReceivableBillFragment extends BaseFragment<AccountsReceivablePresenter> implements AccountsReceivableContract.View {

    @BindView(R.id.search_bar)
    public SearchBar searchBar;
    @BindView(R.id.esp_panel)
    ExcelSmarkPanel espPanel;

    /**
     * The host supplies startDate, endDate and site on every refresh; the cast in onAttach means
     * the fragment only works inside AccountsReceivableActivity.
     */
    AccountsReceivableActivity activity;


    /**
     * Rows currently passed to the panel; rebuilt on every search and every load.
     */
    List dataList = new ArrayList();
    /**
     * Full copy of the last successful load; searches filter from it and an empty search restores
     * from it.
     */
    List searchList = new ArrayList();

    /**
     * Kept as a field because the filter popup needs the same configuration after init.
     */
    ExcelConfigure excelConfigure;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come before onFragmentViewCreated, which relies on presenter being set.
        fragmentComponent.inject(this);
        activity = (AccountsReceivableActivity) context;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without a presenter, init is skipped entirely: no columns, listeners or first load.
        if (presenter == null) {
            return;
        }
        // Must precede init, because init triggers loadBill, which reads the view's Context.
        presenter.attachView(this);

        // Init
        init();
    }

    private void init() {

        List<ColumnEntity> columns = new ArrayList<>();
        // Arguments are the entity field name, the header text and a flag; the GNo and FTDate
        // columns use an overload that also passes a width from dp_150 and 0. Columns appear in
        // the order added.
        columns.add(ExcelParamHepler.createColumn("FTID", "运单号", true));
        columns.add(ExcelParamHepler.createColumn("LType", "类型", true));
        columns.add(ExcelParamHepler.createColumn("EarnStatus", "收款状态", true));
        columns.add(ExcelParamHepler.createColumn("Moneys", "费用金额", true));
        columns.add(ExcelParamHepler.createColumn("EarnMoney", "实收金额", true));
        columns.add(ExcelParamHepler.createColumn("Balance", "余额", true));
        columns.add(ExcelParamHepler.createColumn("GNo", "货号", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        columns.add(ExcelParamHepler.createColumn("FTDate", "开单时间", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        columns.add(ExcelParamHepler.createColumn("Bst", "始发地", true));
        columns.add(ExcelParamHepler.createColumn("Est", "目的地", true));
        columns.add(ExcelParamHepler.createColumn("LEndSite", "终端网点", true));
        columns.add(ExcelParamHepler.createColumn("Csige", "收货人", true));
        columns.add(ExcelParamHepler.createColumn("Shipper", "发货人", true));
        columns.add(ExcelParamHepler.createColumn("FName", "品名", true));
        columns.add(ExcelParamHepler.createColumn("Qty", "件数", true));
        columns.add(ExcelParamHepler.createColumn("Weight", "重量", true));
        columns.add(ExcelParamHepler.createColumn("Volume", "体积", true));
        columns.add(ExcelParamHepler.createColumn("ShipTel", "发货方电话", true));
        columns.add(ExcelParamHepler.createColumn("ShipPhone", "发货方手机", true));
        columns.add(ExcelParamHepler.createColumn("CsigTel", "收货方电话", true));
        columns.add(ExcelParamHepler.createColumn("CsigPhone", "收货方手机", true));

        columns.add(ExcelParamHepler.createColumn("Payment", "结算方式", true));
        columns.add(ExcelParamHepler.createColumn("BackType", "回单要求", true));
        columns.add(ExcelParamHepler.createColumn("DeliveType", "交接方式", true));

        columns.add(ExcelParamHepler.createColumn("FCoddle", "货扣款", true));
        columns.add(ExcelParamHepler.createColumn("FAdvance", "垫付中转", true));
        columns.add(ExcelParamHepler.createColumn("FRebate", "返款", true));


        columns.add(ExcelParamHepler.createColumn("AddMan", "录单员", true));


        // Binds the table to AccountsReceivableBillEntity with FTID as the left field; load-more
        // is off, so only pull-to-refresh fetches data.
        excelConfigure = new ExcelConfigure(AccountsReceivableBillEntity.class)
                .setPanelLeftField("FTID")
                .setEnableLoadMore(false)
                .setEnableRefresh(true)
                .setColumnData(columns);


        // The configuration has to be set before init builds the panel.
        espPanel.setConfigure(excelConfigure);
        espPanel.init();

        espPanel.setRefreshListener(new ExcelContentListener() {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void loadMore() {

            }
        });

        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit: any non-empty text filters with the full current text, while
            // empty text shows all of searchList again.
            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().isEmpty()) {
                    SearchKey(editable.toString());
                } else {
                    dataList.clear();
                    dataList.addAll(searchList);
                    espPanel.setExcelContentData(dataList);
                }
            }
        });


        // The first load happens as soon as the table is ready.
        showLoading();
        refreshData();
    }


    /**
     * The host's values are read at call time, so changes made in the activity apply to the next
     * refresh.
     */
    public void refreshData() {

        presenter.loadBill(activity.startDate, activity.endDate, activity.site);
    }


    /**
     * The popup edits the shared excelConfigure, and the chosen columns are applied to the panel
     * through setColumn.
     */
    @OnClick(R.id.cl_filter_button)
    void filterParameter(View view) {

        ExcelFilter espPopup = new ExcelFilter(getActivity(), excelConfigure, new ExcelFilterListener() {
            @Override
            public void setColumn(List<ColumnEntity> columns) {

                espPanel.setExcelColumn(columns);
            }
        });
        espPopup.showAsDropDown(view, espPanel.getHeight());
    }

    private void SearchKey(String key) {
        // With nothing loaded, the search text is cleared and a no-data tip is shown instead of
        // filtering.
        if (searchList.size() == 0) {
            searchBar.setSearchText("");
            UIUtils.showMsg(getActivity(), getString(R.string.tips_no_data));

            return;
        }
        dataList.clear();
        // No scheduler is given, so the Observable runs synchronously here and dataList is fully
        // rebuilt before the panel is updated.
        Observable.fromIterable(searchList)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {

                        // Case-sensitive substring match on eight bill fields, with any match
                        // keeping the row; for example key "12" keeps a row whose FTID is "A1203".
                        // EarnStatus already holds its label by now, so a status search matches
                        // the label text, not "0".
                        if (o instanceof AccountsReceivableBillEntity) {
                            AccountsReceivableBillEntity entity = (AccountsReceivableBillEntity) o;
                            return entity.getFTID().contains(key) ||
                                    entity.getEst().contains(key) ||
                                    entity.getShipper().contains(key) ||
                                    entity.getShipCompany().contains(key) ||
                                    entity.getCsige().contains(key) ||
                                    entity.getCsigeCompany().contains(key) ||
                                    entity.getEarnStatus().contains(key) ||
                                    entity.getLType().contains(key);
                        }

                        // Car rows match on four fields; items of any other type are dropped.
                        if (o instanceof AccountsReceivableCarEntity) {
                            AccountsReceivableCarEntity entity = (AccountsReceivableCarEntity) o;
                            return entity.getVID().contains(key) ||
                                    entity.getVEst().contains(key) ||
                                    entity.getVBst().contains(key) ||
                                    entity.getDriver().contains(key);
                        }
                        return false;
                    }
                }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dataList.add(o);
            }
        });

        espPanel.setExcelContentData(dataList);
    }


    @Override
    public void loadCarSuccess(List<AccountsReceivableCarEntity> list) {

    }

    @Override
    public void loadBillSuccess(List<AccountsReceivableBillEntity> list) {

        showContent();
        // Ends the pull-to-refresh indicator, which is also running on the first load.
        espPanel.finishRefresh();

        for (AccountsReceivableBillEntity entity : list) {
            // "0" becomes the first label and any other value the second; the entities are changed
            // in place, so both lists hold the labelled objects.
            entity.setEarnStatus(entity.getEarnStatus().equals("0") ? "未收款" : "已收款");
        }

        // Both lists are replaced with the new result, so the panel shows all rows even if text is
        // still in the search bar.
        dataList.clear();
        searchList.clear();

        dataList.addAll(list);
        searchList.addAll(dataList);

        // Panel content is reset before the new rows are set.
        espPanel.resetExcelContentData();
        espPanel.setExcelContentData(dataList);

    }

    @Override
    public void loadFail(String msg) {

        // dataList and searchList keep their previous rows, so a later search still filters the
        // last successful load.
        showContent();
        espPanel.finishRefresh();
        UIUtils.showMsg(getActivity(), msg);
        espPanel.resetExcelContentData();
    }

    @Override
    public int getLayout() {
        // The layout must contain search_bar, esp_panel and cl_filter_button, which the view
        // binding requires.
        return R.layout.fragment_accounts_receivable_bill;
    }
}
