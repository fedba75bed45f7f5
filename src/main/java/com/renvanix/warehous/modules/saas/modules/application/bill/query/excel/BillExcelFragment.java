/*
 * Shows waybill query results in an ExcelSmarkPanel table, lets the user refresh, page, open a
 * waybill's details or delete it, and leaves the requests to the hosting BillQueryActivity.
 * Results come back as sticky EventBusEntity events whose type says whether to replace the rows,
 * append a page, drop a deleted row or just stop the refresh and load-more spinners. Datalist
 * holds the rows on screen and is handed to the panel again after each change; searchList keeps
 * the rows from the last replace so resetExcel can restore them. Dposition links a confirmed
 * delete to its later success event.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.query.excel;

import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.listener.ExcelContentItemListener;
import com.selnorel.smart.excel.listener.ExcelContentListener;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.modules.saas.modules.application.bill.query.BillQueryActivity;
import com.renvanix.warehous.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillExcelFragment extends BaseFragment {
    public ExcelSmarkPanel espPanel;
    public ExcelConfigure excelConfigure; //表格配置
    /**
     * Set in onAttach; the cast means the fragment can only be attached to a BillQueryActivity,
     * and any other host throws ClassCastException.
     */
    BillQueryActivity queryActivity;
    List<BillEntity> searchList = new ArrayList<>();
    List<BillEntity> Datalist = new ArrayList<>();

    /**
     * Index in Datalist of the row whose delete was last confirmed; case 2 of getEventBusData
     * removes this index.
     */
    int Dposition;

    @Override
    public int getLayout() {
        return R.layout.fragment_saas_bill_excel;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        queryActivity = (BillQueryActivity) context;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        initListener();
        initData();

        // Registered once the panel is set up: a sticky result is delivered on registration.
        // EventBus throws if the same subscriber registers twice, and this method can run again
        // when the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {

        // Each entry pairs a BillEntity property name, for the class given to ExcelConfigure, with
        // its header text; shippingRoute and createTime also get a width of R.dimen.dp_150.
        List<ColumnEntity> listColumn = new ArrayList<>();
        listColumn.add(ExcelParamHepler.createColumn("shipNo", "运单号", true));
        listColumn.add(ExcelParamHepler.createColumn("statusStr", "状态", true));
        listColumn.add(ExcelParamHepler.createColumn("goodsNo", "货号", true));
        listColumn.add(ExcelParamHepler.createColumn("shippingRoute", "线路", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        listColumn.add(ExcelParamHepler.createColumn("createTime", "开单时间", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        listColumn.add(ExcelParamHepler.createColumn("startNetwork", "始发地", true));
        listColumn.add(ExcelParamHepler.createColumn("destCity", "目的地", true));
        listColumn.add(ExcelParamHepler.createColumn("destNetwork", "终端网点", true));
        listColumn.add(ExcelParamHepler.createColumn("receiver", "收货人", true));
        listColumn.add(ExcelParamHepler.createColumn("shipper", "发货人", true));
        listColumn.add(ExcelParamHepler.createColumn("goodsName", "品名", true));
        listColumn.add(ExcelParamHepler.createColumn("amount", "件数", true));
        listColumn.add(ExcelParamHepler.createColumn("weight", "重量", true));
        listColumn.add(ExcelParamHepler.createColumn("volume", "体积", true));
        listColumn.add(ExcelParamHepler.createColumn("trafficMoney", "基本运费", true));
        listColumn.add(ExcelParamHepler.createColumn("currentPayMoney", "现付", true));
        listColumn.add(ExcelParamHepler.createColumn("deliveryPayMoney", "提付", true));
        listColumn.add(ExcelParamHepler.createColumn("returnPayMoney", "回单付", true));
        listColumn.add(ExcelParamHepler.createColumn("monthPayMoney", "月结", true));
        listColumn.add(ExcelParamHepler.createColumn("totalMoney", "总金额", true));
        listColumn.add(ExcelParamHepler.createColumn("shippingTelphone", "发货方电话", true));
        listColumn.add(ExcelParamHepler.createColumn("shippingMobile", "发货方手机", true));
        listColumn.add(ExcelParamHepler.createColumn("receivingTelphone", "收货方电话", true));
        listColumn.add(ExcelParamHepler.createColumn("receivingMobile", "收货方手机", true));
        listColumn.add(ExcelParamHepler.createColumn("balanceType", "结算方式", true));
        listColumn.add(ExcelParamHepler.createColumn("receiptTypeStr", "回单要求", true));
        listColumn.add(ExcelParamHepler.createColumn("deliveryType", "交接方式", true));
        listColumn.add(ExcelParamHepler.createColumn("buyingPayMoney", "货扣款", true));
        listColumn.add(ExcelParamHepler.createColumn("advanceSwithCharge", "垫付中转", true));
        listColumn.add(ExcelParamHepler.createColumn("returnCharge", "返款", true));
        listColumn.add(ExcelParamHepler.createColumn("creater", "录单员", true));

        // Refresh and load more are enabled here so the panel calls the listener set in
        // initListener; shipNo is named as the left-panel field.
        excelConfigure = new ExcelConfigure(BillEntity.class).setPanelLeftField("shipNo").setEnableLoadMore(true).setEnableRefresh(true)
                .setColumnData(listColumn);
        espPanel.setConfigure(excelConfigure);
        espPanel.init();
        // Datalist is the same list object that getEventBusData later changes, and each change
        // passes it to setExcelContentData again.
        espPanel.setExcelContentData(Datalist);

    }

    /**
     * 刷新、加载更多及 item 点击事件
     */
    private void initListener() {
        espPanel.setRefreshListener(new ExcelContentListener() {
            @Override
            public void loadMore() {
                // Load more advances the activity's page counter before requesting, so after page
                // 3 is shown page 4 is asked for; argument 2 marks an append, while refresh resets
                // to page 1 and passes 1.
                queryActivity.pageNum++;
                queryActivity.refreshOrLoadData(2);
            }

            @Override
            public void refresh() {
                queryActivity.pageNum = 1;
                queryActivity.refreshOrLoadData(1);
            }
        });

        //item 点击事件
        espPanel.setItemListener(new ExcelContentItemListener() {
            @Override
            public void clickItem(int position) {
                // A tap opens the detail screen with the row's shipNo as param_arg1; navigating
                // with request code 101 starts it for a result that returns to the activity.
                ARouter.getInstance().build("/saas/modules/application/bill/details/BillDetailsActivity").withString("param_arg1", Datalist.get(position).getShipNo()).navigation(getActivity(), 101);
            }

            @Override
            public void clickLongItem(final int position) {
                // A long press deletes only a waybill that starts at the current user's network
                // and has status 0; a row from another network gets a message, and one with any
                // other status is ignored without feedback.
                if (!Datalist.get(position).getStartNetwork().equals(SassUserHepler.getInstance().getUser().getUserInfo().getNetworkName())) {
                    UIUtils.showMsg(getActivity(), "不属于当前网点运单无法删除");
                    return;
                }
                if (Datalist.get(position).getStatus() != 0) {
                    return;
                }
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.ship_title)
                        .content(R.string.tips_delete_bill)
                        .positiveText(R.string.ok)
                        .negativeText(R.string.cancle)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // The index is stored only on confirm, so cancelling keeps the
                                // previous value; the row leaves the list later, when the success
                                // event arrives, not here.
                                Dposition = position;
                                String queryKey[] = new String[]{Datalist.get(position).getShipNo()};
                                queryActivity.deleteData(queryKey);
                            }
                        }).show();
            }
        });
    }

    /**
     * Sticky and on the main thread, so an event posted before registration is still delivered and
     * the panel is only touched on the UI thread. Types 0 to 3 mean replace, append, delete and
     * failure; any other type does nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEventBusData(EventBusEntity entity) {
        try {
            switch (entity.getEntityType()) {
                case 0: // 刷新加载
                    // searchList is filled only in this case, so it holds the rows of the last
                    // replace.
                    Datalist.clear();
                    searchList.clear();
                    Datalist.addAll((List) entity.getData());
                    searchList.addAll(Datalist);
                    espPanel.setExcelContentData(Datalist);
                    espPanel.finishRefresh();
                    break;
                case 1: // 加载更多
                    List billEntityList = (List) entity.getData();
                    // A null or empty page means there is no more data; the activity has stepped
                    // pageNum back so the next load more asks for the same page again.
                    if (billEntityList != null && billEntityList.size() > 0) {
                        Datalist.addAll(billEntityList);
                    }
                    espPanel.finishLoadMore();
                    espPanel.setExcelContentData(Datalist);
                    break;
                case 2://删除成功之后移除集合中对应的数据
                    // remove(int) removes by index, so Dposition must still point at the deleted
                    // row.
                    Datalist.remove(Dposition);
                    espPanel.setExcelContentData(Datalist);
                    UIUtils.showMsg(getContext(), getString(R.string.success));
                    break;
                case 3://请求失败
                    // A failure can end either a refresh or a load more, so both spinners are
                    // stopped.
                    espPanel.finishRefresh();
                    espPanel.finishLoadMore();
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the rows of the last replace event and drops appended pages: 20 refreshed rows plus
     * a 20-row page show 40, and after reset 20.
     */
    public void resetExcel() {
        Datalist.clear();
        Datalist.addAll(searchList);
        espPanel.setExcelContentData(Datalist);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
