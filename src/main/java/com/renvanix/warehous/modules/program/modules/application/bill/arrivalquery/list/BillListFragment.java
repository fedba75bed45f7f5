/*
 * Shows a paged, pull-to-refresh list of bills for the hosting BillQueryArrivalActivity, whose
 * query fields (dates, sites, user name, page size, keyword) are read on every request. Requests
 * go through the injected presenter, which answers through refreshData, loadData, loadBillFail,
 * deleteSuccess or submitFail. The refresh and load-more callbacks reapply the freight-hiding rule
 * and rebuild the bottom statistics table. Row buttons open the detail page, the editor after
 * permission and site checks, or a delete after confirmation. onAttach must run first, because it
 * injects the presenter and sets queryActivity.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery.list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.BTableEntity;
import com.renvanix.warehous.local.StatisticalAuxiliary;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.BillQueryAdapter;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery.BillQueryArrivalActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery.BillQueryArrivalContract;
import com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery.BillQueryArrivalPresenter;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.BottomParamsTable;

import butterknife.BindView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillListFragment extends BaseFragment<BillQueryArrivalPresenter> implements BillQueryArrivalContract.View {
    /**
     * Rows shown by billQueryAdapter; the code changes this list in place and then calls
     * notifyDataSetChanged so the RecyclerView picks up the change.
     */
    List<BillEntity> Datalist = new ArrayList<>();
    StatisticalAuxiliary auxiliary;
    @BindView(R.id.rv_bq_list)
    RecyclerView rvBqList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    BillQueryAdapter billQueryAdapter;
    @BindView(R.id.bt_table)
    BottomParamsTable bt_table;
    /**
     * Page number of the last request: set to 1 on a refresh and raised by one on each load-more.
     */
    public int pageIndex;
    /**
     * FTID of the bill whose delete was confirmed. deleteSuccess removes its row.
     */
    String deleteFTID;
    BillQueryArrivalActivity queryActivity;

    @Override
    public int getLayout() {
        return R.layout.fragment_bill_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentComponent.inject(this);
        // The cast means this fragment can only be hosted by BillQueryArrivalActivity, whose
        // permissions and query fields are used on clicks and loads.
        queryActivity = (BillQueryArrivalActivity) context;
    }


    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without an injected presenter the fragment skips view setup and the first load, leaving
        // the list empty.
        if (presenter == null) return;
        presenter.attachView(this);
        initView();
        showLoading();
        // The first request is a refresh (type 1), so its result replaces the list rather than
        // appending to it.
        loadOrRefreshBillList(1);
    }


    private void initView() {
        pageIndex = 1;
        auxiliary = new StatisticalAuxiliary(getActivity());
        rvBqList.setLayoutManager(new LinearLayoutManager(getActivity()));
        billQueryAdapter = new BillQueryAdapter(Datalist);
        billQueryAdapter.openLoadAnimation();
        rvBqList.setAdapter(billQueryAdapter);
        //设置 Header 为 Material风格
        smartRefresh.setRefreshHeader(new MaterialHeader(getContext()).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // Pull-down sends a type 1 refresh of page 1; pull-up sends a type 2 request for the next
        // page.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadOrRefreshBillList(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadOrRefreshBillList(1);
            }
        });
        // 条目点击：详情、修改、删除
        billQueryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override

            public void onItemChildClick(BaseQuickAdapter adapter, View view,final int position) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.positiveColorRes(R.color.orange_dark).negativeColorRes(R.color.orange_dark).contentColorRes(R.color.black_level_one);
                // The child view that was tapped picks the action; position indexes the same row
                // in Datalist.
                switch (view.getId()) {
                    case R.id.ll_item:
                        // The detail page receives only the bill's FTID.
                        ARouter.getInstance().build("/program/modules/application/bill/detial/BillDetialActivity")
                                .withString("param_arg0", Datalist.get(position).getFTID())
                                .navigation();
                        break;

                    case R.id.tv_change:
                        // Editing needs this base permission; the two checks below can each narrow
                        // it further by site, and both apply if the user holds both.
                        if(!queryActivity.permissions.hasPermission(5500105L)) {
                            UIUtils.showMsg(getActivity(), getString(R.string.tips_no_permission));
                            break;
                        }

                        // With this permission the user's login site must equal the bill's Bst; if
                        // either value is null the click ends with no message.
                        if(queryActivity.permissions.hasPermission(55001302L)) {
                            String ftid = billQueryAdapter.getData().get(position).getBst();
                            String user = UserHelpers.getInstance().getUser().getLogSite();
                            if(ftid == null || user == null) {
                                break;
                            }

                            if(!ftid.equals(user)) {
                                UIUtils.showMsg(getActivity(), getString(R.string.tips_no_permission));
                                break;
                            }
                        }

                        // With this permission the login site must equal either Bst or LEndSite,
                        // e.g. a user at site A may edit bills A to B or C to A, but not C to B.
                        if(queryActivity.permissions.hasPermission(55001304L)) {
                            String bst = billQueryAdapter.getData().get(position).getBst();// 始发站
                            String led = billQueryAdapter.getData().get(position).getLEndSite(); //目的站
                            String user = UserHelpers.getInstance().getUser().getLogSite();

                            if(bst == null || led== null || user == null) {
                                break;
                            }

                            if(!user.equals(bst) && !user.equals(led)) {
                                UIUtils.showMsg(getActivity(), getString(R.string.tips_no_permission));
                                break;
                            }
                        }


                        builder.title(R.string.ship_title).content(R.string.tips_change_bill).
                                positiveText(R.string.ok).negativeText(R.string.cancle).
                                onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // The stored window mode (default 0) picks the editor: 0
                                        // opens the form editor, any other value the table editor;
                                        // both receive the bill and 0 and start with request code
                                        // 101.
                                        int mode = new StoreAuxiliary(context, "s_p_app").getInt(StoreConstants.KEY_BILL_WINDOW_MODE, 0);
                                        if(mode == 0) {
                                            ARouter.getInstance().
                                                    build("/program/modules/application/bill/edit/BillChangeActivity").
                                                    withSerializable("param_arg0", Datalist.get(position)).
                                                    withInt("param_arg1", 0).
                                                    navigation(getActivity(), 101);
                                        } else {
                                            ARouter.getInstance().
                                                    build("/program/modules/application/bill/table/edit/BillTableEditActivity").
                                                    withSerializable("param_arg0", Datalist.get(position)).
                                                    withInt("param_arg1", 0).
                                                    navigation(getActivity(), 101);
                                        }
                                    }
                                }).show();

                        break;
                    case R.id.tv_delete:
                        if(!queryActivity.permissions.hasPermission(5500102L)) {
                            UIUtils.showMsg(getActivity(), getString(R.string.tips_no_permission));
                            break;
                        }
                        builder.title(R.string.ship_title).content(R.string.tips_delete_bill).
                                positiveText(R.string.ok).negativeText(R.string.cancle).
                                onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // The result arrives later in deleteSuccess, which gets no
                                        // position, so the bill's FTID is kept here.
                                        deleteFTID = Datalist.get(position).getFTID();
                                        // The app version is sent along with the FTID of the bill
                                        // to delete.
                                        presenter.deleteData(deleteFTID, AppUtils.getVersion(getActivity()));
                                    }
                                }).show();
                        break;

                }
            }
        });
    }

    /**
     * Reads the saved statistics column layout for bill queries and lets bt_table build its tabs
     * from the totals in object, which is null when called from loadBillFail.
     */
    public void setBottomList(JsonObject object) {
        //第一步：检索数据结构
        List<BTableEntity> list = auxiliary.getStaticalData(getString(R.string.file_Statistical), StoreConstants.KEY_BILLQUERY);
        bt_table.createTabList(object, list,getString(R.string.file_Statistical), StoreConstants.KEY_BILLQUERY);
    }

    /**
     * Returns without a request when no host activity is attached. Type 1 resets to page 1; any
     * other type asks for the next page, e.g. after pages 1 and 2 a load-more sends page 3. The
     * type is passed to the presenter with the request.
     */
    public void loadOrRefreshBillList(int type){
        if(queryActivity == null) return;
        //（1刷新，2加载）
        pageIndex =  type == 1 ? 1 : pageIndex + 1;
        presenter.loadBillData(queryActivity.startDate, queryActivity.endDate,
                queryActivity.bst, queryActivity.est, queryActivity.userName, pageIndex,
                queryActivity.pageSize, queryActivity.keyWord, getFields(), type);
    }

    /**
     * Builds the fixed, comma-separated list of column names sent as the fields parameter,
     * starting "FName,Qty,Weight"; every call returns the same string.
     */
    public String getFields() {
        return new StringBuilder("FName")
                .append(",Qty")
                .append(",Weight")
                .append(",Volume")
                .append(",CsigPhone")
                .append(",CsigTel")
                .append(",CsigPhone")
                .append(",LEndSite")
                .append(",Est")
                .append(",FTID")
                .append(",Payment")
                .append(",FTotal")
                .append(",Status")

                .append(",FCarryStatus")
                .append(",FCashStatus")
                .append(",FMonthStatus")
                .append(",FBackStatus")
                .append(",FCodStatus")

                .append(",GNo")
                .append(",Bst")
                .append(",Csige")
                .append(",FTDate")
                .append(",FAdvance")
                .append(",FCod")
                .append(",FRebate")
                .append(",FCash")
                .append(",FCarry")
                .append(",FBack")
                .append(",FMonth")
                .append(",FCoddel")
                .append(",FBasic")
                .append(",FField1")
                .toString();
    }

    /**
     * fromIterable with no scheduler emits on the calling thread, so every bill is updated before
     * this returns and before notifyDataSetChanged. For each bill whose payment type BillAuxiliary
     * says must hide freight, FBasic and FTotal are set to 0.0.
     */
    private void initList(){
        //增加是否显示运费
        Observable.fromIterable(Datalist).subscribe(new Consumer<BillEntity>() {
            @Override
            public void accept(BillEntity billEntity) throws Exception {

                billEntity.setFBasic(BillAuxiliary.isShowFreight(getActivity(), billEntity.getPayment()) ? billEntity.getFBasic() : 0.0);
                billEntity.setFTotal(BillAuxiliary.isShowFreight(getActivity(), billEntity.getPayment()) ? billEntity.getFTotal() : 0.0);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void refreshData(List<BillEntity> billEntities, JsonObject object) {
        showContent();
        // A refresh replaces the whole list, and the refresh animation is ended before the new
        // rows are shown.
        Datalist.clear();
        smartRefresh.finishRefresh(true);
        // A non-empty page turns load-more back on; an empty one shows the empty layout and turns
        // load-more off.
        if(billEntities.size() > 0) {
            smartRefresh.setNoMoreData(false);
            Datalist.addAll(billEntities);
        }else {
            //显示没有数据的layout
            smartRefresh.setNoMoreData(true);
            showLoadEmpty();
            Datalist.clear();
        }

        initList();
        billQueryAdapter.notifyDataSetChanged();
        setBottomList(object);
    }

    @Override
    public void loadData(List<BillEntity> billEntities, JsonObject object) {
        //显示数据
        if (billEntities != null && billEntities.size()>0){
            smartRefresh.setNoMoreData(false);
            smartRefresh.finishLoadMore(true);
            Datalist.addAll(billEntities);
        }else {
            smartRefresh.finishLoadMoreWithNoMoreData();
            smartRefresh.setNoMoreData(true);
        }
        initList();
        billQueryAdapter.notifyDataSetChanged();

        setBottomList(object);
    }

    @Override
    public void deleteSuccess(String msg) {
        // Removes only the first row whose FTID matches the confirmed delete; if none matches, the
        // list is left as it was.
        for (int i = 0; i < Datalist.size(); i++) {
            if (deleteFTID.equals(Datalist.get(i).getFTID())) {
                Datalist.remove(i);
                break;
            }
        }
        billQueryAdapter.notifyDataSetChanged();
        UIUtils.showMsg(getActivity(), msg);

        // 重新加载数据来显示统计list
        loadOrRefreshBillList(1);
    }

    @Override
    public void loadBillFail(String msg) {
        // Clears the rows and the statistics table whether the failed request was a refresh or a
        // load-more.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore(false);
        Datalist.clear();
        billQueryAdapter.notifyDataSetChanged();
        setBottomList(null);
        // The empty layout is shown only for this one message; any other failure leaves a blank
        // list without it.
        if(msg.equals("\u65e0\u6570\u636e")) {
            showLoadEmpty();
        }
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        // Shows the message to the user after the base class handles it.
        UIUtils.showMsg(getActivity(), msg);
    }

}
