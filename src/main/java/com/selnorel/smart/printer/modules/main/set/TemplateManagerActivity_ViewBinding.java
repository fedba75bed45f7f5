/*
 * Connects TemplateManagerActivity to its layout. The tab strip, pager and menu label are found
 * and assigned to the activity, and four views get debounced click handlers that call menu, newly,
 * edit and delete. menu, edit and delete receive the clicked view, while newly takes no argument.
 * Each listened view is held here so unbind can remove its listener; after unbind has cleared the
 * activity's fields, calling it again throws IllegalStateException.
 */
package com.selnorel.smart.printer.modules.main.set;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnorel.smart.printer.R;
import com.selnorel.smart.printer.base.BaseActivity_ViewBinding;

public class TemplateManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TemplateManagerActivity target;

  private View llMenuView;
  private View tvRightView;
  private View btEditView;
  private View btDeleteView;

  @UiThread
  public TemplateManagerActivity_ViewBinding(TemplateManagerActivity target) {
    // Defaults the search root to the whole window; the other constructor accepts any root view
    // that contains these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemplateManagerActivity_ViewBinding(final TemplateManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout change surfaces here rather than later as a null field.
    target.t_tab = Utils.findRequiredViewAsType(source, R.id.t_tab, "field 't_tab'", TabLayout.class);
    target.v_pager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'v_pager'", ViewPager.class);
    target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_menu, "method 'menu'");
    llMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded, so menu, edit and delete can tell which view fired.
        target.menu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'newly'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newly();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_edit, "method 'edit'");
    btEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delete, "method 'delete'");
    btDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TemplateManagerActivity target = this.target;
    // target is read into a local variable before the field is nulled, so the activity's fields
    // can still be cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.t_tab = null;
    target.v_pager = null;
    target.tv_menu = null;

    // Removing the listeners drops their references to the activity, since each anonymous listener
    // holds the target.
    llMenuView.setOnClickListener(null);
    llMenuView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btEditView.setOnClickListener(null);
    btEditView = null;
    btDeleteView.setOnClickListener(null);
    btDeleteView = null;

    super.unbind();
  }
}
