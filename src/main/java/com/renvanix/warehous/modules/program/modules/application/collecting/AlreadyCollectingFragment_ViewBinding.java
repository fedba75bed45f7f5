/*
 * Binds AlreadyCollectingFragment's views to its fields, routes clicks on five views to its
 * handlers, and undoes both on unbind. The constructor lets the superclass bind the base views
 * first, then looks up each required view in the given source view. Every click handler is wrapped
 * in a DebouncingOnClickListener. Each view that gets a listener is also kept in a view7f... field
 * so unbind can detach it. unbind may run only once after construction; a second call throws.
 */
package com.renvanix.warehous.modules.program.modules.application.collecting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;

public class AlreadyCollectingFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Held so unbind can clear the fragment's fields; it is set to null there, and a null value
     * marks the bindings as cleared.
     */
    private AlreadyCollectingFragment target;

    /**
     * Each of these five fields holds one view that got a click listener in the constructor, so
     * unbind can remove that listener.
     */
    private View view7f09004d;
    private View view7f09026f;
    private View view7f090010;
    private View view7f090011;
    private View view7f0900e4;

    public AlreadyCollectingFragment_ViewBinding(final AlreadyCollectingFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class, so a layout change fails at bind time rather than later.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.vDate = Utils.findRequiredViewAsType(source, R.id.v_date, "field 'vDate'", RadioDateHorizontal.class);
        target.rlFilter =  Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", LinearLayout.class);
        target.linear =  Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);

        View view;
        // tv_date_type is both a field and a click source, so it is found once as a plain View,
        // cast for the field, and the same object gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_date_type, "field 'tvDateType' and method 'onTypeClick'");
        target.tvDateType = Utils.castView(view, R.id.tv_date_type, "field 'tvDateType'", TextView.class);
        view7f09026f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTypeClick();
            }
        });

        // rb_today, rb_week, rb_mouth and rb_self all call onDate with the clicked view itself, so
        // onDate receives that view and can tell the four apart by it.
        view = Utils.findRequiredView(source, R.id.rb_today, "method 'onDate'");
        view7f090010 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDate(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rb_week, "method 'onDate'");
        view7f090011 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDate(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rb_mouth, "method 'onDate'");
        view7f0900e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDate(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_self, "method 'onDate'");
        view7f09004d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDate(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field nulled before any other work, so a second
        // unbind hits the null check and throws.
        AlreadyCollectingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvList = null;
        target.smartRefresh = null;
        target.vDate = null;
        target.rlFilter = null;
        target.linear = null;
        target.tvDateType = null;

        // Clearing each listener drops the anonymous listener object, which holds a reference to
        // the fragment.
        view7f09026f.setOnClickListener(null);
        view7f09026f = null;

        view7f090010.setOnClickListener(null);
        view7f090010 = null;

        view7f090011.setOnClickListener(null);
        view7f090011 = null;

        view7f0900e4.setOnClickListener(null);
        view7f0900e4 = null;

        view7f09004d.setOnClickListener(null);
        view7f09004d = null;

        // The base bindings are cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}
