/*
 * Shows a pull-to-refresh list of bills for a date range and operator, with a totals table
 * underneath, and lets the user open, change or delete a bill. The presenter delivers bills to
 * showBillData, which fills dataList (what the adapter and the table show) and searchList (the
 * unfiltered copy). The search bar and the payment filter rebuild dataList from searchList, and
 * setBottomList recomputes the table after each change. The time and operator filters rewrite
 * startDate, endDate or userName and reload through the presenter. A confirmed delete records its
 * row in Dposition for deleteSuccess.
 */
package com.renvanix.warehous.modules.program.modules.lookboard.entry;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.sdk.util.UiUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.BTableEntity;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.local.StatisticalAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.LookBoardEntryAdapter;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.widget.paramter.ParamterCheckWindow;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.BottomTable;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.PaymentType;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import butterknife.BindArray;
import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
* 录单看板
* */
public class LookBoardEntryActivity extends BaseActivity<LookBoardEntryPresenter> implements View.OnClickListener, LookBoardEntryContract.View {

    @BindView(R.id.search_bar)
    SearchBar searchBar;
    @BindView(R.id.filter_select)
    FilterSelect filterSelect;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.bt_table)
    BottomTable<BillEntity> bt_table;

    private LookBoardEntryAdapter adapter;
    private StatisticalAuxiliary auxiliary;
    private Permissions permissions;
    private SpinnerPopuwindow spinnerPopuwindow;

    /**
     * Never changed in this class, so every loadBillData call passes an empty string here.
     */
    private String est = "";
    private List<BillEntity> dataList = new ArrayList<>();//表格数据
    /**
     * Only showBillData refills this list, so the search and payment filters can always go back to
     * the full result by copying it into dataList.
     */
    private List<BillEntity> searchList = new ArrayList<>();//模糊查询基础数据

    /**
     * Route parameters filled by ARouter; startDate and endDate are later overwritten by the time
     * spinner and the date picker, and every reload reads the current values.
     */
    @Autowired
    String startDate;//开始日期
    @Autowired
    String endDate;//结束日期
    @Autowired
    String userName;//操作员名称
    /**
     * Throughout this class, position 3 is treated as the custom date range entry, and the other
     * positions as fixed ranges.
     */
    @Autowired
    int index = 0;//模糊查询时间的选择位置
    /**
     * Passed unchanged to every load and to the operator picker window.
     */
    @Autowired
    String bst;
    /**
     * Row to remove in deleteSuccess; it is set only when a delete is confirmed, so it holds the
     * most recently confirmed row.
     */
    int Dposition;
    /**
     * The labels from timeList plus one custom-range entry appended in init; the date picker
     * replaces that entry.
     */
    private List<String> timeData;//时间筛选选项

    @BindArray(R.array.bill_filter_time_new)
    String[] timeList;//模糊查询时间的选择标签

    @Override
    protected void setUpModel() {
        // Fills presenter through the members injector; attachView has to run before the presenter
        // is used so that its results can reach this view.
        activityComponent.inject(this);
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        init();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // Loading state lasts until showBillData calls showContent or loadBillFaild calls
        // showLoadEmpty.
        showLoading();
        presenter.loadBillData(startDate, endDate, bst, est, userName);
    }

    private void init() {
        auxiliary = new StatisticalAuxiliary(this);
        permissions = new Permissions(this);
        adapter = new LookBoardEntryAdapter(dataList);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Copied into an ArrayList because Arrays.asList is fixed-size, and the add on the next
        // line would throw UnsupportedOperationException.
        timeData = new ArrayList<>(Arrays.asList(timeList));
        // The custom-range entry embeds a font tag that colours the separator between the two
        // dates.
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        // For the custom range, the label drops the first five characters of each date, so both
        // dates must be at least five characters long or substring throws.
        filterSelect.setOneText(index == 3 ? startDate.substring(5) + "/" + endDate.substring(5) : timeData.get(index));
        filterSelect.setTreeText(userName);
        // Clicks on the filter's sections come back to onClick, which tells them apart by view id.
        filterSelect.setItemClick(this);
        // Pull-to-refresh reloads without showLoading; both showBillData and loadBillFaild call
        // finishRefresh to end the spinner.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadBillData(startDate, endDate, bst, est, userName);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_item) {
                    ARouter.getInstance()
                            .build("/program/modules/application/bill/detial/BillDetialActivity")
                            .withString("param_arg0", dataList.get(position).getFTID())
                            .navigation();

                }
            }
        });
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text filters searchList into dataList; clearing the text restores the
                // full list and rebuilds the bottom table.
                if (!editable.toString().isEmpty()) {
                    SearchKey(editable.toString());
                } else {
                    dataList.clear();
                    dataList.addAll(searchList);
                    if (adapter != null) adapter.notifyDataSetChanged();
                    setBottomList(dataList);
                }
            }
        });
        // Handles taps on the row body, the change button and the delete button; the dialog
        // builder and its colours are prepared on every tap but are only shown for change and
        // delete.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MaterialDialog.Builder dialog = new MaterialDialog.Builder(LookBoardEntryActivity.this);
                dialog.positiveColorRes(R.color.orange_dark)
                        .negativeColorRes(R.color.orange_dark)
                        .contentColorRes(R.color.black_level_one);
                switch (view.getId()) {
                    case R.id.ll_item:
                        ARouter.getInstance()
                                .build("/program/modules/application/bill/detial/BillDetialActivity")
                                .withString("param_arg0", dataList.get(position).getFTID())
                                .navigation();
                        break;
                    case R.id.tv_change:
                        // The permission is checked before the dialog opens, so a user without it
                        // sees only the message.
                        if (!permissions.hasPermission(5500105L)) {
                            UIUtils.showMsg(LookBoardEntryActivity.this, getString(R.string.tips_no_permission));
                            return;
                        }
                        dialog.title(R.string.ship_title)
                                .content(R.string.tips_change_bill)
                                .positiveText(R.string.ok)
                                .negativeText(R.string.cancle)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // Sends the whole bill as a Serializable with param_arg1
                                        // set to 0, and starts the screen for a result with
                                        // request code 101.
                                        ARouter.getInstance()
                                                .build("/program/modules/application/bill/edit/BillChangeActivity")
                                                .withSerializable("param_arg0", (Serializable) dataList.get(position))
                                                .withInt("param_arg1", 0)
                                                .navigation(LookBoardEntryActivity.this, 101);
                                    }
                                }).show();
                        break;
                    case R.id.tv_delete:
                        if (!permissions.hasPermission(5500102L)) {
                            UIUtils.showMsg(LookBoardEntryActivity.this, getString(R.string.tips_no_permission));
                            return;
                        }
                        dialog.title(R.string.ship_title)
                                .content(R.string.tips_delete_bill)
                                .positiveText(R.string.ok)
                                .negativeText(R.string.cancle)
                                .onPositive((dialog1, which) -> {
                                    // The position is stored only after the user confirms, so
                                    // deleteSuccess removes the row that was actually deleted.
                                    Dposition = position;
                                    presenter.deleteData(dataList.get(position).getFTID(), AppUtils.getVersion(LookBoardEntryActivity.this));
                                }).show();
                        break;
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_look_board_entry;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_select_1://时间
                // A new popup is built on each tap; it is kept in a field so that the date picker
                // callback can dismiss it later.
                spinnerPopuwindow = new SpinnerPopuwindow(this, filterSelect, timeData, index, smartRefresh.getHeight(), new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        index = position;
                        // For positions other than 3, the label text picks the range; a label
                        // matching none of the three cases still updates the text and closes the
                        // popup, but does not reload.
                        if (position != 3) {
                            filterSelect.setOneText(timeData.get(position));
                            switch (timeData.get(position)) {
                                case "今日":
                                    startDate = DateUtil.getCurrentDate();
                                    endDate = DateUtil.getCurrentDate();
                                    showLoading();
                                    presenter.loadBillData(startDate, endDate, bst, est, userName);
                                    break;
                                case "昨日":
                                    startDate = DateUtil.getstartOfYesterday();
                                    endDate = DateUtil.getstartOfYesterday();
                                    showLoading();
                                    presenter.loadBillData(startDate, endDate, bst, est, userName);
                                    break;
                                case "近7日":
                                    startDate = DateUtil.getStartOfLast7Days();
                                    endDate = DateUtil.getCurrentDate();
                                    showLoading();
                                    presenter.loadBillData(startDate, endDate, bst, est, userName);
                                    break;
                            }
                            spinnerPopuwindow.dismiss();
                        } else {
                            // The popup stays open here; onCompleted in the date picker dismisses
                            // it once a range is chosen.
                            onCallDatePicker(startDate, endDate);
                        }
                    }
                });
                break;
            case R.id.lin_select_3://操作员
                boolean isAll = false;
                // Either of the two permission codes is enough to open the operator picker.
                if (permissions.hasPermission(58003L) || permissions.hasPermission(58002L)) {
                    isAll = true;
                }
                if (!isAll) {
                    UiUtils.showMsg(context, "无全部操作员查询权限");
                    return;
                }
                ParamterCheckWindow window = new ParamterCheckWindow(context, 1001, "操作员", userName, bst, new ParamterCheckWindow.DataResultListener() {
                    @Override
                    public void result(Object result) {
                        // The result is cast to String, so any other result type would throw
                        // ClassCastException.
                        LookBoardEntryActivity.this.userName = (String) result;
                        filterSelect.setTreeText(userName);
                        showLoading();
                        presenter.loadBillData(startDate, endDate, bst, est, userName);
                    }
                });
                View content = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
                // The window takes 70% of the screen height, for example 1400 px on a 2000 px
                // screen.
                window.setWindowHeight((int) (DisplayUtil.getScreenHeight(context) * 0.7));
                window.showAtLocation(content, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.lin_select_4://付款方式
                View content1 = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
                PaymentType paymentType = new PaymentType(context, filterSelect.getFourtext(), new PaymentType.DataResultListener() {
                    @Override
                    public void result(String data) {
                        filterSelect.setFourText(data);
                        // "全部" restores every loaded bill. Any other label goes through SearchKey,
                        // which matches it against all five text fields rather than only the
                        // payment field, and replaces whatever filter the search bar had applied.
                        if (data.equals("全部")) {
                            dataList.clear();
                            dataList.addAll(searchList);
                            adapter.notifyDataSetChanged();
                            setBottomList(dataList);
                        } else {
                            SearchKey(data);
                        }
                    }
                });
                paymentType.showAtLocation(content1, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * 时间筛选对话框
     */
    public void onCallDatePicker(String oldStartTime, String oldEndTime) {
        View content = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        DatePicker datePicker = new DatePicker(this);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                showLoading();
                spinnerPopuwindow.dismiss();
                // Removing index 3 and then appending keeps the custom range at position 3 only
                // while it is the last entry in timeData.
                timeData.remove(3);
                timeData.add(dateEntity.getStartDate() + " <font color='#FF6600'>至</font> " + dateEntity.getEndDate());
                // Uses the same shortened label format as init, so both dates need at least five
                // characters.
                filterSelect.setOneText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
                startDate = dateEntity.getStartDate();
                endDate = dateEntity.getEndDate();
                presenter.loadBillData(startDate, endDate, bst, est, userName);
            }
        });
        // The picker opens preset to the range that is currently applied.
        datePicker.onShow(content, oldStartTime, oldEndTime, 0);
    }

    /**
     * Rebuilds dataList from searchList, keeping the bills where key appears as a case-sensitive
     * substring of the bill ID, est, name, csige or payment field, then refreshes the adapter and
     * the bottom table.
     */
    public void SearchKey(String key) {
        dataList.clear();
        // With nothing loaded, the search text is cleared and a message is shown, and the method
        // returns before the adapter and the table are refreshed.
        if (searchList.size() == 0) {
            searchBar.setSearchText("");
            UIUtils.showMsg(this, getString(R.string.tips_no_data));
            return;
        }
        // fromIterable with no scheduler runs synchronously on the calling thread, so dataList is
        // complete before the notify call below.
        Observable.fromIterable(searchList)
                .filter(new Predicate<BillEntity>() {
                    @Override
                    public boolean test(BillEntity billEntity) throws Exception {
                        return billEntity.getFTID().contains(key) ||
                                billEntity.getEst().contains(key) ||
                                billEntity.getFName().contains(key) ||
                                billEntity.getCsige().contains(key) ||
                                billEntity.getPayment().contains(key);
                    }
                }).subscribe(new Consumer<BillEntity>() {
            @Override
            public void accept(BillEntity billEntity) throws Exception {
                dataList.add(billEntity);
            }
        });
        adapter.notifyDataSetChanged();
        setBottomList(dataList);
    }

    /**
     * Builds the bottom totals table for list, using the column settings stored under the
     * bill-query key.
     */
    public void setBottomList(List<BillEntity> list) {
        List<BTableEntity> btList = auxiliary.getStaticalData(getString(R.string.file_Statistical), StoreConstants.KEY_BILLQUERY);
        boolean isShowFreight = true;
        // The check stops calling BillAuxiliary after the first false. For example, payments that
        // give true, false and then anything end as false. An empty list leaves the flag true.
        for (int i = 0; i < list.size(); i++) {
            if (isShowFreight) {
                isShowFreight = BillAuxiliary.isShowFreight(getContext(), list.get(i).getPayment());
            }
        }
        // Only the FBasic and FTotal columns depend on the freight check; the other columns keep
        // their stored visibility.
        for (int i = 0; i < btList.size(); i++) {
            if (btList.get(i).getParamKey().equals("FBasic")) {
                btList.get(i).setShow(isShowFreight);
            }
            if (btList.get(i).getParamKey().equals("FTotal")) {
                btList.get(i).setShow(isShowFreight);
            }
        }
        bt_table.createTabList(list, btList, getString(R.string.file_Statistical), StoreConstants.KEY_BILLQUERY);
    }

    @Override
    public void showBillData(List<BillEntity> list) {
        showContent();
        smartRefresh.finishRefresh();
        // Both lists are cleared first, so nothing from an earlier range remains if the new result
        // is empty.
        dataList.clear();
        searchList.clear();
        if (list.size() > 0) {
            dataList.addAll(list);
            searchList.addAll(dataList);
        } else {
            showLoadEmpty();
            dataList.clear();
            UIUtils.showMsg(this, getString(R.string.load_empty));
        }
        adapter.notifyDataSetChanged();
        // An active payment filter is applied again to the new data; SearchKey already rebuilds
        // the table, and the next call rebuilds it once more from the filtered list.
        if (!filterSelect.getFourtext().equals("全部")) {
            SearchKey(filterSelect.getFourtext());
        }
        setBottomList(dataList);
    }

    @Override
    public void loadBillFaild(String error) {
        // searchList is left unchanged on failure, so clearing the search text or choosing "全部"
        // brings back the previously loaded bills.
        smartRefresh.finishRefresh();
        dataList.clear();
        adapter.notifyDataSetChanged();
        showLoadEmpty();
        setBottomList(dataList);
    }

    @Override
    public void deleteSuccess(String data) {
        // The row is removed at once for immediate feedback, and the reload that follows replaces
        // both lists with the server's data.
        dataList.remove(Dposition);
        adapter.notifyDataSetChanged();
        UIUtils.showMsg(this, data);
        presenter.loadBillData(startDate, endDate, bst, est, userName);
    }
}
