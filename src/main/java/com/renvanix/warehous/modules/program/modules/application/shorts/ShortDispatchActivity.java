/*
 * Hosts three tab fragments in a pager, with three radio buttons acting as the tab strip. Checking
 * a button calls tabSelect, which maps the button to a page index and moves the pager. Opening the
 * stock page (index 1) also pulls the entry data out of the info fragment and hands it to the
 * stock fragment. Fragments report back through shortDispatchMsg or shortBatchDispatchMsg; with
 * code 1 these check the stock button, which runs the same path. createFragments, the titles and
 * the index constants must stay aligned: info at 0, stock at 1, record at 2.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts;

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
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.application.shorts.info.ShortInfoFragment;
import com.renvanix.warehous.modules.program.modules.application.shorts.record.ShortRecordFragment;
import com.renvanix.warehous.modules.program.modules.application.shorts.stock.ShortStockFragment;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShortDispatchActivity extends BaseActivity implements ShortDispatchContract {

    @BindString((R.string.short_stock))
    String stock;
    @BindString((R.string.short_entry))
    String  entry;
    @BindString((R.string.short_record))
    String  record;
    @BindView(R.id.rb_stock)
    RadioButton rbStock;
    @BindView(R.id.rb_info)
    RadioButton rbInfo;
    @BindView(R.id.rb_record)
    RadioButton rbRecord;
    @BindView(R.id.viewpage)
    ViewPagerCompat viewpage;
    /**
     * Pager pages in display order; initView replaces this list with the one built by
     * createFragments.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private List<String> mTitle = new ArrayList<>();

    private ViewPagerAdapter adapter;

    /**
     * Last map received from shortDispatchMsg with code 1.
     */
    private Map<String,String> fromData = new HashMap<>();

    @Override
    public int getLayout() {
        return R.layout.activity_short_dispatch;
    }

    @Override
    protected void setUpData(Bundle bundle) {

    }

    @Override
    protected void setUpView() {
        initView();
    }

    @Override
    protected void setUpModel() {

    }

    /**
     * Reads the bound buttons and string fields, so it must run after the view binding has set
     * them.
     */
    private void initView() {
        rbInfo.setText(entry);
        rbRecord.setText(record);
        rbStock.setText(stock);
        fragments = createFragments();

        // Titles follow the fragment order: entry for info, then stock, then record.
        mTitle.add(entry);
        mTitle.add(stock);
        mTitle.add(record);

        adapter = new ViewPagerAdapter(getSupportFragmentManager(),mTitle,fragments);
        viewpage.setAdapter(adapter);
    }



    /**
     * 建立fragment
     */
    private ArrayList<Fragment> createFragments() {
        final ArrayList<Fragment> list = new ArrayList<>();
        list.add(new ShortInfoFragment());
        list.add(new ShortStockFragment());
        list.add(new ShortRecordFragment());
        return list;
    }

    /**
     * The listener fires when a button is unchecked as well as when it is checked. Only the
     * checked call acts, so moving from info to stock runs initTable once, with index 1.
     */
    @OnCheckedChanged({R.id.rb_info, R.id.rb_stock, R.id.rb_record})
    void tabSelect(CompoundButton button, boolean checked) {
        final int id = button.getId();
        switch (id) {
            case R.id.rb_info:
                if (checked) {
                    initTable(0);
                }
                break;
            case R.id.rb_stock:
                if (checked) {
                    initTable(1);
                }
                break;
            case R.id.rb_record:
                if (checked) {
                    initTable(2);
                }
                break;
        }
    }

    private void initTable(int index) {
        viewpage.setCurrentItem(index);
        switch (index) {
            case 1:
                    // The system setting chooses which info-fragment getter feeds the stock
                    // fragment: 0 passes getParameData(), and any other value passes
                    // getParamListData().
                    if(UserHelpers.getInstance().getSystem().getIsOpenShortArrivedSiteBst()==0){
                        getStockFragment().getEntryData(getEntryFragment().getParameData());
                    }else{
                        getStockFragment().getEntryData(getEntryFragment().getParamListData());
                    }

                break;

        }
    }

    /**
     * 发站 - 提货
     */
    @Override
    public void shortDispatchMsg(Map<String, String> map, int fromWhere) {
        // Checking rbStock fires tabSelect through its bound listener, which runs initTable(1). If
        // rbStock is already checked, setChecked reports no change and nothing reloads.
        if(fromWhere==1){
            this.fromData = map;
            rbStock.setChecked(true);
        }
    }

    /**
     * fromWhere  1 info ---> stock
     */
    @Override
    public void shortBatchDispatchMsg(List<Map<String,Object>> list,int fromWhere) {
        if(fromWhere==1){
            rbStock.setChecked(true);
        }
    }

    ///-------- getFragment

    private ShortStockFragment getStockFragment() {
        // The cast holds only while position 1 is a ShortStockFragment, as createFragments builds
        // it.
        return (ShortStockFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(), viewpage.getId(), adapter, 1);
    }

    private ShortInfoFragment getEntryFragment() {
        return (ShortInfoFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(), viewpage.getId(), adapter, 0);
    }
}
