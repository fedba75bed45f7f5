/*
 * Bottom popup that lets the user toggle which driving-expense parameters of one type are shown,
 * then saves the choice. The constructor lays the items out in a wrapping flexbox RecyclerView and
 * loads listData for the given type from DrivingExpensesAuxiliary. Each child click flips one
 * item's isShow. onOk copies those flags by key onto the full parameter list, saves it and
 * notifies the listener. onShow places the popup at the bottom centre of the anchor's window, with
 * a white mask added first.
 */
package com.renvanix.warehous.modules.program.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.adapter.DrivingExpensesParameterPopuAdapter;
import com.renvanix.warehous.modules.program.entity.DrivingExpensesParameterEntity;
import com.renvanix.warehous.modules.program.local.DrivingExpensesAuxiliary;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.BasePopupWindowWithMask;

import java.util.ArrayList;
import java.util.List;

public class DrivingExpensesParameterPopupWindow extends BasePopupWindowWithMask {

    public interface onCompletedListener {

        void changeSuccess();

    }

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    DrivingExpensesParameterPopuAdapter listAdapter;
    /**
     * Replaced in the constructor by the list for the requested type; the adapter and onOk both
     * use that replacement.
     */
    List<DrivingExpensesParameterEntity> listData = new ArrayList<>();

    onCompletedListener listener;

    DrivingExpensesAuxiliary drivingExpensesAuxiliary;

    public DrivingExpensesParameterPopupWindow(final Context context, int parameterType, onCompletedListener listener) {
        super(context);
        setAnimationStyle(R.style.bottom_pop_anim);
        // A non-null background is what lets touches outside the popup close it.
        setBackgroundDrawable(new ColorDrawable(0));// 点击外部关闭
        setSoftInputMode(16);// 底部有导航栏挡住输入框
        setFocusable(true);

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        //设置主轴排列方式
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //设置是否换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //设置子元素如何在侧轴上对齐
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        //设置子元素如何在主轴上对齐
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvList.setLayoutManager(flexboxLayoutManager);

        drivingExpensesAuxiliary = new DrivingExpensesAuxiliary(context);
        listData = drivingExpensesAuxiliary.getDataForParameterType(parameterType);

        listAdapter = new DrivingExpensesParameterPopuAdapter(listData, context);
        rvList.setAdapter(listAdapter);

        this.listener = listener;

        // A click toggles only that row's flag and redraws the list; nothing is stored until OK.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (listData.get(position).isIsShow()) {
                    listData.get(position).setIsShow(false);
                } else {
                    listData.get(position).setIsShow(true);
                }
                listAdapter.notifyDataSetChanged();
            }
        });

    }


    @OnClick({R.id.tv_cancel})
    void onCancel() {
        dismiss();
    }

    @OnClick({R.id.tv_ok})
    void onOk() {

        // Merge by parameter key: each stored entry takes the isShow of the matching popup item,
        // while entries of other types keep their stored values, so saving does not drop them.
        List<DrivingExpensesParameterEntity> dataList = drivingExpensesAuxiliary.getParameterData();

        for (int i = 0; i < dataList.size(); i++) {
            for (DrivingExpensesParameterEntity drivingExpensesParameterEntity : listData) {
                if (dataList.get(i).getParameterKey().equals(drivingExpensesParameterEntity.getParameterKey())) {
                    dataList.get(i).setIsShow(drivingExpensesParameterEntity.isIsShow());
                }
            }
        }

        drivingExpensesAuxiliary.saveList(dataList);

        // Called without a null check, so callers must pass a listener.
        listener.changeSuccess();
        dismiss();
    }

    public DrivingExpensesParameterPopupWindow onShow(View view) {
        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        return this;
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Every show, including through onShow, adds the white mask before the popup itself
        // appears.
        addMask(parent.getWindowToken(), Color.WHITE);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_driving_expenses_popu;
    }

    @Override
    protected int initWidth() {
        // Full screen width, matching the bottom-anchored layout.
        return UIUtils.getScreenWidth(context);
    }

    @Override
    protected int initHeight() {
        return LinearLayout.LayoutParams.WRAP_CONTENT;
    }


}
