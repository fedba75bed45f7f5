/*
 * Shows two fragment pages, WaitCollectingFragment then AlreadyCollectingFragment, in a
 * ViewPagerCompat linked to a TabLayout. setUpView fills the titles and fragments and builds the
 * adapter, which pairs them by index. A tap on the header image opens the collecting search
 * screen. Taps on tv_right and search share one handler that routes by view id and starts screens
 * with request code 101. Every result that comes back is passed to the fragment under the selected
 * tab.
 */
package com.renvanix.warehous.modules.program.modules.application.collecting;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

@Route(path = "/program/modules/transportationmanage/CollectingManageActivity")
public class CollectingManageActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpage)
    ViewPagerCompat viewpage;

    /**
     * mTitle and fragments must keep the same length and order: the adapter pairs them by index,
     * and onActivityResult picks a fragment by tab position.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter pagerAdapter;

    /**
     * Chooses which add screen tv_right opens: 0 and 3 each open a different route, and any other
     * value opens nothing. It starts at 0.
     */
    int tobNum = 0;

    @Override
    protected void setUpModel() {

    }


    @Override
    protected void setUpView() {
        init();
    }


    private void init() {
        mTitle.add("\u5f85\u63fd\u6536");
        mTitle.add("\u5df2\u63fd\u6536");
        fragments = createFragments();
        // A limit of 3 is larger than the two pages, so both fragments stay alive and keep their
        // state when the user switches tabs.
        viewpage.setOffscreenPageLimit(3);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewpage);
        // 扫码快速办理
        setRightImg();
        // This route path matches the @Route on SearchCollectingActivity, so the image opens that
        // screen.
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/program/modules/transportationmanage/CollectingSearchActivity").navigation(CollectingManageActivity.this);
            }
        });
    }

    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new WaitCollectingFragment());
        fragments.add(new AlreadyCollectingFragment());
        return fragments;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_transportation_manage;
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    /**
     * 添加入仓信息
     */
    @OnClick({R.id.tv_right, R.id.search})
    void addWarehouseIn(View view) {
        // Both tv_right and search are bound to this method, so the clicked view's id picks the
        // action.
        switch (view.getId()) {
            case R.id.tv_right:
                // 入仓
                if (tobNum == 0) {
                    // Request code 101 brings the result back through onActivityResult below.
                    ARouter.getInstance()
                            .build("/program/modules/transportationmanage/warehousein/add/WarehouseInAddActivity")

                            .navigation(this, 101);
                } else if (tobNum == 3) {
                    // 问题件
                    ARouter.getInstance()
                            .build("/program/modules/transportationmanage/warehousein/add/PROBLEMAddActivity")
                            .navigation(this, 101);
                }

                break;

            case R.id.search:
                // 入站搜索页
                ARouter.getInstance().build("/program/modules/transportationmanage/TransportationManageSearchActivity")
                        .navigation(this, 101);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result goes to the fragment of the tab selected now, not to a particular fragment.
        // For example, with the second tab selected, fragments.get(1), the
        // AlreadyCollectingFragment, receives it.
        Fragment fragment = fragments.get(tabLayout.getSelectedTabPosition());
        fragment.onActivityResult(requestCode, resultCode, data);

    }
}
