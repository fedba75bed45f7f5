/*
 * Shows and edits the app's billing and form settings, each kept in a StoreAuxiliary store named
 * "s_p_app" under a StoreConstants key. setUpData reads every stored value into its switch or text
 * view, and most switches have a checked-change handler that writes the new value back under the
 * same key, so the screen and the store stay in step. List dialogs save the chosen position as an
 * int index into customsArray, customsSelectModelArray or billUploadArray, which setUpData later
 * uses to pick the label to show. The bill-number controls set KEY_BILLRULE to 0 (switch on), -1,
 * 1 (custom header saved) or 2 (number range saved). Whenever the rule is 2 a progress dialog
 * opens and the presenter is asked to count used and remaining numbers; showBilingSurplus then
 * shows the counts and closes that dialog.
 */
package com.renvanix.warehous.modules.program.modules.person.params;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.sdk.util.UiUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.local.greendao.PMemoryDictionaryEntityDao;
import com.renvanix.warehous.local.greendao.PMemoryPersonEntityDao;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.PMemoryDictionaryEntity;
import com.renvanix.warehous.modules.program.entity.PMemoryPersonEntity;
import com.renvanix.warehous.utils.ColorUtil;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.UIUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

/**
 * Implements the contract View so the presenter can call showBilingSurplus; context, presenter and
 * activityComponent are used here but not declared in this class, so they come from BaseActivity.
 */
public class SetupParamsActivity extends BaseActivity<SetupParamsPresenter> implements SetupParamsContract.View {
    /**
     * Checked means KEY_BILLRULE is 0; unchecked hides nothing by itself, setBillParamComponent
     * shows the custom-header and range rows.
     */
    @BindView(R.id.s_billauto)
    Switch s_billauto;
    @BindView(R.id.rl_billcustom)
    RelativeLayout rl_billcustom;
    @BindView(R.id.rl_billarea)
    RelativeLayout rl_billarea;
    @BindView(R.id.s_billscan)
    Switch s_billscan;
    @BindView(R.id.s_billdefault)
    Switch s_billdefault;
    /**
     * Visible only while s_billdefault is on, both at load and after each toggle.
     */
    @BindView(R.id.rl_billdefault_set)
    RelativeLayout rl_billdefault_set;
    @BindView(R.id.s_estcustom)
    Switch s_estcustom;
    @BindView(R.id.s_fnamecustom)
    Switch s_fnamecustom;//快件名称是否设置
    @BindView(R.id.s_packcustom)
    Switch s_packcustom;
    @BindView(R.id.s_billmemory)
    Switch s_billmemory;
    @BindView(R.id.electronic_signature_cb)
    Switch electronicSignature;
    @BindView(R.id.payment_billing_officer)
    Switch paymentBillingOfficer;//代收货款机配置
    @BindView(R.id.city)
    Switch city;//城市是否自动联动
    @BindView(R.id.volume_calculator)
    Switch volumeCalculator;//货物无长宽高计算
    @BindView(R.id.s_site)
    Switch s_site;//网点是否选择
    @BindView(R.id.isCounterfeitingCode)
    Switch isCounterfeitingCode;//是否生成1维码
    @BindView(R.id.isDelively)
    Switch isDelively;//是否取件
    @BindView(R.id.isReceipt)
    Switch isReceipt;//是否回单
    @BindView(R.id.isDelivetype)
    Switch isDelivetype;//是否送货
    @BindView(R.id.tv_custom_select_model)
    TextView tv_custom_select_model;//客户选择模式
    @BindView(R.id.s_shpper_match_csige)
    Switch s_shpper_match_csige;//是否自动匹配寄件人到收货人
    @BindView(R.id.s_csige_match_est)
    Switch s_csige_match_est;//是否自动匹配收货人到客户
    @BindView(R.id.s_csige_match_entry)
    Switch s_csige_match_entry;//是否选择单位到收件人
    @BindView(R.id.tv_payment_matchtype)
    TextView tv_payment_matchtype;//付款方式匹配类型
    @BindView(R.id.s_csige_match_delively)
    Switch s_csige_match_delively;//收货人匹配到取送件必填
    @BindView(R.id.s_idcard)
    Switch s_idcard;//身份证扫描是否必开
    @BindView(R.id.vol_lrec_driver)
    Switch volumeLrecdriver;
    @BindView(R.id.signsingle)
    Switch signSingle;//签收_签收下一单
    @BindView(R.id.tv_saleman_matchtype)
    TextView tv_saleman_matchtype;//业务员必填
    /**
     * Shown only when the customer select mode stored under KEY_CUSTOMSELECTMODEL is index 0.
     */
    @BindView(R.id.rl_csige_match_delively)
    RelativeLayout rl_csige_match_delively;//收货匹配限制是否显示
    @BindView(R.id.isopertor)
    Switch isOperator;
    /**
     * Stays hidden until showBilingSurplus fills tv_used and tv_surplus, and is hidden again in
     * onActivityResult when the rule is no longer 2.
     */
    @BindView(R.id.ll_billsurplus)
    LinearLayout ll_billsurplus;//剩余单号布局
    @BindView(R.id.tv_used)
    TextView tv_used;//已使用单号
    @BindView(R.id.tv_surplus)
    TextView tv_surplus;//剩余单号
    @BindView(R.id.s_driverscan)
    Switch s_driverscan;//司机扫描
    @BindView(R.id.s_end_scan)
    Switch s_endscan;//动态开关 true:签收扫描开启
    @BindView(R.id.tv_billmode)
    TextView tv_billmode;
    @BindView(R.id.ckb_time_change)
    Switch timeChange;
    @BindView(R.id.ckb_site_change)
    Switch siteChange;
    @BindView(R.id.trackingNumber)
    Switch trackingNumber;//是否有运单号，true:有二维码，false:无二维码
    /**
     * Labels for both payment and salesman match types; the ints stored under KEY_PAYMENTMATCHTYPE
     * and KEY_SALEMANMATCHTYPE are used as indexes into it, so a stored value past its end throws
     * when setUpData runs.
     */
    String[] customsArray;
    /**
     * Indexed by KEY_CUSTOMSELECTMODEL, default 0; its position 0 is the one that keeps
     * rl_csige_match_delively visible.
     */
    String[] customsSelectModelArray;
    /**
     * Item labels for clearMemory; their order must match the switch cases there, position 0 to 3.
     */
    String[] memory_data_clear;
    /**
     * Indexed by KEY_BILLUPLOAD_MODEL, default 2, so it needs at least three entries for a fresh
     * install.
     */
    String[] billUploadArray;
    /**
     * Created in setUpData, so every handler that reads or writes settings depends on setUpData
     * having run first.
     */
    StoreAuxiliary storeAuxiliary;
    /**
     * Progress dialog for the surplus count; a new one replaces it before each presenter call and
     * showBilingSurplus dismisses whichever is current.
     */
    MaterialDialog loadDialog;

    @Override
    public int getLayout() {
        return R.layout.activity_setup_params;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    protected void setUpModel() {
        // Injection has to come first so presenter is set; attachView then lets the presenter call
        // back into showBilingSurplus.
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
    }

    @Override
    protected void setUpData(Bundle bundle) {
        // All reads and writes below go through this one store, so the keys saved by the handlers
        // are the same ones read here on the next visit.
        storeAuxiliary = new StoreAuxiliary(context, "s_p_app");

        // Only rule 0 counts as automatic; -1, 1 and 2 all leave the switch off and make the
        // custom-header and range rows visible.
        boolean isAuto = storeAuxiliary.getInt(StoreConstants.KEY_BILLRULE, 0) == 0;
        s_billauto.setChecked(isAuto);
        setBillParamComponent(isAuto);
        boolean isCheckedScan = storeAuxiliary.getBoolean(StoreConstants.KEY_BILLSCAN, false);
        s_billscan.setChecked(isCheckedScan);//运单号自动计算汇总
        boolean default_checked = storeAuxiliary.getBoolean(StoreConstants.KEY_BILLDEFAULT, false);//是否开启默认值开关
        s_billdefault.setChecked(default_checked);
        // Keeps the default-value row's visibility tied to the stored flag, the same rule
        // switchhBillDefault applies on change.
        rl_billdefault_set.setVisibility(default_checked ? View.VISIBLE : View.GONE);
        // Defaults differ per key: these fall back to true when nothing is stored, others below
        // fall back to false.
        s_estcustom.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_ESTCUSTOM, true));  //单位销售金额录入开关
        electronicSignature.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_ELECTRONICSIGNATREU, false));//开单电子签名必填开关
        s_fnamecustom.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_FNAMECUSTOM, true)); //快件名称自定义
        s_packcustom.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_PACKCUSTOM, true)); //包装自定义
        s_site.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_SITESELECTION, false)); //网点开关
        volumeCalculator.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_VOLUMECALCULATOR, false)); //货物无长宽高计算
        isCounterfeitingCode.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_COUNTERFERTINGCODE, false));// 是否生成1维码
        isDelively.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_ISDELIVELY, true));// 是否取件
        isReceipt.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_RECEIPT, true));// 是否回单
        isDelivetype.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_DELIVETYPE, true));// 是否送货
        paymentBillingOfficer.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_PAYMENTBILLINGOFFICER, false));// 代收货款机配置
        city.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_CITYLINKAGE, false));// 城市是否自动联动true：自动联动false：不联动
        siteChange.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_CHANGESITE, false));
        // The stored int picks the label; with nothing stored it is index 0, the first select
        // mode.
        tv_custom_select_model.setText(customsSelectModelArray[storeAuxiliary.getInt(StoreConstants.KEY_CUSTOMSELECTMODEL, 0)]);
        // Same test as in setCustomSelectModel: the receiver-to-pickup row appears only for mode
        // 0, e.g. stored 1 hides it.
        rl_csige_match_delively.setVisibility(storeAuxiliary.getInt(StoreConstants.KEY_CUSTOMSELECTMODEL, 0) == 0 ? View.VISIBLE : View.GONE);
        s_billmemory.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_BILLMEMORY, true));
        s_shpper_match_csige.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_SHIPPERMATCHCSIGE, true));//收货人不存在发货人
        s_csige_match_est.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_CSIGEMATCHEST, false));//收货人不存在自动添加到客户
        s_csige_match_entry.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_CSIGEMATCHENTRY, false));//收货人不存在自动添加单位都个人
        // With nothing stored the default 2 shows customsArray[2]; tv_saleman_matchtype below uses
        // the same default and array.
        tv_payment_matchtype.setText(customsArray[storeAuxiliary.getInt(StoreConstants.KEY_PAYMENTMATCHTYPE, 2)]);//付款方式匹配类型
        s_csige_match_delively.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_CSIGEMATCHDELIVELY, false));//收货人匹配到取送件必填
        s_idcard.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_CSIGEIDCARD, false));//身份证扫描是否必开
        volumeLrecdriver.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_VOLUELRECDRIVER, true));
        signSingle.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_SIGNSINGLE, false));//签收_签收下一单
        tv_saleman_matchtype.setText(customsArray[storeAuxiliary.getInt(StoreConstants.KEY_SALEMANMATCHTYPE, 2)]);//业务员必填
        // With nothing stored the default 2 shows billUploadArray[2].
        tv_billupload_select_model.setText(billUploadArray[storeAuxiliary.getInt(StoreConstants.KEY_BILLUPLOAD_MODEL, 2)]);//开单上传图片方式
        s_order_continue.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_ORDERCONTINUE, false));//预约_连续接单，排单跟随预约
        isOperator.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_OPERATOR, false));
        s_order_remind.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_ORDERREMIND, false));//预约_预约定时器提醒
        s_order_key.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_ORDERKEYSTORE, true));//预约_收货时启动仓库调度
        s_driverscan.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_DRIVER_SCAN, false));//司机扫描
        s_endscan.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_END_SCAN, false));//动态开关 true:签收扫描开启
        trackingNumber.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_TRACKINGNUMBNER, false));
        timeChange.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_TIME_CHANGE, false));
        // The bill mode is stored as its label text, not an index, so the stored string is shown
        // as is, with the online label as the fallback.
        tv_billmode.setText(storeAuxiliary.getString(StoreConstants.KEY_BILLMODE, getString(R.string.billmode_online)));

        // Rule 2 means a number range was saved in gotoBillArea, so the counts are fetched at once
        // and the progress dialog covers the wait.
        if (storeAuxiliary.getInt(StoreConstants.KEY_BILLRULE, 0) == 2) {
            loadDialog = new MaterialDialog.Builder(this)
                    .content(getString(R.string.pleasewait))
                    .progress(true, 0)
                    .widgetColorRes(R.color.orange)
                    .show();
            presenter.caculationBilingSurplus();
        }
        // Orange gradient styling is applied to the two text views that act as pickers.
        ColorUtil.setOrangeGradient(tv_billmode);
        ColorUtil.setOrangeGradient(tv_payment_matchtype);
    }

    /**
     * Automatic numbering needs no header or range, so both rows hide when isAuto is true and show
     * otherwise.
     */
    void setBillParamComponent(boolean isAuto) {
        rl_billcustom.setVisibility(isAuto ? View.GONE : View.VISIBLE);
        rl_billarea.setVisibility(isAuto ? View.GONE : View.VISIBLE);
    }

    /**
     * Persists the value directly. SetupParamsActivity_ViewBinding hands these setters their
     * switches' changes.
     */
    public void volumelrecdriver(boolean b) {
        storeAuxiliary.saveBoolean(StoreConstants.KEY_VOLUELRECDRIVER, b);
    }

    /**
     * Same write-through pattern as volumelrecdriver: saves the value with no change to the
     * screen.
     */
    public void switIsOperator(boolean b){
        storeAuxiliary.saveBoolean(StoreConstants.KEY_OPERATOR,b);
    }

    /**
     * Saves the site-change flag read into siteChange by setUpData.
     */
    public void switChangeSite(boolean b){
        storeAuxiliary.saveBoolean(StoreConstants.KEY_CHANGESITE,b);
    }
    /**
     * Saves the time-change flag read into timeChange by setUpData.
     */
    public void switChangeTime(boolean b){
        storeAuxiliary.saveBoolean(StoreConstants.KEY_TIME_CHANGE,b);
    }

    @OnCheckedChanged(R.id.s_billauto)
    public void switchBillAuto(boolean isChecked) {
        // Turning the switch off stores -1 whatever rule was set before; the saved header, range
        // and cursor keys are left as they are.
        storeAuxiliary.saveInt(StoreConstants.KEY_BILLRULE, isChecked ? 0 : -1);  //人工填单的时候为-1
        // Reveals or hides the header and range rows to match the new rule.
        setBillParamComponent(isChecked);

    }

    @OnCheckedChanged(R.id.s_billscan)
    public void switchBillScan(boolean isChecked) {
        // Stores the scan flag that setUpData loads into s_billscan.
        storeAuxiliary.saveBoolean(StoreConstants.KEY_BILLSCAN, isChecked);
    }

    @OnClick(R.id.rl_billcustom)
    public void billCustom() {
        // The input accepts only digits, 1 to 3 characters, and starts filled with the stored
        // KEY_BILLHEADER, empty if none.
        new MaterialDialog.Builder(this)
                .title(getString(R.string.bill_custom))
                .inputRangeRes(1, 3, R.color.orange_dark)
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .input(getString(R.string.bill_custom_default_hint), storeAuxiliary.getString(StoreConstants.KEY_BILLHEADER, ""), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {

                    }
                }).contentColor(ContextCompat.getColor(context, R.color.orange_dark))
                .widgetColor(ContextCompat.getColor(context, R.color.orange_dark))
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .neutralColorRes(R.color.orange_dark)
                .positiveText(getString(R.string.save))
                .negativeText(getString(R.string.cancel))
                .neutralText(getString(R.string.delete))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The typed header is read from the dialog's own edit text on Save, and
                        // the rule becomes 1 so the header is the active numbering mode.
                        storeAuxiliary.saveString(StoreConstants.KEY_BILLHEADER, dialog.getInputEditText().getText().toString());
                        storeAuxiliary.saveInt(StoreConstants.KEY_BILLRULE, 1);
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Delete falls back to rule -1 and clears the header, so a later load
                        // shows the switch off with an empty header.
                        storeAuxiliary.saveInt(StoreConstants.KEY_BILLRULE, -1);
                        storeAuxiliary.saveString(StoreConstants.KEY_BILLHEADER, "");
                    }
                })
                .show()
        ;
    }

    /**
     * Edits a numbered range: header text plus start and end numbers, all prefilled from the
     * store.
     */
    @OnClick(R.id.rl_billarea)
    public void gotoBillArea() {
        @SuppressLint("InflateParams")
        View view = View.inflate(context, R.layout.view_param_area, null);
        EditText et_header = (EditText) view.findViewById(R.id.et_header);
        EditText et_start = (EditText) view.findViewById(R.id.et_start);
        EditText et_end = (EditText) view.findViewById(R.id.et_end);
        et_header.setText(storeAuxiliary.getString(StoreConstants.KEY_AREAHEADER, ""));
        // Start and end show 0 when no range has been saved yet.
        et_start.setText(String.valueOf(storeAuxiliary.getLong(StoreConstants.KEY_AREASTART, 0)));
        et_end.setText(String.valueOf(storeAuxiliary.getLong(StoreConstants.KEY_AREAEND, 0)));
        new MaterialDialog.Builder(this)
                .title(getString(R.string.bill_area))
                .customView(view, true)
                .positiveText(getString(R.string.save))
                .negativeText(getString(R.string.cancle))
                .neutralText(getString(R.string.reset))
                .positiveColor(ContextCompat.getColor(context, R.color.orange_dark))
                .negativeColor(ContextCompat.getColor(context, R.color.orange_dark))
                .neutralColor(ContextCompat.getColor(context, R.color.orange_dark))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Both fields are parsed to long; a result of 0 for either is treated as
                        // not set.
                        long start = ConvertUtils.string2Long(et_start.getText().toString());
                        long end = ConvertUtils.string2Long(et_end.getText().toString());
                        // Saving is refused unless both ends are non-zero, e.g. start 1000 with
                        // end 0 shows the start-or-end message and stores nothing.
                        if (start == 0 || end == 0) {
                            UIUtils.showMsg(context, getString(R.string.ship_set_start_or_end));
                            return;
                        }
                        // The end must be strictly greater: start 1000, end 1000 is refused, while
                        // start 1000, end 1999 passes on to be stored.
                        if (end <= start) {
                            UIUtils.showMsg(context, getString(R.string.ship_end_not_greater_than_start));
                            return;
                        }
                        // The old header is read before the new one overwrites it so the two can
                        // be compared below.
                        String old = storeAuxiliary.getString(StoreConstants.KEY_AREAHEADER, "");
                        storeAuxiliary.saveString(StoreConstants.KEY_AREAHEADER, et_header.getText().toString());
                        storeAuxiliary.saveLong(StoreConstants.KEY_AREASTART, start);
                        storeAuxiliary.saveLong(StoreConstants.KEY_AREAEND, end);
                        // Saving a range switches numbering to rule 2, which is the rule that
                        // triggers the surplus count on later loads.
                        storeAuxiliary.saveInt(StoreConstants.KEY_BILLRULE, 2);
                        // The cursor is the stored position within the range, 0 when nothing is
                        // stored.
                        long cursor = storeAuxiliary.getLong(StoreConstants.KEY_ARECURSOR, 0);
                        // 游标超出新区间或单号头变化时重置
                        if ((cursor < start || cursor > end) || (!old.equals(et_header.getText().toString()))) {
                            // Example: range 1000–1999 with cursor 2500 is out of range and resets
                            // to 0; cursor 1500 with an unchanged header is kept.
                            storeAuxiliary.saveLong(StoreConstants.KEY_ARECURSOR, 0);
                        }
                        // The count is started right after saving so the surplus row reflects the
                        // new range; showBilingSurplus closes this dialog.
                        loadDialog = new MaterialDialog.Builder(context)
                                .content(getString(R.string.pleasewait))
                                .progress(true, 0)
                                .widgetColorRes(R.color.orange)
                                .show();
                        presenter.caculationBilingSurplus();
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        UiUtils.showMsg(context, "放弃成功");
                        // Reset switches the rule to -1 and zeroes the cursor after showing its
                        // message; the range start and end values stay stored.
                        storeAuxiliary.saveInt(StoreConstants.KEY_BILLRULE, -1);
                        storeAuxiliary.saveString(StoreConstants.KEY_BILLHEADER, "");
                        storeAuxiliary.saveLong(StoreConstants.KEY_ARECURSOR, 0);
                    }
                })
                .show();
    }

    @OnCheckedChanged(R.id.s_billdefault)
    public void switchhBillDefault(boolean isChecked) {
        storeAuxiliary.saveBoolean(StoreConstants.KEY_BILLDEFAULT, isChecked);
        // Keeps the default-value row visible only while its switch is on.
        rl_billdefault_set.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.rl_billdefault_set)
    public void setBillDefaultSet() {
        // Opens the default-value screen by ARouter path; no request code is passed with this
        // navigation.
        ARouter.getInstance()
                .build("/program/modules/person/params/default/SetBillDefaultActivity")
                .navigation(context);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled: with rule 2 the counts are fetched again, with any
        // other rule the surplus row is hidden.
        if (requestCode == 100) {
            if (storeAuxiliary.getInt(StoreConstants.KEY_BILLRULE, 0) == 2) {
                loadDialog = new MaterialDialog.Builder(this)
                        .content(getString(R.string.pleasewait))
                        .progress(true, 0)
                        .widgetColorRes(R.color.orange)
                        .show();
                presenter.caculationBilingSurplus();
            } else {
                ll_billsurplus.setVisibility(View.GONE);
            }
        }
    }

    @OnCheckedChanged(R.id.s_estcustom)
    public void switchEstCustom(boolean isChecked) {
        // Same write-through as the other switches: the new state is saved at once, with no
        // confirm step.
        storeAuxiliary.saveBoolean(StoreConstants.KEY_ESTCUSTOM, isChecked);
    }

    @OnCheckedChanged(R.id.city)
    public void switchCity(boolean isChecked) {
        // Saves the city linkage flag read into city by setUpData.
        storeAuxiliary.saveBoolean(StoreConstants.KEY_CITYLINKAGE, isChecked);
    }


    @OnCheckedChanged(R.id.isDelively)
    public void isDelively(boolean isChecked) {
        // Saves the pickup flag, which defaults to true when nothing is stored.
        storeAuxiliary.saveBoolean(StoreConstants.KEY_ISDELIVELY, isChecked);
    }

    @OnCheckedChanged(R.id.isCounterfeitingCode)
    public void isCounterfeiting(boolean isChecked) {
        storeAuxiliary.saveBoolean(StoreConstants.KEY_COUNTERFERTINGCODE, isChecked);
    }

    @OnCheckedChanged(R.id.isReceipt)
    public void isRreceipt(boolean isChecked) {
        storeAuxiliary.saveBoolean(StoreConstants.KEY_RECEIPT, isChecked);
    }

    @OnCheckedChanged(R.id.isDelivetype)
    public void isdelive(boolean isChecked) {
        storeAuxiliary.saveBoolean(StoreConstants.KEY_DELIVETYPE, isChecked);
    }

    @OnCheckedChanged(R.id.electronic_signature_cb)
    public void electronicDignature(boolean ischecked) {
        storeAuxiliary.saveBoolean(StoreConstants.KEY_ELECTRONICSIGNATREU, ischecked);
    }

    @OnCheckedChanged(R.id.payment_billing_officer)
    public void setPaymentBillingOfficerfficer(boolean ischecked) {
        storeAuxiliary.saveBoolean(StoreConstants.KEY_PAYMENTBILLINGOFFICER, ischecked);
    }

    @OnCheckedChanged(R.id.s_fnamecustom)
    public void switchFNameCustom(boolean isChecked) {
        storeAuxiliary.saveBoolean(StoreConstants.KEY_FNAMECUSTOM, isChecked);
    }

    @OnCheckedChanged(R.id.s_packcustom)
    public void switchPackCustom(boolean isChecked) {
        storeAuxiliary.saveBoolean(StoreConstants.KEY_PACKCUSTOM, isChecked);
    }

    @OnCheckedChanged(R.id.s_site)
    public void switchSite(boolean isChecked) {
        // Saves the site selection flag, which defaults to false when nothing is stored.
        storeAuxiliary.saveBoolean(StoreConstants.KEY_SITESELECTION, isChecked);
    }

    @OnCheckedChanged(R.id.volume_calculator)
    public void volumeCalculator(boolean isChecked) {
        storeAuxiliary.saveBoolean(StoreConstants.KEY_VOLUMECALCULATOR, isChecked);
    }

    @OnClick(R.id.ll_custom_select_model)
    public void setCustomSelectModel() {
        // The chosen row position is stored as the select mode index, so the order of
        // customsSelectModelArray defines the meaning of each stored int.
        new MaterialDialog.Builder(this)
                .title(getString(R.string.param_title_custom_select_type))
                .positiveText(getString(R.string.ok))
                .negativeText(getString(R.string.cancel))
                .contentColor(ContextCompat.getColor(context, R.color.orange_dark))
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .items(customsSelectModelArray)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Saved first so the visibility check below reads the new value back from
                        // the store.
                        storeAuxiliary.saveInt(StoreConstants.KEY_CUSTOMSELECTMODEL, which);
                        tv_custom_select_model.setText(text);
                        // Only mode 0 shows the receiver-to-pickup row; e.g. picking position 2
                        // hides it.
                        rl_csige_match_delively.setVisibility(storeAuxiliary.getInt(StoreConstants.KEY_CUSTOMSELECTMODEL, 0) == 0 ? View.VISIBLE : View.GONE);
                    }
                })
                .show();
    }

    @OnCheckedChanged(R.id.s_billmemory)
    public void switchBillMemory(boolean isChecked) {
        // Saves the bill memory flag, which defaults to true when nothing is stored.
        storeAuxiliary.saveBoolean(StoreConstants.KEY_BILLMEMORY, isChecked);
    }

    @OnCheckedChanged(R.id.s_shpper_match_csige)
    public void switchShipperMatchCsige(boolean isChecked) {
        storeAuxiliary.saveBoolean(StoreConstants.KEY_SHIPPERMATCHCSIGE, isChecked);
    }

    @OnCheckedChanged(R.id.s_csige_match_est)
    public void switchCsigeMatchEst(boolean isChecked) {
        storeAuxiliary.saveBoolean(StoreConstants.KEY_CSIGEMATCHEST, isChecked);
    }

    @OnCheckedChanged(R.id.s_csige_match_entry)
    public void switchCsigeMatchEntry(boolean isChecked) {
        storeAuxiliary.saveBoolean(StoreConstants.KEY_CSIGEMATCHENTRY, isChecked);
    }

    @OnCheckedChanged(R.id.s_csige_match_delively)
    public void switchCsigeMatchDelively(boolean isChecked) {
        storeAuxiliary.saveBoolean(StoreConstants.KEY_CSIGEMATCHDELIVELY, isChecked);
    }

    @OnCheckedChanged(R.id.s_idcard)
    public void switchIdcard(boolean isChecked) {
        // Saves the ID card scan flag, which defaults to false when nothing is stored.
        storeAuxiliary.saveBoolean(StoreConstants.KEY_CSIGEIDCARD, isChecked);
    }

    @OnCheckedChanged(R.id.signsingle)
    public void switchSignSingle(boolean isChecked) {
        // Saves the sign-next-bill flag read into signSingle by setUpData.
        storeAuxiliary.saveBoolean(StoreConstants.KEY_SIGNSINGLE, isChecked);
    }

    @OnClick(R.id.ll_payment_matchtype)
    public void paymentMatchType() {
        // The list is customsArray and the stored value is the row index, the same array setUpData
        // uses for tv_payment_matchtype.
        new MaterialDialog.Builder(this)
                .title(getString(R.string.match_title))
                .positiveText(getString(R.string.ok))
                .negativeText(getString(R.string.cancel))
                .contentColor(ContextCompat.getColor(context, R.color.orange_dark))
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .items(customsArray)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Stores the tapped position; e.g. tapping the first row saves 0 and shows
                        // customsArray[0].
                        storeAuxiliary.saveInt(StoreConstants.KEY_PAYMENTMATCHTYPE, which);
                        tv_payment_matchtype.setText(text);
                    }
                })
                .show();
    }

    @OnClick(R.id.ll_saleman_matchtype)
    public void saleManMatchType() {
        // Uses the same customsArray as the payment picker, but saves under the salesman key.
        new MaterialDialog.Builder(this)
                .title(getString(R.string.match_title))
                .positiveText(getString(R.string.ok))
                .negativeText(getString(R.string.cancel))
                .contentColor(ContextCompat.getColor(context, R.color.orange_dark))
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .items(customsArray)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // The index goes to KEY_SALEMANMATCHTYPE and the label to
                        // tv_saleman_matchtype, matching how setUpData restores them.
                        storeAuxiliary.saveInt(StoreConstants.KEY_SALEMANMATCHTYPE, which);
                        tv_saleman_matchtype.setText(text);
                    }
                })
                .show();
    }

    /**
     * These bindings are declared here but are already read in setUpData, which is fine since
     * field order does not matter for binding.
     */
    @BindView(R.id.tv_billupload_select_model)
    TextView tv_billupload_select_model;

    @BindView(R.id.s_order_continue)
    Switch s_order_continue;
    @BindView(R.id.s_order_remind)
    Switch s_order_remind;
    @BindView(R.id.s_order_key)
    Switch s_order_key;

    /**
     * Lets the user pick any number of remembered-data groups and deletes each chosen group from
     * the greenDAO tables on confirm.
     */
    void clearMemory() {
        new MaterialDialog.Builder(context)
                .title(getString(R.string.clear_date))
                .items(memory_data_clear)
                .positiveText(getString(R.string.ok))
                .negativeText(getString(R.string.cancel))
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .widgetColorRes(R.color.orange_dark)
                .itemsColorRes(R.color.orange_dark)
                .contentColorRes(R.color.gray_level_three)
                .itemsCallbackMultiChoice(null, new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        // Returning true accepts every tick, so the dialog keeps whatever the user
                        // marks until OK is pressed.
                        return true;
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // The ticked positions are read from the dialog on OK; with none ticked
                        // the loop below does nothing.
                        Integer[] res = dialog.getSelectedIndices();
                        // Each position maps to one group; a position above 3 matches no case and
                        // deletes nothing.
                        for (int type : res) {
                            switch (type) {
                                case 0:
                                    // Position 0 empties the whole remembered-customer table with
                                    // no filter.
                                    GreenDaoManager.getInstance().getSession().getPMemoryEstEntityDao().deleteAll();
                                    break;
                                case 1: {
                                    // Position 1 deletes only remembered person rows whose Type is
                                    // 1, leaving other types in place.
                                    QueryBuilder<PMemoryPersonEntity> builder = GreenDaoManager.getInstance().getSession().getPMemoryPersonEntityDao().queryBuilder();
                                    builder.where(PMemoryPersonEntityDao.Properties.Type.eq(1));
                                    List<PMemoryPersonEntity> list = builder.list();
                                    GreenDaoManager.getInstance().getSession().getPMemoryPersonEntityDao().deleteInTx(list);
                                }
                                break;
                                case 2: {
                                    // Position 2 does the same for Type 2 person rows.
                                    QueryBuilder<PMemoryPersonEntity> builder = GreenDaoManager.getInstance().getSession().getPMemoryPersonEntityDao().queryBuilder();
                                    builder.where(PMemoryPersonEntityDao.Properties.Type.eq(2));
                                    List<PMemoryPersonEntity> list = builder.list();
                                    GreenDaoManager.getInstance().getSession().getPMemoryPersonEntityDao().deleteInTx(list);
                                }
                                break;
                                case 3: {
                                    // Position 3 deletes remembered dictionary rows whose Type is
                                    // 1.
                                    QueryBuilder<PMemoryDictionaryEntity> builder = GreenDaoManager.getInstance().getSession().getPMemoryDictionaryEntityDao().queryBuilder();
                                    builder.where(PMemoryDictionaryEntityDao.Properties.Type.eq(1));
                                    List<PMemoryDictionaryEntity> list = builder.list();
                                    GreenDaoManager.getInstance().getSession().getPMemoryDictionaryEntityDao().deleteInTx(list);
                                }
                                break;
                            }
                        }
                    }
                })
                .show();
    }


    @OnClick(R.id.ll_bill_modle)
    public void billModel(){
        // Two fixed choices, online and offline, taken from string resources.
        new MaterialDialog.Builder(this)
                .title("开单模式")
                .positiveText("确认")
                .negativeText("取消")
                .contentColor(ContextCompat.getColor(context, R.color.orange_dark))
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .items(getString(R.string.billmode_online),getString(R.string.billmode_offline))
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // The label text itself is stored, so it must match one of the two labels
                        // to read back correctly in setUpData.
                        storeAuxiliary.saveString(StoreConstants.KEY_BILLMODE,text.toString());
                        tv_billmode.setText(text);
                    }
                })
                .show();
    }

    @OnClick(R.id.ll_billuploadimage_select_model)
    public void billUploadModel() {
        // The chosen position is stored as an index into billUploadArray.
        new MaterialDialog.Builder(this)
                .title("开单上传图片模式")
                .positiveText("确认")
                .negativeText("取消")
                .contentColor(ContextCompat.getColor(context, R.color.orange_dark))
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .items(billUploadArray)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Saving the index and label together keeps the screen matching what
                        // setUpData will restore.
                        storeAuxiliary.saveInt(StoreConstants.KEY_BILLUPLOAD_MODEL, which);
                        tv_billupload_select_model.setText(text);
                    }
                })
                .show();
    }

    //======预约======start
    @OnCheckedChanged(R.id.s_order_continue)
    public void switchOrderContinue(boolean isChecked) {
        // Saves the continuous-order flag read into s_order_continue by setUpData.
        storeAuxiliary.saveBoolean(StoreConstants.KEY_ORDERCONTINUE, isChecked);
    }

    @OnCheckedChanged(R.id.s_order_remind)
    public void switchOrderRemind(boolean isChecked) {
        storeAuxiliary.saveBoolean(StoreConstants.KEY_ORDERREMIND, isChecked);
    }

    @OnCheckedChanged(R.id.s_order_key)
    public void switchOrderKeyStore(boolean isChecked) {
        // Saves the key-store flag, which defaults to true when nothing is stored.
        storeAuxiliary.saveBoolean(StoreConstants.KEY_ORDERKEYSTORE, isChecked);
    }

    //======预约====end


    @OnCheckedChanged(R.id.s_driverscan)
    public void switchDriverScan(boolean isChecked) {
        storeAuxiliary.saveBoolean(StoreConstants.KEY_DRIVER_SCAN, isChecked);
    }

    @OnCheckedChanged(R.id.s_end_scan)
    public void switchEndScan(boolean isChecked) {
        // Saves the end-scan flag read into s_endscan by setUpData.
        storeAuxiliary.saveBoolean(StoreConstants.KEY_END_SCAN, isChecked);
    }

    @OnCheckedChanged(R.id.trackingNumber)
    public void switchTrackingNumber(boolean isChecked) {
        // Saves the tracking-number flag, which defaults to false when nothing is stored.
        storeAuxiliary.saveBoolean(StoreConstants.KEY_TRACKINGNUMBNER, isChecked);
    }

    @Override
    public void showBilingSurplus(long used, long surplus) {
        // Called by the presenter with the counts; showing the row here is what makes it appear
        // after a range is saved.
        ll_billsurplus.setVisibility(View.VISIBLE);
        tv_used.setText(String.valueOf(used));
        tv_surplus.setText(String.valueOf(surplus));
        // Null only if no count was started from this screen; otherwise the current progress
        // dialog is closed here.
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }

}
