/*
 * Issues increasing numeric ids and converts millimetre points to canvas pixels, scaling through
 * ModelParamUtil and then shifting by a pixel offset.
 */
package com.selnorel.smart.printer.util;

import android.content.Context;
import android.graphics.Point;

public class ModelDataUtil {
    /**
     * Last id issued. It is shared by all callers in the process and starts at 0.
     */
    static long lastNumberID;

    /**
     * 模板/模块编号：取当前毫秒数，同一毫秒内递增，保证不重复
     */
    public static synchronized long getNumberID() {
        // If two calls land in the same millisecond 1000, the first returns 1000 and the second
        // returns 1001. Values always grow, even if the clock goes back.
        lastNumberID = Math.max(lastNumberID + 1, System.currentTimeMillis());
        return lastNumberID;
    }

    /**
     * 毫米坐标转画布 px 坐标
     */
    public static Point onTransferPxPoint(Context context, Point mmPoint) {
        return onTransferPxPoint(context, mmPoint, 0);
    }

    public static Point onTransferPxPoint(Context context, Point mmPoint, int deviation) {
        // With a scale of 13 px/mm and deviation 40, the point (10, 5) mm becomes (170, 105) px.
        // The offset is added to both axes.
        return new Point(ModelParamUtil.intoMmTransferPx(context, mmPoint.x) + deviation, ModelParamUtil.intoMmTransferPx(context, mmPoint.y) + deviation);
    }

    public static Point[] onTransferPxPoints(Context context, Point[] mmPoints, int deviation) {
        Point[] points = new Point[mmPoints.length];
        for (int i = 0; i < mmPoints.length; i++) {
            points[i] = onTransferPxPoint(context, mmPoints[i], deviation);
        }
        return points;
    }
}
