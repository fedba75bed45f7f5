/*
 * Reads, writes, shows or hides, and wires click handlers for views looked up by id under a parent
 * view.
 */
package com.selnorel.smart.printer.util;

import android.view.View;
import android.widget.TextView;

/**
 * 对话框/布局里按 id 读写输入框、显示隐藏和批量设置点击
 */
public class ComponentUtil {

    public static String getEdit(View parent, int id) {
        // Casts to TextView, so an EditText or any other TextView subclass works. Leading and
        // trailing spaces are trimmed from the result.
        return ((TextView) parent.findViewById(id)).getText().toString().trim();
    }

    public static void setEdit(View parent, int id, String text) {
        ((TextView) parent.findViewById(id)).setText(text);
    }

    public static void setVisible(View parent, int id, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        parent.findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void addListener(View parent, int[] ids, View.OnClickListener listener) {
        for (int id : ids) {
            // All the ids share one listener, which tells them apart by the clicked view's id.
            parent.findViewById(id).setOnClickListener(listener);
        }
    }
}
