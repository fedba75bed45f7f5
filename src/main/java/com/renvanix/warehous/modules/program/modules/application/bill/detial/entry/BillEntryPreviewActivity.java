/*
 * Screen that looks up one waybill and then hands it to the edit or sign screen named by
 * modelType. A lookup starts from the search box, a scan result, the routed ftid, or an entry
 * picked from the keyword result popup. The search type chosen in the spinner and kept in
 * preferences decides whether the text is queried directly as a bill id or as a keyword. The
 * presenter answers through requestSuccess, which stores billEntity and shows it, or
 * requestKeywordSuccess, which filters the matches by the user's permissions and lists them. The
 * next button needs a stored billEntity before it routes anywhere.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.detial.entry;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.SoftKeyBoardUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.ExceptionPopuwindow;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 运单录入
 */
@Route(path = "/program/modules/application/bill/detial/entry/BillEntryPreviewActivity")
public class BillEntryPreviewActivity extends BaseActivity<BillEntryPreviewPresenter> implements BillEntryPreviewContract.View, SearchBar.onRemoveListener {

    @BindView(R.id.vSearch)
    SearchBar vSearch;
    @BindView(R.id.bt_next)
    Button bt_next;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.llInfo)
    LinearLayout llInfo;
    @BindView(R.id.tvFtid)
    TextView tvFtid;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvFname)
    TextView tvFname;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.tvQty)
    TextView tvQty;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvVolume)
    TextView tvVolume;
    @BindView(R.id.tvSite)
    TextView tvSite;
    @BindView(R.id.tvEst)
    TextView tvEst;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.bt_search)
    Button btSearch;
    @BindView(R.id.tvShipper)
    TextView tvShipper;
    @BindView(R.id.tvShipperPhone)
    TextView tvShipperPhone;
    @BindView(R.id.tvShipperTel)
    TextView tvShipperTel;
    @BindView(R.id.tvShipperAddress)
    TextView tvShipperAddress;
    @BindView(R.id.tvCsige)
    TextView tvCsige;
    @BindView(R.id.tvCsigePhone)
    TextView tvCsigePhone;
    @BindView(R.id.tvCsigeTel)
    TextView tvCsigeTel;
    @BindView(R.id.tvAddman)
    TextView tvAddman;
    @BindView(R.id.tvCargono)
    TextView tvCargono;
    @BindView(R.id.tv_date)
    TextView tv_date;

    @Autowired(name = "param_arg0")
    String modelType;

    @Autowired(name = "param_arg2")
    String ftid;

    private List<String> filterList;

    String type;
    String keyWords;
    private int height;

    String[] typeArray;
    private BillEntity billEntity;
    private ExceptionPopuwindow exceptionPopuwindow;

    private int typeIndex;

    //保存状态
    private StoreAuxiliary storeAuxiliary;
    private SpinnerPopuwindow spinnerPopuwindow;
    private Permissions permissions;

    @Override
    protected void setUpModel() {
        // Injection fills presenter, so it must run before attachView; if presenter is still null,
        // the screen stays unattached.
        activityComponent.inject(this);

        if (presenter == null)
            return;
        presenter.attachView(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_entry_preview;
    }

    @Override
    protected void setUpView() {
        // Preferences file "s_p_other" holds the selected search type index under
        // KEY_BILLENTRYPREVIEW.
        storeAuxiliary = new StoreAuxiliary(this, "s_p_other");
        permissions = new Permissions(this);
        type = typeArray[0];
        setTitle(modelType);
        bt_next.setText(modelType);
        filterList = new ArrayList<>(Arrays.asList(typeArray));
        // The stored index replaces the default first type set above; a saved 2, for example,
        // shows typeArray[2]. It must stay within typeArray's length and is written only by the
        // spinner in onSelectType.
        int index = storeAuxiliary.getInt(StoreConstants.KEY_BILLENTRYPREVIEW, 0);
        type = typeArray[index];
        tvType.setText(type);
        vSearch.setOnRemoveListener(this);

        vSearch.OnSearchListen(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is ignored, so after the box is cleared keyWords still holds the
                // previous text; onSearchKey checks the box itself for emptiness.
                if (!s.toString().isEmpty()) {
                    keyWords = s.toString();
                }
            }
        });

        vSearch.OnEditFocusListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the search box closes any open keyword result popup.
                if(hasFocus){
                    dismissPopupWindow();
                }
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // A routed ftid is searched at once. Because it goes through onSearchKey, a stored type
        // other than the first turns the id into a keyword search.
        if (ftid != null && !ftid.isEmpty()) {
            keyWords = ftid;
            vSearch.setSearchText(keyWords);
            onSearchKey();
        }
    }

    @OnClick({R.id.btSearch})
    void onSearchKey() {
        SoftKeyBoardUtils.hideKeyBoard(this, vSearch.getEditView());
        if (vSearch.getSearchText().isEmpty()) {
            UIUtils.showMsg(this, "请输入关键字！");
            return;
        }
        // The first type queries the bill directly and records the text as ftid. Any other type
        // sends its index as a string to the keyword search; the third entry, for example, sends
        // "2".
        if (type.equals(typeArray[0])) {
            ftid = keyWords;
            presenter.queryBillInfo(keyWords);
        } else
            presenter.queryFTKeyword(filterTypeResult(type) + "", keyWords);
    }

    @OnClick({R.id.tvType})
    void onSelectType() {
        // The popup is sized from the scroll view's current height and opens with the stored index
        // preselected.
        height = scrollView.getHeight();
        typeIndex = storeAuxiliary.getInt(StoreConstants.KEY_BILLENTRYPREVIEW, 0);
        spinnerPopuwindow = new SpinnerPopuwindow(this, llSearch, filterList, typeIndex, height, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BillEntryPreviewActivity.this.typeIndex = position;
                type = filterList.get(position);
                tvType.setText(type);
                // Saving the index makes the next setUpView and the next spinner open start from
                // this choice.
                storeAuxiliary.saveInt(StoreConstants.KEY_BILLENTRYPREVIEW, BillEntryPreviewActivity.this.typeIndex);
                spinnerPopuwindow.dismiss();
            }
        });
    }

    /**
     * Linear search for s in typeArray; a string not found returns 0, the same index as the direct
     * bill search type.
     */
    public int filterTypeResult(String s) {
        for (int i = 0; i < typeArray.length; i++) {
            if (typeArray[i].equals(s))
                return i;
        }
        return 0;
    }

    @OnClick(R.id.ivRightScan)
    void onScan() {
        // The scanner opens only when popUpReminder returns true; otherwise nothing happens.
        if (!new PermissionsUtils().popUpReminder(this, true, true, true, false, false, false)) {
            return;
        }
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, 0x000b);
    }

    @OnClick({R.id.bt_next})
    void gotoNextUI() {

        // billEntity is set only by requestSuccess, so a failed or keyword-only search leaves the
        // button blocked.
        if (billEntity == null) {
            UIUtils.showMsg(context, "请查询并确认运单!");
            return;
        }
        if (getString(R.string.app_changebiling).equals(modelType)) {
            // Editing is allowed if any of three flags holds. The first holds with code 55001301
            // alone, or with 55001304 when the bill's Bst or LEndSite equals the user's log site.
            // The second holds with 55001302 and Addsite equal to the log site. The third holds
            // with 55001305 and AddMan equal to the user name.
            boolean bst = permissions.hasPermission(55001301L) || (permissions.hasPermission(55001304L) && (billEntity.getBst().equals(UserHelpers.getInstance().getUser().getLogSite()) || billEntity.getLEndSite().equals(UserHelpers.getInstance().getUser().getLogSite())));
            boolean addSite = permissions.hasPermission(55001302L) && billEntity.getAddsite().equals(UserHelpers.getInstance().getUser().getLogSite());

            boolean addMan = permissions.hasPermission(55001305L, false) && billEntity.getAddMan().equals(UserHelpers.getInstance().getUser().getUserName());
            if (bst || addSite || addMan) {
                StoreAuxiliary storeAuxiliary = new StoreAuxiliary(context, "s_p_app");
                // Window mode 0 in "s_p_app" opens the form editor with param_arg1 1 and no
                // request code; any other value opens the table editor with param_arg1 0 and
                // request code 0x00065.
                int index = storeAuxiliary.getInt(StoreConstants.KEY_BILL_WINDOW_MODE, 0);
                if (index == 0) {
                    ARouter.getInstance()
                            .build("/program/modules/application/bill/edit/BillChangeActivity")
                            .withSerializable("param_arg0", billEntity)
                            .withInt("param_arg1", 1)
                            .navigation(context);
                } else {
                    ARouter.getInstance()
                            .build("/program/modules/application/bill/table/edit/BillTableEditActivity")
                            .withSerializable("param_arg0", billEntity)
                            .withInt("param_arg1", 0)
                            .navigation(this, 0x00065);
                }
            } else {
                UIUtils.showMsg(this, getString(R.string.tips_no_permission));
            }
            // The change path returns here, so it never reaches the finish() below.
            return;
        }
        // The sign types share two routes and differ only in the label passed on. After any of
        // them, or when modelType matches none, the screen finishes.
        if (getString(R.string.app_sign).equals(modelType)) {
            gotoSign("/program/modules/sign/edit/signsingle/SignSingleActivity", "自提签收");
        }
        if (getString(R.string.app_send_sign).equals(modelType)) {
            gotoSign("/program/modules/sign/edit/signsingle/SignSingleActivity", "送货签收");
        }
        if (getString(R.string.app_backbiling_sign).equals(modelType)) {
            gotoSign("/program/modules/sign/edit/signreceiptsingle/SignReceiptSingleActivity", "回单签收");

        }
        if (getString(R.string.app_line_sign).equals(modelType)) {
            gotoSign("/program/modules/sign/edit/signsingle/SignSingleActivity", "直送签收");
        }
        finish();
    }

    /**
     * The bill is converted to a SignEntity before being passed under "entity", with the label
     * under "signType".
     */
    private void gotoSign(String path, String signType) {
        ARouter.getInstance()
                .build(path)
                .withSerializable("entity", ConvertUtils.modelA2B(billEntity, SignEntity.class))
                .withString("signType", signType)
                .navigation(this, 0x00065);
    }

    private void setData() {

        tvFtid.setText(billEntity.getFTID());
        tvCargono.setText(billEntity.getGNo());
        // An empty mapped status shows "在库存" in place of a blank.
        tvStatus.setText(TextUtils.isEmpty(BillEntity.toStatusValue(billEntity.getStatus())) ? "在库存" : BillEntity.toStatusValue(billEntity.getStatus()));
        tvEnd.setText(billEntity.getEst());
        tvSite.setText(billEntity.getBst());
        tvEst.setText(billEntity.getLEndSite());

        tvFname.setText(billEntity.getFName() + " " + billEntity.getPack() + "包装");
        // Quantity, weight and volume get their unit appended in grey through Html.fromHtml.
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
        tvAddman.setText(billEntity.getAddMan());
        tv_date.setText(billEntity.getFTDate());
    }

    @Override
    public void requestSuccess(BillEntity billEntity) {
        // The stored bill is what gotoNextUI later passes on; the info panel becomes visible only
        // after the first successful lookup.
        this.billEntity = billEntity;
        setData();
        llInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestFail(String errorMsg) {
        UIUtils.showMsg(this, errorMsg);
    }

    @Override
    public void requestKeywordSuccess(List<ComprehensiveBillEntity> data) {
        dismissPopupWindow();
        final List<ComprehensiveBillEntity> listData = new ArrayList<>();
        // Holders of 55001301 see every match. Other users keep only the matches allowed by the
        // first code they hold, checked in the order 55001304, 55001302, 55001305; with none of
        // them, nothing is kept.
        if (!permissions.hasPermission(55001301L, true)) {
            // fromIterable with no scheduler emits on this thread during subscribe, so listData is
            // complete before its size is checked below.
            Observable.fromIterable(data).filter(new Predicate<ComprehensiveBillEntity>() {
                @Override
                public boolean test(ComprehensiveBillEntity comprehensiveBillEntity) throws Exception {
                    if (permissions.hasPermission(55001304L)) {//到站和目的站可以修改
                        return comprehensiveBillEntity.getBST().equals(UserHelpers.getInstance().getUser().getLogSite()) || comprehensiveBillEntity.getLENDSITE().equals(UserHelpers.getInstance().getUser().getLogSite());
                    } else if (permissions.hasPermission(55001302L)) {//受理网点
                        return comprehensiveBillEntity.getBST().equals(UserHelpers.getInstance().getUser().getLogSite());
                    } else if (permissions.hasPermission(55001305L, false)) {//本人录入
                        return comprehensiveBillEntity.getAddMan().equals(UserHelpers.getInstance().getUser().getUserName());
                    }
                    return false;
                }
            }).subscribe(new Consumer<ComprehensiveBillEntity>() {
                @Override
                public void accept(ComprehensiveBillEntity entryModelList) throws Exception {
                    listData.add(entryModelList);
                }
            });
        } else {
            listData.addAll(data);
        }
        // Both an empty reply and a reply with every match filtered out end here with "无数据".
        if (listData.size() == 0) {
            dismissPopupWindow();
            UIUtils.showMsg(this, "无数据");
            return;
        }

        height = scrollView.getHeight();
        // The popup is anchored to the search row and sized from the scroll view's current height.
        exceptionPopuwindow = new ExceptionPopuwindow(this, listData, llSearch, height);
        exceptionPopuwindow.setAdapterItemClick(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismissPopupWindow();
                // Picking a match runs the direct lookup for its FTID; on success it replaces the
                // shown bill.
                ftid = listData.get(position).getFTID();
                presenter.queryBillInfo(ftid);
            }
        });
    }

    @Override
    public void requestKeywordFail(String msg) {
        UIUtils.showMsg(this, msg);
        dismissPopupWindow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Matches the request code passed to the scanner in onScan; results for 0x00065 fall
            // to default and are ignored.
            case 0x000B:
                if (data == null)
                    return;
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // The raw scan text goes through onScanResultProcess first. Unlike
                    // onSearchKey, this always runs the direct bill lookup, whatever the selected
                    // type, and does not update ftid.
                    String result = AppUtils.onScanResultProcess(bundle.getString("scan_result"));
                    vSearch.setSearchText(result);
                    presenter.queryBillInfo(result);
                }
                break;

            default:
                break;
        }
    }

    private void dismissPopupWindow() {
        // Clearing the reference makes repeated calls no-ops and lets requestKeywordSuccess build
        // a fresh popup.
        if (exceptionPopuwindow != null) {
            exceptionPopuwindow.dismiss();
            exceptionPopuwindow = null;
        }
    }

    /**
     * 搜索框清除时关闭weight
     */
    @Override
    public void remove() {
        dismissPopupWindow();
    }
}
