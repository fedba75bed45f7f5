/*
 * Abstract base for one module on the template canvas. It holds the shared canvas size, scroll and
 * scale state, and the module's pixel points. Subclasses implement hit-testing, touch handling,
 * snapping back to millimetres, drawing in edit and finished modes, and the bounds check. getPath
 * helps line modules draw.
 */
package com.selnorel.smart.printer.widget;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;

import com.selnorel.smart.printer.entity.ModelEntity;
import com.selnorel.smart.printer.util.ModelParamUtil;

/**
 * 模板画布上的一个模块(线、文字、码、图片、签名)。位置在画布上用 px(pointEdit / pointEditPxs，
 * 含 deviation 偏移)，在 entity 里用毫米。
 */
public abstract class BaseWidget {
    /**
     * getRegionPaintType 未命中
     */
    public final int REGION_ERR = -1;

    /**
     * Millimetre positions live here. onCorrectPoints is where pixel edits are written back.
     */
    public ModelEntity entity;
    /**
     * Pixel anchor used by single-point modules.
     */
    public Point pointEdit;
    /**
     * Pixel points used by modules that need several, such as lines.
     */
    public Point[] pointEditPxs;
    public int[] scalYs;
    /**
     * 40 px, taken from ModelParamUtil, so widget coordinates include the same ruler offset that
     * ModelDataUtil adds.
     */
    public int deviation = ModelParamUtil.getDeviation();
    public int canvasWidth;
    public int canvasHeigth;
    public int canvasYMovemm;
    public int currentRegionType;
    public int drwaStatus;

    public ModelEntity getEntity() {
        return entity;
    }

    public Point getPointEdit() {
        return pointEdit;
    }

    public Point[] getPointEditPxs() {
        return pointEditPxs;
    }

    public void setCanvasWidth(int canvasWidth) {
        this.canvasWidth = canvasWidth;
    }

    public void setCanvasHeigth(int canvasHeigth) {
        this.canvasHeigth = canvasHeigth;
    }

    public void setCanvasYMovemm(int canvasYMovemm) {
        this.canvasYMovemm = canvasYMovemm;
    }

    public void setScalYs(int[] scalYs) {
        this.scalYs = scalYs;
    }

    public void setDrwaStatus(int drwaStatus) {
        this.drwaStatus = drwaStatus;
    }

    /**
     * 画布上下滚动后的刻度，子类再按 entity 的毫米位置取新的 y
     */
    public void onTouchCanvas(int type, int[] scalYs) {
        // The base class only stores the new scale array and ignores type.
        this.scalYs = scalYs;
    }

    /**
     * entity 被修改后重建绘制数据，子类按需覆盖
     */
    public void onRefreshEntity() {
    }

    /**
     * 依次连接各点的路径，线模块用它画线
     */
    public Path getPath(Point... points) {
        Path path = new Path();
        // Needs at least one point: an empty call fails on points[0].
        path.moveTo(points[0].x, points[0].y);
        for (int i = 1; i < points.length; i++) {
            path.lineTo(points[i].x, points[i].y);
        }
        return path;
    }

    /**
     * 命中模块返回其区域类型(>= 0 或 1)，否则 REGION_ERR
     */
    public abstract int getRegionPaintType(float x, float y);

    public abstract boolean onTouchEvent(MotionEvent event);

    /**
     * 把 px 位置取整到毫米并写回 entity
     */
    public abstract void onCorrectPoints();

    public abstract void onDrawEditModel(Canvas canvas);

    public abstract void onDrawCompletedModel(Canvas canvas);

    public abstract boolean isSurpassBound(CanvasWidget canvasWidget);
}
