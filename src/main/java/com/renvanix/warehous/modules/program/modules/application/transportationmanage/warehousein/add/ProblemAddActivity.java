/*
 * Screen for recording a parcel: an express number, typed or scanned, a destination site, a
 * storage position, a remark and a list of goods lines, sent to the presenter after a confirm
 * dialog. setUpData wires the input views and seeds the goods list with one blank line that the
 * adapter edits and deletes in place. On confirm, pushData checks the upload state kept by
 * BaseUpLoadActivity. If an upload item remains at uploadPosition, it starts generatePhotoBytes
 * and leaves the order call to uploadSuccessful; otherwise it calls addDdgjOrder at once.
 * Presenter callbacks then fill the customer and position fields, report errors, or close the
 * screen on success.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.add;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selnorel.smart.scan.activity.CaptureActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.modules.program.adapter.WarehouseInAddGoodsEntryAdapter;
import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity;
import com.renvanix.warehous.modules.program.entity.PreOrderEntryEntity;
import com.renvanix.warehous.modules.program.entity.VipEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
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

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements View.OnClickListener itself, so the custom input views route icon and field clicks
 * back here, and onClick tells them apart by their string tag.
 */
public class ProblemAddActivity extends BaseUpLoadActivity<WarehouseInAddPresenter> implements View.OnClickListener, WarehouseInAddContract.View {
    @BindView(R.id.civ_express_number)
    CustomInputView civExpressNumber;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.civ_customer_id)
    CustomInputView civCustomerId;
    @BindView(R.id.civ_link_man)
    CustomInputView civLinkMan;
    @BindView(R.id.civ_phone)
    CustomInputView civPhone;
    @BindView(R.id.civ_end)
    CustomInputView civEnd;
    @BindView(R.id.civ_remark)
    CustomInputView civRemark;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.civ_position)
    CustomInputView civPosition;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    /**
     * 订单明细
     */
    List<PreOrderEntryEntity> orderEntryEntityList = new ArrayList<>();

    /**
     * Bound to orderEntryEntityList, which is changed directly, so each change has to be followed
     * by notifyDataSetChanged to keep the rows in step.
     */
    WarehouseInAddGoodsEntryAdapter goodsEntryAdapter;

    /**
     * Customer suggestion popup; it is null whenever no popup is showing, and dismissPopup relies
     * on that.
     */
    VipPopupWindow popupWindow;

    /**
     * Set false when a suggestion is picked, so the next non-empty text change goes to the else
     * branch (reset and dismiss) instead of starting a new search.
     */
    boolean isOnItem = true;

    @BindString(R.string.picture_other)
    String pictureOther;

    /**
     * Injects the presenter and attaches this activity as its view; if injection leaves presenter
     * null, attaching is skipped.
     */
    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
    }

    /**
     * After the base onCreate, injects and attaches the presenter in the same way as setUpModel.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityComponent.inject(this);
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
    }


    @Override
    protected void setUpView() {

    }

    @Override
    public void setUpData(final Bundle bundle) {
        civCustomerId.setVisibility(View.GONE);
        ll.setVisibility(View.GONE);
        btSubmit.setText("确认");
        civExpressNumber.setRightImageRes(R.drawable.ic_scan);
        civExpressNumber.setOnIconClick(this, "civExpressNumber");


        civEnd.setOnclick(this, "civEnd");
        civPosition.setOnclick(this, "civPosition");
        civPhone.setEditType(InputType.TYPE_CLASS_PHONE);

        // Starts with one blank goods line, so the first submit fails validation until its name
        // and quantity are filled; if every line is deleted, the validation loop has nothing to
        // reject.
        PreOrderEntryEntity orderEntryEntity = new PreOrderEntryEntity("", "");
        orderEntryEntityList.add(orderEntryEntity);

        goodsEntryAdapter = new WarehouseInAddGoodsEntryAdapter(orderEntryEntityList);
        rvList.setLayoutManager(ComponentUtils.getLayoutManager(context, 1));

        rvList.setAdapter(goodsEntryAdapter);

        goodsEntryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes by adapter position and rebinds every row, so later rows shift up;
                // deleting row 1 of three leaves the former row 2 at index 1.
                if (view.getId() == R.id.iv_delete) {
                    orderEntryEntityList.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });


        // Drives the customer suggestion popup from text changes; any empty text re-enables
        // suggestions and closes the popup.
        civCustomerId.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(final String value) {
                //  EditText内文本内容有数据 &&  保证输入后的数据不为空 && 禁止弹出下拉列表的开关处于可用的状态
                if (!civCustomerId.getEditText().isEmpty()) {
                    if (!value.isEmpty() && isOnItem) {
                        // Runs searchVipData with the typed value about 100 ms after the change,
                        // on the thread that created this Handler.
                        new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                presenter.searchVipData(value);
                            }
                        }.sendEmptyMessageDelayed(200, 100);
                    } else {
                        //  选中下拉选之后会改变当前的开关状态，当用户继续输入的时候重新改变开关状态，使得用户可以再次输入下拉列表
                        isOnItem = true;
                        //  当文本输入框内容无数据时 && 退格等于零时  自动清除当前的弹出
                        dismissPopup();
                    }
                } else {
                    // Empty field: turn suggestions back on and close any open popup.
                    isOnItem = true;
                    dismissPopup();
                }
            }
        });
        initOSS();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tag strings given in setUpData through setOnIconClick and setOnclick;
        // any other tag falls through with no action.
        switch (v.getTag().toString()) {
            case "civExpressNumber":
                PermissionsUtils permissionsUtils = new PermissionsUtils();
                // The scanner opens only when popUpReminder returns true; request code 11 is
                // matched again in onActivityResult.
                if (permissionsUtils.popUpReminder(this, true, true, true, false, false, false)) {
                    Intent it = new Intent(this, CaptureActivity.class);
                    startActivityForResult(it, 11);
                }
                break;
            case "civEnd":
                // Single-choice site picker 220dp tall; only onRadioCompleted writes back, putting
                // the chosen title into civEnd.
                BottomPopuwindow.showBottomPopu(this, "网点选择", 1,
                        false, getResources().getDimensionPixelSize(R.dimen.dp_220),
                        new BottomPopuwindow.onCompletedListener() {
                            @Override
                            public void onCheckCompleted(List<CustomBottomEntity> customBottomEntityList, boolean isUpdata, PopupWindow popupWindow) {

                            }

                            @Override
                            public void onRadioCompleted(CustomBottomEntity customBottomEntity) {
                                civEnd.setEditText(customBottomEntity.getTitle());
                            }
                        });
                break;
            case "civPosition":
                // Picker for the DD002 dictionary whose height is the screen height divided by
                // 2.5, so 1920 px gives 768 px.
                BottomPopuwindow.showDictionaryPopu(this, "选择仓位", (int) (DisplayUtil.getScreenHeight(this) / 2.5), "DD002", new BottomPopuwindow.onCompletedListener() {
                    @Override
                    public void onCheckCompleted(List<CustomBottomEntity> customBottomEntityList, boolean isUpdata, PopupWindow popupWindow) {

                    }

                    @Override
                    public void onRadioCompleted(CustomBottomEntity customBottomEntity) {
                        civPosition.setEditText(customBottomEntity.getTitle());
                    }
                });
                break;
        }
    }

    @OnClick(R.id.ll_add_goods)
    void onAddEntry() {
        PreOrderEntryEntity orderEntryEntity = new PreOrderEntryEntity("", "");
        orderEntryEntityList.add(orderEntryEntityList.size(), orderEntryEntity);
        goodsEntryAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.bt_submit)
    void onSubmit() {
        if (!verification()) {
            return;
        }

        new MaterialDialog.Builder(this).title(R.string.ship_title).content("您确认提交当前数据？")
                .positiveText(R.string.ok).positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark).contentColorRes(R.color.black_level_one)
                .negativeText(R.string.cancle)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        pushData();
                    }
                })
                .show();
    }

    /**
     * Shows a loading state the user cannot cancel, and sets the upload id to the express number
     * and the folder to the picture_other string before any upload starts.
     */
    private void pushData() {
        showSubmitNoCancelLoading();
        setFtid(civExpressNumber.getEditText());
        setOssFileFolder(pictureOther);
        // If items remain from uploadPosition onward, uploading starts from that one and the order
        // is sent later from uploadSuccessful; with none left, the order is sent at once.
        if (uploadPosition < uploadData.size()) {
            generatePhotoBytes(uploadPosition);
        } else {
            presenter.addDdgjOrder(getPerOrderMap(), orderEntryEntityList);
        }
    }


    /**
     * Builds the order fields from the inputs. The start site comes from the logged-in user's
     * site, the three shipper fields are sent as empty strings, and the storage position goes
     * under EndRegion.
     */
    private Map<String, Object> getPerOrderMap() {
        Map<String, Object> value = new HashMap<>();
        value.put("OCustContract", civExpressNumber.getEditText());
        value.put("Bst", UserHelpers.getInstance().getUser().getLogSite());
        value.put("Est", civEnd.getEditText());
        value.put("Shipper", "");
        value.put("ShipPhone", "");
        value.put("ShipCompany", "");
        value.put("Remark", civRemark.getEditText());
        value.put("EndRegion", civPosition.getEditText());
        return value;
    }

    /**
     * Checks the express number, then the destination, then each goods line's name and quantity,
     * and stops at the first failure with a single message; remark and position are optional.
     */
    private boolean verification() {
        if (TextUtils.isEmpty(civExpressNumber.getEditText())) {
            UIUtils.showMsg(this, "请输入快递单号！");
            return false;
        }
        if (TextUtils.isEmpty(civEnd.getEditText())) {
            UIUtils.showMsg(this, "请选择目的地！");
            return false;
        }
        for (PreOrderEntryEntity entity : orderEntryEntityList) {
            if (TextUtils.isEmpty(entity.getOName()) || TextUtils.isEmpty(entity.getQty())) {
                UIUtils.showMsg(this, "请输入品名和件数！");
                return false;
            }
        }
        return true;
    }

    /**
     * Calling it again once popupWindow is null does nothing.
     */
    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    public void loadVipSuccess(final List<VipEntity> resultData) {
        dismissPopup();
        if (resultData.size() > 0) {
            popupWindow = new VipPopupWindow(this, resultData, civCustomerId.getEditInputView(), civCustomerId.getEditWidth(), new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Cleared before the fields are filled below, so the text change caused by
                    // setEditText does not start another search.
                    isOnItem = false;
                    dismissPopup();
                    // Asks the presenter for the position of the chosen account, then copies that
                    // entry's account, name and phone into the form.
                    presenter.getOrderPosition(resultData.get(position).getUAccount());

                    civCustomerId.setEditText(resultData.get(position).getUAccount());
                    civLinkMan.setEditText(resultData.get(position).getCustName());
                    civPhone.setEditText(resultData.get(position).getUPhone());
                    SoftKeyBoardUtils.hideKeyBoard(ProblemAddActivity.this, civCustomerId.getEditTextView());
                }
            });
        }
        civCustomerId.setFocusStatus(true);
    }

    @Override
    public void loadVipSuccess(VipEntity data) {

    }

    @Override
    public void positionResult(String cSubjectNo) {
        civPosition.setEditText(cSubjectNo);
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(this, getString(R.string.success));
        finish();
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(this, msg);
    }

    @Override
    public void uploadSuccessful() {
        presenter.addDdgjOrder(getPerOrderMap(), orderEntryEntityList);
    }

    @Override
    public void uploadFail() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 11:
                if (data == null)
                    return;
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String scanResult = bundle.getString("scan_result");
                    civExpressNumber.setEditText(scanResult);
                }
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_warehouse_in_add;
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        UIUtils.showMsg(this, msg);
    }
}
