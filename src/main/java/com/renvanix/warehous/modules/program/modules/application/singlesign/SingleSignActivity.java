/*
 * Looks up one waybill for signing. The user picks a search type, types or scans a keyword, sees
 * matching stock in a popup, then picks one entry to load its details. The presenter answers
 * through requestSignStockSuccess, requestSuccess and requestArriveSuccess. setData shows the bill
 * and decides whether the sign button appears, by comparing the bill's end site with the user's
 * logged-in site. For two statuses it first asks the presenter for the arrival site. The chosen
 * type index is saved in StoreAuxiliary and restored on start. typeArray must be non-null before
 * setUpView runs.
 */
package com.renvanix.warehous.modules.program.modules.application.singlesign;

import android.content.Intent;
import android.os.Bundle;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.scan.activity.CaptureActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.ComprehensiveBillEntity;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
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

import butterknife.BindView;
import butterknife.OnClick;

public class SingleSignActivity extends BaseActivity<SingleSignPresenter> implements SingleSignContract.View {

    /**
     * 搜索条件
     */
    @BindView(R.id.v_search)
    SearchBar vSearch;
    /**
     * 选择类型
     */
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.bt_search)
    Button btSearch;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.sv)
    ScrollView scrollView;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_ftid)
    TextView tvFtid;
    @BindView(R.id.tv_cargono)
    TextView tvCargono;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.tv_est)
    TextView tvEst;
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
    /**
     * The sign button container; it is hidden on every load and shown only when the site checks
     * pass.
     */
    @BindView(R.id.ll_sure)
    LinearLayout llSure;


    /**
     * 当前选择的类型
     */
    String type;
    /**
     * 查找数据
     */
    String keyWords;

    /**
     * 搜索的订单编号
     */
    String ftid = "";

    /**
     * 类型数据
     */
    String[] typeArray;

    /**
     * spinner
     */
    private SpinnerPopuwindow spinnerPopuwindow;
    /**
     * pop集合
     */
    private List<String> filterList;
    /**
     * 选择的类型下标
     */
    private int typeIndex;
    /**
     * 补充运单信息
     */
    private BillEntity billEntity;

    /**
     * The scroll view's height, read just before each popup is built and passed to its
     * constructor.
     */
    private int height;

    /**
     * The stock-result popup; it is null when none is showing.
     */
    private ExceptionPopuwindow exceptionPopuwindow;

    /**
     * Preference store named "s_s_app" that keeps the chosen type index; it is created in
     * setUpView.
     */
    StoreAuxiliary storeAuxiliary;

    @Override
    protected void setUpModel() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        activityComponent.inject(this);
        // If injection left no presenter, the view is never attached and setup stops here.
        if (presenter == null)
            return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        filterList = new ArrayList<>(Arrays.asList(typeArray));
        storeAuxiliary = new StoreAuxiliary(context, "s_s_app");
        // The saved index defaults to 0 and is used only while it lies inside filterList. For
        // example, a saved 5 with three types leaves typeIndex 0 and type unset.
        int index = storeAuxiliary.getInt(StoreConstants.KEY_SIGNSINGLETYPE, 0);
        if (filterList != null && filterList.size() > index) {
            typeIndex = index;
            type = filterList.get(index);
            tvType.setText(type);
        }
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
            public void afterTextChanged(Editable editable) {
                // Clearing the box does not reset keyWords, so the last non-empty text stays.
                // onSearchKey checks the box itself before using keyWords.
                if (!editable.toString().isEmpty()) {
                    keyWords = editable.toString();
                }
            }
        });

        vSearch.OnEditFocusListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the search box closes any open results popup.
                if (hasFocus) {
                    dismissPopupWindow();
                }
            }
        });

    }

    /**
     * 选择类型
     */
    private void showTypeSelect(View tv) {
        height = scrollView.getHeight();
        spinnerPopuwindow = new SpinnerPopuwindow(this, tv, filterList, typeIndex, height,
                new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Picking a type stores and saves its index, clears the search text and
                        // closes the results popup, so old results do not stay under the new type.
                        typeIndex = position;
                        type = filterList.get(position);
                        tvType.setText(type);
                        if (storeAuxiliary != null)
                            storeAuxiliary.saveInt(StoreConstants.KEY_SIGNSINGLETYPE, position);
                        spinnerPopuwindow.dismiss();
                        vSearch.setSearchText("");
                        dismissPopupWindow();
                    }
                });
    }

    /**
     * 获得筛选类型对应的查询编号，默认为 0
     *
     * @param type
     * @return
     */
    public int filterTypeResult(String type) {
        // The special labels are checked inside the first loop pass, so they win unless the type
        // equals typeArray[0]. With typeArray {"运单号","货号"}, "货号" returns 7, not 1. Any other label
        // returns its array index, and a label not found, or an empty array, returns 0.
        for (int i = 0; i < typeArray.length; i++) {
            if (typeArray[i].equals(type)) {
                return i;
            }
            if (type.equals("货号"))
                return 7;
            if (type.equals("目的地"))
                return 6;
            if (type.equals("品名"))
                return 8;
            if (type.equals("全部"))
                return 10;
        }
        return 0;
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    /**
     * 搜索
     */
    @OnClick(R.id.bt_search)
    void onSearchKey() {
        SoftKeyBoardUtils.hideKeyBoard(this, vSearch.getEditView());
        // The box text is checked, not keyWords, so an empty box always stops the search with a
        // message.
        if (vSearch.getSearchText().isEmpty()) {
            UIUtils.showMsg(this, "请输入关键字！");
            return;
        }
        // ftid keeps the keyword so that a later return from another screen can reload this bill.
        ftid = keyWords;
        presenter.getSignStock(String.valueOf(filterTypeResult(type)), keyWords);
    }

    /**
     * 选择类型
     */
    @OnClick(R.id.ll_type)
    void onSelectType() {
        showTypeSelect(llSearch);
    }


    /**
     * 签收
     */
    @OnClick(R.id.bt_sure)
    void onSign() {
        // Nothing happens until a bill is loaded. The bill is converted to a SignEntity and opened
        // with request code 101. Its result reaches onActivityResult's reload branch.
        if (null != billEntity) {
            ARouter.getInstance().build("/program/modules/sign/edit/signsingle/SignSingleActivity")
                    .withSerializable("entity", ConvertUtils.modelA2B(billEntity, SignEntity.class))
                    .withString("signType", "自提签收")
                    .navigation(this, 101);
        }
    }

    /**
     * 扫描
     */
    @OnClick(R.id.iv_scan)
    void onScan() {
        //权限判断(扫描二维码)
        PermissionsUtils permissionsUtils = new PermissionsUtils();
        // If popUpReminder returns false, the scanner is not opened.
        if (!permissionsUtils.popUpReminder(this, true, true, true, false, false, false))
            return;
        Intent intent = new Intent(this, CaptureActivity.class);
        // Request code 11 routes the scan result to the scan branch of onActivityResult.
        startActivityForResult(intent, 11);
    }

    /**
     * 加载运单数据
     */
    private void setData() {
        if (null == billEntity) return;
        // The sign button is hidden first, so it stays visible only if the status checks below
        // re-show it.
        llSure.setVisibility(View.GONE);
        llInfo.setVisibility(View.VISIBLE);
        tvFtid.setText(billEntity.getFTID());
        tvCargono.setText(billEntity.getGNo());
        // An empty status text is shown as "在库存".
        tvStatus.setText(TextUtils.isEmpty(BillEntity.toStatusValue(billEntity.getStatus())) ? "在库存" : BillEntity.toStatusValue(billEntity.getStatus()));
        tvEnd.setText(billEntity.getEst());
        tvSite.setText(billEntity.getBst());
        tvEst.setText(billEntity.getLEndSite());
        tvFname.setText(billEntity.getFName() + " " + billEntity.getPack() + "包装");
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
        // For "已到达" and "已送货", signing is allowed only when the bill's LEndSite equals the user's
        // logged-in site. For "短驳到达" and "转送到达", the presenter fetches the arrival site and
        // requestArriveSuccess decides. Other statuses leave the button hidden with no message.
        if (BillEntity.toStatusValue(billEntity.getStatus()).equals("已到达") ||
                BillEntity.toStatusValue(billEntity.getStatus()).equals("已送货")) {
            if (billEntity.getLEndSite().equals(UserHelpers.getInstance().getUser().getLogSite())) {
                llSure.setVisibility(View.VISIBLE);
            } else {
                UIUtils.showMsg(context, "运单终端网点不是此网点!");
            }
        } else if (BillEntity.toStatusValue(billEntity.getStatus()).equals("短驳到达") ||
                BillEntity.toStatusValue(billEntity.getStatus()).equals("转送到达")) {
            presenter.getArriveSite(billEntity.getFTID(), BillEntity.toStatusValue(billEntity.getStatus()));
        }

    }

    private void dismissPopupWindow() {
        // The field is cleared after dismissing, so repeated calls do nothing.
        if (null != exceptionPopuwindow) {
            exceptionPopuwindow.dismiss();
            exceptionPopuwindow = null;
        }
    }

    /**
     * 查询运单信息成功
     *
     * @param billEntity
     */
    @Override
    public void requestSuccess(BillEntity billEntity) {
        // The bill is stored before rendering, because setData and requestArriveSuccess both read
        // the field.
        this.billEntity = billEntity;
        setData();
    }

    /**
     * 查询运单信息失败
     *
     * @param msg
     */
    @Override
    public void requestFail(String msg) {
        UIUtils.showMsg(this, msg);
    }

    /**
     * 查找库存成功
     *
     * @param resultList
     */
    @Override
    public void requestSignStockSuccess(final List<ComprehensiveBillEntity> resultList) {
        // Any earlier result popup is closed before the new one is built.
        dismissPopupWindow();
        height = scrollView.getHeight();
        exceptionPopuwindow = new ExceptionPopuwindow(this, resultList, llSearch, height);
        exceptionPopuwindow.setAdapterItemClick(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismissPopupWindow();
                // ftid follows the picked entry, so returning from signing reloads this bill.
                ftid = resultList.get(position).getFTID();
                presenter.queryBillInfo(resultList.get(position).getFTID());
            }
        });

    }

    /**
     * 查找库存失败
     *
     * @param msg
     */
    @Override
    public void requestSignFaild(String msg) {
        UIUtils.showMsg(context, msg);
    }

    /**
     * 短驳，转送
     */
    @Override
    public void requestArriveSuccess(String arriveSite, String status) {

        // "短驳到达" needs LEndSite to equal both the user's site and the arrival site. "转送到达" needs
        // only the user's site to equal the arrival site. Both read billEntity from the last load.
        if (status.equals("短驳到达")) {
            if (billEntity.getLEndSite().equals(UserHelpers.getInstance().getUser().getLogSite()) && billEntity.getLEndSite().equals(arriveSite)) {
                llSure.setVisibility(View.VISIBLE);
            } else {
                UIUtils.showMsg(context, "运单终端网点与当前网点/短驳到达网点不一致!");
            }
        } else if (status.equals("转送到达")) {
            if (UserHelpers.getInstance().getUser().getLogSite().equals(arriveSite)) {
                llSure.setVisibility(View.VISIBLE);
            } else {
                UIUtils.showMsg(context, "运单终端网点与当前网点/短驳到达网点不一致!");
            }
        }
    }


    @Override
    public void requestArriveFaild(String msg) {
        UIUtils.showMsg(context, msg);
    }

    /**
     * 返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 11 is the scan. If data or its extras are missing, nothing changes. Otherwise the
        // processed result fills the box and becomes ftid before the query.
        if (requestCode == 11) {
            if (data == null)
                return;
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String result = data.getExtras().getString("scan_result");
                result = AppUtils.onScanResultProcess(result);
                vSearch.setSearchText(result);
                ftid = result;
                presenter.queryBillInfo(result);
            }

        } else {
            // Every other request code, including 101 from signing, reloads the current ftid
            // whatever resultCode is.
            presenter.queryBillInfo(ftid);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_single_sign;
    }
}
