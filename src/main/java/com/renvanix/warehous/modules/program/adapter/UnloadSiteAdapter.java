/*
 * Shows unloading sites as a selectable list. Each row shows the site title, and its text colour
 * and check icon follow the entity's select flag. Taps on the row are reported through the child
 * click listener.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.UnloadSiteEntity;

import java.util.List;

/**
 * 卸货地点适配器
 */

public class UnloadSiteAdapter extends BaseQuickAdapter<UnloadSiteEntity, BaseViewHolder> {
    /**
     * Supplied by the caller and used only to look up colours and drawables in convert.
     */
    private Context context;

    public UnloadSiteAdapter(List<UnloadSiteEntity> data, Context context) {
        super(R.layout.adapter_unload_site, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, UnloadSiteEntity unloadSiteEntity) {
        helper.addOnClickListener(R.id.ll_site_item).setText(R.id.tv_site, unloadSiteEntity.getTitle());

        // Both branches set the colour and the icon because rows are recycled. Selected rows get
        // dark orange text and the checked hook; all others get gray text and the unchecked hook.
        if (unloadSiteEntity.isSelect()) {
            helper.setTextColor(R.id.tv_site, context.getResources().getColor(R.color.orange_dark))
                    .setImageDrawable(R.id.iv_fcarry_check, context.getResources().getDrawable(R.drawable.vector_drawable_hook_check));
        } else {
            helper.setTextColor(R.id.tv_site, context.getResources().getColor(R.color.text_gray1))
                    .setImageDrawable(R.id.iv_fcarry_check, context.getResources().getDrawable(R.drawable.vector_drawable_hook_uncheck));
        }

    }
}
