/*
 * Hosts a three-page pager for one payment type, with stock, info and record pages and three radio
 * buttons acting as tabs. The type string from the intent sets the screen title, the tab labels
 * and which info page is created. Tab clicks arrive through tabSelect. Clicking the info tab calls
 * the stock page's onNext instead of switching pages, while the public onNext here moves to page
 * 1. pageIndex remembers the current tab so that a refused switch can re-check it.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.info.PaymentReceiptInfoFragment;
import com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.info.PaymentRecoveryInfoFragment;
import com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.record.PaymentRecoveryRecordFragment;
import com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.stock.PaymentRecoveryStockFragment;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

public class PaymentRecoveryActivity extends BaseActivity {

    String recovery_stock;
    String recovery_record;
    String recovery_info;

    /**
     * Set from the intent before setUpView, and must be non-null when init runs.
     */
    public String paymentType;
    /**
     * Index of the current page: 0 is stock, 1 is info and 2 is record.
     */
    int pageIndex;
    RadioButton rbAdd;
    RadioButton rbDetails;
    RadioButton rbRecord;
    ViewPagerCompat viewpage;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    private ViewPagerAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_payment_recovry;
    }

    @Override
    protected void setUpModel() {

    }

    @Override
    protected void setUpView() {
        init();
    }

    @Override
    protected void setUpData(Bundle bundle) {

    }

    /**
     * Runs from setUpView, after the views and the recovery_* strings are bound. The labels chosen
     * here change only the radio buttons; the pager titles always come from the three recovery_*
     * resource strings.
     */
    private void init() {

        setTitle(paymentType);
        if (paymentType.equals(getString(R.string.app_payment_recovery))) {
            setRbTitle("回收库存","回收信息","回收记录");
        } else if (paymentType.equals(getString(R.string.app_payment_remit))) {
            setRbTitle("汇出库存","汇出信息","汇出记录");
        } else if (paymentType.equals(getString(R.string.app_payment_account))) {
            setRbTitle("到账库存", "到账信息", "到账记录");
        } else {
            setRbTitle("发放库存","发放信息","发放记录");
        }

        // Replaces the initial empty list. Page order is stock, info, record, matching the radio
        // button indices used by initTable.
        fragments = createFragments();
        mTitle.add(recovery_stock);
        mTitle.add(recovery_info);
        mTitle.add(recovery_record);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
        // A limit of 3 keeps all three pages attached when off screen, so a page's inputs and
        // selections survive tab switches.
        viewpage.setOffscreenPageLimit(3);
    }

    /**
     * Click handler for all three radio buttons, wired by the view binding. Example: on the record
     * tab (pageIndex 2) with nothing selected in the stock page, tapping the info tab re-checks
     * rbRecord, then still calls the stock page's onNext.
     */
    void tabSelect(View view) {
        switch (view.getId()) {
            case R.id.rb_add:
                pageIndex = 0;
                initTable(pageIndex);
                break;
            case R.id.rb_details:
                // Nothing selected yet: keep the current tab checked
                if (getRecoveryStockFragment().getSelectedData().size() == 0) {
                    if (pageIndex == 0) {
                        rbAdd.setChecked(true);
                    } else if (pageIndex == 2) {
                        rbRecord.setChecked(true);
                    }
                }
                getRecoveryStockFragment().onNext();
                break;
            case R.id.rb_record:
                pageIndex = 2;
                initTable(pageIndex);
                break;
        }
    }

    /**
     * Moves the pager and checks the matching radio button so the two stay in step; any index
     * outside 0..2 checks no button.
     */
    private void initTable(int index) {
        viewpage.setCurrentItem(index);
        switch (index) {
            case 0:
                rbAdd.setChecked(true);
                break;
            case 1:
                rbDetails.setChecked(true);
                break;
            case 2:
                rbRecord.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * The only path here that sets pageIndex to 1 and shows the info page.
     */
    public void onNext(){
        pageIndex = 1;
        initTable(pageIndex);
    }

    /**
     * Position 1 holds PaymentReceiptInfoFragment when paymentType equals app_payment_goods, and
     * PaymentRecoveryInfoFragment otherwise.
     */
    private ArrayList<Fragment> createFragments() {
        final ArrayList<Fragment> listFragments = new ArrayList<>();
        PaymentRecoveryStockFragment stockFragment = new PaymentRecoveryStockFragment();
        listFragments.add(stockFragment);

        if (paymentType.equals(getString(R.string.app_payment_goods))) {
            PaymentReceiptInfoFragment infoFragment =new PaymentReceiptInfoFragment();
            listFragments.add(infoFragment);
        } else {
            PaymentRecoveryInfoFragment infoFragment = new PaymentRecoveryInfoFragment();
            listFragments.add(infoFragment);
        }

        PaymentRecoveryRecordFragment recordFragment = new PaymentRecoveryRecordFragment();
        listFragments.add(recordFragment);

        return listFragments;
    }

    private void setRbTitle(String title1,String title2,String title3){
        rbAdd.setText(title1);
        rbDetails.setText(title2);
        rbRecord.setText(title3);
    }

    /**
     * Looks the page up through ViewPagerAdapter.getFragment with the fragment manager and the
     * pager id, not through the fragments list.
     */
    public PaymentRecoveryStockFragment getRecoveryStockFragment() {
        return (PaymentRecoveryStockFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(), viewpage.getId(), adapter, 0);
    }

    /**
     * Reads position 1; this cast holds only when paymentType is not app_payment_goods.
     */
    public PaymentRecoveryInfoFragment getRecoveryFragment() {
        return (PaymentRecoveryInfoFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(), viewpage.getId(), adapter, 1);
    }
    /**
     * Also reads position 1; this cast holds only when paymentType equals app_payment_goods.
     */
    public PaymentReceiptInfoFragment getReceiptFragment() {
        return (PaymentReceiptInfoFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(), viewpage.getId(), adapter, 1);
    }
}
