/*
 * Lets the user build and submit a warehouse outbound list in a fragment hosted by
 * WarehouseoutActivity. A storage position is chosen in civPosition and goods are found by typing
 * or scanning in civCode. Typing goes through presenter.searchGoods to a fuzzy popup
 * (loadGoodsData), then presenter.loadOutGoods to loadSuccess. A scan result goes straight to
 * loadOutGoods. loadSuccess resolves the code to one stock row via getGoodsBeanForCode, checks it
 * against the host's order entries in matchingOrderList, and merges it into dataList in
 * addOrInsetData. onSubmit serializes dataList with the partner data from the host's info fragment
 * and hands it to presenter.submitStockOut.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseout.warehouseoutinput;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selnorel.smart.scan.activity.CaptureActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.MaterialGoodsAdapter;
import com.renvanix.warehous.modules.program.adapter.WarehousingAdapter;
import com.renvanix.warehous.modules.program.entity.BCodesEntity;
import com.renvanix.warehous.modules.program.entity.GoodsEntity;
import com.renvanix.warehous.modules.program.entity.WarehouseGoodsEntryEntity;
import com.renvanix.warehous.modules.program.entity.WarehouseInOrOutGoodsEntity;
import com.renvanix.warehous.modules.program.entity.WarehouseOutGoodsEntity;
import com.renvanix.warehous.modules.program.local.GoodsCodeBarAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseout.WarehouseoutActivity;
import com.renvanix.warehous.modules.program.widget.CoustomMaterialDialog;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.StringUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomInputView;
import com.renvanix.warehous.widget.FuzzyListPopupWindow;
import com.renvanix.warehous.widget.sitebottom.BottomPopuwindow;

import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 仓库出库 出库录入界面
 */

public class WarehouseOutInputFragment extends BaseFragment<WarehouseOutInputPresenter> implements WarehouseOutInputContract.View, View.OnClickListener {

    /**
     * Storage position input; its trimmed text is the store ID that isInList and getPosition
     * compare against, so changing it changes which existing line a scan merges into.
     */
    @BindView(R.id.civ_position)
    CustomInputView civPosition;
    @BindView(R.id.receiveRecyclerView)
    RecyclerView receiveRecyclerView;
    /**
     * Goods code input: text changes drive the fuzzy search, and its icon starts the barcode
     * scanner.
     */
    @BindView(R.id.civ_code)
    CustomInputView civCode;
    /**
     * Store ID sent with loadOutGoods; set from the position popup or copied from civPosition's
     * text by isMatch.
     */
    private String StoreID;
    /**
     * The single fuzzy-search popup; dismissPopup closes it, and loadGoodsData dismisses the old
     * one before creating the next.
     */
    private FuzzyListPopupWindow popupWindow;
    /**
     * Goods-choice dialog shown when one code maps to several goods; tapping a row in it only
     * dismisses it.
     */
    private MaterialDialog multiCodeDialog;

    /**
     * Adapter over dataList itself, so every change to dataList here must be followed by a notify
     * call to show up.
     */
    private WarehousingAdapter adapter;
    private WarehouseoutActivity activity;
    /**
     * Stock rows from the latest loadOutGoods result; loadSuccess replaces its contents on each
     * load, and getGoodsBeanForCode searches it by bar code.
     */
    private List<WarehouseOutGoodsEntity> goodsList = new ArrayList<>();
    private WarehouseOutGoodsEntity outGoodsEntity; //当前选择的商品
    private MaterialGoodsAdapter materialAdapter;   //多商品适配器
    /**
     * The entered outbound lines shown in the list and serialized by pushParameData.
     */
    private List<WarehouseInOrOutGoodsEntity> dataList = new ArrayList<>();
    /**
     * Scratch value reused by addOrInsetData for the base quantity of the line being updated or
     * created.
     */
    float hasChooseTakeBaseQty;//选择主单位数量
    /**
     * Backing list of materialAdapter, refilled in loadSuccess when a code covers several goods.
     */
    private List<GoodsEntity> multiCodeList = new ArrayList<>();

    /**
     * Set by matchingOrderList when a scanned row matches an order entry; addOrInsetData reads it
     * to word its quantity warning as order or stock.
     */
    boolean isInOrderData = false;  //是否在订单数据中
    /**
     * True only between a scan result and the next isMatch call; while set, a text change in
     * civCode closes the popup instead of starting a search.
     */
    boolean isScan = false;      //是否扫描
    /**
     * Base-unit quantity that addOrInsetData adds for each accepted scan or pick; it stays 1 here.
     */
    int ScanCount = 1;          //扫描数量

    /**
     * Injects the presenter and keeps the host activity; the cast throws ClassCastException unless
     * the host is a WarehouseoutActivity, which order, partner and info-fragment lookups depend
     * on.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentComponent.inject(this);
        activity = (WarehouseoutActivity) context;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without an injected presenter the view is left unbound and no listeners are installed.
        if (presenter == null) return;
        presenter.attachView(this);
        initView();
    }

    /**
     * Wires both adapters, the icon clicks on the two inputs, row child buttons (view quantity,
     * edit price, delete), the gift checkbox and the civCode text listener.
     */
    private void initView() {
        receiveRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WarehousingAdapter(dataList);
        receiveRecyclerView.setAdapter(adapter);
        civPosition.setOnIconClick(this, "civPosition");
        materialAdapter = new MaterialGoodsAdapter(multiCodeList);
        materialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog is only built in loadSuccess, so a tap before that has nothing to
                // dismiss.
                if (multiCodeDialog == null) return;
                multiCodeDialog.dismiss();
            }
        });
        civCode.setRightImageRes(R.drawable.ic_scan);
        civCode.setOnIconClick(this, "civCode");
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the adapter position when the button was pressed; the dialogs below
                // use it later, when they confirm.
                switch (view.getId()) {
                    case R.id.bt_check: //查看
                        CoustomMaterialDialog.showGoodsDialog(getActivity(), dataList.get(position), new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                EditText ed_main = dialog.getCustomView().findViewById(R.id.ed_main_number);
                                EditText ed_aux = dialog.getCustomView().findViewById(R.id.ed_auxiliary_number);
                                String mainNumber = ed_main.getText().toString().trim();
                                String auxNumber = ed_aux.getText().toString().trim();
                                // An empty main or auxiliary quantity is rejected; otherwise the main
                                // quantity must not exceed ValidBaseQty.
                                if (mainNumber.isEmpty() || auxNumber.isEmpty()) {
                                    UIUtils.showMsg(getContext(), "请输入数量");
                                    return;
                                }
                                // ValidBaseQty is the limit set when the line was added (stock, or
                                // the order quantity when matched). For example, with a limit of
                                // 10, entering 12 is refused and 10 is accepted.
                                float validBaseQty = dataList.get(position).getValidBaseQty();
                                if (Float.parseFloat(mainNumber) > validBaseQty) {
                                    UIUtils.showMsg(getActivity(), "数量不能大于当前库存");
                                } else {
                                    //主单位 辅单位
                                    dataList.get(position).setChooseTakeBaseQty(Float.parseFloat(mainNumber));
                                    // The auxiliary quantity is rounded to the decimal length from
                                    // the user's system settings; Qty, the value that is
                                    // submitted, follows the main quantity.
                                    dataList.get(position).setChooseTakeAuxQty(StringUtil.formatFloat2(Float.parseFloat(auxNumber),
                                            (int) UserHelpers.getInstance().getUser().getWareHouseUserEntity().getSysSetting().getDecimalLenQty()));
                                    //原数量
                                    dataList.get(position).setQty(Float.parseFloat(mainNumber));
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                        break;
                    case R.id.tv_edit: //编辑
                        CoustomMaterialDialog.showGoodsPriceChange(getActivity(), dataList.get(position).getPrice(), new CoustomMaterialDialog.goodsPriceValueListener() {
                            @Override
                            public void callValue(String value) {
                                // The price is stored on the line without a list refresh, so the
                                // row keeps its old text until the next notify.
                                float price = Float.parseFloat(value);
                                dataList.get(position).setPrice(price);
                            }
                        });
                        break;
                    case R.id.bt_delete: //删除
                        // Deletion waits for the positive button; cancelling leaves dataList
                        // untouched.
                        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                                .title(R.string.ship_title)
                                .content("您是否确认删除当前数据？")
                                .positiveText(R.string.ok)
                                .positiveColorRes(R.color.orange_dark)
                                .negativeColorRes(R.color.orange_dark)
                                .contentColorRes(R.color.black_level_one)
                                .negativeText(R.string.cancle)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Removing shifts all later rows up, and
                                        // notifyDataSetChanged redraws the whole list.
                                        dataList.remove(position);
                                        adapter.notifyDataSetChanged();
                                    }
                                })
                                .show();
                        break;
                }
            }
        });
        adapter.setOnItemCheckedChange(new WarehousingAdapter.onItemCheckedChangeListener() {
            @Override
            public void onCheck(boolean isCheck, int mPosition) {
                // The gift flag goes straight into the line and is sent as the Gift field on
                // submit.
                dataList.get(mPosition).setGift(isCheck);
            }
        });
        civCode.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String s) {
                // An empty field or a programmatic set after a scan closes the popup; only user
                // typing that passes isMatch starts a fuzzy search.
                if (s.isEmpty() || isScan) {
                    dismissPopup();
                } else {
                    if (isMatch()) {
                        // isMatch has just stored StoreID, which the later loadOutGoods call from
                        // the popup pick relies on.
                        presenter.searchGoods(s, 1);
                    }
                }
            }
        });
    }

    /**
     * 判定是否已选择合作方和仓位
     */
    boolean isMatch() {
        // Clearing isScan here means only the first text change after a scan is skipped.
        isScan = false;
        // A partner must be chosen in the info fragment first, then a non-empty position; the
        // first missing one is reported and the search or load is skipped.
        if (activity.getInfoFragment().getPartnerID() == null) {
            UIUtils.showMsg(getActivity(), "请先选择合作方");
            return false;
        } else if (civPosition.getEditText().trim().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请先选择仓位信息");
            return false;
        }
        // Stores the untrimmed text, even though the emptiness check above trims it.
        StoreID = civPosition.getEditText();
        return true;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view tag; the strings in the cases are the same names passed to
        // setOnIconClick in initView.
        switch (v.getTag().toString()) {
            case "civPosition":  //仓位
                BottomPopuwindow.showStorePopu(getActivity(),
                        (int) getResources().getDimension(R.dimen.dp_150), "0", new BottomPopuwindow.onCompletedListener() {
                            @Override
                            public void onRadioCompleted(CustomBottomEntity entity) {
                                // A radio pick fills both the visible position and StoreID; the
                                // multi-select callback does nothing here.
                                civPosition.setEditText(entity.getId());
                                StoreID = entity.getId();
                            }

                            @Override
                            public void onCheckCompleted(List<CustomBottomEntity> data, boolean isCheck, PopupWindow window) {

                            }
                        });
                break;
            case "civCode": //扫码
                // The scanner opens only when the permission helper returns true; its result comes
                // back to onActivityResult under request code 11.
                if (new PermissionsUtils().popUpReminder(getActivity(), true, true, true, false, false, false)) {
                    startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 11);
                }
                break;
        }
    }

    /**
     * Checks partner data, then that at least one line exists, then asks for confirmation before
     * any order comparison or upload.
     */
    void onSubmit() {
            // A JSONException from building the partner data is only logged and submission
            // continues; a null result stops it silently.
            try {
                if (activity.getInfoFragment().getParameData() == null) return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        // An empty list is refused with a message and no dialog appears.
        if (dataList.size() == 0) {
            UIUtils.showMsg(getActivity(), "请录入商品数据后提交");
            return;
        }
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.ship_title)
                .content("您确认提交当前数据？")
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .contentColorRes(R.color.black_level_one)
                .negativeText(R.string.cancle)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // With an order loaded, the first entered line whose Qty is below the order's
                        // base quantity for the same goods ID opens a confirmation dialog,
                        // and only its positive button submits. Entered goods not in the order are
                        // not compared.
                        if (activity.getOrderEntrys().size() > 0) { //判定录入数量 与 订单数量不一致
                            // A one-element array lets the anonymous consumer set a flag the outer
                            // method reads. fromIterable with no scheduler emits synchronously, so
                            // the flag is final by the time it is checked below.
                            final boolean[] isPass = {false};
                            Observable.fromIterable(activity.getOrderEntrys())
                                    .subscribe(new Consumer<WarehouseGoodsEntryEntity>() {
                                        @Override
                                        public void accept(WarehouseGoodsEntryEntity goodsEntryEntity) throws Exception {
                                            for (WarehouseInOrOutGoodsEntity entity : dataList) {
                                                if (entity.getGoodsID().equals(goodsEntryEntity.getGoodsID())) {
                                                    if (!isPass[0] && entity.getQty() < goodsEntryEntity.getBaseQty()) {
                                                        isPass[0] = true;
                                                        //---提交---
                                                        new MaterialDialog.Builder(getActivity())
                                                                .title(R.string.ship_title)
                                                                .content("扫描商品和订单数量不一致,是否继续？")
                                                                .positiveText(R.string.ok)
                                                                .positiveColorRes(R.color.orange_dark)
                                                                .negativeColorRes(R.color.orange_dark)
                                                                .contentColorRes(R.color.black_level_one)
                                                                .negativeText(R.string.cancle)
                                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                                    @Override
                                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                        pushParameData();
                                                                    }
                                                                })
                                                                .show();       //--end---
                                                    }
                                                }
                                            }
                                        }
                                    });
                            // When the mismatch dialog was shown, submission is left to its
                            // positive button; otherwise it goes out at once.
                            if (!isPass[0]) {
                                pushParameData();
                            }
                        } else {
                            pushParameData();
                        }
                    }
                }).show();
    }


    /**
     * 从扫码数据中 获取当前对象
     *
     * @param code    条码
     * @param goodsId 商品ID，为 null 时不按商品过滤
     */
    private void getGoodsBeanForCode(String code, String goodsId) {
        //匹配 批次数量
        String[] mBatchName = new String[goodsList.size()];
        // Both arrays are sized to goodsList, the most matches possible; mCount tells how many
        // slots are filled.
        final int[] mIndex = new int[goodsList.size()];
        int mCount = 0;
        // Cleared first so that no match leaves null, which matchingOrderList reports as a failed
        // match.
        outGoodsEntity = null;
        for (int i = 0; i < goodsList.size(); i++) {
            if (code.equals(goodsList.get(i).getGoodsBarCode())) {
                // A null goodsId matches any goods sharing the bar code, so a code spread over
                // several batches collects several rows.
                if (goodsId == null || goodsId.equals(goodsList.get(i).getGoodsID())) {
                    outGoodsEntity = goodsList.get(i);
                    mBatchName[mCount] = goodsList.get(i).getBatchID();
                    mIndex[mCount++] = i;
                }
            }
        }
        //判定是否多批次 是否存在相同商品
        if (mCount > 1) {
            new MaterialDialog.Builder(getActivity())
                    .title("批次选择")
                    .positiveText(getString(R.string.ok))
                    .negativeText(getString(R.string.cancel))
                    .contentColor(ContextCompat.getColor(context, R.color.orange_dark))
                    .positiveColorRes(R.color.orange_dark)
                    .negativeColorRes(R.color.orange_dark)
                    .items(Arrays.copyOf(mBatchName, mCount))
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view,
                                                int which, CharSequence text) {
                            //存放选择的坐标
                            outGoodsEntity = goodsList.get(mIndex[which]);
                            //add进行 是否订单匹配 进行计算  匹配成功进行 商品添加 失败 直接 添加
                            matchingOrderList(outGoodsEntity);
                        }
                    })
                    .show();
        } else {
            // Zero or one match: outGoodsEntity is null or the single row, the last one the loop
            // kept.
            matchingOrderList(outGoodsEntity);
        }
    }


    /**
     * 添加新数据
     */
    private void addOrInsetData(WarehouseOutGoodsEntity mEntity) { //true 订单   false 库存
        // The word used in the warning depends on whether the limit came from the order or from
        // stock.
        String validName = isInOrderData ? "订单" : "库存";
        // A null entity means no stock row matched the code; nothing is added.
        if (mEntity == null) {
            UIUtils.showMsg(getActivity(), "抱歉！没有匹配到商品");
            return;
        }
        // A row with the same goods, batch, production date and current position is increased by
        // one step instead of getting a second line.
        if (isInList(mEntity)) { //商品存在 - 仓位存在  - 批次存在 - 生产日期存在
            int position = getPosition(mEntity);
            // isInList has just proved a match, so getPosition returns its real index and not its
            // fallback of 0.
            hasChooseTakeBaseQty = dataList.get(position).getChooseTakeBaseQty();

            // The limit is checked before adding. For example, with a valid quantity of 5, a line
            // at 4 becomes 5, and the next scan at 5 is refused.
            if (hasChooseTakeBaseQty >= mEntity.getValidBaseQty()) {
                UIUtils.showMsg(getActivity(), "调出数量大于" + validName + "数量，请扫描商品条码逐一添加");
                return;
            }
            hasChooseTakeBaseQty += ScanCount;
            dataList.get(position).setChooseTakeBaseQty(hasChooseTakeBaseQty);
            //判断 主数量 辅数量
            dataList.get(position).setQty(hasChooseTakeBaseQty);
            // Auxiliary quantity = base / AuxRate, rounded to the configured decimal length. For
            // example, 24 base with an AuxRate of 12 gives 2.
            float auxQty = hasChooseTakeBaseQty / mEntity.getAuxRate();
            dataList.get(position).setChooseTakeAuxQty(StringUtil.formatFloat2(auxQty, (int) UserHelpers.getInstance().getUser().getWareHouseUserEntity().getSysSetting().getDecimalLenQty()));
            //处理其他参数
            dataList.get(position).setProduceDate(mEntity.getProduceDate());
            dataList.get(position).setBatchID(mEntity.getBatchID());
            dataList.get(position).setGoodsID(mEntity.getGoodsID());
            dataList.get(position).setValidBaseQty(mEntity.getValidBaseQty());
        } else {  //新增加数据
            // A new line starts from the fresh entity's own chosen quantity, goes through the same
            // limit check, and then gets one ScanCount added.
            WarehouseInOrOutGoodsEntity entity = new WarehouseInOrOutGoodsEntity();
            hasChooseTakeBaseQty = entity.getChooseTakeBaseQty();
            if (hasChooseTakeBaseQty >= mEntity.getValidBaseQty()) {
                UIUtils.showMsg(getActivity(), "调出数量大于" + validName + "数量，请扫描商品条码逐一添加");
                return;
            }
            hasChooseTakeBaseQty += ScanCount;
            entity.setChooseTakeBaseQty(hasChooseTakeBaseQty);
            entity.setBatchID(mEntity.getBatchID());
            entity.setGift(false);
            entity.setGoodsID(mEntity.getGoodsID());
            entity.setGoodsName(mEntity.getGoodsName());
            entity.setQty(hasChooseTakeBaseQty);
            entity.setUnit(mEntity.getBaseUnit());
            entity.setAuxUnit(mEntity.getAuxUnit());
            entity.setProduceDate(mEntity.getProduceDate());
            // The new line keeps the stock row's store ID, which isInList later compares with the
            // position field's text.
            entity.setStoreID(mEntity.getStoreID());
            entity.setAuxRate(mEntity.getAuxRate());
            entity.setBarCode(mEntity.getGoodsBarCode());
            entity.setGoodsSpec(mEntity.getGoodsSpec());
            entity.setValidBaseQty(mEntity.getValidBaseQty());
            float auxQty = hasChooseTakeBaseQty / mEntity.getAuxRate();
            entity.setChooseTakeAuxQty(StringUtil.formatFloat2(auxQty, (int) UserHelpers.getInstance().getUser().getWareHouseUserEntity().getSysSetting().getDecimalLenQty()));
            dataList.add(entity);
        }
        // A single refresh covers both the merge and the new-line branches.
        adapter.notifyDataSetChanged();
    }


    /**
     * 商品列表匹配订单列表
     *
     * @param mout 商品
     */
    private void matchingOrderList(final WarehouseOutGoodsEntity mout) {
        // getGoodsBeanForCode passes null when no stock row matched.
        if (mout == null) {
            UIUtils.showMsg(getActivity(), "订单匹配失败");
            return;
        }
        //判定是否为订单内数据---------------------------------------------------------------------
        if (activity.getOrderEntrys().size() > 0) {
            // Reset before the loop, because the message below relies on it. Only the first order
            // entry that matches calls addOrInsetData.
            isInOrderData = false; //是否涵盖 在订单中
            // Each order entry is tested in turn, and the loop runs synchronously, so
            // isInOrderData is final when checked below.
            Observable.fromIterable(activity.getOrderEntrys())
                    .subscribe(new Consumer<WarehouseGoodsEntryEntity>() {
                        @Override
                        public void accept(WarehouseGoodsEntryEntity goodsEntryEntity) throws Exception {
                            // Once one entry has matched, the others are ignored, so a scan adds
                            // at most one step.
                            if (isInOrderData) return;
                            //无批次和生产日期时 仅匹配商品
                            if (TextUtils.isEmpty(goodsEntryEntity.getBatchID())
                                    && TextUtils.isEmpty(goodsEntryEntity.getProduceDate())) {
                                // On a match, the row's limit becomes the order's base quantity,
                                // so addOrInsetData caps the line at what was ordered rather than
                                // at stock.
                                if (goodsEntryEntity.getGoodsID().equals(mout.getGoodsID())) {
                                    mout.setValidBaseQty(goodsEntryEntity.getBaseQty());
                                    isInOrderData = true;
                                    addOrInsetData(mout);
                                }
                                //---判定 匹配- 批次 - 生产日期-----
                            } else { //根据订单 客户端勾选情况 确定启动那种方式匹配
                                // With a batch or date on the entry but no order object on the
                                // host, this entry is skipped.
                                if (activity.getOrderOutEntity() == null) return;
                                // OrderOutBP 3 asks for goods, batch and production date to all
                                // match. The order date has its dashes removed before it is
                                // compared with the row's date.
                                if (activity.getOrderOutEntity().getOrderOutBP() == 3) { //出库进行 全匹配 （三个都相等）
                                    if (goodsEntryEntity.getGoodsID().equals(mout.getGoodsID())
                                            && goodsEntryEntity.getBatchID().equals(mout.getBatchID())
                                            && goodsEntryEntity.getProduceDate().replace("-", "").equals(mout.getProduceDate())) {
                                        mout.setValidBaseQty(goodsEntryEntity.getBaseQty());
                                        isInOrderData = true;
                                        addOrInsetData(mout);
                                    }
                                } else {
                                    // Any other OrderOutBP value matches on goods ID only, even
                                    // when the entry carries a batch or date.
                                    if (goodsEntryEntity.getGoodsID().equals(mout.getGoodsID())) {
                                        mout.setValidBaseQty(goodsEntryEntity.getBaseQty());
                                        isInOrderData = true;
                                        addOrInsetData(mout);
                                    }
                                }
                            }
                        }
                    });
            // No entry matched, so the scan is refused with a message and dataList is unchanged.
            if (!isInOrderData) {
                UIUtils.showMsg(getActivity(), "您扫描的商品与订单不一致");
            }
        } else {
            // Without order entries, the row is added against its stock quantity.
            addOrInsetData(mout);
        }
        //---End  是否为订单内数据-------------------------------------------------------------
    }


    /**
     * 添加商品  可能存在 商品和仓位等信息相同
     *
     * @param mEntity 实体类
     * @return true - 进行数量增加   false-直接添加
     */
    private boolean isInList(WarehouseOutGoodsEntity mEntity) {
        // The four-field identity of a line is goods ID, batch ID, production date, and the store
        // ID compared with the position field's current text.
        for (WarehouseInOrOutGoodsEntity itemEntity : dataList) {
            if (itemEntity.getGoodsID().equals(mEntity.getGoodsID())
                    && itemEntity.getBatchID().equals(mEntity.getBatchID())
                    && itemEntity.getProduceDate().equals(mEntity.getProduceDate())
                    && itemEntity.getStoreID().equals(civPosition.getEditText().trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same four-field test as isInList and must stay in step with it, because its 0
     * fallback would otherwise point at the wrong line.
     */
    private int getPosition(WarehouseOutGoodsEntity mEntity) {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getGoodsID().equals(mEntity.getGoodsID())
                    && dataList.get(i).getBatchID().equals(mEntity.getBatchID())
                    && dataList.get(i).getProduceDate().equals(mEntity.getProduceDate())
                    && dataList.get(i).getStoreID().equals(civPosition.getEditText().trim())) {
                return i;
            }
        }
        return 0;
    }


    /**
     * Turns each line into a JSON object, attaches the host's order ID when an order is loaded,
     * and passes both to the presenter.
     */
    private void pushParameData() {
        try {
            JSONArray array = new JSONArray();
            for (WarehouseInOrOutGoodsEntity entity : dataList) {
                JSONObject object = new JSONObject();
                object.put("GoodsID", entity.getGoodsID());
                object.put("Qty", entity.getQty());
                object.put("Unit", entity.getUnit());
                object.put("Price", entity.getPrice());
                object.put("StoreID", entity.getStoreID());
                object.put("BatchID", entity.getBatchID());
                // The production date is reformatted by DateUtil.formatToDate before sending; the
                // other fields go out as stored.
                object.put("ProduceDate", DateUtil.formatToDate(entity.getProduceDate()));
                object.put("Gift", entity.isGift());
                array.put(object);
            }
            //处理合作方信息
            JSONObject parData = activity.getInfoFragment().getParameData();
            if (activity.getOrderOutEntity() != null) {
                parData.put("OrderOutID", activity.getOrderOutEntity().getOrderOutID());
            }

            presenter.submitStockOut(parData, array);
        } catch (Exception e) {
            e.printStackTrace();
            UIUtils.showMsg(getActivity(), "提交失败，请检查录入信息");
        }
    }

    /**
     * Safe to call before any search, since the popup is only created in loadGoodsData.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Stores the loaded stock rows and then works out which goods the code means. Nothing further
     * happens when data is null or the code has no BCodesEntity.
     */
    @Override
    public void loadSuccess(List<WarehouseOutGoodsEntity> data, List<BCodesEntity> bcodesData, String mCode) {
        if (data != null) {
            // removeAll with the list itself empties it, so the old rows are replaced by the new
            // ones.
            goodsList.removeAll(goodsList);
            goodsList.addAll(data);
            //开始判定是否多商品
            BCodesEntity codesEntity = GoodsCodeBarAuxiliary.getCodesBean(mCode, bcodesData);
            if (codesEntity != null) {  //判定当前条码是否多商品
                // A code covering several goods opens the goods-choice dialog instead of resolving
                // a stock row.
                if (GoodsCodeBarAuxiliary.isManyGoods(mCode, codesEntity)) {
                    //进行多商品 弹窗
                    multiCodeList.clear();
                    // The code's goods list is converted to GoodsEntity through a JSON round trip
                    // so materialAdapter can show it.
                    multiCodeList.addAll(GsonUtil.parseJsonArrayWithGson(GsonUtil.toJsonContent(codesEntity.getGoodsList()), GoodsEntity.class));
                    materialAdapter.notifyDataSetChanged();
                    multiCodeDialog = new MaterialDialog.Builder(getActivity())
                            .positiveColorRes(R.color.blue)
                            .negativeColorRes(R.color.blue)
                            .contentColorRes(R.color.black_level_one)
                            .title("商品选择")
                            .adapter(materialAdapter, new LinearLayoutManager(getActivity()))
                            .show();
                } else {
                    // A single-goods code is resolved against goodsList by bar code alone.
                    getGoodsBeanForCode(mCode, null);
                }
            }
        }
    }

    @Override
    public void loadFail(String message) {
        UIUtils.showMsg(getActivity(), message);
    }

    /**
     * Shows fuzzy search results in a popup under civCode at its width; a null result leaves any
     * current popup open.
     */
    @Override
    public void loadGoodsData(final List<GoodsEntity> resultData) {
        if (resultData != null) {
            dismissPopup();
            popupWindow = new FuzzyListPopupWindow(getContext(), resultData, civCode, civCode.getWidth())
                    .setAdapterItemClick(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The popup closes first; the pick then loads stock for the item's bar
                            // code and goods ID using the StoreID and partner saved by isMatch.
                            dismissPopup();
                            //完成选择 进行 商品数据加载
                            presenter.loadOutGoods(StoreID, activity.getInfoFragment().getPartnerID(), resultData.get(position).getBarCode(), resultData.get(position).getGoodsID());
                        }
                    });
        }
    }

    /**
     * After a successful upload the host's order is reset and the entered lines are cleared, ready
     * for a new outbound list.
     */
    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(getActivity(), getString(R.string.success));
        activity.resetOrder();
        dataList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * The base class handles the failure first, then the server message is shown; dataList is kept
     * so the user can retry.
     */
    @Override
    public void submitFail(String message) {
        super.submitFail(message);
        UIUtils.showMsg(getActivity(), message);
    }

    /**
     * Only request code 11, the scanner, is handled; other codes fall through.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 11: //扫码
                // A cancelled scan returns no intent and is ignored.
                if (data == null) return;
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // The raw result under scan_result goes through AppUtils.onScanResultProcess
                    // before use.
                    String mCode = bundle.getString("scan_result");
                    mCode = AppUtils.onScanResultProcess(mCode);
                    // The flag is set before the text is written, so the text listener does not
                    // start a fuzzy search for the scanned code.
                    isScan = true;
                    civCode.setEditText(mCode);
                    if (isMatch()) {
                        // A scan loads stock directly with an empty goods ID, skipping the fuzzy
                        // popup; isMatch must pass first and supplies StoreID.
                        presenter.loadOutGoods(StoreID, activity.getInfoFragment().getPartnerID(), civCode.getEditText().trim(), "");
                    }
                }
                break;
        }
    }

    /**
     * Layout inflated by BaseFragment, holding the views bound above.
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_warehouse_out_input;
    }
}
