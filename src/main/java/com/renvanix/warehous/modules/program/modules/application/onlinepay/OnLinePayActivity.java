/*
 * Lists waybills for online payment under a set of filters, lets the user pick unpaid ones and
 * sends the picked amounts to a payment screen. Filter state lives in shared fields (dates,
 * operators, sites, pay type, paid status, keyword, page), and every filter change resets
 * pageIndex to 1 before calling loadOrRefreshBillList. That method packs the fields into a
 * parameter map for the presenter. The presenter answers through refreshSuccess, loadSuccess or
 * loadFail, which refill listData, searchList and selectedData. Selection lives in each entity's
 * selectStatus flag, and selectedData is rebuilt from those flags after every change. Submitting
 * turns selectedData into an SDKPayEntity and starts the payment activity, and a successful result
 * reloads the first page.
 */
package com.renvanix.warehous.modules.program.modules.application.onlinepay;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.sdk.entity.SDKPayEntity;
import com.selnorel.smart.sdk.modules.pay.manager.PayManager;
import com.selnorel.smart.sdk.util.UiUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.OnLinePayAdapter;
import com.renvanix.warehous.modules.program.entity.OnLinePayEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.widget.permissionsite.PermissionSitePopuwndow;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SpinnerPopuwindow;
import com.renvanix.warehous.widget.sitebottom.BottomPopuwindow;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener because it registers itself with the filter bar through
 * setItemClick, so the bar's option clicks arrive in onClick below.
 */
public class OnLinePayActivity extends BaseActivity<OnLinePayPresenter> implements OnLinePayContract.View,
        View.OnClickListener {

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_f_cash)
    TextView tvFCash;
    @BindView(R.id.tv_f_carry)
    TextView tvFCarry;
    @BindView(R.id.tv_f_cod)
    TextView tvFCod;
    @BindView(R.id.rb_stock_details)
    RadioButton rbStockDetails;
    @BindView(R.id.rb_record_details)
    RadioButton rbRecordDetails;
    @BindView(R.id.vSearch)
    SearchBar vSearch;
    @BindView(R.id.vFilter)
    FilterSelect filterSelect;
    @BindView(R.id.tv_tab_left)
    TextView tvTabLeft;
    @BindView(R.id.tv_tab_right)
    TextView tvTabRight;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.btSubmit)
    Button btSubmit;
    /**
     * 默认字体颜色
     */
    protected int baseTextColor;
    /**
     * Text colour of the highlighted tab in initTab; baseTextColor is used for the tab that is not
     * highlighted.
     */
    public int defaultColor;
    @BindArray(R.array.stock_time)
    String[] timeList;
    @BindArray(R.array.ship_pay)
    String[] payTypes;
    /**
     * 时间
     */
    String startDate;
    /**
     * Sent as "enddate"; the filter label shows each date cut with substring(5), so both dates
     * must be longer than five characters.
     */
    String endDate;
    /**
     * Comma-separated site names sent as "site"; an empty string skips the split in the site
     * filter so no site is preselected.
     */
    String bst;
    /**
     * Comma-joined operator titles sent as "user"; empty means all operators.
     */
    String userName;
    /**
     * Sent as "ispay": 2 while the unpaid tab is checked, 1 for the paid tab; refreshSuccess also
     * uses it to decide whether rows can be selected.
     */
    int patStatus = 2;
    /**
     * Page requested from the presenter; every filter change sets it back to 1, and load-more
     * raises it by one.
     */
    int pageIndex = 1;
    /**
     * Sent as "zftype" and read by getPayEntity to decide which amounts of each waybill are
     * charged.
     */
    int payType;
    /**
     * 当前标签
     */
    private int tabType = 0;
    private OnLinePayAdapter adapter;
    /**
     * The adapter is built over this list and setNewData is only ever given it, so clearing or
     * filling it and notifying the adapter redraws the rows.
     */
    private List<OnLinePayEntity> listData = new ArrayList<>();
    /**
     * Copy of every row loaded so far, used to restore the full list when the left tab is chosen
     * again.
     */
    private List<OnLinePayEntity> searchList = new ArrayList<>();
    /**
     * Selected rows, rebuilt from listData's selectStatus flags by onShowSelectedItem.
     */
    private List<OnLinePayEntity> selectedData = new ArrayList<>();
    private Permissions permissions;
    /**
     * 选择器
     */
    private SpinnerPopuwindow spinnerPopuwindow;
    private PermissionSitePopuwndow permissionSitePopuwndow;
    private List<String> timeData;
    private List<String> payData;
    /**
     * Chosen position in the time filter; 3 is the custom date range.
     */
    int index;
    int payIndex;
    /**
     * 操作员
     */
    private List<CustomBottomEntity> selectUserData = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_on_line_pay;
    }

    @Override
    protected void setUpModel() {
        // Injection must run first so presenter is set before attachView; if injection leaves it
        // null, the view is not attached.
        activityComponent.inject(this);
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        permissions = new Permissions(this);
        rbStockDetails.setText("未支付");
        rbRecordDetails.setText("已支付");
        adapter = new OnLinePayAdapter(listData);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        // Matches the label payTypes[0] set on the filter bar at the end of this method.
        payType = 1;
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        bst = UserHelpers.getInstance().getUser().getLogSite();
        timeData = new ArrayList<>(Arrays.asList(timeList));
        // Custom-range entry in HTML, kept as the item after the preset labels and replaced
        // whenever a new range is picked.
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        payData = new ArrayList<>(Arrays.asList(payTypes));
        smartRefresh.setRefreshHeader(new MaterialHeader(this).setColorSchemeResources(R.color.orange_dark));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Type 1 asks for a fresh first page; the load-more callback passes 2 to ask for
                // an extra page.
                pageIndex = 1;
                loadOrRefreshBillList(1);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageIndex = pageIndex += 1;
                loadOrRefreshBillList(2);
            }
        });
        vSearch.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit of the search text reloads page 1 with the new keyword, without
                // showing the loading view.
                keyword = s.toString();
                pageIndex = 1;
                loadOrRefreshBillList(1);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                // adapter.getData() is the same list as listData here, so the position read from
                // one is valid for the other.
                String status = "";
                switch (view.getId()) {
                    case R.id.ll_item:
                    case R.id.cb_selector:
                        status = OnLinePayActivity.this.adapter.getData().get(position).getStatus();
                        // Only selecting a not-yet-selected row whose status is "1" asks for
                        // confirmation first; deselecting, or selecting any other row, happens at
                        // once.
                        if (!OnLinePayActivity.this.adapter.getData().get(position).isSelectStatus() && status.equals("1")) {
                            setSwich("您选择的是'在途'运单,是否继续", new SingleButtonCallback() {
                                @Override
                                public void onClick() {
                                    selectItem(listData, position);
                                }
                            });
                        } else {
                            selectItem(listData, position);
                        }
                        break;
                    case R.id.details://运单详情
                        String ftid = OnLinePayActivity.this.adapter.getData().get(position).getFTID();
                        // Opens the waybill detail screen through ARouter, passing the row's FTID
                        // as "param_arg0".
                        ARouter.getInstance().build("/program/modules/application/bill/detial/BillDetialActivity")
                                .withString("param_arg0", ftid)
                                .navigation();
                        break;
                }
            }
        });
        // When the stored flag is true, the query starts across all operators (empty user name,
        // preselected entry with empty id); otherwise it is limited to the logged-in user, whose
        // name also appears on the filter bar.
        StoreAuxiliary auxiliary = new StoreAuxiliary(context, "s_p_app");
        if (auxiliary.getBoolean(StoreConstants.KEY_PAYMENTBILLINGOFFICER, false)) {
            userName = "";
            CustomBottomEntity userEntity = new CustomBottomEntity();
            userEntity.setSelect(true);
            userEntity.setTitle(userName);
            userEntity.setId("");
            selectUserData.add(userEntity);
        } else {
            userName = UserHelpers.getInstance().getUser().getUserName();
            filterSelect.setTreeText(userName);
            CustomBottomEntity userEntity = new CustomBottomEntity();
            userEntity.setSelect(true);
            userEntity.setTitle(userName);
            userEntity.setId(UserHelpers.getInstance().getUser().getUserId());
            selectUserData.add(userEntity);
        }
        // index is still 0 here, so the label is the first preset time option.
        filterSelect.setOneText(index == 3 ? startDate.substring(5) + "/" + endDate.substring(5) : timeData.get(index));
        filterSelect.setFourText(bst);
        filterSelect.setFiveText(payTypes[0]);
        filterSelect.setItemClick(this);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // First load of page 1 with the defaults set in setUpView.
        showLoading();
        loadOrRefreshBillList(1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_select_1:
                spinnerPopuwindow = new SpinnerPopuwindow(this, filterSelect, timeData, index,
                        smartRefresh.getHeight(), new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        index = position;
                        // Preset positions set dates and reload at once. Position 3 opens the date
                        // picker and leaves the spinner open, and onCallDatePicker closes it when
                        // the range is confirmed.
                        if (position != 3) {
                            filterSelect.setOneText(timeData.get(position));
                            // Dates are chosen by label text ("今日" today, "昨日" yesterday, "近7日"
                            // last 7 days); a label matching none of these only updates the bar
                            // text and closes the spinner, with no reload.
                            switch (timeData.get(position)) {
                                case "今日":
                                    startDate = DateUtil.getCurrentDate();
                                    endDate = DateUtil.getCurrentDate();
                                    pageIndex = 1;
                                    showLoading();
                                    loadOrRefreshBillList(1);
                                    break;
                                case "昨日":
                                    startDate = DateUtil.getstartOfYesterday();
                                    endDate = DateUtil.getstartOfYesterday();
                                    pageIndex = 1;
                                    showLoading();
                                    loadOrRefreshBillList(1);
                                    break;
                                case "近7日":
                                    startDate = DateUtil.getStartOfLast7Days();
                                    endDate = DateUtil.getCurrentDate();
                                    pageIndex = 1;
                                    showLoading();
                                    loadOrRefreshBillList(1);
                                    break;
                            }
                            spinnerPopuwindow.dismiss();
                        } else {
                            onCallDatePicker(startDate, endDate);
                        }
                    }
                });
                break;
            case R.id.lin_select_3://Users
                // Choosing operators needs either of the two permission ids; without both, a
                // message says the user may not query all operators.
                boolean operation = (permissions.hasPermission(58003L) || permissions.hasPermission(58002L)) ? true : false;
                if (!operation) {
                    UiUtils.showMsg(context, "无全部操作员查询权限");
                    return;
                }
                // Shows the multi-select operator popup at half the screen height, preselecting
                // selectUserData.
                BottomPopuwindow.showUserPopu(this, 0, true, selectUserData
                        , DisplayUtil.getScreenHeight(this) / 2, new BottomPopuwindow.onCompletedListener() {
                            @Override
                            public void onCheckCompleted(List<CustomBottomEntity> entity, boolean isAll, PopupWindow popupWindow) {
                                selectUserData = entity;
                                StringBuilder stringBuilderUser = new StringBuilder();
                                // Titles are joined with commas, e.g. A and B give "A,B"; when
                                // isAll is true the names are skipped so userName becomes empty
                                // and the bar shows "全部".
                                if (!isAll) {
                                    for (int i = 0; i < entity.size(); i++) {
                                        if (i == 0) {
                                            stringBuilderUser.append(entity.get(i).getTitle());
                                        } else {
                                            stringBuilderUser.append("," + entity.get(i).getTitle());
                                        }
                                    }
                                }
                                userName = isAll ? "" : stringBuilderUser.toString();
                                filterSelect.setTreeText(isAll ? "全部" : userName);
                                pageIndex = 1;
                                showLoading();
                                loadOrRefreshBillList(1);
                                popupWindow.dismiss();
                            }

                            @Override
                            public void onRadioCompleted(CustomBottomEntity entity) {
                            }
                        });
                break;
            case R.id.lin_select_4:
                // Current sites, split from bst, are passed to the popup as its preselection.
                String[] strings = new String[]{};
                int dataSize = 0;
                int height = smartRefresh.getHeight();
                if (!bst.equals("")) {
                    strings = bst.split(",");
                }
                permissionSitePopuwndow = new PermissionSitePopuwndow(this, filterSelect, height, dataSize
                        , Arrays.asList(strings), 0, StoreConstants.KEY_SITE_START_PERMISSION);
                permissionSitePopuwndow.OnPushData(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<SideEntity> list = new ArrayList<>();
                        list = permissionSitePopuwndow.getListData();
                        if (list.size() > 0) {
                            List<String> sites = new ArrayList<>();
                            for (SideEntity entity : list) {
                                sites.add(entity.getSpName());
                            }
                            // When every site the popup offers is chosen, the bar shows "全部网点",
                            // but bst still carries the full comma list to the query.
                            if (list.size() == permissionSitePopuwndow.getDataSize()) {
                                filterSelect.setFourText("全部网点");
                            } else {
                                filterSelect.setFourText(StringUtils.ListToString(sites, ","));
                            }
                            bst = StringUtils.ListToString(sites, ",");
                            pageIndex = 1;
                            showLoading();
                            loadOrRefreshBillList(1);
                            permissionSitePopuwndow.dismiss();
                        } else {
                            // An empty site choice keeps the popup open and only shows a prompt.
                            UIUtils.showMsg(OnLinePayActivity.this, "请选择网点");
                        }
                    }
                });
                break;
            case R.id.lin_select_5:
                spinnerPopuwindow = new SpinnerPopuwindow(this, filterSelect, payData, payIndex,
                        smartRefresh.getHeight(), new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        payIndex = position;
                        filterSelect.setFiveText(payData.get(payIndex));

                        // Position 0 maps to 1; any other position maps to 6.
                        payType = position == 0 ? 1 : 6;//6  非现金
                        spinnerPopuwindow.dismiss();
                        pageIndex = 1;
                        showLoading();
                        loadOrRefreshBillList(1);
                    }
                });
                break;
        }
    }

    @OnCheckedChanged({R.id.rb_stock_details, R.id.rb_record_details})
    void onPayTypeSelect(CompoundButton compoundButton, boolean check) {
        switch (compoundButton.getId()) {
            case R.id.rb_stock_details:
                if (check) {
                    patStatus = 2;
                    pageIndex = 1;
                    showLoading();
                    loadOrRefreshBillList(1);
                    llTab.setVisibility(View.VISIBLE);
                    btSubmit.setVisibility(View.VISIBLE);
                    initTab(tvTabLeft);
                    tvAll.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rb_record_details:
                if (check) {
                    patStatus = 1;
                    pageIndex = 1;
                    showLoading();
                    loadOrRefreshBillList(1);
                    filterSelect.setVisibility(View.VISIBLE);
                    smartRefresh.setEnabled(true);
                    llTab.setVisibility(View.GONE);
                    btSubmit.setVisibility(View.GONE);
                    vSearch.setVisibility(View.VISIBLE);
                    tvAll.setVisibility(View.GONE);
                }
                break;
        }
    }

    public void onCallDatePicker(String beginDate, String endDate) {
        // The picker is anchored to the first child of the activity's content view.
        View contentView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        DatePicker datePicker = new DatePicker(this);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                showLoading();
                // spinnerPopuwindow is the time spinner here, since this method is only reached
                // from its position-3 option.
                spinnerPopuwindow.dismiss();
                // Replaces the custom-range entry, kept at position 3, with the new range so the
                // spinner shows it next time.
                timeData.remove(3);
                timeData.add(entity.getStartDate() + " <font color='#FF6600'>至</font> " + entity.getEndDate());
                filterSelect.setOneText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                startDate = entity.getStartDate();
                OnLinePayActivity.this.endDate = entity.getEndDate();
                pageIndex = 1;
                loadOrRefreshBillList(1);
            }
        });
        datePicker.onShow(contentView, beginDate, endDate, 0);
    }

    //切换标签
    @OnClick({R.id.tv_tab_left, R.id.tv_tab_right})
    void onTabSelect(View v) {
        // The left tab shows every loaded row again; the right tab shows only selected rows and
        // hides refresh, filters, search and select-all, so the list cannot change while it is
        // reviewed.
        switch (v.getId()) {
            case R.id.tv_tab_left:
                tabType = 0;
                listData.clear();
                listData.addAll(searchList);
                adapter.setNewData(listData);
                tvAll.setVisibility(View.VISIBLE);
                smartRefresh.setEnabled(true);
                filterSelect.setVisibility(View.VISIBLE);
                vSearch.setVisibility(View.VISIBLE);
                initTab(tvTabLeft);
                break;
            case R.id.tv_tab_right:
                // The selected-only view is refused while nothing is selected.
                if (selectedData.size() == 0) {
                    UIUtils.showMsg(this, "您还未选择运单！");
                    return;
                }
                tabType = 1;
                listData.clear();
                listData.addAll(selectedData);
                adapter.setNewData(listData);
                smartRefresh.setEnabled(false);
                filterSelect.setVisibility(View.GONE);
                vSearch.setVisibility(View.GONE);
                tvAll.setVisibility(View.GONE);
                initTab(tvTabRight);
                break;
        }
    }


    /**
     * Clears the background and colour of both tabs, then highlights only the given one.
     */
    private void initTab(TextView textView) {
        tvTabLeft.setBackgroundResource(0);
        tvTabLeft.setTextColor(baseTextColor);
        tvTabRight.setBackgroundResource(0);
        tvTabRight.setTextColor(baseTextColor);
        textView.setBackgroundResource(R.drawable.selector_stock_tb_bg);
        textView.setTextColor(defaultColor);
    }

    /**
     * 全选
     */
    @OnClick({R.id.tv_all})
    void onAllSelect(TextView textView) {
        // Toggles: if every row is already selected, all are cleared; otherwise all are set. Flags
        // are written first, selectedData is rebuilt from them, and only then does allSel check
        // the new state. With 3 rows all selected, false is passed and selectedData ends empty.
        onAllSelectStatusSwitch(!isAllSelectStatus(), true);
        onShowSelectedItem();
        allSel(isAllSelectStatus());
    }

    /**
     * Only a warning: after selecting all, if any row has status "1" a dialog says so, and its
     * confirm callback does nothing, so the selection stays either way.
     */
    public void allSel(boolean stua) {
        if (stua) {
            boolean running = false;
            for (int i = 0; i < listData.size(); i++) {
                if (listData.get(i).getStatus().equals("1")) {
                    running = true;
                }
            }
            if (running) {
                setSwich("您的选项中包含'在途'运单", new SingleButtonCallback() {
                    @Override
                    public void onClick() {

                    }
                });
            }
        }
    }

    @OnClick({R.id.btSubmit})
    void onSubmit() {
        // Needs at least one selected row and a total above 0; the payment screen is started with
        // request code 1001.
        if (selectedData.size() > 0) {
            SDKPayEntity appPayEntity = getPayEntity(selectedData);
            if (appPayEntity.getAmount() > 0) {
                Intent intent = PayManager.getInstance().pushData(this, appPayEntity);
                // 支付结果在onActivityResult中返回
                startActivityForResult(intent, 1001);
            } else {
                UIUtils.showMsg(this, "您的金额为0，无法支付！");
            }
        } else {
            UIUtils.showMsg(this, "您还未选择运单！");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            // A null result intent counts as failure; only the boolean extra "pay_result" marks
            // success.
            boolean payResult = data != null && data.getBooleanExtra("pay_result", false);
            UiUtils.showMsg(this, payResult ? "支付成功" : "支付失败");
            if (payResult) {
                pageIndex = 1;
                // Reloading page 1 also clears the selection, because refreshSuccess empties
                // selectedData.
                loadOrRefreshBillList(1);
            }
        }
    }

    /**
     * 加载列表
     */
    public void loadOrRefreshBillList(int type) {
        //查询参数
        Map<String, Object> params = new HashMap<>();
        // keyword is null until the search text first changes, and is sent as null until then.
        params.put("user", userName);
        params.put("begindate", startDate);
        params.put("enddate", endDate);
        params.put("site", bst);
        params.put("pageindex", pageIndex);
        params.put("keyword", keyword);
        params.put("ispay", patStatus);
        params.put("zftype", payType);
        presenter.loadBillPage(params, type);
    }

    /**
     * 选择条目
     */
    private void selectItem(List<OnLinePayEntity> list, int position) {
        // Rows with showButton false (from a paid query) ignore selection taps.
        if (!list.get(position).isShowButton()) {
            return;
        } else {
            if (list.get(position).isSelectStatus()) {
                list.get(position).setSelectStatus(false);
                // Deselecting removes the entry with the same FTID from selectedData; the
                // following onShowSelectedItem rebuilds the list from the flags anyway.
                for (int i = 0; i < selectedData.size(); i++) {
                    if (selectedData.get(i).getFTID().equals(list.get(position).getFTID())) {
                        selectedData.remove(i);
                    }
                }
            } else {
                list.get(position).setSelectStatus(true);
                selectedData.add(list.get(position));
            }
        }
        onShowSelectedItem();
        // Only the select-all label is updated here; passing false leaves other rows' flags
        // unchanged.
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        adapter.notifyDataSetChanged();
    }

    private boolean isAllSelectStatus() {
        // An empty list never counts as all selected, so the select-all label stays "全选".
        return selectedData.size() == listData.size() && selectedData.size() != 0;
    }

    private void onShowSelectedItem() {
        // Rebuilds selectedData in listData order from the selectStatus flags; with 2 selected
        // rows the submit button reads "确认（已选2）".
        selectedData.clear();
        Observable.fromIterable(listData)
                .filter(new Predicate<OnLinePayEntity>() {
                    @Override
                    public boolean test(OnLinePayEntity entity) throws Exception {
                        return entity.isSelectStatus();
                    }
                }).subscribe(new Consumer<OnLinePayEntity>() {
            @Override
            public void accept(OnLinePayEntity entity) throws Exception {
                selectedData.add(entity);
            }
        });
        btSubmit.setText(selectedData.size() > 0 ? "确认（已选" + selectedData.size() + "）" : "确认");
    }

    private void onAllSelectStatusSwitch(final boolean isAllSelectStatus, boolean isCheckAllItems) {
        // The label reads "取消" while all rows are selected and "全选" otherwise; only when
        // isCheckAllItems is true is every row's flag set to the given value.
        tvAll.setText(isAllSelectStatus ? "取消" : "全选");
        if (isCheckAllItems) {
            Observable.fromIterable(listData)
                    .subscribe(new Consumer<OnLinePayEntity>() {
                        @Override
                        public void accept(OnLinePayEntity entity) throws Exception {
                            entity.setSelectStatus(isAllSelectStatus);
                        }
                    });
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadFail(String msg) {
        // A failed load clears every list and the selection, so the screen shows the empty state
        // with the error message.
        smartRefresh.finishRefresh(false);
        selectedData.clear();
        searchList.clear();
        listData.clear();
        onShowSelectedItem();
        showLoadEmpty();
        UIUtils.showMsg(this, msg);
    }

    @Override
    public void refreshSuccess(List<OnLinePayEntity> data, OnLinePayEntity onLinePayEntity, int number) {
        listData.clear();
        searchList.clear();
        selectedData.clear();
        smartRefresh.finishRefresh(true);
        for (OnLinePayEntity onLinePayEntity1 : data) {
            onLinePayEntity1.setShowButton(patStatus != 1);//查询的是未支付的运单开关才有效
            onLinePayEntity1.setPaymentType(payType);
        }
        if (data.size() > 0) {
            smartRefresh.setNoMoreData(false);
            listData.addAll(data);
            searchList.addAll(data);
        } else {
            smartRefresh.setNoMoreData(true);
            showLoadEmpty();
        }
        adapter.notifyDataSetChanged();
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        if (onLinePayEntity != null) {
            tvFCash.setText(onLinePayEntity.getFCash() + "");
            tvFCarry.setText(onLinePayEntity.getFCarry() + "");
            tvFCod.setText(onLinePayEntity.getFCod() + "");
            tvNumber.setText(number + "");
        }
    }

    @Override
    public void loadSuccess(List<OnLinePayEntity> date) {
        // An extra page is appended to both listData and searchList; an empty page marks that
        // there is no more data.
        smartRefresh.finishLoadMore(true);
        if (date.size() > 0) {
            smartRefresh.setNoMoreData(false);
            listData.addAll(date);
            searchList.addAll(date);
        } else {
            smartRefresh.finishLoadMoreWithNoMoreData();
            smartRefresh.setNoMoreData(true);
        }
        adapter.notifyDataSetChanged();
    }

    private SDKPayEntity getPayEntity(List<OnLinePayEntity> selectedData) {
        // For each selected row, picks which amounts to charge. With payType 6 it charges carry
        // plus COD when both statuses are 0 (ftype 7), carry alone (2), COD alone (6), or else
        // nothing with ftype 1. With payType 1 it charges cash when the cash status is 0. Example:
        // payType 6, carry 10 and COD 5, both unpaid, gives an entry of 15 with ftype 7.
        int ftype = 1;
        double amount = 0;
        SDKPayEntity entity = new SDKPayEntity();
        try {
            JSONArray entryArray = new JSONArray();
            for (OnLinePayEntity mList : selectedData) {
                double fCashW = 0;
                if (payType == 6 && mList.getFCarryStatus() == 0 && mList.getFCodStatus() == 0) {
                    fCashW = mList.getFCarry() + mList.getFCod();
                    ftype = 7;
                } else if (payType == 6 && mList.getFCarryStatus() == 0) {
                    fCashW = mList.getFCarry();
                    ftype = 2;
                } else if (payType == 6 && mList.getFCodStatus() == 0) {
                    fCashW = mList.getFCod();
                    ftype = 6;
                } else {
                    if (payType == 1 && mList.getFCashStatus() == 0) {
                        fCashW = mList.getFCash();
                    }
                    ftype = 1;
                }
                amount = amount + fCashW;
                JSONObject entryObj = new JSONObject();
                entryObj.put("billtype", "1");
                entryObj.put("billno", mList.getFTID());
                entryObj.put("ftype", ftype);
                entryObj.put("billamount", fCashW);
                entryArray.put(entryObj);
            }
            // The overall ftype depends only on payType (1 for cash, 7 otherwise), whatever the
            // last row's value was; the total goes through ConvertUtils.doubleDecial.
            ftype = payType == 1 ? 1 : 7;
            entity.setEntry(entryArray.toString());
            entity.setAmount(ConvertUtils.doubleDecial(amount));
            entity.setFtype(ftype);
            entity.setUseamount(1);
            entity.setSyspaystatus(0);
            entity.setPaytype("1001");
            return entity;
        } catch (Exception e) {
            // A JSON error is printed and the partly filled entity is returned, so onSubmit still
            // checks its amount.
            e.printStackTrace();
        }
        return entity;
    }


    /**
     * Confirmation dialog: only the positive button calls the callback; the negative button only
     * closes it.
     */
    public void setSwich(String message, final SingleButtonCallback singleButtonCallback) {
        new MaterialDialog.Builder(this)
                .title(R.string.ship_title)
                .content(message)
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .contentColorRes(R.color.black_level_one)
                .negativeText(R.string.cancle)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        singleButtonCallback.onClick();
                    }
                })
                .show();
    }


    /**
     * Callback for setSwich's confirm button, run when the user agrees.
     */
    public interface SingleButtonCallback {
        void onClick();
    }

    /**
     * Search text from the search bar, sent as "keyword"; it stays null until the first text
     * change.
     */
    String keyword;
}
