/*
 * Screen for entering a warehouse-in pre-order. It prefills the form from an optional VipEntity
 * and keeps an editable list of goods rows. Typing in the customer field searches for customers,
 * the express number can be scanned, and site and position are picked from bottom popups. Submit
 * validates the form, asks for confirmation, sends any pending photos through the base upload
 * class, then calls presenter.addPreOrder with the form map and the rows. Presenter callbacks fill
 * the form, and on success a refresh event is posted on EventBus before the screen closes.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.add;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selnorel.smart.scan.activity.CaptureActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.program.adapter.WarehouseInAddGoodsEntryAdapter;
import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity;
import com.renvanix.warehous.modules.program.entity.PreOrderEntryEntity;
import com.renvanix.warehous.modules.program.entity.VipEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.local.constants.EventBusAction;
import com.renvanix.warehous.utils.ComponentUtils;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.SoftKeyBoardUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomInputView;
import com.renvanix.warehous.widget.VipPopupWindow;
import com.renvanix.warehous.widget.sitebottom.BottomPopuwindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WarehouseInAddActivity extends BaseUpLoadActivity<WarehouseInAddPresenter> implements View.OnClickListener, WarehouseInAddContract.View {

    /**
     * Set by the ARouter injector from the "param_arg0" extra and may be null; when it is null,
     * setUpData starts the list with one blank row.
     */
    VipEntity vipEntity;

    CustomInputView civExpressNumber;
    CustomInputView civCustomerId;
    CustomInputView civLinkMan;
    CustomInputView civPhone;
    CustomInputView civEnd;
    CustomInputView civRemark;
    RecyclerView rvList;
    CustomInputView civPosition;

    String pictureOther;
    WarehouseInAddGoodsEntryAdapter goodsEntryAdapter;
    /**
     * The adapter is built on this same list, so rows added or removed here show up after
     * notifyDataSetChanged. The list is also sent as-is to addPreOrder.
     */
    List<PreOrderEntryEntity> orderEntryEntityList = new ArrayList();
    /**
     * The open customer suggestion popup, or null when none is shown; dismissPopup closes it and
     * resets it to null.
     */
    VipPopupWindow popupWindow;

    /**
     * Set to false when a suggestion is picked, so the next text change in the customer field
     * skips the search and sets it back to true.
     */
    boolean isOnItem = true;

    /**
     * Injects through activityComponent and attaches this view; a null presenter returns before
     * attaching.
     */
    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {

    }

    /**
     * Fills the form from vipEntity, builds the goods list and wires the listeners. Null order
     * values become "" instead of the text "null", and + "" turns non-string values into text.
     */
    @Override
    public void setUpData(Bundle savedInstanceState) {

        if (vipEntity != null && vipEntity.getOrder() != null) {
            civExpressNumber.setEditText(vipEntity.getOrder().getOCustContract() == null ? "" : vipEntity.getOrder().getOCustContract() + "");
            civEnd.setEditText(vipEntity.getOrder().getEstX() == null ? "" : vipEntity.getOrder().getEstX() + "");
            civRemark.setEditText(vipEntity.getOrder().getRemark() == null ? "" : vipEntity.getOrder().getRemark() + "");
            civPosition.setEditText(vipEntity.getOrder().getEndRegion() == null ? "" : vipEntity.getOrder().getEndRegion() + "");
        }
        if (vipEntity != null && vipEntity.getEntry() != null) {
            for (int i = 0; i < vipEntity.getEntry().size(); i++) {
                // Each incoming entry becomes one row holding its name and its quantity as a
                // string, for example qty 3 becomes "3".
                PreOrderEntryEntity entity = new PreOrderEntryEntity(vipEntity.getEntry().get(i).getOName(), vipEntity.getEntry().get(i).getQty() + "");
                orderEntryEntityList.add(entity);
            }
        } else {
            // With no incoming entries the list starts with one blank row; verification rejects
            // blank rows, so it must be filled or deleted before submit.
            PreOrderEntryEntity entity = new PreOrderEntryEntity("", "");
            orderEntryEntityList.add(entity);
        }
        // Runs after the order prefill, so a non-empty direct site for the user replaces the EstX
        // value in civEnd.
        if (!UserHelpers.getInstance().getUser().getDirectSite().isEmpty()) {
            civEnd.setEditText(UserHelpers.getInstance().getUser().getDirectSite());
        }
        civExpressNumber.setRightImageRes(R.drawable.ic_scan);
        // These tag strings are the keys that onClick switches on.
        civExpressNumber.setOnIconClick(this, "civExpressNumber");
        civEnd.setOnclick(this, "civEnd");
        civPosition.setOnclick(this, "civPosition");

        civPhone.setEditType(3);
        goodsEntryAdapter = new WarehouseInAddGoodsEntryAdapter(orderEntryEntityList);
        rvList.setLayoutManager(ComponentUtils.getLayoutManager(context, LinearLayoutManager.VERTICAL));
        rvList.setAdapter(goodsEntryAdapter);
        goodsEntryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Removes the tapped row from the shared list, then redraws the whole
                        // list.
                        orderEntryEntityList.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        civCustomerId.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String value) {
                // A search runs only when the field and the new value are both non-empty and
                // isOnItem is true. Otherwise isOnItem is reset and any popup is closed.
                if (!civCustomerId.getEditText().isEmpty()) {
                    if (!value.isEmpty() && isOnItem) {
                        // Each text change creates its own Handler that posts message 200 after
                        // 100 ms and then searches with the value captured at that change. Earlier
                        // delayed messages are not cancelled, so every keystroke leads to its own
                        // search.
                        Handler handler = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                presenter.searchVipData(value);
                            }
                        };
                        handler.sendEmptyMessageDelayed(200, 100);

                    } else {
                        isOnItem = true;
                        dismissPopup();
                    }
                } else {
                    isOnItem = true;
                    dismissPopup();
                }
            }
        });

        initOSS();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_warehouse_in_add;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the tag string that setUpData attached to each input view.
        switch (view.getTag().toString()) {
            case "civExpressNumber":// 扫描
                PermissionsUtils permission = new PermissionsUtils();
                // The scanner opens only when the permission helper returns true; request code 11
                // is matched in onActivityResult.
                if (permission.popUpReminder(this, true, true, true, false, false, false)) {
                    Intent intent = new Intent(this, CaptureActivity.class);
                    this.startActivityForResult(intent, 11);
                }
                break;
            case "civEnd":
                BottomPopuwindow.showBottomPopu(this, "网点选择", 1, false, getResources().getDimensionPixelSize(R.dimen.dp_220), new BottomPopuwindow.onCompletedListener() {
                    @Override
                    public void onRadioCompleted(CustomBottomEntity entity) {
                        // The title of the chosen site replaces the destination text.
                        civEnd.setEditText(entity.getTitle());
                    }

                    @Override
                    public void onCheckCompleted(List<CustomBottomEntity> list, boolean isSure, PopupWindow popupWindow) {

                    }
                });
                break;
            case "civPosition":
                // Position picker backed by dictionary "DD002". Its height is the screen height
                // divided by 2.5, for example 2000 px gives 800 px.
                BottomPopuwindow.showDictionaryPopu(this, "选择仓位", (int) (DisplayUtil.getScreenHeight(this) / 2.5), "DD002", new BottomPopuwindow.onCompletedListener() {
                    @Override
                    public void onRadioCompleted(CustomBottomEntity entity) {
                        civPosition.setEditText(entity.getTitle());
                    }

                    @Override
                    public void onCheckCompleted(List<CustomBottomEntity> list, boolean isSure, PopupWindow popupWindow) {

                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * Bound to the add-goods button. Inserting at index size() appends a blank row at the end.
     */
    void onAddEntry() {
        PreOrderEntryEntity entity = new PreOrderEntryEntity("", "");
        orderEntryEntityList.add(orderEntryEntityList.size(), entity);
        goodsEntryAdapter.notifyDataSetChanged();
    }

    /**
     * Bound to the submit button. pushData runs only when the form passes verification and the
     * user taps the positive button.
     */
    void onSubmit() {
        if (!verification()) return;
        new MaterialDialog.Builder(this).title(R.string.ship_title).content("您确认提交当前数据？").positiveText(R.string.ok).positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark).contentColorRes(R.color.black_level_one).negativeText(R.string.cancle).
                onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        pushData();
                    }
                }).show();
    }

    /**
     * Sets the upload id from the express number and the folder from pictureOther before any
     * upload. If items remain from uploadPosition onward, for example 0 of 2, the upload starts
     * and the order is sent later from uploadSuccessful. With none left, the order is sent at
     * once.
     */
    private void pushData() {
        showSubmitNoCancelLoading();
        setFtid(civExpressNumber.getEditText());
        setOssFileFolder(pictureOther);
        if (uploadPosition < uploadData.size()) {
            generatePhotoBytes(uploadPosition);
        } else {
            presenter.addPreOrder(getPerOrderMap(), orderEntryEntityList);
        }
    }

    /**
     * Reads the fields at call time, so the map built in uploadSuccessful reflects the form as it
     * is then. Bst comes from the user's log site, not from the form.
     */
    private Map<String, Object> getPerOrderMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("OCustContract", civExpressNumber.getEditText());
        map.put("Bst", UserHelpers.getInstance().getUser().getLogSite());
        map.put("Est", civEnd.getEditText());
        map.put("Shipper", civLinkMan.getEditText());
        map.put("ShipPhone", civPhone.getEditText());
        map.put("ShipCompany", civCustomerId.getEditText());
        map.put("Remark", civRemark.getEditText());
        map.put("EndRegion", civPosition.getEditText());
        return map;
    }

    /**
     * Checks the fields in order and stops at the first empty one with its own message; remark and
     * position are optional. Every goods row needs both a name and a quantity, but an empty list
     * skips the loop and passes.
     */
    private boolean verification() {
        if (TextUtils.isEmpty(civExpressNumber.getEditText())) {
            UIUtils.showMsg(this, "请输入快递单号！");
            return false;
        }
        if (TextUtils.isEmpty(civCustomerId.getEditText())) {
            UIUtils.showMsg(this, "请输入客户ID！");
            return false;
        }
        if (TextUtils.isEmpty(civLinkMan.getEditText())) {
            UIUtils.showMsg(this, "请输入联系人！");
            return false;
        }
        if (TextUtils.isEmpty(civPhone.getEditText())) {
            UIUtils.showMsg(this, "请输入手机号！");
            return false;
        }
        if (TextUtils.isEmpty(civEnd.getEditText())) {
            UIUtils.showMsg(this, "请选择目的地！");
            return false;
        }
        for (PreOrderEntryEntity entry : orderEntryEntityList) {
            if (TextUtils.isEmpty(entry.getOName()) || TextUtils.isEmpty(entry.getQty())) {
                UIUtils.showMsg(this, "请输入品名和件数！");
                return false;
            }
        }
        return true;
    }

    /**
     * Safe to call repeatedly; it does nothing when no popup is open.
     */
    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Posts ACTION_WAREHOUSE_IN_REFRESH so other screens can reload, then closes this one.
     */
    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(this, getString(R.string.success));
        EventBusEntity eventBusEntity = new EventBusEntity();
        eventBusEntity.setEntityType(EventBusAction.ACTION_WAREHOUSE_IN_REFRESH);
        EventBus.getDefault().post(eventBusEntity);
        this.finish();
    }

    @Override
    public void loadVipSuccess(List<VipEntity> resultData) {
        // Closes the previous popup first, so at most one is open; an empty result shows none, and
        // focus returns to the customer field in either case.
        dismissPopup();
        if (resultData.size() > 0) {
            popupWindow = new VipPopupWindow(this, resultData, civCustomerId.getEditInputView(), civCustomerId.getEditWidth(), new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Cleared before the customer field is filled, so the text change this causes
                    // does not start a new search.
                    isOnItem = false;
                    dismissPopup();
                    // Asks for the account's position; the answer comes back through
                    // positionResult.
                    presenter.getOrderPosition(resultData.get(position).getUAccount());
                    civCustomerId.setEditText(resultData.get(position).getUAccount());
                    civLinkMan.setEditText(resultData.get(position).getCustName());
                    civPhone.setEditText(resultData.get(position).getUPhone());
                    SoftKeyBoardUtils.hideKeyBoard(WarehouseInAddActivity.this, civCustomerId.getEditTextView());
                }
            });
        }
        civCustomerId.setFocusStatus(true);
    }

    @Override
    public void loadVipSuccess(VipEntity resultData) {

    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(this, msg);
    }

    /**
     * Runs once the photo uploads are done and sends the order with the form as it is at that
     * moment.
     */
    @Override
    public void uploadSuccessful() {
        presenter.addPreOrder(getPerOrderMap(), orderEntryEntityList);
    }


    @Override
    public void uploadFail() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result of the scanner opened with code 11; a null intent or missing extras leave the
            // express number unchanged.
            case 11:
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String result = bundle.getString("scan_result");
                    civExpressNumber.setEditText(result);
                }
                break;
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        UIUtils.showMsg(this, msg);
    }

    /**
     * Reply to getOrderPosition; overwrites any position already picked.
     */
    @Override
    public void positionResult(String result) {
        civPosition.setEditText(result);
    }
}
