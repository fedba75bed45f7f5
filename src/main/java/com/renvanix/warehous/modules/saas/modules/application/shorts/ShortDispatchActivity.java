/*
 * Shows three short-dispatch pages in a pager driven by three radio buttons: page 0 is info, page
 * 1 is stock and page 2 is record. Checking a button moves the pager through initTable. Moving to
 * the stock page first passes parameters from the info fragment into the stock fragment. The info
 * side can also push data through shortInfoMsg, which stores it, passes it to the stock fragment
 * and switches to that page. Button labels and pager titles come from the bound strings stock,
 * entry and record.
 */
package com.renvanix.warehous.modules.saas.modules.application.shorts;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.program.modules.application.shorts.ShortDispatchContract;
import com.renvanix.warehous.modules.saas.modules.application.shorts.info.ShortInfoFragment;
import com.renvanix.warehous.modules.saas.modules.application.shorts.record.ShortRecordFragment;
import com.renvanix.warehous.modules.saas.modules.application.shorts.stock.ShortStockFragment;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShortDispatchActivity extends BaseActivity implements ShortDispatchContract.ViewShort {
    @BindView(R.id.rb_stock)
    RadioButton rbStock;
    @BindView(R.id.rb_info)
    RadioButton rbInfo;
    @BindView(R.id.rb_record)
    RadioButton rbRecord;
    @BindView(R.id.viewpage)
    ViewPagerCompat viewpage;
    /**
     * The view binding fills these from string resources; they serve as both button labels and
     * pager titles.
     */
    String stock, entry, record;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    private ViewPagerAdapter adapter;
    private Map<String, Object> fromData = new HashMap<String, Object>();


    @Override
    protected void setUpView() {
        rbInfo.setText(entry);
        rbRecord.setText(record);
        rbStock.setText(stock);
    }

    @Override
    protected void setUpModel() {

    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        fragments = createFragments();
        // Titles follow the fragment order, info then stock then record, so title 0 is entry and
        // matches ShortInfoFragment.
        mTitle.add(entry);
        mTitle.add(stock);
        mTitle.add(record);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
        // With three pages, a limit of 3 keeps all the fragments alive while switching between
        // them.
        viewpage.setOffscreenPageLimit(3);

    }

    /**
     * The order here defines the pager indices that tabSelect, initTable and the two fragment
     * getters rely on.
     */
    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ShortInfoFragment());
        fragments.add(new ShortStockFragment());
        fragments.add(new ShortRecordFragment());
        return fragments;
    }

    /**
     * Events for a button becoming unchecked are ignored; only a button becoming checked moves the
     * pager.
     */
    @OnCheckedChanged({R.id.rb_stock, R.id.rb_info, R.id.rb_record})
    void tabSelect(CompoundButton buttonView, boolean check) {
        switch (buttonView.getId()) {
            case R.id.rb_stock: {
                if (check) {
                    initTable(1);
                }
                break;
            }
            case R.id.rb_info: {
                if (check) {
                    initTable(0);
                }
                break;
            }
            case R.id.rb_record: {
                if (check) {
                    initTable(2);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * When called from tabSelect, the button is already checked, so setChecked fires no listener.
     * When called from shortInfoMsg, the button may be unchecked, and checking it calls tabSelect
     * and therefore initTable once more for the same page.
     */
    private void initTable(int table) {
        viewpage.setCurrentItem(table);
        switch (table) {
            case 0: {
                rbInfo.setChecked(true);
                break;
            }
            case 1: {
                // Before the stock button is checked, the stock fragment receives the info
                // fragment's current parameters.
                getStockFragment().getEntryData(getEntryFragment().getParameData());
                rbStock.setChecked(true);
                break;
            }
            case 2: {
                rbRecord.setChecked(true);
                break;
            }
        }
    }

    /**
     * Fetches the fragment at pager position 1 through the adapter and fragment manager; the cast
     * matches the order in createFragments.
     */
    private ShortStockFragment getStockFragment() {
        return (ShortStockFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(), viewpage.getId(), adapter, 1);
    }

    private ShortInfoFragment getEntryFragment() {
        return (ShortInfoFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(), viewpage.getId(), adapter, 0);
    }

    @Override
    public void shortInfoMsg(Map<String, Object> stringObjectMap, int position) {
        // Only position 1, the stock page, is acted on; any other position is ignored.
        if (position == 1) {
            // The pushed map is stored and sent to the stock fragment first; initTable(1) then
            // sends the info fragment's own parameters as well.
            fromData = stringObjectMap;
            getStockFragment().getEntryData(fromData);
            initTable(position);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_short_dispatch;
    }
}
