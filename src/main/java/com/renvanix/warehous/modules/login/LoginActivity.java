/*
 * Login screen with two tabs, tv_saas at position 0 and tv_program at position 1, each showing its
 * own LoginFragment in fl_content. The first tab comes from the stored system type, and a click on
 * either tab restyles both tabs and swaps the fragment. tabActivePosition and fragmentSelect are
 * always called together with the same position.
 */
package com.renvanix.warehous.modules.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_saas)
    TextView tv_saas;
    @BindView(R.id.tv_program)
    TextView tv_program;

    List<Fragment> fragments;

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        StoreAuxiliary auxiliary = new StoreAuxiliary(context, "s_base");

        // A stored 0, or no stored value, selects position 1; any other stored value, such as 1,
        // selects position 0.
        int positon = auxiliary.getInt(StoreConstants.KEY_SYSTEM_TYPE, 0) == 0 ? 1 : 0;

        tabActivePosition(positon);
        fragmentSelect(positon);
    }



    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpModel() {

    }

    @OnClick({R.id.tv_saas, R.id.tv_program})
    void tabSaas(View view) {
        int position = view.getId() == R.id.tv_saas ? 0 : 1;
        tabActivePosition(position);
        fragmentSelect(position);
    }

    void tabActivePosition(int position) {
        // The active tab gets white text on the tab shape, and the other gets blue_level_three
        // text on a transparent background.
        tv_saas.setTextColor(position == 0 ? ContextCompat.getColor(context, R.color.white) : ContextCompat.getColor(context, R.color.blue_level_three));
        tv_saas.setBackgroundResource(position == 0 ? R.drawable.shape_login_tab_bt : R.drawable.transparence);
        tv_program.setTextColor(position == 1 ? ContextCompat.getColor(context, R.color.white) : ContextCompat.getColor(context, R.color.blue_level_three));
        tv_program.setBackgroundResource(position == 1 ? R.drawable.shape_login_tab_bt : R.drawable.transparence);
    }

    void fragmentSelect(int position) {
        // Builds new fragment instances on every switch, so returning to a tab creates a fresh
        // fragment instead of reusing the old one.
        fragments = getFragments();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        // replace drops whatever fragment fl_content showed before.
        transaction.replace(R.id.fl_content, fragments.get(position));
        transaction.commit();
    }

    List<Fragment> getFragments() {
        // List order must match tab positions: index 0 for tv_saas, index 1 for tv_program.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new com.renvanix.warehous.modules.saas.modules.login.LoginFragment());
        fragments.add(new com.renvanix.warehous.modules.program.modules.login.LoginFragment());
        return fragments;
    }
}
