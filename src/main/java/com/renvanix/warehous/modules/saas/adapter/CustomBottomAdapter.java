/*
 * Renders bottom menu entries as side buttons that show the entry title. The selected entry gets
 * the selected background and white text, the others the plain background and black text. Taps
 * reach the host as child clicks, and every button is given the same width.
 */
package com.renvanix.warehous.modules.saas.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;

import java.util.List;

/**
 * 底部菜单Adapter
 */
public class CustomBottomAdapter extends BaseQuickAdapter<CustomBottomEntity, BaseViewHolder> {
    Context context;
    /**
     * The caller supplies the row layout, which must contain a cb_side view.
     */
    public CustomBottomAdapter(int layoutResId, List<CustomBottomEntity> data, Context c) {
        super(layoutResId, data);
        this.context=c;
    }
    @Override
    protected void convert(BaseViewHolder helper, CustomBottomEntity item) {
        helper.setText(R.id.cb_side, item.getTitle())
                .addOnClickListener(R.id.cb_side)
        .setBackgroundRes(R.id.cb_side,item.isSelect()?R.drawable.shape_side_item_select_bg:R.drawable.shape_side_item_bg)
                .setTextColor(R.id.cb_side,item.isSelect()?mContext.getResources().getColor(R.color.white):mContext.getResources().getColor(R.color.black));
        TextView textView = helper.getView(R.id.cb_side);
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        // The dp_112 dimension overrides the button width from the layout, so all entries are
        // equally wide.
        layoutParams.width = mContext.getResources().getDimensionPixelSize(R.dimen.dp_112);
    }
}
