/*
 * Binds WarehouseoutActivity's views and listeners with ButterKnife helpers: it looks up the two
 * tab radio buttons and the pager, sends both buttons' check changes to tabSelect, and sends
 * debounced clicks on the header's right text to onOrder. unbind reverses this by clearing the
 * activity's view fields and detaching each listener, and it may run only once.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseout;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class WarehouseoutActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WarehouseoutActivity target;

    private View rbInfoView;
    private View rbInputView;
    private View tvRightView;

    /**
     * Binds against the window's decor view, so every id is searched for in the whole activity
     * layout.
     */
    public WarehouseoutActivity_ViewBinding(WarehouseoutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WarehouseoutActivity_ViewBinding(final WarehouseoutActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.rb_info, "field 'rbInfo' and method 'tabSelect'");
        target.rbInfo = Utils.castView(view, R.id.rb_info, "field 'rbInfo'", RadioButton.class);
        rbInfoView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.tabSelect(p0, p1);
            }
        });
        // Both radio buttons share the same handler; tabSelect tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.rb_input, "field 'rbInput' and method 'tabSelect'");
        target.rbInput = Utils.castView(view, R.id.rb_input, "field 'rbInput'", RadioButton.class);
        rbInputView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.tabSelect(p0, p1);
            }
        });
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);
        // tv_right is only clicked and is not stored on the activity, so this binding keeps the
        // only reference it needs to detach the listener later.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onOrder'");
        tvRightView = view;
        // The debouncing listener drops clicks that arrive right after a handled one, so a double
        // tap starts onOrder once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOrder();
            }
        });
    }

    @Override
    public void unbind() {
        WarehouseoutActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.rbInfo = null;
        target.rbInput = null;
        target.viewpage = null;

        ((CompoundButton) rbInfoView).setOnCheckedChangeListener(null);
        rbInfoView = null;
        ((CompoundButton) rbInputView).setOnCheckedChangeListener(null);
        rbInputView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;

        super.unbind();
    }
}
