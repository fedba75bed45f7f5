/*
 * Connects an ExceptionNewlyFragment to its inflated layout and releases it again. The constructor
 * looks up each required view by id and stores it in the fragment's fields. It also wires three
 * debounced click handlers to fragment methods and loads a string array from resources. unbind
 * undoes this and may run only once, since it clears target and throws on a second call. The base
 * binding is set up before these fields and released after them.
 */
package com.renvanix.warehous.modules.program.modules.application.exception.newly;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.SearchBar;

public class ExceptionNewlyFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held so unbind can reach the fragment's fields; null means the bindings were already cleared.
   */
  private ExceptionNewlyFragment target;

  /**
   * Clickable views are kept separately so unbind can still detach their listeners after the
   * fragment's matching fields have been nulled.
   */
  private View typeClickView;
  private View okClickView;
  private View searchClickView;

  public ExceptionNewlyFragment_ViewBinding(final ExceptionNewlyFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted description names the field in that message.
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    // The view is looked up once and then cast, because the same instance backs both the tvType
    // field and the onSelectType click handler.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onSelectType'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    typeClickView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on the type view
    // triggers onSelectType once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectType();
      }
    });
    target.tvGno = Utils.findRequiredViewAsType(source, R.id.tv_gno, "field 'tvGno'", TextView.class);
    target.tvFtid = Utils.findRequiredViewAsType(source, R.id.tv_ftid, "field 'tvFtid'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvBst = Utils.findRequiredViewAsType(source, R.id.tv_bst, "field 'tvBst'", TextView.class);
    target.tvEst = Utils.findRequiredViewAsType(source, R.id.tv_est, "field 'tvEst'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSender = Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'tvSender'", TextView.class);
    target.tvSenderTel = Utils.findRequiredViewAsType(source, R.id.tv_sender_tel, "field 'tvSenderTel'", TextView.class);
    target.tvShipAddress = Utils.findRequiredViewAsType(source, R.id.tv_ship_address, "field 'tvShipAddress'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvReceiverTel = Utils.findRequiredViewAsType(source, R.id.tv_receiver_tel, "field 'tvReceiverTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.tvBacktype = Utils.findRequiredViewAsType(source, R.id.tv_backtype, "field 'tvBacktype'", TextView.class);
    // Same pattern as the type view: one lookup serves both the btOk field and the onAddException
    // handler.
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onAddException'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    okClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddException();
      }
    });
    // The search button follows the same pattern and routes clicks to onSearchKey.
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onSearchKey'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", Button.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchKey();
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.svInfo = Utils.findRequiredViewAsType(source, R.id.sv_info, "field 'svInfo'", ScrollView.class);

    // The resource array is read through the source view's context. unbind does not clear it,
    // because it holds strings rather than views.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.typeArray = res.getStringArray(R.array.bill_filter_type);
  }

  @Override
  public void unbind() {
    ExceptionNewlyFragment target = this.target;
    // A second unbind finds target already null and fails here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind stops at the check above.
    this.target = null;

    target.vSearch = null;
    target.tvType = null;
    target.tvGno = null;
    target.tvFtid = null;
    target.tvStatus = null;
    target.tvBst = null;
    target.tvEst = null;
    target.tvDate = null;
    target.tvSender = null;
    target.tvSenderTel = null;
    target.tvShipAddress = null;
    target.tvReceiver = null;
    target.tvReceiverTel = null;
    target.tvAddress = null;
    target.tvInfo = null;
    target.tvPayment = null;
    target.tvDelivery = null;
    target.tvBacktype = null;
    target.btOk = null;
    target.btSearch = null;
    target.llSearch = null;
    target.llInfo = null;
    target.svInfo = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable after unbind.
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    okClickView.setOnClickListener(null);
    okClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;

    // The base binding is released last, mirroring the constructor, where it was created first.
    super.unbind();
  }
}
