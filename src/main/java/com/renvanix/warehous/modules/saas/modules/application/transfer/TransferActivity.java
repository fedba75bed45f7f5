/*
 * Shows two pages, a stock list and a record list, in a ViewPagerCompat and keeps them in step
 * with two radio buttons. setUpView builds the fragments and titles in the same order, so index 0
 * is stock and 1 is record. Checking a radio button goes through tabSelect to initTable, which
 * moves the pager. When a result with request code 101 and RESULT_OK comes back, the activity
 * posts an EventBusEntity of type -1 on the default EventBus.
 */
package com.renvanix.warehous.modules.saas.modules.application.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.saas.modules.application.transfer.record.TransferRecordFragment;
import com.renvanix.warehous.modules.saas.modules.application.transfer.stcok.TransferStockFragment;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TransferActivity extends BaseActivity {
    @BindView(R.id.rb_stock_details)
    RadioButton rbStockDetails;
    @BindView(R.id.rb_record_details)
    RadioButton rbRecordDetails;
    @BindView(R.id.viewpage)
    ViewPagerCompat viewpage;

    /**
     * Replaced in setUpView by the list from createFragments, so the initial empty list is never
     * shown.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles are added in the same order as the fragments, so each title pairs with the page at
     * the same index.
     */
    private List<String> mTitle = new ArrayList<>();

    @BindString(R.string.transfer_stock)
    String stock;
    @BindString(R.string.transfer_record)
    String record;
    private ViewPagerAdapter adapter;


    /**
     * The radio labels come from bound string resources, which are set during binding and so
     * before this method runs. An offscreen limit of 2 is above the page count, so neither
     * fragment is destroyed when the user switches pages.
     */
    @Override
    protected void setUpView() {
        rbStockDetails.setText(stock);
        rbRecordDetails.setText(record);
        fragments = createFragments();
        mTitle.add(stock);
        mTitle.add(record);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
        viewpage.setOffscreenPageLimit(2);
    }

    /**
     * List order sets the page indexes that tabSelect and initTable use: stock is 0 and record is
     * 1.
     */
    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new TransferStockFragment());
        fragments.add(new TransferRecordFragment());
        return fragments;
    }


    /**
     * Calls with checked false are ignored, so each switch moves the pager only once, for the
     * button that became checked.
     */
    @OnCheckedChanged({R.id.rb_stock_details, R.id.rb_record_details})
    void tabSelect(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.rb_stock_details:
                if (checked) {
                    initTable(0);
                }
                break;
            case R.id.rb_record_details:
                if (checked) {
                    initTable(1);
                }
                break;

        }
    }


    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    /**
     * Checking a button that is already checked does not fire the listener again, so the call back
     * from tabSelect does not loop. A page other than 0 or 1 moves the pager but checks no button.
     */
    private void initTable(int page) {
        viewpage.setCurrentItem(page);
        switch (page) {
            case 0:
                rbStockDetails.setChecked(true);
                break;
            case 1:
                rbRecordDetails.setChecked(true);
                break;
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_transfer;
    }

    @Override
    protected void setUpModel() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and results that are not RESULT_OK, post nothing.
        if (resultCode == RESULT_OK && requestCode == 101) {
            EventBusEntity eventBusEntity = new EventBusEntity();
            // Any subscriber on the default EventBus receives this entity with type -1.
            eventBusEntity.setEntityType(-1);
            EventBus.getDefault().post(eventBusEntity);
        }

    }
}
