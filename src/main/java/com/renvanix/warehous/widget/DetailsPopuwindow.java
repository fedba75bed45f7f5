/*
 * Shows a bottom popup that lists waybill entries in a vertical RecyclerView, with a fixed title
 * and a cancel button that closes it. The constructor inflates the layout, binds the views, builds
 * the list, and then sets the window's content, size and background. Showing the popup is left to
 * onShow.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.adapter.DispatchStockAdapter;
import com.renvanix.warehous.modules.program.entity.BillEntity;

import java.util.List;

/**
 * 运单详情配载的窗口
 */

public class DetailsPopuwindow extends PopupWindow {

    @BindView(R.id.ll_list_content)
    LinearLayout llListContent;
    View conentView;
    @BindView(R.id.tv_title_ok)
    TextView tvTitleOk;
    @BindView(R.id.tv_cancle_ok)
    TextView tvCancleOk;
    @BindView(R.id.rv_side_list)
    RecyclerView rvSideList;
    private DispatchStockAdapter dispatchStockAdapter;

    public DetailsPopuwindow(Context context, List<BillEntity> list, int height) {
        conentView = LayoutInflater.from(context).inflate(R.layout.view_side_bottom, null, false);
        // Binding must come before the lines below, which use rvSideList and tvTitleOk.
        ButterKnife.bind(this, conentView);
        setAnimationStyle(R.style.bottom_pop_anim);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSideList.setLayoutManager(manager);
        // The adapter gets the list as passed, in HIDECHECK mode.
        dispatchStockAdapter = new DispatchStockAdapter(list, DispatchStockAdapter.HIDECHECK);
        rvSideList.setAdapter(dispatchStockAdapter);
        tvTitleOk.setText("运单详情");


        setContentView(conentView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // The width fills the parent while the caller sets the height. Outside touches are set not
        // to close the popup.
        this.setHeight(height);
        setFocusable(true);
        update();
        setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
    }

    public void onShow(View v) {
        showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick(R.id.tv_cancle_ok)
    void onHide() {
        dismiss();
    }

    /**
     * Sizes only the inner list container, not the window, which keeps the height given to the
     * constructor.
     */
    public void setListHeight(int height) {
        ViewGroup.LayoutParams layoutParams = llListContent.getLayoutParams();
        layoutParams.height = height;
        llListContent.setLayoutParams(layoutParams);
    }
}
