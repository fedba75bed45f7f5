/*
 * Shows each OrderDetailsImageEntity as a thumbnail that Glide loads from its URL, center-cropped,
 * with a fallback image when loading fails, and registers taps on it.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.OrderDetailsImageEntity;

import java.util.List;

public class OrderDetailsImageAdapter extends BaseQuickAdapter<OrderDetailsImageEntity, BaseViewHolder> {

    public OrderDetailsImageAdapter( List<OrderDetailsImageEntity> data) {
        super(R.layout.adapter_comprehensive_img_content, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsImageEntity entity) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // The cast requires the ImageView's parent to be a LinearLayout; the dp_5 right margin is
        // set again on every bind to space the thumbnails.
        LinearLayout.LayoutParams layoutParams=  (LinearLayout.LayoutParams )imageView.getLayoutParams();
        layoutParams.rightMargin= mContext.getResources().getDimensionPixelSize(R.dimen.dp_5);
        imageView.setLayoutParams(layoutParams);
        Glide.with(mContext).load(entity.getImgUrl()).error(R.mipmap.default_error).centerCrop().into(imageView);
        helper.addOnClickListener(R.id.iv_img);
    }
}
