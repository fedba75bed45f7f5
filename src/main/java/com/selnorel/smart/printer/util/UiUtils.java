/*
 * Shows short or long toasts and looks up a TextView by id under a parent.
 */
package com.selnorel.smart.printer.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class UiUtils {

    public static void showMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static TextView findTextById(View parent, int id) {
        // The cast fails if the id belongs to a view that is not a TextView.
        return (TextView) parent.findViewById(id);
    }
}
