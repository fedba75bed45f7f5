/*
 * Popup that lists ComprehensiveBillEntity items in a vertical RecyclerView and shows itself at
 * the anchor as soon as it is constructed. The caller passes the list, the anchor and the popup
 * height, then attaches item clicks through setAdapterItemClick. The window is not focusable and
 * ignores outside touches. It asks for the input method and keeps the soft keyboard visible.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.adapter.ExceptionPopuAdapter;
import com.renvanix.warehous.modules.program.entity.ComprehensiveBillEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 异常提示弹窗
 */
public class ExceptionPopuwindow extends BasePopupWindowWithMask {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private List<ComprehensiveBillEntity> listData = new ArrayList<>();
    private ExceptionPopuAdapter adapter;
    /**
     * Height passed to the constructor, applied to the window and reused as the mask height in
     * showAsDropDown(View).
     */
    private int height;

    public ExceptionPopuwindow(Context context,List<ComprehensiveBillEntity> listData,View anchor,int height) {
        super(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        this.height = height;
        // The caller's list replaces the empty default and is the one handed to the adapter.
        this.listData = listData;
        adapter = new ExceptionPopuAdapter(this.listData);
        rvList.setAdapter(adapter);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Set after super(context), so the caller's height is what the window uses when it is
        // shown below.
        setHeight(height);
        setOutsideTouchable(false);
        setFocusable(false);
        //取消popuwindow阴影
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        update();

        // The gravity overload of showAsDropDown exists from API 19; older versions fall back to
        // showAtLocation at (0, 0). The four-argument call does not go through the one-argument
        // override below, so it adds no mask.
        if(Build.VERSION.SDK_INT >=19){
            showAsDropDown(anchor, 0, 0, 0);
        }else{
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * Because the popup is already showing when construction ends, this listener applies from the
     * next tap onward.
     */
    public void setAdapterItemClick(BaseQuickAdapter.OnItemClickListener onItemClickListener){
        adapter.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Adds a mask of the stored height before the popup is shown.
        addMask(anchor.getWindowToken(),height);
        super.showAsDropDown(anchor);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_exception_popu;
    }

    @Override
    protected int initWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int initHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
