/*
 * Shows each ImgEntity's picture by loading its image URL with Glide into the row's image view.
 * The image is cropped to fill the view, and the default error image is shown when loading fails.
 * No data is given at construction.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.ImgEntity;

public class PicAdapter extends BaseQuickAdapter<ImgEntity, BaseViewHolder> {


    public PicAdapter() {
        super(R.layout.adapter_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgEntity item) {
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(mContext).load(item.getImgUrl())
                .error(R.mipmap.default_error)
                .centerCrop()
                .into(iv);
    }
}
