/*
 * Paints a TextView's text with a vertical orange gradient from the top down to one text size,
 * with CLAMP holding the end colors beyond it.
 */
package com.renvanix.warehous.utils;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

public class ColorUtil {

    public static void setOrangeGradient(TextView tv) {
        LinearGradient gradient = new LinearGradient(0, 0, 0, tv.getPaint().getTextSize(),
                Color.parseColor("#ff973a"),
                Color.parseColor("#ff6600"),
                Shader.TileMode.CLAMP);
        tv.getPaint().setShader(gradient);
    }

}
