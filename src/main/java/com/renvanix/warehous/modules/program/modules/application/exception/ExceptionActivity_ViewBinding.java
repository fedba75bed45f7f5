/*
 * Wires ExceptionActivity to its layout by finding the two radio buttons and the pager in the
 * source view. Both buttons' check changes are routed to tabSelect, and the two tab titles are
 * loaded from string resources. unbind reverses this by clearing the fields and listeners, and a
 * second unbind throws because target is already null.
 */
package com.renvanix.warehous.modules.program.modules.application.exception;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class ExceptionActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Non-null from construction until unbind, which uses it as the already-cleared marker.
     */
    private ExceptionActivity target;

    /**
     * Kept apart from the activity's fields so unbind can still detach the listeners after those
     * fields are nulled.
     */
    private View rbStockDetailsView;
    private View rbRecordDetailsView;

    @UiThread
    public ExceptionActivity_ViewBinding(ExceptionActivity target) {
        // Uses the window's decor view as the search root, so every id in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExceptionActivity_ViewBinding(final ExceptionActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is missing, naming both the
        // field and the handler that need it.
        view = Utils.findRequiredView(source, R.id.rb_stock_details, "field 'rbStockDetails' and method 'tabSelect'");
        target.rbStockDetails = Utils.castView(view, R.id.rb_stock_details, "field 'rbStockDetails'", RadioButton.class);
        rbStockDetailsView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                target.tabSelect(compoundButton, z);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_record_details, "field 'rbRecordDetails' and method 'tabSelect'");
        target.rbRecordDetails = Utils.castView(view, R.id.rb_record_details, "field 'rbRecordDetails'", RadioButton.class);
        rbRecordDetailsView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                target.tabSelect(compoundButton, z);
            }
        });
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // The strings come from the source view's context, so they follow that context's resources
        // and locale.
        target.newly = res.getString(R.string.exception_newly);
        target.record = res.getString(R.string.exception_record);
    }

    @Override
    public void unbind() {
        ExceptionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the rest, so a repeat call fails at the check above instead of clearing
        // twice.
        this.target = null;

        target.rbStockDetails = null;
        target.rbRecordDetails = null;
        target.viewpage = null;

        ((CompoundButton) rbStockDetailsView).setOnCheckedChangeListener(null);
        rbStockDetailsView = null;
        ((CompoundButton) rbRecordDetailsView).setOnCheckedChangeListener(null);
        rbRecordDetailsView = null;

        // The base binding's own fields are cleared last.
        super.unbind();
    }
}
