/*
 * Form for entering carrier, transfer number, phones, fees and a remark, then submitting them once
 * for each TransferEntity in entitys through the presenter. In batch mode, meaning type equals the
 * transfer_batch string, the photo section is hidden and submitTransferBatch walks the list.
 * Otherwise, pending photos for the current entity are uploaded first and uploadSuccessful
 * triggers the submit. Each submitSuccess sends an SMS, advances transferPosition and calls
 * submitTransferBatch again, which closes the screen with RESULT_OK once the index passes the end.
 * The three fee fields and the advance field switch each other's focus status.
 */
package com.renvanix.warehous.modules.program.modules.application.transfer.edit;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.selnorel.smart.sdk.modules.sms.SmsApplication;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity;
import com.renvanix.warehous.modules.program.entity.TransferEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.util.SmsUtil;
import com.renvanix.warehous.utils.AppUtils;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomInputView;
import com.renvanix.warehous.widget.sitebottom.BottomPopuwindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransferEditActivity extends BaseUpLoadActivity<TransferEditPresenter> implements View.OnClickListener, TransferEditContract.View {

    @Autowired(name = "param_arg0")
    List<TransferEntity> entitys;
    @Autowired(name = "param_arg1")
    String type;
    @BindView(R.id.civ_trans)
    CustomInputView civTrans;
    @BindView(R.id.civ_tranno)
    CustomInputView civTranno;
    @BindView(R.id.civ_local_tel)
    CustomInputView civLocalTel;
    @BindView(R.id.civ_arrive_tel)
    CustomInputView civArriveTel;
    @BindView(R.id.civ_cash)
    CustomInputView civCash;
    @BindView(R.id.civ_mouth)
    CustomInputView civMouth;
    @BindView(R.id.civ_back)
    CustomInputView civBack;
    @BindView(R.id.civ_ftadvance)
    CustomInputView civFtadvance;
    @BindView(R.id.tv_advance_status)
    TextView tvAdvanceStatus;
    @BindView(R.id.iv_fcarry_check)
    ImageView ivCheck;
    @BindView(R.id.civ_remake)
    CustomInputView civRemake;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.ll_back_advance)
    LinearLayout llBackAdvance;
    @BindView(R.id.ll_photo_up)
    LinearLayout llPhotoUp;

    /**
     * The has flags record whether the cash, monthly and return fields hold text. isBack is the
     * return-payment toggle and is sent as TIsBack.
     */
    boolean hasCash, hasMouth, hasBack, isBack = false;
    String viewTag;
    /**
     * Index into entitys of the entity being submitted. It starts at 0 and is advanced only in
     * submitSuccess.
     */
    int transferPosition;
    int baseTextColor;
    int defaultColor;//基础颜色
    Drawable check;
    Drawable unCheck;
    int height;
    /**
     * Upload folder name loaded by the binding and passed to setOssFileFolder before photos are
     * sent.
     */
    String transfer;

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // Without an injected presenter, the view is not attached.
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        civLocalTel.setEditType(InputType.TYPE_CLASS_PHONE);
        civArriveTel.setEditType(InputType.TYPE_CLASS_PHONE);
        civCash.setEditType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);
        civBack.setEditType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);
        civMouth.setEditType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);
        civFtadvance.setEditType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);
        // The "civTrans" tag is what onClick uses to open the carrier picker.
        civTrans.setOnIconClick(this, "civTrans");

        //批量录入无须上传图片
        llPhotoUp.setVisibility(type.equals(getString(R.string.transfer_batch)) ? View.GONE : View.VISIBLE);

        // Each fee listener updates its flag and recomputes the advance field. For example, typing
        // 50 in cash sets hasCash, and the advance field then gets false.
        civCash.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String content) {
                if (!TextUtils.isEmpty(content)) {
                    hasCash = true;
                } else {
                    hasCash = false;
                }
                setAdvanceStatus();
            }
        });
        civMouth.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String content) {
                if (!TextUtils.isEmpty(content)) {
                    hasMouth = true;
                } else {
                    hasMouth = false;
                }
                setAdvanceStatus();
            }
        });
        civBack.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String content) {
                if (!TextUtils.isEmpty(content)) {
                    hasBack = true;
                } else {
                    hasBack = false;
                }
                setAdvanceStatus();
            }
        });
        // This is the reverse rule. The cash, return and monthly fields get true only while the
        // advance field is empty.
        civFtadvance.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String content) {
                civCash.setFocusStatus(TextUtils.isEmpty(content));
                civBack.setFocusStatus(TextUtils.isEmpty(content));
                civMouth.setFocusStatus(TextUtils.isEmpty(content));
            }
        });
    }

    /**
     * 设置预付状态
     */
    private void setAdvanceStatus() {
        // The advance field gets true only when all three fee fields are empty.
        if (!hasCash && !hasMouth && !hasBack) {
            civFtadvance.setFocusStatus(true);
        } else {
            civFtadvance.setFocusStatus(false);
        }
    }

    @Override
    public void setUpData(Bundle savedInstanceState) {
        // Prepares the upload client before any submit can reach generatePhotoBytes.
        initOSS();
    }

    /**
     * 运费回付
     */
    @OnClick(R.id.ll_back_advance)
    void onBackAdvance() {
        // Each tap flips the toggle, and the new state is redrawn right away.
        isBack = !isBack;
        initBackStatus(isBack);
    }

    /**
     * 初始化回付状态
     *
     * @param isCheck
     */
    private void initBackStatus(boolean isCheck) {
        // Both colors and both drawables come from the binding.
        tvAdvanceStatus.setTextColor(isCheck ? defaultColor : baseTextColor);
        ivCheck.setImageDrawable(isCheck ? check : unCheck);
    }


    @Override
    public void onClick(View v) {
        // Only views given a tag reach this handler, and the tag selects the action.
        viewTag = v.getTag().toString();
        if (viewTag.equals("civTrans")) {
            // The picker uses half the screen height. A single choice fills the carrier name and
            // both phone fields. The multi-select callback does nothing here.
            BottomPopuwindow.showBottomPopu(this, getString(R.string.popu_company), 1, true, DisplayUtil.getScreenHeight(this) / 2, new BottomPopuwindow.onCompletedListener() {
                @Override
                public void onRadioCompleted(CustomBottomEntity data) {
                    civTrans.setEditText(data.getTitle());
                    civLocalTel.setEditText(data.getLocalTel());
                    civArriveTel.setEditText(data.getPhoneNumber());
                }

                @Override
                public void onCheckCompleted(List<CustomBottomEntity> selectedList, boolean hotPhone, PopupWindow popu) {
                }
            });
        }
    }

    /**
     * 提交
     */
    @OnClick(R.id.bt_ok)
    void onSubmit() {
        // The carrier and transfer number are both required. If either is empty, a message is
        // shown and nothing is sent.
        if (civTrans.getEditText().isEmpty()) {
            UIUtils.showMsg(this, "承运公司不能为空!");
            return;
        }
        if (civTranno.getEditText().isEmpty()) {
            UIUtils.showMsg(this, "中转单号不能为空!");
            return;
        }
        if (type.equals(getString(R.string.transfer_batch))) {//批量
            submitTransferBatch();
        } else {
            // A single entry sets the FTID and folder for the upload. If uploadPosition is still
            // below uploadData.size(), photos are pending and the upload starts; uploadSuccessful
            // submits afterwards. Otherwise the submit is sent directly.
            setFtid(entitys.get(transferPosition).getFTID());
            setOssFileFolder(transfer);
            if (uploadPosition < uploadData.size()) {
                generatePhotoBytes(uploadPosition);
            } else {
                presenter.submitTransfer(getTransParams(entitys.get(transferPosition)));
            }
        }
    }

    /**
     * 获取中转参数
     *
     * @param entity
     * @return
     */
    private Map<String, String> getTransParams(TransferEntity entity) {
        // Builds the request map from the form plus the entity's FTID and Ttype. Blank fee fields
        // become "0"; for example, cash left empty and return 20 give FTCash "0" and FTBack "20".
        // TranMan is the logged-in user's name.
        Map<String, String> maps = new HashMap<>();
        maps.put("FTID", entity.getFTID());
        maps.put("TranNo", civTranno.getEditText());
        maps.put("TranName", civTrans.getEditText());
        maps.put("LcalTel", civLocalTel.getEditText());
        maps.put("TranMan", UserHelpers.getInstance().getUser().getUserName());
        maps.put("ArriveTel", civArriveTel.getEditText());
        maps.put("FTCash", StringUtils.getValueOrDefault(civCash.getEditText(), "0"));
        maps.put("FTBack", StringUtils.getValueOrDefault(civBack.getEditText(), "0"));
        maps.put("FTMonth", StringUtils.getValueOrDefault(civMouth.getEditText(), "0"));
        maps.put("FTAdvance", StringUtils.getValueOrDefault(civFtadvance.getEditText(), "0"));
        maps.put("TRemark", civRemake.getEditText());
        maps.put("TranType", entity.getTtype());
        maps.put("TIsBack", isBack ? "1" : "0");
        return maps;
    }

    /**
     * 批量或列表提交
     */
    private void submitTransferBatch() {
        // Sends the entry at transferPosition, or closes the screen once the list is done. With 3
        // entities, the third success makes transferPosition 3, so this ends with RESULT_OK and a
        // success message.
        if (transferPosition < entitys.size()) {
            presenter.submitTransfer(getTransParams(entitys.get(transferPosition)));
        } else {
            setResult(RESULT_OK);
            finish();
            UIUtils.showMsg(this, getString(R.string.success));
        }
    }

    /**
     * 提交成功
     */
    @Override
    public void submitSuccess() {
        super.submitSuccess();
        // The SMS type depends on the entity's Ttype: "本地外发" selects MSG_TYPE_BSTSEND, and any
        // other value selects MSG_TYPE_ESTSEND.
        SmsApplication application = entitys.get(transferPosition).getTtype().equals("本地外发") ? SmsApplication.MSG_TYPE_BSTSEND : SmsApplication.MSG_TYPE_ESTSEND;
        SmsUtil.sendMessage(context, entitys.get(transferPosition).getFTID(), application);
        UIUtils.showMsg(this, getResources().getString(R.string.success));
        // The index is advanced only after the SMS, so the message refers to the entity just
        // saved.
        transferPosition++;
        submitTransferBatch();
    }

    /**
     * 失败
     *
     * @param msg
     */
    @Override
    public void submitFail(String msg) {
        // A failure does not advance transferPosition, so the next submit retries the same entity.
        super.submitFail(msg);
        UIUtils.showMsg(this, msg);
    }

    /**
     * 上传成功
     */
    @Override
    public void uploadSuccessful() {
        // After the photos are uploaded, the current entity's form data is sent.
        presenter.submitTransfer(getTransParams(entitys.get(transferPosition)));
    }

    @Override
    public void uploadFail() {

    }

    @Override
    public int getLayout() {
        // Layout that the binding's ids are looked up in.
        return R.layout.activity_transfer_edit;
    }
}
