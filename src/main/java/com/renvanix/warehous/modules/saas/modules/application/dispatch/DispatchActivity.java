/*
 * Shows three dispatch pages (info, stock and record) in a ViewPagerCompat and keeps them in step
 * with three radio buttons. A checked button calls tabSelect, which maps it to a page index, and
 * initTable moves the pager and checks the matching button. The activity registers on EventBus in
 * setUpData and unregisters in onDestroy. Any posted Map<String, String> moves it to the stock
 * page, and checking the stock tab posts the info fragment's data when that data is not empty.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.info.DispatchInfoFragment;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.record.DispatchRecordFragment;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.stock.DispatchStockFragment;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DispatchActivity extends BaseActivity {

    RadioButton rbStock;
    RadioButton rbInfo;
    RadioButton rbRecord;
    ViewPagerCompat viewpage;

    private List<Fragment> fragments = new ArrayList<Fragment>();
    private List<String> mTitle = new ArrayList<String>();

    String dispatchStock;
    String dispatchInfo;
    String dispatchRecord;

    private ViewPagerAdapter adapter;

    /**
     * Only the checked event acts, so unchecking the previous button falls through. Button ids do
     * not follow page order: rb_info is page 0, rb_stock page 1 and rb_record page 2.
     */
    void tabSelect(CompoundButton btn, boolean checked) {
        switch (btn.getId()) {
            case R.id.rb_stock:
                if (checked) {
                    initTable(1);
                    if (!getInfoFragment().getInfoData().isEmpty()) {
                        EventBus.getDefault().post(getInfoFragment().getInfoData());
                    }
                }
                break;
            case R.id.rb_info:
                if (checked) {
                    initTable(0);
                }
                break;
            case R.id.rb_record:
                if (checked) {
                    initTable(2);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        fragments = createFragments();
        // Titles are added in the same order as createFragments, so title and fragment indexes
        // match; the strings come from the view binding and must be set before this runs.
        mTitle.add(dispatchInfo);
        mTitle.add(dispatchStock);
        mTitle.add(dispatchRecord);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
        // A limit of 3 keeps both other pages alive, so getInfoFragment can find the info fragment
        // while another page is shown.
        viewpage.setOffscreenPageLimit(3);

    }

    @Override
    protected void setUpModel() {


    }

    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new DispatchInfoFragment());
        fragments.add(new DispatchStockFragment());
        fragments.add(new DispatchRecordFragment());
        return fragments;
    }

    private void initTable(int page) {
        viewpage.setCurrentItem(page);
        switch (page) {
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


    private DispatchInfoFragment getInfoFragment() {

        // Finds the page-0 fragment through the fragment manager and the pager id; the cast relies
        // on createFragments placing DispatchInfoFragment first.
        return (DispatchInfoFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(), viewpage.getId(), adapter, 0);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_dispatch;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * POSTING runs this on the poster's thread, and initTable touches views, so these events must
     * be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getFromData(Map<String, String> from) {
        initTable(1);

    }

}
