/*
 * Horizontal, scrollable toolbar with one TextView button per BottomItem, in enum order. Each
 * button shows the item's text and, when a drawable with the item's image name exists, an icon
 * above it. Clicks go to the listener set through setListener.
 */
package com.selnorel.smart.printer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnorel.smart.printer.local.constant.BottomItem;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.selnorel.smart.printer.util.WidgetUtil;

/**
 * 模板编辑底部工具条：每个 BottomItem 一个按钮(图标 + 文字)，点击回调 onBottomItemListener
 */
public class BottomWidget extends HorizontalScrollView {

    onBottomItemListener listener;

    public BottomWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        int padding = DisplayUtil.dp2px(context, 8);
        for (final BottomItem item : BottomItem.values()) {
            TextView itemView = new TextView(context);
            itemView.setText(item.text());
            itemView.setGravity(Gravity.CENTER);
            itemView.setPadding(padding, padding, padding, padding);
            // Looks up the drawable by name; 0 means none was found, and the button then shows
            // text only.
            int icon = WidgetUtil.getResourceId(context, item.img(), "drawable");
            if (icon != 0)
                itemView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so the listener can be set after construction. While it
                    // is null, clicks are ignored.
                    if (listener != null)
                        listener.onItemClick(item);
                }
            });
            bar.addView(itemView);
        }
        // The row of buttons is the single child, since a HorizontalScrollView takes only one
        // direct child.
        addView(bar);
    }

    public void setListener(onBottomItemListener listener) {
        this.listener = listener;
    }

    public interface onBottomItemListener {
        void onItemClick(BottomItem item);
    }
}
