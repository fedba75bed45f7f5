/*
 * Shows one reservation's details so its warehouse entry can be confirmed, has the user pick a
 * storage position, and submits the confirmation. The reservation arrives through the
 * ARouter-injected field and fills the labels in setUpView. On confirming, any pending photos are
 * uploaded through the upload base class before presenter.checkPreOrder is called; that call comes
 * either straight from onSure or later from uploadSuccessful. The presenter's submitSuccess or
 * submitFail callback then ends the flow.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.confirm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity;
import com.renvanix.warehous.modules.program.entity.ReservationEntity;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.renvanix.warehous.modules.program.local.constants.EventBusAction;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomInputView;
import com.renvanix.warehous.widget.sitebottom.BottomPopuwindow;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class WarehouseInConfirmActivity extends BaseUpLoadActivity<WarehouseInConfirmPresenter> implements WarehouseInConfirmContract.View {


    @BindView(R.id.tv_express_number)
    TextView tvExpressNumber;
    @BindView(R.id.tv_link_man)
    TextView tvLinkMan;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.civ_position)
    CustomInputView civPosition;

    /**
     * Filled from the intent extra "param_arg0", and read by setUpView, onSure and
     * uploadSuccessful.
     */
    @Autowired(name = "param_arg0")
    ReservationEntity reservationEntity;

    @Override
    protected void setUpModel()  {
        activityComponent.inject(this);
        // The view is attached only when injection supplied a presenter.
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView()  {
        tvExpressNumber.setText(reservationEntity.getOCustContract());
        tvLinkMan.setText(reservationEntity.getShipper());
        tvPhoneNumber.setText(reservationEntity.getShipPhone());
        // Quantity, weight and volume are each appended as a slash, the number and its unit only
        // when nonzero. A reservation with only a nonzero quantity shows the goods name followed
        // by just the quantity segment.
        StringBuilder sb = new StringBuilder(reservationEntity.getOName())
                .append(reservationEntity.getQty() != 0 ? "/" + reservationEntity.getQty() + "件" : "")
                .append(reservationEntity.getWeight() != 0 ? "/" + reservationEntity.getWeight() + "公斤" : "")
                .append(reservationEntity.getVolume() != 0 ? "/" + reservationEntity.getVolume() + "立方" : "");
        tvGoodsInfo.setText(sb);
        tvRemark.setText(reservationEntity.getRemark());
        tvDate.setText(reservationEntity.getAddTime());
        civPosition.setOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup height is the screen height divided by 2.5 and truncated to int, so a
                // 1920 pixel screen gives 768.
                BottomPopuwindow.showDictionaryPopu(WarehouseInConfirmActivity.this, "选择仓位", (int) (DisplayUtil.getScreenHeight(getContext()) / 2.5), "DD002", new BottomPopuwindow.onCompletedListener() {
                    @Override
                    public void onRadioCompleted(CustomBottomEntity bean) {
                        // A single choice writes its title into the position field, which onSure
                        // requires to be non-empty.
                        civPosition.setEditText(bean.getTitle());

                    }

                    @Override
                    public void onCheckCompleted(List<CustomBottomEntity> beans, boolean isOutSite, PopupWindow mPopupWindow) {

                    }
                });
            }
        }, "civPosition");
    }


    @Override
    public void setUpData(Bundle savedInstanceState) {
        initOSS();
    }


    @OnClick(R.id.bt_ok)
    void onSure() {

        // Submission stops here with a prompt while no storage position has been chosen.
        if (TextUtils.isEmpty(civPosition.getEditText())) {
            UIUtils.showMsg(this, "请选择仓位！");
            return;
        }

        new MaterialDialog.Builder(this).title(R.string.ship_title)
                .content("您确认入库？")
                .positiveText(R.string.ok).positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .contentColorRes(R.color.black_level_one)
                .negativeText(R.string.cancle)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        showSubmitNoCancelLoading();
                        // The express contract number and the picture folder are handed to the
                        // upload base class before the branch below starts any upload.
                        setFtid(reservationEntity.getOCustContract());
                        setOssFileFolder(getString(R.string.picture_other));
                        // Photos from uploadPosition onward are uploaded first, and
                        // uploadSuccessful then submits; when none remain, the check request is
                        // sent at once.
                        if (uploadPosition < uploadData.size()) {
                            generatePhotoBytes(uploadPosition);
                        } else {
                            presenter.checkPreOrder(reservationEntity.getOrderId(), civPosition.getEditText());
                        }
                    }
                })
                .show();
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(this, getString(R.string.success));
        // Posts a refresh event on the default EventBus so subscribers to
        // ACTION_WAREHOUSE_IN_REFRESH can reload, then returns result code 200 to the caller and
        // closes the screen.
        EventBusEntity event = new EventBusEntity<>();
        event.setEntityType(EventBusAction.ACTION_WAREHOUSE_IN_REFRESH);
        EventBus.getDefault().post(event);
        setResult(200);
        finish();
    }

    @Override
    public void submitFail(String errorMsg) {
        super.submitFail(errorMsg);
        UIUtils.showMsg(this, errorMsg);
    }


    @Override
    public void uploadFail() {

    }

    @Override
    public void uploadSuccessful() {
        // Continues the submission that onSure starts when photos are pending, sending the same
        // request that the no-photo branch sends.
        presenter.checkPreOrder(reservationEntity.getOrderId(), civPosition.getEditText());

    }

    @Override
    public int getLayout() {
        return R.layout.activity_warehouse_in_confirm;
    }

}
