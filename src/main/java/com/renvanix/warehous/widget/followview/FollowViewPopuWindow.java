/*
 * Shows a drop-down pop-up of selectable chips laid out in a wrapping flex grid, with a mask added
 * under it. Items come either from the logged-in user's foreign warehouse entries (getForeignData,
 * synchronous) or from a partner request made through the presenter (getPartnerData, answered in
 * loadPartnerSuccess). listData holds every item with its select flag and backs the adapter.
 * selectArray is rebuilt from those flags after each change, and callers read it through
 * getListData from the OK listener they pass to OnPushData. The constructor's type picks the
 * behaviour: CHENK toggles items independently, while RADIO and RADIO_ALLSELECT keep exactly one
 * item selected and hide select-all.
 */
package com.renvanix.warehous.widget.followview;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.modules.program.adapter.FollowViewAdapter;
import com.renvanix.warehous.modules.program.entity.PartnerEntity;
import com.renvanix.warehous.modules.program.entity.WareHouseUserEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.BasePopupWindowWithMask;

import butterknife.BindColor;
import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class FollowViewPopuWindow extends BasePopupWindowWithMask<FollowViewPresenter> implements FollowViewContract.View {

    /**
     * 一般条目
     */
    public static final int CHENK = 0;
    /**
     * 紧跟单选
     */
    public static final int RADIO = 1;
    /**
     * 单选，无 '全选操作'
     */
    public static final int RADIO_ALLSELECT = 2;


    @BindView(R.id.rv_side_list)
    RecyclerView rv_side_list;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    /**
     * Every item shown; the adapter is built on this same list, so flag changes appear after a
     * notify or setNewData call.
     */
    List<CustomBottomEntity> listData = new ArrayList<>();
    FollowViewAdapter listAdapter;
    /**
     * Names chosen earlier by the caller; only the first entry is used, to preselect the item
     * whose title matches it.
     */
    List<String> selectData = new ArrayList<>();
    /**
     * Selected subset of listData, cleared and refilled by onShowSelectedItem rather than edited
     * in place.
     */
    List<CustomBottomEntity> selectArray = new ArrayList<>();
    List<WareHouseUserEntity.RForeign> sourceData;
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.black)
    int black;

    /**
     * The constructor's mask argument, used later as the mask height in showAsDropDown.
     */
    private int height;
    private int type;

    public FollowViewPopuWindow(Activity context, int mask, int width, List<String> selectData, int type) {
        super(context);
        // Injection must run before the presenter check; with no presenter the constructor returns
        // here and no layout manager, adapter, click handling or size is set up.
        widgetComponent.inject(this);
        if (presenter == null) return;

        presenter.attachView(this);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.CENTER);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rv_side_list.setLayoutManager(layoutManager);
        listAdapter = new FollowViewAdapter(R.layout.popu_side_item, listData);
        rv_side_list.setAdapter(listAdapter);
        // Keeps the caller's list rather than the empty list created at the field.
        this.selectData = selectData;
        this.height = mask;
        this.type = type;
        // Must come after the adapter is created, because initClick registers its listener on
        // listAdapter.
        initClick(this.type);

        // Single-choice modes hide the select-all label, since selecting every item would break
        // the one-selection rule.
        if (type == RADIO || type == RADIO_ALLSELECT) {
            tv_all.setVisibility(View.GONE);
        }
        // A width of zero or less falls back to MATCH_PARENT.
        if (width > 0) {
            this.setWidth(width);
        } else {
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.update();
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Returns 0 because the real size is set in the constructor through setWidth and setHeight.
     */
    @Override
    protected int initWidth() {
        return 0;
    }

    @Override
    protected int initHeight() {
        return 0;
    }

    @Override
    public void showAsDropDown(View parent) {
        // The mask is added before the pop-up is shown, sized with the stored mask value.
        addMask(parent.getWindowToken(), height);
        super.showAsDropDown(parent);
    }

    @Override
    protected int getLayout() {
        return R.layout.popu_side;
    }

    /**
     * Runs when tv_all is tapped. With 3 items of which 1 is selected, the sizes are 1 and 3, so
     * every item is set selected and selectArray is rebuilt to hold 3; a second tap then clears
     * all 3.
     */
    void OnAllSelect() {
        onAllSelectStatusSwitch(!isAllSelectStatus(), true);
        onShowSelectedItem();
    }

    public void onShow(View v) {
        showAsDropDown(v);
    }

    // 如果当前状态为“全部选择”
    private boolean isAllSelectStatus() {
        // A size comparison is enough because selectArray is always rebuilt from listData. With an
        // empty list both sizes are 0, so the state reads as all selected.
        return selectArray.size() == listData.size();
    }

    // 收集所有选中条目
    private void onShowSelectedItem() {
        // Cleared first so the rebuild does not duplicate earlier entries.
        selectArray.clear();
        // No scheduler is given, so the filter and collection run synchronously on the calling
        // thread and selectArray is complete when this method returns.
        Observable.fromIterable(listData)
                .filter(new Predicate<CustomBottomEntity>() {
                    @Override
                    public boolean test(CustomBottomEntity carEntity) throws Exception {
                        return carEntity.isSelect();
                    }
                }).subscribe(new Consumer<CustomBottomEntity>() {
            @Override
            public void accept(CustomBottomEntity carEntity) throws Exception {
                selectArray.add(carEntity);
            }
        });
    }

    /**
     * isDateItem false only updates the label. True also writes the flag into every item and
     * refreshes the list.
     */
    private void onAllSelectStatusSwitch(final boolean isAllSelectStatus, boolean isDateItem) {
        tv_all.setText(isAllSelectStatus ? "取消全选" : "全选");
        if (isDateItem) {
            Observable.fromIterable(listData)
                    .subscribe(new Consumer<CustomBottomEntity>() {
                        @Override
                        public void accept(CustomBottomEntity carEntity) throws Exception {
                            carEntity.setSelect(isAllSelectStatus);
                        }
                    });
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs when tv_cancel is tapped.
     */
    void OnCancel() {
        this.dismiss();
    }

    /**
     * The caller supplies the OK action; this class sets no other handler on tv_ok.
     */
    public void OnPushData(View.OnClickListener onClick) {
        tv_ok.setOnClickListener(onClick);
    }

    /**
     * Returns the live selectArray, so its contents change on the next rebuild.
     */
    public List<CustomBottomEntity> getListData() {
        return selectArray;
    }

    public int getDataSize() {
        return listData.size();
    }

    private void initClick(final int type) {
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // CHENK flips the tapped item and passes false to the label update so that no
                // other flags are overwritten. The radio modes clear all flags and then set only
                // the tapped one, so exactly one item stays selected.
                switch (type) {
                    case CHENK:
                        if (listData.get(position).isSelect())
                            listData.get(position).setSelect(false);
                        else
                            listData.get(position).setSelect(true);
                        onShowSelectedItem();
                        onAllSelectStatusSwitch(isAllSelectStatus(), false);
                        adapter.notifyDataSetChanged();
                        break;
                    case RADIO:
                    case RADIO_ALLSELECT:
                        initSelect();
                        listData.get(position).setSelect(true);
                        onShowSelectedItem();
                        // Re-sets the same list to refresh the adapter after the flags change.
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
     * Only sets the title and starts the request; the items arrive in loadPartnerSuccess or
     * loadFaild.
     */
    public void getPartnerData(String frameId) {
        tvTitle.setText("合作方");
        presenter.getPartner(frameId);
    }

    public void getForeignData() {
        tvTitle.setText("仓储中心");
        // Replaces any items from an earlier load.
        listData.clear();
        // Read from the cached logged-in user, so no request or callback is involved.
        sourceData = UserHelpers.getInstance().getUser().getWareHouseUserEntity().getRForeign();
        Observable.fromIterable(sourceData)
                .subscribe(new Consumer<WareHouseUserEntity.RForeign>() {
                    @Override
                    public void accept(WareHouseUserEntity.RForeign listBean) throws Exception {
                        CustomBottomEntity bean = new CustomBottomEntity();
                        bean.setId(listBean.getFrameID());
                        bean.setTitle(listBean.getFrameName());
                        // An item is preselected when its name equals the first entry of
                        // selectData. An empty selectData preselects nothing; names are compared, not ids.
                        if (!selectData.isEmpty() && selectData.get(0).equals(listBean.getFrameName()))
                            bean.setSelect(true);
                        listData.add(bean);
                    }
                });
        // The adapter is refreshed first, and selectArray is then rebuilt so that getListData
        // includes the preselected item.
        listAdapter.setNewData(listData);
        onShowSelectedItem();
    }


    @Override
    public void loadPartnerSuccess(List<PartnerEntity> partnerEntities) {
        // Replaces earlier items. selectArray is rebuilt here and again on a click or
        // select-all.
        listData.clear();
        Observable.fromIterable(partnerEntities).subscribe(new Consumer<PartnerEntity>() {
            @Override
            public void accept(PartnerEntity partnerEntity) throws Exception {
                CustomBottomEntity bean = new CustomBottomEntity();
                bean.setId(partnerEntity.getPartnerID());
                bean.setTitle(partnerEntity.getPartnerName());
                // Uses the same name-based preselection as getForeignData, keyed on the first
                // selectData entry.
                if (!selectData.isEmpty() && selectData.get(0).equals(partnerEntity.getPartnerName()))
                    bean.setSelect(true);
                listData.add(bean);
            }
        });
        listAdapter.setNewData(listData);
        onShowSelectedItem();
    }

    @Override
    public void loadFaild(String msg) {
        UIUtils.showMsg(context,"获取数据失败");
    }
}
