/*
 * Screen that builds a new order from merged waybill goods and free-form detail entries, or edits
 * an existing one. setUpData wires both RecyclerView lists, then initData branches on editStatus.
 * Add mode seeds one blank entry and loads goods by preOrderIds. Edit mode loads the order detail,
 * whose entries and express refs then drive the same goods load. Every list change is followed by
 * notifyDataSetChanged and a count refresh. Submit validates entry names and calls the add or edit
 * presenter method; completion either uploads pending pictures through the base class or finishes.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.order.edit;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.selnorel.smart.sdk.local.Permissions;
import com.selnorel.smart.sdk.util.UiUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.adapter.OrderEditGoodsEntryAdapter;
import com.renvanix.warehous.modules.program.adapter.OrderEditGoodsListAdapter;
import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity;
import com.renvanix.warehous.modules.program.entity.ExpressEntity;
import com.renvanix.warehous.modules.program.entity.ReservationBatchDetailEntity;
import com.renvanix.warehous.modules.program.entity.ReservationDetailEntity;
import com.renvanix.warehous.modules.program.entity.ReservationEntity;
import com.renvanix.warehous.modules.program.entity.ReservationEntryEntity;
import com.renvanix.warehous.modules.program.modules.application.bill.data.VolumePopWindow;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.transport.TransportPopWindow;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.renvanix.warehous.utils.PermissionsUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 描述：配载单编辑
 */

public class OrderEditActivity extends BaseUpLoadActivity<OrderEditPresenter> implements OrderEditContract.View {

    /**
     * initData and submit both switch on these two values; any other editStatus matches neither
     * case.
     */
    public static final int STATUS_ADD = 0;    //添加联运单.
    public static final int STATUS_EDIT = 1;   //编辑联运单.
    /*点击的运单ID*/
    @Autowired(name = "param_arg0")
    ArrayList<String> preOrderIds;
    /*编辑状态*/
    @Autowired(name = "param_arg1")
    int editStatus = STATUS_ADD;
    /*配载单ID*/
    @Autowired(name = "param_arg2")
    String orderId;

    /**
     * Assigned by OrderEditActivity_ViewBinding when the layout is bound, and set back to null by
     * its unbind.
     */
    @BindView(R.id.tv_csige_name)
    TextView tv_csige_name;
    @BindView(R.id.tv_csige_phone)
    TextView tv_csige_phone;
    @BindView(R.id.rv_goods_list)
    RecyclerView rv_goods_list;
    @BindView(R.id.tv_goods_count)
    TextView tv_goods_count;

    @BindView(R.id.rv_goods_entry)
    RecyclerView rv_goods_entry;
    @BindView(R.id.tv_entry_count)
    TextView tv_entry_count;
    @BindView(R.id.ll)
    LinearLayout ll;

    OrderEditGoodsListAdapter goodsListAdapter;
    /**
     * Passed to goodsListAdapter at construction; rows are added and removed on this list, then
     * the adapter is notified.
     */
    List<ReservationBatchDetailEntity> mergeGoodsListData = new ArrayList<>();

    OrderEditGoodsEntryAdapter goodsEntryAdapter;
    List<ReservationEntryEntity> goodsEntryListData = new ArrayList<>();

    /**
     * Kept as a field so onActivityResult can hand a scan result to the window opened by addGoods;
     * null until addGoods runs.
     */
    TransportPopWindow transportPopWindow;
    /**
     * Filled from the picture_other string resource at bind time, and used as the upload folder in
     * submitAddSuccess.
     */
    String pictureOther;

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // When injection leaves presenter null, the method returns early and the view is not
        // attached.
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {

    }

    @Override
    public void setUpData(Bundle intentBundle) {
        /*初始化合并运单列表*/
        initMerge();
        /*初始化明细列表*/
        initEntry();
        initOSS();
        // Both adapters must exist before this call, because add mode calls addEntry, which
        // notifies goodsEntryAdapter.
        initData();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_edit;
    }

    /**
     * 初始化合并列表
     */
    void initMerge() {

        goodsListAdapter = new OrderEditGoodsListAdapter(mergeGoodsListData);
        rv_goods_list.setLayoutManager(new LinearLayoutManager(context));
        rv_goods_list.setAdapter(goodsListAdapter);
        goodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Refuses to remove the last merged row, so at least one goods row remains
                        // once any are loaded.
                        if (mergeGoodsListData.size() == 1) {
                            UiUtils.showMsg(context, "货物列表不能为空！");
                            return;
                        }

                        // position from the adapter indexes mergeGoodsListData directly, and the
                        // package count label is refreshed after the removal.
                        mergeGoodsListData.remove(position);
                        goodsListAdapter.notifyDataSetChanged();
                        setGoodsStatistics();
                        break;
                }
            }
        });
    }

    /**
     * 初始化明细
     */
    void initEntry() {
        goodsEntryAdapter = new OrderEditGoodsEntryAdapter(goodsEntryListData);
        rv_goods_entry.setLayoutManager(new LinearLayoutManager(context));
        rv_goods_entry.setAdapter(goodsEntryAdapter);
        goodsEntryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        if (goodsEntryListData.size() == 1) {
                            UiUtils.showMsg(context, "明细列表不能为空！");
                            return;
                        }

                        goodsEntryListData.remove(position);
                        goodsEntryAdapter.notifyDataSetChanged();
                        setEntryStatistics();
                        break;
                    case R.id.cout:
                        // Opens the volume and quantity popup pre-filled with this entry's qty as
                        // text; for example, 3 becomes "3".
                        coutMore(goodsEntryAdapter.getData().get(position).getQty() + "", position);
                        break;
                }

            }
        });
    }

    /**
     * 初始化数据
     */
    void initData() {
        // Result code 200 is set up front, so the caller receives it whenever this screen
        // finishes.
        setResult(200);
        // The overlay stays up until showContent, which loadGoodsListSuccess calls. In edit mode
        // it spans both the detail load and the goods load that follows it.
        showSubmitNoCancelLoading();
        switch (editStatus) {
            case STATUS_ADD:
                tv_title.setText(getString(R.string.transportation_order_add));
                // Add mode starts with one blank entry; checkSubmitData still rejects it until its
                // name is filled in.
                addEntry();
                presenter.loadGoodsList(preOrderIds);
                break;
            case STATUS_EDIT:
                tv_title.setText(getString(R.string.transportation_order_edit));
                // No goods are requested here; loadOrderDetailSuccess derives the ids and requests
                // them.
                presenter.loadOrderDetail(orderId);
                break;
        }
    }


    /**
     * 拨打电话
     */
    @OnClick(R.id.iv_call)
    void call() {
        PermissionsUtils permissionsUtils = new PermissionsUtils();
        if (!permissionsUtils.popUpReminder(this, false, false, false, false, true, false)) {
            return;
        }
        String phone = tv_csige_phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            UiUtils.showMsg(context, "联系方式不能为空!");
            return;
        }

        // ACTION_DIAL opens the dialer with the number filled in; for example, a field holding
        // 12345 gives tel:12345. The intent starts only when CALL_PHONE is already granted,
        // otherwise the tap has no effect.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (Permissions.checkPermission(this, new String[]{Manifest.permission.CALL_PHONE})) {
            startActivity(intent);
        }
    }

    /**
     * 添加货物列表
     */
    @OnClick(R.id.ll_add_goods)
    public void addGoods() {
        // preOrderIds is rebuilt from the rows now shown, so it reflects deletions made since
        // loading before it goes to the picker.
        preOrderIds.clear();
        for (ReservationBatchDetailEntity data : mergeGoodsListData) {
            preOrderIds.add(data.getOrder().getOrderId());
        }

        transportPopWindow = new TransportPopWindow();
        transportPopWindow.setPreOrderIds(preOrderIds);
        // When at least one merged waybill is listed, the customer id comes from the first one's
        // shipCompany.
        if (!mergeGoodsListData.isEmpty()) {
            transportPopWindow.setCustomerId( mergeGoodsListData.get(0).getOrder().getShipCompany());
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The picked reservation's single order id is loaded. loadGoodsListSuccess then appends
        // its rows after the ones already shown.
        transportPopWindow.show(fragmentManager, "orderPopWindow", new TransportPopWindow.DataResultListener() {
            @Override
            public void result(ReservationEntity reservationEntity) {
                // Dismissed by showContent in loadGoodsListSuccess.
                showSubmitLoading();
                ArrayList<String> orderIds = new ArrayList<>();
                orderIds.add(reservationEntity.getOrderId());
                presenter.loadGoodsList(orderIds);
            }
        });
    }

    /*体积件数弹窗*/
    public void coutMore(String qty, int position) {
        VolumePopWindow volumePopWindow = new VolumePopWindow(context, qty, new VolumePopWindow.GradeResultListener() {
            @Override
            public void result(String cout, String size) {
                // The popup result may arrive after the entry at position was deleted; the bounds
                // check drops it then.
                if (goodsEntryAdapter == null || goodsEntryAdapter.getData().size() <= position) {
                    return;
                }
                // A blank field in either input leaves the entry unchanged.
                if (cout.isEmpty() || size.isEmpty()) {
                    return;
                }
                // cout becomes the volume and size the quantity. For example, cout "1.25" and size
                // "3.9" give volume 1.25 and qty 3, because toBigInteger drops the fraction. Text
                // that is not a decimal number makes the BigDecimal constructor throw
                // NumberFormatException.
                BigDecimal volumBigDecimal = new BigDecimal(cout);
                double volum = volumBigDecimal.doubleValue();

                BigDecimal qtyBigDecimal = new BigDecimal(size);
                BigInteger qty = qtyBigDecimal.toBigInteger();
                goodsEntryAdapter.getData().get(position).setVolume(volum);
                // intValue keeps only the low 32 bits, so a quantity beyond int range wraps
                // around.
                goodsEntryAdapter.getData().get(position).setQty(qty.intValue());
                goodsEntryAdapter.notifyDataSetChanged();
            }
        });
        // The popup height is half the screen height in pixels; for example, 1920 gives 960.
        volumePopWindow.setWindowHeight((int) (DisplayUtil.getScreenHeight(context) * 0.5));
        volumePopWindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置货物列表明细信息
     */
    void setGoodsStatistics() {
        // The count is the number of merged waybill rows, shown in the goods header.
        tv_goods_count.setText("共" + mergeGoodsListData.size() + "个包裹");
    }

    /**
     * 添加明细
     */
    @OnClick(R.id.ll_add_entry)
    public void addEntry() {
        // Appends an empty ReservationEntryEntity and refreshes the entry count label.
        goodsEntryListData.add(new ReservationEntryEntity());
        goodsEntryAdapter.notifyDataSetChanged();
        setEntryStatistics();
    }

    /**
     * 设置货物明细统计信息
     */
    void setEntryStatistics() {
        tv_entry_count.setText("共" + goodsEntryListData.size() + "条明细");
    }

    /**
     * 校验数据
     */
    boolean checkSubmitData() {
        // Only entry names are checked. The first entry whose name is null or empty stops
        // validation with a message.
        for (ReservationEntryEntity data : goodsEntryListData) {
            if (TextUtils.isEmpty(data.getOName())) {
                UiUtils.showMsg(context, "明细品名不能为空！");
                return false;
            }
        }
        return true;
    }

    /**
     * 提交
     */
    @OnClick(R.id.bt_submit)
    void submit() {
        if (!checkSubmitData()) {
            return;
        }
        // In edit mode, orderId tells the presenter which existing order to update.
        switch (editStatus) {
            case STATUS_ADD:
                presenter.submitOrder(mergeGoodsListData, goodsEntryListData);
                break;
            case STATUS_EDIT:
                presenter.submitEditOrder(mergeGoodsListData, goodsEntryListData, orderId);
                break;
        }
    }

    @Override
    public void loadGoodsListSuccess(List<ReservationBatchDetailEntity> reservationBatchDetailEntities) {
        showContent();
        // Appends rather than replaces, which is how addGoods adds a picked waybill's rows to
        // those already listed.
        mergeGoodsListData.addAll(reservationBatchDetailEntities);
        goodsListAdapter.notifyDataSetChanged();
        setGoodsStatistics();
        // Consignee name and phone always come from the first row, so adding more waybills leaves
        // them unchanged.
        if (mergeGoodsListData.size() != 0) {
            tv_csige_name.setText(mergeGoodsListData.get(0).getOrder().getShipper());
            tv_csige_phone.setText(mergeGoodsListData.get(0).getOrder().getShipPhone());
        }
    }

    @Override
    public void loadOrderDetailSuccess(ReservationDetailEntity reDetailEntity) {
        // Loaded entries are added after any already present. Edit mode's initData adds none, so
        // the list holds only the loaded ones.
        goodsEntryListData.addAll(reDetailEntity.getEntry());
        goodsEntryAdapter.notifyDataSetChanged();
        setEntryStatistics();
        // A fresh list replaces any value from the intent, so edit mode does not need
        // "param_arg0".
        preOrderIds = new ArrayList<>();
        // Each express record's orderRefId becomes one goods id to load.
        for (ExpressEntity data : reDetailEntity.getKd()) {
            preOrderIds.add(data.getOrderRefId());
        }
        presenter.loadGoodsList(preOrderIds);
    }

    @Override
    public void submitAddSuccess(String ftid) {
        // uploadPosition and uploadData come from BaseUpLoadActivity. While pictures remain, the
        // returned ftid tags an upload into the picture_other folder, and finishing is left to
        // uploadSuccessful or uploadFail. With nothing to upload, the screen finishes at once.
        if (uploadPosition < uploadData.size()) {
            setFtid(ftid);
            setOssFileFolder(pictureOther);
            generatePhotoBytes(uploadPosition);
        } else {
            showContent();
            UiUtils.showMsg(context, getString(R.string.success));
            finish();
        }
    }

    @Override
    public void uploadSuccessful() {
        showContent();
        UiUtils.showMsg(context, getString(R.string.success));
        finish();
    }

    @Override
    public void uploadFail() {
        // The screen closes on upload failure too, showing a failure message instead of success.
        showContent();
        UiUtils.showMsg(context, getString(R.string.upload_fail));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // Request code 11 carries the "scan_result" string. It is forwarded to the picker
            // opened by addGoods, and ignored when there is no intent, no extras or no picker.
            case 11:
                // 获取扫描结果
                if (intent == null)
                    return;
                Bundle bundle = intent.getExtras();
                if (bundle == null)
                    return;
                final String values = bundle.getString("scan_result");
                if (transportPopWindow == null)
                    return;
                transportPopWindow.matchData(values);
                break;
        }
    }
}
