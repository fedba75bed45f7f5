/*
 * Shows a three-column grid of receipt tiles and opens the matching screen when a tile is tapped.
 * setUpData reads the tile list through FileUtils from the file named by the file_program_receipt
 * string and parses it with Gson. It then reads settings rows from the local greenDAO database,
 * and when the row with the queried key holds "100", the return and return-to-factory tiles are
 * dropped before the adapter is built. The field data is shared by the adapter, the click listener
 * and filterModleData, so it has to be final before the adapter is created. Tap routing compares
 * each tile's title with string resources bound by ButterKnife, so removing tiles never shifts
 * which screen a tile opens.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.local.greendao.SetEntityDao;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.ManagementAdapter;
import com.renvanix.warehous.modules.program.entity.ManagementEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.saas.entity.SetEntity;
import com.renvanix.warehous.utils.FileUtils;
import com.renvanix.warehous.widget.GridItemDividerDecoration;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 回单管理
 */

public class ReceiptManagementActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private ManagementAdapter adapter;
    /**
     * Starts empty but is replaced in setUpData, first by the parsed list and possibly by the
     * filtered copy; the click listener reads whatever list is held here at tap time.
     */
    private List<ManagementEntity> data = new ArrayList<>();
    @BindString(R.string.picture_receivesign)
    String pictureReceivesign;

    @BindString(R.string.file_program_receipt)
    String fileName;

    @BindString(R.string.app_retrun_receipt)
    String retrunReceipt;

    @BindString(R.string.app_receive_receipt)
    String receiveReceipt;

    @BindString(R.string.app_return_to_factory_receipt)
    String returnFactoryReceipt;

    @BindString(R.string.app_summary_table_receipt)
    String summaryReceipt;

    private Permissions permissions;

    public int getLayout() {
        return R.layout.activity_saas_receipt_management;
    }

    protected void setUpView() {
        // Three tiles per row; the divider decoration takes its size from dp_1 and its color from
        // gray_level_three.
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        rvList.addItemDecoration(new GridItemDividerDecoration(this, 2, getResources().getDimensionPixelSize(R.dimen.dp_1), getResources().getColor(R.color.gray_level_three)));
    }

    protected void setUpData(Bundle savedInstanceState) {
        // The text has to be a JSON array; Gson maps each object in it to one ManagementEntity
        // tile, in file order.
        String jsonToString = FileUtils.getJsonToString(context, fileName).toString();
        data = new Gson().fromJson(jsonToString, new TypeToken<List<ManagementEntity>>() {
        }.getType());

        // builder.list() runs the query at once, and fromIterable with no scheduler emits on this
        // thread, so any filtering is done before the adapter is built below.
        QueryBuilder<SetEntity> builder = GreenDaoManager.getInstance().getSession().getSetEntityDao().queryBuilder();
        builder.where(SetEntityDao.Properties.SettingKey.eq("shiporderbackliucheng"));
        Observable.fromIterable(builder.list()).subscribe(new Consumer<SetEntity>() {
            @Override
            public void accept(SetEntity setEntity) throws Exception {
                // Only the exact value "100" filters; with no matching row the full list stays,
                // and several matching rows just filter an already filtered list again with the
                // same result.
                if (setEntity.getSettingValue().equals("100")) {
                    data = filterModleData();
                }
            }
        });

        // The adapter gets the same list object held in data, so a tap position indexes the list
        // the grid shows.
        adapter = new ManagementAdapter(data);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each branch matches on title, so a tile whose title equals none of the five
                // strings does nothing; every screen opens with request code 101, and only the
                // return, receive and return-to-factory screens also get the tile title as
                // param_arg0.
                if (data.get(position).getTitle().equals(pictureReceivesign)) {
                    ARouter.getInstance().build("/saas/modules/application/sign/signreceipt/SignReceiptActivity").navigation(ReceiptManagementActivity.this, 101);
                } else if (data.get(position).getTitle().equals(retrunReceipt)) {
                    ARouter.getInstance()
                            .build("/saas/modules/application/retrunreceipt/RetrunReceiptActivity")
                            .withString("param_arg0", retrunReceipt)
                            .navigation(ReceiptManagementActivity.this, 101);
                } else if (data.get(position).getTitle().equals(receiveReceipt)) {
                    ARouter.getInstance()
                            .build("/saas/modules/application/receivereceipt/ReceiveReceiptActivity")
                            .withString("param_arg0", receiveReceipt)
                            .navigation(ReceiptManagementActivity.this, 101);
                } else if (data.get(position).getTitle().equals(returnFactoryReceipt)) {
                    ARouter.getInstance()
                            .build("/saas/modules/application/factoryreceipt/FactoryReceiptActivity")
                            .withString("param_arg0", returnFactoryReceipt)
                            .navigation(ReceiptManagementActivity.this, 101);
                } else if (data.get(position).getTitle().equals(summaryReceipt)) {
                    ARouter.getInstance()
                            .build("/saas/modules/application/summary/SummaryActivity")
                            .navigation(ReceiptManagementActivity.this, 101);
                }

            }
        });
    }

    /**
     * Builds a new list without the tiles titled retrunReceipt or returnFactoryReceipt, keeping
     * the rest in order; for example five tiles including both of those become three. The
     * Observable runs synchronously, so resultData is complete when returned.
     */
    private List<ManagementEntity> filterModleData() {
        List<ManagementEntity> resultData = new ArrayList<>();
        Observable.fromIterable(data).filter(new Predicate<ManagementEntity>() {
            @Override
            public boolean test(ManagementEntity managementEntity) throws Exception {

                return !managementEntity.getTitle().equals(retrunReceipt) && !managementEntity.getTitle().equals(returnFactoryReceipt);
            }
        }).subscribe(new Consumer<ManagementEntity>() {
            @Override
            public void accept(ManagementEntity managementEntity) throws Exception {
                resultData.add(managementEntity);
            }
        });
        return resultData;
    }

    @Override
    protected void setUpModel() {

    }


}
