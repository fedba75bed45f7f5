/*
 * Shows a popup where the user picks an account entry from a tree laid out as side-by-side
 * columns, one column per level. The constructor gets the presenter by injection and attaches
 * itself to it, then init sizes the window and calls loadData. The presenter answers through
 * showData, which builds the tree from a flat list and shows the first column. Clicking an item
 * trims the columns to its right and adds its children as a new column. The field entity holds the
 * current choice, and onOk hands it to the listener. ll_layout_title and ll_layout_content are
 * kept in step, holding one child per level.
 */
package com.renvanix.warehous.modules.program.widget.expensepanel;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnorel.smart.printer.util.DisplayUtil;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.adapter.ExpensePanelAdapter;
import com.renvanix.warehous.modules.program.entity.ExpenseEntity;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.BasePopuWindow;

import java.util.ArrayList;
import java.util.List;

public class ExpensePanel extends BasePopuWindow<ExpensePresenter> implements ExpenseContract.View {
    HorizontalScrollView hv_layout_title;
    HorizontalScrollView hv_layout_content;
    LinearLayout ll_layout_title;
    LinearLayout ll_layout_content;
    DataResultListener listener;
    /**
     * Root entries, whose parent ID is "0", each holding its subtree; these feed the first column.
     */
    List<ExpenseEntity> listData = new ArrayList<>();
    Context context;
    /**
     * The current choice. showData sets it first, item clicks change it, and onOk reads it.
     */
    ExpenseEntity entity;

    public ExpensePanel(Context context, DataResultListener listener) {
        super(context, "科目列表");
        widgetComponent.inject(this);
        // With no injected presenter, the constructor stops before storing context and listener
        // and before init, so nothing loads.
        if (presenter == null)
            return;
        presenter.attachView(this);
        this.context = context;
        this.listener = listener;
        init();
    }

    void init() {
        // Window height is 70% of the screen, e.g. 1920 px tall gives 1344.
        double h = (DisplayUtil.getScreenHeight(context) * 0.7);
        setWindowHeight((int) h);
        // The header row and the column row scroll as one, each copying the other's position, so
        // titles stay above their columns.
        hv_layout_title.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int x, int y, int oldX, int oldY) {
                hv_layout_content.scrollTo(x, y);
            }
        });

        hv_layout_content.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int x, int y, int oldX, int oldY) {
                hv_layout_title.scrollTo(x, y);
            }
        });

        presenter.loadData();
    }

    /**
     * Without a choice it shows a prompt and keeps the panel open; otherwise it reports the choice
     * and closes.
     */
    void onOk() {
        if (entity == null) {
            UIUtils.showMsg(getContext(), "请选择科目后确认！");
            return;
        }
        listener.result(entity);
        dismiss();
    }

    /**
     * Recursively attaches as children every entry whose AParentID equals this parent's AccountID,
     * scanning the whole list at each node. A leaf gets an empty list, not null, and the first
     * child of each node is marked selected.
     */
    void sortExpenseData(ExpenseEntity parent, List<ExpenseEntity> list) {
        List<ExpenseEntity> listData = new ArrayList<>();
        for (ExpenseEntity entity : list) {
            if (parent.getAccountID().equals(entity.getAParentID())) {
                listData.add(entity);
            }
        }

        for (ExpenseEntity entity : listData) {
            sortExpenseData(entity, list);
        }

        if (listData.size() > 0)
            listData.get(0).setSelected(true);

        parent.setChildrenData(listData);
    }

    /**
     * Appends a title cell and a RecyclerView column, each one third of the screen wide, so three
     * levels fit on screen. The title is level + 1 as a Chinese numeral plus "级科目", so level 0
     * becomes "一级科目".
     */
    void addLevelComponent(int level, List<ExpenseEntity> list) {
        TextView tv_title = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(context) / 3,
                DisplayUtil.dp2px(context, 40));
        tv_title.setLayoutParams(params);
        tv_title.setPadding(DisplayUtil.dp2px(context, 10), 0, DisplayUtil.dp2px(context, 10), 0);
        tv_title.setText(ConvertUtils.number2chinese(level + 1) + "级科目");
        tv_title.setTextColor(ContextCompat.getColor(context, R.color.white));
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_17));
        tv_title.setPadding(DisplayUtil.dp2px(context, 10), 0, DisplayUtil.dp2px(context, 10), 0);
        tv_title.setGravity(Gravity.CENTER_VERTICAL);
        ll_layout_title.addView(tv_title);

        RecyclerView recyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(context) / 3,
                ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setPadding(DisplayUtil.dp2px(context, 10), 0, DisplayUtil.dp2px(context, 10), 0);
        recyclerView.setLayoutParams(params2);
        ll_layout_content.addView(recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        ExpensePanelAdapter adapter = new ExpensePanelAdapter(context, list);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new ExpensePanelAdapter.OnItemClickListener() {
            @Override
            public void clickItem(int position, final ExpenseEntity entity) {
                // ALevel is parsed as a number, and a non-numeric value throws here. Level n is
                // shown in column n - 1, so clicking a level-2 item in column 1 calls
                // resetLevelComponent(1) to drop columns 2 and up, then adds its children as
                // column 2.
                int currentLevel = Integer.parseInt(entity.getALevel());
                int cacheLevel = Integer.parseInt((entity.getALevel())) - 1;
                resetLevelComponent(cacheLevel);
                if (entity.getChildrenData() != null && entity.getChildrenData().size() > 0) {
                    addLevelComponent(currentLevel, entity.getChildrenData());
                    // The default choice is the first child, the one sortExpenseData marked
                    // selected, so OK picks it unless the user goes deeper.
                    ExpensePanel.this.entity = entity.getChildrenData().get(0);
                    //大于2级科目时，向后滚动以显示新加入的层级
                    if (currentLevel > 2) {
                        // Each level past 2 shifts the view one column width. With a 1080 px
                        // screen, level 3 scrolls to 360 px so the new fourth column is visible.
                        // post waits until the added column is laid out.
                        final int distance = (currentLevel - 2) * DisplayUtil.getScreenWidth(context) / 3;
                        hv_layout_content.post(new Runnable() {
                            @Override
                            public void run() {
                                hv_layout_content.scrollTo(distance, 0);
                            }
                        });
                    }
                } else {
                    ExpensePanel.this.entity = entity;
                }
            }
        });
    }

    /**
     * Removes the title and column children past the given index from the last one down, so the
     * indices stay valid. With 4 columns and level 1 it removes indices 3 and 2, and it does
     * nothing when level + 1 is at least the count.
     */
    void resetLevelComponent(int level) {
        int index = ll_layout_content.getChildCount();
        if (level + 1 < index) {
            for (int i = index - 1; i > level; i--) {
                ll_layout_title.removeViewAt(i);
                ll_layout_content.removeViewAt(i);
            }
        }
    }

    @Override
    public void showData(List<ExpenseEntity> list) {
        //一级科目
        for (ExpenseEntity entity : list) {
            // Root entries are those with parent ID "0"; each root gets its subtree built from the
            // full list.
            if ("0".equals(entity.getAParentID())) {
                sortExpenseData(entity, list);
                listData.add(entity);
            }
        }

        if (listData.size() > 0) {
            // Preselecting the first root lets OK work before any click.
            listData.get(0).setSelected(true);
            this.entity = listData.get(0);
            addLevelComponent(0, listData);
        }
    }

    /**
     * Gets the confirmed entry once, from onOk.
     */
    public interface DataResultListener {
        void result(ExpenseEntity entity);
    }

    @Override
    public int getLayout() {
        return R.layout.view_expense_panel;
    }
}
