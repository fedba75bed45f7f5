/*
 * Settings screen for billing options. It reads saved flags and a payment match choice from two
 * StoreAuxiliary stores, shows them on switches and a text label, and writes each change straight
 * back when a switch flips or a dialog choice is made. The bill-default switch also shows or hides
 * the row that opens a separate defaults screen through ARouter. A clear-memory dialog lets the
 * user pick any of four kinds of remembered entries, which are deleted through GreenDao after the
 * positive button is pressed. The presenter is only attached; all work happens in this activity.
 */
package com.renvanix.warehous.modules.saas.modules.person.params;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.local.greendao.SMemoryDictionaryEntityDao;
import com.renvanix.warehous.local.greendao.SMemoryPersonEntityDao;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.saas.entity.SMemoryDictionaryEntity;
import com.renvanix.warehous.modules.saas.entity.SMemoryPersonEntity;
import com.renvanix.warehous.utils.ColorUtil;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 参数设置
 */

public class SetupParamsActivity extends BaseActivity<SetupParamsPresenter> implements SetupParamsContract.View {

    /**
     * Filled by SetupParamsActivity_ViewBinding, which also routes each switch's checked changes
     * to the handlers below.
     */
    @BindView(R.id.s_billdefault)
    Switch s_billdefault;
    @BindView(R.id.rl_billdefault_set)
    RelativeLayout rl_billdefault_set;
    @BindView(R.id.s_billmemory)
    Switch s_billmemory;
    @BindView(R.id.s_shpper_match_csige)
    Switch s_shpper_match_csige;
    @BindView(R.id.tv_payment_matchtype)
    TextView tv_payment_matchtype;
    @BindView(R.id.is_counterfeiting_code)
    Switch isCounterfeitingCode;

    /**
     * Opened on "s_s_app" for every setting here except the counterfeiting-code flag, which is
     * kept in "s_p_app". It is created in setUpData, and the handlers that save through it rely on
     * that having run.
     */
    StoreAuxiliary storeAuxiliary;

    @Override
    protected void setUpModel() {
        // Injection must come first so presenter is set; if injection leaves it null, attaching is
        // skipped.
        activityComponent.inject(this);
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
    }

    /**
     * Display labels for payment match types, loaded from R.array.customsArray by the binding; the
     * saved KEY_PAYMENTMATCHTYPE value is an index into this array.
     */
    String[] payment_matchs;

    @Override
    protected void setUpView() {

    }

    /**
     * Labels for the clear-memory dialog, loaded from R.array.memory_data_clear; positions 0 to 3
     * map to the cases in clearMemory.
     */
    String[] memory_data_clear;

    @Override
    protected void setUpData(Bundle pSavedInstanceState) {
        storeAuxiliary = new StoreAuxiliary(context, "s_s_app");

        // Defaults differ by key: bill default starts off, while bill memory, shipper matching and
        // the counterfeiting-code reminder start on.
        boolean isBillDefault=storeAuxiliary.getBoolean(StoreConstants
                .KEY_BILLDEFAULT, false);

        s_billdefault.setChecked(isBillDefault);
        // Visibility follows the stored flag here and the switch in switchhBillDefault, so the
        // defaults row appears only while the feature is on.
        rl_billdefault_set.setVisibility(isBillDefault?View.VISIBLE:View.GONE);

        s_billmemory.setChecked(storeAuxiliary.getBoolean(StoreConstants.KEY_BILLMEMORY, true));
        s_shpper_match_csige.setChecked(storeAuxiliary.getBoolean(StoreConstants
                .KEY_SHIPPERMATCHCSIGE, true));

        // With nothing saved, the index defaults to 1, the second label. A saved value comes from
        // the dialog's item position, so it stays in range while the array keeps its length.
        tv_payment_matchtype.setText(payment_matchs[storeAuxiliary
                .getInt(StoreConstants
                        .KEY_PAYMENTMATCHTYPE,1)]);

        // A separate StoreAuxiliary on "s_p_app" is used because this flag is kept apart from
        // storeAuxiliary's store.
        isCounterfeitingCode.setChecked(new StoreAuxiliary(context, "s_p_app").getBoolean(StoreConstants.KEY_COUNTERFERTINGCODE, true));

        //渐变设置字体颜色为橙色
        ColorUtil.setOrangeGradient(tv_payment_matchtype);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 是否提醒防伪码
     * @param checkedChanged
     */
    @OnCheckedChanged(R.id.is_counterfeiting_code)
    public void isCounterfeiting(boolean checkedChanged) {
        // Writes to the same "s_p_app" store that setUpData reads.
        new StoreAuxiliary(context,"s_p_app").saveBoolean(StoreConstants
                .KEY_COUNTERFERTINGCODE,checkedChanged);
    }

    //开单默认值设置
    @OnCheckedChanged(R.id.s_billdefault)
    public void switchhBillDefault(boolean checkedChanged){
        // The flag is saved first, then the defaults row is shown or hidden to match.
        storeAuxiliary.saveBoolean(StoreConstants.KEY_BILLDEFAULT, checkedChanged);
        rl_billdefault_set.setVisibility(checkedChanged?View.VISIBLE:View.GONE);
    }

    @OnClick(R.id.rl_billdefault_set)
    public void setBillDefaultSet(){
        // Opens the defaults editor by route path, so this string must match the route the target
        // activity registers.
        ARouter.getInstance().build("/saas/modules/person/defaults/SetBillDefaultActivity").navigation(context);
    }

    @OnCheckedChanged(R.id.s_billmemory)
    public void switchBillMemory(boolean checkedChanged) {
        storeAuxiliary.saveBoolean(StoreConstants.KEY_BILLMEMORY, checkedChanged);
    }

    @OnCheckedChanged(R.id.s_shpper_match_csige)
    public void switchShipperMatchCsige(boolean checkedChanged) {
        storeAuxiliary.saveBoolean(StoreConstants.KEY_SHIPPERMATCHCSIGE, checkedChanged);
    }

    @OnClick(R.id.rl_payment_match_type)
    public void paymentMatchType() {
        // Lists payment_matchs. Picking an item saves its position and shows its label at once,
        // with no separate confirm step.
        new MaterialDialog.Builder(this)
                .title(getString(R.string.match_title))
                .positiveText(getString(R.string.ok))
                .negativeText(getString(R.string.cancel))
                .contentColor(ContextCompat.getColor(context, R.color.orange_dark))
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .items(payment_matchs)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // which is the 0-based position in payment_matchs; for example, picking
                        // the first label stores 0.
                        storeAuxiliary.saveInt(StoreConstants.KEY_PAYMENTMATCHTYPE, which);
                        tv_payment_matchtype.setText(text);
                    }
                }).show();
    }

    @Override
    public Context getContext() {
        // Returns the inherited context field, which satisfies the contract's getContext.
        return this.context;
    }


    @Override
    public int getLayout() {
        return R.layout.activity_saas_setup_params;
    }

    @OnClick(R.id.rl_memoryclear)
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
                        return true;
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        // These are the checked positions in memory_data_clear. For example,
                        // checking the second and fourth items gives [1, 3], which clears senders
                        // and item memory. With nothing checked, the loop does nothing.
                        Integer[] ints = dialog.getSelectedIndices();
                        for (Integer anInt : ints) {
                            switch (anInt) {
                                case 0:
                                    //清除目的地记忆
                                    GreenDaoManager.getInstance().getSession().getSMemoryDestEntityDao().deleteAll();
                                    break;
                                case 1:
                                    //清除寄件人
                                    QueryBuilder<SMemoryPersonEntity> senderQB = GreenDaoManager.getInstance().getSession().getSMemoryPersonEntityDao()
                                            .queryBuilder();
                                    // Person rows share one table, with type 1 for senders and
                                    // type 2 for receivers in case 2, so each case deletes only
                                    // its own kind.
                                    senderQB.where(SMemoryPersonEntityDao.Properties.Type.eq(1));
                                    List<SMemoryPersonEntity> senderList = senderQB.list();
                                    GreenDaoManager.getInstance().getSession().getSMemoryPersonEntityDao().deleteInTx(senderList);
                                    break;
                                case 2:
                                    //清除收件人
                                    QueryBuilder<SMemoryPersonEntity> consignerQB = GreenDaoManager.getInstance().getSession().getSMemoryPersonEntityDao().queryBuilder();
                                    consignerQB.where(SMemoryPersonEntityDao.Properties.Type.eq(2));
                                    List<SMemoryPersonEntity> consignerList = consignerQB.list();
                                    GreenDaoManager.getInstance().getSession().getSMemoryPersonEntityDao().deleteInTx(consignerList);
                                    break;
                                case 3:
                                    //清除物品记忆
                                    QueryBuilder<SMemoryDictionaryEntity> measuringQB = GreenDaoManager.getInstance().getSession().getSMemoryDictionaryEntityDao().queryBuilder();
                                    // Only dictionary rows of type 1 are removed; rows of other
                                    // types stay.
                                    measuringQB.where(SMemoryDictionaryEntityDao.Properties.Type.eq(1));
                                    List<SMemoryDictionaryEntity>  measuringList= measuringQB.list();
                                    GreenDaoManager.getInstance().getSession().getSMemoryDictionaryEntityDao().deleteInTx(measuringList);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                })
                .show();
    }
}
