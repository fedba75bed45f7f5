/*
 * Loads each image bean's URL with Glide into a center-cropped ImageView and sends image taps to
 * the item-child click listener.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.VipEntity;

import java.util.List;

/**
 * 功能：综合查询图片显示适配器
 */
public class ImgAdapter extends BaseQuickAdapter<VipEntity.ImgBean, BaseViewHolder> {

    public ImgAdapter(Context context, List<VipEntity.ImgBean> data) {
        super(R.layout.adapter_comprehensive_img_content, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VipEntity.ImgBean imgHttpEntity) {
        // A failed load shows the default_error image instead of leaving the view blank.
        Glide.with(mContext)
                .load(imgHttpEntity.getImgUrl())
                .error(R.mipmap.default_error)
                .centerCrop()
                .into((ImageView) baseViewHolder.getView(R.id.iv_img));
        baseViewHolder.addOnClickListener(R.id.iv_img);
    }
}
