/*
 * Overlay layout that switches between loading, empty, error and content states by toggling the
 * visibility of inflated child panels. The binder fills the panels and the size and background
 * fields, so ButterKnife.bind must run before any show method is called.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvanix.warehous.R;

public class Loading extends RelativeLayout{

    LinearLayout ll_loading;
    LinearLayout ll_loadempty;
    LinearLayout ll_loaderror;
    TextView tvWaitText;

    /**
     * Filled by the binder from dimension resources and applied only by showDetialLoading.
     */
    int width;
    int height;
    int load_bottom;
    Drawable drawable_load;

    public Loading(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_load, this);
        ButterKnife.bind(this, view);
    }

    //显示加载时
    public void showLoading() {
        ll_loading.setVisibility(VISIBLE);
        ll_loadempty.setVisibility(GONE);
        tvWaitText.setVisibility(GONE);
        ll_loaderror.setVisibility(GONE);
    }

    //显示主要内容
    public void showContent() {
        ll_loading.setVisibility(GONE);
        ll_loadempty.setVisibility(GONE);
        tvWaitText.setVisibility(GONE);
        ll_loaderror.setVisibility(GONE);
    }

    //显示错误信息
    public void showError() {
        ll_loading.setVisibility(GONE);
        ll_loadempty.setVisibility(GONE);
        tvWaitText.setVisibility(GONE);
        ll_loaderror.setVisibility(VISIBLE);
    }

    //显示空
    public void showEmpty() {
        ll_loading.setVisibility(GONE);
        ll_loadempty.setVisibility(VISIBLE);
        tvWaitText.setVisibility(GONE);
        ll_loaderror.setVisibility(GONE);
    }

    public void showDetialLoading() {
        // The LayoutParams type here is RelativeLayout's, so ll_loading must sit in a
        // RelativeLayout or the cast throws ClassCastException.
        LayoutParams rLparams = (LayoutParams) ll_loading.getLayoutParams();
        rLparams.width = width;
        rLparams.height = height;
        ll_loading.setLayoutParams(rLparams);
        // Resizes the loading panel and gives it a background, then shows the wait text alongside
        // it, unlike the plain showLoading.
        ll_loading.setBackgroundDrawable(drawable_load);
        ll_loading.setVisibility(VISIBLE);
        tvWaitText.setVisibility(View.VISIBLE);
        ll_loadempty.setVisibility(GONE);
        ll_loaderror.setVisibility(GONE);
    }

    /**
     * Only sets the text; it appears only after showDetialLoading makes tvWaitText visible.
     */
    public void setDetailText(String text){
        tvWaitText.setText(text);
    }
}
