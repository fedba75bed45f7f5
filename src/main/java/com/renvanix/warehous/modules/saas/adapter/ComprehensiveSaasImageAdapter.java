/*
 * Shows one image per item, loaded with Glide from the entity's file path, and reports taps on the
 * image to the host as child clicks.
 */
package com.renvanix.warehous.modules.saas.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.entity.ComprehensiveSaasImageEntity;

import java.util.List;

/**
 * @class describe 综合SaaS图片适配器
 */
public class ComprehensiveSaasImageAdapter extends BaseQuickAdapter<ComprehensiveSaasImageEntity, BaseViewHolder> {

    public ComprehensiveSaasImageAdapter(List<ComprehensiveSaasImageEntity> data) {
        super(R.layout.adapter_comprehensive_img_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComprehensiveSaasImageEntity item) {
        // The image is center-cropped to fill the view, and the error drawable is shown if loading
        // fails.
        Glide.with(mContext).load(item.getFilePath()).error(R.mipmap.default_error).centerCrop().into((ImageView) helper.getView(R.id.iv_img));
        helper.addOnClickListener(R.id.iv_img);
    }

}
