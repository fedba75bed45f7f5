/*
 * Shows a horizontal strip of titled totals, each the sum of a numeric field across a list of rows
 * of any type. createTabList stores the file name and store key, keeps the selected entries of a
 * given list, copies the rows and calls initTabView. initTabView matches each entry's key to a
 * field name and adds up that field's getter over all rows by reflection. A long press opens a
 * field picker, and once at least four fields are chosen, addTabList rebuilds the entries, saves
 * the choice through StatisticalAuxiliary and sums again. dataList backs the adapter and is edited
 * in place before each notify.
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
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.BTableEntity;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.local.StatisticalAuxiliary;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.FieldUtils;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.sitebottom.BottomPopuwindow;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 统计View
 */
public class BottomTable<T> extends LinearLayout implements BaseQuickAdapter.OnItemLongClickListener {

    RecyclerView rv_table;
    LinearLayout llParent;

    /**
     * The adapter holds this same list, so it is cleared and refilled in place; replacing it would
     * leave the adapter showing the old one.
     */
    List<BTableEntity> dataList = new ArrayList<>();

    Context context;
    StatisticalAuxiliary auxiliary;

    String[] bottomArray;

    TableListAdapter listAdapter;
    int height;
    /**
     * Rows whose fields are summed; cleared and refilled by createTabList.
     */
    List<T> coustomList = new ArrayList<>();
    /**
     * Both stay null until createTabList runs, and the long-press handler refuses to open the
     * picker while they are.
     */
    String fileName;
    String storeKey;

    public BottomTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_bottom_table, this);
        this.context = context;
        auxiliary = new StatisticalAuxiliary(context);
        // Must come before rv_table is used, because the binding assigns rv_table, llParent and
        // height.
        ButterKnife.bind(this);

        //初始化默认
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomTable, 0, 0);
        try {
            // Index 0 is the first attribute of the BottomTable styleable; if it is absent the id
            // is 0 and getStringArray throws, while finally still recycles the TypedArray.
            bottomArray = getResources().getStringArray(ta.getResourceId(0, 0));
        } finally {
            ta.recycle();
        }

         /*初始化表格布局*/
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_table.setLayoutManager(manager);
        // One placeholder entry per title with only title and value set; later createTabList or
        // addTabList calls replace these.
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
        // Running totals keyed by parameter name, one map for int fields and one for double
        // fields; each entry resets its own key to 0 before its sum starts.
        Map<String, Integer> mapIntValue = new HashMap<>();
        Map<String, Double> mapDoubleValue = new HashMap<>();
        // With no rows nothing is recomputed and entries keep their previous values; only the
        // adapter is notified.
        if (coustomList.size() != 0) {
            // Field names come from the first row alone, while the getters are later looked up on
            // each row's own class.
            final Field[] fields = FieldUtils.getSuperAndChildFields(coustomList.get(0));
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
                    // Basic and total amounts are hidden, and so later masked as "***", whenever
                    // BillAuxiliary.isShowAll returns true.
                    if ((value.getParamKey().equals("FBasic") || value.getParamKey().equals("FTotal")) && BillAuxiliary.isShowAll(context)) {
                        //区分下showValue
                        value.setShow(false);
                    }

                    //初始化数据
                    mapIntValue.put(value.getParamKey(), 0);
                    mapDoubleValue.put(value.getParamKey(), (double) 0);
                    // Every field is compared with the entry's key; non-matching fields only set
                    // the record count or the mask, with the same result each time.
                    for (final Field field : fields) {
                        if (field.getName().equals(value.getParamKey()) && value.isShow()) {
                            // Sums the matching field over all rows synchronously. Example: two
                            // rows with FCash 10.0 and 2.5 move the map from 0 to 10.0 to 12.5,
                            // and because the text is rewritten after each row it ends as
                            // doubleDecial(12.5).
                            Observable.fromIterable(coustomList).onErrorReturn(new Function<Throwable, T>() {
                                @Override
                                public T apply(Throwable throwable) throws Exception {
                                    return null;
                                }
                            }).subscribe(new Consumer<T>() {
                                @Override
                                public void accept(T t) throws Exception {
                                    // Only fields whose declared type prints as the primitive
                                    // "int" or "double" are summed; other types, wrapper classes
                                    // included, leave the value untouched.
                                    try {
                                        //判断类型
                                        if (field.getGenericType().toString().equals("int")) {
                                            // The getter name is "get" followed by the field name
                                            // passed through captureMethodName, searched only
                                            // among methods declared on the row's own class.
                                            Method m = t.getClass().getDeclaredMethod("get" + StringUtils.captureMethodName(field.getName()));
                                            Integer intvalue = mapIntValue.get(field.getName());
                                            // The getter result is cast to Integer and unboxed to
                                            // add to the running total for this key.
                                            Integer nowIntValue = intvalue + (Integer) m.invoke(t);
                                            mapIntValue.put(field.getName(), nowIntValue);
                                            value.setValue(nowIntValue + "");
                                        } else if (field.getGenericType().toString().equals("double")) {
                                            Method m = t.getClass().getDeclaredMethod("get" + StringUtils.captureMethodName(field.getName()));
                                            Double doublevalue = mapDoubleValue.get(field.getName());
                                            Double nowDoubleValue = doublevalue + (Double) m.invoke(t);
                                            mapDoubleValue.put(field.getName(), nowDoubleValue);
                                            value.setValue(ConvertUtils.doubleDecial(nowDoubleValue) + "");
                                        }
                                    } catch (NoSuchMethodException e) {
                                        // If the row's class does not declare the getter, the same
                                        // name is tried on its direct superclass; no further
                                        // ancestors are searched.
                                        if (field.getGenericType().toString().equals("int")) {
                                            Method m = t.getClass().getSuperclass().getDeclaredMethod("get" + StringUtils.captureMethodName(field.getName()));
                                            Integer intvalue = mapIntValue.get(field.getName());
                                            Integer nowIntValue = intvalue + (Integer) m.invoke(t);
                                            mapIntValue.put(field.getName(), nowIntValue);
                                            value.setValue(nowIntValue + "");
                                        } else if (field.getGenericType().toString().equals("double")) {
                                            Method m = t.getClass().getSuperclass().getDeclaredMethod("get" + StringUtils.captureMethodName(field.getName()));
                                            Double doublevalue = mapDoubleValue.get(field.getName());
                                            Double nowDoubleValue = doublevalue + (Double) m.invoke(t);
                                            mapDoubleValue.put(field.getName(), nowDoubleValue);
                                            value.setValue(ConvertUtils.doubleDecial(nowDoubleValue) + "");
                                        }
                                    } catch (IllegalAccessException e) {
                                        // Access and invocation failures are only printed, so that
                                        // row adds nothing and the value keeps the total so far.
                                        e.printStackTrace();
                                    } catch (InvocationTargetException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            // The record entry shows the number of rows rather than a field sum.
                            if (value.getParamKey().equals("record")) {
                                value.setValue(coustomList.size() + "");
                            } else {
                                // A hidden entry is masked as "***", which covers the
                                // permission-gated keys and the isShowAll case.
                                if (!value.isShow()) {
                                    value.setValue("***");
                                }
                            }
                        }
                    }
                }
            });
        }

        listAdapter.notifyDataSetChanged();
    }

    /**
     * Runs after the picker returns at least four fields: the chosen fields become the new entries
     * in the picker's order, each starting at "0".
     */
    public void addTabList(List<CustomBottomEntity> data) {
        dataList.clear();
        // The stored list comes back with all flags cleared, and the loop below sets them only for
        // chosen keys, so fields left out are saved as unselected.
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
        // Writes the updated flags back under storeKey, then initTabView sums the new entries over
        // the same rows.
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
     * entries themselves go into dataList, while the rows are copied into coustomList.
     */
    public void createTabList(List<T> data, List<BTableEntity> dbList, String fileName, String storeKey) {
        this.fileName = fileName;
        this.storeKey = storeKey;
        dataList.clear();
        coustomList.clear();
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
        coustomList.addAll(data);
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
