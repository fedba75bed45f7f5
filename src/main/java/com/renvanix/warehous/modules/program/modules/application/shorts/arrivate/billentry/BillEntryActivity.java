/*
 * Shows the details of one record named by ftid: setUpData asks BillEntryPresenter to load it, and
 * the presenter answers through loadSuccess or loadFail. loadSuccess copies each
 * ComprehensiveFTEntity field into its bound TextView, adding unit words, a currency sign and grey
 * inline text through Html.fromHtml, and turns long digit runs in the two phone fields into tel:
 * links. The labels of four cost rows come from the system settings in UserHelpers rather than
 * from the record. Two "more" taps reveal extra contact and cost sections and hide the tap that
 * revealed them.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.arrivate.billentry;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.selnorel.smart.sdk.util.UiUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.ComprehensiveFTEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;

import java.util.regex.Pattern;

import butterknife.BindView;
import butterknife.OnClick;

public class BillEntryActivity extends BaseActivity<BillEntryPresenter> implements BillEntryContract.View{

    /**
     * Set by ARouter autowiring from the "ftid" extra; it stays null unless that injection ran
     * before setUpData reads it.
     */
    @Autowired
    String ftid;
    @BindView(R.id.tv_ftid)
    TextView tvFtid;
    @BindView(R.id.tv_cargono)
    TextView tvCargono;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_fname)
    TextView tvFname;
    @BindView(R.id.tv_qty)
    TextView tvQty;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_volume)
    TextView tvVolume;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_shipper)
    TextView tvShipper;
    @BindView(R.id.tv_shipper_phone)
    TextView tvShipperPhone;
    @BindView(R.id.tv_shipper_tel)
    TextView tvShipperTel;
    @BindView(R.id.tv_shipper_address)
    TextView tvShipperAddress;
    @BindView(R.id.tv_csige)
    TextView tvCsige;
    @BindView(R.id.tv_csige_phone)
    TextView tvCsigePhone;
    @BindView(R.id.tv_csige_tel)
    TextView tvCsigeTel;
    @BindView(R.id.tv_bankman)
    TextView tvBankman;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_bankcard)
    TextView tvBankcard;
    @BindView(R.id.cl_contact_more)
    ConstraintLayout clContactMore;
    @BindView(R.id.tv_cost_more)
    TextView tvCostMore;
    @BindView(R.id.tv_ftotal)
    TextView tvFtotal;
    @BindView(R.id.tv_fbasic)
    TextView tvFbasic;
    @BindView(R.id.tv_frebate)
    TextView tvFrebate;
    @BindView(R.id.tv_fcod)
    TextView tvFcod;
    @BindView(R.id.tv_fadvance)
    TextView tvFadvance;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.tv_Pack)
    TextView tvPack;
    @BindView(R.id.tv_fgweighing)
    TextView tvFgweighing;
    @BindView(R.id.tv_field)
    TextView tvField;
    @BindView(R.id.cl_cost_more)
    ConstraintLayout clCostMore;
    @BindView(R.id.tv_backtype)
    TextView tvBacktype;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_ship_company)
    TextView tvShipCompany;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    /**
     * Labels of the four configurable cost rows, filled from the system settings in loadSuccess.
     */
    @BindView(R.id.textView21)
    TextView textView21;
    @BindView(R.id.textView23)
    TextView textView23;
    @BindView(R.id.textView20)
    TextView textView20;
    @BindView(R.id.textView24)
    TextView textView24;
    @BindView(R.id.tv_csige_addrees)
    TextView tvCsigeAddrees;
    @BindView(R.id.tv_csige_company)
    TextView tvCsigeCompany;

    /**
     * Dagger injects the presenter through activityComponent, then the activity attaches itself as
     * the view; if injection left the presenter null, the method returns without attaching.
     */
    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (this.presenter == null){return;}
        this.presenter.attachView(this);
    }

    @Override
    protected void setUpView() {

    }

    /**
     * Starts the load with the autowired ftid, passing a null ftid on unchanged; it needs the
     * presenter that setUpModel injected and attached.
     */
    @Override
    protected void setUpData(Bundle savedInstanceState) {
        presenter.loadFTComprehens(ftid);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bill_entry;
    }

    /**
     * Reveals the extra contact block and the company row and hides the tap target itself; nothing
     * in this class collapses them again, so the expansion is one-way.
     */
    @OnClick(R.id.tv_more)
    void onContactMore(){
        clContactMore.setVisibility(android.view.View.VISIBLE);
        tvMore.setVisibility(android.view.View.GONE);
        llCompany.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * Same one-way expansion for the extra cost block.
     */
    @OnClick(R.id.tv_cost_more)
    void onCostMore(){
        clCostMore.setVisibility(android.view.View.VISIBLE);
        tvCostMore.setVisibility(android.view.View.GONE);
    }

    /**
     * A null entity leaves every view as it was; otherwise every field shown here is overwritten.
     */
    @Override
    public void loadSuccess(ComprehensiveFTEntity data) {
        if (data !=null){
            tvFtid.setText(data.getFTID());
            tvCargono.setText(data.getGNo());
            // BillEntity.toStatusValue maps the raw status; when it yields null or empty text, a
            // fixed fallback label is shown instead.
            tvStatus.setText(TextUtils.isEmpty(BillEntity.toStatusValue(data.getStatus()))?"在库存":BillEntity.toStatusValue(data.getStatus()));
            tvEnd.setText(data.getEst());
            // Html.fromHtml renders the two site names with a grey connecting word between them,
            // separated by two spaces on each side.
            tvSite.setText(Html.fromHtml(data.getBst()+"  <font color='#8c8c8c'>至</font>  "+data.getLEndSite()));
            // getPack() must be non-null because equals is called on it. An empty pack adds
            // nothing, so name "Cable" shows as "Cable " with a trailing space; pack "wood" gives
            // "Cable wood" followed by the fixed suffix.
            String Pack = data.getPack().equals("")?"":data.getPack()+"包装";
            tvFname.setText(data.getFName()+" " + Pack);
            // Quantity, weight and volume each get a grey unit word appended after a space.
            tvQty.setText(Html.fromHtml(data.getQty()+" <font color='#8c8c8c'>件</font>"));
            tvWeight.setText(Html.fromHtml(data.getWeight()+" <font color='#8c8c8c'>公斤</font>"));
            tvVolume.setText(Html.fromHtml(data.getVolume()+" <font color='#8c8c8c'>方</font>"));
            tvShipper.setText(data.getShipper());
            tvShipperPhone.setText(data.getShipPhone());
            tvShipperTel.setText(data.getShipTel());
            tvShipperAddress.setText(data.getShipAddress());
            tvCsige.setText(data.getCsige());
            tvCsigePhone.setText(data.getCsigPhone());
            tvCsigeTel.setText(data.getCsigTel());
            // Any run of five or more digits in the two phone fields becomes a tel: link, so
            // "0571-88886666" links only "88886666": the hyphen breaks the run and "0571" is too
            // short. Linkify works on the text already in the view, so it must run after setText.
            Pattern pattern = Pattern.compile("\\d{5,}");
            Linkify.addLinks(tvShipperPhone,pattern,"tel:");
            Linkify.addLinks(tvCsigePhone,pattern,"tel:");
            tvCsigeAddrees.setText(data.getCsigAddress());
            tvBankman.setText(data.getLBankMan());
            tvBank.setText(data.getLBank());
            tvBankcard.setText(data.getLBankCard());
            tvBacktype.setText(data.getBackType());
            tvRemark.setText(data.getRemark());
            tvShipCompany.setText(data.getShipCompany());
            tvCsigeCompany.setText(data.getCsigeCompany());
            // Money values are shown as the fullwidth currency sign followed by the raw value,
            // with no number formatting, so 12.5 shows as ￥12.5.
            tvFtotal.setText("￥"+data.getFTotal());
            tvFbasic.setText("￥"+data.getFBasic());
            tvFrebate.setText("￥"+data.getFRebate());
            tvFcod.setText("￥"+data.getFCod());
            tvFadvance.setText("￥"+data.getFAdvance());
            // The first two custom cost labels fall back to fixed default names when their system
            // setting is null; the last two labels have no fallback, and setText(null) leaves them
            // blank.
            textView21.setText(UserHelpers.getInstance().getSystem().getZDY_FGTransfer()==null?"自定义1":UserHelpers.getInstance().getSystem().getZDY_FGTransfer());
            tvTransfer.setText("￥"+data.getFGTransfer());
            textView23.setText(UserHelpers.getInstance().getSystem().getZDY_FPack()==null?"自定义2":UserHelpers.getInstance().getSystem().getZDY_FPack());
            tvPack.setText("￥"+data.getFPack());
            textView20.setText(UserHelpers.getInstance().getSystem().getZDY_FGWeighing());
            tvFgweighing.setText("￥"+data.getFGWeighing());
            textView24.setText(UserHelpers.getInstance().getSystem().getZDY_Field1());
            tvField.setText("￥"+data.getFField1());
        }
    }

    /**
     * Only shows the message through UiUtils; the views keep whatever they held before.
     */
    @Override
    public void loadFail(String msg) {
        UiUtils.showMsg(this,msg);
    }
}
