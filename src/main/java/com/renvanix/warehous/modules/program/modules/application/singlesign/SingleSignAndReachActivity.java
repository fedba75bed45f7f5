/*
 * Screen for finding a waybill by keyword or by scanning, showing its details, and offering either
 * a sign-off or a confirmation that a transfer has arrived. The picked filter label becomes
 * `type`. A search sends its numeric code and the keyword to the presenter, and
 * requestSignStockSuccess lists the matches in a popup. Picking a match calls queryBillInfo, and
 * requestSuccess stores the result in billEntity. setData fills the fields and chooses which
 * action buttons show, sometimes waiting for requestArriveSuccess first. onSign opens the sign
 * page with a sign type derived from the status; when any non-scan activity result returns, the
 * bill is reloaded from ftid.
 */
package com.renvanix.warehous.modules.program.modules.application.singlesign;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.scan.activity.CaptureActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.ComprehensiveBillEntity;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.SoftKeyBoardUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.ExceptionPopuwindow;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SingleSignAndReachActivity extends BaseActivity<SingleSignPresenter> implements SingleSignContract.View{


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
    @BindView(R.id.v_search)
    SearchBar vSearch;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.bt_search)
    Button btSearch;
    @BindView(R.id.scrollview)
    ScrollView scrollView;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_est)
    TextView tvEst;
    @BindView(R.id.ll_sure)
    LinearLayout llSure;
    @BindView(R.id.bt_sure)
    Button btSure;
    @BindView(R.id.bt_reach)
    Button btReach;

    /**
     * Filter labels. setUpView copies them and takes element 0 as the default type, so this must
     * be set and non-empty before setUpView runs.
     */
    String[] typeArray;
    private List<String> filterList;
    /**
     * Scroll view height, measured each time a popup opens and passed to it.
     */
    private int height;
    private SpinnerPopuwindow spinnerPopuwindow;
    /**
     * Index of the current filter; it is handed to each new SpinnerPopuwindow and updated when an
     * item is picked.
     */
    private int typeIndex;
    /**
     * The bill on screen. It is null until the first successful query, and while it is null the
     * sign, reach and setData paths do nothing.
     */
    private BillEntity billEntity;
    /**
     * Result popup; it is non-null only while a result list is showing, and dismissPopupWindow
     * resets it.
     */
    private ExceptionPopuwindow exceptionPopuwindow;

    String type;

    /**
     * Updated only with non-empty text, so clearing the box leaves the previous keyword here;
     * onSearchKey checks the live box text for that reason.
     */
    String keyWords;

    /**
     * Starts empty so onActivityResult skips reloading until a search or a pick has set it.
     */
    String ftid = "";

    @Override
    protected void setUpModel() {
        // Pans instead of resizing for the keyboard and keeps it hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        activityComponent.inject(this);
        // Without an injected presenter the view is never attached, yet the handlers below call
        // presenter directly.
        if (presenter == null)
            return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    @Override
    protected void setUpView() {
        // Copied into a mutable list that is handed to the spinner popup.
        filterList = new ArrayList<>(Arrays.asList(typeArray));
        // The default type until the user picks another; onSearchKey maps it to a code.
        type = typeArray[0];
        vSearch.setOnRemoveListener(new SearchBar.onRemoveListener() {
            @Override
            public void remove() {
                dismissPopupWindow();
            }
        });

        vSearch.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is ignored, so the last keyword survives a cleared box.
                if (!s.toString().isEmpty()) {
                    keyWords = s.toString();
                }
            }
        });

        vSearch.OnEditFocusListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus closes the result popup so it does not cover the field.
                if (hasFocus) {
                    dismissPopupWindow();
                }
            }
        });
    }

    /**
     * Builds the spinner at the given anchor. Picking an item updates typeIndex and type, shows
     * the label, clears the search text and closes the result popup, because those results came
     * from the previous type.
     */
    private void showTypeSelect(View view) {
        height = scrollView.getHeight();
        spinnerPopuwindow = new SpinnerPopuwindow(this, view, filterList, typeIndex, height, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
                typeIndex = position;
                type = filterList.get(position);
                tvType.setText(type);
                spinnerPopuwindow.dismiss();
                vSearch.setSearchText("");
                dismissPopupWindow();
            }
        });
    }

    /**
     * 转化查询的类型
     */
    public int filterTypeResult(String param) {
        // At each index a match returns that index; otherwise the four special labels return fixed
        // codes. Because those checks sit in the else branch, they fire at i = 0 whenever element
        // 0 differs. For example, "目的地" returns 6 even if it sits at index 2, and an ordinary
        // label at index 3 returns 3. An unknown label returns 0 at the latest after the loop
        // ends.
        for (int i = 0; i < typeArray.length; i++) {
            if (typeArray[i].equals(param)) {
                return i;
            } else if (param.equals("货号")) {
                return 7;
            } else if (param.equals("目的地")) {
                return 6;
            } else if (param.equals("品名")) {
                return 8;
            } else if (param.equals("全部")) {
                return 10;
            }
        }
        return 0;
    }

    /**
     * 查询类型
     */
    @OnClick(R.id.bt_search)
    void onSearchKey() {
        // The keyboard is hidden even when validation then rejects an empty box.
        SoftKeyBoardUtils.hideKeyBoard(this, vSearch.getEditView());
        // The check reads the box itself, because keyWords can still hold older text.
        if (vSearch.getSearchText().isEmpty()) {
            UIUtils.showMsg(this, "请输入关键字！");
            return;
        }
        // The keyword is kept as ftid so that returning from another screen can reload it in
        // onActivityResult.
        ftid = keyWords;
        // The filter is sent as its numeric code, written as a string.
        presenter.getSignStock(String.valueOf(filterTypeResult(type)), keyWords);
    }

    /**
     * 选择类型
     */
    @OnClick(R.id.tv_type)
    void onSelectType() {
        // The spinner is anchored to the search row.
        showTypeSelect(llSearch);
    }

    /**
     * 确认按钮
     */
    @OnClick(R.id.bt_sure)
    void onSign() {
        // The status picks the signType for the sign page. Status 1, and status 2 when the
        // delivery type isn't 自提, give 直送签收(无条件); status 2 with 自提 gives 自提签收; 9 gives 送货签收; 4 and
        // 11 give 中转外发 and also pass the status text as param_arg3. Any other status only shows a
        // message.
        if (billEntity != null) {
            //确认签收跳转页面
            if (billEntity.getStatus().equals("1")) {
                // Request code 101 leads back to onActivityResult's non-scan branch, which reloads
                // the bill.
                ARouter.getInstance()
                        .build("/program/modules/sign/edit/signsingle/SignSingleActivity")
                        .withSerializable("entity", ConvertUtils.modelA2B(billEntity, SignEntity.class))
                        .withString("signType", "直送签收(无条件)")
                        .navigation(this, 101);
            } else if (billEntity.getStatus().equals("2") && billEntity.getDeliveType().equals("自提")) {
                ARouter.getInstance()
                        .build("/program/modules/sign/edit/signsingle/SignSingleActivity")
                        .withSerializable("entity", ConvertUtils.modelA2B(billEntity, SignEntity.class))
                        .withString("signType", "自提签收")
                        .navigation(this, 101);
            } else if (billEntity.getStatus().equals("2") && !billEntity.getDeliveType().equals("自提")) {
                ARouter.getInstance()
                        .build("/program/modules/sign/edit/signsingle/SignSingleActivity")
                        .withSerializable("entity", ConvertUtils.modelA2B(billEntity, SignEntity.class))
                        .withString("signType", "直送签收(无条件)")
                        .navigation(this, 101);
            } else if (billEntity.getStatus().equals("9")) {
                ARouter.getInstance()
                        .build("/program/modules/sign/edit/signsingle/SignSingleActivity")
                        .withSerializable("entity", ConvertUtils.modelA2B(billEntity, SignEntity.class))
                        .withString("signType", "送货签收")
                        .navigation(this, 101);
            } else if (billEntity.getStatus().equals("4") || billEntity.getStatus().equals("11")) {
                ARouter.getInstance()
                        .build("/program/modules/sign/edit/signsingle/SignSingleActivity")
                        .withSerializable("entity", ConvertUtils.modelA2B(billEntity, SignEntity.class))
                        .withString("signType", "中转外发")
                        .withString("param_arg3", BillEntity.toStatusValue(billEntity.getStatus()))
                        .navigation(this, 101);
            } else {
                // The message embeds the readable status text, not the raw code.
                UIUtils.showMsg(this, "运单状态" + BillEntity.toStatusValue(billEntity.getStatus()) + "中，无法签收");
            }
        }
    }

    /**
     * 中转到达转中转入库
     */
    @OnClick(R.id.bt_reach)
   void onBtReach() {
        //判断是否有需要中转到达的运单，然后执行
        if (billEntity != null) {
            // Only the positive button calls the presenter, with the current bill's FTID;
            // cancelling does nothing.
            new MaterialDialog.Builder(this)
                    .title(R.string.ship_title)
                    .content(R.string.ship_component_reach)
                    .positiveText(R.string.ok)
                    .negativeText(R.string.cancle)
                    .contentColor(ContextCompat.getColor(context, R.color.black_level_one))
                    .positiveColorRes(R.color.orange_dark)
                    .negativeColorRes(R.color.orange_dark)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            //调用接口
                            presenter.getFTArriveConfim(billEntity.getFTID());
                        }
                    })
                    .show();
        }
    }

    /**
     * 扫描
     */
    @OnClick(R.id.iv_scan)
     void onScan() {
        PermissionsUtils mPermissionsUtils = new PermissionsUtils();
        // The scanner opens only when popUpReminder returns true.
        if (!mPermissionsUtils.popUpReminder(this, true, true, true, false, false, false)) {
            return;
        }
        Intent openCameraIntent = new Intent(this, CaptureActivity.class);
        // Code 11 marks a scan result in onActivityResult.
        startActivityForResult(openCameraIntent, 11);
    }

    private void setData() {
        // Without a loaded bill, the fields and buttons keep their current state.
        if (billEntity == null)
            return;

        // Every action view is hidden first and then re-shown by status, so buttons from a
        // previous bill do not carry over.
        llSure.setVisibility(View.GONE);
        btSure.setVisibility(View.GONE);
        btReach.setVisibility(View.GONE);
        llInfo.setVisibility(View.VISIBLE);
        tvFtid.setText(billEntity.getFTID());
        tvCargono.setText(billEntity.getGNo());
        // An empty status text is shown as 在库存.
        tvStatus.setText(TextUtils.isEmpty(BillEntity.toStatusValue(billEntity.getStatus())) ? "在库存" : BillEntity.toStatusValue(billEntity.getStatus()));
        tvEnd.setText(billEntity.getEst());
        tvSite.setText(billEntity.getBst());
        tvEst.setText(billEntity.getLEndSite());
        // The goods name and the packaging are shown together, separated by a space.
        tvFname.setText(billEntity.getFName() + " " + billEntity.getPack() + "包装");
        // Each number is followed by a grey unit label rendered through Html.
        tvQty.setText(Html.fromHtml(billEntity.getQty() + " <font color='#8c8c8c'>件</font>"));
        tvWeight.setText(Html.fromHtml(billEntity.getWeight() + " <font color='#8c8c8c'>公斤</font>"));
        tvVolume.setText(Html.fromHtml(billEntity.getVolume() + " <font color='#8c8c8c'>方</font>"));
        tvShipper.setText(billEntity.getShipper());
        tvShipperPhone.setText(billEntity.getShipPhone());
        tvShipperTel.setText(billEntity.getShipTel());
        tvShipperAddress.setText(billEntity.getShipAddress());
        tvCsige.setText(billEntity.getCsige());
        tvCsigePhone.setText(billEntity.getCsigPhone());
        tvCsigeTel.setText(billEntity.getCsigTel());
        // In transit, both sign and reach are offered.
        if (BillEntity.toStatusValue(billEntity.getStatus()).equals("在途中")) {
            llSure.setVisibility(View.VISIBLE);
            btSure.setVisibility(View.VISIBLE);
            btReach.setVisibility(View.VISIBLE);
        }
        // For 短驳到达 and 转送到达 the buttons stay hidden until getArriveSite answers in
        // requestArriveSuccess. 本地外发 and 终端外发 (4, 11) sign as 中转外发 (onSign).
        if (BillEntity.toStatusValue(billEntity.getStatus()).equals("已到达") || BillEntity.toStatusValue(billEntity.getStatus()).equals("已送货")
                || billEntity.getStatus().equals("4") || billEntity.getStatus().equals("11")) {
            // This check is separate from the one above. Arrived, delivered, and codes 4 or 11
            // show only the sign button.
            llSure.setVisibility(View.VISIBLE);
            btSure.setVisibility(View.VISIBLE);
            btReach.setVisibility(View.GONE);
        } else if (BillEntity.toStatusValue(billEntity.getStatus()).equals("短驳到达") || BillEntity.toStatusValue(billEntity.getStatus()).equals("转送到达")) {
            // The status text is passed along and comes back as the status argument of
            // requestArriveSuccess.
            presenter.getArriveSite(billEntity.getFTID(), BillEntity.toStatusValue(billEntity.getStatus()));
        }

    }

    /**
     * It can be called repeatedly; resetting the field to null makes a later call a no-op.
     */
    private void dismissPopupWindow() {
        if (exceptionPopuwindow != null) {
            exceptionPopuwindow.dismiss();
            exceptionPopuwindow = null;
        }
    }

    @Override
    public void requestSuccess(BillEntity billEntity) {
        // The new bill replaces the old one before the views are redrawn.
        this.billEntity = billEntity;
        setData();
    }

    @Override
    public void requestFail(String msg) {
        UIUtils.showMsg(this, msg);
    }

    @Override
    public void requestSignStockSuccess(List<ComprehensiveBillEntity> resultList) {
        // Any open popup is closed before the new one is created, so at most one is tracked.
        dismissPopupWindow();
        height = scrollView.getHeight();
        exceptionPopuwindow = new ExceptionPopuwindow(this, resultList, llSearch, height);
        exceptionPopuwindow.setAdapterItemClick(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
                dismissPopupWindow();
                // The picked row's FTID replaces the typed keyword, so later reloads use that
                // exact bill.
                ftid = resultList.get(position).getFTID();
                presenter.queryBillInfo(resultList.get(position).getFTID());
            }
        });
    }

    @Override
    public void requestSignFaild(String msg) {
        UIUtils.showMsg(context, msg);
    }

    @Override
    public void requestArriveSuccess(String id, String status) {
        // Both arrival statuses show only the sign button; any other status leaves the buttons
        // hidden.
        if(status.equals("短驳到达")){
            llSure.setVisibility(View.VISIBLE);
            btSure.setVisibility(View.VISIBLE);
            btReach.setVisibility(View.GONE);
        }else if(status.equals("转送到达")){
            llSure.setVisibility(View.VISIBLE);
            btSure.setVisibility(View.VISIBLE);
            btReach.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestArriveFaild(String msg) {
        UIUtils.showMsg(context, msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 11 is the scanner. Any other code, such as 101 from the sign page, takes the else
        // branch whatever the result code, including when that page was cancelled.
        if (requestCode == 11) {
            if (intent == null)
                return;
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String data = extras.getString("scan_result");
                // The raw scan is run through AppUtils first, then shown in the box and queried
                // directly as a bill id.
                data = AppUtils.onScanResultProcess(data);
                vSearch.setSearchText(data);
                presenter.queryBillInfo(data);
            }
        }else{
            // The bill last searched or picked is reloaded to show its new state.
            if(!ftid.isEmpty()){
                presenter.queryBillInfo(ftid);
            }
        }
    }

    @Override
    public void submitSuccess() {
        // The base class handles the success first, before this message and the reload.
        super.submitSuccess();
        UIUtils.showMsg(context, "已确认达到");
        // The reload uses the current box text, not ftid, and is skipped when the box is empty.
        if (!vSearch.getSearchText().isEmpty()) {
            presenter.queryBillInfo(vSearch.getSearchText());
        }
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(context, msg);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_single_sign_reach;
    }
}
