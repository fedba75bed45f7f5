/*
 * Delivery screen with three pages (new delivery, delivery stock, delivery record) in a
 * ViewPagerCompat, switched by three radio buttons. ArrangeActivity_ViewBinding assigns the views
 * and title strings, and initView needs them to be set. setUpModel registers with the default
 * EventBus and onDestroy unregisters. Checking a button moves the pager to its page. When the
 * stock tab is chosen and the info page has data, that data is posted on the bus. Any Map<String,
 * String> event received switches to the stock page.
 */
package com.renvanix.warehous.modules.program.modules.application.arrange;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.program.modules.application.arrange.info.ArrangeInfoFragment;
import com.renvanix.warehous.modules.program.modules.application.arrange.record.ArrangeRecordFragment;
import com.renvanix.warehous.modules.program.modules.application.arrange.stock.ArrangeStockFragment;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 送货
 */
public class ArrangeActivity extends BaseActivity {


    @Override
    public int getLayout() {
        return R.layout.activity_arrange;
    }

    /**
     * The view binding sets these; they become null after unbind.
     */
    RadioButton rbInfo;
    RadioButton rbStock;
    RadioButton rbRecord;
    ViewPagerCompat viewpage;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    private ViewPagerAdapter adapter;
    String Stock;
    String Info;
    String Record;

    @Override
    protected void setUpModel() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setUpView() {
        initView();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    private void initView() {
        rbInfo.setText("新增送货");
        rbStock.setText("送货库存");
        rbRecord.setText("送货记录");
        fragments = createFragments();
        // Titles are added in fragment order, so page i gets title i: Info, Stock, Record.
        mTitle.add(Info);
        mTitle.add(Stock);
        mTitle.add(Record);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
        // With three pages, this limit keeps every page alive once created, so the fragments
        // looked up by position stay in the fragment manager.
        viewpage.setOffscreenPageLimit(3);
    }

    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> arrayList = new ArrayList<>();
        // This order fixes the page indexes: 0 info, 1 stock, 2 record. initTable and both
        // fragment lookups rely on it.
        arrayList.add(new ArrangeInfoFragment());
        arrayList.add(new ArrangeStockFragment());
        arrayList.add(new ArrangeRecordFragment());
        return arrayList;
    }

    /**
     * 收到数据后切换到库存页
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getFromData(Map<String, String> map) {
        // POSTING delivers the event on the poster's thread; the map's contents are not read, only
        // its arrival.
        initTable(1);
    }

    /**
     * Called by the binding's checked-change listeners for both checking and unchecking, so each
     * case acts only when checked is true.
     */
    void tabSelect(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.rb_info:
                if (checked) {
                    initTable(0);
                }
                break;
            case R.id.rb_stock:
                if (checked) {
                    // rbStock is already checked here, so setChecked inside initTable changes
                    // nothing and fires no second callback.
                    initTable(1);
                    //新增页有数据时转发给订阅者
                    if (!getEntryFragment().getInfoData().isEmpty()) {
                        EventBus.getDefault().post(getEntryFragment().getInfoData());
                    }
                }
                break;
            case R.id.rb_record:
                if (checked) {
                    initTable(2);
                }
                break;

        }
    }

    /**
     * setChecked fires tabSelect only when the state changes. For example, an event received while
     * on page 0 checks rbStock, tabSelect runs for it, and the info data may be posted. An index
     * outside 0 to 2 only moves the pager.
     */
    private void initTable(int index) {
        viewpage.setCurrentItem(index);
        switch (index) {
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
     * @return ArrangeStockFragment
     */
    private ArrangeStockFragment getStockFragment() {
        // Looks up position 1 through ViewPagerAdapter.getFragment with the fragment manager,
        // pager id and adapter; the cast relies on the order from createFragments.
        return (ArrangeStockFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(), viewpage.getId(), adapter, 1);
    }

    /**
     * @return ArrangeInfoFragment
     */
    private ArrangeInfoFragment getEntryFragment() {
        return (ArrangeInfoFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(), viewpage.getId(), adapter, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in setUpModel, so the bus drops this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

}
