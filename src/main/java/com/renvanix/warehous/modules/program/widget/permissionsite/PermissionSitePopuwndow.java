/*
 * Shows a drop-down popup of site chips in wrapping rows and tracks which sites the user picks.
 * The constructor wires the list, attaches itself to the injected presenter, shows the popup and
 * then asks the presenter for sites. loadSiteSuccess swaps in the loaded list and applies the
 * preselected names. Every item click or select-all tap changes the select flags on the SideEntity
 * objects in listData and then rebuilds selectArray from those flags. The flags are the source of
 * truth, and selectArray is what getListData hands to callers.
 */
package com.renvanix.warehous.modules.program.widget.permissionsite;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.adapter.SideListAdapter;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.BasePopupWindowWithMask;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

/**
 * description 网点权限筛选
 */
public class PermissionSitePopuwndow extends BasePopupWindowWithMask<PermissionSitePresenter> implements PermissionSiteContract.View {
    RecyclerView rv_side_list;
    TextView tv_all;
    TextView tv_ok;
    /**
     * Backing list for the adapter; loadSiteSuccess replaces it wholesale, so handlers read the
     * field each time rather than keeping a reference.
     */
    List<SideEntity> listData = new ArrayList<>();
    SideListAdapter listAdapter;
    /**
     * Selection mode: CHENK, RADIO or RADIO_ALLSELECT. Any other value makes item clicks do
     * nothing, because the switch in initClick has no default.
     */
    private int type;
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.black)
    int black;
    /**
     * Passed to addMask each time the popup is shown as a drop-down.
     */
    private int height;
    //选择模式：多选、单选、带“全部网点”的单选
    public final static int CHENK = 0x00;
    public final static int RADIO = CHENK + 1;
    public final static int RADIO_ALLSELECT = CHENK + 2;
    /**
     * Site names to preselect once the sites load; the constructor replaces this with
     * sideNameList.
     */
    List<String> side = new ArrayList<>();

    public PermissionSitePopuwndow(final Activity context, View view, int height, int width, List<String> sideNameList, int type, String key) {
        super(context);
        widgetComponent.inject(this);
        // Without an injected presenter the constructor stops here, so nothing is laid out, shown
        // or loaded.
        if (presenter == null) return;
        presenter.attachView(this);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        //方向 主轴为水平方向，起点在左端
        manager.setFlexDirection(FlexDirection.ROW);
        //当主轴排列不下时 换行排列
        manager.setFlexWrap(FlexWrap.WRAP);
        //子项在侧轴方向上 居中显示
        manager.setAlignItems(AlignItems.CENTER);
        //子项在主轴排列时的对齐方式  左对齐
        manager.setJustifyContent(JustifyContent.FLEX_START);
        rv_side_list.setLayoutManager(manager);
        listAdapter = new SideListAdapter(R.layout.popu_side_item, listData);
        rv_side_list.setAdapter(listAdapter);
        this.side = sideNameList;
        this.height = height;
        this.type = type;
        // Must run after listAdapter is created, since it registers the click listener on it.
        initClick(type);
        // Single-choice modes hide the select-all button.
        if (type == RADIO || type == RADIO_ALLSELECT) {
            tv_all.setVisibility(View.GONE);
        }
        // A width of 0 or less means fill the parent.
        if (width > 0) {
            setWidth(width);
        } else {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        //设置宽和高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出框可点击
        setFocusable(true);
        update();
        setOutsideTouchable(false);
        //设置背景
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The popup is shown before the sites are requested; loadSite calls back into
        // loadSiteSuccess, which fills the already visible list.
        showAsDropDown(view);
        presenter.loadSite(key);
    }

    /**
     * 下拉展示
     *
     * @param view
     */
    @Override
    public void showAsDropDown(View view) {
        // The mask is added with the height given to the constructor before the popup itself
        // appears.
        addMask(view.getWindowToken(), this.height);
        super.showAsDropDown(view);
    }

    @Override
    protected int initWidth() {
        return 0;
    }

    @Override
    protected int initHeight() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.popu_side;
    }


    /**
     * Bound to the tv_all click: switches between all selected and none, then rebuilds selectArray
     * from the new flags.
     */
    void OnAllSelect() {
        onAllSelectStatusSwitch(!isAllSelectStatus(), true);
        onShowSelectedItem();
    }

    //当前是否为全选状态
    private boolean isAllSelectStatus() {
        // Compares counts only; with an empty list this is 0 == 0, so it reports all selected.
        return selectArray.size() == listData.size();
    }

    /**
     * 收集已选中的网点
     */
    private void onShowSelectedItem() {
        // Clears first so repeated calls don't pile up entries; fromIterable without a scheduler
        // runs synchronously, so selectArray is complete, in list order, when this returns.
        selectArray.clear();
        Observable.fromIterable(listData).filter(new Predicate<SideEntity>() {
            @Override
            public boolean test(SideEntity s) throws Exception {
                return s.getSelect();
            }
        }).subscribe(new Consumer<SideEntity>() {
            @Override
            public void accept(SideEntity s) throws Exception {
                selectArray.add(s);
            }
        });
    }

    /**
     * 当全选按钮切换状态时执行本方法
     *
     * @param isAllSelectStatus 是否为全选状态
     */
    private void onAllSelectStatusSwitch(boolean isAllSelectStatus, boolean isCheckAll) {
        // With isCheckAll false only the button label changes, as after a single toggle; with true
        // every flag is also set and the list redrawn.
        tv_all.setText(isAllSelectStatus ? "取消全选" : "全选");
        if (isCheckAll) {
            Observable.fromIterable(listData).subscribe(new Consumer<SideEntity>() {
                @Override
                public void accept(SideEntity s) throws Exception {
                    s.setSelect(isAllSelectStatus);
                }
            });
            listAdapter.notifyDataSetChanged();
        }
    }

    void OnCancel() {
        dismiss();
    }

    /**
     * The popup gives tv_ok no handler of its own; the caller supplies one here and can read the
     * picks through getListData. Nothing here dismisses the popup on OK.
     */
    public void OnPushData(View.OnClickListener listener) {
        tv_ok.setOnClickListener(listener);
    }

    /**
     * Selected sites, rebuilt from the flags by onShowSelectedItem and also appended to directly
     * by loadSiteSuccess.
     */
    List<SideEntity> selectArray = new ArrayList<>();

    /**
     * Returns the live list of selected sites, not the full list.
     */
    public List<SideEntity> getListData() {
        return selectArray;
    }

    /**
     * Counts every loaded entry, including the extra all-sites entry in RADIO_ALLSELECT mode.
     */
    public int getDataSize() {
        return listData.size();
    }


    private void initClick(final int type) {
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each click is handled according to the mode captured at construction.
                switch (type) {
                    case CHENK:
                        if (listData.get(position).getSelect()) {
                            listData.get(position).setSelect(false);
                        } else {
                            listData.get(position).setSelect(true);
                        }
                        // The selection is rebuilt first, then only the label changes, so it
                        // switches to cancel-all once the last unchecked site is checked (for
                        // example 4 of 4).
                        onShowSelectedItem();
                        onAllSelectStatusSwitch(isAllSelectStatus(), false);
                        adapter.notifyDataSetChanged();
                        break;
                    case RADIO:
                    case RADIO_ALLSELECT:
                        // Single choice: every flag is cleared and then the clicked one is set, so
                        // selectArray ends with exactly that entity.
                        initSelect();
                        listData.get(position).setSelect(true);
                        onShowSelectedItem();
                        adapter.setNewData(listData);
                        break;
                }
            }
        });
    }


    private void initSelect() {
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).setSelect(false);
        }
    }


    /**
     * 加载网点列表成功
     */
    @Override
    public void loadSiteSuccess(List<SideEntity> sideEntity) {
        // Takes the presenter's list as its own; the adapter keeps the old list until setNewData
        // at the end.
        this.listData = sideEntity;
        // In RADIO_ALLSELECT an extra entity with only a name is appended last as the all-sites
        // choice.
        if (type == RADIO_ALLSELECT) {
            SideEntity entity = new SideEntity();
            entity.setSpName("全部网点");
            this.listData.add(entity);
        }
        // In multi-select mode, an empty name list, or one as long as the site list, selects
        // everything. With 5 sites and no names, the still-empty selectArray gives 0 != 5, so the
        // switch gets true and all 5 sites are flagged and collected. The check compares counts,
        // not names.
        if (type == CHENK && (side.size() == 0 || side.size() == listData.size())) {
            onAllSelectStatusSwitch(!isAllSelectStatus(), true);
            onShowSelectedItem();
        } else {
            // Otherwise each preselected name flags every site whose spName matches and appends it
            // to selectArray. Unknown names are ignored, and a name listed twice adds its site
            // twice.
            Observable.fromIterable(side).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    for (int i = 0; i < listData.size(); i++) {
                        if (s.equals(listData.get(i).getSpName())) {
                            listData.get(i).setSelect(true);
                            selectArray.add(listData.get(i));
                        }
                    }
                }
            });
        }
        listAdapter.setNewData(listData);
    }

    /**
     * 加载网点列表失败
     *
     * @param message 错误信息
     */
    @Override
    public void loadFail(String message) {
        UIUtils.showMsg(getContext(), message);
    }
}
