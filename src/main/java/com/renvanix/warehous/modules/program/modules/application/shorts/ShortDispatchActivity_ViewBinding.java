/*
 * Wires ShortDispatchActivity to its layout. Each of the three radio buttons is found by id, cast
 * to RadioButton, stored in the activity and given a checked-change listener that forwards to
 * tabSelect; the pager and three resource strings follow. unbind undoes this once, clearing the
 * view fields and detaching the listeners so the buttons stop calling the activity.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class ShortDispatchActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ShortDispatchActivity target;

    private View view2131297146;
    private View view2131297135;
    private View view2131297143;

    @UiThread
    public ShortDispatchActivity_ViewBinding(ShortDispatchActivity target) {
        // With no explicit source view, the window's decor view is searched, which covers the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShortDispatchActivity_ViewBinding(final  ShortDispatchActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rb_stock, "field 'rbStock' and method 'tabSelect'");
        target.rbStock = Utils.castView(view, R.id.rb_stock, "field 'rbStock'", RadioButton.class);
        // The view is also kept in its own field, so unbind can remove the listener after
        // target.rbStock has been nulled.
        view2131297146 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.tabSelect(button, checked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_info, "field 'rbInfo' and method 'tabSelect'");
        target.rbInfo = Utils.castView(view, R.id.rb_info, "field 'rbInfo'", RadioButton.class);
        view2131297135 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.tabSelect(button, checked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_record, "field 'rbRecord' and method 'tabSelect'");
        target.rbRecord = Utils.castView(view, R.id.rb_record, "field 'rbRecord'", RadioButton.class);
        view2131297143 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.tabSelect(button, checked);
            }
        });
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);
        // The strings are read once at bind time from the source view's context. unbind leaves
        // them set, since they hold no views.
        Resources res = source.getContext().getResources();
        target.stock = res.getString(R.string.short_stock);
        target.entry = res.getString(R.string.short_entry);
        target.record = res.getString(R.string.short_record);
    }

    @Override
    public void unbind() {
        ShortDispatchActivity target = this.target;
        // A second unbind throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The view fields are nulled before the listeners are cleared. Listener removal uses the
        // separately stored views, so it does not depend on these fields.
        target.rbStock = null;
        target.rbInfo = null;
        target.rbRecord = null;
        target.viewpage = null;

        ((CompoundButton) view2131297146).setOnCheckedChangeListener(null);
        view2131297146 = null;
        ((CompoundButton) view2131297135).setOnCheckedChangeListener(null);
        view2131297135 = null;
        ((CompoundButton) view2131297143).setOnCheckedChangeListener(null);
        view2131297143 = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
