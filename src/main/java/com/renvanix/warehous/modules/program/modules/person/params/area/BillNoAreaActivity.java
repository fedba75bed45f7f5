/*
 * Lets the user enter the start and end of a waybill number range and keeps them in the "s_p_app"
 * store under KEY_AREASTART and KEY_AREAEND, together with a bill rule value under KEY_BILLRULE.
 * setUpView fills both fields from the store and shows 0 when nothing is stored. onSave checks the
 * input and writes the bounds with rule 2. onClose writes 0 to all three keys. Both then finish
 * the activity.
 */
package com.renvanix.warehous.modules.program.modules.person.params.area;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.selnorel.smart.sdk.util.UiUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 运单号分段
 */

public class BillNoAreaActivity extends BaseActivity {

    @BindView(R.id.et_start)
    EditText et_start;
    @BindView(R.id.et_end)
    EditText et_end;

    /**
     * Created in setUpView, so the click handlers rely on setUpView having run before any click.
     */
    StoreAuxiliary storeAuxiliary;

    @Override
    public int getLayout() {
        return R.layout.activity_bill_no_area;
    }

    @Override
    protected void setUpModel() {

    }

    @Override
    protected void setUpView() {
        showDivide(true);
        storeAuxiliary = new StoreAuxiliary(context,"s_p_app");
        et_start.setText(String.valueOf(storeAuxiliary.getLong(StoreConstants.KEY_AREASTART,0)));
        et_end.setText(String.valueOf(storeAuxiliary.getLong(StoreConstants.KEY_AREAEND,0)));
    }

    @Override
    protected void setUpData(Bundle arguments) {

    }

    @OnClick(R.id.bt_close)
    public void onClose(){
        storeAuxiliary.saveLong(StoreConstants.KEY_AREASTART,0);
        storeAuxiliary.saveLong(StoreConstants.KEY_AREAEND,0);
        storeAuxiliary.saveInt(StoreConstants.KEY_BILLRULE,0);
        finish();
    }

    @OnClick(R.id.bt_save)
    public void onSave(){
        // An empty field stops the save before any parsing. The start field is checked first, so
        // only one message shows at a time.
        if(TextUtils.isEmpty(et_start.getText().toString())) {
            UiUtils.showMsg(context, getString(R.string.area_start_noempty));
            return;
        }

        if(TextUtils.isEmpty(et_end.getText().toString())){
            UiUtils.showMsg(context, getString(R.string.area_end_noempty));
            return;
        }

        long areastart;
        long areaend;
        // A value that is not a whole number, such as "12a", or one beyond the long range, reuses
        // the empty-field message, and nothing is stored.
        try {
            areastart = Long.parseLong(et_start.getText().toString());
        } catch (NumberFormatException e) {
            UiUtils.showMsg(context, getString(R.string.area_start_noempty));
            return;
        }
        try {
            areaend = Long.parseLong(et_end.getText().toString());
        } catch (NumberFormatException e) {
            UiUtils.showMsg(context, getString(R.string.area_end_noempty));
            return;
        }

        // Equal bounds pass, so 1000 to 1000 is kept as a one-number range. 1000 to 999 is
        // rejected, and the stored values and rule stay unchanged.
        if(areastart > areaend){
            UiUtils.showMsg(context, getString(R.string.area_start_nomore_end));
            return;
        }

        storeAuxiliary.saveLong(StoreConstants.KEY_AREASTART,areastart);
        storeAuxiliary.saveLong(StoreConstants.KEY_AREAEND,areaend);
        storeAuxiliary.saveInt(StoreConstants.KEY_BILLRULE,2);
        UiUtils.showMsg(context, getString(R.string.ship_save_success));
        finish();
    }
}
