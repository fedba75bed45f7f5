/*
 * Hosts a three-page pager for the return-receipt flow, with three radio buttons as its tab bar.
 * setUpData registers with EventBus, builds the pages and titles, and attaches the adapter. After
 * that, radio checks drive the pager through tabSelect and initTable. Choosing the second tab
 * posts the first page's info map on the default bus, and a Map event received here moves the
 * pager to the second page. The registration made in setUpData is dropped in onDestroy.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.returnreceipt;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.returnreceipt.add.ReturnReceiptAddFragment;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.returnreceipt.record.ReturnReceiptRecordFragment;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.returnreceipt.stock.ReturnReceiptStockFragment;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnReceiptActivity extends BaseActivity {

    @BindString(R.string.retrun_receipt_add)
    String retrunAdd;
    @BindString(R.string.retrun_receipt_details)
    String retrunDetails;
    @BindString(R.string.retrun_receipt_record)
    String retrunRecord;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    private ViewPagerAdapter adapter;
    @BindView(R.id.rb_add)
    RadioButton rbAdd;
    @BindView(R.id.rb_details)
    RadioButton rbDetails;
    @BindView(R.id.rb_record)
    RadioButton rbRecord;
    @BindView(R.id.viewpage)
    ViewPagerCompat viewpage;

    @Override
    public int getLayout() {
        return R.layout.activity_saas_receipt;
    }

    @Override
    protected void setUpView() {
        // Button labels come from fixed strings here, not from the bound string resources, which
        // are used only as pager titles.
        setRbTitle("\u65b0\u589e\u5bc4\u56de", "\u5bc4\u56de\u660e\u7ec6", "\u5bc4\u56de\u8bb0\u5f55");
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The check avoids a second registration, which EventBus rejects with an exception, if
        // setUpData runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fragments = createFragments();
        // Titles are added in the same order as the fragments, so title i labels page i.
        mTitle.add(retrunAdd);
        mTitle.add(retrunDetails);
        mTitle.add(retrunRecord);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
        // A limit of 3 exceeds the two neighbours any page can have, so all three pages stay alive
        // and getInfoFragment can still find page 0 while another page is shown.
        viewpage.setOffscreenPageLimit(3);
    }

    @Override
    protected void setUpModel() {

    }

    /**
     * List order fixes the tab indexes: 0 is the add page, 1 the stock page and 2 the record page;
     * getInfoFragment's cast depends on index 0.
     */
    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new ReturnReceiptAddFragment());
        list.add(new ReturnReceiptStockFragment());
        list.add(new ReturnReceiptRecordFragment());
        return list;

    }

    // 底部tab切换事件
    @OnCheckedChanged({R.id.rb_add, R.id.rb_details, R.id.rb_record})
    void tabSelect(CompoundButton buttonView, boolean isChecked) {
        // Calls with isChecked false, from a button being unchecked, do nothing.
        switch (buttonView.getId()) {
            case R.id.rb_add:
                if (isChecked) {
                    initTable(0);
                }
                break;
            case R.id.rb_details:
                if (isChecked) {
                    initTable(1);
                    // After switching, the add page's current info map is posted on the default
                    // bus.
                    EventBus.getDefault().post(getInfoFragment().getInfoMap());
                }
                break;
            case R.id.rb_record:
                if (isChecked) {
                    initTable(2);
                }
                break;
        }
    }


    // 获取新增寄回Fragment
    private ReturnReceiptAddFragment getInfoFragment() {
        // Looks the page up through the fragment manager by pager id and position, not from the
        // fragments list, so it gets the instance the manager actually holds; the cast relies on
        // page 0 being the add fragment.
        return (ReturnReceiptAddFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(), viewpage.getId(), adapter, 0);
    }

    private void initTable(int position) {
        // setChecked on a button that is already checked fires no change, so the call coming from
        // tabSelect does not loop back into it.
        viewpage.setCurrentItem(position);
        switch (position) {
            case 0:
                rbAdd.setChecked(true);
                break;
            case 1:
                rbDetails.setChecked(true);
                break;
            case 2:
                rbRecord.setChecked(true);
                break;
        }
    }

    // 设置底下栏目的名称
    private void setRbTitle(String title0, String title1, String title2) {
        rbAdd.setText(title0);
        rbDetails.setText(title1);
        rbRecord.setText(title2);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getFromData(Map<String, String> map) {
        initTable(1);
    }

    @Override
    protected void onDestroy() {
        // Unregisters after the base teardown, matching the registration made in setUpData.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
