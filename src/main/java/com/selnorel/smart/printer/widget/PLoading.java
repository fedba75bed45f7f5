/*
 * Switches an inflated layout between loading, empty, error and content states by setting the
 * visibility of four child views. Each show method sets all four, and the wait text stays hidden
 * in every state.
 */
package com.selnorel.smart.printer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnorel.smart.printer.R;

public class PLoading extends RelativeLayout {

    LinearLayout ll_loading,ll_loadempty,ll_loaderror;
    TextView tvWaitText;

    public PLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated with this view as its root, so the findViewById calls in initView
        // can find its children, and initView must come after this line.
        LayoutInflater.from(context).inflate(R.layout.layout_view_load, this);
        initView();
    }

    void initView(){
        ll_loading      = (LinearLayout) findViewById(R.id.ll_loading);
        ll_loadempty    = (LinearLayout) findViewById(R.id.ll_loadempty);
        ll_loaderror    = (LinearLayout) findViewById(R.id.ll_loaderror);
        tvWaitText      = (TextView) findViewById(R.id.tv_wait_text);
        ll_loading      = (LinearLayout) findViewById(R.id.ll_loading);
        ll_loading      = (LinearLayout) findViewById(R.id.ll_loading);
    }

    public void showLoading(){
        ll_loading.setVisibility(View.VISIBLE);
        ll_loadempty.setVisibility(View.GONE);
        tvWaitText.setVisibility(View.GONE);
        ll_loaderror.setVisibility(View.GONE);
    }

    /**
     * The content state hides every panel, so whatever lies beneath this view shows through.
     */
    public void showContent(){
        ll_loading.setVisibility(View.GONE);
        ll_loadempty.setVisibility(View.GONE);
        tvWaitText.setVisibility(View.GONE);
        ll_loaderror.setVisibility(View.GONE);
    }

    public void showError(){
        ll_loading.setVisibility(View.GONE);
        ll_loadempty.setVisibility(View.GONE);
        tvWaitText.setVisibility(View.GONE);
        ll_loaderror.setVisibility(View.VISIBLE);
    }

    public void showEmpty(){
        ll_loading.setVisibility(View.GONE);
        ll_loadempty.setVisibility(View.VISIBLE);
        tvWaitText.setVisibility(View.GONE);
        ll_loaderror.setVisibility(View.GONE);
    }


}
