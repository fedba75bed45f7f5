/*
 * Builds and submits a driving-expense form in two FlexboxLayout sections: car and trip inputs for
 * parameter type 0, and expense items for type 1. The inputs are created from
 * DrivingExpensesAuxiliary's parameter list, and every later read or write goes through that
 * helper by parameter key. When editType is "add" the form gets defaults; otherwise the properties
 * of parameterEntity are copied into the inputs whose keys match. Editing any expense input runs
 * changeAfter, which refreshes the total and profit labels. Picking a waybill or vehicle on the
 * select screen fills related inputs. On confirmation, every value is gathered into a map and
 * passed to the presenter's addData or updateData.
 */
package com.renvanix.warehous.modules.program.modules.application.drivingexpenses.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.excel.entity.PropertyEntity;
import com.selnorel.smart.excel.local.PropertyWrapper;
import com.google.android.flexbox.FlexboxLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.DrivingExpensesBillEntity;
import com.renvanix.warehous.modules.program.entity.DrivingExpensesCarEntity;
import com.renvanix.warehous.modules.program.entity.DrivingExpensesEntity;
import com.renvanix.warehous.modules.program.entity.DrivingExpensesParameterEntity;
import com.renvanix.warehous.modules.program.local.DrivingExpensesAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.widget.DrivingExpensesParameterPopupWindow;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomInputView;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.sitebottom.BottomPopuwindow;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 费用录入/修改界面
 */
public class EditDrivingExpensesActivity extends BaseActivity<EditDrivingExpensesPresenter> implements EditDrivingExpensesContract.View,
        View.OnClickListener, CustomInputView.onDynamicTextChange {

    /**
     * Only "add" takes the defaults path and addData. Any other value prefills from
     * parameterEntity and submits through updateData, but getParameterForMap sends a real CMID
     * only for "update".
     */
    @Autowired(name = "param_arg1")
    String editType;
    /**
     * The record being edited. Its reflected properties prefill inputs outside the add path, and
     * its CMID identifies the record when editType is "update".
     */
    @Autowired(name = "param_arg2")
    DrivingExpensesEntity parameterEntity;
    @BindView(R.id.fl_car_info)
    FlexboxLayout flCarInfo;
    @BindView(R.id.fl_expenses_info)
    FlexboxLayout flExpensesInfo;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_profit)
    TextView tvProfit;

    @Inject
    DrivingExpensesAuxiliary drivingExpensesAuxiliary;

    /**
     * Sum of the expense items, set only in changeAfter. It stays 0 until an expense input fires a
     * change, and is sent as FTotal.
     */
    double total;
    /**
     * Element 1 is the default source type. While CMType equals it, the car-number right icon
     * shows icon_search and has no click listener.
     */
    String[] sourceTypes;
    /**
     * Element 0 is the default CMCarType for new records.
     */
    String[] vehicleNatures;
    /**
     * Parameter definitions re-read from the auxiliary on every initInputView call.
     */
    List<DrivingExpensesParameterEntity> parameterData;

    @Override
    public int getLayout() {
        return R.layout.activity_edit_driving_expenses;
    }

    @Override
    protected void setUpModel() {
        // Injection must come first, because it supplies both presenter and
        // drivingExpensesAuxiliary. attachView runs only when a presenter was injected.
        activityComponent.inject(this);
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        initInputView();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    /**
     * 动态初始化所有输入项
     */
    private void initInputView() {
        // Clearing both sections lets initInputView run again after the parameter popups report a
        // change, without duplicating inputs.
        flCarInfo.removeAllViews();
        flExpensesInfo.removeAllViews();

        parameterData = drivingExpensesAuxiliary.getParameterData();
        // fromIterable with no scheduler emits synchronously, so every input exists before the
        // listener and click wiring below. Entries that are hidden, or whose type is neither 0 nor
        // 1, get no view.
        Observable.fromIterable(parameterData).subscribe(new Consumer<DrivingExpensesParameterEntity>() {
            @Override
            public void accept(DrivingExpensesParameterEntity parameterEntity) throws Exception {
                // Type 0 goes to the car section and type 1 to the expense section, each row as
                // tall as the dp_50 dimension.
                if (parameterEntity.getParameterType() == 0){
                    if (parameterEntity.isIsShow()) {
                        drivingExpensesAuxiliary.createHorizontalInputView(EditDrivingExpensesActivity.this, flCarInfo,
                                parameterEntity.getParameterKey(), parameterEntity.getParameterName(), (int) getContext().getResources().getDimension(R.dimen.dp_50),
                                parameterEntity.getInputType(), parameterEntity.isFocusStatus(), parameterEntity.getRightIconName());
                    }
                }else if (parameterEntity.getParameterType() == 1){
                    if (parameterEntity.isIsShow()) {
                        drivingExpensesAuxiliary.createHorizontalInputView(EditDrivingExpensesActivity.this, flExpensesInfo,
                                parameterEntity.getParameterKey(), parameterEntity.getParameterName(), (int) getContext().getResources().getDimension(R.dimen.dp_50),
                                parameterEntity.getInputType(), parameterEntity.isFocusStatus(), parameterEntity.getRightIconName());
                    }
                }
            }
        });

        // Each type-1 key gets this activity as its after-change listener, so editing any expense
        // input ends in changeAfter.
        List<DrivingExpensesParameterEntity> list = drivingExpensesAuxiliary.getDataForParameterType(1);
        Observable.fromIterable(list).subscribe(new Consumer<DrivingExpensesParameterEntity>() {
            @Override
            public void accept(DrivingExpensesParameterEntity parameterEntity) throws Exception {
                drivingExpensesAuxiliary.setTextChangeAfterListener(flExpensesInfo, parameterEntity.getParameterKey(), EditDrivingExpensesActivity.this);
            }
        });

        // onClick below matches v.getTag() against these same keys to choose which picker to open.
        drivingExpensesAuxiliary.setOnClick(flCarInfo, "CMType", this);
        // Replaced further down once the current source type is known.
        drivingExpensesAuxiliary.setOnRightIconClick(flCarInfo, "CMCarNo", this);
        drivingExpensesAuxiliary.setOnClick(flCarInfo, "CMBst", this);
        drivingExpensesAuxiliary.setOnClick(flCarInfo, "CMEst", this);
        drivingExpensesAuxiliary.setOnClick(flCarInfo, "CMStartDate", this);
        drivingExpensesAuxiliary.setOnClick(flCarInfo, "CMArriveDate", this);
        drivingExpensesAuxiliary.setOnClick(flCarInfo, "CMCarType", this);

        // New record defaults: start site is the logged-in user's site, both dates are today,
        // source type is sourceTypes[1] and vehicle nature is vehicleNatures[0].
        if (editType.equals("add")) {
            drivingExpensesAuxiliary.setInputText(flCarInfo, "CMBst", UserHelpers.getInstance().getUser().getLogSite());
            drivingExpensesAuxiliary.setInputText(flCarInfo, "CMStartDate", DateUtil.getCurrentDate());
            drivingExpensesAuxiliary.setInputText(flCarInfo, "CMArriveDate", DateUtil.getCurrentDate());
            drivingExpensesAuxiliary.setInputText(flCarInfo, "CMType", sourceTypes[1]);
            drivingExpensesAuxiliary.setInputText(flCarInfo, "CMCarType", vehicleNatures[0]);
        } else {
            // Each reflected property is matched by name, first against the car section and then
            // the expense section. Properties with no matching key are skipped.
            try {
                List<PropertyEntity> properties = PropertyWrapper.reflectProperties(parameterEntity);
                for (PropertyEntity property : properties) {
                    CustomInputView inputView = drivingExpensesAuxiliary.getInputView(flCarInfo, property.getName());
                    if (inputView != null) {
                        inputView.setEditText(String.valueOf(property.getValue()));
                    } else {
                        inputView = drivingExpensesAuxiliary.getInputView(flExpensesInfo, property.getName());
                        if (inputView != null) {
                            inputView.setEditText(String.valueOf(property.getValue()));
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // Example: if CMType still equals sourceTypes[1], which is also the fallback when empty,
        // the icon is icon_search and right-icon taps are ignored. Any other type shows
        // icon_input_search, and taps reach onClick, which opens the select screen.
        drivingExpensesAuxiliary.setRightIconImage(flCarInfo, "CMCarNo", drivingExpensesAuxiliary.
                getTagOrDefault(flCarInfo, "CMType", sourceTypes[1]).equals(sourceTypes[1]) ?
                R.mipmap.icon_search : R.mipmap.icon_input_search);
        drivingExpensesAuxiliary.setOnRightIconClick(flCarInfo, "CMCarNo", drivingExpensesAuxiliary.
                getTagOrDefault(flCarInfo, "CMType", sourceTypes[1]).equals(sourceTypes[1]) ? null : this);
    }

    @Override
    public void onClick(View v) {
        // The branches are separate ifs keyed on distinct tags, so one tap opens at most one
        // picker.
        if ("CMType".equals(v.getTag())){
            // The popup is a third of the screen height. Picking a value re-applies the same icon
            // and listener rule used in initInputView, so the car-number action follows the new
            // source type.
            BottomPopuwindow.showBottomPopu(this, getString(R.string.popu_source_type), 1, false,
                    DisplayUtil.getScreenHeight(this) / 3, new BottomPopuwindow.onCompletedListener() {
                        @Override
                        public void onRadioCompleted(CustomBottomEntity result) {
                            drivingExpensesAuxiliary.setInputText(flCarInfo, "CMType", result.getTitle());
                            drivingExpensesAuxiliary.setRightIconImage(flCarInfo, "CMCarNo",
                                    result.getTitle().equals(sourceTypes[1]) ? R.mipmap.icon_search : R.mipmap.icon_input_search);
                            drivingExpensesAuxiliary.setOnRightIconClick(flCarInfo, "CMCarNo",
                                    result.getTitle().equals(sourceTypes[1]) ? null : EditDrivingExpensesActivity.this);
                        }

                        @Override
                        public void onCheckCompleted(List<CustomBottomEntity> entities, boolean isPickerData, PopupWindow window) {

                        }
                    });
        }
        // Passes the current source type so the select screen can show matching records. Request
        // code 101 is the one handled in onActivityResult.
        if ("CMCarNo".equals(v.getTag())){
            String sourceType = drivingExpensesAuxiliary.getTagOrDefault(flCarInfo, "CMType", sourceTypes[1]);
            ARouter.getInstance().build("/program/modules/drivingexpenses/select/DrivingExpensesSelectActivity").withString("param_arg1", sourceType)
                    .navigation(this, 101);
        }
        if ("CMBst".equals(v.getTag())){
            // Height is the screen height divided by 2.5; a 2000px screen gives an 800px popup.
            BottomPopuwindow.showBottomPopu(this, "网点选择", 1, false,
                    (int) (DisplayUtil.getScreenHeight(this) / 2.5), new BottomPopuwindow.onCompletedListener() {
                        @Override
                        public void onRadioCompleted(CustomBottomEntity result) {
                            drivingExpensesAuxiliary.setInputText(flCarInfo, "CMBst", result.getTitle());
                        }

                        @Override
                        public void onCheckCompleted(List<CustomBottomEntity> entities, boolean isPickerData, PopupWindow window) {

                        }
                    });
        }
        if ("CMEst".equals(v.getTag())){
            BottomPopuwindow.showBottomPopu(this, "网点选择", 1, false,
                    (int) (DisplayUtil.getScreenHeight(this) / 2.5), new BottomPopuwindow.onCompletedListener() {
                        @Override
                        public void onRadioCompleted(CustomBottomEntity result) {
                            drivingExpensesAuxiliary.setInputText(flCarInfo, "CMEst", result.getTitle());
                        }

                        @Override
                        public void onCheckCompleted(List<CustomBottomEntity> entities, boolean isPickerData, PopupWindow window) {

                        }
                    });
        }
        // Either date input opens one range picker, seeded with the current values or today. The
        // result overwrites both dates together.
        if ("CMStartDate".equals(v.getTag()) || "CMArriveDate".equals(v.getTag())){
            String startDate = drivingExpensesAuxiliary.getTagOrDefault(flCarInfo, "CMStartDate", DateUtil.getCurrentDate());
            String endDate = drivingExpensesAuxiliary.getTagOrDefault(flCarInfo, "CMArriveDate", DateUtil.getCurrentDate());
            onCallDatePicker(startDate, endDate);
        }
        if ("CMCarType".equals(v.getTag())){
            BottomPopuwindow.showBottomPopu(this, getString(R.string.popu_vehicle_nature), 1, false,
                    (int) (DisplayUtil.getScreenHeight(this) / 2.5), new BottomPopuwindow.onCompletedListener() {
                        @Override
                        public void onRadioCompleted(CustomBottomEntity result) {
                            drivingExpensesAuxiliary.setInputText(flCarInfo, "CMCarType", result.getTitle());
                        }

                        @Override
                        public void onCheckCompleted(List<CustomBottomEntity> entities, boolean isPickerData, PopupWindow window) {

                        }
                    });
        }
    }

    @Override
    public void changeAfter(String text, String tag) {
        drivingExpensesAuxiliary.formulaCount(flExpensesInfo, tag);
        double oChe = ConvertUtils.string2Double(drivingExpensesAuxiliary.getTagOrDefault(flExpensesInfo, "SChuChe", "0"));
        double gZi = ConvertUtils.string2Double(drivingExpensesAuxiliary.getTagOrDefault(flExpensesInfo, "FGongZi", "0"));
        // Profit is SChuChe minus total minus FGongZi. Example: SChuChe 1000, total 600 and
        // FGongZi 200 show ￥200; an empty input counts as 0.
        total = ConvertUtils.string2Double(drivingExpensesAuxiliary.calculationTotalMoney(flExpensesInfo));
        tvTotal.setText("￥" + ConvertUtils.double2String(total));
        tvProfit.setText("￥" + ConvertUtils.double2String((oChe - total - gZi)));
    }

    /**
     * Writes both ends of the picked range back to CMStartDate and CMArriveDate.
     */
    public void onCallDatePicker(final String startDate, final String endDate){
        DatePicker.onCallDatePicker(this, startDate, endDate, new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity result) {
                drivingExpensesAuxiliary.setInputText(flCarInfo, "CMStartDate", result.getStartDate());
                drivingExpensesAuxiliary.setInputText(flCarInfo, "CMArriveDate", result.getEndDate());
            }
        });
    }

    @OnClick(R.id.tv_set_car_info)
    void setCarInfo(View view){
        // Edits the visibility or settings of type-0 parameters. On success the whole form is
        // rebuilt, so values typed so far are replaced by the add defaults or by parameterEntity's
        // values.
        new DrivingExpensesParameterPopupWindow(this, 0, new DrivingExpensesParameterPopupWindow.onCompletedListener() {
            @Override
            public void changeSuccess() {
                initInputView();
            }
        }).onShow(view);
    }

    @OnClick(R.id.tv_set_expenses_info)
    void setExpensesInfo(View view){
        // Same as setCarInfo, but for type-1 expense parameters.
        new DrivingExpensesParameterPopupWindow(this, 1, new DrivingExpensesParameterPopupWindow.onCompletedListener() {
            @Override
            public void changeSuccess() {
                initInputView();
            }
        }).onShow(view);
    }

    @OnClick(R.id.tv_submit)
    void onSubmit(){
        // The car number is the only required input; when it is empty, submission stops before the
        // confirmation dialog.
        if (TextUtils.isEmpty(drivingExpensesAuxiliary.getTagOrDefault(flCarInfo, "CMCarNo", ""))){
            UIUtils.showMsg(this, "车牌号不能为空！");
            return;
        }

        new MaterialDialog.Builder(this)
                .title(R.string.ship_title)
                .content("您确认提交？")
                .negativeColorRes(R.color.orange_dark)
                .positiveColorRes(R.color.orange_dark)
                .contentColorRes(R.color.black_tint)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancle)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        // The map is built only after the user confirms, so it reflects the form
                        // as it is at that moment.
                        if (editType.equals("add")) {
                            presenter.addData(getParameterForMap());
                        } else {
                            presenter.updateData(getParameterForMap());
                        }
                    }
                }).show();
    }

    private Map<String, Object> getParameterForMap(){
        // Every value is read by key with a fallback: today for dates, the user's site for CMBst,
        // fixed labels for CMType and CMCarType, "" for other text and "0" for fees.
        Map<String, Object> param = new HashMap<>();
        param.put("UserName", UserHelpers.getInstance().getUser().getUserName());
        param.put("Site", UserHelpers.getInstance().getUser().getLogSite());
        // Only "update" sends the edited record's CMID; every other editType sends an empty
        // string.
        param.put("CMID", editType.equals("update") ? parameterEntity.getCMID() : "");
        param.put("CMStartDate", drivingExpensesAuxiliary.getTagOrDefault(flCarInfo, "CMStartDate", DateUtil.getCurrentDate()));
        param.put("CMArriveDate", drivingExpensesAuxiliary.getTagOrDefault(flCarInfo, "CMArriveDate", DateUtil.getCurrentDate()));
        param.put("CMType", drivingExpensesAuxiliary.getTagOrDefault(flCarInfo, "CMType", "手工输入"));
        param.put("CMVID", drivingExpensesAuxiliary.getTagOrDefault(flCarInfo, "CMVID", ""));
        param.put("CMCID", drivingExpensesAuxiliary.getTagOrDefault(flCarInfo, "CMCID", ""));
        param.put("CMCarNo", drivingExpensesAuxiliary.getTagOrDefault(flCarInfo, "CMCarNo", ""));
        param.put("CMDriver", drivingExpensesAuxiliary.getTagOrDefault(flCarInfo, "CMDriver", ""));
        param.put("CMDriverTel", drivingExpensesAuxiliary.getTagOrDefault(flCarInfo, "CMDriverTel", ""));
        param.put("CMBst", drivingExpensesAuxiliary.getTagOrDefault(flCarInfo, "CMBst", UserHelpers.getInstance().getUser().getLogSite()));
        param.put("CMEst", drivingExpensesAuxiliary.getTagOrDefault(flCarInfo, "CMEst", ""));
        param.put("CMMileage", drivingExpensesAuxiliary.getTagOrDefault(flCarInfo, "CMMileage", ""));
        param.put("CMCarType", drivingExpensesAuxiliary.getTagOrDefault(flCarInfo, "CMCarType", "合同车辆"));
        param.put("CMDepartment", drivingExpensesAuxiliary.getTagOrDefault(flCarInfo, "CMDepartment", ""));
        param.put("CMRemark", drivingExpensesAuxiliary.getTagOrDefault(flCarInfo, "CMRemark", ""));

        param.put("FOutCar", drivingExpensesAuxiliary.getTagOrDefault(flExpensesInfo, "FOutCar", "0"));
        param.put("FFuelOil", drivingExpensesAuxiliary.getTagOrDefault(flExpensesInfo, "FFuelOil", "0"));
        param.put("FRoadBridge", drivingExpensesAuxiliary.getTagOrDefault(flExpensesInfo, "FRoadBridge", "0"));
        param.put("FRepairTyre", drivingExpensesAuxiliary.getTagOrDefault(flExpensesInfo, "FRepairTyre", "0"));
        param.put("FSubsidy", drivingExpensesAuxiliary.getTagOrDefault(flExpensesInfo, "FSubsidy", "0"));
        param.put("FPenalty", drivingExpensesAuxiliary.getTagOrDefault(flExpensesInfo, "FPenalty", "0"));
        param.put("FWater", drivingExpensesAuxiliary.getTagOrDefault(flExpensesInfo, "FWater", "0"));
        param.put("FMaintain", drivingExpensesAuxiliary.getTagOrDefault(flExpensesInfo, "FMaintain", "0"));
        param.put("FPark", drivingExpensesAuxiliary.getTagOrDefault(flExpensesInfo, "FPark", "0"));
        param.put("FClaims", drivingExpensesAuxiliary.getTagOrDefault(flExpensesInfo, "FClaims", "0"));
        param.put("FTraffic", drivingExpensesAuxiliary.getTagOrDefault(flExpensesInfo, "FTraffic", "0"));
        param.put("FLoad", drivingExpensesAuxiliary.getTagOrDefault(flExpensesInfo, "FLoad", "0"));
        param.put("FInsure", drivingExpensesAuxiliary.getTagOrDefault(flExpensesInfo, "FInsure", "0"));
        param.put("FYTest", drivingExpensesAuxiliary.getTagOrDefault(flExpensesInfo, "FYTest", "0"));
        param.put("FOther", drivingExpensesAuxiliary.getTagOrDefault(flExpensesInfo, "FOther", "0"));
        // Taken from the cached double, not re-read from the form, so it matches the last
        // changeAfter run.
        param.put("FTotal", total);
        param.put("FXiChe", drivingExpensesAuxiliary.getTagOrDefault(flExpensesInfo, "FXiChe", "0"));
        param.put("FHuangYou", drivingExpensesAuxiliary.getTagOrDefault(flExpensesInfo, "FHuangYou", "0"));
        param.put("FHuoShi", drivingExpensesAuxiliary.getTagOrDefault(flExpensesInfo, "FHuoShi", "0"));
        param.put("FZhuSu", drivingExpensesAuxiliary.getTagOrDefault(flExpensesInfo, "FZhuSu", "0"));
        param.put("FDaiLu", drivingExpensesAuxiliary.getTagOrDefault(flExpensesInfo, "FDaiLu", "0"));
        param.put("FGuoBang", drivingExpensesAuxiliary.getTagOrDefault(flExpensesInfo, "FGuoBang", "0"));
        param.put("FGongZi", drivingExpensesAuxiliary.getTagOrDefault(flExpensesInfo, "FGongZi", "0"));

        // SChuChe is the income side of the profit figure and is filled from a waybill's total
        // when one is selected.
        param.put("SChuChe", drivingExpensesAuxiliary.getTagOrDefault(flExpensesInfo, "SChuChe", "0"));
        param.put("FXinXi", drivingExpensesAuxiliary.getTagOrDefault(flExpensesInfo, "FXinXi", "0"));
        param.put("FErWei", drivingExpensesAuxiliary.getTagOrDefault(flExpensesInfo, "FErWei", "0"));

        return param;
    }
    /**
     * Fills inputs from a record chosen on the select screen. Null, or any type other than the two
     * handled here, changes nothing.
     */
    private void setResourceInputViewValue(Object object){
        if (object == null){
            return;
        }

        // A waybill supplies its ID as CMVID, the car number, driver, both sites, and its total as
        // SChuChe.
        if (object instanceof DrivingExpensesBillEntity){
            DrivingExpensesBillEntity entity = (DrivingExpensesBillEntity) object;
            drivingExpensesAuxiliary.setInputText(flCarInfo, "CMVID", entity.getFTID());
            drivingExpensesAuxiliary.setInputText(flCarInfo, "CMCarNo", entity.getLRecCarNo());
            drivingExpensesAuxiliary.setInputText(flCarInfo, "CMDriver", entity.getLRecDriver());
            drivingExpensesAuxiliary.setInputText(flCarInfo, "CMBst", entity.getBst());
            drivingExpensesAuxiliary.setInputText(flCarInfo, "CMEst", entity.getEst());
            drivingExpensesAuxiliary.setInputText(flExpensesInfo, "SChuChe", String.valueOf(entity.getFTotal()));

        }else if (object instanceof DrivingExpensesCarEntity){
            // A vehicle supplies CMVID, CMCID, the car number, driver, phone, both sites, and its
            // FVTotal as the FOutCar fee.
            DrivingExpensesCarEntity entity = (DrivingExpensesCarEntity) object;
            drivingExpensesAuxiliary.setInputText(flCarInfo, "CMVID", entity.getVID());
            drivingExpensesAuxiliary.setInputText(flCarInfo, "CMCID", entity.getVID());
            drivingExpensesAuxiliary.setInputText(flCarInfo, "CMCarNo", entity.getVechileNo());
            drivingExpensesAuxiliary.setInputText(flCarInfo, "CMDriver", entity.getDriver());
            drivingExpensesAuxiliary.setInputText(flCarInfo, "CMDriverTel", entity.getDriTel());
            drivingExpensesAuxiliary.setInputText(flCarInfo, "CMBst", entity.getVBst());
            drivingExpensesAuxiliary.setInputText(flCarInfo, "CMEst", entity.getVEst());
            drivingExpensesAuxiliary.setInputText(flExpensesInfo, "FOutCar", String.valueOf(entity.getFVTotal()));
        }
    }

    @Override
    public void addSuccess() {
        UIUtils.showMsg(this, getString(R.string.success));
        // Result code 200 tells the launching screen the save succeeded; this activity expects the
        // same code back from the select screen.
        setResult(200);
        finish();
    }

    @Override
    public void updateSuccess() {
        UIUtils.showMsg(this, getString(R.string.success));
        setResult(200);
        finish();
    }

    @Override
    public void submitFail(String msg) {
        // Base handling runs first, then the server message is shown.
        super.submitFail(msg);
        UIUtils.showMsg(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 200 result for request 101 is handled; anything else is ignored.
        if (resultCode == 200){
            if (requestCode == 101){
                String resultJson = data.getStringExtra("param_arg2");
                if (resultJson != null){
                    // A source type of "托运单" means the result holds a DrivingExpensesBillEntity;
                    // any other type is parsed as a DrivingExpensesCarEntity.
                    String sourceType = drivingExpensesAuxiliary.getTagOrDefault(flCarInfo, "CMType", sourceTypes[1]);
                    if (sourceType.equals("托运单")) {
                        setResourceInputViewValue(GsonUtil.parseJsonWithGson(resultJson, DrivingExpensesBillEntity.class));
                    }else {
                        setResourceInputViewValue(GsonUtil.parseJsonWithGson(resultJson, DrivingExpensesCarEntity.class));
                    }
                }
            }
        }
    }
}
