package com.selnorel.smart.excel.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnorel.smart.excel.R;
import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.entity.ContentEntity;
import com.selnorel.smart.excel.listener.InsideContentItemListener;
import com.selnorel.smart.excel.local.constants.ExcelAdapterModel;
import com.selnorel.smart.excel.util.Utils;
import com.selnorel.smart.excel.widget.SmoothScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Body-row adapter: each row has a left title cell and a horizontally scrolling strip with one
 * cell per visible title column.
 */
public class ExcelContentAdapter extends RecyclerView.Adapter<ExcelContentAdapter.ItemViewHolder> {
    private Context context;
    private List<ContentEntity> datas;
    /* 标题列*/
    private String leftKey;
    private List<ColumnEntity> titleColumns;

    /**
     * Every holder bound so far is kept so a caller can scroll all rows together; the list is
     * never cleared.
     */
    private List<ItemViewHolder> mViewHolderList = new ArrayList<>();
    /**
     * Horizontal offset applied on bind, so recycled rows line up with rows already scrolled.
     */
    private int offestX = 0;
    //默认是编辑模式-0
    private int model = 0;
    InsideContentItemListener listener;

    public ExcelContentAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<ContentEntity> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Must be called before the first onCreateViewHolder, which iterates titleColumns; cells are
     * built once per holder, so later changes skip existing holders.
     */
    public void setTitleColumns(String leftKey, List<ColumnEntity> titleColumns) {
        this.leftKey = leftKey;
        this.titleColumns = titleColumns;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //此处的parent无用
        View view = LayoutInflater.from(context).inflate(R.layout.sdk_excel_item_content, null, false);
        SmoothScrollView cellContainer = view.findViewById(R.id.ll_item);
        cellContainer.removeAllViews();

        for (ColumnEntity col : titleColumns) {
            // The left key column already appears in the left title cell, and columns with
            // checkStatus 0 are hidden.
            if (col.getKey().equals(leftKey) || col.getCheckStatus() == 0) continue;
            TextView tv = new TextView(context);
            // The key tag lets onBindViewHolder find this cell with findViewWithTag.
            tv.setTag(col.getKey());
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(ContextCompat.getColor(context, R.color.sdk_excel_black_level_three));
            // A cell width of 0 falls back to the dp_120 default.
            cellContainer.addView(tv, col.getCellWidth() == 0
                    ? context.getResources().getDimensionPixelSize(R.dimen.dp_120) : col.getCellWidth()
                , context.getResources().getDimensionPixelSize(R.dimen.dp_35));

            // A 1 px divider follows each cell.
            View view_divider = new View(context);
            view_divider.setBackgroundResource(R.color.sdk_excel_gray_level_two);
            cellContainer.addView(view_divider, new RelativeLayout.LayoutParams(1, context
                    .getResources().getDimensionPixelSize(R.dimen.dp_35)));
        }
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        //根据模式展示不同图标
        if (model == ExcelAdapterModel.BATCH) {
            holder.iv_header_icon.setVisibility(View.VISIBLE);
            //多选
            holder.iv_header_icon.setImageResource(datas.get(position).isCheck() ? R.drawable.excel_list_check_p : R.drawable.excel_list_check_n);
        } else if (model == ExcelAdapterModel.DELETE) {
            holder.iv_header_icon.setVisibility(View.VISIBLE);
            //删除
            holder.iv_header_icon.setImageResource(R.drawable.excel_list_delete);
        } else {
            holder.iv_header_icon.setVisibility(View.GONE);
        }
        holder.tv_title.setText(datas.get(position).getLeftTitle());
        holder.tv_title.getPaint().setFlags(holder.tv_title.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.rv_left.setVisibility(TextUtils.isEmpty(leftKey) ? View.GONE : View.VISIBLE);
        // Alternating stripes: even positions are white and odd positions are light gray.
        holder.rv_content.setBackgroundResource(position % 2 == 0 ? R.color.sdk_excel_white : R.color.sdk_excel_gray_level_three);

        for (ColumnEntity title : titleColumns) {
            TextView cell = holder.ll_item.findViewWithTag(title.getKey());
            if (cell != null) cell.setText("");
        }
        // getContentData must not be null; values whose key has no cell (hidden or left column)
        // are ignored.
        for (ColumnEntity col : datas.get(position).getContentData()) {
            TextView tv = holder.ll_item.findViewWithTag(col.getKey());
            if (tv != null) {
                // A null value shows as empty text; Double values are formatted by
                // Utils.double2BigDecial, and other types use String.valueOf.
                String value = col.getValue()==null? "": String.valueOf(col.getValue());
                if(col.getValue()!=null && col.getValue() instanceof Double){
                    value = String.valueOf(Utils.double2BigDecial((Double) col.getValue()));
                }
                tv.setText(value);
            }
        }
        // contains is a linear scan, so no holder is added twice.
        if (!mViewHolderList.contains(holder)){
            mViewHolderList.add(holder);
        }

        // Scrolling only when the offset differs avoids a needless scrollTo on each bind.
        if (holder.ll_item.getScrollX() != offestX){
            holder.ll_item.scrollTo(offestX, 0);//ScrollView滚动置指定位置
        }
        //按模式设置点击操作
        if (model == ExcelAdapterModel.NORMAL) {
            //编辑模式
            holder.rv_left.setOnClickListener(null);
            holder.rv_left.setClickable(false);
            holder.rv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // position is captured at bind time; notifyDataSetChanged rebinds rows, so
                        // the captured value is refreshed.
                        listener.clickItem(position);
                    }
                }
            });

            holder.rv_content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (listener != null) {
                        listener.clickLongItem(position);
                    }
                    return true;
                }
            });
        } else if (model == ExcelAdapterModel.BATCH) {
            //多选模式
            holder.rv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In modes 1 and 2 listener is called without a null check, so it must be set
                    // before these modes are used.
                    datas.get(position).setCheck(!datas.get(position).isCheck());
                    notifyDataSetChanged();
                    listener.selectItem(position, datas.get(position).isCheck());
                }
            });
        } else if (model == ExcelAdapterModel.DELETE) {
            //删除模式
            holder.rv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row is removed before notifying, so deleteSelectItem receives a position
                    // that now holds the next row.
                    datas.remove(position);
                    notifyDataSetChanged();
                    listener.deleteSelectItem(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null data list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    public List<ItemViewHolder> getViewHolderCacheList(){
        return this.mViewHolderList;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView iv_header_icon;
        RelativeLayout rv_content;
        RelativeLayout rv_left;
        public SmoothScrollView ll_item;

        public ItemViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_left_title);
            iv_header_icon = view.findViewById(R.id.iv_header_icon);
            rv_content = view.findViewById(R.id.rv_content);
            rv_left = view.findViewById(R.id.rv_left);
            ll_item = view.findViewById(R.id.ll_item);
        }
    }

    /**
     * Takes effect only when rows are next bound.
     */
    public void setOffestX(int offestX){
        this.offestX=offestX;
    }

    /**
     * Does not refresh the list; the caller must notify for icons and click handlers to change.
     */
    public void setModel(int model) {
        this.model = model;
    }

    public void setListener(InsideContentItemListener listener) {
        this.listener = listener;
    }

}
