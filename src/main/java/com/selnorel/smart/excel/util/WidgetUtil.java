/*
 * Builds table cells by appending TextViews to a LinearLayout row and returns each new TextView so
 * callers can adjust it further. The overloads without a color argument use the library's dark
 * text color and follow each cell with a 1-pixel gray divider as tall as the cell; those with a
 * color argument add no divider. The tag variants set a tag so a cell can be found later with
 * findViewWithTag.
 */
package com.selnorel.smart.excel.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnorel.smart.excel.R;

public class WidgetUtil{

    public static TextView addLayoutText(Context context, String text, int width, int height, LinearLayout linearLayout){
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(context, R.color.sdk_excel_black_level_three));
        // Width and height are the cell's layout size and may be pixels or LayoutParams constants
        // such as MATCH_PARENT.
        linearLayout.addView(textView, width, height);
        View view = new View(context);
        view.setBackgroundResource(R.color.sdk_excel_gray_level_two);
        // The divider is 1 pixel wide, so a row of n cells gains n dividers, including one after
        // the last cell.
        LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(1, height);
        linearLayout.addView(view, viewLayoutParams);
        return textView;
    }

    public static TextView addLayoutText(Context context, String tag, String text, int width, int height, LinearLayout linearLayout){
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTag(tag);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(context, R.color.sdk_excel_black_level_three));
        linearLayout.addView(textView, width, height);
        View view = new View(context);
        view.setBackgroundResource(R.color.sdk_excel_gray_level_two);
        LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(1, height);
        linearLayout.addView(view, viewLayoutParams);
        return textView;
    }

    public static TextView addLayoutText(Context context, String text, int width, int height, int color, LinearLayout linearLayout){
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(color);
        linearLayout.addView(textView, width, height);
        return textView;
    }

    public static TextView addLayoutText(Context context, String tag, String text, int width, int height, int color, LinearLayout linearLayout){
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTag(tag);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(color);
        linearLayout.addView(textView, width, height);
        return textView;
    }

    /**
     * Text is centered only vertically, so it starts at the left edge, offset by the dp_10
     * dimension as left padding.
     */
    public static TextView addLeftLayoutText(Context context, String tag, String text, int width, int height, int color, LinearLayout linearLayout){
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTag(tag);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(color);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        textView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dp_10),0,0,0);
        linearLayout.addView(textView, layoutParams);
        return textView;
    }
}
