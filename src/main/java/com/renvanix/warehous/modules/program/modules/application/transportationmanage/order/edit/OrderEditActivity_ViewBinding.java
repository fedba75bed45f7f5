/*
 * Binds an OrderEditActivity to its layout. The constructor looks up seven views by id into the
 * activity's fields, attaches debounced click listeners that call call, addGoods, addEntry and
 * submit, and loads the picture_other string into pictureOther. The clicked views are kept in
 * fields so unbind can remove their listeners. unbind nulls every field it set, then lets the base
 * binding release its own; a second unbind throws IllegalStateException.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.order.edit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity_ViewBinding;

public class OrderEditActivity_ViewBinding extends BaseUpLoadActivity_ViewBinding {
  private OrderEditActivity target;

  private View view2131296812;

  private View view2131296896;

  private View view2131296895;

  private View view2131296433;

  public OrderEditActivity_ViewBinding(OrderEditActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderEditActivity_ViewBinding(final OrderEditActivity target, View source) {
    // The superclass binds its own views before this class's lookups run.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, and names the field in the message.
    target.tv_csige_name = Utils.findRequiredViewAsType(source, R.id.tv_csige_name, "field 'tv_csige_name'", TextView.class);
    target.tv_csige_phone = Utils.findRequiredViewAsType(source, R.id.tv_csige_phone, "field 'tv_csige_phone'", TextView.class);
    target.rv_goods_list = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rv_goods_list'", RecyclerView.class);
    target.tv_goods_count = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tv_goods_count'", TextView.class);
    target.rv_goods_entry = Utils.findRequiredViewAsType(source, R.id.rv_goods_entry, "field 'rv_goods_entry'", RecyclerView.class);
    target.tv_entry_count = Utils.findRequiredViewAsType(source, R.id.tv_entry_count, "field 'tv_entry_count'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'call'");
    view2131296812 = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a double tap does not start two
    // dial attempts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_goods, "method 'addGoods'");
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addGoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_entry, "method 'addEntry'");
    view2131296895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addEntry();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'submit'");
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });

    Context context = source.getContext();
    target.pictureOther = context.getResources().getString(R.string.picture_other);
  }

  @Override
  public void unbind() {
    OrderEditActivity target = this.target;
    // The target reference doubles as the bound flag: clearing it below makes a second unbind fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_csige_name = null;
    target.tv_csige_phone = null;
    target.rv_goods_list = null;
    target.tv_goods_count = null;
    target.rv_goods_entry = null;
    target.tv_entry_count = null;
    target.ll = null;

    // Listeners are removed before the view references are dropped, so the detached views no
    // longer point back at the activity.
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296895.setOnClickListener(null);
    view2131296895 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;

    // Runs last, so the base class releases its bindings after this subclass.
    super.unbind();
  }
}
