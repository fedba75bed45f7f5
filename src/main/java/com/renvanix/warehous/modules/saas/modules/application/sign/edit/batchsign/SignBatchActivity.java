/*
 * Confirmation screen that signs a batch of waybills. The entities, the sign type and the
 * photo-list flag arrive as router extras, and the screen collects signer name, plate number and
 * remark on top of the files handled by BaseUpLoadActivity. After the user confirms in a dialog,
 * it builds a parameter map and calls one of the presenter's two submit methods, chosen by the
 * type text. On success it returns result code 200 and closes; on failure it shows the message and
 * stays open.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.edit.batchsign;

import android.os.Bundle;
import android.widget.Button;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.base.BaseUpLoadActivity;
import com.renvanix.warehous.modules.saas.entity.SignEntity;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomInputView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 签收确认
 */
public class SignBatchActivity extends BaseUpLoadActivity<SignBatchPresenter> implements SignBatchContract.View {

    /**
     * Input fields and button assigned by SignBatchActivity_ViewBinding.
     */
    CustomInputView civName;
    CustomInputView civCarno;
    CustomInputView civRemake;
    Button btOk;

    /**
     * Filled from intent extras by SignBatchActivity$$ARouter$$Autowired.
     */
    List<SignEntity> signEntities;
    String type;
    boolean isShowPhotoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If injection leaves no presenter, onCreate returns before attachView and init, so the
        // screen stays unwired.
        activityComponent.inject(this);
        if (null == presenter) return;
        presenter.attachView(this);
        init();
        // ll_photo_list comes from the base class; it is hidden unless the launcher asked for the
        // photo list.
        ll_photo_list.setVisibility(isShowPhotoList ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /**
     * Called through the debounced click on bt_ok set up by the view binding.
     */
    void submitData() {
        onPushSignData();
    }

    private void onPushSignData() {
        // Only the signer name is required; plate number and remark may be empty.
        if (civName.getEditText().trim().isEmpty()) {
            UIUtils.showMsg(this, getResources().getString(R.string.tips_sign_name));
            return;
        }
        //弹出对话框
        new MaterialDialog.Builder(this)
                .title(R.string.ship_title)
                .content(R.string.tips_is_sign)
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .contentColorRes(R.color.black_level_one)
                .negativeText(R.string.cancle)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The type text picks the submit path: the delivery-sign label goes to
                        // submitDeliverySign and the direct-sign label to submitDirectSign. Any
                        // other non-null value closes the dialog without submitting.
                        if (type.equals("送货签收")) {
                            submitDeliverySign();
                        } else if (type.equals("直送签收")) {
                            submitDirectSign();
                        }
                    }
                }).show();
    }

    /**
     * 送货签收
     */
    private void submitDeliverySign() {
        // Delivery signing sends the same fields as direct signing except shipNo.
        Map<String, Object> signMaps = new HashMap<>();
        signMaps.put("cardNumber", civCarno.getEditText()); // 车牌号码
        signMaps.put("remark", civRemake.getEditText()); //备注
        signMaps.put("signPersion", civName.getEditText()); // 签收人
        signMaps.put("shipOrders", signEntities);
        // uploadBase64Data is the upload list held by BaseUpLoadActivity.
        signMaps.put("fileList", uploadBase64Data);
        presenter.submitDeliverySign(signMaps);
    }

    /**
     * 直送签收
     */
    private void submitDirectSign() {

        Map<String, Object> signMaps = new HashMap<>();
        signMaps.put("cardNumber", civCarno.getEditText()); // 车牌号码
        signMaps.put("remark", civRemake.getEditText()); //备注
        signMaps.put("signPersion", civName.getEditText()); // 签收人
        signMaps.put("shipOrders", signEntities);
        // fromIterable without a scheduler emits synchronously, so the builder is complete before
        // it is read. Each ship number gets a trailing comma: entities A and B give "A,B,", and
        // the substring below trims it to "A,B". An empty list would make that substring(0, -1)
        // throw.
        final StringBuilder stringBuilder = new StringBuilder();
        Observable.fromIterable(signEntities).subscribe(new Consumer<SignEntity>() {
            @Override
            public void accept(SignEntity bean) throws Exception {
                stringBuilder.append(bean.getShipNo() + ",");
            }
        });
        String nos = stringBuilder.toString();
        signMaps.put("fileList", uploadBase64Data);
        signMaps.put("shipNo", nos.substring(0, nos.length() - 1));
        presenter.submitDirectSign(signMaps);
    }


    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(this, getString(R.string.success));
        // Result code 200 tells the launching screen that the batch was signed.
        setResult(200);
        finish();
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(this, msg);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_sass_sign_batch;
    }

}
