/*
 * Shows a three-column grid of payment menu entries and opens a screen for the entry that is
 * tapped. setUpView first loads the entry list from a JSON file whose name comes from a string
 * resource. It then removes entries according to a system flag and the user's permissions, and
 * finally builds the adapter from the resulting list. The click handler maps each entry's title to
 * a route, so titles from the JSON must match the bound string resources for filtering and
 * navigation to work.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement;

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

import butterknife.BindString;
import butterknife.BindView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class PaymentManagementActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindString(R.string.app_payment_recovery)
    String paymentRecovery;
    @BindString(R.string.app_payment_remit)
    String paymentRemit;
    @BindString(R.string.app_payment_account)
     String paymentAccount;
    @BindString(R.string.app_payment_goods)
     String paymentGoods;
    @BindString(R.string.app_payment_confirmation)
     String paymentConfirmation;
    @BindString(R.string.app_payment_summary)
     String paymentSummary;
    @BindString(R.string.file_program_payment)
    String fileName;

    /**
     * The adapter and the click handler share this list, so position indexes in clicks match it
     * only if it is not replaced after initView.
     */
    private List<ManagementEntity> data=new ArrayList<>();
    private ManagementAdapter adapter;

    @Override
    protected void setUpView() {
        // This must run before initView, because the adapter is constructed with the list that
        // localData produces.
        localData();
        initView();
    }

    @Override
    protected void setUpModel() {

    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }
    private void localData() {
        Gson gson = new Gson();
        String result = FileUtils.getJsonToString(context, fileName).toString();
        // The TypeToken keeps the generic List<ManagementEntity> type so Gson builds entity
        // objects instead of maps.
        data = gson.fromJson(result,new TypeToken<List<ManagementEntity>>(){}.getType());
        // When HKFlow is 1, the remit and account entries are dropped before any permission check.
        if(UserHelpers.getInstance().getSystem().getHKFlow() == 1){
            data = filterModelData();
        }
        // Each permission id is checked against the title on the next line, and a missing
        // permission removes that title's entries.
        Permissions permissions=new Permissions(this);
        boolean granted=permissions.hasPermission(55003201L);//回款
        permissionCheck(granted,paymentRecovery);
        granted=permissions.hasPermission(55003203L);//汇款
        permissionCheck(granted,paymentRemit);
        granted=permissions.hasPermission(55003202L);//收款
        permissionCheck(granted,paymentAccount);
        granted=permissions.hasPermission(55003204L);//货款
        permissionCheck(granted,paymentGoods);
        granted=permissions.hasPermission(55003205L);//汇总
        permissionCheck(granted,paymentSummary);
    }

    /**
     * When granted is false, this removes every entry whose title equals title, including duplicates.
     */
    private void permissionCheck(boolean granted,String title) {
        if(!granted){
            for (int i = 0; i < data.size(); i++) {
                if(data.get(i).getTitle().equals(title)){
                    // After a removal the next element shifts into index i, so i-- lets the loop
                    // recheck it. For example, in [A, B, B, C] removing B at 1 moves the second B
                    // to 1, and i returns to 1.
                    data.remove(i);
                    i--;
                }
            }

        }
    }

    private List<ManagementEntity> filterModelData() {
        final List<ManagementEntity> resultData = new ArrayList<>();
        // fromIterable without a scheduler emits synchronously, so resultData is complete by the
        // time the method returns.
        Observable.fromIterable(data)
                .filter(new Predicate<ManagementEntity>() {
                    @Override
                    public boolean test(ManagementEntity managementEntity) throws Exception {
                        // An entry is kept only when its title equals neither the remit title nor
                        // the account title.
                        return !managementEntity.getTitle().equals(paymentRemit)
                                &&!managementEntity.getTitle().equals(paymentAccount);
                    }
                })
                .subscribe(new Consumer<ManagementEntity>() {
                    @Override
                    public void accept(ManagementEntity managementEntity) throws Exception {
                        resultData.add(managementEntity);
                    }
                });
        return resultData;
    }

    private void initView() {
        rvList.setLayoutManager(new GridLayoutManager(this,3));
        rvList.addItemDecoration(new GridItemDividerDecoration(this,2,
                getResources().getDimensionPixelSize(R.dimen.dp_1), getResources().getColor(R.color.gray_level_three)));
        adapter = new ManagementAdapter(data);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Titles are compared in order. The first four reach the same recovery route and
                // differ only in the "param_arg0" string, which tells that screen which payment
                // kind to show.
                if(data.get(position).getTitle().equals(paymentRecovery)){//回款
                    ARouter.getInstance().build("/program/modules/paymentmanagement/paymentrecovery/PaymentRecoveryActivity")
                            .withString("param_arg0", paymentRecovery)
                            .navigation(PaymentManagementActivity.this,101);
                }else if(data.get(position).getTitle().equals(paymentRemit)){//汇款
                    ARouter.getInstance().build("/program/modules/paymentmanagement/paymentrecovery/PaymentRecoveryActivity")
                            .withString("param_arg0", paymentRemit)
                            .navigation(PaymentManagementActivity.this,101);
                }else if(data.get(position).getTitle().equals(paymentAccount)){//收款
                    ARouter.getInstance().build("/program/modules/paymentmanagement/paymentrecovery/PaymentRecoveryActivity")
                            .withString("param_arg0", paymentAccount)
                            .navigation(PaymentManagementActivity.this,101);
                }else if(data.get(position).getTitle().equals(paymentGoods)){//货款
                    ARouter.getInstance().build("/program/modules/paymentmanagement/paymentrecovery/PaymentRecoveryActivity")
                            .withString("param_arg0", paymentGoods)
                            .navigation(PaymentManagementActivity.this,101);
                 }else if(data.get(position).getTitle().equals(paymentSummary)){
                     // The summary title goes to its own route with no argument, while other
                     // titles match no branch and do nothing.
                     ARouter.getInstance().build("/program/modules/paymentmanagement/paymentsummary/PaymentForGoodsSummaryActivity")
                             .navigation(PaymentManagementActivity.this,101);
                 }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_payment_management;
    }
}
