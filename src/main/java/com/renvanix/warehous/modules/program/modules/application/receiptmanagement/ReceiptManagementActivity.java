/*
 * Shows the receipt management menu as a three-column grid and opens the matching screen when an
 * entry is tapped. setUpView runs initData and then initView. The entries come from a JSON file
 * named by fileName, are filtered by the system HDFlow setting and by a permission check, and the
 * resulting list goes to the adapter. A tap compares the entry's title with title strings bound
 * from resources, so titles in the JSON must match those strings exactly.
 */
package com.renvanix.warehous.modules.program.modules.application.receiptmanagement;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.ManagementAdapter;
import com.renvanix.warehous.modules.program.entity.ManagementEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.FileUtils;
import com.renvanix.warehous.widget.GridItemDividerDecoration;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：回单管理
 */
public class ReceiptManagementActivity extends BaseActivity {
    RecyclerView rvList;

    private ManagementAdapter adapter;
    /**
     * These title strings are filled from string resources by the view binding, and an entry whose
     * title matches none of them does nothing when tapped.
     */
    String retrunReceipt;//回单录入
    String receiveReceipt;//接货回单录入
    String returnFactoryReceipt;//回厂回单
    String summaryReceipt; //回单汇总
    String pictureReceivesign; //电子回单
    String fileName;
    private Permissions permissions;
    private List<ManagementEntity> data = new ArrayList<>();

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    @Override
    protected void setUpView() {
        // initData must run first because initView hands data to the adapter.
        initData();
        initView();
    }

    @Override
    protected void setUpModel() {

    }
    private void initData() {
        // The JSON must be an array of ManagementEntity objects, because it is parsed with a List
        // type token.
        String json = FileUtils.getJsonToString(context, fileName).toString();
        data = new Gson().fromJson(json,new TypeToken<List<ManagementEntity>>(){}.getType());
        // When HDFlow equals 1, the entries titled retrunReceipt and returnFactoryReceipt are
        // dropped before the permission check.
        if(UserHelpers.getInstance().getSystem().getHDFlow() == 1){
            data = filterModleData();
        }
         permissions = new Permissions(this);
        // Without permission 550012, every entry titled pictureReceivesign is removed. i steps
        // back after each removal so the element that shifted into slot i is also checked; for
        // example, matches at 3 and 4 are both removed.
        if(!permissions.hasPermission(550012L)){//电子回单
            for(int i = 0;i<data.size();i++){
                if(data.get(i).getTitle().equals(pictureReceivesign)){
                    data.remove(i);
                    i--;
                }
            }
        }

    }
    //过滤模式数据
    private List<ManagementEntity> filterModleData() {
        // A new list is built, and the caller assigns it over data.
        List<ManagementEntity> resultData = new ArrayList<>();
        // fromIterable with no scheduler runs synchronously, so resultData is complete when the
        // method returns.
        Observable.fromIterable(data)
                .filter(new Predicate<ManagementEntity>() {//回单录入
                    @Override
                    public boolean test(ManagementEntity entity) throws Exception {//返回true 会执行下游onnext方法
                        // Keeps an entity unless its title equals either of the two excluded
                        // titles.
                        return !(entity.getTitle().equals(retrunReceipt)||entity.getTitle().equals(returnFactoryReceipt));
                    }
                }).subscribe(new Consumer<ManagementEntity>() {
            @Override
            public void accept(ManagementEntity entity) throws Exception {
                resultData.add(entity);
            }
        });
        return resultData;
    }

    private void initView() {
        rvList.setLayoutManager(new GridLayoutManager(this,3));
        rvList.addItemDecoration(new GridItemDividerDecoration(this,2,getResources().getDimensionPixelSize(R.dimen.dp_1),getResources().getColor(R.color.gray_level_three)));
        adapter = new ManagementAdapter(data);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Titles are compared in this order and the first match wins. The three
                // RetrunReceiptActivity branches open the same route, with the tapped title passed
                // as param_arg0.
                if (data.get(position).getTitle().equals(pictureReceivesign)) {//电子回单
                    // Every route is started with request code 101, so results from any of them
                    // come back under the same code.
                    ARouter.getInstance().build("/program/modules/sign/signreceipt/SignReceiptActivity")
                            .navigation(ReceiptManagementActivity.this, 101);
                }else if (data.get(position).getTitle().equals(retrunReceipt)) {//回单录入
                    ARouter.getInstance().build("/program/modules/receiptmanagement/returnreceipt/RetrunReceiptActivity")
                            .withString("param_arg0",retrunReceipt)
                            .navigation(ReceiptManagementActivity.this, 101);
                }  else if (data.get(position).getTitle().equals(receiveReceipt)) {//接货回单
                    ARouter.getInstance().build("/program/modules/receiptmanagement/returnreceipt/RetrunReceiptActivity")
                            .withString("param_arg0",receiveReceipt)
                            .navigation(ReceiptManagementActivity.this, 101);
                } else if (data.get(position).getTitle().equals(returnFactoryReceipt)) {//回厂回单
                    ARouter.getInstance().build("/program/modules/receiptmanagement/returnreceipt/RetrunReceiptActivity")
                            .withString("param_arg0",returnFactoryReceipt)
                            .navigation(ReceiptManagementActivity.this, 101);
                }  else if (data.get(position).getTitle().equals(summaryReceipt)) {//回单汇总
                    ARouter.getInstance().build("/program/modules/receiptmanagement/receiptsummary/ReceiptSummaryActivity")
                            .navigation(ReceiptManagementActivity.this, 101);
                }
            }
        });

    }

    @Override
    public int getLayout() {
        return R.layout.activity_receipt_management;
    }
}
