/*
 * Hosts a two-tab search screen, for express numbers and for customers, and hands the keyword to
 * the pages through sticky EventBus events instead of direct calls. A keyboard search action, the
 * search button, a scanned code and each tab switch all go through evenbus. evenbus remembers the
 * last keyword, tags the event by the selected tab and posts it sticky, so a page that subscribes
 * later still gets it. Scanning checks permissions, starts the capture screen and feeds the
 * processed result into the same path.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.selnorel.smart.scan.activity.CaptureActivity;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索界面
 */
public class SearchManageActivity extends BaseActivity {
    TabLayout tabLayout;
    ViewPagerCompat viewpage;
    SearchBar searchbar;
    private ViewPagerAdapter pagerAdapter;
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The selected tab index, set to 0 or 1 in onTabSelected; evenbus picks the event type from
     * it.
     */
    int tobNum = 0;
    /**
     * The last real keyword, reused when a tab switch posts again; it starts out empty.
     */
    private String mkeWord="";
    /**
     * 权限相关
     */
    public Permissions permissions;

    @Override
    protected void setUpData(Bundle savedInstanceState) {
    }

    @Override
    protected void setUpModel() {
    }

    @Override
    protected void setUpView() {
        init();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_transportation_manage_search;
    }

    void onScan() {
        PermissionsUtils permissionsUtils = new PermissionsUtils();
        // If the permission check returns false, the scanner is not started.
        if (!permissionsUtils.popUpReminder(this, true, true,
                true, false, false, false)) {
            return;
        }
        Intent intent = new Intent(SearchManageActivity.this, CaptureActivity.class);
        // Request code 11 is the one matched in onActivityResult.
        startActivityForResult(intent, 11);
    }

    private void init() {
        mTitle.add("快递单号");
        mTitle.add("客户");
        tv_right.setTextColor(getResources().getColor(R.color.orange_dark));
        //添加相关权限
        permissions = new Permissions(this);

        // Pages are created in the same order as the titles in mTitle: express first, then
        // customer.
        fragments = createFragments();
        //设置ViewPage缓存
        viewpage.setOffscreenPageLimit(3);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(pagerAdapter);

        //绑定ViewPage和TabLayout
        tabLayout.setupWithViewPager(viewpage);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are matched by their title text, so any change to a title in mTitle must be
                // made here too.
                if(tab.getText().equals("快递单号")){
                    tobNum=0;
                    // Switching tabs re-posts the stored keyword with the new tab's event type.
                    evenbus("**+0x11");
                    Log.i("adfa--->","//////++"+tobNum);
                }else if(tab.getText().equals("客户")){
                    tobNum=1;
                    evenbus("**+0x11");
                    Log.i("adfa--->","//////++"+tobNum);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        searchbar.setOnActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is trimmed, so input of only spaces becomes an empty keyword, and
                    // that keyword is still posted.
                    String str_search = searchbar.getSearchText().toString().trim();
                    evenbus(str_search);
                    return true;
                }
                return false;
            }
        });
    }
    private void evenbus(String kew){
        // 切换标签时传入"**+0x11"，沿用上次的关键词
        if(!kew.equals("**+0x11")){
            mkeWord=kew;
        }
        EventBusEntity searchEntity=new EventBusEntity();
        // Tab 0 gives type 4 and tab 1 gives type 5; because tobNum is only ever set to 0 or 1,
        // every event carries one of these types.
        if (tobNum==0){
            searchEntity.setEntityType(4);
        }else  if (tobNum==1){
            searchEntity.setEntityType(5);
        }
        searchEntity.setData(mkeWord);
        // postSticky keeps the latest event of this type, so subscribers that register afterwards
        // still receive it.
        EventBus.getDefault().postSticky(searchEntity);
        if(searchbar!=null){
            hideSoftKeyBoard(searchbar);
        }

    }
    private void hideSoftKeyBoard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
        }
    }

    /**
     * The bound search button calls this, and it follows the same trimmed path as the keyboard
     * action.
     */
    void search(View view) {
        String str_search = searchbar.getSearchText().toString().trim();
        evenbus(str_search);
    }

    private List<Fragment> createFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(new ExpressFragment());
        list.add(new CustomFragment());
        return list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent or no extras is ignored.
        if (requestCode == 11) {
            if (null == data) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            String result = bundle.getString("scan_result");
            // The raw scan text passes through AppUtils.onScanResultProcess before it fills the
            // bar and is searched.
            String newResult = AppUtils.onScanResultProcess(result);
            searchbar.setSearchText(newResult);
            //搜索界面
            evenbus( newResult);
        }
    }

}
