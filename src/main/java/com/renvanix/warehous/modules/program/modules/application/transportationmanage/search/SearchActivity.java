/*
 * Lets the user search customer records by keyword and open a customer's detail page. init, run
 * from setUpData, wires the keyboard search action and the result list. Both the keyboard action
 * and search() clear the list for an empty keyword; otherwise they ask the presenter to search and
 * hide the keyboard. Results come back through loadVipSuccess(List), which replaces the rows and
 * shows a no-data message when the list is empty.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.SearchAdapter;
import com.renvanix.warehous.modules.program.entity.VipEntity;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.add.WarehouseInAddContract;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.add.WarehouseInAddPresenter;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.SearchBar;

import java.util.List;

/**
 * 客户搜索界面
 *
 */

public class SearchActivity extends BaseActivity<WarehouseInAddPresenter> implements WarehouseInAddContract.View{
    RecyclerView rvList;
    SearchBar searchbar;
    /**
     * The adapter is created in init, and both search paths and loadVipSuccess use it, so init
     * must run before any search.
     */
    private SearchAdapter adapter;

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        init();
    }

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // The attach step is skipped when injection left presenter null.
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {


    }

    @Override
    public int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void loadVipSuccess(VipEntity entity) {

    }

    @Override
    public void loadVipSuccess(List<VipEntity> entityList) {
        // The adapter is replaced even for an empty result, so old rows are cleared before the
        // message appears.
        adapter.setNewData(entityList);
        if(entityList.size()==0){
            UIUtils.showMsg(this,"无数据");
        }
    }

    @Override
    public void positionResult(String msg) {

    }


    private void init() {
        searchbar.setOnActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false leaves other actions to
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is not trimmed here, so a keyword made only of spaces is still
                    // sent to the presenter.
                    String str_search = searchbar.getSearchText().toString();
                    if (str_search.isEmpty()) {
                        adapter.setNewData(null);
                    } else {
                        presenter.searchVipData(str_search);
                        hideSoftKeyBoard(searchbar);
                    }
                    return true;
                }
                return false;
            }
        });

        //设置适配器
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
        adapter = new SearchAdapter(null);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/program/modules/transportationmanage/CustomerDetails")
                        .withSerializable("param_arg0", "" + ((VipEntity) adapter.getData().get(position)).getUId())
                        .navigation();
            }
        });
    }

    private void hideSoftKeyBoard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Flag 0 hides the keyboard with no extra conditions.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
        }
    }

    /**
     * The bound search button calls this. It repeats the keyboard action's logic, so the two must
     * be kept in step.
     */
    void search(View view) {
        String str_search = searchbar.getSearchText().toString();
        if (str_search.isEmpty()) {
            adapter.setNewData(null);
        } else {
            presenter.searchVipData(str_search);
            hideSoftKeyBoard(searchbar);
        }
    }
}
