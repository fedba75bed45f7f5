/*
 * Shows one shipping order's details. The fragment listens on the default EventBus for a sticky
 * event, and when the event carries the comprehensive type code it fills the header, the shipper
 * and receiver rows, the fee rows and a vertical list of detail entries. onFragmentViewCreated
 * registers the subscriber and builds the list adapter, and setData writes into the bound views
 * and swaps the adapter's data. Click handlers reveal the hidden contact and cost sections, and
 * open the dialer for the shipper's or receiver's mobile number.
 */
package com.renvanix.warehous.modules.saas.modules.application.comprehensive.bill;

import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.saas.adapter.BillDetailAdapter;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.BillEntryEntity;
import com.renvanix.warehous.modules.saas.entity.ComprehensiveEntity;
import com.renvanix.warehous.modules.saas.modules.application.comprehensive.ComprehensiveActivity;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.PermissionsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComprehensiveBillFragment extends BaseFragment {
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
    @BindView(R.id.tv_csige_company)
    TextView tvCsigeCompany;
    @BindView(R.id.tv_csige_addrees)
    TextView tvCsigeAddrees;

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
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Entries shown in rvList. setData points this field at the event's list instead of filling
     * the existing one, so the adapter only sees new entries through setNewData or, if it is built
     * afterwards, through its constructor.
     */
    List<BillEntryEntity> details = new ArrayList<>();
    BillDetailAdapter adapter;

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // The guard avoids a second register call when the view is created again, which EventBus
        // rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            // setData is a sticky subscriber, so registering here on the main thread delivers the
            // last sticky event at once, before the adapter below exists. setData then skips
            // setNewData, but it has already pointed details at the new list, and that list is
            // then passed to the adapter constructor.
            EventBus.getDefault().register(this);
        }
        rvList.setLayoutManager(ComponentUtils.getLayoutManager(context, LinearLayoutManager.VERTICAL));
        // Turning nested scrolling off leaves scrolling to an enclosing container instead of the
        // list scrolling on its own.
        rvList.setNestedScrollingEnabled(false);
        adapter = new BillDetailAdapter(details);
        rvList.setAdapter(adapter);
    }

    /**
     * One-way reveal of the extra contact section and the company row. The trigger is hidden, and
     * nothing in this class collapses the section again.
     */
    @OnClick(R.id.tv_more)
    void onContactMore() {
        clContactMore.setVisibility(View.VISIBLE);
        tvMore.setVisibility(View.GONE);
        llCompany.setVisibility(View.VISIBLE);
    }

    /**
     * The same one-way reveal, for the extra fee section.
     */
    @OnClick(R.id.tv_cost_more)
    void onCostMore() {
        clCostMore.setVisibility(View.VISIBLE);
        tvCostMore.setVisibility(View.GONE);
    }

    /**
     * Both phone icons share this handler. The clicked view's id picks which mobile number, as
     * currently shown in its text view, is dialled.
     */
    @OnClick({R.id.iv_csige_phone, R.id.iv_shipper_phone})
    void onCallPhone(View view){
        switch (view.getId()){
            case R.id.iv_csige_phone:
                gotoCallAction(tvCsigePhone.getText().toString());
                break;
            case R.id.iv_shipper_phone:
                gotoCallAction(tvShipperPhone.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. For
     * example, a phone value of 123 becomes the uri tel:123. If popUpReminder returns false, the
     * method returns without starting anything.
     */
    private void gotoCallAction(String phone){
        PermissionsUtils permissionsUtils = new PermissionsUtils();
        if(!permissionsUtils.popUpReminder(getActivity(), false, false,
                false, false, true, false)) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Runs on the main thread, so the view writes below happen on the UI thread. Events with any
     * other type code are ignored, and an entity without shipOrderInfo leaves the screen
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void setData(EventBusEntity entity) {
        if (entity.getEntityType() != ComprehensiveActivity.COMPREHENSIVECODE) {
            return;
        }
        // The cast relies on every event with this type code carrying a ComprehensiveEntity.
        ComprehensiveEntity comprehensiveEntity = (ComprehensiveEntity) entity.getData();
        if (comprehensiveEntity.getShipOrderInfo() == null) {
            return;
        }
        BillEntity billEntity = comprehensiveEntity.getShipOrderInfo();
        tvFtid.setText(billEntity.getShipNo());
        tvCargono.setText(billEntity.getGoodsNo());

        // When the status code maps to an empty or null label, a fixed fallback label is shown
        // instead.
        tvStatus.setText(TextUtils.isEmpty(BillEntity.getStatusValue(billEntity.getStatus()))
                ? "在库存" : BillEntity.getStatusValue(billEntity.getStatus()));
        tvEnd.setText(billEntity.getDestCity());
        tvSite.setSelected(true);
        tvSite.setText(Html.fromHtml(billEntity.getStartNetwork() + "  <font color='#8c8c8c'>至</font>  " + billEntity.getDestNetwork()));

        details = comprehensiveEntity.getShipOrderDetailInfo();
        if(adapter != null){
            adapter.setNewData(details);
        }

        tvShipper.setText(billEntity.getShipper());
        tvShipperPhone.setText(billEntity.getShippingMobile());
        tvShipperTel.setText(billEntity.getShippingTelphone());
        // Each optional row is hidden when its value is empty.
        llShipperTel.setVisibility(TextUtils.isEmpty(billEntity.getShippingTelphone()) ? View.GONE : View.VISIBLE);
        llShipperAddress.setVisibility(TextUtils.isEmpty(billEntity.getShippingAddress())
                && TextUtils.isEmpty(billEntity.getShippingDetailAddress()) ? View.GONE : View.VISIBLE);
        // Null address parts become "" before they are joined, so null plus "Room 5" shows "Room
        // 5". The row above is hidden only when both parts are empty.
        tvShipperAddress.setText((billEntity.getShippingAddress() == null ? "" : billEntity.getShippingAddress())
                + (billEntity.getShippingDetailAddress() == null ? "" : billEntity.getShippingDetailAddress()));
        tvCsige.setText(billEntity.getReceiver());
        tvCsigePhone.setText(billEntity.getReceivingMobile());
        tvCsigeTel.setText(billEntity.getReceivingTelphone());
        llCsigeTel.setVisibility(TextUtils.isEmpty(billEntity.getReceivingTelphone()) ? View.GONE : View.VISIBLE);
        tvCsigeAddrees.setText((billEntity.getReceivingAddress() == null ? "" : billEntity.getReceivingAddress())
                + (billEntity.getReceivingDetailAddress() == null ? "" : billEntity.getReceivingDetailAddress()));
        llCsigeAddrees.setVisibility(TextUtils.isEmpty(billEntity.getReceivingAddress())
                && TextUtils.isEmpty(billEntity.getReceivingDetailAddress()) ? View.GONE : View.VISIBLE);
        tvBacktype.setText(billEntity.getReceiptTypeStr());
        llReceiptRequest.setVisibility(TextUtils.isEmpty(billEntity.getReceiptTypeStr()) ? View.GONE : View.VISIBLE);
        tvRemark.setText(billEntity.getRemark());
        llRemark.setVisibility(TextUtils.isEmpty(billEntity.getRemark()) ? View.GONE : View.VISIBLE);
        // Each amount is the value's string form after a yuan sign. For example, a total of 120.5
        // shows as ￥120.5.
        tvFtotal.setText("￥" + billEntity.getTotalMoney());
        tvFbasic.setText("￥" + billEntity.getTrafficMoney());
        tvFrebate.setText("￥" + billEntity.getReturnCharge());
        tvFcod.setText("￥" + billEntity.getCollectionMoney());
        tvFadvance.setText("￥" + billEntity.getAdvanceSwithCharge());

        // The caption beside tvTransfer is overwritten with fixed text, and tvTransfer shows the
        // first other pay amount.
        textView21.setText("自定义费用");
        tvTransfer.setText("￥" + billEntity.getOtherPayMoneyOne());
    }

    /**
     * Layout resource for this fragment. It must contain every id that
     * ComprehensiveBillFragment_ViewBinding looks up.
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_sass_comprehensive_bill;
    }
}
