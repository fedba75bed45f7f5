/*
 * Binds the image fragment's views by id, connects the type label and the upload button to
 * onClickType and onSelectPhoto, and loads the saas_photo_type string array into uploadPhotoType.
 * The constructor fills everything after the base binding has run. unbind nulls the fields and
 * removes both click listeners before the base class clears its own bindings, and a second call
 * throws.
 */
package com.renvanix.warehous.modules.saas.modules.application.comprehensive.img;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class ComprehensiveImageFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ComprehensiveImageFragment target;

    /**
     * The two clickable views are kept so that unbind can detach their listeners after the
     * fragment fields are gone.
     */
    private View viewSearch;
    private View viewImgType;

    @UiThread
    public ComprehensiveImageFragment_ViewBinding(final ComprehensiveImageFragment target, View source) {
        super(target, source);

        this.target = target;

        target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
        // One lookup serves both the field and the click handler. The description string names
        // both so that a missing id reports each use.
        View view = Utils.findRequiredView(source, R.id.tv_img_type, "field 'tvImgType' and method 'onClickType'");
        target.tvImgType = Utils.castView(view, R.id.tv_img_type, "field 'tvImgType'", TextView.class);
        viewImgType = view;
        // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the
        // re-enable it posted after the previous click has run, which keeps a double tap from
        // opening two popups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickType();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onSelectPhoto'");
        target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", Button.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectPhoto();
            }
        });
        target.llUpload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'llUpload'", RelativeLayout.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        // Resources come from the layout's context. The BindArray field is filled by reading the
        // array, not by looking up a view.
        Resources res = source.getContext().getResources();
        target.uploadPhotoType = res.getStringArray(R.array.saas_photo_type);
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
        target.smartRefresh = null;

        // Removing the listeners drops the anonymous click handlers, which would otherwise keep a
        // reference to the fragment from the views.
        viewImgType.setOnClickListener(null);
        viewImgType = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;

        super.unbind();
    }
}
