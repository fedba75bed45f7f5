/*
 * Runs the printer settings screen. Switch states and the chosen print mode are written to a Store
 * under KEY_PRINTER as they change and read back in setUpData, so the screen reopens with its last
 * choices. Template download and upload ask for confirmation, show a horizontal progress dialog
 * and hand the work to PrinterSetPresenter, whose callbacks advance or dismiss that dialog. Device
 * authorization results are merged into the company's stored printer-type list by matching MAC
 * addresses. setUpData must create the Store before it calls setChecked, because the switch
 * listeners registered in setUpView write through it.
 */
package com.selnorel.smart.printer.modules.main.set;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CompoundButton;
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
import com.selnorel.smart.printer.entity.MachineEntity;
import com.selnorel.smart.printer.entity.ResponseEntity;
import com.selnorel.smart.printer.entity.SetTypeEntity;
import com.selnorel.smart.printer.entity.TemplateEntity;
import com.selnorel.smart.printer.local.PrinterAuxiliary;
import com.selnorel.smart.printer.local.Store;
import com.selnorel.smart.printer.local.constant.EditType;
import com.selnorel.smart.printer.local.constant.StoreConstants;
import com.selnorel.smart.printer.local.db.DataBaseWrapper;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.printer.modules.main.set.contract.PrinterSetContract;
import com.selnorel.smart.printer.modules.main.set.presenter.PrinterSetPresenter;
import com.selnorel.smart.printer.util.GsonUtil;
import com.selnorel.smart.printer.util.UiUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrinterSetActivity extends BaseActivity implements PrinterSetContract {
    Switch s_window;
    RelativeLayout rl_printer_edit;
    RelativeLayout rl_upload_template;
    TextView tv_mode;
    Switch s_printer_edit;

    Store store;
    ProgressDialog progressDialog;

    @Override
    public int getLayout() {
        return R.layout.activity_printer_set;
    }

    @Override
    protected void setUpView() {
        s_window = (Switch) findViewById(R.id.s_window);
        rl_printer_edit = (RelativeLayout) findViewById(R.id.rl_printer_edit);
        rl_upload_template = (RelativeLayout) findViewById(R.id.rl_upload_template);
        tv_mode = (TextView) findViewById(R.id.tv_mode);
        s_printer_edit = (Switch) findViewById(R.id.s_printer_edit);

        // Runs whenever the switch changes, including the programmatic setChecked in setUpData, so
        // the stored value and the edit row's visibility stay in step.
        s_window.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                store.saveBoolean(StoreConstants.KEY_PRINTER_WINDOW_MODEL, b);
                // The quantity-edit row is shown only while this mode is on.
                rl_printer_edit.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });

        s_printer_edit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                store.saveBoolean(StoreConstants.KEY_PRINTER_EDIT_QTY, b);
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        store = new Store(context, StoreConstants.KEY_PRINTER);
        // The template database is opened for the current company here; templateRestore later
        // resets it with the same company id.
        DataBaseWrapper.getInstance().init(context, PrinterManager.getInstance().getUserEntity().getCompanyId());

        // If no mode has been chosen yet, the built-in default label is shown.
        tv_mode.setText(store.getString(StoreConstants.KEY_PRINTER_PROCESS_MODEL, "标准模式"));
        s_window.setChecked(store.getBoolean(StoreConstants.KEY_PRINTER_WINDOW_MODEL, false));
        // Sets visibility directly as well, because setChecked fires the listener only when the
        // value actually changes; with a stored false the listener never runs.
        rl_printer_edit.setVisibility(store.getBoolean(StoreConstants.KEY_PRINTER_WINDOW_MODEL, false) ? View.VISIBLE : View.GONE);
        s_printer_edit.setChecked(store.getBoolean(StoreConstants.KEY_PRINTER_EDIT_QTY, false));

        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        // The user entity decides whether the upload row is offered at all.
        rl_upload_template.setVisibility(PrinterManager.getInstance().getUserEntity().isHideUploadMode() ? View.GONE : View.VISIBLE);
        // Created last. The download and upload dialogs call this presenter, so they must not be
        // reachable before setUpData finishes.
        printerSetPresenter = new PrinterSetPresenter(context,this);
    }

    public void setPrinterType(View view) {
        startActivity(new Intent(context, PrinterTypeActivity.class));
    }

    public void setPrinterModel(View view) {
        new MaterialDialog.Builder(this)
                .title("蓝牙打印模式")
                .positiveText("确认")
                .negativeText("取消")
                .contentColor(ContextCompat.getColor(context, R.color.sdk_printer_black_level_one))
                .positiveColorRes(R.color.sdk_printer_black_level_one)
                .negativeColorRes(R.color.sdk_printer_black_level_one)
                .items(PrinterAuxiliary.getPrinterModeData())
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Shows the picked label and stores the same text, so setUpData can
                        // restore it next time.
                        tv_mode.setText(text);
                        store.saveString(StoreConstants.KEY_PRINTER_PROCESS_MODEL, String.valueOf(text));
                    }
                })
                .show();
    }

    /**
     * Builds one JSON request for every device in devicesList: a "head" from ApiWrapper.getHeader
     * and a "body" whose "List" array has one entry per device with its brand, MAC, name and the
     * user's location, city and address. The response is then merged into the stored type list.
     */
    void authDevices(String token, String uid, List<SetTypeEntity> devicesList) {
        ApiProtocol apiProtocol = RetrofitWrapper.getInstance().create(ApiProtocol.class);
        JSONObject object = new JSONObject();
        try {
            object.put("head", ApiWrapper.getHeader(uid, "200002", token));
            JSONArray jsonArray = new JSONArray();
            for (SetTypeEntity setTypeEntity : devicesList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("machine_type", "蓝牙打印机");
                jsonObject.put("machine_brand", setTypeEntity.getDeviceMode());
                jsonObject.put("machine_model", "");
                jsonObject.put("machine_number", "");
                jsonObject.put("machine_mac", setTypeEntity.getDeviceAddress());
                jsonObject.put("machine_name", setTypeEntity.getDeviceName());
                jsonObject.put("machine_location", PrinterManager.getInstance().getUserEntity().getLatlng());
                jsonObject.put("machine_city", PrinterManager.getInstance().getUserEntity().getCity());
                jsonObject.put("machine_address", PrinterManager.getInstance().getUserEntity().getAddress());
                jsonArray.put(jsonObject);
            }
            JSONObject body = new JSONObject();
            body.put("List", jsonArray);
            object.put("body", body);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<ResponseBody> call = apiProtocol.GetMachineStatusBatch(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body or unparsable text throws, and the catch below just restores the
                    // content view.
                    ResponseEntity responseEntity = ApiWrapper.getResponseEntity(response.body().string());
                    // Status 0 means success; any other status shows the server message through
                    // showError.
                    if (responseEntity.getStatus() == 0) {
                        List<MachineEntity> machineEntityList = GsonUtil.parseJsonArrayWithGson(responseEntity.getData(), MachineEntity.class);
                        List<SetTypeEntity> setTypeEntityList = (List<SetTypeEntity>) store.getList(PrinterAuxiliary.getStoreListKey(PrinterManager.getInstance().getUserEntity().getCompanyId()), SetTypeEntity.class);
                        if (setTypeEntityList != null) {
                            for (SetTypeEntity setTypeEntity : setTypeEntityList) {
                                for (MachineEntity entity : machineEntityList) {
                                    // Devices are matched on MAC. The first matching machine
                                    // decides auth (validate_status 1 means authorized), and
                                    // entries with no match keep their previous auth flag.
                                    if (setTypeEntity.getDeviceAddress().equals(entity.getMachine_mac())) {
                                        setTypeEntity.setAuth(entity.getValidate_status() == 1);
                                        break;
                                    }
                                }
                            }
                            // The whole list is written back under the company-specific key, even
                            // if no entry matched.
                            store.save(PrinterAuxiliary.getStoreListKey(PrinterManager.getInstance().getUserEntity().getCompanyId()), setTypeEntityList);
                        }
                        showContent();
                    } else {
                        showError(responseEntity.getMsg());
                    }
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

    public void downloadTemplate(View view) {
        new MaterialDialog.Builder(this)
                .title("下载提示")
                .positiveText("确认")
                .negativeText("取消")
                .contentColor(ContextCompat.getColor(context, R.color.sdk_printer_black_level_one))
                .positiveColorRes(R.color.sdk_printer_black_level_one)
                .negativeColorRes(R.color.sdk_printer_black_level_one)
                .content("请确认是否下载模板库")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Progress is reset to 0 so that a second run does not start from the last
                        // run's final value.
                        progressDialog.setProgress(0);
                        progressDialog.setTitle("模板下载");
                        progressDialog.show();
                        // From here on, progress and completion arrive through
                        // templateDownloadProgress and templateDownloadSucess or
                        // templateDownloadFial.
                        printerSetPresenter.templateDownload();
                    }
                })
                .show();
    }

    /**
     * Stays null until setUpData runs.
     */
    PrinterSetPresenter printerSetPresenter;

    public void templateNew(View view) {
        TemplateEntity templateEntity = new TemplateEntity(true);
        Intent intent = new Intent(context, TemplateNewActivity.class);
        intent.putExtra("param_arg0", EditType.EDIT_NEW.val());
        intent.putExtra("param_arg1", templateEntity);
        // The new entity and EditType.EDIT_NEW are passed as "param_arg0" and "param_arg1", and
        // the screen is started with request code 101.
        startActivityForResult(intent, 101);
    }

    public void templateManager(View view) {
        Intent intent = new Intent(context, TemplateManagerActivity.class);
        startActivity(intent);
    }

    public void templateUpload(View view) {
        new MaterialDialog.Builder(this)
                .title("上传提示")
                .positiveText("确认")
                .negativeText("取消")
                .contentColor(ContextCompat.getColor(context, R.color.sdk_printer_black_level_one))
                .positiveColorRes(R.color.sdk_printer_black_level_one)
                .negativeColorRes(R.color.sdk_printer_black_level_one)
                .content("请确认是否上传模板库")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        progressDialog.setProgress(0);
                        progressDialog.setTitle("模板上传");
                        progressDialog.show();
                        // From here on, progress and completion arrive through the templateUpload
                        // callbacks below.
                        printerSetPresenter.templateUpload();
                    }
                })
                .show();
    }

    public void templateRestore(View view) {
        new MaterialDialog.Builder(this)
                .title("恢复提示")
                .positiveText("确认")
                .negativeText("取消")
                .contentColor(ContextCompat.getColor(context, R.color.sdk_printer_black_level_one))
                .positiveColorRes(R.color.sdk_printer_black_level_one)
                .negativeColorRes(R.color.sdk_printer_black_level_one)
                .content("请确认是否恢复默认模板库")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Runs synchronously on the click with no progress dialog, and the success
                        // message follows at once.
                        DataBaseWrapper.getInstance().reset(context, PrinterManager.getInstance().getUserEntity().getCompanyId());
                        UiUtils.showMsg(context, "恢复成功!");
                    }
                })
                .show();
    }

    public void setSpecial(View view) {
        startActivity(new Intent(context, OtherActivity.class));
    }

    public void helper(View view) {
        startActivity(new Intent(context, HelperActivity.class));
    }

    /****************************************/
                    //callback
    /****************************************/
    @Override
    public void authBatchSucess(List<MachineEntity> machineList) {
        // Uses the same merge as authDevices: each stored entry takes auth from the first machine
        // with the same MAC. Nothing is saved when either list is null, but the content view is
        // always restored.
        List<SetTypeEntity> setTypeEntityList = (List<SetTypeEntity>) store.getList(PrinterAuxiliary.getStoreListKey(PrinterManager.getInstance().getUserEntity().getCompanyId()), SetTypeEntity.class);
        if (setTypeEntityList != null && machineList != null) {
            for (SetTypeEntity setTypeEntity : setTypeEntityList) {
                for (MachineEntity entity : machineList) {
                    if (setTypeEntity.getDeviceAddress().equals(entity.getMachine_mac())) {
                        setTypeEntity.setAuth(entity.getValidate_status() == 1);
                        break;
                    }
                }
            }
            store.save(PrinterAuxiliary.getStoreListKey(PrinterManager.getInstance().getUserEntity().getCompanyId()), setTypeEntityList);
        }
        showContent();
    }

    @Override
    public void authBatchFail(String msg) {
        showContent();
        UiUtils.showMsg(context,"请设置相关类型的打印机!");
        // Null checks are needed because onDestroy sets progressDialog to null, and presenter
        // callbacks can arrive after that.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void templateUploadSucess() {
        if (progressDialog != null)
            progressDialog.dismiss();
        UiUtils.showMsg(context,"上传成功!");
    }

    @Override
    public void templateUploadProgress(int progress) {
        // Only moves the bar; the dialog stays open until the success or failure callback
        // dismisses it.
        if (progressDialog != null)
            progressDialog.setProgress(progress);
    }

    @Override
    public void templateUploadFial() {
        if (progressDialog != null)
            progressDialog.dismiss();
        UiUtils.showMsg(context,"上传失败!");
    }

    @Override
    public void templateDownloadSucess() {
        if (progressDialog != null)
            progressDialog.dismiss();
        UiUtils.showMsg(context,"下载成功!");
    }

    @Override
    public void templateDownloadProgress(int progress) {
        if (progressDialog != null)
            progressDialog.setProgress(progress);
    }

    @Override
    public void templateDownloadFial() {
        if (progressDialog != null)
            progressDialog.dismiss();
        UiUtils.showMsg(context,"下载失败!");
    }

    @Override
    protected void onDestroy() {
        // Dismisses before dropping the reference so that no dialog window outlives the activity.
        // The null that follows makes any late callback skip the dialog.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = null;
        super.onDestroy();
        // Called after super.onDestroy, so shared printer state is released only once the activity
        // itself is torn down.
        PrinterManager.getInstance().onDestroy(context);
    }
}
