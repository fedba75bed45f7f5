/*
 * Shows a list of VipEntity rows in a non-focusable popup under a parent view, so input in the
 * parent can continue while the list is open. The caller supplies the data, width and item-click
 * listener. The window appears as soon as it is constructed and closes on an outside touch.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.adapter.VipPopupAdapter;
import com.renvanix.warehous.modules.program.entity.VipEntity;

import java.util.ArrayList;
import java.util.List;

public class VipPopupWindow extends BasePopupWindowWithMask {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * The view binding fills this with the pixel size of the dp_300 dimension.
     */
    int height;
    private VipPopupAdapter adapter;
    private List<VipEntity> listData = new ArrayList<>();

    public VipPopupWindow(Context context, List<VipEntity> data, View parent, int width,
                          BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        super(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        listData = data;
        adapter = new VipPopupAdapter(listData);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(onItemClickListener);
        // The window is set to work alongside an input method, so an open keyboard stays open.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setWidth(width);
        setOutsideTouchable(true);
        //让输入法显示出来时，输入框不被遮住
        setFocusable(false);
        //弹窗可接收触摸事件
        setTouchable(true);
        // A zero colour is fully transparent, and the elevation below then draws a shadow around
        // the list.
        setBackgroundDrawable(new ColorDrawable(0));
        setElevation(10);
        update();
        //在anchor下方显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The gravity overload of showAsDropDown exists from API 19; older devices place the
            // window at the start edge of the parent's window instead.
            showAsDropDown(parent, 0, 0, Gravity.START);
        } else {
            showAtLocation(parent, Gravity.START, 0, 0);
        }
    }

    @Override
    protected int initWidth() {
        // Returns the full display width in pixels.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    @Override
    protected int getLayout() {
        return R.layout.view_popu_currency_spinner;
    }

    @Override
    protected int initHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

}
