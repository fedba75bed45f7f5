/*
 * Hosts two turnover pages in one container and switches between them with two radio buttons.
 * setUpView runs init, which builds TurnOverSummaryFragment at index 0 and TurnOverEntryFragment
 * at index 1, shows index 0 and then creates the Permissions object. When a radio button becomes
 * checked, tabSelect maps its id to 0 or 1 and calls onTabSelected. That method adds the chosen
 * page on first use and shows it after that, hiding any other page that is already added.
 */
package com.renvanix.warehous.modules.program.modules.application.turnover;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.modules.application.turnover.entry.TurnOverEntryFragment;
import com.renvanix.warehous.modules.program.modules.application.turnover.summary.TurnOverSummaryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 流水
 * </pre>
 */

public class TurnActivity extends BaseActivity {
    @BindView(R.id.rb_summary)
    RadioButton rb_summary;
    @BindView(R.id.rb_entry)
    RadioButton rb_entry;

    List<Fragment> fragments = new ArrayList<>();
    public Permissions permissions;

    @Override
    protected void setUpView() {
        init();
    }

    @Override
    protected void setUpData(Bundle mSavedInstanceState) {

    }

    @Override
    protected void setUpModel() {

    }

    public void init() {
        // The list must be filled before onTabSelected(0) reads from it, because the field starts
        // as an empty list.
        fragments = createFragments();
        onTabSelected(0);
        // This is created after the first tab is committed, so it is still null while that first
        // call runs.
        permissions = new Permissions(this);
    }


    /**
     * The order of adds fixes the indexes that tabSelect uses: summary is 0 and entry is 1.
     */
    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new TurnOverSummaryFragment());
        fragments.add(new TurnOverEntryFragment());
        return fragments;
    }


    /**
     * Position must be 0 or 1, or List.get throws. The transaction may be lost if it is committed
     * after state is saved, but it won't throw. The other page stays added but hidden, so only
     * the selected one shows.
     */
    public void onTabSelected(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = fragments.get(position);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // A page is added to fl_content only the first time it is chosen. Later choices reuse
            // the same instance through show and hide.
            transaction.add(R.id.fl_content, fragment);
        }
        for (Fragment other : fragments) {
            if (other != fragment && other.isAdded()) {
                transaction.hide(other);
            }
        }

        transaction.commitAllowingStateLoss();
    }

    @OnCheckedChanged({R.id.rb_summary, R.id.rb_entry})
    void tabSelect(CompoundButton compoundButton, boolean checked) {
        switch (compoundButton.getId()) {
            case R.id.rb_summary:
                // Unchecking also fires this listener, so only the checked event switches pages.
                // As a result, one tap switches the page once.
                if (checked) {
                    onTabSelected(0);
                }
                break;
            case R.id.rb_entry:
                if (checked) {
                    onTabSelected(1);
                }
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_turnover;
    }
}
