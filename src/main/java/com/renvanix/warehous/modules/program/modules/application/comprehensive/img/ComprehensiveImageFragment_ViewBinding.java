/*
 * Connects ComprehensiveImageFragment's grid, type label, button and upload container to its
 * inflated layout, attaches click handlers, and loads the photo_type string array into
 * uploadPhotoType. Clicks on the type label call onClickType and clicks on the button call
 * onSelectPhoto, each through a debouncing listener. unbind nulls the fields and removes both
 * listeners before the base class unbinds.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.img;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class ComprehensiveImageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ComprehensiveImageFragment target;

  /**
   * Kept so unbind can detach the click listeners; nulling the fragment fields alone would leave
   * them attached.
   */
  private View tvImgTypeView;
  private View btSearchView;

  @UiThread
  public ComprehensiveImageFragment_ViewBinding(final ComprehensiveImageFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    // Reused for the two views that need both a field and a click handler.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_img_type, "field 'tvImgType' and method 'onClickType'");
    target.tvImgType = Utils.castView(view, R.id.tv_img_type, "field 'tvImgType'", TextView.class);
    tvImgTypeView = view;
    // The debouncing listener ignores a click that follows right after another, so a double tap
    // does not open two popups or two upload screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickType();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onSelectPhoto'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", Button.class);
    btSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPhoto();
      }
    });
    target.llUpload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'llUpload'", RelativeLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Set at bind time; setUploadImageType indexes into this array.
    target.uploadPhotoType = res.getStringArray(R.array.photo_type);
  }

  @Override
  public void unbind() {
    ComprehensiveImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImg = null;
    target.tvImgType = null;
    target.btSearch = null;
    target.llUpload = null;

    // Removing the listeners stops a late click from calling into a fragment whose bindings are
    // already cleared.
    tvImgTypeView.setOnClickListener(null);
    tvImgTypeView = null;
    btSearchView.setOnClickListener(null);
    btSearchView = null;

    super.unbind();
  }
}
