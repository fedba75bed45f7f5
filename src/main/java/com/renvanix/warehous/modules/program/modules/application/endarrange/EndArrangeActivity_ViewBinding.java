/*
 * Connects EndArrangeActivity to its layout. It finds each radio button and the pager by id and
 * stores them in the activity's fields, and it routes each radio button's checked changes to
 * tabSelect. It also loads the three dispatch title strings from resources into Stock, Info and
 * Record. unbind undoes this exactly once, clearing the fields and listeners, and throws if it is
 * called again.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange;

import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class EndArrangeActivity_ViewBinding extends BaseActivity_ViewBinding {

    private EndArrangeActivity target;

    private View rbInfoView;
    private View rbStockView;
    private View rbRecordView;

    public EndArrangeActivity_ViewBinding(EndArrangeActivity target) {
        // Uses the window's decor view as the source, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public EndArrangeActivity_ViewBinding(final EndArrangeActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.rb_info, "field 'rbInfo' and method 'tabSelect'");
        target.rbInfo = Utils.castView(view, R.id.rb_info, "field 'rbInfo'", RadioButton.class);
        // The view is kept so unbind can remove its listener after the activity field has been
        // cleared.
        rbInfoView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.tabSelect(button, checked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_stock, "field 'rbStock' and method 'tabSelect'");
        target.rbStock = Utils.castView(view, R.id.rb_stock, "field 'rbStock'", RadioButton.class);
        rbStockView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.tabSelect(button, checked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_record, "field 'rbRecord' and method 'tabSelect'");
        target.rbRecord = Utils.castView(view, R.id.rb_record, "field 'rbRecord'", RadioButton.class);
        rbRecordView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.tabSelect(button, checked);
            }
        });
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);

        // These assignments supply the titles that initView reads, so binding must run before
        // setUpView.
        Resources res = source.getContext().getResources();
        target.Stock = res.getString(R.string.dispatch_stock);
        target.Info = res.getString(R.string.dispatch_info);
        target.Record = res.getString(R.string.dispatch_record);
    }

    @Override
    public void unbind() {
        EndArrangeActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbInfo = null;
        target.rbStock = null;
        target.rbRecord = null;
        target.viewpage = null;

        ((CompoundButton) rbInfoView).setOnCheckedChangeListener(null);
        rbInfoView = null;
        ((CompoundButton) rbStockView).setOnCheckedChangeListener(null);
        rbStockView = null;
        ((CompoundButton) rbRecordView).setOnCheckedChangeListener(null);
        rbRecordView = null;

        // The base class bindings are released last, after this class's own.
        super.unbind();
    }
}
