/*
 * Hosts two pages, stock and transfer records, in a ViewPager that two radio buttons switch
 * between. A right-hand title button toggles the stock page between batch and single mode.
 * setUpView builds the fragments and titles once. Checking a radio button moves the pager, and the
 * title button is visible only while the stock tab is checked. A successful result for request
 * code 2 is broadcast over EventBus.
 */
package com.renvanix.warehous.modules.program.modules.application.transfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.program.modules.application.transfer.record.TransferRecordFragment;
import com.renvanix.warehous.modules.program.modules.application.transfer.stock.TransferStockFragment;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

/**
 * 移库界面
 * 手机端对应库存和移库记录
 */

public class TransferActivity extends BaseActivity {
    @BindView(R.id.rb_stock_details)
    RadioButton rbStockDetails;
    @BindView(R.id.rb_record_details)
    RadioButton rbRecordDetails;
    @BindView(R.id.viewpage)
    ViewPagerCompat viewpage;
    /**
     * Replaced by createFragments in initView. Index 0 is the stock page and index 1 the records
     * page, matching the order of mTitle.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private List<String> mTitle = new ArrayList<String>();
    private ViewPagerAdapter adapter;
    @BindString(R.string.transfer_stock)
    String stock;
    @BindString(R.string.transfer_record)
    String record;
    @BindString(R.string.transfer_batch)
    String transferBatch;
    @BindString(R.string.transfer_sing)
    String transferSing;

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    @Override
    protected void setUpModel() {

    }

    @Override
    protected void setUpView() {
        initView();
    }

    private void initView() {
        setUpRight(transferBatch);
        // The right button starts labelled transferBatch. onBatchModel relies on this label to
        // know the current mode.
        tv_right.setTextColor(getResources().getColor(R.color.orange_dark));
        rbStockDetails.setText(stock);
        rbRecordDetails.setText(record);
        fragments = createFragments();
        mTitle.add(stock);
        mTitle.add(record);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(),mTitle,fragments);
        viewpage.setAdapter(adapter);
        // A limit of two keeps both fragments alive, so neither page is recreated when the user
        // switches tabs.
        viewpage.setOffscreenPageLimit(2);
    }

    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new TransferStockFragment());
        list.add(new TransferRecordFragment());
        return list;
    }

    /**
     * Unchecked events are ignored, and only the button that becomes checked moves the pager and
     * sets the right button's visibility.
     */
    @OnCheckedChanged({R.id.rb_stock_details, R.id.rb_record_details})
    void tabSelect(CompoundButton view, boolean isChcked) {
        switch (view.getId()) {
            case R.id.rb_stock_details:
                if (isChcked) {
                    tv_right.setVisibility(View.VISIBLE);
                    initTable(0);
                }
                break;
            case R.id.rb_record_details:
                if (isChcked){
                    tv_right.setVisibility(View.GONE);
                    initTable(1);
                }
                break;
        }
    }

    /**
     * Checking the button that triggered the call does not notify again, because CompoundButton
     * calls its listener only when the state actually changes. As a result, tabSelect and
     * initTable do not loop.
     */
    private void initTable(int selectIndex) {
        viewpage.setCurrentItem(selectIndex);
        switch (selectIndex) {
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

    /**
     * Looks up the fragment the adapter placed at position 0 through the fragment manager, not
     * from the fragments list.
     */
    private TransferStockFragment getStockFragment() {
        return (TransferStockFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(), viewpage.getId(), adapter, 0);
    }

    @OnClick(R.id.tv_right)
    void onBatchModel() {
        // Example: if the label reads transferBatch, it becomes transferSing, and the fragment
        // receives transferBatch, which is the label from before the click.
        String batchModel = tv_right.getText().toString();
        tv_right.setText(batchModel.equals(transferBatch) ?transferSing : transferBatch);
        getStockFragment().showBatchMode(batchModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 together with RESULT_OK triggers the broadcast. An entity of type -1
        // is posted with no payload for subscribers elsewhere.
        if (requestCode == 2 && Activity.RESULT_OK == resultCode){
            EventBusEntity<String> eventBusEntity = new EventBusEntity<String>();
            eventBusEntity.setEntityType(-1);
            EventBus.getDefault().post(eventBusEntity);
        }
    }
}
