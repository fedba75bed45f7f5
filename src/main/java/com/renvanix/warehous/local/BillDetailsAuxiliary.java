/*
 * Builds a spreadsheet-like table for bill details. It puts a header row of text cells, with thin
 * dividers, into a LinearLayout and feeds the body rows to a RecyclerView adapter. initExcel must
 * run first, because it creates the adapter that createExcelContent later notifies. The adapter is
 * given excelList, and each refill clears and repopulates that same list object before notifying.
 * Each body row is built by reflecting one item's properties, then keeping, in column order, a
 * copy of each column whose key matches a property name.
 */
package com.renvanix.warehous.local;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.entity.ContentEntity;
import com.selnorel.smart.excel.entity.PropertyEntity;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.local.PropertyWrapper;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.adapter.BillDetailsExcelAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BillDetailsAuxiliary {

    /**
     * Row list handed to the adapter in initExcel; createExcelContent empties and refills this
     * same object rather than assigning a new list, so the reference the adapter got keeps
     * tracking the data.
     */
    private List<ContentEntity> excelList = new ArrayList<>();
    private BillDetailsExcelAdapter adapter;

    private Context context;
    private int defaultItemWidth;
    private int defaultItemHeight;

    @Inject
    public BillDetailsAuxiliary(Context context){
        this.context=context;
        // Fallback cell sizes in pixels: the width is used for header cells whose column has no
        // width of its own, and the height is used for every header cell.
        defaultItemWidth = context.getResources().getDimensionPixelSize(R.dimen.dp_110);
        defaultItemHeight = context.getResources().getDimensionPixelSize(R.dimen.dp_35);
    }

    public void initExcel(List<ColumnEntity> list, LinearLayout ll, RecyclerView rv, List data){
        // The adapter must exist before createExcelContent runs, because that method ends by
        // calling notifyDataSetChanged on it; calling createExcelContent or setNewData before
        // initExcel would throw a NullPointerException.
        adapter=new BillDetailsExcelAdapter(excelList,list);
        rv.setAdapter(adapter);
        createExcelTitle(list,ll);
        createExcelContent(data,list);
    }

    /**
     * Default column set; each key has to equal a property name reported by PropertyWrapper for
     * the row objects, or that column is left out of every row.
     */
    public List<ColumnEntity> createTExcelData() {
        List<ColumnEntity> list = new ArrayList<>();

        list.add(ExcelParamHepler.createColumn("FName", "品名",true));
        list.add(ExcelParamHepler.createColumn("Qty", "件数",true));
        list.add(ExcelParamHepler.createColumn("Weight", "重量",true));
        list.add(ExcelParamHepler.createColumn("Volume", "体积",true));
        list.add(ExcelParamHepler.createColumn("Pack", "包装",true));
        list.add(ExcelParamHepler.createColumn("Model", "型号",true));

        return list;
    }

    /*------------------------------------------------------Excel begin------------------------------------------------------------*/

    public void createExcelTitle(List<ColumnEntity> contents, LinearLayout layout) {
        // Clearing first stops repeated calls from appending a second header row.
        layout.removeAllViews();

        for (ColumnEntity columnEntity : contents) {//表格标题
            // A cell width of 0 means unset; for example, a column with width 0 gets the dp_110
            // pixel size, while a column with width 200 keeps 200.
            int itemWidth = columnEntity.getCellWidth() == 0 ? defaultItemWidth : columnEntity.getCellWidth();
            addLayoutText(context, columnEntity.getColumn(), itemWidth, defaultItemHeight,layout);
        }

    }

    public static TextView addLayoutText(Context context, String text, int width, int height, LinearLayout layout) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ContextCompat.getColor(context, R.color.sdk_excel_black_level_three));

        // Each text cell is followed by a 1-pixel-wide divider of the same height, so n columns
        // add 2n children to the layout.
        layout.addView(tv, width, height);

        View v = new View(context);
        v.setBackgroundResource(R.color.sdk_excel_gray_level_two);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(1, height);
        layout.addView(v, lp);

        return tv;
    }

    //以上是标题内容，以下是展示的内容
    public void createExcelContent(List contents,List<ColumnEntity> list) {
        // removeAll with the list itself as argument clears every element, leaving the shared list
        // empty before it is refilled.
        excelList.removeAll(excelList);

        for (int i = 0; i < contents.size(); i++) {
            final ContentEntity contentEntity = new ContentEntity();

            // Properties of the current item, built by reflection on it; if reflection throws
            // IllegalAccessException, the value stays null.
            List<PropertyEntity> propertyList = null;
            try {
                //产生属性列表
                propertyList = PropertyWrapper.reflectProperties(contents.get(i));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            List<ColumnEntity> columnEntitys = new ArrayList<>();
            // A null column list gives each row an empty cell list. Otherwise columns are walked
            // in order, and each is matched against the first property with the same name; for
            // example, columns FName and Qty over an item that has only Qty yield a one-cell row
            // holding Qty's value.
            if (list!=null){//为可变化列表的adapter产生数据
                for (ColumnEntity columnEntity:list){
                    for(PropertyEntity propertyEntity:propertyList){
                        if (columnEntity.getKey().equals(propertyEntity.getName())){
                            Log.d("smartUi:","columnEntity-key:"+columnEntity.getKey());
                            // The column is cloned so each row carries its own value, without
                            // writing it into the shared column definition that the header and the
                            // other rows use.
                            ColumnEntity cloneEntity = (ColumnEntity)columnEntity.clone();
                            cloneEntity.setValue(propertyEntity.getValue());
                            columnEntitys.add(cloneEntity);
                            break;
                        }
                    }
                }
            }
            contentEntity.setContentData(columnEntitys);
            excelList.add(contentEntity);
        }

        // A single full refresh once every row has been rebuilt.
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds only the body rows; the header made by createExcelTitle is left unchanged.
     */
    public void setNewData(List contents,List<ColumnEntity> list){
        createExcelContent(contents,list);
    }
}
