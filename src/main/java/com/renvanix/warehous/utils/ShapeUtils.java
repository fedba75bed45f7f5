/*
 * Creates a solid rectangular GradientDrawable with the given colour and corner radius in pixels.
 */
package com.renvanix.warehous.utils;

import android.graphics.drawable.GradientDrawable;

public class ShapeUtils {
	public static GradientDrawable createShapeDrawable(int radius, int color){
		GradientDrawable gd = new GradientDrawable();//创建drawable
		gd.setShape(GradientDrawable.RECTANGLE);
		gd.setCornerRadius(radius);
		gd.setColor(color);
		return gd;
	}

}
