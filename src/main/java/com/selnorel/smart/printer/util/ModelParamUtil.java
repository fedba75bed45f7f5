/*
 * Size tables and the millimetre-to-pixel scale for the template editing canvas, plus the text
 * height for a given paint size. All conversions depend on the current screen width through
 * getScale.
 */
package com.selnorel.smart.printer.util;

import android.content.Context;
import android.graphics.Paint;

/**
 * 模板编辑画布的参数：画布宽 80 毫米铺满屏幕(减去左上偏移 deviation)，1 毫米 = (屏宽 - deviation) / 80 px
 */
public class ModelParamUtil {
    /**
     * 文字字号(sp)，序号对应 五号、四号、三号、二号、一号、B号
     */
    public static int[] sizeTypes = {10, 14, 16, 22, 26, 36};
    /**
     * 二维码边长(毫米)：小、中、中大、大、超大
     */
    public static int[] qrTypes = {10, 15, 20, 25, 30};
    /**
     * 一维码高度(毫米)：小、大
     */
    public static int[] odTypes = {8, 12};

    /**
     * 画布左上角的偏移(px)，标尺画在这里
     */
    public static int getDeviation() {
        return 40;
    }

    static int getScale(Context context) {
        // Integer division: a 1080 px wide screen gives (1080 - 40) / 80 = 13 px per mm. The floor
        // of 1 keeps narrow screens from producing 0.
        return Math.max(1, (DisplayUtil.getScreenWidth(context) - getDeviation()) / 80);
    }

    public static int intoMmTransferPx(Context context, int mm) {
        return mm * getScale(context);
    }

    public static int intoPxTransferMm(Context context, int px) {
        // Rounds to the nearest millimetre: at 13 px/mm, 130 px gives 10 and 137 px gives 11.
        return Math.round(px / (float) getScale(context));
    }

    public static int getFontHeight(int textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // descent minus ascent is the full line height for that size, rounded up to whole pixels.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }
}
