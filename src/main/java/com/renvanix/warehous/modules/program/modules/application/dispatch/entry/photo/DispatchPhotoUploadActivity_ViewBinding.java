/*
 * Binds the confirm button of the dispatch photo upload screen to onSubmitPhoto and fills
 * pictureType from a string resource. It runs after the base upload binding, and unbind removes
 * the click listener before releasing the base.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.entry.photo;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity_ViewBinding;

public class DispatchPhotoUploadActivity_ViewBinding extends BaseUpLoadActivity_ViewBinding {
  private DispatchPhotoUploadActivity target;

  private View viewOk;

  @UiThread
  public DispatchPhotoUploadActivity_ViewBinding(DispatchPhotoUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DispatchPhotoUploadActivity_ViewBinding(final DispatchPhotoUploadActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Looked up only for its click, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onSubmitPhoto'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitPhoto();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Resource strings are read here so the activity has its folder name before the first click.
    target.pictureType = res.getString(R.string.picture_dispatch);
  }

  @Override
  public void unbind() {
    // Only one listener and no fields were bound here, so nothing on the activity is nulled.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewOk.setOnClickListener(null);
    viewOk = null;

    super.unbind();
  }
}
