/*
 * Shows a popup anchored to the bottom of the screen that lists entities of one category and lets
 * the user pick one item or, in mode 0, tick several. The static showBottomPopu helpers build the
 * popup, set its title and listener, ask the presenter for the category named by the type string,
 * then show it. The presenter answers through loadSuccess or loadFail. Loaded entities are kept
 * twice: searchData holds the full set and listData holds the subset on screen, which feeds both
 * the flex-wrapped RecyclerView and the table panel. Choices leave through EventBus posts and the
 * onCompletedListener.
 */
package com.renvanix.warehous.modules.saas.widget.bottom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.renvanix.warehous.modules.saas.adapter.CustomBottomAdapter;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.BasePopupWindowWithMask;
import com.renvanix.warehous.widget.SearchBar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SassBottomPopupWindow extends BasePopupWindowWithMask<SassBottomPresenter> implements SassBottomContract.View {
    TextView tv_title_ok;
    TextView tv_cancle_ok;
    RecyclerView rvSideList;
    LinearLayout llListContent;
    SearchBar v_search;
    TextView tvChangeModel;
    ExcelSmarkPanel espPanel;
    /**
     * The view binding fills this from the orange_dark colour resource, and check mode uses it as
     * the title colour.
     */
    int baseColor;
    private onCompletedListener listener;
    private CustomBottomAdapter listAdapter;
    /**
     * Holds the entities on screen. Searches and loads replace its contents in place, and click
     * callbacks read it by position, so positions refer to this filtered list.
     */
    private List<CustomBottomEntity> listData = new ArrayList<>();
    /**
     * Holds the full set from the last non-empty load. Searches filter from it and getListData
     * collects selections from it. Both lists hold the same entity objects, so a select flag set
     * through one list shows in the other.
     */
    private List<CustomBottomEntity> searchData = new ArrayList<>();
    /**
     * Sets the click mode: 0 toggles multi-selection and 1 picks a single item and closes. Any
     * other value only affects onSubmit, which then just hides the popup.
     */
    private int type;
    private boolean isSeach;
    private StatisticalAuxiliary auxiliary;

    /**
     * Output buffer of getListData. It is cleared and refilled on each call, so all callers share
     * one list instance.
     */
    List<CustomBottomEntity> selectArray = new ArrayList<>();

    /**
     * Injection comes first because every later step uses presenter; when no presenter results,
     * the constructor stops and the views stay unconfigured. The view fields must already be bound
     * when super returns, since they are used right away.
     */
    public SassBottomPopupWindow(Context context, int type, boolean isSeach) {
        super(context);
        widgetComponent.inject(this);
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
        this.type = type;
        setAnimationStyle(R.style.bottom_pop_anim);
        this.auxiliary = new StatisticalAuxiliary(context);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.update();
        // The row layout with wrapping lets items flow left to right onto new lines, centred
        // vertically within each line.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvSideList.setLayoutManager(flexboxLayoutManager);
        listAdapter = new CustomBottomAdapter(R.layout.popu_side_item, listData, context);
        rvSideList.setAdapter(listAdapter);
        // When isSeach is set, the search bar is shown. Each text change re-filters by title, and
        // clearing the text puts the full searchData set back into both the list and the table.
        if (isSeach) {
            v_search.setVisibility(View.VISIBLE);
            v_search.setSearchHint("搜索车牌");
            v_search.OnSearchListen(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!s.toString().isEmpty())
                        SearchKey(s.toString());
                    else {
                        listData.clear();
                        listData.addAll(searchData);
                        listAdapter.setNewData(listData);
                        espPanel.setExcelContentData(listData);
                    }
                }
            });
        }

        // The table panel maps CustomBottomEntity fields to the columns from getColumnOfCar, with
        // load-more, refresh and statistics turned off.
        ExcelConfigure esc = new ExcelConfigure(CustomBottomEntity.class)
                .setPanelLeftField("")//设置左上角显示文字
                .setEnableLoadMore(false)//设置是否开启加载更多功能
                .setEnableRefresh(false)//设置是否开启刷新
                .setHideStatistics(true)
                .setColumnData(getColumnOfCar());//设置标题栏数据
        espPanel.setConfigure(esc);
        espPanel.init();
        // Table clicks act as a single pick in every mode: the row is marked selected, posted on
        // EventBus, passed to onRadioCompleted, and the popup closes.
        espPanel.setItemListener(new ExcelContentItemListener() {
            @Override
            public void clickItem(int position) {
                listData.get(position).setSelect(true);
                listAdapter.setNewData(listData);
                EventBus.getDefault().post(listData.get(position));
                if (listener != null)
                    listener.onRadioCompleted(listData.get(position));
                hide();
                dismiss();
            }

            @Override
            public void clickLongItem(int position) {

            }
        });
    }

    /**
     * In mode 0 the header labels are rewritten for check mode. The item listener is installed
     * here on each show, with the current type.
     */
    public void onShow(View parant) {
        if (type == 0)
            showCheckMode();
        initClick(type);
        this.showAtLocation(parant, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Builds three table columns bound to the entity fields title, driveName and phoneNumber.
     */
    private List<ColumnEntity> getColumnOfCar() {
        List<ColumnEntity> dataIfno = new ArrayList<>();
        dataIfno.add(ExcelParamHepler.createColumn("title", "车牌号", true));
        dataIfno.add(ExcelParamHepler.createColumn("driveName", "司机", true));
        dataIfno.add(ExcelParamHepler.createColumn("phoneNumber", "手机号码", true));
        return dataIfno;
    }

    @Override
    protected int initWidth() {
        return UIUtils.getScreenWidth(context);
    }

    @Override
    public void showAtLocation(View mParant, int gravity, int x, int y) {
        addMask(mParant.getWindowToken(), -1);
        super.showAtLocation(mParant, gravity, x, y);
    }

    /**
     * Sets the list container height in pixels. showBottomPopu only calls this for positive
     * heights, so 0 or less keeps the layout's own height.
     */
    public void setListHeight(int height) {
        ViewGroup.LayoutParams params = llListContent.getLayoutParams();
        params.height = height;
        llListContent.setLayoutParams(params);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_side_bottom;
    }

    /**
     * The left header label triggers this, and it closes the popup only in mode 0.
     */
    void onCancle() {
        if (type == 0)
            hide();
    }

    /**
     * In mode 0 the selected entities are posted and passed to onCheckCompleted, and the popup
     * stays open. In every other mode the button just closes it. getListData is called twice here,
     * and both calls return the same refilled selectArray.
     */
    void onSubmit(View v) {
        if (type == 0) {
            EventBus.getDefault().post(getListData());
            if (listener != null) {
                listener.onCheckCompleted(getListData(), this);
            }
        } else {
            hide();
        }
    }

    /**
     * Flips the table panel and the RecyclerView so exactly one is visible, then sets the label
     * from the panel's new state. Example: a visible panel becomes GONE, the list becomes VISIBLE,
     * and the label takes the first text.
     */
    void onChangeModel() {
        espPanel.setVisibility(espPanel.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        tvChangeModel.setText(espPanel.getVisibility() == View.GONE ? "切换列表" : "切换表格");
        rvSideList.setVisibility(espPanel.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }


    @Override
    protected int initHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void hide() {
        this.dismiss();
    }

    public void setTileText(String text) {
        tv_title_ok.setText(text);
    }

    public void setOnOkListClick(onCompletedListener completedListener) {
        this.listener = completedListener;
    }

    /**
     * Rewrites both header labels and colours the left one with baseColor; onShow calls this only
     * for mode 0.
     */
    public void showCheckMode() {
        tv_cancle_ok.setText("确定");
        tv_title_ok.setText("取消");
        tv_title_ok.setTextColor(baseColor);
    }

    private void initClick(int type) {
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Adapter positions index listData, the filtered list the adapter was last given.
                switch (type) {
                    // Mode 0 flips the tapped item's select flag and redraws. Nothing is posted
                    // until onSubmit.
                    case 0: {
                        if (listData.get(position).isSelect())
                            listData.get(position).setSelect(false);
                        else
                            listData.get(position).setSelect(true);
                        adapter.setNewData(listData);
                        List<CustomBottomEntity> data = new ArrayList<>();
                        for (int i = 0; i < listData.size(); i++) {
                            if (listData.get(i).isSelect())
                                data.add(listData.get(i));
                        }
                    }
                    break;
                    // Mode 1 marks the item, posts it, reports it through onRadioCompleted and
                    // closes the popup. Earlier selections are not cleared.
                    case 1: {
                        listData.get(position).setSelect(true);
                        adapter.setNewData(listData);
                        EventBus.getDefault().post(listData.get(position));
                        if (listener != null) {
                            listener.onRadioCompleted(listData.get(position));
                        }
                        hide();
                    }
                    break;
                }
            }
        });
    }

    public List<CustomBottomEntity> getListData() {
        selectArray.clear();
        // With no scheduler, fromIterable runs synchronously, so selectArray is full before the
        // return. Because it filters searchData rather than listData, selections hidden by the
        // current search filter are still included.
        Observable.fromIterable(searchData).filter(new Predicate<CustomBottomEntity>() {
            @Override
            public boolean test(CustomBottomEntity customBottomEntity) throws Exception {
                return customBottomEntity.isSelect();
            }
        })
                .subscribe(new Consumer<CustomBottomEntity>() {
                    @Override
                    public void accept(CustomBottomEntity customBottomEntity) throws Exception {
                        selectArray.add(customBottomEntity);
                    }
                });
        return selectArray;
    }

    /**
     * Compares the type string with string resources to pick a presenter request. A string that
     * matches none starts no request, and the list stays empty. titles is passed on only for the
     * site request. The car-number type also shows the list/table toggle.
     */
    public void loadDataType(String type, List<String> titles) {
        if (type.equals(context.getString(R.string.popu_site))) {
            presenter.getSassSiteData(titles);
        }
        if (type.equals(context.getString(R.string.popu_carno))) {
            tvChangeModel.setVisibility(View.VISIBLE);
            tvChangeModel.setText("切换列表");
            presenter.getCarList();
        }
        if (type.equals(context.getString(R.string.popu_transport))) {
            presenter.getTransport();
        }
        if (type.equals(context.getString(R.string.popu_company))) {
            presenter.getCarrierList();
        }
        if (type.equals(context.getString(R.string.popu_outgoing_officer))) {
            presenter.getTransferOfficer();
        }
        if (type.equals(context.getString(R.string.popu_signtype))) {
            presenter.getSignType();
        }
        if (type.equals(context.getString(R.string.popu_payment_mode))) {
            presenter.getPaymentModel();
        }
        if (type.equals(context.getString(R.string.dispatch_insure))) {
            presenter.getInsureData();
        }
    }

    /**
     * Rebuilds listData from the searchData entries whose title contains key as a case-sensitive
     * substring. For example, key "12" keeps titles "A123" and "B512" but not "A13". This runs
     * synchronously, then the list and the table are refreshed.
     */
    public void SearchKey(final String key) {
        listData.clear();
        Observable.fromIterable(searchData)
                .filter(new Predicate<CustomBottomEntity>() {
                    @Override
                    public boolean test(CustomBottomEntity bottomEntity) throws Exception {
                        return bottomEntity.getTitle().contains(key);
                    }
                })
                .subscribe(new Consumer<CustomBottomEntity>() {
                    @Override
                    public void accept(CustomBottomEntity customBottomEntity) throws Exception {
                        listData.add(customBottomEntity);
                    }
                });
        listAdapter.setNewData(listData);
        espPanel.setExcelContentData(listData);
    }

    /**
     * Anchors on the first child of the activity's content view. The title and listener are set
     * and loading starts before onShow, with an empty titles list for the site request.
     */
    public static void showBottomPopu(Activity context, String type, int poupState, boolean isShowSearch, int height, onCompletedListener listener) {
        View v = ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
        SassBottomPopupWindow popupWindow = new SassBottomPopupWindow(context, poupState, isShowSearch);
        popupWindow.setTileText(type);
        popupWindow.setOnOkListClick(listener);
        popupWindow.loadDataType(type, new ArrayList<>());
        if (height > 0)
            popupWindow.setListHeight(height);
        popupWindow.onShow(v);
    }

    /**
     * Works like the overload above, except that msg is passed as the titles for the site request.
     */
    public static void showBottomPopu(Activity context, String type, int poupState, boolean isShowSearch, int height, List<String> msg, onCompletedListener listener) {
        View v = ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
        SassBottomPopupWindow popupWindow = new SassBottomPopupWindow(context, poupState, isShowSearch);
        popupWindow.setTileText(type);
        popupWindow.setOnOkListClick(listener);
        popupWindow.loadDataType(type, msg);
        if (height > 0)
            popupWindow.setListHeight(height);
        popupWindow.onShow(v);
    }

    @Override
    public void loadSuccess(List<CustomBottomEntity> data) {
        // A null or empty result keeps the previous lists and shows the base empty state.
        // Otherwise both lists are replaced, and searchData is refilled from listData, so the two
        // hold the same objects.
        if (data != null && data.size() > 0) {
            listData.clear();
            searchData.clear();
            listData.addAll(data);
            searchData.addAll(listData);
            espPanel.setExcelContentData(listData);
            listAdapter.setNewData(listData);
        } else {
            showLoadEmpty();
        }
    }

    @Override
    public void loadFail(String msg) {
        // A failure only shows the message and leaves the current list unchanged.
        UIUtils.showMsg(context, msg);
    }


    /**
     * onCheckCompleted serves mode 0 submissions and receives the popup, which onSubmit leaves
     * open. onRadioCompleted receives single picks from mode 1 and from table clicks. The listener
     * may be null, and every call checks for that.
     */
    public interface onCompletedListener {
        void onCheckCompleted(List<CustomBottomEntity> data, PopupWindow window);

        void onRadioCompleted(CustomBottomEntity data);
    }
}
