/*
 * Binds each PictureUploadEntity to a row showing a title, an add button reported through the
 * adapter's child-click mechanism, and a horizontal strip of photo thumbnails built in code. Each
 * thumbnail cell holds the image, a translucent overlay, a progress bar, a percentage label and a
 * delete button, each tagged with a string built from the photo's path. uploadRefresh later finds
 * those views by tag inside a strip and writes new progress into them. It can therefore only
 * update a photo after addImagePreView has built a cell for it in that strip.
 */
package com.renvanix.warehous.widget.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnorel.smart.printer.util.DisplayUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.picture.selector.entity.PhotoBean;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.PictureUploadEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureUploadAdapter extends BaseQuickAdapter<PictureUploadEntity,BaseViewHolder>{


    public PictureUploadAdapter(List<PictureUploadEntity> data) {
        super(R.layout.adapter_picture_upload 	, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureUploadEntity item) {

        helper.setText(R.id.tv_title,item.getTitle()).addOnClickListener(R.id.iv_add);
        LinearLayout llImages = helper.getView(R.id.ll_scroll_images);
        // The strip is tagged with its adapter position so it can be found later with
        // findViewWithTag; the row at position 2 gets "ll_scroll_images2".
        llImages.setTag("ll_scroll_images"+helper.getAdapterPosition());
        addImagePreView(item.getPhotoBeanList(), helper.getAdapterPosition(), llImages);

    }
    /**
     * Rebuilds the whole strip from photoBeanList. Position is captured by the delete handlers and
     * baked into each cell's content tag.
     */
    public void addImagePreView(final ArrayList<PhotoBean> photoBeanList, final int position,final LinearLayout llScrollImages){
        // One 60dp size is used for the cell and for Glide's override, so the decoded bitmap
        // matches the cell.
        int parentSize=DisplayUtil.dp2px(mContext,60);
        // Rows are recycled, so without this a reused strip would keep the previous item's cells
        // and gain duplicates.
        llScrollImages.removeAllViews();
        for (final PhotoBean photoBean:photoBeanList){
            final RelativeLayout relativeLayout=new RelativeLayout(mContext);
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(parentSize,parentSize);
            layoutParams.setMargins(DisplayUtil.dp2px(mContext,10),0,0,0);
            relativeLayout.setLayoutParams(layoutParams);
            relativeLayout.setBackgroundResource(R.mipmap.icon_photo_item);
            relativeLayout.setPadding(DisplayUtil.dp2px(mContext,2),DisplayUtil.dp2px(mContext,2),DisplayUtil.dp2px(mContext,2),DisplayUtil.dp2px(mContext,2));
            // Only the content tag carries the position, for example path "p" at position 1 gives
            // "p_content1". The overlay, bar and label tags use the path alone, so lookups for
            // them rely on searching within a single strip.
            relativeLayout.setTag(photoBean.getImgPath()+"_content"+position);
            llScrollImages.addView(relativeLayout);


            ImageView imageView=new ImageView(mContext);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
            // This icon shows only until Glide sets its placeholder; the loaded file, or the error
            // icon on failure, replaces it.
            imageView.setImageResource(R.mipmap.icon_add_pic);
            relativeLayout.addView(imageView);

            File file=new File(photoBean.getImgPath());
            Glide.with(mContext).load(file)
                    .placeholder(R.mipmap.icon_default_error)
                    .error(R.mipmap.icon_default_error)
                    .override(parentSize,parentSize)
                    .centerCrop()
                    .into(imageView);

            View translucent=new View(mContext);
            RelativeLayout.LayoutParams layoutParams1=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            // Alpha 150 of 255 gives a light grey wash that dims the photo behind the progress
            // display.
            translucent.setBackgroundColor(Color.argb(150,227,227,227));
            translucent.setTag(photoBean.getImgPath()+"_translucent");
            relativeLayout.addView(translucent);





            ProgressBar progressBar=new ProgressBar(mContext,null,android.R.attr.progressBarStyleHorizontal);
            RelativeLayout.LayoutParams layoutParams4=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(mContext,2));
            layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams4.setMargins(DisplayUtil.dp2px(mContext,5),0,DisplayUtil.dp2px(mContext,5), DisplayUtil.dp2px(mContext,10));
            progressBar.setLayoutParams(layoutParams4);
            progressBar.setProgressDrawable(ContextCompat.getDrawable(mContext,R.drawable.layer_progressbar_bg_orange));
            progressBar.setTag(photoBean.getImgPath()+"_bar");
            // RelativeLayout rules refer to views by id, so the bar needs an id before the label
            // can be placed ABOVE it below.
            progressBar.setId(97299);
            // The cell starts at the bean's stored progress; 40 shows a bar at 40 and the label
            // "40%".
            progressBar.setProgress(photoBean.getProgress());
            relativeLayout.addView(progressBar);


            TextView tvProgress=new TextView(mContext);
            RelativeLayout.LayoutParams layoutParams2=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            tvProgress.setTag(photoBean.getImgPath()+"_text");
            tvProgress.setText(photoBean.getProgress()+"%");
            tvProgress.setTextSize(10f);
            tvProgress.setTextColor(ContextCompat.getColor(mContext,R.color.orange_level_one));
            layoutParams2.addRule(RelativeLayout.ABOVE,progressBar.getId());
            layoutParams2.setMargins(0,0,0,DisplayUtil.dp2px(mContext,2));
            tvProgress.setLayoutParams(layoutParams2);
            relativeLayout.addView(tvProgress);



            ImageView ivDel=new ImageView(mContext);
            // The handler reads the PhotoBean back from this tag instead of using the loop
            // variable.
            ivDel.setTag(photoBean);
            RelativeLayout.LayoutParams layoutParams3=new RelativeLayout.LayoutParams(DisplayUtil.dp2px(mContext,30),DisplayUtil.dp2px(mContext,30));
            layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
            ivDel.setImageResource(R.mipmap.icon_choose_del);
            // With 15dp padding on the left and bottom of a 30dp box, the icon sits in the
            // top-right 15dp corner while the whole box is tappable.
            ivDel.setPadding(DisplayUtil.dp2px(mContext,15),0,0,DisplayUtil.dp2px(mContext,15));
            ivDel.setLayoutParams(layoutParams3);
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoBean photoBean= (PhotoBean) v.getTag();
                    // Removes the bean from the entity's list at the captured position, then drops
                    // the cell straight from the strip without notifying the adapter.
                    getData().get(position).getPhotoBeanList().remove(photoBean);
                    View content=llScrollImages.findViewWithTag(photoBean.getImgPath()+"_content"+position);
                    llScrollImages.removeView(content);
                }
            });
            relativeLayout.addView(ivDel);

        }
    }
    /**
     * Updates the overlay, label and bar of one photo inside the given strip from the bean's
     * current progress.
     */
    public void uploadRefresh(PhotoBean photoBean,boolean isResume,final LinearLayout llScrollImages) {
        ProgressBar progressBar= (ProgressBar) llScrollImages.findViewWithTag(photoBean.getImgPath()+"_bar");
        TextView tvProgress= (TextView) llScrollImages.findViewWithTag(photoBean.getImgPath()+"_text");
        View view= llScrollImages.findViewWithTag(photoBean.getImgPath()+"_translucent");
        // If any of the three views cannot be found in this strip, nothing is updated.
        if (progressBar!=null&&tvProgress!=null&&view!=null){
            view.setVisibility(View.VISIBLE);
            tvProgress.setText(photoBean.getProgress()+"%");
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(photoBean.getProgress());

        }
    }
}
