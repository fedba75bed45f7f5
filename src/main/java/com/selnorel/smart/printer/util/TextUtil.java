/*
 * Text helpers for printing and the editor. They mask names and phone numbers, break text into
 * lines by a fixed character-width estimate, and measure or lay out a TextEntity with a paint
 * built from its size index and bold flag.
 */
package com.selnorel.smart.printer.util;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.selnorel.smart.printer.entity.TextEntity;

import java.util.ArrayList;
import java.util.List;

public class TextUtil {

    /**
     * 只显示姓：取第一个字
     */
    public static String getFirst(String name) {
        // Null and empty strings are returned as they are. Otherwise the result is the first
        // UTF-16 char.
        return TextUtils.isEmpty(name) ? name : name.substring(0, 1);
    }

    /**
     * 只显示手机后四位
     */
    public static String lastFourDigits(String phone) {
        // Null, and any string of four characters or fewer, comes back unchanged. "0123456789"
        // gives "6789".
        return phone == null || phone.length() <= 4 ? phone : phone.substring(phone.length() - 4);
    }

    /**
     * 按宽度把文字拆成多行：汉字占 fontWidth 点，半角字符占一半
     */
    public static List<String> getMultTextData(int fontWidth, int width, String text) {
        List<String> lines = new ArrayList<>();
        if (text == null) return lines;
        StringBuilder line = new StringBuilder();
        int lineWidth = 0;
        for (char c : text.toCharArray()) {
            // Any char below 128 counts as half width. All other chars count as full width.
            int w = c < 128 ? fontWidth / 2 : fontWidth;
            // The line.length() check keeps a single character wider than width on a line of its
            // own, so the loop never emits an empty line. With fontWidth 24 and width 48, "AB中文"
            // splits into "AB中" and "文".
            if (lineWidth + w > width && line.length() > 0) {
                lines.add(line.toString());
                line.setLength(0);
                lineWidth = 0;
            }
            line.append(c);
            lineWidth += w;
        }
        // Flushes the last partial line. Null or empty text returns an empty list.
        if (line.length() > 0) lines.add(line.toString());
        return lines;
    }

    static TextPaint getTextPaint(Context context, TextEntity entity) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(DisplayUtil.sp2px(context, ModelParamUtil.sizeTypes[entity.getTextSizeIndex()]));
        // getIsBold must be exactly 1 for bold. getTextSizeIndex must be a valid index into
        // sizeTypes.
        paint.setFakeBoldText(entity.getIsBold() == 1);
        paint.setAntiAlias(true);
        return paint;
    }

    /**
     * 单行文字在画布上的尺寸
     */
    public static Rect onGetTextBound(Context context, TextEntity entity) {
        Rect rect = new Rect();
        // The bounds fit the drawn glyphs tightly and are measured from the baseline, so top is
        // usually negative.
        getTextPaint(context, entity).getTextBounds(entity.getText(), 0, entity.getText().length(), rect);
        return rect;
    }

    /**
     * 文字在 maxWidth 内换行后的布局
     */
    public static StaticLayout onGetTextStaticLayout(Context context, TextEntity entity, int maxWidth) {
        // The width is kept at least 1 before it reaches StaticLayout. Line spacing is plain:
        // multiplier 1.0, no extra, no font padding.
        return new StaticLayout(entity.getText(), getTextPaint(context, entity), Math.max(maxWidth, 1), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
    }
}
