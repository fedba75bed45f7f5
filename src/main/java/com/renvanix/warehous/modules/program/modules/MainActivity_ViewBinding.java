/*
 * Binds MainActivity: the constructor looks up the required bottom navigation bar and loads the
 * tab-name strings and bar string array from resources, and unbind clears the view field, throwing
 * if bindings were already cleared.
 */
package com.renvanix.warehous.modules.program.modules;

import android.content.res.Resources;
import android.view.View;

import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {

    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root for view lookups.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the
        // view has another type.
        target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);

        Resources resources = source.getContext().getResources();
        target.main_bottom_bars = resources.getStringArray(R.array.main_program_bottom_bars);
        target.tab_lookboard = resources.getString(R.string.main_tab_lookboard);
        target.tab_finance = resources.getString(R.string.main_tab_finance);
        target.tab_business = resources.getString(R.string.main_tab_business);
        target.tab_report = resources.getString(R.string.main_tab_report);
        target.tab_warehouse = resources.getString(R.string.main_tab_warehouse);
        target.tab_person = resources.getString(R.string.main_tab_person);

    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes a second unbind throw rather than repeat the work.
        this.target = null;

        target.bottomNavigationBar = null;

        super.unbind();
    }
}
