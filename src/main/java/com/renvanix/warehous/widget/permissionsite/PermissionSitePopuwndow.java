/*
 * A drop-down popup shown under a tab that lists sites as wrapping chips, for multi-select or
 * single-select. The constructor attaches the presenter, sets up the flexbox list, starts loadSite
 * and shows itself. loadSiteSuccess then replaces listData, preselects entries and refreshes the
 * adapter. Item clicks and the all button flip each SideEntity's select flag, then rebuild
 * selectArray from those flags; getListData returns selectArray to the caller's OK listener.
 */
package com.renvanix.warehous.widget.permissionsite;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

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

public class PermissionSitePopuwndow extends BasePopupWindowWithMask<PermissionSitePresenter> implements PermissionSiteContract.View {
    @BindView(R.id.rv_side_list) RecyclerView rv_side_list;
    @BindView(R.id.tv_all) TextView tv_all;
    @BindView(R.id.tv_ok) TextView tv_ok;
    @BindColor(R.color.black) int black;
    @BindColor(R.color.white) int white;
    SideListAdapter listAdapter;
    /**
     * Replaced as a whole by loadSiteSuccess; the adapter starts with this empty list and sees the
     * loaded one only through setNewData.
     */
    List<SideEntity> listData = new ArrayList<>();
    /**
     * Site names to preselect; an empty list, or one as long as the loaded list, selects
     * everything.
     */
    List<String> side = new ArrayList<>();
    /**
     * Selected entries, rebuilt from the select flags and returned by getListData.
     */
    List<SideEntity>selectArray = new ArrayList<>();
    public static final int CHENK=0;//部门端点 多选
    public static final int RADIO=1;//单选
    public static final int RADIO_ALLSELECT=2;//单选加全部
    private int height;
    private int type;

    public PermissionSitePopuwndow(final Activity activity, View tab, int height, int width, List<String> side, int type) {
        super(activity);
        widgetComponent.inject(this);
        // Without an injected presenter the constructor stops here, so the list, listeners and
        // size are never set up and the popup is not shown.
        if (presenter == null)  return;
        presenter.attachView(this);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
        //设置主轴排列方式
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //设置是否换行
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        //设置单个子项的对齐方式
        layoutManager.setAlignItems(AlignItems.CENTER);
        //设置项目内容的布局
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rv_side_list.setLayoutManager(layoutManager);
        listAdapter = new SideListAdapter(R.layout.popu_side_item, listData);
        rv_side_list.setAdapter(listAdapter);
        // loadSiteSuccess reads side and type, which are assigned just below this call.
        presenter.loadSite();
        this.side = side;
        this.height = height;
        this.type = type;
        initClick(type);
        // The all toggle is offered only in CHENK mode.
        if(type==RADIO||type==RADIO_ALLSELECT) {
            tv_all.setVisibility(View.GONE);
        }

        if (width > 0) {
            setWidth(width);
        } else {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        update();
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0x0000000));
        showAsDropDown(tab);
    }


    @Override
    protected int getLayout() {
        return R.layout.popu_side;
    }

    @Override
    public void showAsDropDown(View view) {
        // The mask is added before the popup is shown, using the anchor's window token and the
        // height given to the constructor.
        addMask(view.getWindowToken(),height);
        super.showAsDropDown(view);
    }


    @Override
    protected int initHeight() {
        return 0;
    }

    @Override
    protected int initWidth() {
        return 0;
    }

    @OnClick(R.id.tv_all)
    void OnAllSelect() {
        // Toggles between all selected and none: with 3 sites of which 3 are selected,
        // isAllSelectStatus is true, so every flag is cleared and the label becomes 全选.
        onAllSelectStatusSwitch(!isAllSelectStatus(), true);
        onShowSelectedItem();
    }

    /**
     * 是否为全选状态
     */
    private boolean isAllSelectStatus() {
        // Compares counts only, so it is true for an empty list (0 == 0) and depends on
        // selectArray matching the flags.
        return selectArray.size() == listData.size();
    }

    /**
     * 收集选中的item到selectArray
     */
    private void onShowSelectedItem() {
         // Cleared first so that repeated calls don't pile up duplicates.
         selectArray.clear();
        Observable.fromIterable(listData)
                .filter(new Predicate<SideEntity>() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull SideEntity sideEntity) throws Exception {
                        return sideEntity.getSelect();
                    }
                })
                .subscribe(new Consumer<SideEntity>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull SideEntity sideEntity) throws Exception {
                        selectArray.add(sideEntity);
                    }
                });
    }

    /**
     * 全选状态切换
     */
    private void onAllSelectStatusSwitch(final boolean isAllSelectStatus, boolean doSelect) {
        // The label names the action of the next tap: 取消全选 while everything is selected.
        tv_all.setText(isAllSelectStatus ? "取消全选" : "全选");
        // With doSelect false only the label changes; item taps use this because their flags are
        // already set.
        if (!doSelect) return;
        Observable.fromIterable(listData)
                .subscribe(new Consumer<SideEntity>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull SideEntity sideEntity) throws Exception {
                        sideEntity.setSelect(isAllSelectStatus);
                    }
                });
        listAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_cancel)
    void OnCancel() {
        dismiss();
    }

    public void OnPushData(View.OnClickListener listener){
        tv_ok.setOnClickListener(listener);
    }
    public List<SideEntity> getListData() {
        // Returns the field itself, so later selections change the list the caller holds.
        return selectArray;
    }

    public int getDataSize() {
        return listData.size();
    }

    private void initClick(int type) {
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (type){
                    case CHENK://多选情况
                        // Toggles one flag, then brings selectArray and the all label into line;
                        // selecting the last unselected site of 4 changes the label to 取消全选.
                        if (listData.get(position).getSelect()){
                            listData.get(position).setSelect(false);
                        }else {
                            listData.get(position).setSelect(true);
                        }
                        onShowSelectedItem();
                        onAllSelectStatusSwitch(isAllSelectStatus(), false);
                        adapter.notifyDataSetChanged();
                        break;
                    case RADIO://单选情况
                    case RADIO_ALLSELECT://单选加全部
                        // Clearing every flag first leaves only the tapped entry selected.
                        initSelect();
                        listData.get(position).setSelect(true);
                        onShowSelectedItem();
                        adapter.setNewData(listData);
                        break;
                }

            }
        });
    }
    private void initSelect(){
        for (int i=0;i<listData.size();i++){
            listData.get(i).setSelect(false);
        }
    }
    @Override
    public void loadSiteSuccess(List<SideEntity> listData) {
        // Keeps the presenter's list as its own, so the appended entry and flag changes act on
        // that list directly.
        this.listData = listData;
        if(type==RADIO_ALLSELECT){
            // In RADIO_ALLSELECT mode an extra entry named 全部网点 is appended at the end; only its
            // name is set here.
            SideEntity sideEntity=new SideEntity();
            sideEntity.setSpName("全部网点");
            this.listData.add(sideEntity);
        }
        // With 5 loaded sites and selectArray still empty, isAllSelectStatus is false, and its
        // negation true flags all 5; onShowSelectedItem then fills selectArray.
        if (side.size()==0||side.size()==this.listData.size()){
            onAllSelectStatusSwitch(!isAllSelectStatus(), true);
            onShowSelectedItem();
        }else {
            // Otherwise each name in side selects every loaded entry with that spName and adds it
            // to selectArray directly; names with no match are ignored.
            Observable.fromIterable(side)
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull String sp_name) throws Exception {
                            for (int i=0;i<PermissionSitePopuwndow.this.listData.size();i++){
                                if(sp_name.equals(PermissionSitePopuwndow.this.listData.get(i).getSpName())){
                                    PermissionSitePopuwndow.this.listData.get(i).setSelect(true);
                                    selectArray.add(PermissionSitePopuwndow.this.listData.get(i));
                                }
                            }
                        }
                    });
        }
        listAdapter.setNewData(this.listData);
    }

    @Override
    public void loadFail(String errorMsg) {
        // A failure only shows the message; the list keeps what it held.
        UIUtils.showMsg(getContext(),errorMsg);
    }
}
