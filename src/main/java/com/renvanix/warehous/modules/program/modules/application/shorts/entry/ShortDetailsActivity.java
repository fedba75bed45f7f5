/*
 * Shows one ShortRecordEntity as two pager pages: stock details at index 0 and record details at
 * index 1. Two radio buttons switch between them through tabSelect and initTable. The right title
 * button opens AddShortStockActivity for the entity's SID with a request code. Any return from
 * that screen brings the pager back to the stock page.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.entry;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.program.entity.ShortRecordEntity;
import com.renvanix.warehous.modules.program.modules.application.shorts.entry.recorddetails.ShortRecordDetailsFragment;
import com.renvanix.warehous.modules.program.modules.application.shorts.entry.stockdetails.ShortStockDetailsFragment;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

public class ShortDetailsActivity extends BaseActivity {

    RadioButton rbStockDetails;
    RadioButton rbRecordDetails;
    ViewPagerCompat viewpage;

    //item标题
    List<String> mTitle = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Must be non-null by the time setUpView runs, because createFragments reads getSID() and
     * hands this object to the record page.
     */
    ShortRecordEntity entity;

    @Override
    public int getLayout() {
        return R.layout.activity_dispatch_entry;
    }

    @Override
    protected void setUpModel() {

    }

    @Override
    protected void setUpView() {
        initView();
    }

    /**
     * Both are assigned from string resources by ShortDetailsActivity_ViewBinding. If they are
     * still null when initView runs, the page titles added are null.
     */
    String recordDetails;
    String stockDetails;

    private void initView() {

        // Labels the title bar's right action; clicks on tv_right reach onMore through the view
        // binding.
        setUpRight(getResources().getString(R.string.add));

        // Fragment order and title order must match, and both must match the indexes 0 and 1 used
        // by tabSelect and initTable.
        fragments = createFragments();
        mTitle.add(this.stockDetails);
        mTitle.add(this.recordDetails);

        ViewPagerAdapter adapter =
                new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
        // With only two pages, a limit of 3 keeps both fragments attached instead of recreating
        // the off-screen one.
        viewpage.setOffscreenPageLimit(3);
    }

    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(getStockFragment(entity.getSID()));
        list.add(getRecordFragment(entity));
        return list;
    }

    /**
     * Runs on both check and uncheck of each radio button. Only the checked event moves the pager,
     * so the uncheck of the previous tab does nothing.
     */
    void tabSelect(CompoundButton button, boolean isChecked) {
        switch (button.getId()) {
            case R.id.rb_stock_details:
                if (isChecked) initTable(0);
                break;
            case R.id.rb_record_details:
                if (isChecked) initTable(1);
                break;
        }
    }

    /**
     * Started with request code 1. onActivityResult ignores both the code and the result, so a
     * cancelled or finished add screen is handled the same way.
     */
    void onMore() {
        ARouter.getInstance().build("/program/modules/shorts/entry/add/AddShortStockActivity")
                .withString("sid", entity.getSID()).navigation(this, 1);
    }

    /**
     * Moves the pager, then checks the matching radio. setChecked(true) re-enters tabSelect only
     * when the button was unchecked, and the second pass finds it already checked, so the
     * recursion stops. For example, initTable(0) checks rbStockDetails, which calls tabSelect and
     * then initTable(0) again, which is then a no-op.
     */
    private void initTable(int position) {
        viewpage.setCurrentItem(position);
        switch (position) {
            case 0:
                rbStockDetails.setChecked(true);
                break;
            case 1:
                rbRecordDetails.setChecked(true);
                break;
        }
    }

    /**
     * The stock page gets only the SID, under "sid".
     */
    private ShortStockDetailsFragment getStockFragment(String SID) {
        Fragment fragment = new ShortStockDetailsFragment();
        Bundle args = new Bundle();
        args.putString("sid", SID);
        fragment.setArguments(args);
        return (ShortStockDetailsFragment) fragment;
    }

    /**
     * The record page gets the whole entity as a Serializable, under "entity".
     */
    private ShortRecordDetailsFragment getRecordFragment(ShortRecordEntity entity) {
        Fragment fragment = new ShortRecordDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("entity", entity);
        fragment.setArguments(args);
        return (ShortRecordDetailsFragment) fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request and result code, so returning from the add screen always shows
        // the stock page.
        initTable(0);
    }

    @Override
    protected void setUpData(Bundle extras) {

    }
}
