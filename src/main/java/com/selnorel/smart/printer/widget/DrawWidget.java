/*
 * Hosts the template editor on a transparent SurfaceView: a CanvasWidget draws and scrolls the
 * template area, a list holds placed widgets, and currentWidget holds the one widget being edited,
 * if any. A background ProcessThread redraws the scene about every 120 ms, while touch handling on
 * the UI thread sends each gesture either to the edited widget or to the canvas, where a tap can
 * also pick a placed widget. Picking, onAddWidget or onEditWidget puts a widget into edit mode
 * outside the list; onCompletedWidget adjusts it for the canvas scroll and puts it back. Canvas
 * scroll changes are forwarded to every placed widget.
 */
package com.selnorel.smart.printer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.selnorel.smart.printer.local.constant.DrawStatus;
import com.selnorel.smart.printer.local.constant.ModelType;
import com.selnorel.smart.printer.local.listener.onBaseWdigetEditListener;
import com.selnorel.smart.printer.local.listener.onDrawInitListener;
import com.selnorel.smart.printer.util.ModelParamUtil;
import com.selnorel.smart.printer.util.TextUtil;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressLint("ViewConstructor")
public class DrawWidget extends SurfaceView implements SurfaceHolder.Callback {
    /**********模版区域数据*****************/
    CanvasWidget canvasModel;

    /**********编辑模版状态数据*****************/

    BaseWidget currentWidget;
    /**
     * True while a widget is being edited; canvas gestures are refused until onCompletedWidget or
     * onDeleteWidget clears it.
     */
    boolean isEditModel;

    final int TOUCH_RECT_EDIT_MODEL = 0;
    final int TOUCH_RECT_CANVAS = 1;
    final int TOUCH_RECT_COMPLETED_MODEL = 2;
    /**
     * Chosen on ACTION_DOWN and kept for the rest of the gesture, so MOVE and UP go to the same
     * target even if the finger leaves its region.
     */
    int currentRegionType;

    /**
     * Copy-on-write, because ProcessThread iterates it to draw while the UI thread adds and
     * removes; its iterators work on a snapshot and do not throw ConcurrentModificationException.
     */
    List<BaseWidget> compeltedWidgets;//模版集合
    SurfaceHolder surfaceHolder;
    public ProcessThread processThread;
    int width;
    int heigth;
    int deviation;//画布偏离X轴
    onDrawInitListener initListener;//初始完后监听
    Context context;
    int canvasMmWdith;
    int canvasMmHeigth;
    int canvasPxWdith;
    int canvasPxHeigth;
    /**
     * Pixel tolerance across a line's axis when hit-testing lines in onTouchEditEntity.
     */
    int ciclkMargin = 10;//触摸间距

    onBaseWdigetEditListener editListener;

    public DrawWidget(Context context, int canvasMmWdith, int canvasMmHeigth, onDrawInitListener initListener) {
        super(context);
        this.context = context;
        this.canvasMmWdith = canvasMmWdith;
        this.canvasMmHeigth = canvasMmHeigth;
        this.initListener = initListener;
        onInit();
    }

    public DrawWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        onInit();
    }


    /**
     * Converts the canvas size to pixels before building CanvasWidget, which needs both units.
     * Z-order on top places the surface above its window, and the transparent format lets cleared
     * pixels show what lies behind it; drawing starts in surfaceCreated.
     */
    public void onInit() {
        deviation = ModelParamUtil.getDeviation();
        compeltedWidgets = new CopyOnWriteArrayList<>();

        canvasPxWdith = ModelParamUtil.intoMmTransferPx(context,canvasMmWdith);
        canvasPxHeigth = ModelParamUtil.intoMmTransferPx(context,canvasMmHeigth);

        canvasModel = new CanvasWidget(context, deviation,canvasMmWdith,canvasMmHeigth,canvasPxWdith,canvasPxHeigth);
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);// 设置可以透明
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        onInitListener();
    }

    /**
     * Forwards every canvas scroll (type 2 while dragging, 1 after the release snap) with the tick
     * array to each placed widget; the edited widget is not in the list and gets none.
     */
    public void onInitListener() {

        canvasModel.setListener(new CanvasWidget.onTouchCanvasListener() {
            @Override
            public void onTouchCallBack(int type, int[] scalYs) {
                for (BaseWidget baseWidget : compeltedWidgets) {
                    baseWidget.onTouchCanvas(type, scalYs);
                }
            }
        });
    }

    /**
     * 获取手势触摸区域
     */
    public int getRegionTouchRectType(float x, float y) {

        // Only the edited widget's own regions count: a point it reports as REGION_ERR, or any
        // point when nothing is being edited, counts as canvas.
        if ((currentWidget != null) && (currentWidget.getRegionPaintType(x, y) != currentWidget.REGION_ERR)) {
            return TOUCH_RECT_EDIT_MODEL;
        }
        return TOUCH_RECT_CANVAS;
    }
    @SuppressLint("NewApi")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stops the parent from intercepting this gesture, so the later MOVE and UP events keep
        // arriving here.
        getParent().requestDisallowInterceptTouchEvent(true);

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                currentRegionType = getRegionTouchRectType(event.getX(), event.getY());
                switch (currentRegionType) {
                    case TOUCH_RECT_EDIT_MODEL:
                        currentWidget.onTouchEvent(event);
                        break;
                    case TOUCH_RECT_CANVAS:
                        // While editing, a touch outside the edited widget is refused with false;
                        // on ACTION_DOWN this means the rest of that gesture is not delivered
                        // here.
                        if (isEditModel) {
                            return false;
                        } else {
                            // Starts a canvas drag and also hit-tests placed widgets at the touch
                            // point, which may switch into edit mode for the next gesture.
                            canvasModel.onTouchEvent(event);
                            onTouchEditEntity(event.getX(), event.getY());
                        }
                        break;

                }
                break;
            case MotionEvent.ACTION_MOVE:

                switch (currentRegionType) {
                    case TOUCH_RECT_EDIT_MODEL: {
                        // The edited widget can end the gesture by returning false.
                        if (!currentWidget.onTouchEvent(event)) {
                            return false;
                        }
                        break;
                    }
                    case TOUCH_RECT_CANVAS: {
                        if (isEditModel) {
                            return false;
                        } else {
                            canvasModel.onTouchEvent(event);
                            break;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                switch (currentRegionType) {
                    case TOUCH_RECT_EDIT_MODEL:
                        if (!currentWidget.onTouchEvent(event)) {
                            return false;
                        }
                        break;
                    case TOUCH_RECT_CANVAS: {
                        if (isEditModel) {
                            return false;
                        } else {
                            canvasModel.onTouchEvent(event);
                        }

                        break;
                    }
                }
                break;
            default:
                return false;
        }
        // Requests a redraw; the drawing thread also repaints on its own cycle.
        postInvalidate();
        return true;
    }


    /**
     * Hit-tests placed widgets in list order and acts on the first hit only. Line, QR, OD, image
     * and signature hits move the widget out of the list into edit mode; a text hit only notifies
     * editListener and leaves the widget in place. Widgets with two points are tested as lines,
     * those with one point as boxes.
     */
    public void onTouchEditEntity(float x, float y) {
        for (BaseWidget widget : compeltedWidgets) {

            if (widget.getEntity().getPoints() != null) {
                Point tempPoint = widget.getPointEditPxs()[0];
                Point endPoint = widget.getPointEditPxs()[1];
                // Horizontal line: x strictly between start and end, so start must lie left of
                // end, and y within ciclkMargin of the start y. With start (100, 200) and end
                // (300, 200), a touch at (150, 207) hits and one at (150, 211) misses.
                if (widget.getEntity().getModelType() == ModelType.HORI_LINE.val()) {
                    if (((x - tempPoint.x) > 0) &&
                            ((endPoint.x - x) > 0) &&
                            (Math.abs(y - tempPoint.y) <= ciclkMargin)) {

                        currentWidget = widget;
                        // Removing during the for-each is allowed on the copy-on-write list, and
                        // the return ends the loop at once.
                        compeltedWidgets.remove(widget);
                        isEditModel = true;
                        return;
                    }

                } else if (widget.getEntity().getModelType() == ModelType.VER_LINE.val()) {
                    // Vertical line: the same test with the axes swapped, so start must lie above
                    // end.
                    if (((y - tempPoint.y) > 0) &&
                            ((endPoint.y - y) > 0) &&
                            (Math.abs(x - tempPoint.x) <= ciclkMargin)) {
                        Log.d("tag", "VER_LINE");
                        currentWidget = widget;
                        compeltedWidgets.remove(widget);
                        isEditModel = true;
                        return;
                    }

                }
            } else if (widget.getEntity().getPoint() != null) {
                if (widget.getEntity().getModelType() == ModelType.TEXT.val()) {
                    Point textPoint = widget.getPointEdit();

                    // Text may extend only to the canvas's right edge: with widthPx 800, deviation
                    // 40 and the text at x 140, the width limit is 800 - 100 = 700.
                    int maxWidth = canvasModel.getWidthPx() - (textPoint.x - deviation);
                    StaticLayout mTextLayout = TextUtil.onGetTextStaticLayout(context, widget.getEntity().getEntity(), maxWidth);
                    Rect textBound = TextUtil.onGetTextBound(context, widget.getEntity().getEntity());
                    // Hit width is the narrower of the unwrapped text bounds and the wrapped
                    // layout, hit height is the layout height, and the edges are inclusive.
                    int textWidth = textBound.width() < mTextLayout.getWidth() ? textBound.width() : mTextLayout.getWidth();

                    Log.d("tag", "==x:" + x);
                    Log.d("tag", "==y:" + y);
                    Log.d("tag", "==point.x:" + textPoint.x);
                    Log.d("tag", "==point.y:" + textPoint.y);
                    Log.d("tag", "==textRect.w:" + mTextLayout.getWidth());
                    Log.d("tag", "==textRect.h:" + mTextLayout.getHeight());
                    if (x >= textPoint.x && x <= textPoint.x + textWidth) {
                        if (y >= textPoint.y && y <= textPoint.y + mTextLayout.getHeight()) {
                            Log.d("tag", "Text:" + editListener);
                            if (editListener != null) {
                                editListener.onBaseWidgetEdit(widget);
                            }
                            return;
                        }
                    }

                } else if (widget.getEntity().getModelType() == ModelType.QR.val()) {
                    // Box widgets are tested against their own codeWidthPx by codeHeigthPx from
                    // the edit point, edges included; the cast holds only if the model type
                    // matches the widget class.
                    ModelQRWidget qrWidget = (ModelQRWidget) widget;
                    Point qrPoint = widget.getPointEdit();
                    if ((x >= qrPoint.x && x <= qrPoint.x + qrWidget.codeWidthPx)) {
                        if (y >= qrPoint.y && y <= qrPoint.y + qrWidget.codeHeigthPx) {
                            Log.d("tag", "qr");
                            currentWidget = widget;
                            compeltedWidgets.remove(widget);
                            isEditModel = true;
                            return;
                        }
                    }
                } else if (widget.getEntity().getModelType() == ModelType.OD.val()) {
                    ModelODWidget odWidget = (ModelODWidget) widget;
                    Point odPoint = widget.getPointEdit();
                    if ((x >= odPoint.x && x <= odPoint.x + odWidget.codeWidthPx)) {
                        if (y >= odPoint.y && y <= odPoint.y + odWidget.codeHeigthPx) {
                            Log.d("tag", "od");
                            currentWidget = widget;
                            compeltedWidgets.remove(widget);
                            isEditModel = true;
                            return;
                        }
                    }

                } else if (widget.getEntity().getModelType() == ModelType.IMAGE.val()) {
                    ModelImageWidget imageWidget = (ModelImageWidget) widget;
                    Point imagePoint = widget.getPointEdit();
                    if ((x >= imagePoint.x && x <= imagePoint.x + imageWidget.codeWidthPx)) {
                        if (y >= imagePoint.y && y <= imagePoint.y + imageWidget.codeHeigthPx) {
                            Log.d("tag", "od");
                            currentWidget = widget;
                            compeltedWidgets.remove(widget);
                            isEditModel = true;
                            return;
                        }
                    }

                } else if (widget.getEntity().getModelType() == ModelType.SIGNATURE.val()) {
                    ModelSignWidget signWidget = (ModelSignWidget) widget;
                    Point imagePoint = widget.getPointEdit();
                    if ((x >= imagePoint.x && x <= imagePoint.x + signWidget.codeWidthPx)) {
                        if (y >= imagePoint.y && y <= imagePoint.y + signWidget.codeHeigthPx) {
                            currentWidget = widget;
                            compeltedWidgets.remove(widget);
                            isEditModel = true;
                            return;
                        }
                    }

                }
            }
        }
    }

    /**
     * Each time the surface is created the placed widgets are dropped, the host height goes to the
     * canvas to set its scroll limits, the surface is painted white once, and a new drawing thread
     * starts before the init listener is told.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        width = getWidth();
        heigth = getHeight();
        compeltedWidgets.clear();

        canvasModel.setParentHeigth(heigth);

        Canvas canvas = surfaceHolder.lockCanvas();//先锁定当前surfaceView的画布
        canvas.drawColor(Color.WHITE);//刷白
        surfaceHolder.unlockCanvasAndPost(canvas);//解锁

        processThread = new ProcessThread(surfaceHolder, getContext());

        processThread.isRunning = true;
        processThread.start();

        if (null != initListener) {
            initListener.onInitSuccess();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Stops the loop and waits for the thread to finish, so no frame is locked on a surface that
     * is going away; an exception from join is only printed.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            processThread.isRunning = false;
            processThread.join();
            processThread = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class ProcessThread extends Thread {
        Context context;
        /**
         * volatile so the loop sees the stop request written by the UI thread.
         */
        public volatile boolean isRunning;
        SurfaceHolder surfaceHolder;

        public ProcessThread(SurfaceHolder surfaceHolder, Context context) {
            this.surfaceHolder = surfaceHolder;
            this.context = context;
        }

        @Override
        public void run() {
            // Draws at most about eight frames a second, one per 120 ms sleep plus draw time;
            // lockCanvas can return null when the surface is not ready, and that frame is skipped.
            while (isRunning) {
                try {
                    Thread.sleep(120);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                synchronized (surfaceHolder) {
                    Canvas canvas = surfaceHolder.lockCanvas();
                    if (null != canvas) {
                        onDrawModel(canvas);
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }
            }
        }
    }

    /**
     * Clearing with transparent in SRC mode replaces every pixel, so both the black fill and the
     * previous frame are wiped; then come canvas, placed widgets, and the edited widget last so it
     * sits on top.
     */
    public void onDrawModel(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.SRC);
        canvasModel.onDraw(canvas);
        onDrawCompletedModel(canvas);

        // Reads currentWidget once, since the UI thread may set it to null between the check and
        // the draw.
        BaseWidget editWidget = currentWidget;
        if (null != editWidget) {
            editWidget.onDrawEditModel(canvas);
        }
    }

    /**
     * The returned iterator has already run to its end.
     */
    public Iterator onDrawCompletedModel(Canvas canvas) {
        Iterator<BaseWidget> iterator = compeltedWidgets.iterator();
        while (iterator.hasNext()) {
            iterator.next().onDrawCompletedModel(canvas);
        }
        return iterator;
    }

    /**
     * The new widget is not in the list yet; it joins only in onCompletedWidget.
     */
    public void onAddWidget(BaseWidget widget) {
        currentWidget = widget;
        currentWidget.setDrwaStatus(DrawStatus.DRAW_EDIT.val());
        isEditModel = true;
    }

    /**
     * Taken out of the list so it is neither drawn twice nor hit-tested while being edited.
     */
    public void onEditWidget(BaseWidget widget) {
        currentWidget = widget;
        compeltedWidgets.remove(widget);
        currentWidget.onRefreshEntity();
        isEditModel = true;
    }

    /**
     * The edited widget is already out of the list, so dropping the reference removes it from the
     * scene.
     */
    public void onDeleteWidget() {
        currentWidget = null;
        isEditModel = false;
    }

    /**
     * The widget corrects its points, then the canvas offset recorded at the last drag release is
     * subtracted from the entity's y values, so the stored values no longer include that scroll;
     * an offset of -15 and a y of 20 give 35. With nothing being edited, only edit mode is
     * cleared.
     */
    public void onCompletedWidget() {
        if (null != currentWidget) {
            currentWidget.onCorrectPoints();
            if (currentWidget.getEntity().getPoints() != null) {

                currentWidget.getEntity().getPoints()[0].y -= canvasModel.getMoveYMmOffset();
                currentWidget.getEntity().getPoints()[1].y -= canvasModel.getMoveYMmOffset();
                Log.d("tag", "startPoint:" + currentWidget.getEntity().getPoints()[0].x + "-" + currentWidget.getEntity().getPoints()[0].y);
                Log.d("tag", "endPoint:" + currentWidget.getEntity().getPoints()[1].x + "-" + currentWidget.getEntity().getPoints()[1].y);
            }

            if (currentWidget.getEntity().getPoint() != null) {

                currentWidget.getEntity().getPoint().y -= canvasModel.getMoveYMmOffset();

                Log.d("tag", "Point:" + currentWidget.getEntity().getPoint().x + "-" + currentWidget.getEntity().getPoint().y);
            }
            compeltedWidgets.add(currentWidget);
            currentWidget = null;
        }
        isEditModel = false;
    }

    /**
     * Returns the live list itself, not a copy.
     */
    public List<BaseWidget> getCompeltedWidgets() {
        return compeltedWidgets;
    }

    public int getDrawHeigth() {
        return heigth;
    }

    public int getDrawWidth() {
        return width;
    }

    public CanvasWidget getCanvasModel() {
        return canvasModel;
    }

    public void setEditListener(onBaseWdigetEditListener editListener) {
        this.editListener = editListener;
    }
}
