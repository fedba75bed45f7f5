/*
 * Renders each content row as a spreadsheet-like line built from the column list given at
 * construction. For every column it creates a single-line marquee TextView tagged with the column
 * key, followed by a one-pixel divider. It then fills the cells by looking up each content value
 * through that tag. Content entries whose key matches no column are ignored, and columns with no
 * content stay blank.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.entity.ContentEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;

import java.util.List;

public class BillDetailsExcelAdapter extends BaseQuickAdapter<ContentEntity, BaseViewHolder> {


    /**
     * Column definitions shared by every row: their order sets the cell order, and their keys are
     * the tags used to match values.
     */
    private List<ColumnEntity> titleColumns;

    public BillDetailsExcelAdapter(List<ContentEntity> data, List<ColumnEntity> titleColumns) {
        super(R.layout.adapter_bill_details_excel, data);
        this.titleColumns = titleColumns;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentEntity item) {

        LinearLayout ll_item = helper.getView(R.id.ll_item);
        // Rows are recycled, so the previous cells are removed before rebuilding; without this
        // every bind would append another full set of cells.
        ll_item.removeAllViews();
        for (ColumnEntity columnEntity : titleColumns) {
            TextView textView = new TextView(mContext);
            // This tag is how the data loop below finds the cell through findViewWithTag.
            textView.setTag(columnEntity.getKey());
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.black_level_three));
            textView.setSingleLine(true);
            textView.setFocusable(true);
            textView.setMarqueeRepeatLimit(Integer.MAX_VALUE);
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setFocusableInTouchMode(true);
            textView.setHorizontallyScrolling(true);
            textView.setSelected(true);

            // A cell width of 0 means unset and falls back to the dp_110 dimension, while the
            // height is always dp_35; for example, a width of 240 gives a 240-pixel cell.
            ll_item.addView(textView,
                    columnEntity.getCellWidth() == 0 ? mContext.getResources().getDimensionPixelSize(R.dimen.dp_110)
                            : columnEntity.getCellWidth(),
                    mContext.getResources().getDimensionPixelSize(R.dimen.dp_35));
            // 分割线
            View divideView = new View(mContext);
            divideView.setBackgroundResource(R.color.gray_level_three);
            // A divider one pixel wide and as tall as a cell follows every cell, including the
            // last one.
            ll_item.addView(divideView, new RelativeLayout.LayoutParams(
                    1, mContext.getResources().getDimensionPixelSize(R.dimen.dp_35)));
        }

        //设置数据
        for (ColumnEntity columnEntity : item.getContentData()) {
            LinearLayout linearLayout = helper.getView(R.id.ll_item);
            // findViewWithTag matches tags with equals and returns the first view it finds, so a
            // key shared by two columns fills only the first of them.
            TextView textView = linearLayout.findViewWithTag(columnEntity.getKey());
            if (textView != null) {
                // A null value shows as empty text; anything else goes through String.valueOf, so
                // 12.5 shows "12.5".
                textView.setText(columnEntity.getValue() == null ? "" : String.valueOf(columnEntity.getValue()));
            }
        }
    }
}
