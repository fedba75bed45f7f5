/*
 * Connects the parameters screen to its layout. Five views are stored in activity fields and given
 * listeners, one text view is stored only, and two rows get click listeners only. Switches report
 * through plain checked-change listeners that pass the new state to the activity's save handlers,
 * while rows use debounced click listeners. The binding also loads the two string arrays the
 * activity indexes into. unbind reverses all of this: it clears the activity's fields, removes
 * every listener and drops the stored views.
 */
package com.renvanix.warehous.modules.saas.modules.person.params;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class SetupParamsActivity_ViewBinding extends BaseActivity_ViewBinding {

  private SetupParamsActivity target;

  private View view2131297283;

  private View view2131297182;

  private View view2131297284;

  private View view2131297306;

  private View view2131296791;

  private View view2131297223;

  private View view2131297209;

  public SetupParamsActivity_ViewBinding(SetupParamsActivity target) {
    // Searches from the decor view, so each id must be present in the activity's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public SetupParamsActivity_ViewBinding(final SetupParamsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails here if the id is absent, with a message naming both the field and
    // the handler it serves.
    view = Utils.findRequiredView(source, R.id.s_billdefault, "field 's_billdefault' and method 'switchhBillDefault'");
    // castView checks that the found view is a Switch before storing it in the field.
    target.s_billdefault = Utils.castView(view, R.id.s_billdefault, "field 's_billdefault'", Switch.class);
    view2131297283 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 is the new checked state. It is forwarded as is, with no debouncing, so every toggle
        // is saved.
        target.switchhBillDefault(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_billdefault_set, "field 'rl_billdefault_set' and method 'setBillDefaultSet'");
    target.rl_billdefault_set = Utils.castView(view, R.id.rl_billdefault_set, "field 'rl_billdefault_set'", RelativeLayout.class);
    view2131297182 = view;
    // Row taps are debounced, so a quick double tap opens the defaults screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBillDefaultSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.s_billmemory, "field 's_billmemory' and method 'switchBillMemory'");
    target.s_billmemory = Utils.castView(view, R.id.s_billmemory, "field 's_billmemory'", Switch.class);
    view2131297284 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchBillMemory(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_shpper_match_csige, "field 's_shpper_match_csige' and method 'switchShipperMatchCsige'");
    target.s_shpper_match_csige = Utils.castView(view, R.id.s_shpper_match_csige, "field 's_shpper_match_csige'", Switch.class);
    view2131297306 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchShipperMatchCsige(p1);
      }
    });
    // The label gets no listener; taps land on rl_payment_match_type, which is bound below.
    target.tv_payment_matchtype = Utils.findRequiredViewAsType(source, R.id.tv_payment_matchtype, "field 'tv_payment_matchtype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.is_counterfeiting_code, "field 'isCounterfeitingCode' and method 'isCounterfeiting'");
    target.isCounterfeitingCode = Utils.castView(view, R.id.is_counterfeiting_code, "field 'isCounterfeitingCode'", Switch.class);
    view2131296791 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.isCounterfeiting(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_payment_match_type, "method 'paymentMatchType'");
    view2131297223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paymentMatchType();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_memoryclear, "method 'clearMemory'");
    view2131297209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearMemory();
      }
    });

    // The arrays come from the source view's context resources, so they match the configuration of
    // the inflated layout.
    Context context = source.getContext();
    Resources res = context.getResources();
    // The activity indexes this array by the saved payment match type, so the order of its entries
    // must stay stable.
    target.payment_matchs = res.getStringArray(R.array.customsArray);
    // The order of memory_data_clear must match the 0 to 3 cases in clearMemory.
    target.memory_data_clear = res.getStringArray(R.array.memory_data_clear);
  }

  @Override
  public void unbind() {
    SetupParamsActivity target = this.target;
    // A repeated unbind stops here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.s_billdefault = null;
    target.rl_billdefault_set = null;
    target.s_billmemory = null;
    target.s_shpper_match_csige = null;
    target.tv_payment_matchtype = null;
    target.isCounterfeitingCode = null;

    ((CompoundButton) view2131297283).setOnCheckedChangeListener(null);
    // Switch views are held as View, so they are cast back to CompoundButton to remove their
    // checked-change listeners.
    view2131297283 = null;
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    ((CompoundButton) view2131297284).setOnCheckedChangeListener(null);
    view2131297284 = null;
    ((CompoundButton) view2131297306).setOnCheckedChangeListener(null);
    view2131297306 = null;
    ((CompoundButton) view2131296791).setOnCheckedChangeListener(null);
    view2131296791 = null;
    view2131297223.setOnClickListener(null);
    view2131297223 = null;
    view2131297209.setOnClickListener(null);
    view2131297209 = null;

    // The base binding is released last.
    super.unbind();
  }
}
