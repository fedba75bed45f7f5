/*
 * Lists apps for one group type and lets the user add an app to that group by tapping a child view
 * in its row. groupType comes from the launching intent through ARouter. setUpModel injects and
 * attaches the presenter, and setUpData prepares the list and asks the presenter for data. The
 * data returns through showAppData into listData, the same list the adapter shows. A tap saves an
 * item through ProgramAppAuxiliary only when its group type is -1, then marks it with the current
 * group.
 */
package com.renvanix.warehous.modules.program.modules.application.manager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.AppSingleEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ApplicationManagerAdapter;
import com.renvanix.warehous.modules.program.local.ProgramAppAuxiliary;

import java.util.ArrayList;
import java.util.List;

public class AppManagerActivity extends BaseActivity<AppManagerPresenter> implements AppManagerContract.View{

    @Autowired(name = "param_arg0")
    int groupType;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    ApplicationManagerAdapter adapter;

    List<AppSingleEntity> listData = new ArrayList<>();

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);

    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The result code 200 is set up front, so the caller receives it whenever this screen
        // closes.
        setResult(200);

        rv_list.setLayoutManager(new LinearLayoutManager(context));
        // The adapter must exist before getAppData, because the presenter calls showAppData at
        // once and that calls adapter.notifyDataSetChanged.
        setAdapter();
        presenter.getAppData(groupType);
    }

    void setAdapter(){
        adapter = new ApplicationManagerAdapter(context, listData);
        rv_list.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AppSingleEntity itemEntity = listData.get(position);
                // -1 marks an app not yet saved to any group
                if(itemEntity.getGroupType() == -1){
                    new ProgramAppAuxiliary(context)
                            .saveAppSingleEntity(itemEntity.getTitle(),groupType);
                }
                // Every tapped item takes the current group in memory; an item already in another
                // group is relabeled here without being saved.
                itemEntity.setGroupType(groupType);

                adapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    public void showAppData(List data) {
        // Data is appended, not replaced, so a second call would add its entries after the
        // existing ones.
        listData.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_app_manager;
    }
}
