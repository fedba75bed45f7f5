/*
 * Hosts a three-page receipt screen whose labels depend on receiptType, and keeps three radio
 * buttons and a pager in step. Checking a button moves the pager, and moving to the details page
 * also posts the add page's form map over EventBus. The activity subscribes to Map events itself,
 * so a map posted by the add page's next button also brings it to the details page. It registers
 * with the default EventBus in setUpModel and unregisters in onDestroy.
 */
package com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt.add.ReceiptAddFragment;
import com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt.record.ReceiptRecordFragment;
import com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt.stock.ReceiptStockFragment;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiptActivity extends BaseActivity{

    /**
     * Filled from the launch intent by ReceiptActivity$$ARouter$$Autowired. initView here and in
     * ReceiptAddFragment call equals on it, so it must be non-null before either runs.
     */
    @Autowired
    public String receiptType;

    @BindView(R.id.rb_add)
    RadioButton rbAdd;
    @BindView(R.id.rb_details)
    RadioButton rbDetails;
    @BindView(R.id.rb_record)
    RadioButton rbRecord;

    /**
     * Created in initView. getInfoFragment needs it to find page 0.
     */
    private ViewPagerAdapter adapter;
    /**
     * initView replaces this list with the one from createFragments. Its order is add, stock,
     * record, matching tab indexes 0, 1 and 2.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Pager titles. They come from retrunAdd, retrunDetails and retrunRecord, not from the radio
     * button labels.
     */
    private List<String> mTitle = new ArrayList<>();

    @BindView(R.id.viewpage)
    ViewPagerCompat viewpage;

    @Override
    protected void setUpModel() {
        // EventBus throws if the same subscriber registers twice, so this check makes repeated
        // calls harmless.
        if (!EventBus.getDefault().isRegistered(this))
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
        setTitle(receiptType);
        // Compares against string resources. Any receiptType matching neither resource falls
        // through to the third set of labels.
        if(receiptType.equals(getString(R.string.app_retrun_receipt)))//寄回
            setRbTitle("新增寄回","寄回明细","寄回记录");
        else if(receiptType.equals(getString(R.string.app_receive_receipt)))//接收
            setRbTitle("新增接收","接收明细","接收记录");
        else //返厂
            setRbTitle("新增返厂","返厂明细","返厂记录");

        fragments = createFragments();
        // ReceiptActivity_ViewBinding loads these three strings from resources, so binding must
        // have run before this point.
        mTitle.add(retrunAdd);
        mTitle.add(retrunDetails);
        mTitle.add(retrunRecord);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive, so the add page and its entered
        // name and remark survive tab switches.
        viewpage.setOffscreenPageLimit(3);
    }

    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ReceiptAddFragment());
        fragments.add(new ReceiptStockFragment());
        fragments.add(new ReceiptRecordFragment());

        return fragments;
    }

    /**
     * Only events with isCheck true act. Events with isCheck false are ignored.
     */
    @OnCheckedChanged({R.id.rb_add, R.id.rb_details, R.id.rb_record})
    void tabSelect(CompoundButton button, boolean isCheck) {
        switch (button.getId()) {
            case R.id.rb_add://新增
                if (isCheck)
                    initTable(0);
                break;
            case R.id.rb_details://明细
                if (isCheck){
                    initTable(1);
                    // Posts the add page's current name and remark. This activity also subscribes
                    // to Map, so getFromData runs synchronously here and calls initTable(1), which
                    // finds rbDetails already checked and stops.
                    EventBus.getDefault().post(getInfoFragment().getInfoMap());
                }
                break;
            case R.id.rb_record://记录
                if (isCheck)
                    initTable(2);
                break;
        }
    }

    private ReceiptAddFragment getInfoFragment(){
        // Relies on position 0 holding a ReceiptAddFragment, as createFragments orders it. Any
        // other fragment there would fail the cast.
        return (ReceiptAddFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(),viewpage.getId(),adapter,0);
    }

    /**
     * Moves the pager and checks the matching button. CompoundButton only notifies its listener
     * when the checked state actually changes. A call from tabSelect for an already-checked button
     * therefore does not loop, but a call from getFromData while another tab is checked fires
     * tabSelect once more.
     */
    private void initTable(int page) {
        viewpage.setCurrentItem(page);
        switch (page) {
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
    private void setRbTitle(String add,String details,String record){
        rbAdd.setText(add);
        rbDetails.setText(details);
        rbRecord.setText(record);
    }
    /**
     * POSTING runs this on the poster's thread before post returns. Example: the user taps next
     * with a name filled in. The HashMap arrives here through EventBus's default event
     * inheritance, and rbDetails becomes checked. tabSelect then posts the map again, and this
     * runs a second time with nothing left to change.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getFromData(Map<String,String> map) {
        initTable(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setUpModel, so the destroyed activity stops receiving Map
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_retrun_receipt;
    }

    /**
     * Assigned from string resources by the view binding and then used as pager titles.
     */
    String retrunAdd, retrunDetails, retrunRecord;
}
