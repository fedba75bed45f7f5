/*
 * Bottom popup that lets the user pick one payment method and one delivery method from two grids.
 * The constructor binds the views, dims the host activity's window and fills both grids. Payment
 * options come from a string array followed by database dictionary rows of type 14, and delivery
 * options come from a string array. Confirming checks that each grid has a checked entry before
 * passing both names to the listener and dismissing; the dismiss listener restores the window
 * brightness.
 */
package com.renvanix.warehous.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.GridEntity;
import com.renvanix.warehous.local.greendao.DictionaryEntityDao;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.modules.component.adapter.GridAdapter;
import com.renvanix.warehous.modules.program.entity.DictionaryEntity;
import com.renvanix.warehous.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class PayAndDeliveType extends PopupWindow {

    GridView gv_payment;
    GridView gv_delivetype;

    Context context;

    GridAdapter payAdapter;
    GridAdapter deliveTypeAdapter;
    //支付方式
    List<GridEntity> payDatas;
    List<GridEntity> deliveTypeDatas;

    DataResultListener listener;

    String defaultPay;
    String defaultDeliveType;

    /**
     * The context must be an Activity because darkenBackground casts it to reach the window.
     */
    public PayAndDeliveType(Context context, String defaultPay, String defaultDeliveType, DataResultListener listener) {
        this.context = context;
        this.listener = listener;
        this.defaultPay  = defaultPay;
        this.defaultDeliveType  = defaultDeliveType;
        View view = View.inflate(context, R.layout.view_payanddelivetype_menu, null);

        ButterKnife.bind(this, view);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A background drawable is set so the focusable popup receives touches outside it and can
        // be dismissed.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // 透明度设置
        darkenBackground(0.5F);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {// 恢复透明度为1.0F
                darkenBackground(1.0F);
            }
        });

        // Runs after ButterKnife.bind, because init writes to the bound grid views.
        init();
    }

    private void init() {
        payDatas = getDefaultPays();
        payAdapter = new GridAdapter(context, payDatas);
        gv_payment.setAdapter(payAdapter);

        deliveTypeDatas = getDefaultDeliveType();
        deliveTypeAdapter = new GridAdapter(context, deliveTypeDatas);
        gv_delivetype.setAdapter(deliveTypeAdapter);
    }

    public void onOK() {
        GridEntity payEntity = null;
        // The loop does not stop at the first match, so if several entries are checked the last
        // one in the list is used.
        for(GridEntity entity : payDatas) {
            if(entity.isCheck()) {
                payEntity = entity;
            }
        }

        // A default that matches no option leaves nothing checked, so the user sees this message
        // until they pick an entry.
        if(payEntity == null) {
            UIUtils.showMsg(context, "请选择结算方式!");
            return;
        }

        GridEntity delivEntity = null;
        for(GridEntity entity : deliveTypeDatas) {
            if(entity.isCheck()) {
                delivEntity = entity;
            }
        }
        if(delivEntity == null) {
            UIUtils.showMsg(context, "请选择交货方式!");
            return;
        }

        if(listener != null) {
            listener.result(payEntity.getName(), delivEntity.getName());
        }

        dismiss();
    }

    public void onCancle() {
        dismiss();
    }

    private List<GridEntity> getDefaultPays() {
        List<GridEntity> datas = new ArrayList<>();
        for(String string : context.getResources().getStringArray(R.array.payments)) {
            GridEntity entity = new GridEntity();
            entity.setName(string);
            // An option is checked only when its name equals the default exactly; a null or empty
            // default checks none here.
            if(!TextUtils.isEmpty(defaultPay) && defaultPay.equals(string)) {
                entity.setCheck(true);
            }
            datas.add(entity);
        }

        DictionaryEntityDao dao = GreenDaoManager.getInstance().getSession().getDictionaryEntityDao();
        QueryBuilder<DictionaryEntity> builder = dao.queryBuilder();
        builder.where(DictionaryEntityDao.Properties.Type.eq(14));
        // Dictionary rows are appended after the resource entries, so the fixed methods always
        // come first in the grid.
        for(DictionaryEntity entity : builder.list()) {
            GridEntity gridEntity = new GridEntity();
            gridEntity.setName(entity.getIName());
            if(!TextUtils.isEmpty(defaultPay) && defaultPay.equals(entity.getIName())) {
                gridEntity.setCheck(true);
            }
            datas.add(gridEntity);
        }

        // With no default, the first resource entry is checked. If both the array and the query
        // were empty, get(0) would throw IndexOutOfBoundsException.
        if(TextUtils.isEmpty(defaultPay)) {
            datas.get(0).setCheck(true);
        }

        return datas;
    }

    private List<GridEntity> getDefaultDeliveType() {
        List<GridEntity> datas = new ArrayList<>();
        for(String string : context.getResources().getStringArray(R.array.delivetypes)) {
            GridEntity entity = new GridEntity();
            entity.setName(string);
            if(!TextUtils.isEmpty(defaultDeliveType) && defaultDeliveType.equals(string)) {
                entity.setCheck(true);
            }
            datas.add(entity);
        }

        // Same rule as for payments: with no default, the first delivery type from the array is
        // checked.
        if(TextUtils.isEmpty(defaultDeliveType)) {
            datas.get(0).setCheck(true);
        }
        return  datas;
    }

    /**
     * Writing the alpha back with setAttributes applies it; editing lp alone would not change the
     * window.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = bgcolor;
        ((Activity)context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity)context).getWindow().setAttributes(lp);
    }

    /**
     * Called once per confirmed choice, with the names of the checked payment and delivery
     * entries.
     */
    public interface DataResultListener {
        void result(String payType, String deliverType);
    }
}
