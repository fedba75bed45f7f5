/*
 * Hosts the three receipt pages (add, details and record) in a pager, with three radio buttons
 * acting as tabs. setUpView labels the buttons. setUpData registers with EventBus, builds the
 * fragments and their titles, and attaches the adapter. Checking a button moves the pager through
 * initTable; checking details also posts the add page's info map on EventBus. Any Map event
 * received on the default bus switches to the details tab. The EventBus registration is removed in
 * onDestroy.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.receivereceipt;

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
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.receivereceipt.add.ReceiveReceiptAddFragment;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.receivereceipt.record.ReceiveReceiptRecordFragment;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.receivereceipt.stock.ReceiveReceiptStockFragment;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiveReceiptActivity extends BaseActivity {
    @BindView(R.id.rb_add)
    RadioButton rbAdd;
    @BindView(R.id.rb_details)
    RadioButton rbDetails;
    @BindView(R.id.rb_record)
    RadioButton rbRecord;
    @BindView(R.id.viewpage)
    ViewPagerCompat viewpage;

    private ViewPagerAdapter adapter;


    @BindString(R.string.retrun_receipt_add)
    String retrunAdd;
    @BindString(R.string.retrun_receipt_details)
    String retrunDetails;
    @BindString(R.string.retrun_receipt_record)
    String retrunRecord;


    /**
     * The fragments and titles lists are index-aligned: 0 is add, 1 is the stock/details page, 2
     * is record. initTable and getInfoFragment rely on these positions.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();


    @Override
    protected void setUpView() {
        //设置按钮的名称
        setRbTitle("新增接收","接收明细", "接收记录");
    }

    @Override
    protected void setUpModel() {

    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when it is not already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        fragments = createFragments();
        mTitle.add(retrunAdd);
        mTitle.add(retrunDetails);
        mTitle.add(retrunRecord);

        adapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
        // A limit of 3 keeps every page of this three-page pager alive, so page 0 can still be
        // found from the details tab.
        viewpage.setOffscreenPageLimit(3);
    }

    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new ReceiveReceiptAddFragment());
        list.add(new ReceiveReceiptStockFragment());
        list.add(new ReceiveReceiptRecordFragment());

        return list;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_saas_receipt;
    }

    @OnCheckedChanged({R.id.rb_add, R.id.rb_details, R.id.rb_record})
    void tabSelect(CompoundButton button, boolean isChecked) {
        // Unchecking events are ignored. Only the button that becomes checked moves the pager.
        switch (button.getId()) {
            case R.id.rb_add:
                if (isChecked)
                    initTable(0);
                break;
            case R.id.rb_details:
                if (isChecked) {
                    initTable(1);
                    // If the posted object is a Map, it also reaches getFromData in this activity.
                    // There initTable(1) repeats the current tab, and setChecked on an already
                    // checked button does not re-enter tabSelect.
                    EventBus.getDefault().post(getInfoFragment().getInfoMap());
                }
                break;
            case R.id.rb_record:
                if (isChecked)
                initTable(2);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getFromData(Map<String, String> map) {
        initTable(1);
    }

    /**
     * Looks up the fragment at pager position 0 through the adapter. The cast holds only while
     * position 0 is the add fragment.
     */
    private ReceiveReceiptAddFragment getInfoFragment() {
        return (ReceiveReceiptAddFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(),
                viewpage.getId(), adapter, 0);
    }

    /**
     * The pager moves first, then the matching button is checked. Checking a button that was not
     * already checked fires tabSelect with the same index. For 1, that also posts the add page's
     * map. Indexes outside 0 to 2 only move the pager.
     */
    private void initTable(int selectItem) {
        viewpage.setCurrentItem(selectItem);
        switch (selectItem) {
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

    private void setRbTitle(String rbAddName, String rbDetailsName, String rbRecordName) {
        rbAdd.setText(rbAddName);
        rbDetails.setText(rbDetailsName);
        rbRecord.setText(rbRecordName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }


}
