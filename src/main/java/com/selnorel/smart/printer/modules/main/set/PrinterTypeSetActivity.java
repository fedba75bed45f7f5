/*
 * An Android screen that edits one printer setting, a SetTypeEntity passed in through the
 * launching intent. The user picks a printer model, pairs a Bluetooth device, has the device
 * checked by a remote service, and chooses a copy count and a print template. The edited entity is
 * then returned to the caller. setUpData fills the views from the entity and calls loadData, which
 * reads templates on an IO thread and builds the template pager on the main thread. The model
 * dialog, pairing result, copy dialog, label switch, auth response and save all write into the
 * same printerTypeEntity.
 */
package com.selnorel.smart.printer.modules.main.set;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selnorel.smart.printer.R;
import com.selnorel.smart.printer.api.ApiProtocol;
import com.selnorel.smart.printer.api.ApiWrapper;
import com.selnorel.smart.printer.api.RetrofitWrapper;
import com.selnorel.smart.printer.base.BaseActivity;
import com.selnorel.smart.printer.entity.BlueToothEntity;
import com.selnorel.smart.printer.entity.ResponseSpceialEntity;
import com.selnorel.smart.printer.entity.SetTypeEntity;
import com.selnorel.smart.printer.entity.TemplateEntity;
import com.selnorel.smart.printer.entity.UserEntity;
import com.selnorel.smart.printer.local.Permissions;
import com.selnorel.smart.printer.local.PrinterAuxiliary;
import com.selnorel.smart.printer.local.Store;
import com.selnorel.smart.printer.local.constant.PrinterModels;
import com.selnorel.smart.printer.local.constant.PrinterType;
import com.selnorel.smart.printer.local.constant.StoreConstants;
import com.selnorel.smart.printer.local.db.DataBaseWrapper;
import com.selnorel.smart.printer.modules.adapter.ViewPagerAdapter;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.printer.util.CovertUtil;
import com.selnorel.smart.printer.util.UiUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The public methods that take a single View have the signature Android uses for click handlers
 * named in layout XML. Bluetooth scanning, pairing and receiver handling come from BaseActivity.
 */
public class PrinterTypeSetActivity extends BaseActivity {
    TabLayout t_tab;
    ViewPager v_pager;
    TextView tv_model, tv_device, tv_auth, tv_print_num, tv_device_pair;
    RelativeLayout ll_device, ll_auth, ll_print_num;
    Button bt_save;
    Switch sLaber;
    LinearLayout sLaberLl;

    /**
     * The copy count shown in the copy row and used to prefill the copy dialog. The dialog and the
     * label switch keep it in step with the entity's print count.
     */
    int printNum;
    SetTypeEntity printerTypeEntity;
    /**
     * Stays null until loadData's background task assigns it, which is why save checks it for null
     * and empty.
     */
    List<TemplateEntity> templateEntities;
    /**
     * Holds one preview view per template, in the same order as templateEntities, so a pager
     * position indexes both lists.
     */
    List<View> pageChildViews = new ArrayList<>();

    ViewPagerAdapter adapter;

    Store store;

    @Override
    public int getLayout() {
        return R.layout.activity_printer_typeset;
    }

    @Override
    protected void setUpView() {
        t_tab = findViewById(R.id.t_tab);
        v_pager = findViewById(R.id.v_pager);
        tv_model = findViewById(R.id.tv_model);
        tv_device = findViewById(R.id.tv_device);
        tv_device_pair = findViewById(R.id.tv_device_pair);
        tv_auth = findViewById(R.id.tv_auth);
        tv_print_num = findViewById(R.id.tv_print_num);
        ll_device = findViewById(R.id.ll_device);
        ll_auth = findViewById(R.id.ll_auth);
        ll_print_num = findViewById(R.id.ll_print_num);
        bt_save = findViewById(R.id.bt_save);
        sLaber = findViewById(R.id.s_laber);
        sLaberLl = findViewById(R.id.s_laber_ll);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        store = new Store(context, StoreConstants.KEY_PRINTER);
        // The entity arrives under the same extra key that save uses to return it.
        printerTypeEntity = (SetTypeEntity) getIntent().getSerializableExtra("param_arg0");
        UserEntity userEntity = PrinterManager.getInstance().getUserEntity();
        // The database is initialised for the current user's company before loadData opens it.
        // This needs PrinterManager to already hold a user.
        DataBaseWrapper.getInstance().init(context, userEntity.getCompanyId());

        loadData();

        if (printerTypeEntity != null) {
            tv_model.setText(printerTypeEntity.getDeviceMode());
            tv_device.setText(printerTypeEntity.getDeviceName());
            tv_auth.setText(printerTypeEntity.isAuth() ? "已认证" : "");
            // Only the receipt, take-delivery and transfer types keep the copy row visible. A
            // stored count of 0 or less is shown and kept as 1.
            if (PrinterType.PRINTER_TYPE_RECEIPT.v.equals(printerTypeEntity.getTypeName()) || PrinterType.PRINTER_TYPE_TAKEDELIVERY.v.equals(printerTypeEntity.getTypeName()) || PrinterType.PRINTER_TYPE_TRANSFER.v.equals(printerTypeEntity.getTypeName())) {
                printNum = printerTypeEntity.getPrintNum() > 0 ? printerTypeEntity.getPrintNum() : 1;
                tv_print_num.setText(String.valueOf(printNum));
            } else {
                ll_print_num.setVisibility(View.GONE);
            }
            // For the label type, the switch row is shown. The copy row is visible and the switch
            // is on only when the count is above 1. For example, a stored 3 checks the switch and
            // shows 3, while a stored 0 becomes 1 and hides the row.
            if (PrinterType.PRINTER_TYPE_LABEL.v.equals(printerTypeEntity.getTypeName())) {
                printNum = printerTypeEntity.getPrintNum() > 0 ? printerTypeEntity.getPrintNum() : 1;
                tv_print_num.setText(String.valueOf(printNum));
                sLaberLl.setVisibility(View.VISIBLE);
                if (printNum > 1) {
                    ll_print_num.setVisibility(View.VISIBLE);
                    sLaber.setChecked(true);
                } else {
                    ll_print_num.setVisibility(View.GONE);
                    sLaber.setChecked(false);
                }
            }
        }
        // The listener is attached after the setChecked calls above, so setting the initial state
        // does not run it and does not reset a stored count to 1.
        sLaber.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Turning the switch off hides the copy row and shows 1 in it. printNum and the
                // entity are set to 1 as well.
                if (b) {
                    ll_print_num.setVisibility(View.VISIBLE);
                } else {
                    ll_print_num.setVisibility(View.GONE);
                    tv_print_num.setText("1");
                    printNum = 1;
                    printerTypeEntity.setPrintNum(1);
                }
            }
        });

        // The receiver registered here is unregistered in onDestroy.
        initBlueToothBase();
        registerBlueToothReceiver();
    }

    /**
     * Shows the loading state and then queries templates off the main thread. The pager is built
     * in onComplete, which also clears the loading state.
     */
    void loadData() {
        showLoading();
        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter e) throws Exception {
                // Open and close are paired through finally, so the database is closed even when a
                // query throws.
                DataBaseWrapper.getInstance().open();
                try {
                    // Templates are filtered by the entity's template type. Each template gets its
                    // model entities, looked up by its number, before its preview view is built.
                    templateEntities = DataBaseWrapper.getInstance().getDataBaseSqlite().queryTemplateEntity(printerTypeEntity.getTemplateType());
                    for (int i = 0; i < templateEntities.size(); i++) {
                        TemplateEntity entity = templateEntities.get(i);
                        entity.setModelEntities(DataBaseWrapper.getInstance().getDataBaseSqlite().queryModelEntity(entity.getNumber()));
                        // Views are appended in template order, keeping index i aligned with
                        // templateEntities.
                        pageChildViews.add(PrinterAuxiliary.getPageTemplateChild(context, entity));
                    }
                } finally {
                    DataBaseWrapper.getInstance().close();
                }
                // The emitted value is only a signal and onNext ignores it. All the result
                // handling happens in onComplete.
                e.onNext(0);
                e.onComplete();
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showContent();
                    }

                    @Override
                    public void onComplete() {
                        // The start page is the template whose number equals the entity's saved
                        // template id, or position 0 when none match. If several match, the last
                        // one wins. For example, with numbers 5, 7, 9 and a saved id of 7, the
                        // pager opens at position 1.
                        List<String> titles = new ArrayList<>();
                        int currentPos = 0;
                        for (TemplateEntity entity : templateEntities) {
                            titles.add(entity.getTemplateName());
                            if (entity.getNumber() == printerTypeEntity.getTemplateId()) {
                                currentPos = templateEntities.indexOf(entity);
                            }
                        }
                        adapter = new ViewPagerAdapter(titles, pageChildViews);
                        v_pager.setAdapter(adapter);
                        t_tab.setupWithViewPager(v_pager);
                        v_pager.setCurrentItem(currentPos, true);
                        showContent();
                    }
                });
    }

    /**
     * Offers a fixed list of model names. The chosen text becomes both the visible model and the
     * entity's device mode.
     */
    public void setModel(View view) {
        new MaterialDialog.Builder(this)
                .title("打印型号")
                .negativeText("取消")
                .contentColor(ContextCompat.getColor(context, R.color.sdk_printer_black_level_one))
                .negativeColorRes(R.color.sdk_printer_black_level_one)
                .items(new String[]{PrinterModels.MODEL_SPRT.val, PrinterModels.MODEL_JQ.val, PrinterModels.MODEL_ZK.val, PrinterModels.MODEL_JB.val,
                        PrinterModels.MODEL_JB2.val, PrinterModels.MODEL_JP.val,
                        PrinterModels.MODEL_XY.val, PrinterModels.MODEL_SUNMI.val, PrinterModels.MODEL_JB_N.val, PrinterModels.MODEL_HY.val, PrinterModels.MODEL_IData.val})
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        tv_model.setText(text);
                        printerTypeEntity.setDeviceMode(text.toString());
                        // For the Sunmi model, the device name and address are set to the model
                        // text and the device row is hidden, so no Bluetooth pairing is needed.
                        // save also skips the device and auth checks for this model. The else
                        // branch only shows the row again and leaves any name or address already
                        // stored.
                        if (PrinterModels.MODEL_SUNMI.val.equals(tv_model.getText().toString())) {
                            printerTypeEntity.setDeviceName(text.toString());
                            printerTypeEntity.setDeviceAddress(text.toString());
                            ll_device.setVisibility(View.GONE);
                        } else {
                            ll_device.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .show();
    }

    public void setDevice(View view) {
        // Scanning starts only when Permissions.checkPermission returns true for coarse location;
        // otherwise this method does nothing more.
        if (Permissions.checkPermission(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})) {
            scanBlueToothDevice();
        }
    }

    @Override
    public void pairBlueToothResult(int status, BlueToothEntity entity) {
        super.pairBlueToothResult(status, entity);
        tv_device.setText(entity.getDeviceName());
        tv_device_pair.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        if (status == 1)
            return;
        printerTypeEntity.setDeviceAddress(entity.getAddress());
        printerTypeEntity.setDeviceName(entity.getDeviceName());
        tv_auth.setText("");
        printerTypeEntity.setAuth(true);
        UiUtils.showMsg(context, status == 3 ? "配对成功!" : "配对失败!");
    }

    public void setPrintNum(View view) {
        // Opens a number-only input prefilled with the current printNum. The onInput callback is
        // empty, so the value is read from the edit text when the positive button is pressed.
        new MaterialDialog.Builder(this)
                .title("份数设置")
                .positiveText("确认")
                .negativeText("取消")
                .positiveColorRes(R.color.sdk_printer_black_level_one)
                .negativeColorRes(R.color.sdk_printer_black_level_one)
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .widgetColorRes(R.color.sdk_printer_black_level_one)
                .input("请输入份数", String.valueOf(printNum), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {

                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // A parsed value below 1 shows a message and changes nothing. For example,
                        // 0 is refused, while 4 sets printNum, the row text and the entity's count
                        // to 4.
                        int num = CovertUtil.string2Int(dialog.getInputEditText().getText().toString());
                        if (num < 1) {
                            UiUtils.showMsg(context, "份数不能小于1!");
                            return;
                        }
                        printNum = num;
                        tv_print_num.setText(dialog.getInputEditText().getText().toString());
                        printerTypeEntity.setPrintNum(printNum);
                    }
                })
                .show();
    }

    /**
     * Both the model text and the device text must be non-empty. The request then uses the
     * entity's mode, address and name together with the app name and the user's company id.
     */
    public void setAuth(View view) {
        if (TextUtils.isEmpty(tv_model.getText().toString())) {
            UiUtils.showMsg(context, "请设置型号!");
            return;
        }
        if (TextUtils.isEmpty(tv_device.getText().toString())) {
            UiUtils.showMsg(context, "请设置设备!");
            return;
        }
        authDevice(getString(R.string.app_name), PrinterManager.getInstance().getUserEntity().getCompanyId(), printerTypeEntity.getDeviceMode(), printerTypeEntity.getDeviceAddress(), printerTypeEntity.getDeviceName());
    }

    /**
     * Builds a JSON request with a head from ApiWrapper.getHeader and a body describing the
     * machine plus the user's location, city and address. It posts the request asynchronously and
     * updates the auth state from the response.
     */
    void authDevice(String appName, String companyId, String machine_brand, String machine_mac, String machine_name) {
        showSubmitLoading();
        ApiProtocol apiProtocol = RetrofitWrapper.getInstance().create(ApiProtocol.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("head", ApiWrapper.getHeader(companyId, "200002", appName));
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("machine_type", "蓝牙打印机");
            jsonObject1.put("machine_brand", machine_brand);
            jsonObject1.put("machine_model", "");
            jsonObject1.put("machine_number", "");
            jsonObject1.put("machine_mac", machine_mac);
            jsonObject1.put("machine_name", machine_name);
            jsonObject1.put("machine_location", PrinterManager.getInstance().getUserEntity().getLatlng());
            jsonObject1.put("machine_city", PrinterManager.getInstance().getUserEntity().getCity());
            jsonObject1.put("machine_address", PrinterManager.getInstance().getUserEntity().getAddress());
            jsonObject.put("body", jsonObject1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Retrofit on Android delivers enqueue callbacks on the main thread, so the callbacks
        // below can touch views directly.
        apiProtocol.GetMachineStatus(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String s = response.body().string();
                            ResponseSpceialEntity spceialEntity = ApiWrapper.getResponseSpceialEntity(s);
                            // Status 0 marks the device as authenticated. Any other status clears
                            // the flag and shows the response data as a message. If that data is
                            // not a String, the cast throws and the catch still ends the loading
                            // state.
                            if (spceialEntity.getStatus() == 0) {
                                tv_auth.setText("已认证");
                                printerTypeEntity.setAuth(true);
                            } else {
                                tv_auth.setText("");
                                printerTypeEntity.setAuth(false);
                                String msg = (String) spceialEntity.getData();
                                UiUtils.showMsg(context, msg);
                            }
                            // showContent() ends the loading state started by showSubmitLoading().
                            // It is also called when reading or parsing the response fails.
                            showContent();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showContent();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        showContent();
                    }
                });
    }

    /**
     * Checks run in order: the model first, then the device and auth for non-Sunmi models, then
     * the template list. The first failing check shows its message and stops the save.
     */
    public void save(View view) {
        if (TextUtils.isEmpty(tv_model.getText().toString())) {
            UiUtils.showMsg(context, "请设置型号!");
            return;
        }
        if (!PrinterModels.MODEL_SUNMI.val.equals(tv_model.getText().toString())) {
            if (TextUtils.isEmpty(tv_device.getText().toString())) {
                UiUtils.showMsg(context, "请设置设备!");
                return;
            }
            if (!printerTypeEntity.isAuth()) {
                UiUtils.showMsg(context, "请认证设备!");
                return;
            }
        }
        // The template saved is the one on the visible pager page. Nothing is saved while no
        // template is loaded.
        if (templateEntities == null || templateEntities.isEmpty()) {
            UiUtils.showMsg(context, "请设置模板!");
            return;
        }
        // Because the pager pages follow templateEntities order, the current item index picks the
        // matching template.
        TemplateEntity entity = templateEntities.get(v_pager.getCurrentItem());
        printerTypeEntity.setTemplateName(entity.getTemplateName());
        printerTypeEntity.setTemplateId(entity.getNumber());
        // A count of 0 is stored as 1, so the returned entity never carries 0 copies.
        if (printerTypeEntity.getPrintNum() == 0) {
            printerTypeEntity.setPrintNum(1);
        }
        // Returns result code 200 with the entity under the key it arrived under, then closes the
        // screen.
        setResult(200, new Intent().putExtra("param_arg0", printerTypeEntity));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in setUpData and then calls PrinterManager's
        // clearData.
        unRegisterBlueToothReceiver();
        PrinterManager.getInstance().clearData();
    }
}
