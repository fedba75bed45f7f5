/*
 * Drop-down popup that lists BillEntity rows in a vertical RecyclerView and shows itself as soon
 * as it is constructed. The constructor wires the adapter to rvList right after super(context), so
 * rvList must already be bound when the superclass constructor returns. The height argument sets
 * both the popup height and the mask added by the one-argument showAsDropDown. Callers attach item
 * clicks afterwards through setAdapterItemClick.
 */
package com.renvanix.warehous.modules.saas.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.adapter.ComprehensivePopuAdapter;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.BasePopupWindowWithMask;

import java.util.ArrayList;
import java.util.List;

public class ComprehensivePopuwindow extends BasePopupWindowWithMask{


    private ComprehensivePopuAdapter adapter;
    private List<BillEntity> listData = new ArrayList<>();
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private View view;

    /**
     * Works only after construction, because adapter is created in the constructor.
     */
    public void setAdapterItemClick(BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }
    /**
     * Stored so that later one-argument drop-down calls size the mask the same as the popup.
     */
    private int height;


    @Override
    protected int getLayout() {
        return R.layout.view_exception_popu;
    }

    @Override
    protected int initHeight() {
        // The constructor later replaces this with setHeight(height).
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int initWidth() {
        return UIUtils.getScreenWidth(context);
    }

    /**
     * Adds the mask before showing so it sits under the popup. The constructor uses the
     * four-argument overload instead, which does not pass through this override.
     */
    @Override
    public void showAsDropDown(View view) {
        addMask(view.getWindowToken(),height);
        super.showAsDropDown(view);
    }

    public ComprehensivePopuwindow(Context context, List<BillEntity> listData, View view,int height) {
        super(context);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        this.height=height;
        this.listData = listData;
        adapter = new ComprehensivePopuAdapter(listData);
        rvList.setAdapter(adapter);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setInputMethodMode(INPUT_METHOD_NEEDED);
        this.setHeight(height);
        this.setFocusable(false);
        //设置点击外部可以取消弹窗
        this.setOutsideTouchable(true);
        //设置背景是透明的
        this.setBackgroundDrawable(new ColorDrawable(0));
        //刷新状态
        this.update();
        // The showAsDropDown overload that takes a gravity exists only from KitKat on. Older
        // releases fall back to placing the popup at the start edge of the anchor's window.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            showAsDropDown(view,0,0, Gravity.START);
        } else {
            showAtLocation(view, Gravity.START, 0, 0);
        }
    }
}
