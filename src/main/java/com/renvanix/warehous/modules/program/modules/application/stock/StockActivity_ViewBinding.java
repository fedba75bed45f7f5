/*
 * Connects StockActivity's fields to its layout and resources with ButterKnife. The constructor
 * looks up the five views by id and type, and reads the two string arrays and one string from the
 * context's resources. unbind clears only the view fields, then lets the base class clear its own
 * bindings.
 */
package com.renvanix.warehous.modules.program.modules.application.stock;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.BottomTable;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchBar;

public class StockActivity_ViewBinding extends BaseActivity_ViewBinding {
    private StockActivity target;

    public StockActivity_ViewBinding(StockActivity target) {
        // The one-argument form binds against the window's decor view, so every id is searched in
        // the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public StockActivity_ViewBinding(StockActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has another type, naming
        // the field in the message.
        target.searchbar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchbar'", SearchBar.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
        target.bt_table = Utils.findRequiredViewAsType(source, R.id.bt_table, "field 'bt_table'", BottomTable.class);
        target.rv_bq_list = Utils.findRequiredViewAsType(source, R.id.rv_bq_list, "field 'rv_bq_list'", RecyclerView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        target.timeList = res.getStringArray(R.array.bill_filter_time_new);
        target.stockFilter = res.getStringArray(R.array.stock_filter);
        target.ship_delete = res.getString(R.string.ship_delete);
    }

    @Override
    public void unbind() {
        StockActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchbar = null;
        target.smartRefresh = null;
        target.filterSelect = null;
        target.bt_table = null;
        target.rv_bq_list = null;

        super.unbind();
    }
}
