/*
 * Binds ShortArrivateActivity's six views by id, checking each for presence and type, and resolves
 * the orange_dark color into defaultColor. unbind clears the view fields once and then releases
 * the base binding.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.arrivate;

import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

public class ShortArrivateActivity_ViewBinding extends BaseActivity_ViewBinding{

    private ShortArrivateActivity target;

    @UiThread
    public ShortArrivateActivity_ViewBinding(ShortArrivateActivity target) {
        // Uses the window's decor view as the root searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShortArrivateActivity_ViewBinding(ShortArrivateActivity target, View source) {
        super(target, source);

        this.target = target;

        target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", RadioDateHorizontal.class);
        target.rlSignFilter = Utils.findRequiredViewAsType(source, R.id.rl_sign_filter, "field 'rlSignFilter'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        // The color is resolved once at bind time, through ContextCompat against the source view's
        // context.
        target.defaultColor = ContextCompat.getColor(source.getContext(), R.color.orange_dark);
    }

    @Override
    public void unbind() {

        ShortArrivateActivity target = this.target;
        // Guards against a second unbind, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // defaultColor is an int and is not reset here.
        target.vSearch = null;
        target.tvDate = null;
        target.rlSignFilter = null;
        target.rvList = null;
        target.swipeRefreshLayout = null;
        target.tvSize = null;

        super.unbind();
    }
}
