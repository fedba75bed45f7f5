/*
 * Runs the waybill comprehensive query screen: the user picks a search type, types or scans a
 * keyword, and the presenter answers through the ComprehensiveContract.View callbacks. A detail
 * answer goes to requestListSuccess, which checks the user's query permissions, rebuilds the tab
 * pages from the sections the entity carries, and posts the entity as a sticky EventBus event for
 * those pages. A keyword answer goes to requestKeywordSuccess, which filters the rows by the same
 * permissions and lists them in a popup; picking a row loads that waybill's detail. The current
 * waybill id is kept in ftid, the search type in type and in local storage, and the last detail
 * entity in entity, which the printer button reads.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.sdk.android.oss.common.utils.HttpUtil;
import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.scan.activity.CaptureActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewStatePagerAdapter;
import com.renvanix.warehous.modules.program.entity.ComprehensiveBillEntity;
import com.renvanix.warehous.modules.program.entity.ComprehensiveEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.PrinterAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.application.comprehensive.arrange.ComprehensiveArrangeFragment;
import com.renvanix.warehous.modules.program.modules.application.comprehensive.back.ComprehensiveBackFragment;
import com.renvanix.warehous.modules.program.modules.application.comprehensive.bill.ComprehensiveBillFragment;
import com.renvanix.warehous.modules.program.modules.application.comprehensive.dispatch.ComprehensiveDispatchFragment;
import com.renvanix.warehous.modules.program.modules.application.comprehensive.exception.ComprehensiveExceptionFragment;
import com.renvanix.warehous.modules.program.modules.application.comprehensive.img.ComprehensiveImageFragment;
import com.renvanix.warehous.modules.program.modules.application.comprehensive.repayment.ComprehensiveRepaymentFragment;
import com.renvanix.warehous.modules.program.modules.application.comprehensive.self.ComprehensiveSelfFragment;
import com.renvanix.warehous.modules.program.modules.application.comprehensive.trajectory.TrajectoryFragment;
import com.renvanix.warehous.modules.program.modules.application.comprehensive.transfer.ComprehensiveTransferFragment;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.SoftKeyBoardUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.ExceptionPopuwindow;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 综合查询主类
 */
public class ComprehensiveActivity extends BaseActivity<ComprehensivePresenter> implements ComprehensiveContract.View, SearchBar.onRemoveListener {
    /**
     * Tab ids; each one indexes tabTitle, so that array needs at least eleven entries, and tabType
     * is matched against these ids to choose the page shown after a load.
     */
    public static final int COMPREHENSIVE_TRACK = 0;
    public static final int COMPREHENSIVE_BILL = 1;
    public static final int COMPREHENSIVE_DISPATCH = 2;
    public static final int COMPREHENSIVE_SELF = 3;
    public static final int COMPREHENSIVE_TRANSFER = 4;
    public static final int COMPREHENSIVE_EXCEPTION = 5;
    public static final int COMPREHENSIVE_ARRANGE = 6;
    public static final int COMPREHENSIVE_REPAYMENT = 7;
    public static final int COMPREHENSIVE_BACK = 8;
    public static final int COMPREHENSIVE_IMAGE = 9;
    public static final int COMPREHENSIVE_DELIVERY = 10;
    @BindView(R.id.v_search)
    SearchBar vSearch;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.bt_search)
    Button btSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindArray(R.array.bill_filter_type_search)
    String[] typeArray;
    public static final int COMPREHENSIVECODE = 0X01;
    /**
     * Waybill id from the launching intent; each later query overwrites it, and the trajectory
     * page receives it.
     */
    @Autowired()
    String ftid;
    /**
     * Page to show after a detail load; stays on the bill tab when the intent gives no
     * "param_arg1".
     */
    @Autowired(name = "param_arg1")
    int tabType = COMPREHENSIVE_BILL;

    private StoreAuxiliary storeAuxiliary;
    int typeIndex;
    private SpinnerPopuwindow spinnerPopuwindow;
    private ExceptionPopuwindow exceptionPopuwindow;

    /**
     * Last detail result; null until the first detail load, and onPrinter refuses to print while
     * it is null.
     */
    private ComprehensiveEntity entity;
    String type;
    private List<String> filterList;
    private List<ComprehensiveBillEntity> listData = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();
    private ViewStatePagerAdapter adapter;
    private List<String> mTitle = new ArrayList<>();
    @BindArray(R.array.comprehensive)
    String[] tabTitle;
    /**
     * Keyword sent by onQuery; set by the text watcher, by a scan and by a launch ftid.
     */
    String keyWords;
    public Permissions permissions;
    int height;

    @Override
    protected void setUpModel() {
        // Injection must come before attachView; with no injected presenter the view is not
        // attached.
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        storeAuxiliary = new StoreAuxiliary(this, "s_p_other");
        setUpRight(getString(R.string.printer));
        tv_right.setTextColor(getResources().getColor(R.color.orange_dark));

        filterList = new ArrayList<>(Arrays.asList(typeArray));
        // Restores the last stored search type, index 0 when nothing was saved.
        type = typeArray[storeAuxiliary.getInt(StoreConstants.KEY_COMPREHENSIVE_SEARCH_L, 0)];
        tvType.setText(type);

        // The adapter shares the fragments and mTitle lists, so requestListSuccess refills those
        // lists in place and then calls notifyDataSetChanged.
        adapter = new ViewStatePagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
        tlTab.setupWithViewPager(viewpage);
        vSearch.setOnRemoveListener(this);
        vSearch.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text does not clear keyWords, so after the field is cleared the old
                // keyword stays stored; onQuery checks the field text itself before sending.
                if (!editable.toString().isEmpty()) {
                    keyWords = editable.toString();
                }
            }
        });
        vSearch.OnEditFocusListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the search field closes the keyword result popup.
                if (hasFocus) dismissPopupWindow();
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        permissions = new Permissions(this);
        // Opened with a non-blank ftid, the screen loads that waybill at once, sending the id
        // without URL encoding.
        if (ftid != null && !ftid.trim().isEmpty()) {
            keyWords = ftid;
            presenter.loadFTComprehens(keyWords);
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    @OnClick(R.id.bt_search)
    void onQuery() {
        SoftKeyBoardUtils.hideKeyBoard(this, vSearch.getEditView());
        if (vSearch.getSearchText().trim() == null || vSearch.getSearchText().trim().isEmpty()) {
            UIUtils.showMsg(this, getResources().getString(R.string.tips_key_empty));
            return;
        }
        // ftid follows the keyword so the trajectory page gets it when the detail arrives.
        ftid = keyWords;
        // The first search type asks for the detail directly; every other type asks for a matching
        // list with the code from filterTypeResult, e.g. the type at index 3 sends "3". Both paths
        // URL-encode the keyword as UTF-8.
        if (type.equals(typeArray[0])) {
            presenter.loadFTComprehens(HttpUtil.urlEncode(keyWords, "UTF-8"));
        } else {
            presenter.queryFTKeyword(String.valueOf(filterTypeResult(type)), HttpUtil.urlEncode(keyWords, "UTF-8"));
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    @OnClick(R.id.tv_type)
    void onSelectType() {
        // The popup is anchored on llSearch while the tabs are hidden, and on tlTab once a detail
        // has shown them.
        showTypeSelect(tlTab.getVisibility() == View.GONE ? llSearch : tlTab);
    }

    /**
     * 选择搜索类型
     *
     * @param view
     */
    private void showTypeSelect(View view) {
        // The popup is sized from the pager height and opens on the stored index; a pick updates
        // type, the label and storage, so the choice is restored on the next launch.
        height = viewpage.getHeight();
        typeIndex = storeAuxiliary.getInt(StoreConstants.KEY_COMPREHENSIVE_SEARCH_L, 0);
        spinnerPopuwindow = new SpinnerPopuwindow(this, view, filterList, typeIndex,height, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                typeIndex = position;
                type = filterList.get(position);
                tvType.setText(type);
                storeAuxiliary.saveInt(StoreConstants.KEY_COMPREHENSIVE_SEARCH_L, typeIndex);
                spinnerPopuwindow.dismiss();
            }
        });
    }

    @SuppressWarnings("UnusedDeclaration")
    @OnClick(R.id.tv_right)
    void onPrinter() {
        if (entity == null) {
            UIUtils.showMsg(this, "请先查询运单！");
            return;
        }
        // Builds printer data from the FT and FTEntry parts of the last detail and opens the
        // printer manager's bill print window with it.
        PrinterAuxiliary auxiliary = new PrinterAuxiliary<>(this);
        DataEntity dataEntity = auxiliary.getConvertPrinter(entity.getFT(), entity.getFTEntry());
        PrinterManager.getInstance().startHaveWindowBillPrinter(this, dataEntity);
    }

    @SuppressWarnings("UnusedDeclaration")
    @OnClick(R.id.iv_scan)
    void onScan() {
        // Stops when the permission reminder returns false; otherwise the scanner starts with
        // request code 11, which onActivityResult handles.
        if (!new PermissionsUtils().popUpReminder(this, true, true, true, false, false, false))
            return;
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, 11);
    }

    /**
     * Appends to fragments and mTitle together, so index i in both lists is the same page.
     */
    private void addFragmentsView(Fragment fragment, int tabType) {
        fragments.add(fragment);
        mTitle.add(tabTitle[tabType]);
    }

    /**
     * Returns the index of the last title equal to tabTitle[tabType], or 0 when no page has it.
     * Example: with an FT section the bill page is at 0 and trajectory at 1, so tabType 0 gives 1;
     * asking for COMPREHENSIVE_ARRANGE when that page was titled as delivery gives 0.
     */
    private int getFragmentPosition(int tabType) {
        int ftPosition = 0;
        for (int i = 0; i < mTitle.size(); i++) {
            if (mTitle.get(i).equals(tabTitle[tabType])) {
                ftPosition = i;
            }
        }
        return ftPosition;
    }

    private <T> void postEventBusData(T data, int entityId) {
        EventBusEntity<T> entity = new EventBusEntity<>();
        entity.setData(data);
        entity.setEntityType(entityId);
        // Sticky posting keeps the event, so pages that subscribe after this call still receive
        // it.
        EventBus.getDefault().postSticky(entity);
    }

    @Override
    public void requestListSuccess(ComprehensiveEntity entity) {
        this.entity = entity;
        // Unless hasPermission(55001401L, true) passes, the first narrower permission held
        // decides: 55001402 needs the user's log site to equal the waybill's Bst or LEndSite,
        // 55001403 needs it to equal Bst, 55001404 needs the user name to equal AddMan, and with
        // none of them the load is refused. A refused load returns before the tabs are touched.
        if (!permissions.hasPermission(55001401L, true)) {//无全部查询
            if (permissions.hasPermission(55001402L)) {
                if (!entity.getFT().getBst().equals(UserHelpers.getInstance().getUser().getLogSite()) && !entity.getFT().getLEndSite().equals(UserHelpers.getInstance().getUser().getLogSite())) {
                    UIUtils.showMsg(this, "只允许查询当前线路所开运单");
                    return;
                }
            } else if (permissions.hasPermission(55001403L)) {
                if (!entity.getFT().getBst().equals(UserHelpers.getInstance().getUser().getLogSite())) {
                    UIUtils.showMsg(this, "只允许查询当前网点所开运单");
                    return;
                }
            } else if (permissions.hasPermission(55001404L)) {
                if (!entity.getFT().getAddMan().equals(UserHelpers.getInstance().getUser().getUserName())) {
                    UIUtils.showMsg(this, "只允许查询当前操作员所开运单");
                    return;
                }
            } else {
                UIUtils.showMsg(this, "无综合查询权限");
                return;
            }
        }
        // The tabs become visible on the first accepted detail, which also moves the type popup's
        // anchor to tlTab.
        tlTab.setVisibility(View.VISIBLE);
        // Pages are rebuilt for each waybill: bill only with an FT section, trajectory always,
        // then one page per non-null section, and images always last.
        fragments.clear();
        mTitle.clear();
        if (entity.getFT() != null) {
            addFragmentsView(new ComprehensiveBillFragment(), ComprehensiveActivity.COMPREHENSIVE_BILL);
        }
        // The trajectory page gets the waybill id through its arguments under "param_arg1", not
        // through the event.
        Fragment fragment = new TrajectoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param_arg1", ftid);
        fragment.setArguments(bundle);
        addFragmentsView(fragment, ComprehensiveActivity.COMPREHENSIVE_TRACK);

        if (entity.getVstart() != null) {
            addFragmentsView(new ComprehensiveDispatchFragment(), ComprehensiveActivity.COMPREHENSIVE_DISPATCH);
        }
        if (entity.getTransfer() != null) {
            addFragmentsView(new ComprehensiveTransferFragment(), ComprehensiveActivity.COMPREHENSIVE_TRANSFER);
        }
        // getErrList is read without a null check, so the entity must carry a list, empty when
        // there are no exceptions.
        if (entity.getErrList().size() > 0) {
            addFragmentsView(new ComprehensiveExceptionFragment(), ComprehensiveActivity.COMPREHENSIVE_EXCEPTION);
        }
        if (entity.getSHQSInfo() != null) {
            // The same arrange fragment is titled as delivery when the waybill status equals
            // "直送签收", and as arrange otherwise.
            addFragmentsView(new ComprehensiveArrangeFragment(), entity.getFT() != null && entity.getFT().getStatus().equals("直送签收") ? ComprehensiveActivity.COMPREHENSIVE_DELIVERY : ComprehensiveActivity.COMPREHENSIVE_ARRANGE);
        }
        if (entity.getZTInfo() != null) {
            addFragmentsView(new ComprehensiveSelfFragment(), ComprehensiveActivity.COMPREHENSIVE_SELF);
        }
        if (entity.getHKInfo() != null) {
            addFragmentsView(new ComprehensiveRepaymentFragment(), ComprehensiveActivity.COMPREHENSIVE_REPAYMENT);
        }
        if (entity.getBackInfo() != null) {
            addFragmentsView(new ComprehensiveBackFragment(), ComprehensiveActivity.COMPREHENSIVE_BACK);
        }
        addFragmentsView(new ComprehensiveImageFragment(), ComprehensiveActivity.COMPREHENSIVE_IMAGE);

        // Event type 1 carries the detail entity; being sticky, it reaches the new pages whenever
        // they register.
        postEventBusData(entity, 1);
        adapter.notifyDataSetChanged();
        int position = getFragmentPosition(tabType);
        viewpage.setCurrentItem(position);
        // The offscreen limit equals the page count, so every page stays created while the user
        // switches tabs.
        viewpage.setOffscreenPageLimit(fragments.size());
    }

    /**
     * Maps a search type label to the code sent to the server: its index in typeArray, except that
     * indices 10 and 11 swap (index 10 sends 11, index 11 sends 10). A label not in typeArray
     * gives 0.
     */
    public int filterTypeResult(String type) {
        for (int i = 0; i < typeArray.length; i++) {
            if (typeArray[i].equals(type)) {
                if (i == 10) {
                    return 11;
                } else if (i == 11) {
                    return 10;
                }
                return i;
            }
        }
        return 0;
    }

    @Override
    public void requestListFail(String msg) {
        UIUtils.showMsg(this, msg);
    }

    @Override
    public void requestKeywordSuccess(List<ComprehensiveBillEntity> entitys) {
        // Cleared first, so the popup only ever lists the latest query's rows.
        listData.clear();
        if (!permissions.hasPermission(55001401L, true)) {//无全部查询
            // With no scheduler set, this Observable runs on the calling thread, so listData is
            // complete before the size check below. Rows pass by the same permission order as
            // requestListSuccess; a user holding none of the three narrower permissions gets no
            // rows.
            Observable.fromIterable(entitys).filter(new Predicate<ComprehensiveBillEntity>() {
                @Override
                public boolean test(ComprehensiveBillEntity entity) throws Exception {
                    if (permissions.hasPermission(55001402L)) {//条件-开单网点或到达网点
                        return entity.getBST().equals(UserHelpers.getInstance().getUser().getLogSite()) || entity.getLENDSITE().equals(UserHelpers.getInstance().getUser().getLogSite());
                    } else if (permissions.hasPermission(55001403L)) {//条件-开单网点
                        return entity.getBST().equals(UserHelpers.getInstance().getUser().getLogSite());
                    } else if (permissions.hasPermission(55001404L)) {//条件-开单人
                        return entity.getAddMan().equals(UserHelpers.getInstance().getUser().getUserName());
                    }
                    return false;
                }
            }).subscribe(new Consumer<ComprehensiveBillEntity>() {
                @Override
                public void accept(ComprehensiveBillEntity entity) throws Exception {
                    listData.add(entity);
                }
            });
        } else {
            listData.addAll(entitys);
        }
        // An empty result, including one emptied by filtering, shows a message and leaves any open
        // popup as it was.
        if (listData.size() == 0) {
            UIUtils.showMsg(this, "无数据");
            return;
        }
        dismissPopupWindow();
        // The popup covers the pager plus the tab strip and hangs from llSearch.
        height = viewpage.getHeight() + tlTab.getHeight();
        exceptionPopuwindow = new ExceptionPopuwindow(this, listData, llSearch, height);
        exceptionPopuwindow.setAdapterItemClick(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismissPopupWindow();
                // Picking a row loads that row's waybill by its FTID, unencoded, and keeps ftid in
                // step for the trajectory page.
                ftid = listData.get(position).getFTID();
                presenter.loadFTComprehens(listData.get(position).getFTID());
            }
        });
    }

    /**
     * Handles only the keyword result popup; the reference is nulled so repeat calls do nothing.
     */
    private void dismissPopupWindow() {
        if (exceptionPopuwindow != null) {
            exceptionPopuwindow.dismiss();
            exceptionPopuwindow = null;
        }
    }

    @Override
    public void requestKeywordFail(String msg) {
        UIUtils.showMsg(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取扫码数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Scanner result: the code passes through AppUtils.onScanResultProcess, is shown in
            // the search bar and is queried through onQuery with the current search type.
            case 11:
                if (data == null) {
                    return;
                }

                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String result = AppUtils.onScanResultProcess(bundle.getString("scan_result"));
                    vSearch.setSearchText(result);
                    // Set directly because onQuery sends keyWords, not the field text.
                    keyWords = result;
                    onQuery();
                }
                break;
            default:
                // Any other request returning result 200 carries a waybill id in "param_arg0", and
                // that waybill's detail is loaded.
                if (resultCode == 200) {
                    ftid = data.getStringExtra("param_arg0");
                    presenter.loadFTComprehens(ftid);
                }
                break;
        }
    }

    @Override
    public void remove() {
        // Called by the search bar's remove action; closes the result popup.
        dismissPopupWindow();
    }

    @Override
    public void showError(String msg) {
        // After the base handling, a fixed message is shown instead of msg.
        super.showError(msg);
        UIUtils.showMsg(this, "出错啦！");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_comprehensive;
    }
}
