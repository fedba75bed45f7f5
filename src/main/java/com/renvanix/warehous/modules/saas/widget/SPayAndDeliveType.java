/*
 * Bottom popup where the user picks one settlement method and one receipt requirement from two
 * grids filled from locally stored dictionary rows. The constructor inflates and binds the layout,
 * dims the host activity, then builds both lists and pre-checks the entries named by the given
 * defaults. Confirming finds the checked entry of each list. If both exist, it hands their stored
 * dictionary objects to the listener and dismisses. Cancelling just dismisses, and any dismissal
 * restores full window alpha.
 */
package com.renvanix.warehous.modules.saas.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.GridEntity;
import com.renvanix.warehous.local.greendao.DataDictionaryEntityDao;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.modules.component.adapter.GridAdapter;
import com.renvanix.warehous.modules.saas.entity.DataDictionaryEntity;
import com.renvanix.warehous.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SPayAndDeliveType extends PopupWindow {
    @BindView(R.id.gv_payment)
    GridView gv_payment;
    @BindView(R.id.gv_delivetype)
    GridView gv_delivetype;
    /**
     * Each GridEntity carries its DataDictionaryEntity in obj, which onOK passes to the listener.
     */
    List<GridEntity> payDatas;
    GridAdapter payAdapter;
    List<GridEntity> deliveTypeDatas;
    GridAdapter deliveTypeAdapter;
    Context context;
    /**
     * May be null; onOK then only dismisses.
     */
    DataResultListener listener;
    String defaultPay;
    String defaultDeliveType;

    public interface DataResultListener{
        void result(Object pay,Object deliveType);
    }

    /**
     * context must be an Activity because darkenBackground casts it. defaultPay and
     * defaultDeliveType are matched against dictionary names.
     */
    public SPayAndDeliveType(Context context,String defaultPay,String defaultDeliveType, DataResultListener listener) {
        this.context = context;
        this.listener = listener;
        this.defaultPay=defaultPay;
        this.defaultDeliveType=defaultDeliveType;
        View view = View.inflate(context, R.layout.view_payanddelivetype_menu, null);
        // Binds the grids before init uses them, so this must run before init.
        ButterKnife.bind(this, view);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Dims the activity now; the dismiss listener below sets alpha back to 1.
        darkenBackground(0.5f);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
        init();
    }

    private void init() {
        payDatas = getDefaultPays();
        payAdapter=new GridAdapter(context, payDatas);
        gv_payment.setAdapter(payAdapter);
        deliveTypeDatas=getDefaultDeliveType();
        deliveTypeAdapter=new GridAdapter(context, deliveTypeDatas);
        gv_delivetype.setAdapter(deliveTypeAdapter);
    }

    @OnClick(R.id.tv_ok)
    public void onOK() {
        GridEntity checkedPay = null;
        // If several entries are checked, the last one in list order wins.
        for (GridEntity gridEntity : payDatas) {
            if (gridEntity.isCheck()) {
                checkedPay = gridEntity;
            }
        }

        if (checkedPay == null) {
            UIUtils.showMsg(context, "请选择结算方式!");
            return;
        }

        GridEntity checkedDeliveType = null;
        for (GridEntity gridEntity : deliveTypeDatas) {
            if (gridEntity.isCheck()) {
                checkedDeliveType = gridEntity;
            }
        }

        if (checkedDeliveType == null) {
            UIUtils.showMsg(context, "请选择回单要求!");
            return;
        }
        // Reached only when both lists have a checked entry.
        if(listener!=null) {
            listener.result(checkedPay.getObj(),checkedDeliveType.getObj());
        }
        this.dismiss();
    }

    @OnClick(R.id.tv_cancle)
    public void onCancle() {
        this.dismiss();
    }


    /**
     * 获取默认参数
     */
    private List<GridEntity> getDefaultPays() {
        // Entries come from rows whose DictionaryCode is "BalanceType". The entry whose name
        // equals defaultPay is pre-checked. With an empty defaultPay the first entry is checked
        // instead, if the query returned any rows. A defaultPay that
        // matches no name leaves nothing checked, and onOK then asks for a choice.
        List<GridEntity> mData = new ArrayList<>();
        QueryBuilder<DataDictionaryEntity> queryBuilder = GreenDaoManager.getInstance().getSession().getDataDictionaryEntityDao().queryBuilder();
        queryBuilder.where(DataDictionaryEntityDao.Properties.DictionaryCode.eq("BalanceType"));
        List<DataDictionaryEntity> dataDictionaries = queryBuilder.list();
        for (DataDictionaryEntity d : dataDictionaries) {
            GridEntity gridEntity = new GridEntity();
            gridEntity.setObj(d);
            gridEntity.setName(d.getName());
            if (!TextUtils.isEmpty(defaultPay) && defaultPay.equals(d.getName())){
                gridEntity.setCheck(true);
            }
            mData.add(gridEntity);
        }
        if (TextUtils.isEmpty(defaultPay) && !mData.isEmpty()) {
            mData.get(0).setCheck(true);
        }
        return mData;
    }

    /**
     * Same rules as getDefaultPays, applied to rows whose DictionaryCode is "DeliveryType".
     * Example: with rows A and B and an empty default, A is checked. With default "B", only B is
     * checked. With default "C", none is checked, and onOK shows the receipt prompt.
     */
    private List<GridEntity> getDefaultDeliveType() {
        List<GridEntity> listData = new ArrayList<>();
        QueryBuilder<DataDictionaryEntity> queryBuilder = GreenDaoManager.getInstance().getSession().getDataDictionaryEntityDao().queryBuilder();
        queryBuilder.where(DataDictionaryEntityDao.Properties.DictionaryCode.eq("DeliveryType"));
        List<DataDictionaryEntity> dataDictionaries = queryBuilder.list();
        for (DataDictionaryEntity d : dataDictionaries) {
            GridEntity gridEntity = new GridEntity();
            gridEntity.setObj(d);
            gridEntity.setName(d.getName());
            if (!TextUtils.isEmpty(defaultDeliveType) && defaultDeliveType.equals(d.getName())){
                gridEntity.setCheck(true);
            }
            listData.add(gridEntity);
        }
        if (TextUtils.isEmpty(defaultDeliveType) && !listData.isEmpty()) {
            listData.get(0).setCheck(true);
        }
        return listData;
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void darkenBackground(Float bgAlpha) {
        // Throws ClassCastException if context is not an Activity. The dim flag is added on every
        // call; only alpha differs between the darkening call and the restoring call.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }

}
