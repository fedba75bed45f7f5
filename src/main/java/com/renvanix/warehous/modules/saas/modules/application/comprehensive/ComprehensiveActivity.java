/*
 * A keyword comes from the search bar, a scan or the routed shipNo, and onQuery sends it to the
 * presenter either as a merged single-waybill load (type index 0) or as a list search by the
 * chosen type. Results return through the View callbacks: loadOtherSuccess shows a pick list whose
 * choice runs the merged load, loadSuccess rebuilds the tab list from the sections the result
 * holds, and loadTransportInfoSuccess and refreshImageSuccess append tabs before
 * refreshImageSuccess refreshes the pager. The fragments, mTitle and keyWords fields are shared
 * across these callbacks, and the loaded entity goes out as a sticky EventBus event.
 */
package com.renvanix.warehous.modules.saas.modules.application.comprehensive;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.scan.activity.CaptureActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewStatePagerAdapter;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.ComprehensiveEntity;
import com.renvanix.warehous.modules.saas.entity.ComprehensiveSaasImageEntity;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;
import com.renvanix.warehous.modules.saas.local.PrinterSaasAuxiliary;
import com.renvanix.warehous.modules.saas.modules.application.comprehensive.back.ComprehensiveBackFragment;
import com.renvanix.warehous.modules.saas.modules.application.comprehensive.bill.ComprehensiveBillFragment;
import com.renvanix.warehous.modules.saas.modules.application.comprehensive.dispatch.ComprehensiveDispatchFragment;
import com.renvanix.warehous.modules.saas.modules.application.comprehensive.img.ComprehensiveImageFragment;
import com.renvanix.warehous.modules.saas.modules.application.comprehensive.self.ComprehensiveSelfFragment;
import com.renvanix.warehous.modules.saas.modules.application.comprehensive.transfer.ComprehensiveTransferFragment;
import com.renvanix.warehous.modules.saas.widget.ComprehensivePopuwindow;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.SoftKeyBoardUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   : Saas综合查询
 * </pre>
 */
public class ComprehensiveActivity extends BaseActivity<ComprehensivePresenter> implements ComprehensiveContract.View {
    /**
     * Filled from the "param_arg0" intent extra by the ARouter injector; a non-empty value
     * triggers a query as soon as data setup runs.
     */
    @Autowired(name = "param_arg0")
    String shipNo;
    SearchBar vSearch;
    TextView tvType;
    Button btSearch;
    LinearLayout llSearch;
    TabLayout tlTab;
    ViewPager viewpage;
    //类型筛选
    String type;
    //查询的关键字
    String keyWords;
    /**
     * Bound from R.array.saas_comprehensive_type by the view binding; its entries become
     * filterList, and entry 0 selects the merged-load path in onQuery.
     */
    String[] typeArray;
    private List<String> filterList;
    //设置类型筛选的Pop
    private SpinnerPopuwindow spinnerPopuwindow;
    /**
     * Position picked in the type popup; it stays 0 until a pick, so queries take the merged-load
     * path while type is still null.
     */
    int typeIndex;
    //综合查询列表的Pop
    private ComprehensivePopuwindow comprehensivePopuwindow;
    private List<BillEntity> listData = new ArrayList<>();
    /**
     * Scratch height for the popups, recomputed each time one is built.
     */
    int height;

    /**
     * Tab kinds, each also the index into tabTitle used by addFragmentsView, so tabTitle needs at
     * least ten entries; e.g. COMPREHENSIVE_IMAGE reads tabTitle[8]. They are not pager positions:
     * tab order follows the order fragments are added.
     */
    public static final int COMPREHENSIVE_BILL = 0;
    public static final int COMPREHENSIVE_DISPATCH = 1;
    public static final int COMPREHENSIVE_SELF = 2;
    public static final int COMPREHENSIVE_TRANSFER = 3;
    public static final int COMPREHENSIVE_BACK = 7;
    public static final int COMPREHENSIVE_IMAGE = 8;
    public static final int COMPREHENSIVE_DIRECT = 9;
    private ViewStatePagerAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    /**
     * Bound from R.array.saas_comprehensive; indexed by the COMPREHENSIVE_* constants, not by
     * pager position.
     */
    String[] tabTitle;

    //综合查询数据源
    ComprehensiveEntity entity;
    /**
     * Entity type set on the sticky EventBus event that carries a loaded ComprehensiveEntity.
     */
    public static final int COMPREHENSIVECODE = 100;

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (presenter == null) {
            return;
        }
        // The view must be attached before any query, so the presenter can reach loadSuccess and
        // the other callbacks.
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        // The right title label acts as the print button; the view binding routes its clicks to
        // onPrinter.
        setUpRight(super.getString(R.string.printer));
        tv_right.setTextColor(getResources().getColor(R.color.orange_dark));
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // Copied into a list for the type popup; typeArray must already be bound at this point.
        filterList = new ArrayList<>(Arrays.asList(typeArray));
        // The adapter shares the fragments and mTitle lists that the load callbacks fill, so
        // changes show only after notifyDataSetChanged, which refreshImageSuccess calls.
        adapter = new ViewStatePagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
        tlTab.setupWithViewPager(viewpage);
        // When opened with a ship number, the screen fills the search bar and queries without
        // waiting for the button.
        if (shipNo != null && !shipNo.isEmpty()) {
            vSearch.setSearchText(shipNo);
            onQuery();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_comprehensive;
    }

    void onQuery() {
        SoftKeyBoardUtils.hideKeyBoard(this, vSearch.getEditView());
        keyWords = vSearch.getSearchText();
        // Whitespace-only input counts as empty: it shows a hint and sends no request.
        if (keyWords != null && !keyWords.trim().isEmpty()) {
            // Index 0 loads one waybill's full detail; any other index runs the list search with
            // the type picked in the popup.
            if (typeIndex == 0) {
                presenter.mergeLoadData(keyWords);
            } else {
                presenter.loadShipOrderZongHeChaXunList(type, keyWords);
            }
        } else {
            UIUtils.showMsg(this, getResources().getString(R.string.tips_key_empty));
        }
    }

    void onSelectType() {
        // While the tab bar is gone, e.g. before loadSuccess makes it visible, the popup anchors
        // to the search row instead.
        if (tlTab.getVisibility() == View.GONE) {
            showTypeSelect(llSearch);
        } else {
            showTypeSelect(tlTab);
        }
    }

    private void showTypeSelect(View view) {
        // The popup is sized from the pager's current height, which is 0 before layout.
        height = viewpage.getHeight();
        spinnerPopuwindow = new SpinnerPopuwindow(this, view, filterList, typeIndex, height
                , new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Index, type and label change together; type is what onQuery sends for any
                // non-zero index.
                typeIndex = position;
                type = filterList.get(position);
                tvType.setText(type);
                spinnerPopuwindow.dismiss();
            }
        });
    }

    void onPrinter() {
        //使用现存的数据进行打印
        if (entity == null || entity.getShipOrderInfo() == null) {
            UIUtils.showMsg(this, "请先查询运单！");
            return;
        }
        // Detail rows are copied onto the order info first so that the converted print data
        // carries them.
        entity.getShipOrderInfo().setShipOrderDetailList(entity.getShipOrderDetailInfo());
        DataEntity dataPrinter = new PrinterSaasAuxiliary<>(this).getSaasConvertPrinter(entity.getShipOrderInfo());
        PrinterManager.getInstance().startHaveWindowBillPrinter(this, dataPrinter);
    }

    void onScan() {
        boolean result = new PermissionsUtils().popUpReminder(this,
                true, true,
                true, false,
                false, false);
        if (!result)
            return;
        Intent intent = new Intent(this, CaptureActivity.class);
        // Request code 11 is the one onActivityResult matches to read the scan.
        startActivityForResult(intent, 11);
    }

    /**
     * Appends a page and its title in step, so fragments and mTitle keep equal sizes; position
     * only picks the title.
     */
    private void addFragmentsView(Fragment fragment, int position) {
        fragments.add(fragment);
        mTitle.add(tabTitle[position]);
    }

    /**
     * Sticky posting keeps the latest event, so a subscriber that registers after this call still
     * receives it.
     */
    private <T> void postEventBusData(T data, int entityCode) {
        EventBusEntity<T> eventBusEntity = new EventBusEntity<>();
        eventBusEntity.setData(data);
        eventBusEntity.setEntityType(entityCode);
        EventBus.getDefault().postSticky(eventBusEntity);
    }

    /**
     * 综合查询成功，添加Fragment以及eventbus通信
     *
     * @param comprehensiveEntity
     */
    @Override
    public void loadSuccess(ComprehensiveEntity comprehensiveEntity) {
        // A null result keeps the previous tabs and entity.
        if (comprehensiveEntity == null) {
            UIUtils.showMsg(this, "未查询到数据！");
            return;
        }
        // Tabs are rebuilt from scratch on each load, and the pager sees the new list only once
        // refreshImageSuccess notifies the adapter.
        fragments.clear();
        mTitle.clear();
        entity = comprehensiveEntity;
        tlTab.setVisibility(View.VISIBLE);
        if (entity.getShipOrderInfo() != null) {
            ComprehensiveBillFragment billFragment = new ComprehensiveBillFragment();
            addFragmentsView(billFragment, COMPREHENSIVE_BILL);
        }
        if (entity.getShipOrderSignInfo() != null && entity.getShipOrderSignInfo().size() > 0) {
            // Only the first sign record decides: "1" adds a self tab, "3" adds the same fragment
            // under the COMPREHENSIVE_DIRECT title, and any other value adds no tab.
            if (entity.getShipOrderSignInfo().get(0).getSignType().equals("1")) {
                addFragmentsView(new ComprehensiveSelfFragment(), COMPREHENSIVE_SELF);
            } else if (entity.getShipOrderSignInfo().get(0).getSignType().equals("3")) {
                addFragmentsView(new ComprehensiveSelfFragment(), COMPREHENSIVE_DIRECT);
            }
        }
        if (entity.getShipOrderBackInfo() != null && entity.getShipOrderBackInfo().size() > 0) {
            addFragmentsView(new ComprehensiveBackFragment(), COMPREHENSIVE_BACK);
        }
        // Unlike the sign and back sections, switch info only needs to be non-null to get a tab.
        if (entity.getShipOrderSwitchInfo() != null) {
            addFragmentsView(new ComprehensiveTransferFragment(), COMPREHENSIVE_TRANSFER);
        }
        // The entity reaches the tabs through this event, not through fragment arguments.
        postEventBusData(entity, COMPREHENSIVECODE);
    }

    @Override
    public void loadFaild(String message) {
        UIUtils.showMsg(this, message);
    }

    @Override
    public void loadOtherSuccess(List<BillEntity> list) {
        // An empty list shows a hint and leaves the previous pick-list data untouched.
        if (list.size() == 0) {
            UIUtils.showMsg(this, "未查询到数据");
            return;
        }
        //清空数据，新数据集合添加进去
        listData.clear();
        listData.addAll(list);
        //渲染搜索提示
        height = tlTab.getHeight() + viewpage.getHeight();
        comprehensivePopuwindow = new ComprehensivePopuwindow(this, listData, llSearch, height);
        comprehensivePopuwindow.setAdapterItemClick(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The pick's ship number is stored in keyWords, which refreshImageSuccess passes
                // to the image tab as param_arg2, and then the merged load runs for it.
                comprehensivePopuwindow.dismiss();
                keyWords = listData.get(position).getShipNo();
                presenter.mergeLoadData(listData.get(position).getShipNo());
            }
        });
    }

    @Override
    public void loadTransportInfoSuccess(List<TransportOrderEntity> list) {
        // Only the first transport order is serialized to JSON for the dispatch tab; an empty list
        // adds no tab.
        if (list.size() > 0) {
            ComprehensiveDispatchFragment dispatchFragment = new ComprehensiveDispatchFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param_arg1", GsonUtil.toJsonContent(list.get(0)));
            dispatchFragment.setArguments(bundle);
            addFragmentsView(dispatchFragment, COMPREHENSIVE_DISPATCH);
        }
    }

    @Override
    public void loadImageSuccess(List<ComprehensiveSaasImageEntity> list) {
    }

    @Override
    public void refreshImageSuccess(List<ComprehensiveSaasImageEntity> list) {
        //初始化图片数据: the image tab is always added, as its upload button adds a waybill's first image
        ComprehensiveImageFragment imageChildFragment = new ComprehensiveImageFragment();
        Bundle bundle = new Bundle();
        // The whole image list goes as JSON, along with the query keyword that identifies the
        // waybill.
        bundle.putString("param_arg1", GsonUtil.toJsonContent(list));
        bundle.putString("param_arg2", keyWords);
        imageChildFragment.setArguments(bundle);
        addFragmentsView(imageChildFragment, COMPREHENSIVE_IMAGE);
        // This is the only adapter refresh on this screen, so tabs added by loadSuccess and
        // loadTransportInfoSuccess appear here.
        adapter.notifyDataSetChanged();
        //设置缓存和默认当前显示页为0
        viewpage.setCurrentItem(0);
        // Keeps every tab page alive; e.g. 4 tabs give a limit of 4.
        viewpage.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void showError(String message) {
        // After the base handling, a generic network-error text is shown rather than message.
        super.showError(message);
        UIUtils.showMsg(this, super.getString(R.string.net_error));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used in onScan.
        if (requestCode == 11) {
            if (data == null)
                return;
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // AppUtils reduces the raw scan to a ship number, which then fills the search bar
                // and runs the same query as the button.
                String queryContent = bundle.getString("scan_result");
                String shipNo = AppUtils.onScanResultProcess(queryContent);
                vSearch.setSearchText(shipNo);
                onQuery();
            }
        }
    }
}
