/*
 * Opens a dropdown list of strings near an anchor view as soon as it is built. The constructor
 * inflates the content, binds views into this object, sets up the RecyclerView with a custom
 * divider and an adapter that calls the given listener on item taps, then measures the content to
 * choose a screen position. calculatePopWindowPos right-aligns the popup and picks above or below
 * the anchor from the room left on screen.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.selnorel.smart.sdk.util.DisplayUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.adapter.PopupListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ListSelectPopupWindow extends PopupWindow {


    RecyclerView rv_list;
    int popuWidth;
    Drawable shadow;
    LinearLayout llParent;
    private List<String> listData = new ArrayList<>();
    private View conentView;
    private PopupListAdapter adapter;


    public ListSelectPopupWindow(Context context, View v, List<String> listStrings, BaseQuickAdapter.OnItemClickListener onItemClickListener) {


        conentView = LayoutInflater.from(context).inflate(R.layout.view_popu_list, null, false);
        setContentView(conentView);
        // rv_list and llParent are used below, so this bind must set them before any of the
        // following steps.
        ButterKnife.bind(this, conentView);

        this.listData = listStrings;

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayout.VERTICAL);
        rv_list.setLayoutManager(manager);

        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_item_divider));
        rv_list.addItemDecoration(decoration);

        rv_list.setBackground(shadow);
        llParent.setBackgroundColor(context.getResources().getColor(R.color.white));

        adapter = new PopupListAdapter(context, R.layout.view_spinner_list, listData);
        rv_list.setAdapter(adapter);

        adapter.setOnItemClickListener(onItemClickListener);

        setWidth(popuWidth);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // As a focusable popup it takes key events while shown.
        setFocusable(true);
        update();
        setOutsideTouchable(false);

        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);

        int[] showLoca = calculatePopWindowPos(v, llParent);

        int dp20 = (int) context.getResources().getDimension(R.dimen.dp_20);
        // The computed x is shifted left by the dp_20 dimension, in pixels with any fraction
        // dropped; TOP | START makes the coordinates absolute screen positions.
        showAtLocation(v, Gravity.TOP | Gravity.START, showLoca[0] - dp20, showLoca[1]);
    }

    /**
     * Measures contentView with no limits to get its natural size, then compares that height with
     * the room below the anchor. For example, with a 1920 px screen, an anchor top at 1500 and 100
     * px tall, and a 400 px popup, 1920 - 1500 - 100 = 320 is less than 400, so y = 1500 - 400 =
     * 1100 and the popup opens above.
     */
    private static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = DisplayUtil.getScreenHeight(anchorView.getContext());
        final int screenWidth = DisplayUtil.getScreenWidth(anchorView.getContext());
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            // Both branches use the same x, so the popup's right edge lines up with the screen's
            // right edge.
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }
}
