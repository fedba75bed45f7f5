/*
 * A GridView whose cells can be long-pressed and dragged as a floating, enlarged snapshot that
 * follows the finger across the screen. onTouchEvent records the raw screen point of each
 * ACTION_DOWN, and the long-press listener later centres the snapshot window on that point. While
 * isItemOnDrag is set, move events reposition the window and report each change of hovered cell to
 * the DragItemListener. Up or cancel restores the hidden cell and removes the window. setListener
 * must be called before a drag starts, because every drag step calls the listener.
 */
package com.selnorel.smart.excel.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.selnorel.smart.excel.listener.DragItemListener;

public class DragGridView extends GridView {

    private WindowManager windowManager;
    private ImageView iv_drag;
    private WindowManager.LayoutParams lp_iv_drag;
    private int downRawX, downRawY;
    /**
     * Scale applied to the snapshot window, so a 100x80 cell floats as a 120x96 window.
     */
    private static final float AMP_FACTOR = 1.2F;
    private boolean isItemOnDrag = false;
    /**
     * Tag values on iv_drag that record whether it is attached to the window manager, so
     * removeView is only called on an attached view.
     */
    private static final int DRAG_IMG_NOT_SHOW = 0;
    private static final int DRAG_IMG_SHOW = 1;
    DragItemListener listener;

    /**
     * Last hovered position, passed to refreshItem as the previous index; it is seeded with the
     * pressed cell on each long press.
     */
    private int preDraggedOverPositon = -1;

    public DragGridView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public DragGridView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DragGridView(Context context) {
        super(context);
        initView();
    }

    private AdapterView.OnItemLongClickListener onLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                       long id) {
            preDraggedOverPositon = position;
            // Clearing the old cache makes getDrawingCache rebuild it from the cell's current
            // content.
            view.destroyDrawingCache();
            view.setDrawingCacheEnabled(true);
            Bitmap bm = Bitmap.createBitmap(view.getDrawingCache());
            lp_iv_drag.gravity = Gravity.TOP | Gravity.LEFT;// 悬浮view以左上角为基准定位
            lp_iv_drag.width = (int) (bm.getWidth() * AMP_FACTOR);// 悬浮view的宽和高使用DragGridView中view的宽和高
            lp_iv_drag.height = (int) (bm.getHeight() * AMP_FACTOR);// AMP_FACTOR 为放大倍率
            // With downRawX 300 and width 120, x is 240, which puts the finger at the window's
            // horizontal centre.
            lp_iv_drag.x = downRawX - lp_iv_drag.width / 2;// 悬浮显示的view在X轴中居中显示
            lp_iv_drag.y = downRawY - lp_iv_drag.height / 2;// 悬浮显示的view在Y轴中居中显示
            lp_iv_drag.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |// 不能抢占聚焦点
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |// 排除触摸事件，将触摸事件传递到后面窗口
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |// 保持设备常开，并保持亮度不变。
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;// 窗口占满整个屏幕，忽略周围的装饰边框（例如状态栏）。
            lp_iv_drag.format = PixelFormat.TRANSLUCENT;// 悬浮view默认为半透明
            lp_iv_drag.windowAnimations = 0;// 悬浮view不设置窗口动画
            // Adding a view that is already attached makes WindowManager throw, so any leftover
            // floating view is removed first.
            if((Integer) iv_drag.getTag() == DRAG_IMG_SHOW){
                windowManager.removeView(iv_drag);//将悬浮view从窗口移除
                iv_drag.setTag(DRAG_IMG_NOT_SHOW);
            }
            iv_drag.setImageBitmap(bm);
            windowManager.addView(iv_drag, lp_iv_drag);//在窗口中添加悬浮的view
            iv_drag.setTag(DRAG_IMG_SHOW);
            isItemOnDrag = true;
            // The adapter hides the original cell, so only the floating copy is visible during the
            // drag.
            listener.hideItem(position);
            // Returning true consumes the long press, so no item click follows it.
            return true;
        }
    };

    public void initView(){
        this.setOnItemLongClickListener(onLongClickListener);
        iv_drag = new ImageView(getContext());
        iv_drag.setTag(DRAG_IMG_NOT_SHOW);
        lp_iv_drag = new WindowManager.LayoutParams();
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            // Raw coordinates are screen-based, matching the coordinate space the floating window
            // is placed in.
            downRawX = (int) ev.getRawX();
            downRawY = (int) ev.getRawY();
        }else if(ev.getAction() == MotionEvent.ACTION_MOVE && isItemOnDrag){
            // The window's measured size is used here, so the finger stays at the snapshot's
            // centre.
            lp_iv_drag.x = (int) (ev.getRawX() - iv_drag.getWidth() / 2);// 调整悬浮view的X坐标
            lp_iv_drag.y = (int) (ev.getRawY() - iv_drag.getHeight() / 2);// 调整悬浮view的Y坐标
            windowManager.updateViewLayout(iv_drag, lp_iv_drag);// 更新悬浮view的位置

            // pointToPosition takes coordinates local to this view, unlike the raw ones used for
            // the window.
            int draggedOverPosition = pointToPosition((int) ev.getX(),
                    (int) ev.getY());

            if (draggedOverPosition != AdapterView.INVALID_POSITION)
            {
                // Only a change of cell is reported: moving from cell 2 onto cell 5 calls
                // refreshItem(2, 5) once, and further moves within 5 do nothing.
                if (draggedOverPosition != preDraggedOverPositon)
                {
                    listener.refreshItem(preDraggedOverPositon, draggedOverPosition);
                    preDraggedOverPositon = draggedOverPosition;
                }
            }

        }else if((ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) && isItemOnDrag){
            // The hidden cell is shown again before the floating copy disappears.
            listener.showItem();
            if((Integer) iv_drag.getTag() == DRAG_IMG_SHOW){
                windowManager.removeView(iv_drag);//将悬浮view从窗口移除
                iv_drag.setTag(DRAG_IMG_NOT_SHOW);
            }//重置悬浮view
            isItemOnDrag = false;
        }
        // Every event still reaches GridView, which keeps scrolling, clicks and long-press
        // detection working.
        return super.onTouchEvent(ev);
    }

    public void setListener(DragItemListener listener) {
        this.listener = listener;
    }
}
