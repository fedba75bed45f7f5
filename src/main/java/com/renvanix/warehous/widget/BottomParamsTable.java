/*
 * Shows a horizontal strip of titled totals whose values come from a JsonObject of sums that were
 * already worked out. createTabList stores the file name and store key, keeps the selected entries
 * of a given list and calls initTabView. initTabView applies permission checks, copies each
 * matching JSON number into its entry, then refreshes the adapter. A long press opens a field
 * picker, and once at least four fields are chosen, addTabList rebuilds the strip from them,
 * records the choice in the stored list through StatisticalAuxiliary and fills the values again.
 * dataList backs the adapter, so every method edits it in place and then notifies.
 */
package com.renvanix.warehous.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.BTableEntity;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.local.StatisticalAuxiliary;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.sitebottom.BottomPopuwindow;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * tab 表格
 */
public class BottomParamsTable extends LinearLayout implements BaseQuickAdapter.OnItemLongClickListener {

    /**
     * Both views are assigned by ButterKnife.bind in the constructor and are only usable after
     * that call.
     */
    RecyclerView rv_table;
    LinearLayout llParent;

    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced; a new list would not reach the adapter.
     */
    List<BTableEntity> dataList = new ArrayList<>();

    Context context;
    StatisticalAuxiliary auxiliary;

    /**
     * Titles read from the string-array resource named in XML; used only for the entries built in
     * the constructor.
     */
    String[] bottomArray;

    TableListAdapter listAdapter;
    /**
     * Pixel height set by the binding from a dimension resource and passed to the picker popup.
     */
    int height;
    /**
     * Sums keyed by parameter name; while null, initTabView sets every value to "0".
     */
    JsonObject paramsData;
    /**
     * fileName and storeKey locate the stored field list; both stay null until createTabList runs,
     * which the long-press handler checks.
     */
    String fileName;
    String storeKey;

    public BottomParamsTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_bottom_table, this);
        this.context = context;
        auxiliary = new StatisticalAuxiliary(context);
        // Must come before the layout manager is set, because the binding is what assigns rv_table
        // and height.
        ButterKnife.bind(this);

        //初始化默认
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomTable, 0, 0);
        try {
            // Index 0 is the first attribute of the BottomTable styleable; if it is absent the id
            // is 0 and getStringArray throws, and the finally block still recycles the TypedArray.
            bottomArray = getResources().getStringArray(ta.getResourceId(0, 0));
        } finally {
            ta.recycle();
        }

         /*初始化表格布局*/
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_table.setLayoutManager(manager);
        // One placeholder entry per title; only title and value are set here, and createTabList or
        // addTabList later replaces these entries.
        for (int i = 0; i < bottomArray.length; i++) {
            BTableEntity entity = new BTableEntity();
            entity.setTitleName(bottomArray[i]);
            entity.setValue(entity.isShow() ? "0" : "***");
            dataList.add(entity);
        }
        listAdapter = new TableListAdapter(R.layout.view_table_item, dataList);
        rv_table.setAdapter(listAdapter);
        listAdapter.setOnItemLongClickListener(this);
    }

    //初始化默认
    public void initTabView() {
        // fromIterable with no scheduler runs synchronously on the caller's thread, so every entry
        // is updated before the notify at the end.
        if (paramsData != null) {
            Observable.fromIterable(dataList).subscribe(new Consumer<BTableEntity>() {
                @Override
                public void accept(BTableEntity value) throws Exception {
                    // Four keys are gated by a permission code each; any other key keeps its
                    // current show flag.
                    if (value.getParamKey().equals("FCash")) {
                        value.setShow(new Permissions(context).hasPermission(55002002L));
                    } else if (value.getParamKey().equals("FCarry")) {
                        value.setShow(new Permissions(context).hasPermission(55002003L));
                    } else if (value.getParamKey().equals("FRebate")) {
                        value.setShow(new Permissions(context).hasPermission(55002004L));
                    } else if (value.getParamKey().equals("FBack") || value.getParamKey().equals("FMonth")) {
                        value.setShow(new Permissions(context).hasPermission(55002001L));
                    }
                    Set<String> keys = paramsData.keySet();
                    // The FField1 title comes from the system's custom field name, falling back to
                    // a fixed title when that name is null.
                    if (value.getParamKey().equals("FField1")) {
                        value.setTitleName(UserHelpers.getInstance().getSystem().getZDY_Field1() == null ? "转运费" : UserHelpers.getInstance().getSystem().getZDY_Field1());
                    }

                    // Each key of paramsData is checked against this entry. Example: with
                    // {"FCash":12.5,"TotalCount":3}, a shown FCash entry gets doubleDecial(12.5),
                    // a hidden one gets "0.0", and the record entry gets "3".
                    for (String depart : keys) {
                        if (depart.equals(value.getParamKey()) && value.isShow()) {
                            value.setValue(ConvertUtils.doubleDecial(paramsData.get(depart).getAsDouble()) + "");
                        } else {
                            if (!value.isShow()) {
                                value.setValue(0.0 + "");
                            }
                        }
                        if (depart.equals("TotalCount") && value.getParamKey().equals("record")) {
                            value.setValue(paramsData.get(depart).getAsInt() + "");
                        }
                        // Basic and total amounts are masked as "***" whenever
                        // BillAuxiliary.isShowAll returns true; because this sits inside the key
                        // loop, it only happens when paramsData has at least one key.
                        if (value.getParamKey().equals("FBasic") || value.getParamKey().equals("FTotal")) {
                            if (BillAuxiliary.isShowAll(context))
                                value.setValue("***");
                        }
                    }
                }
            });
        } else {
            // Without data every entry shows "0", whatever its permission.
            for (BTableEntity entity : dataList) {
                entity.setValue("0");
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Runs after the picker returns at least four fields: the chosen fields become the new entries
     * in the picker's order, each starting at "0".
     */
    public void addTabList(List<CustomBottomEntity> data) {
        dataList.clear();
        // The stored list comes back with all selected flags cleared, and the loop below sets them
        // only for chosen keys. Example: stored A to F, chosen B, C, D, F, so only those four end
        // up true and A and E are saved as unselected.
        List<BTableEntity> tablist = initStatisticalData();
        Observable.fromIterable(data).subscribe(new Consumer<CustomBottomEntity>() {
            @Override
            public void accept(CustomBottomEntity value) throws Exception {
                BTableEntity dbEntity = new BTableEntity();
                dbEntity.setParamKey(value.getId());
                dbEntity.setTitleName(value.getTitle());
                dbEntity.setSelected(value.isSelect());
                dbEntity.setValue("0");
                dataList.add(dbEntity);
                Observable.fromIterable(tablist).subscribe(new Consumer<BTableEntity>() {
                    @Override
                    public void accept(BTableEntity tabEntity) throws Exception {
                        if (value.getId().equals(tabEntity.getParamKey())) {
                            tabEntity.setSelected(true);
                        }
                    }
                });
            }
        });
        // Writes the updated flags back under storeKey; initTabView then fills the new entries
        // from the same paramsData.
        auxiliary.saveStaticalList(storeKey, tablist);
        initTabView();
    }

    /**
     * Reads the stored list for fileName and storeKey and clears every selected flag on it before
     * returning it.
     */
    public List<BTableEntity> initStatisticalData() {
        List<BTableEntity> tablist = auxiliary.getStaticalData(fileName, storeKey);
        Observable.fromIterable(tablist).subscribe(new Consumer<BTableEntity>() {
            @Override
            public void accept(BTableEntity tabEntity) throws Exception {
                tabEntity.setSelected(false);
            }
        });
        return tablist;
    }

    /**
     * The host screen must call this before a long press can open the picker; the selected dbList
     * entries themselves go into dataList, so initTabView's changes to show and value are also
     * seen through dbList.
     */
    public void createTabList(JsonObject data, List<BTableEntity> dbList, String fileName, String storeKey) {
        this.fileName = fileName;
        this.storeKey = storeKey;
        dataList.clear();
        this.paramsData = data;
        Observable.fromIterable(dbList).filter(new Predicate<BTableEntity>() {
            @Override
            public boolean test(BTableEntity dbEntity) throws Exception {
                return dbEntity.isSelected();
            }
        }).subscribe(new Consumer<BTableEntity>() {
            @Override
            public void accept(BTableEntity dbEntity) throws Exception {
                dataList.add(dbEntity);
            }
        });
        initTabView();
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Pattern {0, 50} vibrates once for 50 ms with no delay, and -1 means no repeat.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        long[] pattern = {0, 50};
        vibrator.vibrate(pattern, -1);
        // Only when both are still null, as before the first createTabList, is the picker refused
        // with a wait message.
        if (fileName == null && storeKey == null) {
            UIUtils.showMsg(getContext(), "请等待数据加载完毕！");
            return false;
        }


        BottomPopuwindow.showBottomStatisticalPopu((Activity) context, new BottomPopuwindow.onCompletedListener() {
            @Override
            public void onCheckCompleted(List<CustomBottomEntity> paramsFidldList, boolean bInit, PopupWindow popupWindow) {
                // With fewer than four chosen fields a tip is shown and the popup stays open;
                // otherwise it closes and the strip is rebuilt.
                if (paramsFidldList.size() < 4) {
                    UIUtils.showMsg(context, context.getString(R.string.tips_size_four));
                    return;
                }
                popupWindow.dismiss();
                //回调添加列表
                addTabList(paramsFidldList);
            }

            @Override
            public void onRadioCompleted(CustomBottomEntity fieldLink) {
            }
        }, context.getString(R.string.popu_statistical), 0, false, height, fileName, storeKey);
        return false;
    }

    /**
     * 内部适配器
     */
    class TableListAdapter extends BaseQuickAdapter<BTableEntity, BaseViewHolder> {

        public TableListAdapter(int layoutResId, List<BTableEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BTableEntity item) {
            helper.getLayoutPosition();
            // Each cell shows the entry's title and its value text exactly as initTabView or
            // addTabList left it.
            helper.setText(R.id.tv_title_price, item.getTitleName()).setText(R.id.tv_price, item.getValue());
            ((TextView) helper.getView(R.id.tv_price)).setSelected(true);
        }
    }

}
