/*
 * Shows and edits the current company's list of printer types. listData is the single list that
 * the adapter displays and that gets persisted. On load, defaults are included only while the
 * company's init flag is still true, and the stored list is then appended. Types can be added from
 * allTypeData with duplicate names rejected, removed, or updated from PrinterTypeSetActivity
 * results. Deletes and edit results save the whole listData and set the init flag to false.
 */
package com.selnorel.smart.printer.modules.main.set;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selnorel.smart.printer.R;
import com.selnorel.smart.printer.base.BaseActivity;
import com.selnorel.smart.printer.entity.SetTypeEntity;
import com.selnorel.smart.printer.local.PrinterAuxiliary;
import com.selnorel.smart.printer.local.Store;
import com.selnorel.smart.printer.local.constant.StoreConstants;
import com.selnorel.smart.printer.modules.adapter.IBaseRecyclerViewAdapter;
import com.selnorel.smart.printer.modules.adapter.PrinterTypeAdapter;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.printer.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class PrinterTypeActivity extends BaseActivity {
    PrinterTypeAdapter adapter;
    RecyclerView rv_list;

    Store store;
    List<SetTypeEntity> allTypeData;
    /**
     * Handed to the adapter once, so it must be changed in place (clear, add, remove), never
     * replaced.
     */
    List<SetTypeEntity> listData = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_printer_type;
    }

    @Override
    protected void setUpView() {
        rv_list = (RecyclerView) findViewById(R.id.rv_list);

        // tv_right gets its "新增" label in setUpData and opens the add-type dialog.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newType();
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        store = new Store(context, StoreConstants.KEY_PRINTER);

        adapter = new PrinterTypeAdapter();
        adapter.setData(listData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        rv_list.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new IBaseRecyclerViewAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                if (R.id.tv_set == view.getId()) {
                    Intent intent = new Intent(context, PrinterTypeSetActivity.class);
                    // Passes the tapped entry; its edited copy comes back in onActivityResult with
                    // request code 101.
                    intent.putExtra("param_arg0", listData.get(position));
                    startActivityForResult(intent, 101);
                }
                if (R.id.tv_delete == view.getId()) {
                    listData.remove(position);
                    // After any save the init flag is false. From then on the stored list, which
                    // already holds the surviving defaults, is the only source.
                    store.saveBoolean(PrinterAuxiliary.getStoreListInitKey(PrinterManager.getInstance().getUserEntity().getCompanyId()), false);
                    store.save(PrinterAuxiliary.getStoreListKey(PrinterManager.getInstance().getUserEntity().getCompanyId()), listData);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        tv_right.setText("新增");

        loadData();
    }

    void loadData() {
        allTypeData = PrinterAuxiliary.getAllPrinterType();
        listData.clear();
        // The flag defaults to true. For example, with defaults [A, B] and nothing stored, the
        // list shows A, B. After deleting A, [B] is stored with the flag false, so the next load
        // shows just [B] and does not bring A back.
        if (store.getBoolean(PrinterAuxiliary.getStoreListInitKey(PrinterManager.getInstance().getUserEntity().getCompanyId()), true)) {
            listData.addAll(PrinterAuxiliary.getDefalutPrinterType());
        }
        List<SetTypeEntity> curListData = (List<SetTypeEntity>) store.getList(PrinterAuxiliary.getStoreListKey(PrinterManager.getInstance().getUserEntity().getCompanyId()), SetTypeEntity.class);
        if (curListData != null) {
            listData.addAll(curListData);
        }

        adapter.notifyDataSetChanged();
    }

    void newType() {
        List<String> typeNames = new ArrayList<>();
        for (SetTypeEntity entity : allTypeData) {
            typeNames.add(entity.getTypeName());
        }

        new MaterialDialog.Builder(this)
                .title("新增打印类型")
                .positiveText("确认")
                .negativeText("取消")
                .contentColor(ContextCompat.getColor(context, R.color.sdk_printer_black_level_one))
                .positiveColorRes(R.color.sdk_printer_black_level_one)
                .negativeColorRes(R.color.sdk_printer_black_level_one)
                .items(typeNames)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // which indexes allTypeData because typeNames was built from it in the
                        // same order.
                        SetTypeEntity setTypeEntity = allTypeData.get(which);
                        for (SetTypeEntity entity : listData) {
                            // Types are unique by name, which is what lets onActivityResult match
                            // entries by name.
                            if (entity.getTypeName().equals(setTypeEntity.getTypeName())) {
                                UiUtils.showMsg(context, "当前类型已存在!");
                                return;
                            }
                        }

                        // Added only in memory; it is persisted the next time a delete or an edit
                        // result saves listData.
                        listData.add(setTypeEntity);
                        adapter.notifyDataSetChanged();
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 from the request code 101 edit screen counts; any other result
        // leaves the list untouched.
        if (101 == requestCode && resultCode == 200) {
            SetTypeEntity setTypeEntity = (SetTypeEntity) data.getSerializableExtra("param_arg0");
            for (SetTypeEntity entity : listData) {
                // Copies the edited template, device, auth and print-count fields onto the entry
                // with the same type name, keeping the object the adapter already holds.
                if (entity.getTypeName().equals(setTypeEntity.getTypeName())) {
                    entity.setTemplateId(setTypeEntity.getTemplateId());
                    entity.setTemplateName(setTypeEntity.getTemplateName());
                    entity.setTemplateType(setTypeEntity.getTemplateType());
                    entity.setDeviceMode(setTypeEntity.getDeviceMode());
                    entity.setDeviceAddress(setTypeEntity.getDeviceAddress());
                    entity.setDeviceName(setTypeEntity.getDeviceName());
                    entity.setAuth(setTypeEntity.isAuth());
                    entity.setPrintNum(setTypeEntity.getPrintNum());
                }
            }

            adapter.notifyDataSetChanged();

            store.saveBoolean(PrinterAuxiliary.getStoreListInitKey(PrinterManager.getInstance().getUserEntity().getCompanyId()), false);
            store.save(PrinterAuxiliary.getStoreListKey(PrinterManager.getInstance().getUserEntity().getCompanyId()), listData);
        }
    }

}
