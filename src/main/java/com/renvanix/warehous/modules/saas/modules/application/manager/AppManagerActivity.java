/*
 * Shows the application list for one group type and lets the user move apps into that group.
 * setUpData asks the presenter for the rows. They come back through showAppData and are appended
 * to listData, the same list the adapter holds. Tapping a child view of a row records a first use
 * when the row's group type is -1. It then sets the row's group to this screen's groupType and
 * redraws.
 */
package com.renvanix.warehous.modules.saas.modules.application.manager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.AppSingleEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ApplicationManagerAdapter;
import com.renvanix.warehous.modules.saas.local.SaasAppAuxiliary;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class AppManagerActivity extends BaseActivity<AppManagerPresenter> implements AppManagerContract.View {

    List<AppSingleEntity> listData = new ArrayList<>();
    ApplicationManagerAdapter adapter;

    /**
     * Filled from the "param_arg0" intent extra. It is sent to the presenter as the list filter
     * and written onto each tapped item.
     */
    @Autowired(name = "param_arg0")
    int groupType;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // Attaching is skipped when injection left no presenter.
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // Result code 200 is set before anything else, so every way of leaving this screen reports
        // it to the caller.
        setResult(200);
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        // The adapter must exist before the presenter call, because showAppData notifies it.
        setAdapter();
        presenter.getAppData(groupType);
    }

    void setAdapter() {
        adapter = new ApplicationManagerAdapter(context, listData);
        rv_list.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes listData directly, since the adapter was built on this same
                // list.
                AppSingleEntity appSingleEntity = listData.get(position);
                //表示未使用
                if (appSingleEntity.getGroupType() == -1) {
                    //第一次使用应用
                    SaasAppAuxiliary appAuxiliary = new SaasAppAuxiliary(context);
                    appAuxiliary.saveAppSingleEntity(appSingleEntity.getTitle(), groupType);
                }
                //切换应用分组
                appSingleEntity.setGroupType(groupType);
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getLayout() {
        return R.layout.activity_saas_app_manager;
    }

    @Override
    public void showAppData(List list) {
        // Rows are appended rather than replaced, so a second call would add the rows again.
        listData.addAll(list);
        adapter.notifyDataSetChanged();
    }


}
