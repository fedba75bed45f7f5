/*
 * Builds a table view from a list of objects. A header row of TextViews, each followed by a 1px
 * divider, goes into a LinearLayout, and the rows go into a RecyclerView backed by
 * BillDetailsExcelAdapter. initExcel must run before createExcelContent or setNewData, since it
 * creates the adapter they notify. excelList is handed to that adapter, and createExcelContent
 * empties and refills it in place. Each row reads an item's properties through
 * PropertyWrapper.reflectProperties and keeps, in column order, one column per property whose name
 * equals the column key. createTExcelData and createOrderExcelData supply fixed column sets.
 */
package com.renvanix.warehous.modules.program.local;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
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

/**
 <pre>
 desc   :Excel表格辅助
 </pre>
 */
public class ExcelDetailsAuxiliary {

    private BillDetailsExcelAdapter adapter;
    /**
     * The list object is never replaced; createExcelContent only empties and refills it.
     */
    private List<ContentEntity> excelList = new ArrayList<>();
    private Context context;
    private int defaultItemWidth;
    private int defaultItemHeight;
    int defaultTitleTextColor;

    @Inject
    public ExcelDetailsAuxiliary(Context context) {
        this.context = context;
        defaultItemWidth = context.getResources().getDimensionPixelSize(R.dimen.dp_110);
        defaultItemHeight = context.getResources().getDimensionPixelSize(R.dimen.dp_35);
        // Holds a color resource id, not a color value; addLayoutText resolves it with
        // ContextCompat. initAttribute must be called before initExcel to change the header color.
        defaultTitleTextColor = R.color.sdk_excel_black_level_three;
    }

    /**
     * 初始Excel
     * @param title
     * @param titleLayout
     * @param contentView
     */
    public void initExcel(List<ColumnEntity> title,LinearLayout titleLayout, RecyclerView contentView,List data){
        // The adapter is created before createExcelContent runs, because that method calls
        // notifyDataSetChanged on it.
        adapter = new BillDetailsExcelAdapter(excelList,title);
        contentView.setLayoutManager(new LinearLayoutManager(context));
        contentView.setAdapter(adapter);
        createExcelTitle(title, titleLayout);
        createExcelContent(data, title);
    }

    /**
     * Returns this, so it can be chained before initExcel.
     */
    public ExcelDetailsAuxiliary initAttribute(int defaultTitleTextColor) {
        this.defaultTitleTextColor = defaultTitleTextColor;
        return this;
    }

    /**
     * 创建Excel列配置
     * @return
     */
    public List<ColumnEntity> createTExcelData(){
        List<ColumnEntity> columns = new ArrayList<>();
        columns.add(ExcelParamHepler.createColumn("FName","\u54c1\u540d",true));
        columns.add(ExcelParamHepler.createColumn("Qty","\u4ef6\u6570",true));
        columns.add(ExcelParamHepler.createColumn("Weight","\u91cd\u91cf",true));
        columns.add(ExcelParamHepler.createColumn("Volume","\u4f53\u79ef",true));
        columns.add(ExcelParamHepler.createColumn("QtyPrice","\u4ef6\u6570\u5355\u4ef7",true));
        columns.add(ExcelParamHepler.createColumn("WeightPrice","\u91cd\u91cf\u5355\u4ef7",true));
        columns.add(ExcelParamHepler.createColumn("VolumePrice","\u4f53\u79ef\u5355\u4ef7",true));
        columns.add(ExcelParamHepler.createColumn("Pack","\u5305\u88c5",true));
        // This column's title comes from the system setting getZDY_Model and not from a fixed
        // string.
        columns.add(ExcelParamHepler.createColumn("Model",UserHelpers.getInstance().getSystem().getZDY_Model(),true));
        return columns;
    }

    /**
     * 下单Excel配置
     * @return
     */
    public List<ColumnEntity> createOrderExcelData(){
        List<ColumnEntity> columns = new ArrayList<>();
        columns.add(ExcelParamHepler.createColumn("OName","\u54c1\u540d",true));
        columns.add(ExcelParamHepler.createColumn("Qty","\u4ef6\u6570",true));
        columns.add(ExcelParamHepler.createColumn("Weight","\u91cd\u91cf",true));
        return columns;
    }

    /**
     * 生成 标题
     * @param columnEntityList
     */
    public void createExcelTitle(List<ColumnEntity> columnEntityList,LinearLayout titleLayout){
        titleLayout.removeAllViews();
        int columnWidth,columnHeight;
        for (ColumnEntity columnEntity : columnEntityList){
            // A cell width of 0 means no width was set, so the 110dp default is used; the height
            // is always the 35dp default.
            columnWidth = columnEntity.getCellWidth() == 0 ? defaultItemWidth : columnEntity.getCellWidth();
            columnHeight = defaultItemHeight;
            addLayoutText(context,columnEntity.getColumn(),columnWidth,columnHeight,titleLayout);
        }
    }

    /**
     * 获取 Excel组件 Textview
     * @param context
     * @param content
     * @param cellWidth
     * @param cellHeight
     * @return
     */
    public TextView addLayoutText(Context context, String content, int cellWidth, int cellHeight,LinearLayout titleLayout){
        TextView textView = new TextView(context);
        textView.setText(content);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(context,defaultTitleTextColor));
        // Each title cell is followed by a 1px divider of the same height, so n columns add 2n
        // children to titleLayout.
        titleLayout.addView(textView,cellWidth,cellHeight);

        View lineView = new View(context);
        lineView.setBackgroundResource(R.color.sdk_excel_gray_level_two);
        LinearLayout.LayoutParams lineViewParams = new LinearLayout.LayoutParams(1,cellHeight);
        titleLayout.addView(lineView,lineViewParams);
        return textView;
    }

    /**
     * 创建内容
     * @param contentItemData 内容项数据
     * @param titleData 标题数据
     */
    public void createExcelContent(List contentItemData, List<ColumnEntity> titleData){
        List<PropertyEntity> propList;
        // Old rows are removed first, so repeated setNewData calls replace the rows instead of
        // appending to them.
        excelList.removeAll(excelList);
        for (int i = 0;i < contentItemData.size();i++){
            ContentEntity contentEntity = new ContentEntity();
            propList = null;
            try {
                propList = PropertyWrapper.reflectProperties(contentItemData.get(i));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            List<ColumnEntity> contentData = new ArrayList<>();
            if (titleData != null){
                // Cells follow the column order, and only columns with a same-named property get a
                // cell. Example: columns FName, Qty and Weight with an item that has only Qty and
                // FName give the cells FName, Qty. The row is shorter than the header rather than
                // padded with blanks.
                for (ColumnEntity columnEntity:titleData) {
                    for (PropertyEntity entity : propList){
                        if (columnEntity.getKey().equals(entity.getName())){
                            Log.d("smartUi:","columnEntity-key:" + columnEntity.getKey());
                            // The value is set on the clone, so the column entries in titleData
                            // never receive row values.
                            ColumnEntity newColumn = (ColumnEntity)columnEntity.clone();
                            newColumn.setValue(entity.getValue());
                            contentData.add(newColumn);
                            break;
                        }
                    }
                }
            }
            contentEntity.setContentData(contentData);
            excelList.add(contentEntity);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 更新数据
     * @param contentItemData 内容项数据
     * @param titleData 标题数据
     */
    public void setNewData(List contentItemData,List<ColumnEntity> titleData){
        // Same as createExcelContent; initExcel must already have run.
        createExcelContent(contentItemData,titleData);
    }
}
