/*
 * Shows a two-tab screen whose two radio buttons and pager stay in step: page 0 is the exception
 * entry page and page 1 the record list. initView labels the buttons with the title strings that
 * the view binding reads from resources, builds both fragments and hands them with matching titles
 * to the adapter. Checking a button moves the pager, and the entry page's popup is closed on every
 * tab switch.
 */
package com.renvanix.warehous.modules.program.modules.application.exception;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.program.modules.application.exception.newly.ExceptionNewlyFragment;
import com.renvanix.warehous.modules.program.modules.application.exception.record.ExceptionRecordFragment;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

public class ExceptionActivity extends BaseActivity {

    @BindView(R.id.rb_stock_details)
    RadioButton rbStockDetails;
    @BindView(R.id.rb_record_details)
    RadioButton rbRecordDetails;
    @BindView(R.id.viewpage)
    ViewPagerCompat viewpage;

    /**
     * fragments and mTitle are indexed together: position 0 is the entry page titled newly,
     * position 1 the record page titled record.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> mTitle = new ArrayList<>();
    ViewPagerAdapter adapter;

    /**
     * Filled from string resources by the view binding; each serves as both button text and pager
     * title.
     */
    String newly;
    String record;

    @Override
    protected void setUpModel() {

    }

    @Override
    protected void setUpView() {
        initView();
    }

    @Override
    protected void setUpData(@Nullable Bundle savedInstanceState) {

    }

    private void initView(){
        rbStockDetails.setText(newly);
        rbRecordDetails.setText(record);
        // Replaces the empty starting list, so the adapter gets the two pages in the same order as
        // the titles added below.
        fragments = createFragments();
        mTitle.add(newly);
        mTitle.add(record);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
        // With a limit of 3 and only two pages, both pages stay created, so the entry page that
        // getNewlyFragment looks up exists whichever tab is shown.
        viewpage.setOffscreenPageLimit(3);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_exception;
    }

    /**
     * 创建两个页面的fragment：新增和记录
     */
    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragmentsList=new ArrayList<>();
        fragmentsList.add(new ExceptionNewlyFragment());
        fragmentsList.add(new ExceptionRecordFragment());
        return fragmentsList;
    }

    /**
     * Finds the position-0 page through ViewPagerAdapter.getFragment, using the fragment manager
     * and the pager's id, and casts it to the entry page.
     */
    private ExceptionNewlyFragment getNewlyFragment() {
        return (ExceptionNewlyFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(),
                viewpage.getId(), adapter, 0);
    }

    @OnCheckedChanged({R.id.rb_stock_details, R.id.rb_record_details })
    void tabSelect(CompoundButton btn, boolean b) {
        switch (btn.getId()){
            case R.id.rb_stock_details:
                if(b){
                    initTable(0);
                }
                break;
            case R.id.rb_record_details:
                if(b){
                    initTable(1);
                }
                break;
        }
    }

    /**
     * Item 0 is the entry page and 1 the record page. setChecked(true) on a button that is already
     * checked changes no state, so the check listener is not fired again and tabSelect does not
     * loop.
     */
    private void initTable(int item) {
        viewpage.setCurrentItem(item);
        getNewlyFragment().dismissPopupWindow();
        switch (item){
            case 0:
                rbStockDetails.setChecked(true);
                break;
            case 1:
                rbRecordDetails.setChecked(true);
                break;
        }
    }
}
