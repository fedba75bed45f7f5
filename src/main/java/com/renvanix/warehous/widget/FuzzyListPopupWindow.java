/*
 * Shows a popup under an anchor view that lists matching GoodsEntity items in a vertical
 * RecyclerView with dividers. The popup appears as soon as the constructor runs, so
 * setAdapterItemClick is chained onto the result to attach the tap handler after it is already
 * showing. The adapter wraps the caller's list itself.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.adapter.FuzzyAdapter;
import com.renvanix.warehous.modules.program.entity.GoodsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 模糊匹配列表<br>
 * <p>
 */
public class FuzzyListPopupWindow extends BasePopupWindowWithMask {

    private List<GoodsEntity> listData = new ArrayList<>();
    RecyclerView rvList;

    private int height;
    private FuzzyAdapter adapter;

    public FuzzyListPopupWindow(Context context, List<GoodsEntity> listData, View v, int width) {
        super(context);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayout.VERTICAL);
        // rvList must already be set when super(context) returns, or this line fails with a null
        // reference.
        rvList.setLayoutManager(manager);

        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        rvList.addItemDecoration(decoration);

        height = ViewGroup.LayoutParams.WRAP_CONTENT;

        this.listData = listData;
        adapter = new FuzzyAdapter(this.listData);
        rvList.setAdapter(adapter);

        setInputMethodMode(INPUT_METHOD_NEEDED);
        //防止虚拟软键盘被弹出菜单遮住
        setHeight(height);
        // These run after the base constructor, so the caller's width and a wrap-content height
        // are what the popup uses here.
        setWidth(width);
        // Not taking focus leaves key input with the window underneath while the list is shown.
        setFocusable(false);
        setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(dw);

        //刷新状态
        update();

        // The showAsDropDown overload with a gravity argument exists only from API 19; older
        // devices place the popup at the start edge of the anchor's window instead.
        if (Build.VERSION.SDK_INT >= 19) {
            showAsDropDown(v, 0, 0, Gravity.START);
        } else {
            showAtLocation(v, Gravity.START, 0, 0);
        }
    }

    public FuzzyListPopupWindow setAdapterItemClick(BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
        return this;
    }


    @Override
    protected int initWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected int initHeight() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.view_popu_fuzzy_search;
    }


}
