/*
 * Shows accounts-payable bills in a scrollable table panel and lets the user search, filter
 * columns and pull to refresh. When the view is created it attaches the presenter, builds the
 * column configuration, wires the refresh and search listeners, and asks for bills using the date
 * range and site held by the hosting activity. The presenter answers through loadBillSuccess or
 * loadFail. Two lists share the rows: searchList keeps every loaded row and dataList holds what
 * the panel shows. A search filters searchList into dataList, and clearing the search text copies
 * searchList back.
 */
package com.renvanix.warehous.modules.program.modules.finance.accountspayable.bill;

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

public class AccountsPayableBillFragment extends BaseFragment<AccountsPayablePresenter> implements AccountsPayableContract.View {


    @BindView(R.id.search_bar)
    public SearchBar searchBar;
    @BindView(R.id.esp_panel)
    ExcelSmarkPanel espPanel;

    ExcelConfigure excelConfigure;


    /**
     * Set in onAttach by casting the host context, so this fragment can only be hosted by
     * AccountsPayableActivity; it supplies startDate, endDate and site for each load.
     */
    AccountsPayableActivity activity;

    /**
     * Rows currently shown in the panel. It is a raw List so it can hold either bill or car
     * entities, which is why SearchKey checks both types.
     */
    List dataList = new ArrayList();
    List searchList = new ArrayList();//全部已加载数据，用于搜索过滤和清空搜索后恢复

    @Override
    public int getLayout() {
        return R.layout.fragment_accounts_payable_bill;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs before the view exists, so the presenter is ready by the time
        // onFragmentViewCreated attaches it.
        fragmentComponent.inject(this);
        // Throws ClassCastException if the host is any other activity.
        activity= (AccountsPayableActivity) context;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without an injected presenter the panel is never configured and no load is started.
        if (presenter == null) {
            return;
        }
        // The view must be attached first because init ends with refreshData, which calls into the
        // presenter.
        presenter.attachView(this);
        init();
    }

    private void init() {
        // List order is column order. The first argument is the entity field read for each cell
        // and the second is the header text; GNo and FTDate get an explicit width of dp_150.
        List<ColumnEntity> list = new ArrayList<>();
        list.add(ExcelParamHepler.createColumn("FTID", "运单号", true));
        list.add(ExcelParamHepler.createColumn("LType", "类型", true));
        list.add(ExcelParamHepler.createColumn("PayStatus", "付款状态", true));
        list.add(ExcelParamHepler.createColumn("Moneys", "费用金额", true));
        list.add(ExcelParamHepler.createColumn("PayMoney", "已付金额", true));
        list.add(ExcelParamHepler.createColumn("Balance", "余额", true));
        list.add(ExcelParamHepler.createColumn("GNo", "货号", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        list.add(ExcelParamHepler.createColumn("FTDate", "开单时间", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        list.add(ExcelParamHepler.createColumn("Bst", "始发地", true));
        list.add(ExcelParamHepler.createColumn("Est", "目的地", true));
        list.add(ExcelParamHepler.createColumn("LEndSite", "终端网点", true));
        list.add(ExcelParamHepler.createColumn("Csige", "收货人", true));
        list.add(ExcelParamHepler.createColumn("Shipper", "发货人", true));
        list.add(ExcelParamHepler.createColumn("FName", "品名", true));
        list.add(ExcelParamHepler.createColumn("Qty", "件数", true));
        list.add(ExcelParamHepler.createColumn("Weight", "重量", true));
        list.add(ExcelParamHepler.createColumn("Volume", "体积", true));
        list.add(ExcelParamHepler.createColumn("ShipTel", "发货方电话", true));
        list.add(ExcelParamHepler.createColumn("ShipPhone", "发货方手机", true));
        list.add(ExcelParamHepler.createColumn("CsigTel", "收货方电话", true));
        list.add(ExcelParamHepler.createColumn("CsigPhone", "收货方手机", true));
        list.add(ExcelParamHepler.createColumn("Payment", "结算方式", true));
        list.add(ExcelParamHepler.createColumn("BackType", "回单要求", true));
        list.add(ExcelParamHepler.createColumn("DeliveType", "交接方式", true));
        list.add(ExcelParamHepler.createColumn("FCoddle", "货扣款", true));
        list.add(ExcelParamHepler.createColumn("FAdvance", "垫付中转", true));
        list.add(ExcelParamHepler.createColumn("FRebate", "返款", true));
        list.add(ExcelParamHepler.createColumn("AddMan", "录单员", true));
        // Load-more is turned off, so the empty loadMore callback below is never needed; refresh
        // is on and drives refreshData.
        excelConfigure = new ExcelConfigure(AccountsPayableBillEntity.class)
                .setPanelLeftField("FTID")
                .setEnableLoadMore(false)
                .setEnableRefresh(true)
                .setColumnData(list);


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
        //搜索框监听
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change filters the full searchList, not the previous result, so deleting
                // characters widens the match again. Empty text restores every loaded row.
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString());
                } else {
                    dataList.clear();
                    dataList.addAll(searchList);
                    espPanel.setExcelContentData(dataList);
                }
            }
        });
        // The loading state is cleared by showContent in either loadBillSuccess or loadFail.
        showLoading();
        refreshData();
    }

    //获取数据
    public void refreshData() {
        // The activity fields are read at call time, so a refresh after the activity changes its
        // dates or site queries with the new values.
        presenter.loadBill(activity.startDate,activity.endDate,activity.site);//加载账单
    }

    @OnClick(R.id.cl_filter_button)
    void filterParameter(View view) {
        // The dropdown opens under the tapped view, offset by the panel height; the columns chosen
        // there go straight to the panel through setColumn.
        new ExcelFilter(getActivity(), excelConfigure, new ExcelFilterListener() {
            @Override
            public void setColumn(List<ColumnEntity> list) {
                espPanel.setExcelColumn(list);
            }
        }).showAsDropDown(view, espPanel.getHeight());
    }
    //模糊查询
    private void SearchKey(String key) {

        // With nothing loaded there is nothing to match, so the text is cleared and a no-data tip
        // is shown instead.
        if (searchList.size() == 0) {
            searchBar.setSearchText("");
            UIUtils.showMsg(getActivity(),getString(R.string.tips_no_data));
            return;
        }
        // RxJava's fromIterable with no scheduler runs synchronously here, so dataList is fully
        // refilled before setExcelContentData is called below.
        dataList.clear();
        Observable.fromIterable(searchList).filter(new Predicate<Object>() {
            @Override
            public boolean test(Object o) throws Exception {
                boolean ret = false;
                if (o instanceof AccountsPayableBillEntity) {
                    AccountsPayableBillEntity billEntity = (AccountsPayableBillEntity) o;
                    // A row is kept if any one of these six fields contains the key as a
                    // case-sensitive substring; for example, key "12" keeps a bill whose FTID is
                    // "A123" even if no other field matches.
                    if (billEntity.getFTID().contains(key) ||
                            billEntity.getEst().contains(key) ||
                            billEntity.getShipper().contains(key) ||
                            billEntity.getShipCompany().contains(key) ||
                            billEntity.getCsige().contains(key) ||
                            billEntity.getCsigeCompany().contains(key)) {

                        ret = true;
                    }

                } else if (o instanceof AccountsPayableCarEntity) {
                    AccountsPayableCarEntity carEntity = (AccountsPayableCarEntity) o;
                    if (carEntity.getVID().contains(key) ||
                            carEntity.getVEst().contains(key) ||
                            carEntity.getVBst().contains(key) ||
                            carEntity.getDriver().contains(key)) {
                        ret = true;
                    }
                }
                return ret;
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
    public void loadBillSuccess(List<AccountsPayableBillEntity> list) {
        showContent();
        espPanel.finishRefresh();
        for (AccountsPayableBillEntity entity:list){
            // The raw status is replaced in place before storing: "0" becomes 未付款 (unpaid), and
            // any other value such as "1" becomes 已付款 (paid).
            entity.setPayStatus(entity.getPayStatus().equals("0")?"未付款":"已付款");
        }
        // Both lists are replaced together. searchList gets its own copy, so a later
        // dataList.clear() during search does not lose the loaded rows.
        dataList.clear();
        searchList.clear();
        dataList.addAll(list);
        searchList.addAll(dataList);
        // The panel's old content is reset before the new rows are set.
        espPanel.resetExcelContentData();
        espPanel.setExcelContentData(dataList);
    }

    @Override
    public void loadFail(String msg) {
        // On failure the refresh indicator is stopped and the panel is reset, but dataList and
        // searchList keep the earlier rows, so a later search still filters the previous load.
        showContent();
        espPanel.finishRefresh();
        UIUtils.showMsg(getActivity(),msg);
        espPanel.resetExcelContentData();
    }

    @Override
    public void loadCarSuccess(List<AccountsPayableCarEntity> list) {

    }
}
