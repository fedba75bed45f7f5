/*
 * Builds a spreadsheet-like panel with a fixed title row, a pull-to-refresh RecyclerView of rows,
 * a one-pixel divider and a totals row. Every cell except an optional left column scrolls sideways
 * together. setConfigure must come before init, which reads the configuration, creates the adapter
 * and views, and loads the columns; the data methods work only after init. Each data object
 * becomes a row of cloned column entries through reflection, while numeric values are summed into
 * the value fields of the shared columnEntities list, and the totals row displays those sums. A
 * horizontal drag is taken from the list and applied as one offset to the title, each cached row
 * and the totals row, then flung with the release velocity.
 */
package com.selnorel.smart.excel.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnorel.smart.excel.R;
import com.selnorel.smart.excel.adapter.ExcelContentAdapter;
import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.entity.ContentEntity;
import com.selnorel.smart.excel.entity.PropertyEntity;
import com.selnorel.smart.excel.listener.ExcelContentItemDeleteListener;
import com.selnorel.smart.excel.listener.ExcelContentItemListener;
import com.selnorel.smart.excel.listener.ExcelContentItemSelectListener;
import com.selnorel.smart.excel.listener.ExcelContentListener;
import com.selnorel.smart.excel.listener.ExcelTitleListener;
import com.selnorel.smart.excel.listener.InsideContentItemListener;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelStore;
import com.selnorel.smart.excel.local.PropertyWrapper;
import com.selnorel.smart.excel.local.constants.StoreConstants;
import com.selnorel.smart.excel.util.Utils;
import com.selnorel.smart.excel.util.WidgetUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @关于: 手势滑动的表格panel
 */
public class ExcelSmarkPanel extends RelativeLayout {
    //数据统计集合
    List<ColumnEntity> columnEntities;
    //标题panel布局
    LinearLayout titleLayout;
    //数据容器
    RecyclerView mRecyclerView;
    /**
     * Scrollable part of the title row. It is recreated by every setExcelTitle call, and its width
     * bounds the drag offset in onTouchEvent.
     */
    SmoothScrollView titleSmoothLayout;
    //数据统计的布局
    LinearLayout statisticsLayout;
    /**
     * Scrollable part of the totals row. It stays null until setExcelStatistics first runs, hence
     * the null checks in onTouchEvent.
     */
    SmoothScrollView statisticsSmoothLayout;
    /**
     * X of the last ACTION_DOWN, recorded in onInterceptTouchEvent and used by onTouchEvent as the
     * drag origin.
     */
    float downX = 0;
    /**
     * Current horizontal offset in pixels, shared by the title, rows and totals; it is updated on
     * every move and on each fling step of the title.
     */
    int moveOffsetX = 0;
    /**
     * Offset at the last release. A new drag adds its distance to this, so scrolling resumes where
     * it stopped.
     */
    int upOffX = 0;
    /**
     * Minimum horizontal travel in pixels before a move is taken from the children as a sideways
     * drag.
     */
    int mTriggerMoveDis = 30;
    /**
     * Holds saved column choices, read in loadColumnEntitys.
     */
    ExcelStore store;
    /**
     * Set through setConfigure before init; init, the adapter setup and the data methods all read
     * it.
     */
    ExcelConfigure configure;
    //数据源装饰集合
    List sourceEntities = new ArrayList();
    /**
     * Clones of the visible columns, in column order. When a left field is set, index 0 is treated
     * as the left column.
     */
    List<ColumnEntity> titleEntitys = new ArrayList<>();
    /**
     * One entry per displayed row. setExcelContent appends to it, so it is cleared before a full
     * rebuild.
     */
    List<ContentEntity> contentEntities = new ArrayList<>();
    /**
     * The visible column objects themselves, not clones, so their value fields carry the running
     * totals.
     */
    List<ColumnEntity> statisticsEntitys = new ArrayList<>();
    ExcelContentAdapter adapter;
    Context context;
    //布局的总长度
    int scrollItemTotalWidth;
    //左侧的列宽(用于计算边界)
    int leftColumnWidth;
    //默认item宽度，在单独设置宽度时（没设置宽度的列、content的默认宽），获取高度，获取item的默认高度
    int defaultItemWidth;
    int defaultItemHeight;
    /**
     * Collects every event passed to onTouchEvent to measure the release speed.
     */
    VelocityTracker mVelocityTracker;
    ExcelContentListener refreshListener;
    ExcelContentItemListener itemListener;
    ExcelContentItemSelectListener itemSelectListener;
    ExcelContentItemDeleteListener itemDeleteListener;
    ExcelTitleListener titleListener;
    /**
     * Last action seen by onTouchEvent. It lets the title's fling listener commit offsets only
     * after the finger is lifted.
     */
    int smoothAction;
    SmartRefreshLayout srl_refresh;
    /**
     * Tag of the count cell in the totals row, looked up by setCustomStatisticsSizeValue.
     */
    final String excelStatisticsSizeTag = "Excel_SizeStatistics";
    /**
     * Prefix that is joined with a column key to tag each total cell, looked up by
     * setCustomStatisticsValue.
     */
    final String excelStatisticsTag = "Excel_Statistics";


    public ExcelSmarkPanel(Context context) {
        this(context, null);
    }

    public ExcelSmarkPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only stores the context; no child views exist until init is called.
     */
    public ExcelSmarkPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Builds the view tree and must run once, after setConfigure, since initAdapter and the
     * refresh flags read configure. The stack runs top to bottom as title row, refresh layout
     * wrapping the list, divider, then totals row. Columns are loaded and the title is drawn here,
     * but totals are drawn only once data or columns are set.
     */
    public void init() {
        store = new ExcelStore(context, StoreConstants.KEY_EXCEL);
        mVelocityTracker = VelocityTracker.obtain();
        // Fallback width for columns whose cellWidth is 0, and the height of every title and
        // totals cell.
        defaultItemWidth = getResources().getDimensionPixelSize(R.dimen.dp_120);
        defaultItemHeight = getResources().getDimensionPixelSize(R.dimen.dp_35);
        LinearLayout ll_all_panel = new LinearLayout(getContext());
        ll_all_panel.setOrientation(LinearLayout.VERTICAL);
        titleLayout = new LinearLayout(context);
        titleLayout.setBackgroundResource(R.color.sdk_excel_orange_dark);
        ll_all_panel.addView(titleLayout);
        srl_refresh = new SmartRefreshLayout(context);
        mRecyclerView = new RecyclerView(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        initAdapter();
        mRecyclerView.setAdapter(adapter);
        srl_refresh.addView(mRecyclerView);
        // -1 is MATCH_PARENT; weight 1 lets the list take the height left over by the title and
        // totals rows.
        LinearLayout.LayoutParams lp_list = new LinearLayout.LayoutParams(-1, -1);
        lp_list.weight = 1;
        ll_all_panel.addView(srl_refresh, lp_list);
        View diver = new View(context);
        diver.setBackgroundResource(R.color.sdk_excel_gray_level_two);
        ll_all_panel.addView(diver, new RelativeLayout.LayoutParams(-1, 1));
        statisticsLayout = new LinearLayout(context);
        statisticsLayout.setBackgroundResource(R.color.sdk_excel_white);
        ll_all_panel.addView(statisticsLayout);
        addView(ll_all_panel, new RelativeLayout.LayoutParams(-1, -1));
        titleLayout.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (titleListener != null) {
                    titleListener.longClick();
                }
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
        srl_refresh.setRefreshHeader(new MaterialHeader(context).setColorSchemeColors(getResources().getColor(R.color.sdk_excel_orange_dark)));
        srl_refresh.setRefreshFooter(new ClassicsFooter(context));
        // Pull and load-more gestures are forwarded to refreshListener; the host then calls
        // finishRefresh or finishLoadMore to end the animation.
        srl_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (refreshListener != null) {
                    refreshListener.loadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (refreshListener != null) {
                    refreshListener.refresh();
                }
            }
        });
        srl_refresh.setEnableLoadMore(configure.isEnableLoadMore());
        srl_refresh.setEnableRefresh(configure.isEnableRefresh());
        loadColumnEntitys();
        setExcelTitle();
    }

    /**
     * Creates a fresh adapter that forwards row clicks, long clicks, selection and deletion to
     * whichever listeners are set when the event happens, so listeners may be set before or after
     * this runs.
     */
    void initAdapter() {
        adapter = new ExcelContentAdapter(context);
        adapter.setModel(configure.getModel());
        adapter.setListener(new InsideContentItemListener() {
            @Override
            public void clickItem(int position) {
                if (null != itemListener) {
                    itemListener.clickItem(position);
                }
            }

            @Override
            public void clickLongItem(int position) {
                if (null != itemListener) {
                    itemListener.clickLongItem(position);
                }
            }

            @Override
            public void selectItem(int position, boolean b) {
                if (null != itemSelectListener) {
                    itemSelectListener.selectItem(position, b);
                }
            }

            @Override
            public void deleteSelectItem(int position) {
                if (null != itemDeleteListener) {
                    itemDeleteListener.deleteSelectItem(position);
                }
            }
        });
    }

    /**
     * 如果用户有保存订制列，会优先使用订制列
     */
    void loadColumnEntitys() {
        // Saved columns are keyed by the table class name. When nothing is saved, the configured
        // default column list is used.
        List<ColumnEntity> savedColumns = (List<ColumnEntity>) store.getList(configure.getTableClass().getName(), ColumnEntity.class);
        columnEntities = (null == savedColumns) ? configure.getColumnData() : savedColumns;
    }

    /**
     * 设置表格列
     */
    public void setExcelColumn(List<ColumnEntity> columnLabels) {
        // Replaces the column set and rebuilds everything from sourceEntities. Offsets return to
        // 0, a new adapter drops rows laid out for the old columns, and totals are zeroed before
        // the rows sum them again.
        this.columnEntities = columnLabels;
        setExcelTitle();
        contentEntities.clear();
        moveOffsetX = 0;
        upOffX = 0;
        initAdapter();
        mRecyclerView.setAdapter(adapter);
        resetExcelStatisticsData();
        setExcelContent(sourceEntities);
        setExcelStatistics();
    }

    /**
     * 设置标题
     */
    void setExcelTitle() {
        // Rebuilds the title row from the visible columns (checkStatus not 0) and recomputes
        // scrollItemTotalWidth as the sum of their widths, leaving out the left field. Example
        // with default width 120: visible columns left (width 0), A (200) and B (0) give a total
        // of 200 + 120 = 320 and a left width of 120.
        titleEntitys.clear();
        titleLayout.removeAllViews();
        scrollItemTotalWidth = 0;
        if (null != columnEntities) {
            for (ColumnEntity columnEntity : columnEntities) {
                if (columnEntity.getCheckStatus() == 0) {
                    continue;
                } else {
                    ColumnEntity cloneEntity = (ColumnEntity) columnEntity.clone();
                    titleEntitys.add(cloneEntity);
                    if (!columnEntity.getKey().equals(configure.getPanelLeftField())) {
                        scrollItemTotalWidth += (columnEntity.getCellWidth() == 0 ? defaultItemWidth : columnEntity.getCellWidth());
                    }
                }
            }
        }
        // With a left field configured, the first visible column is used as the fixed left cell.
        // That column has to come first, and at least one column must be visible or get(0) throws.
        if (!TextUtils.isEmpty(configure.getPanelLeftField())) {
            leftColumnWidth = titleEntitys.get(0).getCellWidth() == 0 ? defaultItemWidth : titleEntitys.get(0).getCellWidth();
            LinearLayout leftLayout = new LinearLayout(getContext());
            WidgetUtil.addLeftLayoutText(context, titleEntitys.get(0).getKey(), titleEntitys.get(0).getColumn(), (titleEntitys.get(0).getCellWidth() == 0 ? defaultItemWidth : titleEntitys.get(0).getCellWidth()), defaultItemHeight, ContextCompat.getColor(context, R.color.sdk_excel_white), leftLayout);
            leftLayout.setGravity(Gravity.CENTER);
            titleLayout.addView(leftLayout, 0, new ViewGroup.LayoutParams(leftColumnWidth, defaultItemHeight));
        }
        // The new scroll view starts at scroll 0 and does not apply moveOffsetX.
        titleSmoothLayout = new SmoothScrollView(getContext());
        for (ColumnEntity columnEntity : titleEntitys) {
            if (columnEntity.getKey().equals(configure.getPanelLeftField())) {
                continue;
            }
            WidgetUtil.addLayoutText(context, columnEntity.getKey(), columnEntity.getColumn(), columnEntity.getCellWidth() == 0 ? defaultItemWidth : columnEntity.getCellWidth(), defaultItemHeight, ContextCompat.getColor(context, R.color.sdk_excel_white), titleSmoothLayout);
        }
        titleLayout.addView(titleSmoothLayout);
        // Runs on every step of a title fling. Only while the last action is ACTION_UP does it
        // adopt the fling position as both the current and the resume offset and pass it to the
        // adapter, so a fling step cannot overwrite an active drag.
        titleSmoothLayout.setSmoothFinishListener(new SmoothScrollView.SmoothFinishListener() {
            @Override
            public void onFinishXY(int offestX, int offestY) {
                if (smoothAction == MotionEvent.ACTION_UP) {
                    moveOffsetX = offestX;
                    upOffX = moveOffsetX;
                    adapter.setOffestX(moveOffsetX);
                }
            }
        });
    }


    /**
     * 标题列自定义，根据tag修改内容值。
     */
    public void setExcelCustomColumnTitle(String leftTitle, String text) {
        // Looks the view up by tag across the whole panel and does nothing when no view has that
        // tag.
        TextView textViewTag = (TextView) findViewWithTag(leftTitle);
        if (null != textViewTag) {
            textViewTag.setText(text);
        }
    }

    /**
     * 设置内容数据
     */
    public void setExcelContent(List datas) {
        // Appends one row per item of datas to contentEntities and, unless statistics are hidden,
        // adds each numeric value into the matching column's value field. Neither is cleared here,
        // so a full reload resets both first.
        adapter.setTitleColumns(configure.getPanelLeftField(), columnEntities);
        for (int i = 0; i < datas.size(); i++) {
            ContentEntity contentEntity = new ContentEntity();
            List<PropertyEntity> propertyEntities = null;
            try {
                // Reads the item's properties by reflection; each property name is matched against
                // column keys.
                propertyEntities = PropertyWrapper.reflectProperties(datas.get(i));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            //该行左侧显示data
            if (!TextUtils.isEmpty(configure.getPanelLeftField())) {
                // The check flag comes from a property named check and, like the left title, is
                // read only when a left field is set.
                for (PropertyEntity propertyEntity : propertyEntities) {
                    if (configure.getPanelLeftField().equals(propertyEntity.getName())) {
                        contentEntity.setLeftTitle(String.valueOf(propertyEntity.getValue()));
                    }
                    if ("check".equals(propertyEntity.getName())) {
                        contentEntity.setCheck((boolean) propertyEntity.getValue());
                    }
                }
            }
            //该行提交数据的集合，并且加总数据
            List<ColumnEntity> childArr = new ArrayList();
            if (null != columnEntities) {
                // Row cells follow the order of columnEntities, not of the properties; a visible
                // column with no matching property is left out of the row.
                for (ColumnEntity columnEntity : columnEntities) {
                    if (columnEntity.getCheckStatus() == 0) {
                        continue;
                    } else {
                        for (PropertyEntity propertyEntity : propertyEntities) {
                            if (columnEntity.getKey().equals(propertyEntity.getName())) {
                                // The clone carries this row's value, while the original column
                                // object keeps the running total.
                                ColumnEntity cloneEntity = (ColumnEntity) columnEntity.clone();
                                cloneEntity.setValue(propertyEntity.getValue());
                                //开始累加数据
                                if (!configure.isHideStatistics()) {
                                    // Only long, int, double and float properties are summed, and
                                    // a null total starts at zero. For example, int values 3 then
                                    // 4 give totals 3 and then 7. Double and float sums pass
                                    // through Utils.doubleDecial and Utils.floatDecial.
                                    if (propertyEntity.getType().equals(Long.TYPE) || propertyEntity.getType().equals(Long.class)) {
                                        columnEntity.setValue(((null == columnEntity.getValue()) ? 0l : ((long) columnEntity.getValue())) + ((long) propertyEntity.getValue()));
                                    } else if (propertyEntity.getType().equals(Integer.TYPE) || propertyEntity.getType().equals(Integer.class)) {
                                        columnEntity.setValue(((null == columnEntity.getValue()) ? 0 : ((int) columnEntity.getValue())) + ((int) propertyEntity.getValue()));
                                    } else if (propertyEntity.getType().equals(Double.TYPE) || propertyEntity.getType().equals(Double.class)) {
                                        columnEntity.setValue(Utils.doubleDecial(((null == columnEntity.getValue()) ? 0.0 : ((double) columnEntity.getValue())) + ((double) propertyEntity.getValue())));
                                    } else if (propertyEntity.getType().equals(Float.TYPE) || propertyEntity.getType().equals(Float.class)) {
                                        columnEntity.setValue(Utils.floatDecial(((null == columnEntity.getValue()) ? 0.0f : ((float) columnEntity.getValue())) + ((float) propertyEntity.getValue())));
                                    }
                                }
                                childArr.add(cloneEntity);
                                // Stops at the first property carrying the column's key.
                                break;
                            }
                        }
                    }
                }
            }
            contentEntity.setContentData(childArr);
            contentEntities.add(contentEntity);
        }
        adapter.setDatas(contentEntities);
    }

    /**
     * 设置数据加总
     */
    void setExcelStatistics() {
        // Rebuilds the totals row from the visible column objects, whose value fields hold the
        // sums made in setExcelContent. With a left field, the first cell shows a label plus
        // sourceEntities.size(), sized to the first visible column, followed by a 1 px divider.
        statisticsEntitys.clear();
        statisticsLayout.removeAllViews();
        if (null != columnEntities) {
            for (ColumnEntity columnEntity : columnEntities) {
                if (columnEntity.getCheckStatus() == 0) {
                    continue;
                } else {
                    statisticsEntitys.add(columnEntity);
                }
            }
        }
        if (!TextUtils.isEmpty(configure.getPanelLeftField())) {
            LinearLayout leftLayout = new LinearLayout(getContext());
            leftLayout.setOrientation(LinearLayout.HORIZONTAL);
            WidgetUtil.addLayoutText(context, excelStatisticsSizeTag, "统计 " + sourceEntities.size(), defaultItemWidth
                    , defaultItemHeight, ContextCompat.getColor(context, R.color.sdk_excel_orange_dark), leftLayout);
            View diver = new View(context);
            diver.setBackgroundResource(R.color.sdk_excel_gray_level_two);
            statisticsLayout.addView(leftLayout, 0, new ViewGroup.LayoutParams((statisticsEntitys.get(0).getCellWidth() == 0 ? defaultItemWidth : statisticsEntitys.get(0).getCellWidth()), defaultItemHeight));
            statisticsLayout.addView(diver, new LinearLayout.LayoutParams(1, defaultItemHeight));
        }
        // Each remaining visible column gets a cell tagged with excelStatisticsTag plus its key,
        // showing an empty string when it has no total.
        statisticsSmoothLayout = new SmoothScrollView(getContext());
        for (ColumnEntity columnEntity : statisticsEntitys) {
            if (columnEntity.getKey().equals(configure.getPanelLeftField())) {
                continue;
            }
            String value = (null == columnEntity.getValue()) ? "" : String.valueOf(columnEntity.getValue());
            // Double totals are formatted through Utils.double2BigDecial instead of
            // String.valueOf.
            if (null != columnEntity.getValue() && columnEntity.getValue() instanceof Double) {//double保留小数问题
                value = String.valueOf(Utils.double2BigDecial((Double) columnEntity.getValue()));
            }
            WidgetUtil.addLayoutText(context, excelStatisticsTag + columnEntity.getKey(), value, columnEntity.getCellWidth() == 0 ? defaultItemWidth : columnEntity.getCellWidth(), defaultItemHeight, statisticsSmoothLayout);
        }
        // Applies the current offset so a rebuilt totals row lines up with the title and rows.
        statisticsSmoothLayout.scrollTo(moveOffsetX, 0);
        statisticsLayout.addView(statisticsSmoothLayout);
    }

    /**
     * Replaces all data. The source list is refilled, rows are cleared and the adapter emptied,
     * totals are zeroed, and then rows and totals are built from the new list.
     */
    public void setExcelContentData(List data) {
        sourceEntities.clear();
        sourceEntities.addAll(data);
        contentEntities.clear();
        adapter.setDatas(contentEntities);
        resetExcelStatisticsData();
        setExcelContent(data);
        if (!configure.isHideStatistics()) {
            setExcelStatistics();
        }
    }

    /**
     * Appends a page. Rows for data are added after the existing ones and totals keep
     * accumulating, so the totals row and its count cover every item loaded so far.
     */
    public void addExcelContentData(List data) {
        sourceEntities.addAll(data);
        setExcelContent(data);
        if (!configure.isHideStatistics()) {
            setExcelStatistics();
        }
    }

    /**
     * Clears all rows and source items and rebuilds the title row. Totals are zeroed and redrawn
     * unless statistics are hidden.
     */
    public void resetExcelContentData() {
        setExcelTitle();
        contentEntities.clear();
        sourceEntities.clear();
        adapter.notifyDataSetChanged();
        if (!configure.isHideStatistics()) {
            resetExcelStatisticsData();
            setExcelStatistics();
        }
    }

    /**
     * Sets every column total back to null so the next summing starts from zero; does nothing when
     * statistics are hidden.
     */
    void resetExcelStatisticsData() {
        if (!configure.isHideStatistics() && null != columnEntities) {
            for (ColumnEntity columnEntity : columnEntities) {
                if (columnEntity.getValue() != null) {
                    columnEntity.setValue(null);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes over the gesture once a move strays more than mTriggerMoveDis pixels horizontally
        // from the down point. Smaller moves stay with the list, so vertical scrolling keeps
        // working.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                return (int) Math.abs(ev.getX() - downX) > mTriggerMoveDis;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mVelocityTracker.addMovement(event);
        smoothAction = event.getAction();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down keeps the following moves and the up coming to this view
                // when no child claims the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset is the drag distance added to the last resting offset. Example: downX
                // 500, x 400 and upOffX 50 give 150. It is then clamped to 0 on the left and, on
                // the right, to scrollItemTotalWidth minus the width of the title scroll view.
                moveOffsetX = (int) (downX - event.getX() + upOffX);
                if (moveOffsetX < 0) {
                    moveOffsetX = 0;
                } else if (moveOffsetX + titleSmoothLayout.getWidth() > scrollItemTotalWidth) {
                    moveOffsetX = scrollItemTotalWidth - titleSmoothLayout.getWidth();
                }
                titleSmoothLayout.scrollTo(moveOffsetX, 0);
                // Each view holder in the adapter's cache list has its ll_item moved to the same
                // offset as the title.
                for (int i = 0; i < adapter.getViewHolderCacheList().size(); i++) {
                    adapter.getViewHolderCacheList().get(i).ll_item.scrollTo(moveOffsetX, 0);
                }
                if (null != statisticsSmoothLayout) {
                    statisticsSmoothLayout.scrollTo(moveOffsetX, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The release offset becomes the base for the next drag and is handed to the
                // adapter.
                upOffX = moveOffsetX;
                adapter.setOffestX(upOffX);
                // Velocity in pixels per second.
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocityX = mVelocityTracker.getXVelocity();
                for (int i = 0; i < adapter.getViewHolderCacheList().size(); i++) {
                    // Every part flings with half the release velocity, negated so a leftward
                    // swipe raises the scroll offset. The upper bound is scrollItemTotalWidth
                    // minus the screen width left after the left column: with a total of 1000, a
                    // screen of 1080 and a left column of 240, it is 1000 - 840 = 160.
                    adapter.getViewHolderCacheList().get(i).ll_item.smoothScroll(-(int) (velocityX * 0.5), 0, scrollItemTotalWidth - (Utils.getScreenWidth(context) - leftColumnWidth));
                }
                titleSmoothLayout.smoothScroll(-(int) (velocityX * 0.5), 0, scrollItemTotalWidth - (Utils.getScreenWidth(context) - leftColumnWidth));
                if (null != statisticsSmoothLayout) {
                    statisticsSmoothLayout.smoothScroll(-(int) (velocityX * 0.5), 0, scrollItemTotalWidth - (Utils.getScreenWidth(context) - leftColumnWidth));
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Has to be called before init.
     */
    public void setConfigure(ExcelConfigure configure) {
        this.configure = configure;
    }

    /**
     * Ends the load-more animation; does nothing before init has created the refresh layout.
     */
    public void finishLoadMore() {
        if (null != srl_refresh) {
            srl_refresh.finishLoadMore(true);
        }
    }

    /**
     * Overrides the text of the total for the column keyed leftTitle, found by the tag that
     * setExcelStatistics builds. The next rebuild of the totals row replaces it with the computed
     * value.
     */
    public void setCustomStatisticsValue(String leftTitle, String text) {
        TextView statistics = (TextView) findViewWithTag(excelStatisticsTag + leftTitle);
        if (null != statistics) {
            statistics.setText(text);
        }
    }

    /**
     * Overrides the count label in the left totals cell, which exists only when a left field is
     * configured.
     */
    public void setCustomStatisticsSizeValue(String text) {
        TextView statistics = (TextView) findViewWithTag(excelStatisticsSizeTag);
        if (null != statistics) {
            statistics.setText(text);
        }
    }

    /**
     * Ends the refresh animation; does nothing before init.
     */
    public void finishRefresh() {
        if (null != srl_refresh) {
            srl_refresh.finishRefresh(true);
        }
    }

    /**
     * Receives the refresh and load-more requests raised by the pull gestures.
     */
    public void setRefreshListener(ExcelContentListener excelContentListener) {
        this.refreshListener = excelContentListener;
    }

    public void setItemListener(ExcelContentItemListener excelContentItemListener) {
        this.itemListener = excelContentItemListener;
    }

    public void setTitleListener(ExcelTitleListener titleListener) {
        this.titleListener = titleListener;
    }

    public void setItemSelectListener(ExcelContentItemSelectListener excelContentItemSelectListener) {
        this.itemSelectListener = excelContentItemSelectListener;
    }

    public void setItemDeleteListener(ExcelContentItemDeleteListener excelContentItemDeleteListener) {
        this.itemDeleteListener = excelContentItemDeleteListener;
    }
}
