package com.scwang.smartrefresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for SmartRefreshHeader 1.x's MaterialHeader (com.scwang.smartrefresh), not served for
 * android.support: a spinning circle in the given colour, shown while the layout refreshes.
 */
public class MaterialHeader extends ProgressBar {

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public MaterialHeader setColorSchemeColors(int color) {
        setIndeterminateTintList(ColorStateList.valueOf(color));
        return this;
    }

    public MaterialHeader setColorSchemeResources(int colorRes) {
        return setColorSchemeColors(ContextCompat.getColor(getContext(), colorRes));
    }
}
