/*
 * Shows a paged list of waybills with pull-to-refresh and load-more, while the host
 * BillQueryActivity does the fetching and deleting and sends results back as sticky EventBus
 * events on the main thread. A refresh sets activity.pageNum to 1 and calls refreshOrLoadData(1).
 * A load-more increments pageNum and calls refreshOrLoadData(2). Event type 0 replaces the rows, 1
 * appends, 2 removes the bill chosen for deletion and 3 reports a failure. After the rows change,
 * the bottom table is rebuilt. Delete and change buttons need a permission and a matching start
 * network before their confirmation dialog appears.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.query.list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.BTableEntity;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.local.StatisticalAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.saas.adapter.BillQueryAdapter;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.local.SaasPermissions;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.modules.saas.modules.application.bill.query.BillQueryActivity;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.BottomTable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillListFragment extends BaseFragment {
    @BindView(R.id.rv_bq_list)
    RecyclerView rvBqList;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.bt_table)
    BottomTable btTable;

    /**
     * Created in initView and checked with the keys "bill_delete" and "bill_update" when an item
     * button is tapped.
     */
    SaasPermissions permissions;


    @BindView(R.id.material_header)
    MaterialHeader header;

    /**
     * Built over dataList itself, so the view changes by changing dataList and then calling
     * notifyDataSetChanged.
     */
    private BillQueryAdapter adapter;
    List<BillEntity> dataList = new ArrayList<>();
    /**
     * Copy of the rows from the last refresh; pages added by load-more are not added here, so
     * resetList brings back only the refreshed page.
     */
    List<BillEntity> searchList = new ArrayList<>();
    /**
     * Owns pageNum and the data requests.
     */
    private BillQueryActivity activity;
    private StatisticalAuxiliary auxiliary;

    @Override
    public int getLayout() {
        return R.layout.fragment_saas_bill_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any other host.
        activity = (BillQueryActivity) context;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        initView();
        // EventBus throws when the same subscriber registers twice, so a recreated view must not
        // register again. Sticky events are delivered as soon as registration happens, so initView
        // has to run first to have the adapter and views ready.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initView() {
        permissions = new SaasPermissions(getActivity());
        auxiliary = new StatisticalAuxiliary(getContext());
        header.setColorSchemeColors(getResources().getColor(R.color.orange_dark));
        rvBqList.setLayoutManager(ComponentUtils.getLayoutManager(context, 1));
        adapter = new BillQueryAdapter(dataList);
        adapter.openLoadAnimation();
        rvBqList.setAdapter(adapter);
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number goes up before the request; mode 2 asks the activity for a page
                // to append.
                activity.pageNum++;
                activity.refreshOrLoadData(2);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always starts again from page 1; mode 1 asks for the rows to be
                // replaced.
                activity.pageNum = 1;
                activity.refreshOrLoadData(1);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // One styled builder serves both confirmation dialogs; the detail tap never shows
                // it.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.positiveColorRes(R.color.orange_dark)
                        .negativeColorRes(R.color.orange_dark)
                        .contentColorRes(R.color.black_level_one);
                switch (view.getId()) {
                    case R.id.tv_delete:
                        // Both checks must pass before the dialog: the permission first, then the
                        // bill's start network must equal the user's network name.
                        if (!permissions.hasPermission("bill_delete")) {
                            UIUtils.showMsg(getActivity(), getString(R.string.perimiss_tip));
                            return;
                        } else {
                            if (!dataList.get(position).getStartNetwork().equals(
                                    SassUserHepler.getInstance().getUser().getUserInfo().getNetworkName())) {
                                UIUtils.showMsg(getActivity(), "不属于当前网点运单无法删除");
                                return;
                            }
                        }
                        builder.title(R.string.ship_title)
                                .content(R.string.tips_delete_bill)
                                .positiveText(R.string.ok)
                                .negativeText(R.string.cancle)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // The index is read later, when the type-2 event arrives,
                                        // so it refers to dataList as it was when the user
                                        // confirmed.
                                        Dposition = position;
                                        // deleteData takes an array of ship numbers; here it holds
                                        // only this bill's.
                                        String[] data = {dataList.get(position).getShipNo()};
                                        activity.deleteData(data);
                                    }
                                })
                                .show();
                        break;
                    case R.id.tv_change:
                        if (!permissions.hasPermission("bill_update")) {
                            UIUtils.showMsg(getActivity(), getString(R.string.perimiss_tip));
                            return;
                        } else {
                            if (!dataList.get(position).getStartNetwork().equals(
                                    SassUserHepler.getInstance().getUser().getUserInfo().getNetworkName())) {
                                UIUtils.showMsg(getActivity(), "不属于当前网点运单无法修改");
                                return;
                            }
                        }
                        builder.title(R.string.ship_title)
                                .content(R.string.tips_change_bill)
                                .positiveText(R.string.ok)
                                .negativeText(R.string.cancle)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Sends the whole bill, serialized under "param_arg0",
                                        // with request code 101 on the host activity.
                                        ARouter.getInstance().build("/saas/modules/application/bill/edit/BillChangeActivity")
                                                .withSerializable("param_arg0", dataList.get(position))
                                                .navigation(getActivity(),101);

                                    }
                                })
                                .show();
                        break;
                    // Opening details needs no permission or network check and passes only the
                    // ship number.
                    case R.id.ll_item: //运单详情
                        ARouter.getInstance().build("/saas/modules/application/bill/details/BillDetailsActivity")
                                .withString("param_arg1", dataList.get(position).getShipNo())
                                .navigation(getActivity(), 101);
                        break;
                }
            }
        });
    }

    /**
     * Replaces the shown rows with the searchList snapshot taken at the last refresh.
     */
    public void resetList() {
        dataList.clear();
        dataList.addAll(searchList);
        adapter.notifyDataSetChanged();
    }

    public void setBottomList(List<BillEntity> data){
        // Reads the stored table entries for this screen from the statistical file and builds the
        // bottom table from them and the given rows.
        List<BTableEntity> bTableEntities = auxiliary.getStaticalData(getString(R.string.file_saas_statistical), StoreConstants.KEY_SAAS_BILLQUERY);
        btTable.createTabList(data,bTableEntities,getString(R.string.file_saas_statistical), StoreConstants.KEY_SAAS_BILLQUERY);
    }

    /**
     * Set when a delete is confirmed and used to remove that row when the type-2 event arrives.
     */
    int Dposition ;
    /**
     * Because the subscription is sticky, the last posted event is also delivered on registration.
     * MAIN keeps view updates on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEventBusData(EventBusEntity event) {
        switch (event.getEntityType()){
            case 0://刷新
                // Unchecked cast; data.size() is called next, so this event type needs a non-null
                // list.
                List<BillEntity> data = (List<BillEntity>) event.getData();
                showContent();
                smartRefresh.finishRefresh(true);
                dataList.clear();
                searchList.clear();
                // A page with rows reopens paging. An empty page, for example a search that finds
                // nothing, marks no more data and shows the empty view.
                if(data.size()>0){
                    smartRefresh.setNoMoreData(false);
                    dataList.addAll(data);
                    searchList.addAll(dataList);
                }else {
                    smartRefresh.setNoMoreData(true);
                    showLoadEmpty();
                }
                adapter.notifyDataSetChanged();
                setBottomList(dataList);
                break;
            case 1://加载更多
                List<BillEntity> dataMore = (List<BillEntity>) event.getData();
                // A null page is treated the same as an empty one: paging stops.
                if (dataMore != null && dataMore.size() > 0) {
                    smartRefresh.setNoMoreData(false);
                    smartRefresh.finishLoadMore(true);
                    // Appended only to dataList, so searchList still holds just the refreshed
                    // page.
                    dataList.addAll(dataMore);
                } else {
                    // An empty page ends paging; the activity steps pageNum back.
                    smartRefresh.finishLoadMoreWithNoMoreData();
                    smartRefresh.setNoMoreData(true);
                }
                adapter.notifyDataSetChanged();
                setBottomList(dataList);
                break;
            case 3://请求失败
                dataList.remove(dataList);
                adapter.notifyDataSetChanged();
                // Either a refresh or a load-more may be pending, so both are finished as failed.
                smartRefresh.finishLoadMore(false);
                smartRefresh.finishRefresh(false);
                // The event data is shown as text; a null value would show as "null".
                UIUtils.showMsg(getActivity(), event.getData() + "");
                break;
            case 2://删除
                // remove(int) returns the removed bill, and searchList then drops the same object
                // by equals if the snapshot holds it.
                BillEntity removed = dataList.remove(Dposition);
                searchList.remove(removed);
                adapter.notifyDataSetChanged();
                setBottomList(dataList);
                UIUtils.showMsg(getContext(),getString(R.string.success));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onFragmentViewCreated, so events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
