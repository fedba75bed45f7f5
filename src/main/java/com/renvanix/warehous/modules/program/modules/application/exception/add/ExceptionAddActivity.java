/*
 * Form for recording a new exception, with the date and both sites prefilled. Tapping a picker
 * field stores its tag in viewTag and opens a bottom popup or date picker. The chosen
 * CustomBottomEntity comes back over EventBus and fills the field that viewTag names. Submitting
 * checks three required fields, uploads any pending photos through the base class, and then the
 * presenter posts the form and reports success or failure. The EventBus registration in setUpData
 * is paired with unregister in onDestroy.
 */
package com.renvanix.warehous.modules.program.modules.application.exception.add;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomInputView;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.sitebottom.BottomPopuwindow;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExceptionAddActivity extends BaseUpLoadActivity<ExceptionAddPresenter> implements ExceptionAddContract.View,
        View.OnClickListener {


    @BindView(R.id.civ_date)
    CustomInputView civDate;
    @BindView(R.id.civ_feedback_site)
    CustomInputView civFeedbackSite;
    @BindView(R.id.civ_duty_site)
    CustomInputView civDutySite;
    @BindView(R.id.civ_exception_type)
    CustomInputView civExceptionType;
    @BindView(R.id.civ_lose_money)
    CustomInputView civLoseMoney;
    @BindView(R.id.civ_exception_qty)
    CustomInputView civExceptionQty;
    @BindView(R.id.civ_duty_car)
    CustomInputView civDutyCar;
    @BindView(R.id.civ_remark)
    CustomInputView civRemark;
    @BindView(R.id.bt_ok)
    Button btOk;

    /**
     * Filled from the launching Intent by the ARouter injector; sent as FTID and also handed to
     * the base class for uploads.
     */
    @Autowired
    String ftid;

    /**
     * Shared between onClick and getCustomRadioData: the tag of the last tapped field decides
     * which field receives the next popup selection, so a selection must follow a tap.
     */
    private String viewTag;
    /**
     * Photo folder name, read from a string resource by the view binding.
     */
    String exception;

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if(presenter == null){return;}
        // attachView links the presenter to this view, so its getView calls reach the loading,
        // success and failure methods here.
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        civDate.setEditText(DateUtil.getCurrentDate());
        civLoseMoney.setEditType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);
        civExceptionQty.setEditType(2);
        // Both sites start as the logged-in user's site and can be changed through the site popup.
        civFeedbackSite.setEditText(UserHelpers.getInstance().getUser().getLogSite());
        civDutySite.setEditText(UserHelpers.getInstance().getUser().getLogSite());
        // The tag given here is what onClick reads back from v.getTag(), so it must match a case
        // label there.
        civDate.setOnclick(this, "civDate");
        civFeedbackSite.setOnclick(this, "civFeedbackSite");
        civDutySite.setOnclick(this, "civDutySite");
        civExceptionType.setOnclick(this, "civExceptionType");
    }

    @Override
    public void setUpData(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        initOSS();
    }

    @Override
    public void onClick(View v) {
        // Each view registered in setUpView carries one of the four tags.
        viewTag = v.getTag().toString();
        switch (viewTag){
            case "civExceptionType":
                BottomPopuwindow.showBottomPopu(this, "异常类型",
                        1, false);
                break;
            // Both site fields share one popup, and viewTag still tells getCustomRadioData which
            // of them to fill.
            case "civFeedbackSite":
            case "civDutySite":
                BottomPopuwindow.showBottomPopu(this, "网点选择",
                        1, false);
                break;
            case "civDate":
                // Opens the picker with today as both start and end.
                String currentDate = DateUtil.getCurrentDate();
                onCallDatePicker(currentDate, currentDate);
                break;
        }
    }

    /**
     * POSTING delivers on the thread that posted the event. A selection arriving while viewTag is
     * civDate matches no case and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getCustomRadioData(CustomBottomEntity entity){
        switch (viewTag){
            case "civExceptionType":
                civExceptionType.setEditText(entity.getTitle());
                break;
            case "civFeedbackSite":
                civFeedbackSite.setEditText(entity.getTitle());
                break;
            case "civDutySite":
                civDutySite.setEditText(entity.getTitle());
                break;
        }
    }

    @OnClick({R.id.bt_ok})
    void onSubmit() {
        // Only type, loss amount and quantity are required. Trimming makes whitespace-only input
        // count as empty, and only the first empty field's message is shown.
        if(civExceptionType.getEditText().trim().isEmpty()){
            UIUtils.showMsg(this, "异常类型不能为空！");
            return;
        }
        if(civLoseMoney.getEditText().trim().isEmpty()){
            UIUtils.showMsg(this, "损失金额不能为空！");
            return;
        }
        if(civExceptionQty.getEditText().trim().isEmpty()){
            UIUtils.showMsg(this, "异常件数不能为空！");
            return;
        }
        submitData();
    }

    /**
     * ftid and the folder go to the base class first. If uploadPosition is still below
     * uploadData.size(), the photo at that position is prepared and the form waits for
     * uploadSuccessful. Otherwise the form is submitted at once, for example with no photos (0 < 0
     * is false).
     */
    private void submitData() {
        setFtid(ftid);
        setOssFileFolder(exception);
        if(uploadPosition < uploadData.size()){
            generatePhotoBytes(uploadPosition);

        }else {
            presenter.submitData(getSubmitData());
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_exception_add;
    }

    /**
     * Keys match the names the presenter reads back into the request. The feedback user comes from
     * the logged-in user, not from a form field, and optional fields are sent trimmed, possibly as
     * empty strings.
     */
    private Map<String, String> getSubmitData(){
        Map<String, String> data = new HashMap<>();
        data.put("FTID", ftid);
        data.put("EDate", civDate.getEditText().trim());
        data.put("FBSite", civFeedbackSite.getEditText().trim());
        data.put("DtySite", civDutySite.getEditText().trim());
        data.put("FBManWr", UserHelpers.getInstance().getUser().getUserName());
        data.put("EType", civExceptionType.getEditText().trim());
        data.put("EQty", civExceptionQty.getEditText().trim());
        data.put("EMoney", civLoseMoney.getEditText().trim());
        data.put("DtyCar", civDutyCar.getEditText().trim());
        data.put("EDescribe", civRemark.getEditText().trim());
        return data;
    }


    /**
     * 时间
     */
    public void onCallDatePicker(String start, String end) {
        // The first child of the content frame is the activity's root layout, which serves as the
        // picker's anchor.
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        View view = viewGroup.getChildAt(0);
        DatePicker datePicker = new DatePicker(this);
        datePicker.setStartAndEndVisibility(View.GONE);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                // Only the start date is copied into the date field.
                civDate.setEditText(dateEntity.getStartDate());
            }
        });
        datePicker.onShow(view, start, end, 0);
    }

    @Override
    public void submitSuccess() {
        // The base class's handling runs first, and finish closes the form after the success
        // message.
        super.submitSuccess();
        UIUtils.showMsg(this, getResources().getString(R.string.success));
        finish();
    }

    @Override
    public void submitFail(String error) {
        super.submitFail(error);
        UIUtils.showMsg(this, error);
    }

    @Override
    public void uploadSuccessful() {
        // The form data is read fresh from the fields at this point and posted.
        presenter.submitData(getSubmitData());
    }

    @Override
    public void uploadFail() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in setUpData; without it EventBus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
