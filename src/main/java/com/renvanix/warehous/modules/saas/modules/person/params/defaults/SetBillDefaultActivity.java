/*
 * Lets the user set the default values used for new bills. On setup it creates a BillDefault form,
 * puts it first in ll_content and asks the presenter to parse the bill layout. When the parsed
 * root element comes back, the form is built from it and any saved defaults are loaded into it.
 * Tapping the right-hand title action reads the form into a BillEntity, stores it under
 * KEY_BILLDEFAULTSET in the "s_s_app" store and closes the screen.
 */
package com.renvanix.warehous.modules.saas.modules.person.params.defaults;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renvanix.warehous.R;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.widget.BillDefault;

import org.dom4j.Element;

import butterknife.BindView;
import butterknife.OnClick;

public class SetBillDefaultActivity extends BaseActivity<SetBillDefaultPresenter> implements SetBillDefaultContract.View {
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    BillDefault ll_bi;
    StoreAuxiliary storeAuxiliary;

    @Override
    public int getLayout() {
        return R.layout.activity_saas_set_bill_default;
    }

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // With no presenter injected, the view is never attached, so analysis callbacks could not
        // reach it.
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        storeAuxiliary = new StoreAuxiliary(context, "s_s_app");
        setUpRight(getString(R.string.bill_save));
        tv_right.setTextColor(getResources().getColor(R.color.orange_dark));
        ll_bi = new BillDefault(context);
        // Index 0 puts the form ahead of any children already in ll_content, filling its width and
        // height.
        ll_content.addView(ll_bi, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This must run after ll_bi is created, because the callback calls ll_bi.analysisElement.
        presenter.analysis();
    }

    @Override
    public void analysisSuccessful(Element codeElement) {
        // A null element means the local bill file was empty or could not be parsed; the form then
        // stays unbuilt and no defaults are applied.
        if (codeElement != null) {
            ll_bi.analysisElement(codeElement);
            // Saved defaults are applied only after the form has been built from the element, so
            // setBillEntityParams has fields to fill.
            setDefaultData();
        }

    }

    void setDefaultData() {
        // This is null when nothing has been saved yet, and the form then keeps the values from
        // the layout.
        BillEntity billEntity = (BillEntity) storeAuxiliary.get(StoreConstants.KEY_BILLDEFAULTSET, BillEntity.class);
        if (null != billEntity) {
            ll_bi.setBillEntityParams(billEntity);
        }
    }

    @OnClick({R.id.tv_right})
    public void save() {
        BillEntity billEntity = ll_bi.getSubmitBillEntity();
        // When the form yields no entity, nothing is stored and the screen stays open.
        if (null != billEntity) {
            storeAuxiliary.save(StoreConstants.KEY_BILLDEFAULTSET, billEntity);
            finish();
        }
    }
}
