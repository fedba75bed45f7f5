/*
 * Hosts three delivery tabs (new delivery, delivery details, delivery records) as fragments in a
 * view pager, and keeps three radio buttons in step with the current page. setUpModel registers
 * the activity on the default EventBus, and onDestroy unregisters it. Checking the stock tab
 * forwards the info page's data on the bus when it is non-empty, and any String event switches to
 * the stock page. The Info, Stock and Record title fields must be set before initView copies them
 * into mTitle.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.program.modules.application.endarrange.info.EndArrangeInfoFragment;
import com.renvanix.warehous.modules.program.modules.application.endarrange.record.EndArrangeRecordFragment;
import com.renvanix.warehous.modules.program.modules.application.endarrange.stock.EndArrangeStockFragment;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EndArrangeActivity extends BaseActivity {

    /**
     * initView adds these titles in the order Info, Stock, Record, matching the fragment order, so
     * each must be assigned before setUpView runs.
     */
    String Stock;
    String Record;
    String Info;

    @Override
    protected void setUpData(Bundle bundle) {

    }

    @Override
    protected void setUpModel() {
        // Paired with the unregister in onDestroy; without it getFromData would never be called.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setUpView() {
        initView();
    }


    @BindView(R.id.rb_info)
    RadioButton rbInfo;
    @BindView(R.id.rb_stock)
    RadioButton rbStock;
    @BindView(R.id.rb_record)
    RadioButton rbRecord;
    @BindView(R.id.viewpage)
    ViewPagerCompat viewpage;

    private ViewPagerAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_end_arrange;
    }

    private void initView() {

        // Button labels are set in code, separately from the pager titles.
        rbInfo.setText("新增配送");
        rbStock.setText("配送明细");
        rbRecord.setText("配送记录");
        fragments = createFragments();
        mTitle.add(Info);
        mTitle.add(Stock);
        mTitle.add(Record);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
        // With three pages and a limit of 3, every page's fragment is kept alive while off screen
        // rather than destroyed.
        viewpage.setOffscreenPageLimit(3);
    }

    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new EndArrangeInfoFragment());
        fragments.add(new EndArrangeStockFragment());
        fragments.add(new EndArrangeRecordFragment());
        return fragments;
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getFromData(String event) {
        initTable(1);
    }

    @OnCheckedChanged({R.id.rb_info, R.id.rb_stock, R.id.rb_record})
    void tabSelect(CompoundButton button, boolean checked) {
        // A change of radio selection fires for the button being unchecked as well, so each case
        // acts only when checked is true.
        switch (button.getId()) {
            case R.id.rb_info:
                if (checked) {
                    initTable(0);
                } break;
            case R.id.rb_stock:
                if (checked) {
                    initTable(1);
                    // The info page's data is posted only when it is non-empty; getInfoData() is
                    // called once for the test and again for the post.
                    if (!getEntryFragment().getInfoData().isEmpty())
                        EventBus.getDefault().post(getEntryFragment().getInfoData());
                } break;
            case R.id.rb_record:
                if (checked) {
                    initTable(2);
                } break;
        }
    }

    /**
     * Moves the pager and checks the matching button. setChecked then re-enters tabSelect, which
     * calls this again with the same index, but the button is already checked, so no further
     * callback fires. Values outside 0 to 2 only move the pager.
     */
    private void initTable(int table) {
        viewpage.setCurrentItem(table);
        switch (table) {
            case 0:
                rbInfo.setChecked(true);
                break;
            case 1:
                rbStock.setChecked(true);
                break;
            case 2:
                rbRecord.setChecked(true);
                break;
        }
    }

    /**
     * The cast holds because createFragments puts EndArrangeStockFragment at index 1.
     */
    private EndArrangeStockFragment getStockFragment() {
        return (EndArrangeStockFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(), viewpage.getId(), adapter, 1);
    }

    /**
     * The cast holds because createFragments puts EndArrangeInfoFragment at index 0.
     */
    private EndArrangeInfoFragment getEntryFragment() {
        return (EndArrangeInfoFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(), viewpage.getId(), adapter, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus no longer holds this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
