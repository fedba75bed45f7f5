/*
 * Full-screen picker that lists city names in a three-column grid, lets the user filter them by
 * typing, and returns the chosen destination as an activity result. setUpModel injects and
 * attaches the ParamterPresenter, setUpView sets up refresh and layout, and setUpData installs the
 * adapter and listeners and then loads the list for the keyword from the launch intent. Tapping a
 * name asks the presenter for that city's destination network, and showResult finishes the
 * activity with the answer.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.dest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.base.BaseAdapterListener;
import com.renvanix.warehous.modules.component.adapter.ParamterAdapter;
import com.renvanix.warehous.modules.program.entity.ParamterEntity;

import java.util.List;

/**
 * 参数选择页面
 */
public class DestActivity extends BaseActivity<ParamterPresenter> implements ParamterContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;

    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Filled from the param_arg0 intent extra by the router's autowiring helper and used as the
     * initial search text.
     */
    @Autowired(name = "param_arg0")
    String keyword;

    ParamterAdapter adapter;

    @Override
    protected void setUpModel() {
        // Injection supplies the presenter, and it must be attached before any load so that the
        // presenter's getView checks pass.
        activityComponent.inject(this);
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        srl_refresh.setColorSchemeResources(R.color.blue,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        //刷新时召唤数据
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the whole city list with an empty query and ignores the
                // text in the search box.
                presenter.getParamenter(0, "");
            }
        });
        rv_list.setBackgroundResource(com.renvanix.warehous.R.color.transparence);
        rv_list.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

        // Adapter mode 0 is the same mode ParamterPopWindow uses for its grid layout.
        adapter = new ParamterAdapter(0);
        rv_list.setAdapter(adapter);

        et_search.addTextChangedListener(new TextWatcher() {

            //固定写法
            public void afterTextChanged(Editable arg0) {

                String text = arg0.toString();
                // Each edit sends a new type 0 request with the whole current text.
                presenter.getParamenter(0, text);
            }

            //固定写法
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            //固定写法 // 重写TEXTWATCHER方法
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }
        });
        adapter.setListener(new BaseAdapterListener() {
            @Override
            public void onItemParamClick(Object data) {
                // The adapter reports the clicked position as a boxed int, which is unboxed here.
                int position = (int) data;
                clickItem(position);
            }
        });
        showLoading();
        presenter.getParamenter(0, keyword);

    }

    public void clickItem(int position) {
        String param = adapter.getData().get(position);
        // Type 1 asks for the destination network of the chosen city, and the answer comes back
        // through showResult.
        presenter.match(param, 1);

    }

    @Override
    public void showParamenter(List<String> mParamsList) {

        adapter.setData(mParamsList);
        // Stops the spinner only if a pull-to-refresh started it.
        if (srl_refresh.isRefreshing()) {
            srl_refresh.setRefreshing(false);
        }


    }

    @Override
    public void showResult(Object data) {
        {
            Intent i = new Intent();
            // The result carries 0 under param_arg0 and the presenter's result object under
            // param_arg1 for the calling screen.
            i.putExtra("param_arg0", 0);
            i.putExtra("param_arg1", (ParamterEntity) data);
            setResult(RESULT_OK, i);
            finish();
        }

    }

    @Override
    public int getLayout() {
        return R.layout.activity_paramter;
    }
}
