/*
 * Lets the user sign for several receipt entries at once. The entries arrive through the
 * param_arg0 extra. The user enters a signer name, picks a sign type from a popup, may add a
 * remark, and confirms in a dialog; the presenter then submits everything along with the
 * attachments held by the base class. On success the screen shows a message, returns result code
 * 200 and closes; on failure it shows the message and stays open.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.edit.receiptsign;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.modules.saas.base.BaseUpLoadActivity;
import com.renvanix.warehous.modules.saas.entity.SignEntity;
import com.renvanix.warehous.modules.saas.widget.bottom.SassBottomPopupWindow;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomInputView;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 回单批量签收页面
 */
public class SignReceiptBatchActivity extends BaseUpLoadActivity<SignReceiptBatchPresenter> implements View.OnClickListener, SignReceiptBatchContract.View {
    @BindView(R.id.civ_name)
    CustomInputView civName;
    @BindView(R.id.civ_type)
    CustomInputView civType;
    @BindView(R.id.civ_remake)
    CustomInputView civRemake;
    @BindView(R.id.bt_ok)
    Button btOk;
    /**
     * Must be non-null by the time initView runs, since its size is read there.
     */
    @Autowired(name = "param_arg0")
    List<SignEntity> signEntities;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent.inject(this);
        // Without an injected presenter the screen stays uninitialised: no view is attached, and
        // init and initView are skipped.
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
        init();

        initView();
    }

    private void initView() {
        civType.setOnclick(this, "civType");
        // The first sign_type entry is the default, and submitData maps it to "200".
        civType.setEditText(getResources().getStringArray(R.array.sign_type)[0]);
        // The photo area is hidden when more than one entry is signed, so attachments are offered
        // only for a single entry.
        if (signEntities.size() > 1) {
            ll_photo_list.setVisibility(View.GONE);
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_sass_receipt_batch;
    }

    /**
     * Only civType registers this listener, so v is not checked. The popup's single-choice
     * callback copies the chosen title into civType, and the multi-choice callback is ignored.
     */
    @Override
    public void onClick(View v) {
        SassBottomPopupWindow.showBottomPopu(this, getString(R.string.popu_signtype), 1, false,
                getResources().getDimensionPixelSize(R.dimen.dp_40),
                new SassBottomPopupWindow.onCompletedListener() {
                    @Override
                    public void onCheckCompleted(List<CustomBottomEntity> array, PopupWindow popupWindow) {
                    }

                    @Override
                    public void onRadioCompleted(CustomBottomEntity bottomEntity) {
                        civType.setEditText(bottomEntity.getTitle());
                    }

                });
    }

    @OnClick({R.id.bt_ok})
    void submitData() {

        // The name is required. This check trims it, but the text sent later is taken as entered.
        if (civName.getEditText().trim().isEmpty()) {
            UIUtils.showMsg(SignReceiptBatchActivity.this, getResources().getString(R.string.tips_sign_name));
            return;
        }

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

                        String signName = civName.getEditText();
                        // Maps the displayed type to a code: text equal to the first sign_type
                        // entry sends "200", and anything else sends "100". For example, leaving
                        // the default unchanged sends "200".
                        String signType = civType.getEditText().equals(getResources().getStringArray(R.array.sign_type)[0]) ? "200" : "100";
                        String signRemarks = civRemake.getEditText();

                        // uploadBase64Data comes from BaseUpLoadActivity and is passed as the
                        // attachment list.
                        presenter.submitBackSigns(signEntities, signName, signType, signRemarks, uploadBase64Data);
                    }
                }).show();


    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(this, getString(R.string.success));
        // Result code 200 reaches the screen that started this one.
        setResult(200);
        finish();
    }

    @Override
    public void submitFail(String msg) {
        // The base class handles the failure first, then the message is shown as a toast.
        super.submitFail(msg);
        UIUtils.showMsg(this, msg);
    }

}
