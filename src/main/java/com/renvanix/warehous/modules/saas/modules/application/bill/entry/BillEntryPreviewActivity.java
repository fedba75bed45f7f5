/*
 * Lets the user look up one waybill by typing, scanning or a number passed in, shows its details,
 * and then opens a follow-up screen chosen by the function name in modelType. A search goes
 * through the presenter's loadBillData, and the presenter replies through loadSuccess or loadFail.
 * loadSuccess is the only place billEntity is set, and gotoNextUI will not continue while
 * billEntity is null. Typed searches reach the presenter through the keyWords field, which a text
 * watcher keeps current, while scan results go straight to the presenter from onActivityResult.
 * Follow-up screens use request code 101 and the scanner uses 11.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.entry;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.scan.activity.CaptureActivity;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.saas.adapter.BillDetailAdapter;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.BillEntryEntity;
import com.renvanix.warehous.modules.saas.entity.SignEntity;
import com.renvanix.warehous.modules.saas.modules.application.bill.details.BillDetailsContract;
import com.renvanix.warehous.modules.saas.modules.application.bill.details.BillDetailsPresenter;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.SoftKeyBoardUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.SearchBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * class discribe：录入预览
 */
@Route(path = "/saas/modules/application/bill/entry/BillEntryPreviewActivity")
public class BillEntryPreviewActivity extends BaseActivity<BillDetailsPresenter> implements BillDetailsContract.View {
    /**
     * Filled from the intent by the ARouter injector, and compared against string resources in
     * gotoNextUI to pick the next route.
     */
    @Autowired(name = "param_arg0")
    String modelType;//功能名称，同时用作标题和按钮文字
    @Autowired(name = "param_arg2")
    String shipNo;//运单号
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
    @BindView(R.id.textView21)
    TextView textView21;
    @BindView(R.id.textView23)
    TextView textView23;
    @BindView(R.id.textView20)
    TextView textView20;
    @BindView(R.id.textView24)
    TextView textView24;
    @BindView(R.id.ll_shipper_tel)
    LinearLayout llShipperTel;
    @BindView(R.id.ll_shipper_address)
    LinearLayout llShipperAddress;
    @BindView(R.id.ll_csige_tel)
    LinearLayout llCsigeTel;
    @BindView(R.id.ll_csige_addrees)
    LinearLayout llCsigeAddrees;
    @BindView(R.id.ll_receipt_request)
    LinearLayout llReceiptRequest;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_csige_company)
    TextView tvCsigeCompany;
    @BindView(R.id.tv_csige_addrees)
    TextView tvCsigeAddrees;
    @BindView(R.id.ll_other)
    LinearLayout llOther;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.bt_next)
    Button bt_next;

    @BindView(R.id.v_search)
    SearchBar vSearch;
    @BindView(R.id.bt_search)
    Button btSearch;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Set only by loadSuccess and never cleared, so after a later failed search gotoNextUI still
     * acts on the last bill that was found.
     */
    private BillEntity billEntity;

    /**
     * Starts empty and is replaced, not appended to, by the detail list of each loaded bill.
     */
    List<BillEntryEntity> details = new ArrayList<>();
    BillDetailAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_sass_bill_entry_preview;
    }

    @Override
    protected void setUpModel() {
        // Fills presenter through the members injector, and attachView runs only when a presenter
        // was supplied.
        activityComponent.inject(this);
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        setTitle(modelType);
        rvList.setLayoutManager(ComponentUtils.getLayoutManager(context, RecyclerView.VERTICAL));
        rvList.setNestedScrollingEnabled(false);
        bt_next.setText(modelType);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

        // The adapter starts on the empty list, and loadSuccess later swaps in the loaded bill's
        // rows with setNewData.
        adapter = new BillDetailAdapter(details);
        rvList.setAdapter(adapter);

        vSearch.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty edits are skipped, so keyWords keeps the last non-empty text even after
                // the bar is cleared.
                if (!editable.toString().isEmpty()) {
                    keyWords = editable.toString();
                }
            }
        });

        // When a waybill number came in with the route, the bar is prefilled and the search runs
        // at once; for example, shipNo "A1" sets keyWords to "A1" and calls loadBillData("A1").
        if (null != shipNo && !shipNo.isEmpty()) {
            keyWords = shipNo;
            vSearch.setSearchText(keyWords);
            onSearchKey();
        }
    }

    /**
     * Search text sent to the presenter by onSearchKey; it can be older than what the bar shows
     * when the bar is empty.
     */
    String keyWords;

    @OnClick(R.id.bt_search)
    void onSearchKey() {
        SoftKeyBoardUtils.hideKeyBoard(this, vSearch.getEditView());
        // Checks the bar's own text rather than keyWords, because keyWords still holds the old
        // value after the bar is cleared.
        if (vSearch.getSearchText().isEmpty()) {
            UIUtils.showMsg(this, "请输入关键字！");
            return;
        }
        presenter.loadBillData(keyWords);
    }

    @OnClick(R.id.bt_next)
    void gotoNextUI() {
        // A bill must have loaded before any follow-up screen can open.
        if (null == billEntity) {
            UIUtils.showMsg(context, "请查询并确认运单!");
            return;
        }
        // Each function name is tested in its own if, not in an else-if chain, and a modelType
        // that matches none of them does nothing. The send-sign and line-sign branches open the
        // same route and differ only in the title they pass.
        if (getString(R.string.app_sign).equals(modelType)) {
            gotoSign("/saas/modules/application/sign/edit/SignEditActivity", "自提签收");
        }
        if (getString(R.string.app_send_sign).equals(modelType)) {
            gotoSign("/saas/modules/application/sign/edit/deliverysign/SignDeliveryBatchActivity", "送货签收");
        }
        if (getString(R.string.app_backbiling_sign).equals(modelType)) {
            gotoSign("/saas/modules/application/edit/receiptsign/SignReceiptBatchActivity", "回单签收");
        }
        if (getString(R.string.app_line_sign).equals(modelType)) {
            gotoSign("/saas/modules/application/sign/edit/deliverysign/SignDeliveryBatchActivity", "直送签收");
        }
        // The bill-change screen receives the whole BillEntity as a Serializable, while the sign
        // screens receive a converted list.
        if (getString(R.string.app_changebiling).equals(modelType)) {
            ARouter.getInstance().build("/saas/modules/application/bill/edit/BillChangeActivity")
                    .withSerializable("param_arg0", billEntity)
                    .navigation(this, 101);
        }

    }

    @OnClick(R.id.iv_scan)
    void onScan() {
        // When the permission check returns false, the method returns and the scanner is not
        // opened.
        if (!new PermissionsUtils().popUpReminder(this, true, true, true, false, false, false)) {
            return;
        }
        Intent intent = new Intent(this, CaptureActivity.class);
        // Request code 11 is the one onActivityResult matches to read the scan result.
        startActivityForResult(intent, 11);
    }

    /**
     * Converts the current bill into a SignEntity, wraps it in a one-element list and passes that
     * list as an object extra, which ARouter serializes through its SerializationService. The
     * screen is started with request code 101.
     */
    private void gotoSign(String url, String title) {
        List<SignEntity> entities = new ArrayList<>();
        entities.add(ConvertUtils.modelA2B(billEntity, SignEntity.class));
        ARouter.getInstance().build(url)
                .withObject("param_arg0", entities)
                .withString("param_arg1", title)
                .withBoolean("param_arg2", true)
                .navigation(this, 101);
    }

    @Override
    public void loadSuccess(BillEntity value) {
        // A null result is ignored, so the previous bill and the views showing it stay as they
        // were.
        if (null == value) return;
        // The detail panel becomes visible only once a bill has loaded.
        llContent.setVisibility(View.VISIBLE);
        billEntity = value;
        tvFtid.setText(value.getShipNo());
        tvCargono.setText(value.getGoodsNo());
        // An empty or null status is shown as 在库存.
        tvStatus.setText(TextUtils.isEmpty(value.getStatusStr())?"在库存":value.getStatusStr());
        tvEnd.setText(value.getDestCity());
        // Builds the route as HTML with a grey 至 between the start and destination networks; for
        // example, A and B give "A  至  B".
        tvSite.setText(Html.fromHtml(value.getStartNetwork() + "  <font color='#8c8c8c'>至</font>  " + value.getDestNetwork()));
        details = value.getShipOrderDetailList();

        adapter.setNewData(details);
        tvShipper.setText(value.getShipper());
        tvShipperPhone.setText(value.getShippingMobile());
        tvShipperTel.setText(value.getShippingTelphone());
        // Each optional row is hidden when its text is empty or null, so a bill with no landline
        // number shows no landline row.
        llShipperTel.setVisibility(TextUtils.isEmpty(value.getShippingTelphone()) ? View.GONE : View.VISIBLE);
        tvShipperAddress.setText(value.getShippingAddress());
        llShipperAddress.setVisibility(TextUtils.isEmpty(value.getShippingAddress()) ? View.GONE : View.VISIBLE);

        tvCsige.setText(value.getReceiver());
        tvCsigePhone.setText(value.getReceivingMobile());
        tvCsigeTel.setText(value.getReceivingTelphone());
        llCsigeTel.setVisibility(TextUtils.isEmpty(value.getReceivingTelphone()) ? View.GONE : View.VISIBLE);
        tvCsigeAddrees.setText(value.getReceivingAddress());
        llCsigeAddrees.setVisibility(TextUtils.isEmpty(value.getReceivingAddress()) ? View.GONE : View.VISIBLE);

        tvBacktype.setText(value.getReceiptTypeStr());
        llReceiptRequest.setVisibility(TextUtils.isEmpty(value.getReceiptTypeStr()) ? View.GONE : View.VISIBLE);

        tvRemark.setText(value.getRemark());
        llRemark.setVisibility(TextUtils.isEmpty(value.getRemark()) ? View.GONE : View.VISIBLE);

        // Each amount is shown as ￥ followed by the getter's value in Java string concatenation;
        // for example, 12.5 gives ￥12.5.
        tvFtotal.setText("￥" + value.getTotalMoney());
        tvFbasic.setText("￥" + value.getTrafficMoney());
        tvFrebate.setText("￥" + value.getReturnCharge());
        tvFcod.setText("￥" + value.getCollectionMoney());
        tvFadvance.setText("￥" + value.getAdvanceSwithCharge());
        // The label is fixed text, and the amount beside it comes from getOtherPayMoneyOne.
        textView21.setText("自定义费用");
        tvTransfer.setText("￥" + value.getOtherPayMoneyOne());

    }

    @Override
    public void loadFail(String msg) {
        // Only shows the message, and any bill already on screen stays selectable.
        UIUtils.showMsg(this, msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner's request code 11 is handled here, so results from screens opened with
        // 101 are ignored.
        switch (requestCode) {
            case 11:
                // With no result intent or no extras there is nothing to search, so the method
                // returns quietly.
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                String result = bundle.getString("scan_result");
                // The raw scan text is normalised by AppUtils before it is shown and searched.
                result = AppUtils.onScanResultProcess(result);
                vSearch.setSearchText(result);
                // Searches the scanned value directly, skipping the empty check in onSearchKey and
                // not setting keyWords itself.
                presenter.loadBillData(result);
                break;
        }
    }
}
