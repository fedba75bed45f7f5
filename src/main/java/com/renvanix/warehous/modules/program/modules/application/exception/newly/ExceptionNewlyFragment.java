/*
 * Lets the user find a bill and start reporting an exception on it. A search bar supplies keywords
 * and a popup spinner picks the query type. The default type sends the keywords to queryBillData,
 * and any other type sends its index to comprehensiveQuery, whose results open a list popup where
 * tapping a row loads that bill. A loaded bill fills the details panel and is kept in billEntity,
 * which the add button needs before it routes to the add screen with the bill's ID.
 */
package com.renvanix.warehous.modules.program.modules.application.exception.newly;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.ComprehensiveBillEntity;
import com.renvanix.warehous.utils.SoftKeyBoardUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.ExceptionPopuwindow;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

public class ExceptionNewlyFragment extends BaseFragment<ExceptionNewlyPresenter> implements ExceptionNewlyContract.View, SearchBar.onRemoveListener {
    @BindView(R.id.v_search)
    SearchBar vSearch;
    @BindView(R.id.bt_search)
    Button btSearch;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.sv_info)
    ScrollView svInfo;
    @BindView(R.id.tv_ftid)
    TextView tvFtid;
    @BindView(R.id.tv_gno)
    TextView tvGno;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_bst)
    TextView tvBst;
    @BindView(R.id.tv_est)
    TextView tvEst;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_sender)
    TextView tvSender;
    @BindView(R.id.tv_sender_tel)
    TextView tvSenderTel;
    @BindView(R.id.tv_ship_address)
    TextView tvShipAddress;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_receiver_tel)
    TextView tvReceiverTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_backtype)
    TextView tvBacktype;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindArray(R.array.query_type)
    String[] typeArray;
    private String type, keyWords;
    /**
     * Shared with the list popup and refilled in place on each list result.
     */
    private List<ComprehensiveBillEntity> listData = new ArrayList<>();
    private BillEntity billEntity;
    private ExceptionPopuwindow exceptionPopuwindow;
    private SpinnerPopuwindow spinnerPopuwindow;
    private List<String> filterList;
    /**
     * Index of the chosen type in filterList, starting at 0; it is also the query type code sent
     * to comprehensiveQuery.
     */
    private int typeIndex;

    /**
     * Popup height, recomputed before each popup as the details scroll view's height plus the OK
     * button's.
     */
    private int height;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs before the view exists, so presenter is set by the time
        // onFragmentViewCreated attaches it.
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        if (presenter == null) return;
        presenter.attachView(this);
        iniView();
    }

    private void iniView() {
        type = "运单号";
        // Copied into an ArrayList so the spinner receives a list it can index by position.
        filterList = new ArrayList<>(Arrays.asList(typeArray));
        vSearch.setOnRemoveListener(this);
        vSearch.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the text leaves keyWords at its last value; onSearchKey guards against
                // that by checking the bar's own text.
                if (!editable.toString().isEmpty()) {
                    keyWords = editable.toString();
                }
            }
        });
    }

    @OnClick(R.id.tv_type)
    void onSelectType() {
        // Example: a 600-pixel scroll view and a 120-pixel button give a 720-pixel popup.
        height = svInfo.getHeight() + btOk.getHeight();
        spinnerPopuwindow = new SpinnerPopuwindow(getActivity(), llSearch, filterList, typeIndex, height, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                typeIndex = position;
                type = filterList.get(position);
                tvType.setText(type);
                // spinnerPopuwindow is assigned by the time a row can be tapped, so the callback
                // can dismiss it.
                spinnerPopuwindow.dismiss();
            }
        });
    }

    @OnClick({R.id.bt_search, R.id.bt_ok})
    void onSearchKey() {
        // The keyboard is hidden first, so it closes even when the empty check stops the search.
        SoftKeyBoardUtils.hideKeyBoard(getActivity(), vSearch.getEditView());
        if (vSearch.getSearchText().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请输入关键字！");
            return;
        }
        // The default label goes to the single-bill lookup; any other choice sends its index as
        // text, so index 2 becomes "2".
        if (type.equals("运单号")) {
            presenter.queryBillData(keyWords);
        } else {
            presenter.comprehensiveQuery(String.valueOf(typeIndex), keyWords);
        }
    }

    private void setData() {
        tvFtid.setText(billEntity.getFTID());
        tvGno.setText(billEntity.getGNo());
        // Uses a fixed label when toStatusValue returns null or empty for the bill's status.
        tvStatus.setText(TextUtils.isEmpty(BillEntity.toStatusValue(billEntity.getStatus())) ? "在库存" : BillEntity.toStatusValue(billEntity.getStatus()));
        tvBst.setText(billEntity.getBst());
        tvEst.setText(billEntity.getEst());
        tvDate.setText(billEntity.getFTDate());
        // Each number prefers the phone field and falls back to the tel field when the phone is
        // null or empty. payTel comes from the consignee fields and fills the receiver row;
        // receiveTel comes from the shipper fields and fills the sender row.
        String payTel =(TextUtils.isEmpty(billEntity.getCsigPhone()) ? billEntity.getCsigTel() : billEntity.getCsigPhone());
        String receiveTel = TextUtils.isEmpty(billEntity.getShipPhone()) ? billEntity.getShipTel() : billEntity.getShipPhone();
        tvSender.setText(billEntity.getShipper());
        tvSenderTel.setText(receiveTel);
        tvShipAddress.setText(billEntity.getShipAddress());
        tvReceiver.setText(billEntity.getCsige());
        tvReceiverTel.setText(payTel);
        tvAddress.setText(billEntity.getCsigAddress());
        // Joins name, pack, quantity and weight with commas and unit suffixes, skipping an empty
        // pack, zero quantity or zero weight; quantity 3, weight 0 and an empty pack give the
        // name, then ",3" and the quantity suffix.
        StringBuilder info = new StringBuilder(billEntity.getFName())
                .append(billEntity.getPack().isEmpty()?"":","+billEntity.getPack())
                .append(billEntity.getQty()!=0?","+billEntity.getQty()+"件":"")
                .append(billEntity.getWeight()!=0.0?","+billEntity.getWeight()+"公斤":"");
        tvInfo.setText(info);
        tvPayment.setText(billEntity.getPayment());
        tvDelivery.setText(billEntity.getDeliveType());
        tvBacktype.setText(billEntity.getBackType().isEmpty() ? "无" : billEntity.getBackType());
    }

    @OnClick(R.id.bt_add)
    void onAddException() {
        // billEntity is set only by loadBillSuccess and cleared by loadBillFail, so this check
        // stops routing before any bill loads or after a failed lookup.
        if (billEntity == null) {
            UIUtils.showMsg(getActivity(), "请确认运单！");
            return;
        }
        ARouter.getInstance()
                .build("/program/modules/exception/add/ExceptionAddActivity")
                .withString("ftid", billEntity.getFTID())
                .navigation();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_exception_newly;
    }


    @Override
    public void loadBillSuccess(BillEntity billEntity) {
        this.billEntity = billEntity;
        setData();
        llInfo.setVisibility(View.VISIBLE);
        showContent();
    }

    @Override
    public void loadBillFail(String errMsg) {
        // Hides the details panel and clears billEntity, so onAddException asks for a waybill
        // again.
        billEntity = null;
        llInfo.setVisibility(View.GONE);
        UIUtils.showMsg(getActivity(), errMsg);
    }

    @Override
    public void requestListSuccess(List<ComprehensiveBillEntity> billEntities) {
        // Clearing and refilling keeps the same list object, so row positions in the popup match
        // listData.
        listData.clear();
        listData.addAll(billEntities);
        height = svInfo.getHeight() + btOk.getHeight();
        // Closes any earlier list popup before the reference is replaced, so only one stays open.
        dismissPopupWindow();
        exceptionPopuwindow = new ExceptionPopuwindow(context, listData, llSearch, height);
        exceptionPopuwindow.setAdapterItemClick(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismissPopupWindow();
                // The tapped position indexes listData to get the bill ID for a single-bill
                // lookup.
                presenter.queryBillData(listData.get(position).getFTID());
            }
        });

    }


    public void dismissPopupWindow() {
        if (exceptionPopuwindow != null) {
            exceptionPopuwindow.dismiss();
            exceptionPopuwindow = null;
        }
    }

    @Override
    public void requestListFail(String msg) {
        UIUtils.showMsg(getActivity(), msg);
    }

    /**
     * Called by the search bar through its remove listener; it closes any open result list.
     */
    @Override
    public void remove() {
        dismissPopupWindow();
    }

}
