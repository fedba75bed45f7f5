/*
 * Shows a paged list of bills that match the query filters held by the host BillQueryActivity,
 * with a summary table below it. The presenter is injected on attach, and once the view exists the
 * fragment attaches to it, builds the list and pull-to-refresh, and asks for page 1 through
 * loadOrRefreshBillList. Responses arrive through the observer from BillResultListener, which
 * parses them and sends page 1 to refreshData and later pages to loadData. Both change Datalist,
 * the list the adapter shows, zero freight for some payment types and redraw the summary. Row
 * buttons open the detail screen, delete after a confirm dialog and a reload, or open an edit
 * screen after permission and site checks.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.query.list;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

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
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.ResponsePageEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.application.bill.query.BillQueryActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.query.BillQueryContract;
import com.renvanix.warehous.modules.program.modules.application.bill.query.BillQueryPresenter;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.BottomParamsTable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class BillListFragment extends BaseFragment<BillQueryPresenter> implements BillQueryContract.View{
    /**
     * The adapter is built on this same instance, so rows must be changed in place and followed by
     * notifyDataSetChanged; giving the field a new list would leave the adapter showing the old
     * one.
     */
    List<BillEntity> Datalist = new ArrayList<>();
    @BindView(R.id.rv_bq_list)
    RecyclerView rvBqList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.bt_table)
    BottomParamsTable bt_table;
    BillQueryAdapter billQueryAdapter;
    BillQueryActivity queryActivity;
    StatisticalAuxiliary auxiliary;
    /**
     * FTID of the bill whose delete was last confirmed, read back in deleteSuccess.
     */
    String deleteFTID;
    /**
     * Page last requested: 1 after a refresh, one higher for each load-more, and one lower again
     * when a load-more fails.
     */
    public int pageIndex;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //注入
        fragmentComponent.inject(this);
        // The host must be a BillQueryActivity or this cast throws; the query filters, page size
        // and permissions are all read from it.
        queryActivity= (BillQueryActivity) context;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_bill_list;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without an injected presenter the view is neither set up nor loaded.
        if(null==presenter){
            return;
        }
        presenter.attachView(this);
        initView();
        showLoading();
        loadOrRefreshBillList(1);
    }

    private void initView(){
        pageIndex=1;
        // Reads the saved column setup that setBottomList passes to the summary table.
        auxiliary=new StatisticalAuxiliary(getActivity());
        rvBqList.setLayoutManager(new LinearLayoutManager(getActivity()));
        billQueryAdapter=new BillQueryAdapter(Datalist);
        billQueryAdapter.openLoadAnimation();
        rvBqList.setAdapter(billQueryAdapter);
         smartRefresh.setRefreshHeader(new MaterialHeader(getContext()).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));
         smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
         // Pulling down sends type 1, which resets to page 1, and pulling up sends type 2, which
         // asks for the next page.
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

          billQueryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

              @Override
              public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                  // A fresh builder is made on each click with shared colours; only the delete and
                  // change branches finish and show it.
                  MaterialDialog.Builder builder=new MaterialDialog.Builder(getActivity());
                  builder.positiveColorRes(R.color.orange_dark)
                          .negativeColorRes(R.color.orange_dark)
                          .contentColorRes(R.color.black_level_one);
                  switch (view.getId()) {
                       case R.id.ll_item:
                           // Opens the detail screen, passing the tapped row's FTID as param_arg0.
                           ARouter.getInstance().build("/program/modules/application/bill/detial/BillDetialActivity")
                                   .withString("param_arg0", Datalist.get(position).getFTID())
                                   .navigation();
                          break;
                       case R.id.tv_delete:
                           // Without permission code 5500102 only a message is shown and no dialog
                           // opens.
                           if (!queryActivity.permissions.hasPermission(5500102L)){
                               UIUtils.showMsg(getActivity(),getString(R.string.tips_no_permission));
                               return;
                           }
                           builder.title(R.string.ship_title)
                                   .content(R.string.tips_delete_bill)
                                   .positiveText(R.string.ok)
                                   .negativeText(R.string.cancle)
                                   .onPositive(new MaterialDialog.SingleButtonCallback() {
                                       @Override
                                       public void onClick(MaterialDialog dialog, DialogAction which) {
                                           // The bill's FTID is saved at confirm time so
                                           // deleteSuccess knows which row to drop. Only the most
                                           // recent confirmed delete is remembered.
                                           deleteFTID=Datalist.get(position).getFTID();
                                           // The app version is sent with the delete request.
                                           presenter.deleteData(deleteFTID, AppUtils.getVersion(getActivity()));
                                       }
                                   })
                                   .show();
                          break;
                       case R.id.tv_change:
                           if (!queryActivity.permissions.hasPermission(5500105L)){
                               UIUtils.showMsg(getActivity(),getString(R.string.tips_no_permission));
                               return;
                           }
                           //如何开单点和现所在网点不一致，无法变动
                           if (queryActivity.permissions.hasPermission(55001302L)) {
                               String addSite= billQueryAdapter.getData().get(position).getAddsite();
                               if (!addSite.equals(UserHelpers.getInstance().getUser().getLogSite())) {
                                   UIUtils.showMsg(getActivity(), getString(R.string.tips_no_permission));
                                   return;
                               }
                           }
                           //为开始网点和目地网点才可以变更单据
                           if (queryActivity.permissions.hasPermission(55001304L)) {
                               String addSite=billQueryAdapter.getData().get(position).getAddsite();
                               String endSite=billQueryAdapter.getData().get(position).getLEndSite();
                               String siteName=UserHelpers.getInstance().getUser().getLogSite();
                               if (!siteName.equals(addSite)&&!siteName.equals(endSite)){
                                   UIUtils.showMsg(getActivity(), getString(R.string.tips_no_permission));
                                   return;
                               }
                           }
                           builder.title(R.string.ship_title)
                                   .content(R.string.tips_change_bill)
                                   .positiveText(R.string.ok)
                                   .negativeText(R.string.cancle)
                                   .onPositive(new MaterialDialog.SingleButtonCallback() {
                                       @Override
                                       public void onClick(MaterialDialog dialog, DialogAction which) {
                                           // The window mode is read from the "s_p_app" store; 0,
                                           // or no stored value, opens the form editor, and any
                                           // other value opens the table editor. Both receive the
                                           // whole bill and 0, and are started from the host
                                           // activity with request code 101.
                                           if (new StoreAuxiliary(context, "s_p_app").getInt(StoreConstants.KEY_BILL_WINDOW_MODE,0)==0){
                                               ARouter.getInstance().build("/program/modules/application/bill/edit/BillChangeActivity")
                                                       .withSerializable("param_arg0", Datalist.get(position))
                                                       .withInt("param_arg1",0)
                                                       .navigation(getActivity(), 101);
                                           }else {
                                               ARouter.getInstance().build("/program/modules/application/bill/table/edit/BillTableEditActivity")
                                                       .withSerializable("param_arg0", Datalist.get(position))
                                                       .withInt("param_arg1",0)
                                                       .navigation(getActivity(), 101);
                                           }
                                       }
                                   })
                                   .show();
                          break;
                  }
              }
          });
    }

    /**
     * Looks up the saved column list for the bill query and rebuilds the summary table from it and
     * the summary object, which is null after a failed first page.
     */
    public void setBottomList(JsonObject jso){
        List<BTableEntity> list=auxiliary.getStaticalData(getString(R.string.file_Statistical),StoreConstants.KEY_BILLQUERY);
         bt_table.createTabList(jso,list,getString(R.string.file_Statistical),StoreConstants.KEY_BILLQUERY);
    }

    /**
     * 刷新或加载单据
     *
     * @param type 1 刷新，其他为加载下一页
     */
    public void loadOrRefreshBillList(int type) {
        // Before attach there are no filters to read, so no request is sent.
        if(queryActivity==null){
            return;
        }
        // With pageIndex 3, type 2 asks for page 4 and type 1 asks for page 1; the type itself is
        // also passed on.
        pageIndex=type==1?1:pageIndex+1;
        presenter.loadBillData(queryActivity.startDate,
                queryActivity.endDate,
                queryActivity.bst,
                queryActivity.est,
                queryActivity.userName,
                pageIndex,
                queryActivity.pageSize,
                queryActivity.keyWord,
                getFields(),
                type);
    }

    /**
     * Builds the comma-separated list of 38 field names the server returns for each bill, with no
     * spaces and no trailing comma. FTID, Addsite, LEndSite, Payment, FBasic and FTotal are read
     * by the click handlers and initList, so removing them breaks those paths.
     */
    public String getFields() {
        StringBuilder sb=new StringBuilder();
        sb.append("FName");
        sb.append(","+"Qty");
        sb.append(","+"Weight");
        sb.append(","+"Volume");
        sb.append(","+"CsigTel");
        sb.append(","+"CsigPhone");
        sb.append(","+"Shipper");
        sb.append(","+"ShipPhone");
        sb.append(","+"ShipTel");
        sb.append(","+"LEndSite");
        sb.append(","+"Est");
        sb.append(","+"FTID");
        sb.append(","+"Payment");
        sb.append(","+"FDelive");
        sb.append(","+"FTotal");
        sb.append(","+"Status");
        sb.append(","+"FCarryStatus");
        sb.append(","+"FCashStatus");
        sb.append(","+"FMonthStatus");
        sb.append(","+"FBackStatus");
        sb.append(","+"FCodStatus");
        sb.append(","+"GNo");
        sb.append(","+"Bst");
        sb.append(","+"Csige");
        sb.append(","+"FTDate");
        sb.append(","+"FAdvance");
        sb.append(","+"FCod");
        sb.append(","+"FRebate");
        sb.append(","+"FCash");
        sb.append(","+"FCarry");
        sb.append(","+"FBack");
        sb.append(","+"FMonth");
        sb.append(","+"FCoddel");
        sb.append(","+"FBasic");
        sb.append(","+"FField1");
        sb.append(","+"Addsite");
        sb.append(","+"FGUnLoad");
        sb.append(","+"FReceipt");
       return sb.toString();
    }

    /**
     * 判断运费
     */
    private void initList(){
        // Runs at once over every row: when isShowFreight is false for a row's Payment, its FBasic
        // and FTotal are set to 0. Rows are changed in place, so repeat passes over rows already
        // seen leave them at 0.
        Observable.fromIterable(Datalist).subscribe(new Consumer<BillEntity>() {
            @Override
            public void accept(BillEntity billEntity) throws Exception {
                billEntity.setFBasic(BillAuxiliary.isShowFreight(getActivity(),billEntity.getPayment())?billEntity.getFBasic():0);
                billEntity.setFTotal(BillAuxiliary.isShowFreight(getActivity(),billEntity.getPayment())?billEntity.getFTotal():0);
            }
        });
    }

    /**
     * Returns a new observer for bill list responses each time it is called; only onNext acts.
     */
    public Observer BillResultListener(){
        return new Observer<Response<ResponseBody>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<ResponseBody> response) {
                try {
                    // A null body or a view already gone ends handling before anything is shown or
                    // read.
                    if(response.body()==null||getView()==null){
                            return;
                    }
                    showContent();
                    String responseStr = response.body().string();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(responseStr);
                    // Only status "S" is treated as success; any other status goes to loadBillFail
                    // with the server's error text.
                    if ("S".equals(responseEntity.getStatus())) {
                        ResponsePageEntity responsePageEntity = GsonUtil.parseJsonWithGson(responseEntity.getResults(), ResponsePageEntity.class);
                        List<BillEntity> billEntitys = GsonUtil.parseJsonArrayWithGson(responsePageEntity.getLst(), BillEntity.class);
                        // The summary comes from the "suminfo" object inside the same results JSON
                        // as the page of rows.
                        JsonObject jsonContent=GsonUtil.toJsonObject(GsonUtil.toJsonContent(responseEntity.getResults()));
                        JsonObject suminfo=jsonContent.getAsJsonObject("suminfo");
                        // The choice between replacing and appending follows the page index the
                        // server reports, not the local pageIndex.
                        if (responsePageEntity.getPageindex() == 1) {
                            refreshData(billEntitys,suminfo);
                        } else {
                            loadData(billEntitys,suminfo);
                        }
                    }else {
                        loadBillFail(responseEntity.getErrorMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    smartRefresh.finishRefresh(false);
                    smartRefresh.finishLoadMore(false);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void refreshData(List<BillEntity> billEntities,JsonObject jso) {
        showContent();
        Datalist.clear();
        smartRefresh.finishRefresh(true);
        if (billEntities.size() > 0) {
            smartRefresh.setNoMoreData(false);
            Datalist.addAll(billEntities);
        } else {
            smartRefresh.setNoMoreData(true);
            showLoadEmpty();
            Datalist.clear();
        }
        initList();
        billQueryAdapter.notifyDataSetChanged();
        setBottomList(jso);
    }

    @Override
    public void loadData(List<BillEntity> billEntities,JsonObject jso) {
        if (!(null == billEntities || billEntities.size() <= 0)) {
            smartRefresh.setNoMoreData(false);
            smartRefresh.finishLoadMore(true);
            Datalist.addAll(billEntities);
        } else {
            smartRefresh.finishLoadMoreWithNoMoreData();
            smartRefresh.setNoMoreData(true);
        }
        // Freight masking runs again over the whole list, so the new rows get it too.
        initList();
        billQueryAdapter.notifyDataSetChanged();
        setBottomList(jso);
    }

    @Override
    public void deleteSuccess(String msg){
        for (int i = 0; i < Datalist.size(); i++) {
            if (deleteFTID.equals(Datalist.get(i).getFTID())) {
                Datalist.remove(i);
                break;
            }
        }
        billQueryAdapter.notifyDataSetChanged();
        UIUtils.showMsg(getActivity(),msg);
        loadOrRefreshBillList(1);
    }

    @Override
    public void loadBillFail(String errorStr) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore(false);
        // A failed load-more keeps the loaded rows and steps its page back.
        if (pageIndex > 1) {
            pageIndex--;
            return;
        }
        // Any other failure empties the list and the summary table. The empty view is shown only
        // when the error text exactly matches the server's no-data message.
        Datalist.clear();
        billQueryAdapter.notifyDataSetChanged();
        setBottomList(null);
        if("无数据".equals(errorStr)){
            showLoadEmpty();
        }
    }

    @Override
    public void submitFail(String errorStr) {
        super.submitFail(errorStr);
        UIUtils.showMsg(getActivity(), errorStr);
    }
}
