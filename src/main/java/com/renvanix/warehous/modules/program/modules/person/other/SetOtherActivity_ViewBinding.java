/*
 * Looks up the settings screen's views in the given root, stores them in the activity's fields and
 * connects them to its handlers. The two switches forward every checked change to switchBillAuto
 * and switchWaterMark. The two rows call onPageClick and onPageDayClick through debounced click
 * listeners. The views with listeners are kept here so unbind can detach them; unbind also nulls
 * the activity's fields and may run only once.
 */
package com.renvanix.warehous.modules.program.modules.person.other;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class SetOtherActivity_ViewBinding extends BaseActivity_ViewBinding
{
    private SetOtherActivity target;
    /**
     * Held only so unbind can remove the listeners set on these views.
     */
    private View signatureView;
    private View waterMarkView;
    private View pageNumView;
    private View pageDayNumView;
    
    public SetOtherActivity_ViewBinding(SetOtherActivity target)
    {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }
    
    public SetOtherActivity_ViewBinding(final SetOtherActivity target, View source)
    {
        super(target, source);
        this.target = target;
        View view;
        // findRequiredView throws when the id is missing from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.s_signature, "field 'sSignature' and method 'switchBillAuto'");
        // The same view serves as the field and as the listener source, so it is looked up once
        // and reused.
        target.sSignature = Utils.castView(view, R.id.s_signature, "field 'sSignature'", Switch.class);
        this.signatureView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.switchBillAuto(isChecked);
            }
        });
        target.tvPageNum = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tvPageNum'", TextView.class);
        target.tvDayPageNum = Utils.findRequiredViewAsType(source, R.id.tv_day_page_num, "field 'tvDayPageNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.s_watermark, "field 's_watermark' and method 'switchWaterMark'");
        target.s_watermark = Utils.castView(view, R.id.s_watermark, "field 's_watermark'", Switch.class);
        this.waterMarkView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.switchWaterMark(isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_page_num, "method 'onPageClick'");
        this.pageNumView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a fast
        // double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPageClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_day_page_num, "method 'onPageDayClick'");
        this.pageDayNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPageDayClick();
            }
        });
    }
    
    @Override
    public void unbind()
    {
        // Copying target to a local and clearing the field first makes a second unbind fail with
        // IllegalStateException instead of touching the views again.
        SetOtherActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        
        // Drops the activity's references to its views so they do not outlive the binding.
        target.sSignature = null;
        target.tvPageNum = null;
        target.tvDayPageNum = null;
        target.s_watermark = null;
        
        ((CompoundButton) this.signatureView).setOnCheckedChangeListener(null);
        this.signatureView = null;
        ((CompoundButton) this.waterMarkView).setOnCheckedChangeListener(null);
        this.waterMarkView = null;
        this.pageNumView.setOnClickListener(null);
        this.pageNumView = null;
        this.pageDayNumView.setOnClickListener(null);
        this.pageDayNumView = null;
        
        // The base binding is released last, after this class's own views.
        super.unbind();
    }
}
