/*
 * Bottom popup with one grid for choosing a payment method. The options are an "全部" entry, then
 * the entries from a string array, then the database dictionary rows of type 14. On confirm the
 * name of the checked entry is passed to the listener. The window is dimmed while the popup is
 * shown and its brightness is restored on dismiss.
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
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class PaymentType extends PopupWindow {

    GridView gv_payment;

    Context context;

    GridAdapter payAdapter;

    //支付方式
    List<GridEntity> payDatas;

    DataResultListener listener;

    String defaultPay;

    /**
     * The context must be an Activity, because darkenBackground casts it to reach the window.
     */
    public PaymentType(Context context, String defaultPay, DataResultListener listener) {
        this.context = context;
        this.listener = listener;
        this.defaultPay  = defaultPay;
        View view = View.inflate(context, R.layout.view_pay_type, null);

        ButterKnife.bind(this, view);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // 透明度设置
        darkenBackground(0.5F);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {// 恢复透明度为1.0F
                darkenBackground(1.0F);
            }
        });

        // Runs after ButterKnife.bind, so gv_payment is already set when init uses it.
        init();
    }

    private void init() {
        payDatas = getDefaultPays();
        payAdapter = new GridAdapter(context, payDatas);
        gv_payment.setAdapter(payAdapter);
    }

    public void onOK() {
        GridEntity payEntity = null;
        // The last checked entry wins if several are checked.
        for(GridEntity entity : payDatas) {
            if(entity.isCheck()) {
                payEntity = entity;
            }
        }

        if(payEntity == null) {
            UIUtils.showMsg(context, "请选择结算方式!");
            return;
        }


        if(listener != null) {
            listener.result(payEntity.getName());
        }

        dismiss();
    }

    public void onCancle() {
        dismiss();
    }

    private List<GridEntity> getDefaultPays() {
        List<GridEntity> datas = new ArrayList<>();
        String[] ds = context.getResources().getStringArray(R.array.payments);
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList; otherwise the
        // add below would throw UnsupportedOperationException.
        List<String> paymethod = new ArrayList<>(Arrays.asList(ds));
        // "全部" is inserted at index 0, so the list is never empty and an empty default checks this
        // entry at the end of the method.
        paymethod.add(0, "全部");
        for(String string : paymethod) {
            GridEntity entity = new GridEntity();
            entity.setName(string);
            if(!TextUtils.isEmpty(defaultPay) && defaultPay.equals(string)) {
                entity.setCheck(true);
            }
            datas.add(entity);
        }

        DictionaryEntityDao dao = GreenDaoManager.getInstance().getSession().getDictionaryEntityDao();
        QueryBuilder<DictionaryEntity> builder = dao.queryBuilder();
        builder.where(DictionaryEntityDao.Properties.Type.eq(14));
        // Dictionary rows come after the fixed entries; a row whose name equals the default is
        // also checked.
        for(DictionaryEntity entity : builder.list()) {
            GridEntity gridEntity = new GridEntity();
            gridEntity.setName(entity.getIName());
            if(!TextUtils.isEmpty(defaultPay) && defaultPay.equals(entity.getIName())) {
                gridEntity.setCheck(true);
            }
            datas.add(gridEntity);
        }

        if(TextUtils.isEmpty(defaultPay)) {
            datas.get(0).setCheck(true);
        }

        return datas;
    }


    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        // The alpha takes effect only once the edited attributes are set back on the window.
        lp.alpha = bgcolor;
        ((Activity)context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity)context).getWindow().setAttributes(lp);
    }

    public interface DataResultListener {
        void result(String payType);
    }
}
