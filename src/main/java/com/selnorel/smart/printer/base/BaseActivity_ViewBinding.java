/*
 * Finds the shared title-bar views (toolbar, back area, back icon and text, right-side text and
 * icon, title, loading widget) under a root view and stores them in a BaseActivity's fields, then
 * nulls them again in unbind. Every lookup is optional, so a layout that lacks one of these views
 * leaves that field null instead of failing. Subclass bindings call this constructor first and
 * this unbind last.
 */
package com.selnorel.smart.printer.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnorel.smart.printer.R;
import com.selnorel.smart.printer.widget.PLoading;

@SuppressWarnings("all")
public class BaseActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null only between construction and unbind; unbind sets it to null, so a second call
	 * throws.
	 */
	private BaseActivity target;

	@UiThread
	public BaseActivity_ViewBinding(BaseActivity target) {
		// Searches from the window's decor view, so the activity's content must be set before this
		// runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BaseActivity_ViewBinding(BaseActivity target, View source) {
		this.target = target;

		target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.ll_back = Utils.findOptionalViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
		target.iv_back = Utils.findOptionalViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
		target.tv_back = Utils.findOptionalViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
		target.tv_right = Utils.findOptionalViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
		target.iv_right = Utils.findOptionalViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
		target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		target.v_load = Utils.findOptionalViewAsType(source, R.id.v_load, "field 'v_load'", PLoading.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BaseActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.ll_back = null;
		target.iv_back = null;
		target.tv_back = null;
		target.tv_right = null;
		target.iv_right = null;
		target.tv_title = null;
		target.v_load = null;
	}
}
