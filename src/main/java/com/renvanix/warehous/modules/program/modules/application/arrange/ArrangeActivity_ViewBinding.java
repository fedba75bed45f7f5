/*
 * Binds ArrangeActivity's views and strings. Each of the three radio buttons is found, cast,
 * stored in the activity and given a checked-change listener that forwards to tabSelect. The pager
 * is found by type, and the three title strings are read from resources. unbind nulls the activity
 * fields and removes the listeners, and it may run only once. The one-argument constructor binds
 * against the window's decor view.
 */
package com.renvanix.warehous.modules.program.modules.application.arrange;

import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class ArrangeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ArrangeActivity target;

    /**
     * Kept so unbind can still reach the buttons and remove their listeners after the activity
     * fields are nulled.
     */
    private View rbInfoView;
    private View rbStockView;
    private View rbRecordView;

    public ArrangeActivity_ViewBinding(ArrangeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ArrangeActivity_ViewBinding(final ArrangeActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in the layout; the text names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.rb_info, "field 'rbInfo' and method 'tabSelect'");
        target.rbInfo = Utils.castView(view, R.id.rb_info, "field 'rbInfo'", RadioButton.class);
        rbInfoView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Every change is forwarded, checked or unchecked; tabSelect does the filtering.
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
        // The pager has no listener, so it needs no saved view field.
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);

        // The title strings are set here, after the views, and initView reads them when it fills
        // the adapter titles.
        Resources res = source.getContext().getResources();
        target.Stock = res.getString(R.string.dispatch_stock);
        target.Info = res.getString(R.string.dispatch_info);
        target.Record = res.getString(R.string.dispatch_record);
    }

    @Override
    public void unbind() {
        ArrangeActivity target = this.target;
        // target is cleared on the first unbind, so a second call reaches this throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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

        // The base binding is cleared last, after this class's own fields.
        super.unbind();
    }
}
