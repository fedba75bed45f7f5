/*
 * Binds each ManagementEntity to a tile with an icon and a title; the icon id is looked up from
 * the entity's image name as a mipmap resource through AppUtils.getResourceId.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.ManagementEntity;
import com.renvanix.warehous.utils.AppUtils;

import java.util.List;

public class ManagementAdapter extends BaseQuickAdapter<ManagementEntity, BaseViewHolder> {
    public ManagementAdapter(List data) {
        super(R.layout.adapter_receipt_management, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManagementEntity item) {
        // setGone shows ll_parent only when isShow() is true, otherwise the tile is removed from
        // layout.
        helper.setImageResource(R.id.iv_img, AppUtils.getResourceId(mContext,item.getImage(),"mipmap"))
                .setText(R.id.tv_title, item.getTitle())
                .setGone(R.id.ll_parent,item.isShow());
    }


}
