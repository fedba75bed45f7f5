/*
 * Hosts three pages in a ViewPagerCompat, an add, a stock-details and a record fragment, switched
 * by three radio buttons. Checking a button calls tabSelect, which moves the pager and, for the
 * details tab, posts the add fragment's info map on the default EventBus. The activity itself
 * subscribes to Map<String, String> events and answers each one by switching to the details tab,
 * so any map posted on that bus brings the user there. Registration happens in setUpData and is
 * undone in onDestroy.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.factoryreceipt;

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
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.factoryreceipt.add.FactoryReceiptAddFragment;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.factoryreceipt.record.FactoryReceiptRecordFragment;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.factoryreceipt.stock.FactoryReceiptStockFragment;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FactoryReceiptActivity extends BaseActivity {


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
    @BindString(R.string.retrun_receipt_add)
    String retrunAdd;
    @BindString(R.string.retrun_receipt_details)
    String retrunDetails;
    @BindString(R.string.retrun_receipt_record)
    String retrunRecord;

    public int getLayout() {
        return R.layout.activity_saas_receipt;
    }

    @Override
    protected void setUpView() {
        // Button labels come from these literals, while the pager titles come from the
        // retrun_receipt_* string resources.
        setRbTitle("新增返厂", "返厂明细", "返厂记录");
        // The list order fixes the indices used by tabSelect and initTable: 0 add, 1 details, 2
        // record.
        fragments = createFragments();
        mTitle.add(retrunAdd);
        mTitle.add(retrunDetails);
        mTitle.add(retrunRecord);

        adapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
        // A limit of 3 with three pages keeps every page alive, so the add fragment at index 0 can
        // still be fetched when the details tab is chosen.
        viewpage.setOffscreenPageLimit(3);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // EventBus throws when the same subscriber registers twice, so the check makes a repeated
        // setUpData call harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void setUpModel() {

    }

    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new FactoryReceiptAddFragment());
        fragmentList.add(new FactoryReceiptStockFragment());
        fragmentList.add(new FactoryReceiptRecordFragment());
        return fragmentList;
    }

    @OnCheckedChanged({R.id.rb_add, R.id.rb_details, R.id.rb_record})
    void tabSelect(CompoundButton view, boolean checked) {

        switch (view.getId()) {
            case R.id.rb_add:
                // A checked change also fires for the button losing its check; the checked flag
                // ignores those calls.
                if (checked)
                    initTable(0);
                break;
            case R.id.rb_details:
                if (checked) {
                    initTable(1);
                    // The post also reaches getFromData on this activity, which calls initTable(1)
                    // again; that button is already checked, so setChecked fires no new change and
                    // the chain stops.
                    EventBus.getDefault().post(getInfoFragment().getInfoMap());
                }
                break;
            case R.id.rb_record:
                if (checked)
                    initTable(2);
                break;
        }

    }


    private FactoryReceiptAddFragment getInfoFragment() {
        // Casts page 0 to FactoryReceiptAddFragment, which holds only while createFragments puts
        // that fragment first.
        return (FactoryReceiptAddFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(), viewpage.getId(), adapter, 0);
    }

    private void initTable(int position) {
        // Moves the pager and checks the matching button; a position outside 0 to 2 only moves the
        // pager.
        viewpage.setCurrentItem(position);
        switch (position) {
            case 0://新增返厂
                rbAdd.setChecked(true);
                break;
            case 1://返厂明细
                rbDetails.setChecked(true);
                break;
            case 2://返厂记录
                rbRecord.setChecked(true);
                break;
        }
    }

    private void setRbTitle(String edit, String data, String signStock) {
        rbAdd.setText(edit);
        rbDetails.setText(data);
        rbRecord.setText(signStock);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getFromData(Map<String, String> infoMap) {//收到数据后切换到明细页
        // Runs on the posting thread, so when the post comes from tabSelect the page switch
        // finishes before post returns.
        initTable(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
