/*
 * Displays images in a sectioned list. Header rows put the section title into a CustomTitle view,
 * and item rows load each image URL with Glide, centre-cropped, showing a fallback picture when
 * loading fails. Taps on an image go to the child-click listener. The nested SpaceItemDecoration
 * supplies uniform spacing around items.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.ComprehensiveImageSectionEntity;
import com.renvanix.warehous.widget.CustomTitle;

import java.util.List;

public class ComprehensiveImageAdapter extends BaseSectionQuickAdapter<ComprehensiveImageSectionEntity, BaseViewHolder> {

    /**
     * The caller chooses both layouts; the header layout must contain ct_title and the item layout
     * must contain iv_img.
     */
    public ComprehensiveImageAdapter(int layoutResId, int sectionHeadResId, List<ComprehensiveImageSectionEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ComprehensiveImageSectionEntity item) {
        CustomTitle ct_title = helper.getView(R.id.ct_title);
        ct_title.setTitle(item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComprehensiveImageSectionEntity item) {

        // item.t is the wrapped data object of a section entry, and default_error is drawn when
        // the load fails.
        Glide.with(mContext).load(item.t.getIMGUrl())
                .error(R.mipmap.default_error)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.iv_img));

        helper.addOnClickListener(R.id.iv_img);
    }


    /**
     * Gives every item the same left, right and top offset, with no bottom offset. With space 8,
     * side-by-side items end up 16 pixels apart, and stacked rows sit 8 pixels apart.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.top = space;

        }
    }

}
