/*
 * Builds the goods lines of a warehouse entry from typed or scanned goods codes and submits them
 * with the host activity's header data. Typing a code runs a fuzzy search through the presenter,
 * and a scan runs an exact search. The result comes back in loadSuccess as a popup list, a
 * selection dialog or a single match. matchingOrderList checks the chosen goods against the
 * activity's order entries and records the matched order quantity in shared fields, which
 * addOrInsetData then reads to add a row or raise an existing row's quantity. onSubmit compares
 * line quantities with the order and hands pushParameData the info fragment's parameter map,
 * filled with the lines as JSON.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousing.warehousinginput;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selnorel.smart.scan.activity.CaptureActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.MaterialGoodsAdapter;
import com.renvanix.warehous.modules.program.adapter.WarehousingAdapter;
import com.renvanix.warehous.modules.program.entity.GoodsEntity;
import com.renvanix.warehous.modules.program.entity.WarehouseGoodsEntryEntity;
import com.renvanix.warehous.modules.program.entity.WarehouseInOrOutGoodsEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousing.WarehousingActivity;
import com.renvanix.warehous.modules.program.widget.CoustomMaterialDialog;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.StringUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomInputView;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FuzzyListPopupWindow;
import com.renvanix.warehous.widget.sitebottom.BottomPopuwindow;

import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the contract View so the presenter's search and submit results arrive here, and
 * implements OnClickListener so the input views' taps are dispatched by tag in onClick.
 */
public class WarehousingInputFragment extends BaseFragment<WarehousingInputPresenter> implements WarehousingInputContract.View, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView receiveRecyclerView;
    @BindView(R.id.civ_position)
    CustomInputView civPosition;
    @BindView(R.id.civ_date)
    CustomInputView civDate;
    @BindView(R.id.civ_batch)
    CustomInputView civBatch;
    @BindView(R.id.civ_code)
    CustomInputView civCode;

    /**
     * Backing list of the adapter; a row is identified by goods ID together with batch ID and
     * produce date, and every mutation is followed by notifyDataSetChanged.
     */
    private List<WarehouseInOrOutGoodsEntity> dataList = new ArrayList<>();
    /**
     * Candidates shown in the selection dialog when an exact scan search returns more than one
     * goods; cleared and refilled on each such search.
     */
    private List<GoodsEntity> multiCodeList = new ArrayList<>();
    /**
     * At most one fuzzy-result popup is kept; it is dismissed before a new one replaces it.
     */
    private FuzzyListPopupWindow popupWindow;
    private MaterialDialog multiCodeDialog;
    private WarehousingAdapter adapter;
    private MaterialGoodsAdapter materialAdapter;
    private String storeId;
    /**
     * Set by matchingOrderList for the current goods and read by addOrInsetData to decide whether
     * the order quantity limit applies.
     */
    boolean isInOrderData = false;//数据是否存在当前订单
    /**
     * True only between a scan result being written into civCode and onMatch clearing it, so the
     * text-change listener does not start a fuzzy search for scanned text.
     */
    boolean isScan = false;
    /**
     * Decides which branch of loadSuccess handles the result: true for a scan search, false for a
     * typed fuzzy search.
     */
    boolean isScanSearch = false;//当前搜索是否为扫码搜索
    /**
     * This holds the base quantity of the order entry matched most recently. The scan's limit
     * check uses it, and each line keeps its own in `ValidBaseQty` (0 without an order).
     */
    float ChooseTakeBaseQty = 0;//入库订单的数量
    /**
     * Scratch value holding the quantity of the row being added or updated, before and after the
     * increment.
     */
    float hasChooseTakeBaseQty;//当前录入数量
    /**
     * Amount added to a row's base quantity on each match; at 1, each scan or pick adds one base
     * unit.
     */
    int ScanCount = 1;//单次扫描数量累加
    private WarehousingActivity activity;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentComponent.inject(this);
        // The fragment only works inside WarehousingActivity; any other host makes this cast
        // throw.
        activity = (WarehousingActivity) context;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without an injected presenter the view is neither attached nor set up, so no listeners
        // exist.
        if (presenter == null)
            return;
        presenter.attachView(this);
        initView();
    }

    private void initView() {

        // The adapter works on dataList itself, so rows added or removed here show up after
        // notifyDataSetChanged.
        adapter = new WarehousingAdapter(dataList);
        receiveRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        receiveRecyclerView.setAdapter(adapter);

        // The batch defaults to today's date with its dashes removed; the date picker later
        // rewrites it the same way.
        civBatch.setEditText(DateUtil.getCurrentDate().replace("-", ""));

        materialAdapter = new MaterialGoodsAdapter(multiCodeList);
        materialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a click arriving when no selection dialog has been built.
                if (multiCodeDialog == null)
                    return;
                multiCodeDialog.dismiss();
                matchingOrderList(multiCodeList.get(position));
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_edit:
                        // The value returned by the price dialog is parsed as a float and stored
                        // on the row at the clicked position.
                        CoustomMaterialDialog.showGoodsPriceChange(getActivity(), dataList.get(position).getPrice(), new CoustomMaterialDialog.goodsPriceValueListener() {
                            @Override
                            public void callValue(String value) {
                                dataList.get(position).setPrice(Float.parseFloat(value));
                                adapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.bt_check:
                        CoustomMaterialDialog.showGoodsDialog(getActivity(), dataList.get(position), new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Both edit fields live in the dialog's custom view; the main one
                                // is required and the auxiliary one may be empty.
                                EditText editMain = (EditText) dialog.getCustomView().findViewById(R.id.ed_main_number);
                                EditText editAux = (EditText) dialog.getCustomView().findViewById(R.id.ed_auxiliary_number);

                                String mainNumber = editMain.getText().toString().trim();
                                String auxNumber = editAux.getText().toString().trim();
                                if (mainNumber.isEmpty()) {
                                    UIUtils.showMsg(getContext(), "请输入数量");
                                    return;
                                }
                                // When the goods matched an order, the edited main quantity may
                                // not exceed the order quantity of the line's own order entry.
                                if (dataList.get(position).getValidBaseQty() > 0 && Float.parseFloat(mainNumber) > dataList.get(position).getValidBaseQty()) {
                                    UIUtils.showMsg(getContext(), "数量不能大于当前库存");
                                } else {
                                    dataList.get(position).setChooseTakeBaseQty(Float.parseFloat(mainNumber));
                                    // An empty auxiliary field counts as 0, and the value is
                                    // rounded to the decimal length from the user's system
                                    // setting.
                                    dataList.get(position).setChooseTakeAuxQty(StringUtil.formatFloat2(auxNumber.isEmpty() ? 0 : Float.parseFloat(auxNumber), (int) UserHelpers.getInstance().getUser().getWareHouseUserEntity().getSysSetting().getDecimalLenQty()));
                                    // Qty is kept equal to the base quantity because Qty is the
                                    // value sent on submit.
                                    dataList.get(position).setQty(Float.parseFloat(mainNumber));
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                        break;
                    case R.id.bt_delete:
                        new MaterialDialog.Builder(getActivity())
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
                                        // Removes the row at the clicked adapter position after
                                        // the user confirms.
                                        dataList.remove(position);
                                        adapter.notifyDataSetChanged();
                                    }
                                }).show();
                        break;
                }
            }
        });

        adapter.setOnItemCheckedChange(new WarehousingAdapter.onItemCheckedChangeListener() {
            @Override
            public void onCheck(boolean isCheck, int Position) {
                // The gift flag is stored on the row and sent as Gift on submit.
                dataList.get(Position).setGift(isCheck);
            }
        });

        // The tags given here are the keys that onClick switches on.
        civPosition.setOnIconClick(this, "civPosition");
        civDate.setOnclick(this, "civDate");
        civDate.setEditText(DateUtil.getCurrentDate());

        civCode.setRightImageRes(R.drawable.ic_scan);
        civCode.setOnIconClick(this, "civCode");
        // Non-empty typed text starts a fuzzy search; text written after a scan has isScan set, so
        // it only dismisses the popup while onActivityResult runs the exact search itself.
        // Clearing the field also closes the popup.
        civCode.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String text) {
                if (!text.isEmpty() && !isScan) {
                    onMatch(true);
                } else {
                    dismissPopup();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        String tag = v.getTag().toString();
        switch (tag) {
            case "civPosition":
                // The chosen store's ID fills both the position field and storeId; the field's
                // text is what onMatch requires and what new rows store as StoreID.
                BottomPopuwindow.showStorePopu(getActivity(), (int) getResources().getDimension(R.dimen.dp_150), "0", new BottomPopuwindow.onCompletedListener() {
                    @Override
                    public void onRadioCompleted(CustomBottomEntity entity) {
                        civPosition.setEditText(entity.getId());
                        storeId = entity.getId();
                    }

                    @Override
                    public void onCheckCompleted(List<CustomBottomEntity> entity, boolean isSuccess, PopupWindow popupWindow) {

                    }
                });
                break;
            case "civDate":
                String date = civDate.getEditText().trim();
                // The picker opens on the currently shown date, used as both its start and end.
                onCallDatePicker(date, date);
                break;
            case "civCode":
                // The scanner starts only after the permission check passes, with request code 11,
                // which onActivityResult handles.
                if (new PermissionsUtils().popUpReminder(getActivity(), true, true, true, false, false, false)) {
                    startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 11);
                }
                break;
        }
    }

    /**
     * isFuzzy is true for typed text and false for a scan. A search runs only once a position is
     * chosen and the info fragment has a partner ID; otherwise a message is shown and nothing is
     * searched.
     */
    void onMatch(boolean isFuzzy) {
        isScan = false;
        if (civPosition.getEditText().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请先选择仓位");
            return;
        }
        if (activity.getInfoFragment().getPartnerID() == null) {
            UIUtils.showMsg(getActivity(), "请先选择合作方");
            return;
        }

        // The search is posted with a 10 ms delay instead of running inline. `isScan` was cleared
        // on entry, before the search itself runs.
        isScanSearch = !isFuzzy;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The code is read when the delayed task runs, so it is the field's text at that
                // moment, trimmed.
                presenter.searchGoods(activity.getInfoFragment().getPartnerID(), civCode.getEditText().trim(), isFuzzy);
            }
        }, 10);
    }


    /**
     * Looks for the first order entry matching the goods. Entries with a batch or produce date are
     * compared on goods, batch and date when the order's OrderInBP is 3, and on goods only
     * otherwise; entries without either are compared on goods only. With no order entries the
     * goods is added with no limit.
     */
    private void matchingOrderList(GoodsEntity goodsEntity) {
        // Reset before the loop so a match from the previous goods cannot carry over.
        isInOrderData = false;
        if (activity.getOrderEntrys().size() > 0) {
            // subscribe without a scheduler runs the whole loop synchronously here, so
            // isInOrderData is final by the time it is checked below.
            Observable.fromIterable(activity.getOrderEntrys()).subscribe(new Consumer<WarehouseGoodsEntryEntity>() {
                @Override
                public void accept(final WarehouseGoodsEntryEntity entity) throws Exception {
                    // Once one entry matched, later entries are skipped, so a single pick adds at
                    // most one unit.
                    if (isInOrderData) return;
                    if (!TextUtils.isEmpty(entity.getBatchID()) || !TextUtils.isEmpty(entity.getProduceDate())) {//优先匹配批次号和生产日期
                        if (activity.getOrderInEntity() == null) {
                            return;
                        }
                        // With OrderInBP 3, an entry with batch B and date D matches only when the
                        // batch field reads B and the date field reads D.
                        if (activity.getOrderInEntity().getOrderInBP() == 3) {
                            if (entity.getGoodsID().equals(goodsEntity.getGoodsID())
                                    && entity.getBatchID().equals(civBatch.getEditText().trim())
                                    && entity.getProduceDate().equals(civDate.getEditText().trim())) {
                                ChooseTakeBaseQty = entity.getBaseQty();
                                isInOrderData = true;
                                addOrInsetData(goodsEntity);/* 如果订单数量为0，则不可继续操作*/
                            }
                        } else {
                            if (entity.getGoodsID().equals(goodsEntity.getGoodsID())) {
                                ChooseTakeBaseQty = entity.getBaseQty();
                                isInOrderData = true;
                                addOrInsetData(goodsEntity);/* 如果订单数量为0，则不可继续操作*/
                            }
                        }
                    } else {
                        if (entity.getGoodsID().equals(goodsEntity.getGoodsID())) {//匹配商品id
                            ChooseTakeBaseQty = entity.getBaseQty();
                            isInOrderData = true;
                            addOrInsetData(goodsEntity);/* 如果订单数量为0，则不可继续操作*/
                        }

                    }
                }
            });
            // No entry matched, so only a message is shown and nothing is added.
            if (!isInOrderData) {
                UIUtils.showMsg(getActivity(), "您扫描的商品与订单不一致");
            }
        } else {
            // isInOrderData stays false, so addOrInsetData applies no limit and stores
            // ValidBaseQty 0.
            addOrInsetData(goodsEntity);
        }
    }

    /*添加或增加录入数量*/
    private void addOrInsetData(GoodsEntity goodsEntity) {
        // An existing row is incremented. With an order quantity of 5, a row at 4 passes the check
        // (4 >= 5 is false) and becomes 5; the next pick finds 5 >= 5 and is refused.
        if (isInList(goodsEntity)) {
            // isInList has just confirmed a match, so getPosition returns a real index here.
            int position = getPosition(goodsEntity);
            hasChooseTakeBaseQty = dataList.get(position).getChooseTakeBaseQty();//查询出列表数量
            if (isInOrderData == true && hasChooseTakeBaseQty >= ChooseTakeBaseQty) {
                UIUtils.showMsg(getActivity(), "调出数量大于订单数量，请扫描商品条码逐一添加");
                return;
            }
            hasChooseTakeBaseQty = hasChooseTakeBaseQty + ScanCount;
            dataList.get(position).setChooseTakeBaseQty(hasChooseTakeBaseQty);
            // The auxiliary quantity is derived from the base quantity: 5 base units at an
            // auxiliary rate of 2 give 2.5, rounded below to the configured decimal length.
            float auxQty = hasChooseTakeBaseQty / goodsEntity.getAuxRate();//计算辅数量
            dataList.get(position).setQty(hasChooseTakeBaseQty);
            dataList.get(position).setChooseTakeAuxQty(StringUtil.formatFloat2(auxQty, (int) UserHelpers.getInstance().getUser().getWareHouseUserEntity().getSysSetting().getDecimalLenQty()));
            dataList.get(position).setGoodsID(goodsEntity.getGoodsID());
            // The row takes the limit of the order entry matched this time, or 0 without an order.
            dataList.get(position).setValidBaseQty(isInOrderData ? ChooseTakeBaseQty : 0);
        } else {
            // For a new row the limit check runs against the new entity's initial quantity, so an
            // order quantity not above it blocks even the first unit.
            WarehouseInOrOutGoodsEntity entity = new WarehouseInOrOutGoodsEntity();
            hasChooseTakeBaseQty = entity.getChooseTakeBaseQty();
            if (isInOrderData == true && hasChooseTakeBaseQty >= ChooseTakeBaseQty) {
                UIUtils.showMsg(getActivity(), "调出数量大于订单数量，请扫描商品条码逐一添加");
                return;
            }
            hasChooseTakeBaseQty = hasChooseTakeBaseQty + ScanCount;
            entity.setChooseTakeBaseQty(hasChooseTakeBaseQty);
            // Batch and produce date are kept only for goods that use batches or validity periods;
            // otherwise they are empty strings. This is the same key that isInList and getPosition
            // build.
            entity.setBatchID(goodsEntity.isUseBatch() ? civBatch.getEditText().trim() : "");
            entity.setGift(false);
            entity.setGoodsID(goodsEntity.getGoodsID());
            entity.setGoodsName(goodsEntity.getGoodsName());
            entity.setPrice(goodsEntity.getChargePrice());
            entity.setQty(hasChooseTakeBaseQty);
            entity.setUnit(goodsEntity.getBaseUnit());
            entity.setAuxUnit(goodsEntity.getAuxUnit());
            entity.setProduceDate(goodsEntity.isUseValidPeriod() ? civDate.getEditText().trim() : "");
            // The position is copied when the row is created. isInList does not compare StoreID,
            // so later picks of the same goods, batch and date raise this row's quantity
            // regardless of the current position.
            entity.setStoreID(civPosition.getEditText().trim());
            entity.setAuxRate(goodsEntity.getAuxRate());//辅单位换算率
            entity.setBarCode(goodsEntity.getBarCode());
            entity.setGoodsSpec(goodsEntity.getGoodsSpec());
            entity.setValidBaseQty(isInOrderData ? ChooseTakeBaseQty : 0);
            //获取辅数量
            entity.setChooseTakeAuxQty(StringUtil.formatFloat2(hasChooseTakeBaseQty / goodsEntity.getAuxRate(), (int) UserHelpers.getInstance().getUser().getWareHouseUserEntity().getSysSetting().getDecimalLenQty()));
            dataList.add(entity);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * True when a row has the goods ID and the batch and date this goods would get from the
     * current fields.
     */
    private boolean isInList(GoodsEntity goodsEntity) {
        for (WarehouseInOrOutGoodsEntity entity : dataList) {
            if (entity.getGoodsID().equals(goodsEntity.getGoodsID()) && entity.getBatchID().equals(goodsEntity.isUseBatch() ? civBatch.getEditText().trim() : "") && entity.getProduceDate().equals(goodsEntity.isUseValidPeriod() ? civDate.getEditText().trim() : "")) {
                return true;
            }
        }
        return false;
    }

    /*与isInList使用相同的批次号和生产日期匹配规则*/
    private int getPosition(GoodsEntity goodsEntity) {
        // Batch and date are derived from the goods' settings as in addOrInsetData, so a goods
        // without batches matches rows whose batch is empty.
        String batchID = goodsEntity.isUseBatch() ? civBatch.getEditText().trim() : "";
        String produceDate = goodsEntity.isUseValidPeriod() ? civDate.getEditText().trim() : "";
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getGoodsID().equals(goodsEntity.getGoodsID()) && dataList.get(i).getBatchID().equals(batchID) && dataList.get(i).getProduceDate().equals(produceDate)) {
                return i;
            }
        }
        // Reached only when no row matches; callers ask only after isInList returned true.
        return 0;
    }

    /**
     * Submission needs at least one line, and the info fragment's parameter map must hold
     * PartnerID and SupplierID; each missing item stops with a message.
     */
    void onSubmit() {
        if (dataList.size() == 0) {
            UIUtils.showMsg(getActivity(), "请录入商品");
            return;
        }
        if (activity.getInfoFragment().getParameData().get("PartnerID") == null) {
            UIUtils.showMsg(getActivity(), "请选择合作方");
            return;
        }
        if (activity.getInfoFragment().getParameData().get("SupplierID") == null) {
            UIUtils.showMsg(getActivity(), "请选择供应方");
            return;
        }

        new MaterialDialog.Builder(getActivity())
                .title(R.string.ship_title)
                .content("您是否确认提交当前数据？")
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .contentColorRes(R.color.black_level_one)
                .negativeText(R.string.cancle)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        /*与订单数量进行比较*/
                        if (activity.getOrderEntrys().size() > 0) {
                            // A one-element array lets the anonymous consumer set a flag that the
                            // enclosing method reads afterwards.
                            final boolean[] isPass = {false};
                            Observable.fromIterable(activity.getOrderEntrys()).subscribe(new Consumer<WarehouseGoodsEntryEntity>() {
                                @Override
                                public void accept(WarehouseGoodsEntryEntity entityRes) throws Exception {
                                    // Every order entry is compared with every line. A line whose
                                    // goods is not in the order, or an order entry with no line,
                                    // never counts as a shortfall.
                                    for (WarehouseInOrOutGoodsEntity entity : dataList) {
                                        // Only lines below their order quantity count as a
                                        // shortfall. The first short line opens one confirmation,
                                        // and that dialog's OK submits. When any line is short,
                                        // submission happens only through that dialog.
                                        if (!isPass[0] && entity.getGoodsID().equals(entityRes.getGoodsID()) && (entity.getQty()) < (entityRes.getBaseQty())) {
                                            isPass[0] = true;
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
                                                    }).show();

                                        }
                                    }
                                }
                            });
                            // The loop ran synchronously, so a false flag here means no line was
                            // short and submission goes ahead directly.
                            if (isPass[0] == false) {
                                pushParameData();
                            }
                        } else {
                            pushParameData();
                        }
                    }
                }).show();
    }

    /**
     * Adds OrderInID when an order is loaded and an Entrys array built from dataList to the info
     * fragment's parameter map, then passes that map to the presenter.
     */
    private void pushParameData() {
        Map<String, Object> map = activity.getInfoFragment().getParameData();
        if (activity.getOrderInEntity() != null) {
            map.put("OrderInID", activity.getOrderInEntity().getOrderInID());
        }
        try {
            JSONArray array = new JSONArray();
            // Each row becomes one object with goods, quantity, unit, price, store, batch, produce
            // date and gift; the auxiliary quantity and unit are not sent.
            for (WarehouseInOrOutGoodsEntity e : dataList) {
                JSONObject object = new JSONObject();
                object.put("GoodsID", e.getGoodsID());
                object.put("Qty", e.getQty());
                object.put("Unit", e.getUnit());
                object.put("Price", e.getPrice());
                object.put("StoreID", e.getStoreID());
                object.put("BatchID", e.getBatchID());
                object.put("ProduceDate", e.getProduceDate());
                object.put("Gift", e.isGift());
                array.put(object);
            }
            map.put("Entrys", array);
        } catch (JSONException e) {
            // A JSON error is only printed, and the map is submitted regardless.
            e.printStackTrace();
        }
        presenter.submitWarehousingData(map);
    }

    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void loadSuccess(final List<GoodsEntity> resultList) {
        if (isScanSearch) {   //扫码搜索
            if (resultList.size() > 1) {
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                multiCodeList.clear();
                multiCodeList.addAll(resultList);
                materialAdapter.notifyDataSetChanged();
                // Kept in a field so a pick in materialAdapter can dismiss this dialog.
                multiCodeDialog = new MaterialDialog.Builder(getActivity())
                        .positiveColorRes(R.color.blue)
                        .negativeColorRes(R.color.blue)
                        .contentColorRes(R.color.black_level_one)
                        .title("商品选择")
                        .adapter(materialAdapter, manager)
                        .show();
            } else if (resultList.isEmpty()) {
                UIUtils.showMsg(getActivity(), "抱歉！没有匹配到商品");
            } else {
                matchingOrderList(resultList.get(0));
            }
        } else {  //模糊搜索
            // The previous popup is closed before a new one is created, so popups do not stack.
            dismissPopup();
            popupWindow = new FuzzyListPopupWindow(getActivity(), resultList, civCode, civCode.getWidth())
                    .setAdapterItemClick(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    dismissPopup();
                    // Uses the result list captured for this popup, so the index refers to the
                    // list it shows.
                    matchingOrderList(resultList.get(position));
                }
            });
        }
    }

    /**
     * Shows a single-date picker and, when done, writes the chosen date to the date field and the
     * same date without dashes to the batch field, so the batch follows the date unless it is
     * edited.
     */
    public void onCallDatePicker(String start, String end) {
        // The picker is anchored to the first child of the activity's content view.
        View view = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        DatePicker picker = new DatePicker(getActivity());
        picker.setStartAndEndVisibility(View.GONE);
        picker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                civBatch.setEditText(entity.getStartDate().replace("-", ""));
                civDate.setEditText(entity.getStartDate());
            }
        });
        picker.onShow(view, start, end, 0);
    }

    @Override
    public void loadFaild(String detailError) {
        UIUtils.showMsg(getContext(), detailError);
    }

    @Override
    public void submitSuccess() {
        // After a successful submit the activity is asked to reset its order and all lines are
        // cleared.
        super.submitSuccess();
        UIUtils.showMsg(getActivity(), getString(R.string.success));
        activity.resetOrder();
        dataList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void submitFail(String errorMsg) {
        super.submitFail(errorMsg);
        UIUtils.showMsg(getActivity(), errorMsg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 11, the scan started from onClick, is handled. A null intent or a
        // missing bundle ends the handling with nothing done.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 11:
                if (data == null)
                    return;
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String result = AppUtils.onScanResultProcess(bundle.getString("scan_result"));
                    // isScan must be set before the text is written so the change listener skips
                    // the fuzzy search; onMatch(false) then runs the exact scan search and clears
                    // the flag.
                    isScan = true;
                    civCode.setEditText(result);
                    onMatch(false);
                }
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_warehousing_input;
    }
}
