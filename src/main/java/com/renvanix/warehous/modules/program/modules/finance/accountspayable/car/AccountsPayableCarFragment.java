/*
 * Shows accounts-payable vehicle records in a spreadsheet-style panel and filters them locally as
 * the user types. Once the view exists, it attaches itself to the injected presenter and builds
 * the column set. Pull-to-refresh asks the presenter for records using the host activity's current
 * start date, end date and site. loadCarSuccess fills two lists. dataList is what the panel shows,
 * and searchList is the full copy that searches read from. Typing filters searchList into
 * dataList, and clearing the text copies searchList back.
 */
package com.renvanix.warehous.modules.program.modules.finance.accountspayable.car;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.listener.ExcelContentListener;
import com.selnorel.smart.excel.listener.ExcelFilterListener;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelFilter;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.AccountsPayableBillEntity;
import com.renvanix.warehous.modules.program.entity.AccountsPayableCarEntity;
import com.renvanix.warehous.modules.program.entity.AccountsReceivableBillEntity;
import com.renvanix.warehous.modules.program.entity.AccountsReceivableCarEntity;
import com.renvanix.warehous.modules.program.modules.finance.accountspayable.AccountsPayableActivity;
import com.renvanix.warehous.modules.program.modules.finance.accountspayable.AccountsPayableContract;
import com.renvanix.warehous.modules.program.modules.finance.accountspayable.AccountsPayablePresenter;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.SearchBar;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class AccountsPayableCarFragment extends BaseFragment<AccountsPayablePresenter> implements AccountsPayableContract.View {

    @BindView(R.id.search_bar)
    public SearchBar searchBar;
    @BindView(R.id.esp_panel)
    ExcelSmarkPanel espPanel;

    /**
     * Rows currently handed to the panel, which is either the full load or a search result.
     */
    List dataList = new ArrayList();
    /**
     * Full result of the last successful load. It is only replaced in loadCarSuccess, so searches
     * never lose rows.
     */
    List searchList = new ArrayList();
    AccountsPayableActivity activity;
    ExcelConfigure excelConfigure;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must run here, before onFragmentViewCreated reads presenter.
        fragmentComponent.inject(this);
        // The cast requires the host to be AccountsPayableActivity; any other host throws
        // ClassCastException. The reference is kept so that refreshData can read the activity's
        // filter fields.
        activity = (AccountsPayableActivity) context;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without a presenter, init is skipped, so the panel is never configured and no listeners
        // are set.
        if (presenter == null) return;
        presenter.attachView(this);
        init();
    }

    private void init() {
        List<ColumnEntity> data = new ArrayList<>();
        data.add(ExcelParamHepler.createColumn("VID", "发车批次", true));
        data.add(ExcelParamHepler.createColumn("PayStatus", "付款状态", true));
        data.add(ExcelParamHepler.createColumn("CID", "运输合同号", true));
        // VDate is the only column given an explicit width, taken from the dp_150 dimension.
        data.add(ExcelParamHepler.createColumn("VDate", "发车日期", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        data.add(ExcelParamHepler.createColumn("VBst", "起始地", true));
        data.add(ExcelParamHepler.createColumn("VEst", "目的地", true));
        data.add(ExcelParamHepler.createColumn("VechileNo", "车牌", true));
        data.add(ExcelParamHepler.createColumn("Driver", "司机", true));
        data.add(ExcelParamHepler.createColumn("DriTel", "司机电话", true));
        data.add(ExcelParamHepler.createColumn("VQty", "件数", true));
        data.add(ExcelParamHepler.createColumn("LType", "类型", true));
        data.add(ExcelParamHepler.createColumn("FMoney", "金额", true));
        data.add(ExcelParamHepler.createColumn("PayMoney", "已付金额", true));
        data.add(ExcelParamHepler.createColumn("VShipper", "发货方", true));
        data.add(ExcelParamHepler.createColumn("VConsige", "收货方", true));
        data.add(ExcelParamHepler.createColumn("VGName", "品名", true));
        data.add(ExcelParamHepler.createColumn("VLong", "长", true));
        data.add(ExcelParamHepler.createColumn("VWide", "宽", true));
        data.add(ExcelParamHepler.createColumn("VHigh", "高", true));
        data.add(ExcelParamHepler.createColumn("VRemark", "备注", true));
        // Load-more is disabled, so the only way to reload is the refresh gesture handled below.
        excelConfigure = new ExcelConfigure(AccountsPayableCarEntity.class)
                .setPanelLeftField("VID")
                .setEnableLoadMore(false)
                .setEnableRefresh(true)
                .setColumnData(data);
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
        //搜索
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty text runs a filter on every edit. An empty text restores the full
                // copy; for example, deleting the last character of "A1" brings back every loaded
                // row.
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

    @Override
    public int getLayout() {
        return R.layout.fragment_accounts_payable_car;
    }

    public void refreshData() {
        // Reads the activity's public fields at call time, so whatever period or site the activity
        // last set is what gets loaded.
        presenter.loadCar(activity.startDate, activity.endDate, activity.site);
    }

    @OnClick(R.id.cl_filter_button)
    void filterParameter(View view) {
        // The filter popup edits the shared excelConfigure, and the callback pushes the chosen
        // columns back into the panel.
        ExcelFilter filter = new ExcelFilter(getActivity(), excelConfigure, new ExcelFilterListener() {
            @Override
            public void setColumn(List<ColumnEntity> columns) {
                espPanel.setExcelColumn(columns);
            }
        });
        filter.showAsDropDown(view, espPanel.getHeight());
    }

    @SuppressLint("CheckResult")
    private void SearchKey(final String args) {
        // An empty searchList means nothing has been loaded. The search text is reset and a
        // message is shown instead of filtering.
        if (searchList.size() == 0) {
            searchBar.setSearchText("");
            UIUtils.showMsg(getActivity(), getString(R.string.tips_no_data));
            return;
        }
        dataList.clear();
        // No scheduler is given, so the filter and subscribe run synchronously on this thread.
        // dataList is therefore complete before the panel update below.
        Observable.fromIterable(searchList)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object data) throws Exception {
                        if (data instanceof AccountsPayableBillEntity) {
                            AccountsPayableBillEntity billEntity = (AccountsPayableBillEntity) data;
                            // A bill row matches when any of these six fields contains the text.
                            // Matching is case-sensitive.
                            return billEntity.getFTID().contains(args) || billEntity.getEst().contains(args) ||
                                    billEntity.getShipper().contains(args) || billEntity.getShipCompany().contains(args) ||
                                    billEntity.getCsige().contains(args) || billEntity.getCsigeCompany().contains(args);
                        } else if (data instanceof AccountsPayableCarEntity) {
                            AccountsPayableCarEntity carEntity = (AccountsPayableCarEntity) data;
                            // A car row matches on batch, destination, origin or driver. For
                            // example, "Li" matches a row whose driver field contains "Li".
                            return carEntity.getVID().contains(args) || carEntity.getVEst().contains(args) ||
                                    carEntity.getVBst().contains(args) || carEntity.getDriver().contains(args);
                        }
                        // Rows of any other type never match.
                        return false;
                    }
                }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object data) throws Exception {
                dataList.add(data);
            }
        });
        espPanel.setExcelContentData(dataList);
    }

    @Override
    public void loadBillSuccess(List<AccountsPayableBillEntity> entities) {

    }

    @Override
    public void loadCarSuccess(List<AccountsPayableCarEntity> entities) {
        showContent();
        espPanel.finishRefresh();
        for (AccountsPayableCarEntity entity : entities) {
            // Replaces the raw code with a label: "0" becomes "未付款" and any other value becomes
            // "已付款".
            entity.setPayStatus(entity.getPayStatus().equals("0") ? "未付款" : "已付款");
        }
        dataList.clear();
        searchList.clear();
        dataList.addAll(entities);
        // Copied after dataList is filled, so both lists start with the same rows.
        searchList.addAll(dataList);
        // The panel content is reset before the new rows are set.
        espPanel.resetExcelContentData();
        espPanel.setExcelContentData(dataList);
    }

    @Override
    public void loadFail(String error) {
        // Both lists keep their previous contents, and only the panel is reset.
        showContent();
        espPanel.finishRefresh();
        UIUtils.showMsg(getActivity(), error);
        espPanel.resetExcelContentData();
    }
}
