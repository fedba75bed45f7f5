/*
 * Screen for editing the default values of a waybill receipt. setUpData loads the stored default
 * BillEntity, places a BillDefault form into ll_content and asks the presenter to parse the bill
 * layout XML. The presenter answers through analysisSuccessful, which builds the form and fills it
 * with the stored defaults. Tapping the right title text reads the form back and stores it under
 * KEY_BILLDEFAULTSET.
 */
package com.renvanix.warehous.modules.program.modules.person.params.defaults;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renvanix.warehous.R;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.widget.BillDefault;

import org.dom4j.Element;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 设置运单回执默认值
 */

public class SetBillDefaultActivity extends BaseActivity<SetBillDefaultPresenter> implements SetBillDefaultContract.View {

    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    BillDefault ll_bi;
    StoreAuxiliary storeAuxiliary;
    BillEntity defaultbillEntity;

    @Override
    public int getLayout() {
        return R.layout.activity_set_bill_default;
    }

    @Override
    protected void setUpModel() {
        // The presenter must be attached here, because analysis returns without any callback while
        // no view is attached.
        activityComponent.inject(this);
        if(null == presenter)
            return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData(Bundle arguments) {
        storeAuxiliary = new StoreAuxiliary(context, "s_p_app");
        // This is null when no defaults have been saved yet. The form is then built without preset
        // values.
        defaultbillEntity = (BillEntity) storeAuxiliary.get(StoreConstants.KEY_BILLDEFAULTSET,BillEntity.class);
        setUpRight(getString(R.string.bill_save));
        tv_right.setTextColor(getResources().getColor(R.color.orange_dark));
        ll_bi = new BillDefault(context);
        // Index 0 puts the form ahead of any children ll_content already holds, and it fills the
        // parent in both directions.
        ll_content.addView(ll_bi,0,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        presenter.analysis();
    }

    @Override
    public void analysisSuccessful(Element root) {
        // The root is null when the XML file is empty or cannot be parsed. The form then stays
        // empty, and save works on whatever the form returns.
        if(root != null){

            ll_bi.initBillDefault(defaultbillEntity);
            ll_bi.analysisElement(root);

            if(null != defaultbillEntity){
                ll_bi.setBillEntityParams(defaultbillEntity);
            }

        }
    }

    @OnClick(R.id.tv_right)
    public void save(){
        // A null entity keeps the screen open and stores nothing.
        BillEntity billEntity = ll_bi.getSubmitBillEntity();
        if(null != billEntity) {
            storeAuxiliary.save(StoreConstants.KEY_BILLDEFAULTSET, billEntity);
            finish();
        }
    }
}
