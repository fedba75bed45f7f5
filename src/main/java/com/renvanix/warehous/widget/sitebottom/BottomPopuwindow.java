/*
 * Shows a bottom popup that lets the user pick one or more CustomBottomEntity rows, either as
 * wrapped chips in a RecyclerView or as a spreadsheet panel. The static show methods build the
 * popup, set its title and listener, start a data load, set the list height and call onShow, in
 * that order. A load either fills listData at once from a string array or asks the presenter,
 * whose load*Success callbacks map the results into listData. Type 0 is multi-select, confirmed
 * through the submit button, and type 1 closes on the first tap. The chosen entity or list is
 * posted on EventBus and also handed to onCompletedListener.
 */
package com.renvanix.warehous.widget.sitebottom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.listener.ExcelContentItemListener;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.local.StatisticalAuxiliary;
import com.renvanix.warehous.modules.component.adapter.CustomBottomAdapter;
import com.renvanix.warehous.modules.program.entity.CompanyEntity;
import com.renvanix.warehous.modules.program.entity.DictionaryEntity;
import com.renvanix.warehous.modules.program.entity.DriverEntity;
import com.renvanix.warehous.modules.program.entity.OperatorEntity;
import com.renvanix.warehous.modules.program.entity.PartnerEntity;
import com.renvanix.warehous.modules.program.entity.PassLineEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.entity.StorePositionEntity;
import com.renvanix.warehous.modules.program.entity.WareHouseSupplierEntity;
import com.renvanix.warehous.modules.program.entity.WarehouseCustomerEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.BasePopupWindowWithMask;
import com.renvanix.warehous.widget.SearchBar;

import butterknife.BindArray;
import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 底部二级Popu列表
 */
public class BottomPopuwindow extends BasePopupWindowWithMask<BottomPresenter> implements BottomContract.View {

    /**
     * Chip view of the rows, laid out by the FlexboxLayoutManager built in the constructor.
     */
    @BindView(R.id.rv_side_list)
    RecyclerView rvSideList;
    /**
     * Container whose layout height setListHeight overwrites.
     */
    @BindView(R.id.ll_list_content)
    LinearLayout llListContent;
    @BindView(R.id.v_search)
    SearchBar v_search;
    /**
     * Spreadsheet view of the same listData. Of the loaders, only loadCarSuccess fills it.
     */
    @BindView(R.id.espPanel)
    ExcelSmarkPanel espPanel;

    /**
     * Source strings for getDriverTransport, bound from a resource array.
     */
    @BindArray(R.array.driver_arr)
    String[] vDrivers;
    @BindArray(R.array.transport_type)
    String[] wType;

    @BindView(R.id.tv_title_ok)
    TextView tv_title_ok;
    @BindView(R.id.tv_cancle_ok)
    TextView tv_cancle_ok;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_change_model)
    TextView tvChangeModel;

    /**
     * Title colour applied by showCheckMode in multi-select mode.
     */
    @BindColor(R.color.base_color)
    int baseColor;

    /**
     * Backing list shared by listAdapter and espPanel. Loaders clear and refill this same object
     * so the adapter's reference stays valid.
     */
    private List<CustomBottomEntity> listData = new ArrayList<>();
    /**
     * Snapshot that SearchKey filters and that an empty search restores. Loaders append to it with
     * addAll and nothing here clears it, so only loaders that fill it can be searched.
     */
    private List<CustomBottomEntity> searchData = new ArrayList<>();
    /**
     * Reused result of getListData, which clears and refills it. setSelectList swaps in the
     * caller's list, so later getListData calls clear and refill that caller's list.
     */
    List<CustomBottomEntity> selectArray = new ArrayList<>();
    private CustomBottomAdapter listAdapter;
    private View view;

    /**
     * 0 means multi-select and 1 means single-select, as initClick's switch shows. Any other value
     * makes chip taps do nothing.
     */
    private int type;
    private onCompletedListener listener;
    private StatisticalAuxiliary auxiliary;

    private boolean isSeach;

    /**
     * Injects the presenter and binds listData to the chip adapter. It also wires an optional
     * search box and sets up the table columns and the row-tap handler.
     */
    public BottomPopuwindow(Context context, int type, boolean isSeach) {
        super(context);
        widgetComponent.inject(this);
        // With no injected presenter, all later setup is skipped, including storing type and
        // creating the adapter.
        if (null == presenter) return;
        presenter.attachView(this);
        this.type = type;
        setAnimationStyle(R.style.bottom_pop_anim);
        auxiliary = new StatisticalAuxiliary(context);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window resizes for the soft keyboard, so the search box stays reachable while
        // typing.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setFocusable(true);
        // Row direction with wrapping places chips left to right and starts a new line when a row
        // is full. Items in a line are centred vertically.
        FlexboxLayoutManager layPanel = new FlexboxLayoutManager(context);
        layPanel.setFlexDirection(FlexDirection.ROW);
        layPanel.setFlexWrap(FlexWrap.WRAP);
        layPanel.setAlignItems(AlignItems.CENTER);
        layPanel.setJustifyContent(JustifyContent.FLEX_START);
        rvSideList.setLayoutManager(layPanel);
        // The adapter holds the listData reference itself. That is why the loaders mutate listData
        // and never replace it.
        listAdapter = new CustomBottomAdapter(R.layout.popu_side_item, listData, context);
        rvSideList.setAdapter(listAdapter);
        if (isSeach) {//显示搜索框
            v_search.setVisibility(View.VISIBLE);
            v_search.setSearchHint("搜索车牌");
            v_search.setSearchType(1);
            v_search.OnSearchListen(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Non-empty text filters through SearchKey. Clearing the box copies the whole
                    // searchData snapshot back into listData and refreshes both views.
                    if (!s.toString().isEmpty()) {
                        SearchKey(s.toString());
                    } else {
                        listData.clear();
                        listData.addAll(searchData);
                        espPanel.setExcelContentData(listData);
                        listAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        // Load-more, refresh and the statistics area are switched off, and the column list comes
        // from getColumnOfCar.
        ExcelConfigure config = new ExcelConfigure(CustomBottomEntity.class)
                .setPanelLeftField("")//设置左侧字段标题
                .setEnableLoadMore(false)//是否启用加载功能
                .setEnableRefresh(false)//是否启用刷新功能
                .setHideStatistics(true)//YES:隐藏统计区域 NO:显示统计区域
                .setColumnData(getColumnOfCar());//加载自定义列
        espPanel.setConfigure(config);
        espPanel.init();
        // A table row tap always acts as single-select, whatever type is: it flags the row, posts
        // it on EventBus, notifies the listener and closes the popup.
        espPanel.setItemListener(new ExcelContentItemListener() {
            @Override
            public void clickItem(int position) {
                listData.get(position).setSelect(true);
                listAdapter.setNewData(listData);
                EventBus.getDefault().post(listData.get(position));
                if (null != listener) {
                    listener.onRadioCompleted(listData.get(position));
                }
                hide();
                dismiss();
            }

            @Override
            public void clickLongItem(int position) {

            }
        });
        // Applies the animation, background, focus and input-mode settings made above to the
        // popup.
        update();
    }

    //配置小车列表数据
    private List<ColumnEntity> getColumnOfCar() {
        // Each column names a CustomBottomEntity field that loadCarSuccess fills (title,
        // driveName, phoneNumber) plus a header. The third argument is true for all three columns.
        List<ColumnEntity> columnCarStr = new ArrayList();
        columnCarStr.add(ExcelParamHepler.createColumn("title", "车牌号", true));
        columnCarStr.add(ExcelParamHepler.createColumn("driveName", "司机", true));
        columnCarStr.add(ExcelParamHepler.createColumn("phoneNumber", "手机号码", true));
        return columnCarStr;
    }

    /**
     * For type 0 this first relabels the header views. It then installs the chip tap handler for
     * the stored type and anchors the popup at the bottom centre. showCheckMode replaces any title
     * set earlier with setTileText.
     */
    public void onShow(View view) {
        if (type == 0) showCheckMode();
        initClick(type);
        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected int initHeight() {
        // Height follows the content. The list part is sized separately by setListHeight.
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int initWidth() {
        // Width equals the full screen width from UIUtils.
        return UIUtils.getScreenWidth(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_side_bottom;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The mask is added with the parent's window token before the popup itself is shown.
        addMask(parent.getWindowToken(), -1);
        super.showAtLocation(parent, gravity, x, y);
    }

    public void setListHeight(int minHeight) {
        // The value is written straight into the container's layout params, which replaces
        // whatever height the layout defined.
        ViewGroup.LayoutParams param = llListContent.getLayoutParams();
        param.height = minHeight;
        llListContent.setLayoutParams(param);
    }

    /**
     * 取消事件
     */
    @OnClick(R.id.tv_cancle_ok)
    void onCancle() {
        // Only multi-select closes on this view. In single-select mode it does nothing.
        if (type == 0) {
            hide();
        }
    }

    /**
     * 切换显示表格、表单
     */
    @OnClick(R.id.tv_change_model)
    void onChangeModel() {
        // Each following line reads the visibility this line just set, which keeps the panel and
        // the list in opposite states. Example: panel GONE becomes VISIBLE, the label changes to
        // the table-mode text and the chip list becomes GONE.
        espPanel.setVisibility(espPanel.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        tvChangeModel.setText(espPanel.getVisibility() == View.GONE ? "切换列表" : "切换表格");
        rvSideList.setVisibility(espPanel.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    /**
     * 全选
     */
    @OnClick(R.id.tv_all)
    void allSelect() {
        // isAll is true when every row is already selected, and the loop then clears all flags.
        // Otherwise it selects every row. Example: 3 rows with 2 selected gives isAll false, so
        // all 3 become selected. An empty list gives 0 == 0, so nothing changes.
        boolean isAll = getListData().size() == listData.size();
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).setSelect(!isAll);
        }
        // The label is recomputed after the loop, so it shows the deselect-all text once every row
        // is selected.
        tvAll.setText(getListData().size() == listData.size() ? "取消全选" : "全选");
        listAdapter.notifyDataSetChanged();
    }

    /**
     * 确定事件
     *
     * @param view
     */
    @OnClick(R.id.tv_submit_ok)
    void onSubmit(View view) {
        // Multi-select needs at least one row. The same selectArray object is posted on EventBus
        // and passed to the listener, together with an all-selected flag and this popup. The popup
        // stays open and the listener receives it so it can close it.
        if (type == 0) {
            if (getListData().size() == 0) {
                UIUtils.showMsg(getContext(), "请至少选择一个网点！");
                return;
            }
            EventBus.getDefault().post(getListData());
            if (null != listener)
                listener.onCheckCompleted(getListData(), getListData().size() == listData.size(), this);
        } else {
            // In single-select mode, submit only closes the popup.
            hide();
        }
    }

    public void hide() {
        dismiss();
    }

    public void setTileText(String strText) {
        tv_title_ok.setText(strText);
    }

    public void setOnOkListClick(BottomPopuwindow.onCompletedListener listener) {
        this.listener = listener;
    }

    /**
     * 显示多选功能
     */
    public void showCheckMode() {
        // Sets new fixed labels on the cancel and title views and colours the title with
        // baseColor.
        tv_cancle_ok.setText("确定");
        tv_title_ok.setText("取消");
        tv_title_ok.setTextColor(baseColor);
    }

    public void setSelectAllVisibility(boolean isShow){
        tvAll.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    /**
     * 单选和多选
     */
    private void initClick(int type) {
        // The listener reads the type passed from onShow, so it must be installed after type is
        // known.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (type) {
                    case 0://多选
                        // Multi-select toggles the tapped row's flag. Calling setNewData with the
                        // same list refreshes the chips, and then the select-all label is
                        // recomputed.
                        if (listData.get(position).isSelect()) {
                            listData.get(position).setSelect(false);
                        } else {
                            listData.get(position).setSelect(true);
                        }
                        adapter.setNewData(listData);
                        tvAll.setText(getListData().size() == listData.size() ? "取消全选" : "全选");
                        break;
                    case 1://单选
                        // Single-select sets the tapped row's flag but leaves rows flagged by
                        // earlier taps as they are. It then posts the row, notifies the listener
                        // and closes.
                        listData.get(position).setSelect(true);
                        adapter.setNewData(listData);
                        EventBus.getDefault().post(listData.get(position));
                        if (null != listener)
                            listener.onRadioCompleted(listData.get(position));
                        hide();
                        break;
                }
            }
        });
    }

    /**
     * 多选数据选中数据
     *
     * @return
     */
    public List<CustomBottomEntity> getListData() {
        // Observable.fromIterable with subscribe and no scheduler runs synchronously, so
        // selectArray is fully rebuilt before it is returned. The shared list is returned, not a
        // copy.
        selectArray.clear();
        Observable.fromIterable(listData)
                .filter(p -> p.isSelect())
                .subscribe(p -> {
                    selectArray.add(p);
                });
        return selectArray;
    }

    /**
     * 设置旧数据显示
     *
     * @param selectList
     */
    public void setSelectList(List selectList) {
        // The raw list must hold CustomBottomEntity items, because loadUserListSuccess reads getId
        // from each element to preselect users.
        this.selectArray = selectList;
    }

    /**
     * 东家司机和承运商
     */
    public void getDriverTransport() {
        // Each id is the array index as a string. For example, the third driver string gets id
        // "2". searchData is not filled here.
        listData.clear();
        for (int i = 0; i < vDrivers.length; i++) {
            CustomBottomEntity entity = new CustomBottomEntity();
            entity.setTitle(vDrivers[i]);
            entity.setId(String.valueOf(i));
            listData.add(entity);
        }
        listAdapter.setNewData(listData);
    }

    /**
     * 请求站点数据
     */
    public void getSideData() {
        // Asynchronous request. The result arrives through loadSideSuccess, or through loadFaild
        // on failure.
        presenter.getSideData();
    }

    /**
     * 请求车牌数据
     */
    public void getCarList() {
        // The table toggle is shown only for car data, because loadCarSuccess is the loader that
        // feeds espPanel.
        tvChangeModel.setVisibility(View.VISIBLE);
        tvChangeModel.setText("切换列表");
        presenter.getCarList();
    }

    /**
     * 请求承运商列表
     */
    public void getCarrierList() {
        presenter.getCarrierList();
    }

    /**
     * 获取仓库操作员列表
     *
     */
    public void getUserList() {
        presenter.getUserList();
    }

    /**
     * 请求线路数据
     */
    public void getLinelData() {
        // The result is delivered to loadLineSuccess and loadPressLineSuccess; neither one clears
        // listData.
        presenter.getLinelData(context);
    }

    /**
     * 请求往来单位数据
     *
     * @param keyWorld
     */
    public void getPartnerList(String keyWorld) {
        // The keyword is passed to the presenter unchanged, and rows come back through
        // loadPartnerSuccess.
        presenter.getPartner(keyWorld);
    }

    /**
     * 请求供应商数据
     *
     * @param keyWorld
     */
    public void getSupplierList(String keyWorld) {
        // Rows come back through loadSupplierSuccess, which also fills searchData.
        presenter.getSupplier(keyWorld);
    }

    /**
     * 请求本地运输类型/仓库类型/出库类型
     */
    public void getLocalDataType(String[] strResArr) {
        // Replaces the rows with one entry per string, each with its array index as id, like
        // getDriverTransport. searchData stays untouched.
        listData.clear();
        for (int i = 0; i < strResArr.length; i++) {
            CustomBottomEntity entity = new CustomBottomEntity();
            entity.setTitle(strResArr[i]);
            entity.setId(String.valueOf(i));
            listData.add(entity);
        }
        listAdapter.setNewData(listData);
    }

    /**
     * 仓位数据
     *
     * @param keyWorld
     */
    public void getStorePositionList(String keyWorld) {
        // Rows come back through loadStorePositionSuccess.
        presenter.getStorePosition(keyWorld);
    }

    /**
     * 客户数据
     *
     * @param keyWorld
     */
    public void getCustomerList(String keyWorld) {
        // Rows come back through loadCustomerSuccess, which picks a phone number for each row.
        presenter.getCustomer(keyWorld);
    }

    /**
     * 根据字典编号
     *
     * @param keyWord
     */
    public void getDictionary(String keyWord) {
        // For the key "019", two fixed entries with empty ids go in before the request.
        // loadDictionarySuccess appends without clearing, so they stay at the top.
        if(Objects.equals(keyWord, "019")){
            listData.add(new CustomBottomEntity("","现金"));
            listData.add(new CustomBottomEntity("","银行"));
        }
        // The result arrives later through loadDictionarySuccess.
        presenter.getDictionary(keyWord);
    }

    /**
     * 获取统计信息
     *
     * @param keyWord
     */
    @SuppressLint("CheckResult")
    public void getStatisticalParam(String keyWord, String mark) {
        // The auxiliary data is read synchronously. Rows are appended to listData without clearing
        // it, and each keeps its stored selected flag.
        Observable.fromIterable(auxiliary.getStaticalData(keyWord, mark))
                .subscribe(p -> {
                    CustomBottomEntity customBottomEntity = new CustomBottomEntity();
                    customBottomEntity.setId(p.getParamKey());
                    //自定义字段1使用系统配置中的名称
                    if (p.getParamKey().equals("FField1")) {
                        customBottomEntity.setTitle(UserHelpers.getInstance().getSystem().getZDY_Field1());
                    } else {
                        customBottomEntity.setTitle(p.getTitleName());
                    }
                    customBottomEntity.setSelect(p.isSelected());
                    listData.add(customBottomEntity);
                });
        // Copies the rows into searchData so the search box can filter them.
        searchData.addAll(listData);
        listAdapter.setNewData(listData);
    }

    /**
     * 获取临时仓位
     *
     * @param keyWord
     */
    public void getVipPositionData(String keyWord) {
        // Rows come back through a presenter callback that is part of the view contract.
        presenter.getOrderPosition(keyWord);
    }

    /**
     * 查询数据
     */
    public void SearchKey(String searchStr) {
        // Keeps the searchData rows whose title contains searchStr as a case-sensitive substring.
        // Example: titles "A123" and "B456" with the search "12" leave only "A123". The same
        // objects are reused, so selection flags survive filtering.
        listData.clear();
        Observable.fromIterable(searchData)
                .filter(p -> p.getTitle().contains(searchStr))
                .subscribe(p -> {
                    listData.add(p);
                });
        listAdapter.setNewData(listData);
        // The table is refreshed too, so filtering applies in both display modes.
        espPanel.setExcelContentData(listData);
        v_search.setSearchFocusable(true);
    }

    /**
     * 搜索提示
     *
     * @param strHint
     */
    public void setSearchHint(String strHint) {
        v_search.setSearchHint(strHint);
    }

    /**
     * 显示底部选择弹框
     */
    public static void showBottomPopu(Activity activity, String strName, int type, boolean
            isSearch) {
        // The first child of the activity's content frame serves as the anchor and as the source
        // of the window token for the mask.
        final View decorView = ((ViewGroup) activity.findViewById(android.R.id.content))
                .getChildAt(0);
        // strName is compared with string resources to pick the loader. A name that matches none
        // of them shows an empty list.
        BottomPopuwindow bindWxPopuwindow = new BottomPopuwindow(activity, type, isSearch); //type:0多选，1：单选
        bindWxPopuwindow.setTileText(strName);
        if (strName.equals(activity.getString(R.string.popu_site)))
            bindWxPopuwindow.getSideData();
        if (strName.equals(activity.getString(R.string.popu_carno)))
            bindWxPopuwindow.getCarList();
        if (strName.equals(activity.getString(R.string.popu_transport)))
            bindWxPopuwindow.getLocalDataType(activity.getResources().getStringArray(R.array.transport_type));
        if (strName.equals(activity.getString(R.string.popu_company)))
            bindWxPopuwindow.getCarrierList();
        if (strName.equals(activity.getString(R.string.popu_exception)))
            bindWxPopuwindow.getLocalDataType(activity.getResources().getStringArray(R.array.exception_type));
        bindWxPopuwindow.onShow(decorView);
    }

    /**
     * Same pattern as the overload above with a listener, a fixed list height and more recognised
     * names.
     */
    public static void showBottomPopu(Activity activity, String strName, int type, boolean
            isSearch, int listHeight, onCompletedListener listener) {
        final View decorView = ((ViewGroup) activity.findViewById(android.R.id.content))
                .getChildAt(0);
        BottomPopuwindow bindWxPopuwindow = new BottomPopuwindow(activity, type, isSearch); //type:0多选，1：单选
        bindWxPopuwindow.setTileText(strName);
        bindWxPopuwindow.setOnOkListClick(listener);
        if (strName.equals(activity.getString(R.string.popu_site)))
            bindWxPopuwindow.getSideData();
        if (strName.equals(activity.getString(R.string.popu_carno)))
            bindWxPopuwindow.getCarList();
        if (strName.equals(activity.getString(R.string.popu_line)))
            bindWxPopuwindow.getLinelData();
        if (strName.equals(activity.getString(R.string.popu_transport)))
            bindWxPopuwindow.getLocalDataType(activity.getResources().getStringArray(R.array.transport_type));
        // The carrier list also gets its own search hint. Its loader fills searchData, so
        // searching works.
        if (strName.equals(activity.getString(R.string.popu_company))) {
            bindWxPopuwindow.setSearchHint("搜索承运公司");
            bindWxPopuwindow.getCarrierList();
        }
        if (strName.equals(activity.getString(R.string.popu_exception)))
            bindWxPopuwindow.getLocalDataType(activity.getResources().getStringArray(R.array.exception_type));
        if (strName.equals(activity.getString(R.string.warehousing_type)))
            bindWxPopuwindow.getLocalDataType(activity.getResources().getStringArray(R.array.warehouse_type));
        if (strName.equals(activity.getString(R.string.warehousing_method)))
            bindWxPopuwindow.getLocalDataType(activity.getResources().getStringArray(R.array.warehouse_method));
        if (strName.equals(activity.getString(R.string.warehouse_out_type)))
            bindWxPopuwindow.getLocalDataType(activity.getResources().getStringArray(R.array.warehouse_out_type));
        if (strName.equals(activity.getString(R.string.warehouse_out_method)))
            bindWxPopuwindow.getLocalDataType(activity.getResources().getStringArray(R.array.warehouse_out_deliver_type));
        if (strName.equals(activity.getString(R.string.dispatch_insure))){
            // When the system has no insurance options, the local resource array is used.
            // Otherwise one fixed first entry is followed by each option name.
            if(UserHelpers.getInstance().getSystem().getStartTBData()==null||UserHelpers.getInstance().getSystem().getStartTBData().size()==0){
                bindWxPopuwindow.getLocalDataType(activity.getResources().getStringArray(R.array.insure_money));
            }else {
                // With two options the array has length 3: index 0 is the fixed entry and indexes
                // 1 and 2 hold get(0) and get(1). The id "i" therefore maps to option i-1, and id
                // "0" is the fixed entry.
                String[] baoArr = new String[UserHelpers.getInstance().getSystem().getStartTBData().size()+1];
                baoArr[0] = "不投保";
                for (int i=1;i<=UserHelpers.getInstance().getSystem().getStartTBData().size();i++){
                    baoArr[i] = UserHelpers.getInstance().getSystem().getStartTBData().get(i-1).getTBName();
                }
                bindWxPopuwindow.getLocalDataType(baoArr);
            }

        }
        // The operator list allows multi-select helpers, so the select-all view is shown.
        if (strName.equals(activity.getString(R.string.user))) {
            bindWxPopuwindow.getUserList();
            bindWxPopuwindow.setSearchHint("搜索操作员");
            bindWxPopuwindow.setSelectAllVisibility(true);
        }
        if (strName.equals(activity.getString(R.string.popu_source_type)))
            bindWxPopuwindow.getLocalDataType(activity.getResources().getStringArray(R.array.driving_expenses_select_type));
        if (strName.equals(activity.getString(R.string.popu_vehicle_nature)))
            bindWxPopuwindow.getLocalDataType(activity.getResources().getStringArray(R.array.driving_expenses_vehicle_nature));
        if (strName.equals(activity.getString(R.string.popu_direction_type)))
            bindWxPopuwindow.getLocalDataType(activity.getResources().getStringArray(R.array.financial_voucher_direction_type));
        // The height is set after the loader and before showing, like in the other factories.
        bindWxPopuwindow.setListHeight(listHeight);
        bindWxPopuwindow.onShow(decorView);
    }

    /**
     * objs must hold, in order: title String, type int, search boolean, list height int, keyword
     * String and mark String. Other types throw ClassCastException and fewer than six entries
     * throw ArrayIndexOutOfBoundsException.
     */
    public static void showBottomStatisticalPopu(Activity activity, onCompletedListener listener, Object... objs) {
        final View decorView = ((ViewGroup) activity.findViewById(android.R.id.content))
                .getChildAt(0);
        BottomPopuwindow bindWxPopuwindow = new BottomPopuwindow(activity, (int) objs[1], (boolean) objs[2]); //type:0多选，1：单选
        bindWxPopuwindow.setTileText((String) objs[0]);
        bindWxPopuwindow.setOnOkListClick(listener);
        // Statistics data loads synchronously, so the rows exist before onShow.
        bindWxPopuwindow.getStatisticalParam((String) objs[4], (String) objs[5]);
        bindWxPopuwindow.setListHeight((int) objs[3]);
        bindWxPopuwindow.onShow(decorView);
    }

    /**
     * 仓库操作员
     */
    public static void showUserPopu(Activity activity, int type, boolean isSearch, List selecedList, int listHeight, onCompletedListener listener) {
        final View decorView = ((ViewGroup) activity.findViewById(android.R.id.content))
                .getChildAt(0);
        BottomPopuwindow bindWxPopuwindow = new BottomPopuwindow(activity, type, isSearch); //type:0多选，1：单选
        bindWxPopuwindow.setTileText("操作员");
        bindWxPopuwindow.setOnOkListClick(listener);
        bindWxPopuwindow.getUserList();
        bindWxPopuwindow.setSearchHint("搜索操作员");
        bindWxPopuwindow.setSelectAllVisibility(true);
        bindWxPopuwindow.setSelectList(selecedList);
        bindWxPopuwindow.setListHeight(listHeight);
        bindWxPopuwindow.onShow(decorView);
    }

    /**
     * 仓库往来单位
     */
    public static void showPartnerPopu(Activity activity, int listHeight, String keywork, onCompletedListener listener) {
        // Single-select without a search box. The keyword goes to the partner request.
        final View decorView = ((ViewGroup) activity.findViewById(android.R.id.content))
                .getChildAt(0);
        BottomPopuwindow bindWxPopuwindow = new BottomPopuwindow(activity, 1, false); //type:0多选，1：单选
        bindWxPopuwindow.setTileText(activity.getString(R.string.popu_warehouse_partner));
        bindWxPopuwindow.setOnOkListClick(listener);
        bindWxPopuwindow.getPartnerList(keywork);
        bindWxPopuwindow.setListHeight(listHeight);
        bindWxPopuwindow.onShow(decorView);
    }

    /**
     * 仓库供应商
     */
    public static void showSupplierPopu(Activity activity, int listHeight, String keywork, onCompletedListener listener) {
        // Single-select supplier list without a search box.
        final View decorView = ((ViewGroup) activity.findViewById(android.R.id.content))
                .getChildAt(0);
        BottomPopuwindow bindWxPopuwindow = new BottomPopuwindow(activity, 1, false); //type:0多选，1：单选
        bindWxPopuwindow.setTileText(activity.getString(R.string.popu_warehouse_supplier));
        bindWxPopuwindow.setOnOkListClick(listener);
        bindWxPopuwindow.getSupplierList(keywork);
        bindWxPopuwindow.setListHeight(listHeight);
        bindWxPopuwindow.onShow(decorView);
    }

    /**
     * 仓库仓位数据
     */
    public static void showStorePopu(Activity activity, int listHeight, String keywork, onCompletedListener listener) {
        // Single-select with search. loadStorePositionSuccess fills searchData, so filtering
        // works.
        final View decorView = ((ViewGroup) activity.findViewById(android.R.id.content))
                .getChildAt(0);
        BottomPopuwindow bindWxPopuwindow = new BottomPopuwindow(activity, 1, true); //type:0多选，1：单选
        bindWxPopuwindow.setTileText(activity.getString(R.string.popu_warehouse_store));
        bindWxPopuwindow.setSearchHint("搜索仓位数据");
        bindWxPopuwindow.setOnOkListClick(listener);
        bindWxPopuwindow.getStorePositionList(keywork);
        bindWxPopuwindow.setListHeight(listHeight);
        bindWxPopuwindow.onShow(decorView);
    }

    /**
     * 仓库客户数据
     */
    public static void showCustomerPopu(Activity activity, int listHeight, String keywork, onCompletedListener listener) {
        // Single-select customer list with a search box and its own hint.
        final View decorView = ((ViewGroup) activity.findViewById(android.R.id.content))
                .getChildAt(0);
        BottomPopuwindow bindWxPopuwindow = new BottomPopuwindow(activity, 1, true); //type:0多选，1：单选
        bindWxPopuwindow.setTileText(activity.getString(R.string.popu_warehouse_custmer));
        bindWxPopuwindow.setSearchHint("搜索客户名称");
        bindWxPopuwindow.setOnOkListClick(listener);
        bindWxPopuwindow.getCustomerList(keywork);
        bindWxPopuwindow.setListHeight(listHeight);
        bindWxPopuwindow.onShow(decorView);
    }

    /**
     * 默认弹框数据
     *
     * @param activity
     * @param strName
     * @param listHeight
     * @param listener
     */
    public static void showDictionaryPopu(Activity activity, String strName, int listHeight, String keywork, onCompletedListener listener) {
        // Single-select without search. keywork picks the dictionary, and "019" adds two fixed
        // rows first.
        final View decorView = ((ViewGroup) activity.findViewById(android.R.id.content))
                .getChildAt(0);
        BottomPopuwindow bindWxPopuwindow = new BottomPopuwindow(activity, 1, false); //type:0多选，1：单选
        bindWxPopuwindow.setTileText(strName);
        bindWxPopuwindow.setOnOkListClick(listener);
        bindWxPopuwindow.getDictionary(keywork);
        bindWxPopuwindow.setListHeight(listHeight);
        bindWxPopuwindow.onShow(decorView);
    }

    /**
     * 仓库临时仓位数据
     */
    public static void showWarehouseVipPositionPopu(Activity activity, int listHeight, String keywork, onCompletedListener listener) {
        // Uses the same title resource and hint as the store popup, but loads through
        // getVipPositionData.
        final View decorView = ((ViewGroup) activity.findViewById(android.R.id.content))
                .getChildAt(0);
        BottomPopuwindow bindWxPopuwindow = new BottomPopuwindow(activity, 1, true); //type:0多选，1：单选
        bindWxPopuwindow.setTileText(activity.getString(R.string.popu_warehouse_store));
        bindWxPopuwindow.setSearchHint("搜索仓位数据");
        bindWxPopuwindow.setOnOkListClick(listener);
        bindWxPopuwindow.getVipPositionData(keywork);
        bindWxPopuwindow.setListHeight(listHeight);
        bindWxPopuwindow.onShow(decorView);
    }

    @Override
    public void loadSideSuccess(List<SideEntity> sideList) {
        // Maps each site's BID to id and its name to title. searchData is not filled here.
        listData.clear();
        Observable.fromIterable(sideList)
                .subscribe(p -> {
                    CustomBottomEntity customBottomEntity = new CustomBottomEntity();
                    customBottomEntity.setId(p.getBID());
                    customBottomEntity.setTitle(p.getSpName());
                    listData.add(customBottomEntity);
                });
        listAdapter.setNewData(listData);
    }

    @Override
    public void loadCarSuccess(List<DriverEntity> carList) {
        // Car rows keep driver, bank and size fields for the receiver of the selected entity. The
        // table is filled as well as the chips.
        listData.clear();
        Observable.fromIterable(carList)
                .subscribe(p -> {
                    CustomBottomEntity customBottomEntity = new CustomBottomEntity();
                    customBottomEntity.setId(p.getDrIDCard());
                    customBottomEntity.setTitle(p.getCarNo());
                    customBottomEntity.setDriveName(p.getDriver());
                    // DrTel is preferred, and DrPhone is used when DrTel is empty.
                    customBottomEntity.setPhoneNumber(p.getDrTel().isEmpty() ? p.getDrPhone() : p.getDrTel());
                    //银行卡数据保存
                    customBottomEntity.setBankMan(p.getBankMan());
                    customBottomEntity.setBankName(p.getBankName());
                    customBottomEntity.setBankNumber(p.getBankNumber());
                    customBottomEntity.setCarLong(p.getCarLong());
                    customBottomEntity.setCarWidth(p.getCarWidth());
                    customBottomEntity.setCarHigh(p.getCarHigh());
                    listData.add(customBottomEntity);
                });
        searchData.addAll(listData);
        espPanel.setExcelContentData(listData);
        listAdapter.setNewData(listData);
    }

    @Override
    public void loadCarrierSuccess(List<CompanyEntity> carrierList) {
        // Carrier rows carry the contact person in driveName plus two phone fields.
        listData.clear();
        Observable.fromIterable(carrierList)
                .subscribe(p -> {
                    CustomBottomEntity customBottomEntity = new CustomBottomEntity();
                    customBottomEntity.setId(p.getCarerID());
                    customBottomEntity.setTitle(p.getCarerName());
                    customBottomEntity.setDriveName(p.getCarerMan());
                    customBottomEntity.setPhoneNumber(p.getPhone());
                    customBottomEntity.setLocalTel(p.getTel());
                    listData.add(customBottomEntity);
                });
        searchData.addAll(listData);
        listAdapter.setNewData(listData);
    }

    @Override
    public void loadInsurancePolicySuccess() {

    }

    @Override
    public void loadPartnerSuccess(List<PartnerEntity> sideList) {
        // Maps partner id and name. Rows are appended to searchData, so an earlier load's rows
        // would remain searchable.
        listData.clear();
        Observable.fromIterable(sideList)
                .subscribe(p -> {
                    CustomBottomEntity customBottomEntity = new CustomBottomEntity();
                    customBottomEntity.setId(p.getPartnerID());
                    customBottomEntity.setTitle(p.getPartnerName());
                    listData.add(customBottomEntity);
                });
        searchData.addAll(listData);
        listAdapter.setNewData(listData);
    }

    @Override
    public void loadSupplierSuccess(List<WareHouseSupplierEntity> sideList) {
        // Maps supplier id and name and appends the rows to searchData.
        listData.clear();
        Observable.fromIterable(sideList)
                .subscribe(p -> {
                    CustomBottomEntity customBottomEntity = new CustomBottomEntity();
                    customBottomEntity.setId(p.getSupplierID());
                    customBottomEntity.setTitle(p.getSupplierName());
                    listData.add(customBottomEntity);
                });
        searchData.addAll(listData);
        listAdapter.setNewData(listData);
    }

    @Override
    public void loadStorePositionSuccess(List<StorePositionEntity> sideList) {
        // Maps store position id and name and appends the rows to searchData.
        listData.clear();
        Observable.fromIterable(sideList)
                .subscribe(p -> {
                    CustomBottomEntity customBottomEntity = new CustomBottomEntity();
                    customBottomEntity.setId(p.getStoreID());
                    customBottomEntity.setTitle(p.getStoreName());
                    listData.add(customBottomEntity);
                });
        searchData.addAll(listData);
        listAdapter.setNewData(listData);
    }

    @Override
    public void loadCustomerSuccess(List<WarehouseCustomerEntity> sideList) {
        listData.clear();
        Observable.fromIterable(sideList)
                .subscribe(p -> {
                    CustomBottomEntity customBottomEntity = new CustomBottomEntity();
                    customBottomEntity.setId(p.getCustomerID());
                    customBottomEntity.setTitle(p.getCustomerName());
                    // TextUtils.isEmpty treats null and "" alike. LinkPhone is used unless it is
                    // empty, and then LinkTel is used.
                    customBottomEntity.setPhoneNumber(TextUtils.isEmpty(p.getLinkPhone()) ? p.getLinkTel() : p.getLinkPhone());
                    listData.add(customBottomEntity);
                });
        searchData.addAll(listData);
        listAdapter.setNewData(listData);
    }

    @Override
    public void loadUserListSuccess(List<OperatorEntity> userList) {
        // Each new user row is checked against every entry of selectArray and marked selected when
        // the ids match. Example: an entry with id "7" preselects the user whose id is "7".
        listData.clear();
        Observable.fromIterable(userList)
                .subscribe(p -> {
                    CustomBottomEntity customBottomEntity = new CustomBottomEntity();
                    customBottomEntity.setId(p.getUserId());
                    customBottomEntity.setTitle(p.getUserName());
                    //判断是否选中
                    Observable.fromIterable(selectArray)
                            .subscribe(m -> {
                                if (m.getId().equals(p.getUserId())) {
                                    customBottomEntity.setSelect(true);
                                }
                            });
                    listData.add(customBottomEntity);
                });
        searchData.addAll(listData);
        listAdapter.setNewData(listData);
    }

    @Override
    public void loadDictionarySuccess(List<DictionaryEntity> userList) {
        // Appends without clearing, keeping any fixed rows that getDictionary added. The numeric
        // id is turned into a string.
        Observable.fromIterable(userList)
                .subscribe(p -> {
                    CustomBottomEntity customBottomEntity = new CustomBottomEntity();
                    customBottomEntity.setId(String.valueOf(p.getId()));
                    customBottomEntity.setTitle(p.getIName());
                    listData.add(customBottomEntity);
                });
        listAdapter.setNewData(listData);
    }

    @Override
    public void loadFaild(String errorMessage) {
        // The error message is ignored and a fixed toast is shown.
        UIUtils.showMsg(context, "获取数据失败");
    }

    @Override
    public void loadLineSuccess(String result) {
        // The raw result is only logged. listData is not changed.
        Log.i("kk--->", "" + result);
    }

    @Override
    public void loadPressLineSuccess(List<PassLineEntity> pressArr) {
        // Appends line rows without clearing, using LPSite as id.
        Observable.fromIterable(pressArr)
                .subscribe(p -> {
                    CustomBottomEntity customBottomEntity = new CustomBottomEntity();
                    customBottomEntity.setId(String.valueOf(p.getLPSite()));
                    customBottomEntity.setTitle(p.getLName());
                    listData.add(customBottomEntity);
                });
        listAdapter.setNewData(listData);
    }

    /**
     * onRadioCompleted receives a single tapped row. onCheckCompleted receives the selected rows,
     * whether all rows are selected, and the popup so the callee can close it.
     */
    public interface onCompletedListener {
        void onRadioCompleted(CustomBottomEntity customBottomEntity);

        void onCheckCompleted(List<CustomBottomEntity> entities, boolean isAllSelect, PopupWindow
                pop);
    }
}
