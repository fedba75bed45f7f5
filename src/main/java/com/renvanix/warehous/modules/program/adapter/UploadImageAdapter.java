/*
 * Lays out an image upload grid in which entries of item type 1 are picked images and any other
 * type is the add tile. convert toggles the delete, add, progress and mask views from the type and
 * the completion flag, sizes each cell as a square, and loads the local file with Glide.
 * updataProgress later refreshes only one row's progress views during an upload.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.UploadImageEntity;

import java.io.File;
import java.util.List;

public class UploadImageAdapter extends BaseQuickAdapter<UploadImageEntity, BaseViewHolder> {

    public UploadImageAdapter(List<UploadImageEntity> data) {
        super(R.layout.adapter_upload_image_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadImageEntity item) {
        // Progress text shows for any unfinished entry, but the progress bar also needs type 1, so
        // an unfinished add tile would show text without a bar.
        helper.setGone(R.id.delete, item.getItemType() == 1)
                .setGone(R.id.add, item.getItemType() != 1)
                .setGone(R.id.progressText, !item.isCompleted())
                .setGone(R.id.progressBar, item.getItemType() == 1 && !item.isCompleted())
                .addOnClickListener(R.id.delete)
                .addOnClickListener(R.id.add)
                .setGone(R.id.image, item.getItemType() == 1);
        helper.getView(R.id.parent).setLayoutParams(new LinearLayout.LayoutParams(getItemImageWidth(), getItemImageWidth()));
        if (item.getItemType() == 1) {
            File file = new File(item.getImgPath());
            helper.setGone(R.id.mask, !item.isCompleted());
            Glide.with(mContext).load(file).error(R.mipmap.default_error).centerCrop().into((ImageView) helper.getView(R.id.image));
        } else {
            helper.setGone(R.id.mask, false);
        }
    }

    /**
     * 只刷新指定位置的上传进度
     */
    public void updataProgress(int layoutPosition, RecyclerView recyclerView) {
        if (layoutPosition >= getItemCount()) {
            return;
        }
        TextView progressText = (TextView) getViewByPosition(recyclerView, layoutPosition, R.id.progressText);
        ProgressBar progressBar = (ProgressBar) getViewByPosition(recyclerView, layoutPosition, R.id.progressBar);
        // Returns without effect when either view can't be found, so progress is written only into
        // a bound row and no full rebind is triggered.
        if (progressText == null || progressBar == null) {
            return;
        }
        progressText.setText("上传进度" + getItem(layoutPosition).getProgress() + "%");
        progressBar.setProgress(getItem(layoutPosition).getProgress());
    }

    private int getItemImageWidth() {
        // Four cells share the screen width after five dp_2 gaps. For example, a 1080 px screen
        // with dp_2 at 6 px gives (1080 - 30) / 4 = 262 px, because integer division drops the
        // half.
        return (mContext.getResources().getDisplayMetrics().widthPixels - mContext.getResources().getDimensionPixelOffset(R.dimen.dp_2) * 5) / 4;
    }
}
