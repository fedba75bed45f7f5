/*
 * Builds a titled single-choice list in code and sizes the popup to its contents, up to half the
 * screen. The choice mode only marks the current value. Any tap reports that item's string and
 * closes the popup, even when the item was already checked.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnorel.smart.printer.util.DisplayUtil;

/**
 * 底部弹出的单选列表：标题 + 选项，选中当前值；点选后回调 result 并关闭。
 */
public class CustomBottom extends PopupWindow {

    public CustomBottom(Context context, final String[] data, String title, String current, final DataResultListener listener) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setGravity(Gravity.CENTER);
        int padding = DisplayUtil.dp2px(context, 12);
        tvTitle.setPadding(padding, padding, padding, padding);
        root.addView(tvTitle);
        ListView listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, data));
        // current is matched with equals, so a null or unmatched current leaves no row checked; in
        // single-choice mode the last matching row ends up checked.
        for (int i = 0; i < data.length; i++) {
            if (data[i].equals(current)) listView.setItemChecked(i, true);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.result(data[position]);
                dismiss();
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // One 48dp row per item plus one for the title, capped at half the screen: 3 items give 4
        // × 48 = 192dp.
        setHeight(Math.min(DisplayUtil.getScreenHeight(context) / 2, DisplayUtil.dp2px(context, 48) * (data.length + 1)));
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public interface DataResultListener {
        void result(String result);
    }
}
