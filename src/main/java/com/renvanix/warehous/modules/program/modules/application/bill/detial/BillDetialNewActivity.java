/*
 * Shows one waybill's details as a set of tabs, and lets the user look up a waybill by number, by
 * another filter type, or by scanning. A lookup by waybill number goes to
 * presenter.loadFTComprehens, and the result arrives in requestListSuccess, which rebuilds the
 * tabs from the sections present and posts the entity on EventBus. Any other filter type goes to
 * queryFTKeyword; its matches arrive in requestKeywordSuccess, are filtered by permissions and
 * shown in a popup list, and picking a row loads that waybill. ftid tracks the waybill requested
 * or shown, and entity keeps the last loaded result for printing.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.detial;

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
import com.renvanix.warehous.modules.program.modules.application.comprehensive.ComprehensiveContract;
import com.renvanix.warehous.modules.program.modules.application.comprehensive.ComprehensivePresenter;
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

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * When ftid is non-blank at setUpData, that waybill loads at once. tabType chooses which tab is
 * selected after every load.
 */
public class BillDetialNewActivity extends BaseActivity<ComprehensivePresenter> implements ComprehensiveContract.View,
        SearchBar.onRemoveListener {

    public final static int COMPREHENSIVECODE = 1;

    /*运单轨迹*/
    public final static int COMPREHENSIVE_TRACK = 0;
    /*运单信息*/
    public final static int COMPREHENSIVE_BILL = 1;
    /**
     * Dispatch tab index. Each of these constants is an index into tabTitle, so
     * R.array.comprehensive must list titles in this same order. tabType may also hold any of them
     * to pick the selected tab.
     */
    public final static int COMPREHENSIVE_DISPATCH = 2;
    /*自提*/
    public final static int COMPREHENSIVE_SELF = 3;
    /*中转信息*/
    public final static int COMPREHENSIVE_TRANSFER = 4;
    /*异常信息*/
    public final static int COMPREHENSIVE_EXCEPTION = 5;
    /*送货安排*/
    public final static int COMPREHENSIVE_ARRANGE = 6;
    /*还款信息*/
    public final static int COMPREHENSIVE_REPAYMENT = 7;
    /*返单信息*/
    public final static int COMPREHENSIVE_BACK = 8;
    /*图片信息*/
    public final static int COMPREHENSIVE_IMAGE = 9;
    /*直送签收*/
    public final static int COMPREHENSIVE_DELIVERY = 10;

    SearchBar vSearch;
    TextView tvType;
    Button btSearch;
    LinearLayout llSearch;
    TabLayout tlTab;
    ViewPager viewpage;

    /**
     * Keyword matches left after the permission filter. It is cleared on every keyword result, and
     * the popup's item click reads it by position.
     */
    private List<ComprehensiveBillEntity> listData = new ArrayList<>();

    /**
     * Pager pages and their titles, kept index-aligned by addFragmentsView. Both are passed to the
     * adapter in setUpView, and requestListSuccess refills them before calling
     * notifyDataSetChanged.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    private ExceptionPopuwindow exceptionPopuwindow;
    private SpinnerPopuwindow spinnerPopuwindow;
    /**
     * Popup height in pixels: the pager height for the type picker, or the pager plus tab strip
     * height for the keyword result list.
     */
    int height;
    private ViewStatePagerAdapter adapter;
    /**
     * Last non-empty search text. Clearing the field leaves the previous value here, because
     * afterTextChanged skips empty text.
     */
    String keyWords;
    /**
     * Label of the selected filter, taken from typeArray. The value typeArray[0] means lookup by
     * waybill number.
     */
    String type;
    private List<String> filterList;
    public Permissions permissions;
    /**
     * Filled from string resources by the view binding before setUpView reads typeArray.
     */
    String[] tabTitle;
    String[] typeArray;
    /**
     * Persists the selected filter index under KEY_COMPREHENSIVE_SEARCH in the "s_p_other" store.
     */
    private StoreAuxiliary storeAuxiliary;

    /**
     * Id of the waybill requested or shown. Each load passes it to the trajectory tab as
     * "param_arg1".
     */
    String ftid;
    int tabType = COMPREHENSIVE_BILL;

    @Override
    public int getLayout() {
        return R.layout.activity_comprehensive;
    }

    @Override
    protected void setUpModel() {
        // Injection fills presenter, and attaching it lets presenter callbacks reach this view.
        // Attaching is skipped when injection left presenter null.
        activityComponent.inject(this);
        if(presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        llSearch.setVisibility(View.GONE);
        storeAuxiliary = new StoreAuxiliary(this, "s_p_other");
        // The right title text acts as the print button; its click is wired to onPrinter.
        setUpRight(getString(R.string.printer));
        tv_right.setTextColor(getResources().getColor(R.color.orange_dark));

        filterList = new ArrayList<>(Arrays.asList(typeArray));
        // Restores the last chosen filter, using index 0 when nothing was saved.
        type = typeArray[storeAuxiliary.getInt(StoreConstants.KEY_COMPREHENSIVE_SEARCH,0)];
        tvType.setText(type);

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
                // Empty text is ignored, so keyWords keeps its last non-empty value.
                if(!editable.toString().isEmpty()) keyWords = editable.toString();
            }
        });
        vSearch.OnEditFocusListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus closes the keyword result popup.
                if(b) dismissPopupWindow();
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        permissions = new Permissions(this);
        // A blank or missing id loads nothing, and the tabs stay empty until the user searches.
        if(ftid != null && !ftid.trim().isEmpty()){
            keyWords = ftid;
            presenter.loadFTComprehens(keyWords);
        }
    }

    void onQuery() {
        SoftKeyBoardUtils.hideKeyBoard(this, vSearch.getEditView());
        // Checks the field's current text rather than keyWords, which can still hold an older
        // value.
        if (vSearch.getSearchText().trim() == null || vSearch.getSearchText().trim().isEmpty()) {
            UIUtils.showMsg(this, getResources().getString(R.string.tips_key_empty));
            return;
        }
        // Recorded first so the trajectory tab built on success receives this search term.
        ftid = keyWords;
        if (type.equals(typeArray[0])) {
            //按运单号查询
            presenter.loadFTComprehens(keyWords);
        } else {
            // Sends the filter's position in typeArray as a string; for example, the third entry
            // sends "2".
            presenter.queryFTKeyword(String.valueOf(filterTypeResult(type)), keyWords);
        }
    }

    //选择查询方式
    void onSelectType() {
        // Anchors the picker under the search row while tabs are hidden, otherwise under the tab
        // strip.
        View contentView = tlTab.getVisibility() == View.GONE ? llSearch : tlTab;
        showTypeSelect(contentView);
    }

    private void showTypeSelect(View contentView) {
        // The picker height equals the pager, and the highlighted row is read back from storage.
        height = viewpage.getHeight();
        typeIndex = storeAuxiliary.getInt(StoreConstants.KEY_COMPREHENSIVE_SEARCH,0);
        spinnerPopuwindow = new SpinnerPopuwindow(this, contentView, filterList,typeIndex,height,
                new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                typeIndex = i;
                type = filterList.get(i);
                tvType.setText(type);
                // Saves the choice so the next screen opening and the next picker start from it.
                storeAuxiliary.saveInt(StoreConstants.KEY_COMPREHENSIVE_SEARCH,typeIndex);
                spinnerPopuwindow.dismiss();
            }
        });
    }

    //打印
    void onPrinter() {
        // entity is only set by requestListSuccess, so printing needs a successful load first.
        if (entity == null) {
            UIUtils.showMsg(this, "请先查询运单！");
            return;
        }
        // Converts the loaded FT and FTEntry into the printer's DataEntity and starts printing
        // with a window.
        DataEntity dataEntity = new PrinterAuxiliary<>(this).getConvertPrinter(entity.getFT(), entity.getFTEntry());
        PrinterManager.getInstance().startHaveWindowBillPrinter(this, dataEntity);
    }

    //扫描
    void onScan() {
        PermissionsUtils permissionsAuxiliary = new PermissionsUtils();
        boolean hasPermission = permissionsAuxiliary.popUpReminder(this, true, true, true,
                false,
                false,
                false);
        if (!hasPermission) return;
        Intent intent = new Intent(this, CaptureActivity.class);
        // Request code 11 is matched in onActivityResult to read the scan result.
        startActivityForResult(intent, 11);
    }

    private void addFragmentsView(Fragment fragment, int strsId) {
        // Adds the page and its title together so both lists stay index-aligned.
        fragments.add(fragment);
        mTitle.add(tabTitle[strsId]);
    }

    /**
     * Returns the position of the page titled tabTitle[index], using the last match if titles
     * repeat. If that section was not added, it falls back to 0. For example, tabType BILL with a
     * null FT selects position 0, the trajectory tab.
     */
    private int getFragmentPosition(int index) {
        int position = 0;
        for (int i = 0; i < mTitle.size(); i++) {
            String title = mTitle.get(i);
            if (title.equals(tabTitle[index])) position = i;
        }
        return position;
    }

    /**
     * Posted sticky, so a subscriber that registers after this call still receives the latest
     * entity.
     */
    private <T> void postEventBusData(T t, int entityType) {
        EventBusEntity<T> eventBusEntity = new EventBusEntity<>();
        eventBusEntity.setData(t);
        eventBusEntity.setEntityType(entityType);
        EventBus.getDefault().postSticky(eventBusEntity);
    }

    @Override
    public void requestListSuccess(ComprehensiveEntity entity) {
        // Kept for onPrinter.
        this.entity = entity;
        tlTab.setVisibility(View.VISIBLE);
        // Rebuilds from scratch so pages from a previous waybill do not remain.
        fragments.clear();
        mTitle.clear();
        // Pages are added in a fixed order. Bill comes first when FT exists; trajectory and images
        // are always added; the others only when their section exists. So every result has at
        // least two pages.
        if (entity.getFT() != null) {
            ComprehensiveBillFragment comprehensiveBillFragment = new ComprehensiveBillFragment();
            addFragmentsView(comprehensiveBillFragment, COMPREHENSIVE_BILL);
        }
        TrajectoryFragment trajectoryFragment = new TrajectoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param_arg1",ftid);
        trajectoryFragment.setArguments(bundle);
        addFragmentsView(trajectoryFragment, COMPREHENSIVE_TRACK);
        if (entity.getVstart() != null) {
            ComprehensiveDispatchFragment comprehensiveDispatchFragment = new ComprehensiveDispatchFragment();
            addFragmentsView(comprehensiveDispatchFragment, COMPREHENSIVE_DISPATCH);
        }
        if (entity.getTransfer() != null) {
            ComprehensiveTransferFragment comprehensiveTransferFragment = new ComprehensiveTransferFragment();
            addFragmentsView(comprehensiveTransferFragment, COMPREHENSIVE_TRANSFER);
        }
        // The exception tab is added only when the error list has entries.
        if (entity.getErrList().size() > 0) {
            ComprehensiveExceptionFragment comprehensiveExceptionFragment = new ComprehensiveExceptionFragment();
            addFragmentsView(comprehensiveExceptionFragment, COMPREHENSIVE_EXCEPTION);
        }
        if (entity.getSHQSInfo() != null) {
            ComprehensiveArrangeFragment comprehensiveArrangeFragment = new ComprehensiveArrangeFragment();
            // The same page gets one of two titles: the direct-delivery title when FT status
            // equals "直送签收", otherwise the delivery arrangement title.
            int titleIndex = entity.getFT() != null && entity.getFT().getStatus().equals("直送签收") ? COMPREHENSIVE_DELIVERY : COMPREHENSIVE_ARRANGE;
            addFragmentsView(comprehensiveArrangeFragment, titleIndex);
        }
        if (entity.getZTInfo() != null) {
            ComprehensiveSelfFragment comprehensiveSelfFragment = new ComprehensiveSelfFragment();
            addFragmentsView(comprehensiveSelfFragment, COMPREHENSIVE_SELF);
        }
        if (entity.getHKInfo() != null) {
            ComprehensiveRepaymentFragment comprehensiveRepaymentFragment = new ComprehensiveRepaymentFragment();
            addFragmentsView(comprehensiveRepaymentFragment, COMPREHENSIVE_REPAYMENT);
        }
        if (entity.getBackInfo() != null) {
            ComprehensiveBackFragment comprehensiveBackFragment = new ComprehensiveBackFragment();
            addFragmentsView(comprehensiveBackFragment, COMPREHENSIVE_BACK);
        }
        ComprehensiveImageFragment comprehensiveImageFragment = new ComprehensiveImageFragment();
        addFragmentsView(comprehensiveImageFragment, COMPREHENSIVE_IMAGE);
        // Entity type 1 tags this payload for receivers of the sticky event.
        postEventBusData(entity, 1);
        adapter.notifyDataSetChanged();
        // Selects the tab for tabType, or position 0 when that section is absent.
        viewpage.setCurrentItem(getFragmentPosition(tabType));
        // The limit equals the page count, so every page stays alive while swiping.
        viewpage.setOffscreenPageLimit(fragments.size());

    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Shows a fixed error message after the base handling.
        UIUtils.showMsg(this, "出错啦！");
    }

    @Override
    public void requestListFail(String msg) {
        UIUtils.showMsg(BillDetialNewActivity.this, msg);
    }

    int typeIndex;
    /**
     * Linear search for type in typeArray. An unmatched label returns 0, the waybill-number
     * filter.
     */
    public int filterTypeResult(String type) {
        for (int i = 0; i < typeArray.length; i++) {
            if (typeArray[i].equals(type)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void requestKeywordSuccess(List<ComprehensiveBillEntity> data) {
        listData.clear();
        // Permission 55001401 shows every match; without it, each row is checked against the
        // narrower permissions below.
        if(!permissions.hasPermission(55001401L,true)){
            // No scheduler is given, so filter and subscribe run synchronously, and listData is
            // complete before the size check below.
            Observable.fromIterable(data)
                    .filter(new Predicate<ComprehensiveBillEntity>() {
                        @Override
                        public boolean test(ComprehensiveBillEntity comprehensiveBillEntity) throws Exception {
                            // 55001402 keeps rows whose BST or LENDSITE equals the user's log
                            // site. 55001403 keeps rows whose BST matches it. 55001404 keeps rows
                            // added by this user.
                            if(permissions.hasPermission(55001402L)){
                                return comprehensiveBillEntity.getBST().equals(UserHelpers.getInstance().getUser().getLogSite()) ||
                                        comprehensiveBillEntity.getLENDSITE().equals(UserHelpers.getInstance().getUser().getLogSite());
                            }else if(permissions.hasPermission(55001403L)){
                                return comprehensiveBillEntity.getBST().equals(UserHelpers.getInstance().getUser().getLogSite());
                            }else if(permissions.hasPermission(55001404L)){
                                return comprehensiveBillEntity.getAddMan().equals(UserHelpers.getInstance().getUser().getUserName());
                            }
                            // Users holding none of the three permissions see no rows.
                            return false;
                        }
                    }).subscribe(new Consumer<ComprehensiveBillEntity>() {
                @Override
                public void accept(ComprehensiveBillEntity comprehensiveBillEntity) throws Exception {
                    listData.add(comprehensiveBillEntity);
                }
            });
        }else{
            listData.addAll(data);
        }


        // When nothing is left after filtering, a message is shown instead of an empty popup.
        if (listData.size() == 0) {
            UIUtils.showMsg(this, "无数据");
            return;
        }

        // Closes any earlier list before opening a new one.
        dismissPopupWindow();
        // The list covers the pager and the tab strip.
        height = viewpage.getHeight() + tlTab.getHeight();
        exceptionPopuwindow = new ExceptionPopuwindow(BillDetialNewActivity.this, listData, llSearch,height);
        exceptionPopuwindow.setAdapterItemClick(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                dismissPopupWindow();
                // ftid is updated before loading so the rebuilt trajectory tab gets the picked id.
                ftid = listData.get(i).getFTID();
                presenter.loadFTComprehens(listData.get(i).getFTID());
            }
        });
    }

    private void dismissPopupWindow(){
        if (exceptionPopuwindow != null) {
            // The field is set to null afterwards, so repeated calls do nothing.
            exceptionPopuwindow.dismiss();
            exceptionPopuwindow = null;
        }
    }

    @Override
    public void requestKeywordFail(String msg) {
        UIUtils.showMsg(BillDetialNewActivity.this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {
            if (data == null) return;
            Bundle b = data.getExtras();
            if (b != null) {
                // The scanned text is processed, put in the search box and queried under the
                // current filter type.
                String result = AppUtils.onScanResultProcess(b.getString("scan_result"));
                vSearch.setSearchText(result);
                keyWords = result;
                onQuery();
            }
        }else {
            // Any other request that returns code 200 carries a waybill id in "param_arg0", which
            // is loaded here.
            if(resultCode == 200){
                //子activity退回传值
                String param0 = data.getStringExtra("param_arg0");
                ftid = param0;
                presenter.loadFTComprehens(param0);
            }
        }
    }

    @Override
    public void remove() {
        // Clearing the search bar closes the keyword result popup.
        dismissPopupWindow();
    }

    /**
     * Last loaded result, set in requestListSuccess; it stays null until one load succeeds.
     */
    private ComprehensiveEntity entity;
}
