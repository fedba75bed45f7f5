/*
 * Hosts the delivery-arrangement screen as three swipeable pages (info, stock and record) and
 * keeps the pager and three radio buttons pointing at the same page. setUpData registers the
 * activity on the default EventBus and builds the fragments and titles in matching order, so
 * positions 0, 1 and 2 mean info, stock and record everywhere below. A checked radio button calls
 * initTable, which moves the pager and checks the matching button. Any Map event on the bus also
 * jumps to the stock page, and choosing the stock tab posts the info page's data.
 */
package com.renvanix.warehous.modules.saas.modules.application.delivery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.saas.modules.application.delivery.info.ArrangeDeliveryInfoFragment;
import com.renvanix.warehous.modules.saas.modules.application.delivery.record.ArrangeDeliveryRecordFragment;
import com.renvanix.warehous.modules.saas.modules.application.delivery.stock.ArrangeDeliveryStockFragment;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

/**
 * 描述:配载管理
 *
 */
public class ArrangeDeliveryActivity extends BaseActivity {


    @BindView(R.id.rb_info)
    RadioButton rbInfo;
    @BindView(R.id.rb_stock)
    RadioButton rbStock;
    @BindView(R.id.rb_record)
    RadioButton rbRecord;
    @BindView(R.id.viewpage)
    ViewPagerCompat viewpage;

    /**
     * Page fragments indexed 0 info, 1 stock, 2 record; setUpData replaces this list with the one
     * from createFragments.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private List<String> mTitle = new ArrayList<>();

    private ViewPagerAdapter adapter;
    /**
     * Page titles, which the view binding loads from string resources; setUpData adds them to
     * mTitle in info, stock, record order to match the fragments.
     */
    String Stock ;
    String Info ;
    String Record ;

    @Override
    public int getLayout() {
        return R.layout.activity_arrange;
    }

    @Override
    protected void setUpModel() {

    }

    @Override
    protected void setUpView() {
        rbInfo.setText("信息");
        rbStock.setText("库存");
        rbRecord.setText("记录");
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

        EventBus.getDefault().register(this);

        fragments = createFragments();

        mTitle.add(Info);
        mTitle.add(Stock);
        mTitle.add(Record);

        adapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
        // A limit of 3 covers every other page of the three, so swiping keeps them alive rather
        // than destroying them.
        viewpage.setOffscreenPageLimit(3);

    }
    /**
     * 创建fragments
     *
     * @return
     */
    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ArrangeDeliveryInfoFragment());
        fragments.add(new ArrangeDeliveryStockFragment());
        fragments.add(new ArrangeDeliveryRecordFragment());
        return fragments;
    }


    /**
     * Runs on the posting thread for any Map<String, String> event, ignores its contents and shows
     * the stock page; since this activity is registered, the post made in tabSelect also arrives
     * here.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getFromData(Map<String, String> params) {
        initTable(1);
    }

    /**
     * The listener also fires when a button becomes unchecked, so each case acts only when
     * isChecked is true; initTable's setChecked(true) on a button that is already checked fires
     * nothing, which stops the calls looping.
     */
    @OnCheckedChanged({R.id.rb_info, R.id.rb_stock, R.id.rb_record})
    void tabSelect(CompoundButton compoundButton, boolean isChecked) {

        switch (compoundButton.getId()) {

            case R.id.rb_info:

                if (isChecked) {
                    initTable(0);
                }
                break;
            case R.id.rb_stock:
                if (isChecked) {
                    initTable(1);
                    // Data is read from the info page the pager holds and is posted only when it
                    // is not empty.
                    if (!getEntryFragment().getInfoData().isEmpty()) {
                        EventBus.getDefault().post(getEntryFragment().getInfoData());
                    }
                }
                break;
            case R.id.rb_record:
                if (isChecked) {
                    initTable(2);

                }
                break;
        }


    }


    /**
     * Moves the pager first and then checks the matching button; positions other than 0, 1 and 2
     * move the pager but check no button.
     */
    private void initTable(int position) {

        viewpage.setCurrentItem(position);

        switch (position) {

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

    private ArrangeDeliveryStockFragment getStockFragment() {
        return (ArrangeDeliveryStockFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(), viewpage.getId(), adapter, 1);
    }

    /**
     * Looks up the page at position 0 through ViewPagerAdapter.getFragment with the pager's id;
     * the cast assumes the info fragment sits at that position.
     */
    private ArrangeDeliveryInfoFragment getEntryFragment() {
        return (ArrangeDeliveryInfoFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(), viewpage.getId(), adapter, 0);
    }

}
