/*
 * Wires WarehousingActivity to its layout. It finds both radio buttons and the pager and stores
 * them in the activity's fields. Check changes on either radio button are routed to tabSelect, and
 * clicks on tv_right go to onOrder. The listener views are kept so that unbind can detach their
 * listeners and null the activity's fields, and unbind may run only once.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousing;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class WarehousingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WarehousingActivity target;

    private View viewRbInfo;
    private View viewRbInput;
    private View viewTvRight;

    @UiThread
    public WarehousingActivity_ViewBinding(WarehousingActivity target) {
        // Uses the window's decor view as the root, so view lookups search the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WarehousingActivity_ViewBinding(final WarehousingActivity target, View source) {
        // The base class binding runs first, before this class binds its own views.
        super(target, source);

        this.target = target;

        View view;
        // The message string names the field and method being bound, and the lookup fails with it
        // if the view is missing from the layout.
        view = Utils.findRequiredView(source, R.id.rb_info, "field 'rbInfo' and method 'tabSelect'");
        target.rbInfo = Utils.castView(view, R.id.rb_info, "field 'rbInfo'", RadioButton.class);
        viewRbInfo = view;
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        target.tabSelect(button, isChecked);
                    }
                });
        view = Utils.findRequiredView(source, R.id.rb_input, "field 'rbInput' and method 'tabSelect'");
        target.rbInput = Utils.castView(view, R.id.rb_input, "field 'rbInput'", RadioButton.class);
        viewRbInput = view;
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        target.tabSelect(button, isChecked);
                    }
                });
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onOrder'");
        viewTvRight = view;
        // The debouncing listener collapses rapid repeated taps, so onOrder is not started several
        // times by one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onOrder();
            }
        });
    }

    @Override
    public void unbind() {
        WarehousingActivity target = this.target;
        // target is cleared at the start of unbind, so a second call throws instead of unbinding
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners and view references stops the views from keeping callbacks that
        // point back to the activity.
        target.rbInfo = null;
        target.rbInput = null;
        target.viewpage = null;

        ((CompoundButton) viewRbInfo).setOnCheckedChangeListener(null);
        viewRbInfo = null;
        ((CompoundButton) viewRbInput).setOnCheckedChangeListener(null);
        viewRbInput = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;

        // The base class bindings are cleared last, after this class has released its own.
        super.unbind();
    }
}
