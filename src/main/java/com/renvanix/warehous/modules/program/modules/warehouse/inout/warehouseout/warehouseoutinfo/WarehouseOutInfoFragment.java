/*
 * Collects the header of an outbound warehouse order: partner, customer and contact, delivery
 * address, settlement, delivery, receipt and transport choices, salesman, remark and source
 * number. initView tags each selectable field, and onClick opens the matching picker. Picker
 * callbacks write display text into the fields; for partner, customer and outbound method they
 * also keep the id or code in PartnerID, CustomerID and deliverType. getParameData requires a
 * partner and a customer and then builds a JSONObject from all fields, and onNext runs that check
 * before moving the host activity to the input page. setOrderData overwrites the same fields from
 * an imported order, and getPartnerID lets the activity require a partner before importing.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseout.warehouseoutinfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.WarehouseOutOrderEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseout.WarehouseoutActivity;
import com.renvanix.warehous.modules.program.util.DictionaryUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CityPopupWindow;
import com.renvanix.warehous.widget.CustomBottom;
import com.renvanix.warehous.widget.CustomInputView;
import com.renvanix.warehous.widget.PayAndDeliveType;
import com.renvanix.warehous.widget.sitebottom.BottomPopuwindow;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WarehouseOutInfoFragment extends BaseFragment implements View.OnClickListener {

    CustomInputView civPartner;
    CustomInputView civSourceNo;
    CustomInputView civWarehousingMethod;
    CustomInputView civCustomer;
    CustomInputView civContacts;
    CustomInputView civContactInformation;
    CustomInputView civProvince;
    CustomInputView civCity;
    CustomInputView civCounty;
    CustomInputView civDetailedAddress;
    CustomInputView civSettlementMethod;
    CustomInputView civDeliveryMode;
    CustomInputView civReceipt;
    CustomInputView civTransport;
    CustomInputView civSalesman;
    CustomInputView civRemark;

    /**
     * The view binding sets this from the dp_40 dimension in pixels; it is passed to
     * BottomPopuwindow.showBottomPopu.
     */
    int popuHeight;
    /**
     * The text fields hold only display names, so the chosen ids live here; they stay null until a
     * pick or an order import.
     */
    private String PartnerID;
    private String CustomerID;
    /**
     * Defaults to 3, which matches the first outbound method shown in initView, because picking id
     * 0 also yields 3.
     */
    private int deliverType = 3;
    private WarehouseoutActivity activity;

    @Override
    public int getLayout() {
        return R.layout.fragment_warehouse_out_info;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment works only inside WarehouseoutActivity; the reference is
        // used by onNext to switch pages.
        activity = (WarehouseoutActivity) context;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        initView();
    }

    private void initView() {
        // onClick switches on the view's tag string, so each string here must match its case label
        // exactly.
        civPartner.setOnclick(this,"civPartner");
        civWarehousingMethod.setOnclick(this,"civWarehousingMethod");
        civCustomer.setOnclick(this,"civCustomer");
        civProvince.setOnclick(this,"civProvince");
        civCity.setOnclick(this,"civCity");
        civCounty.setOnclick(this,"civCounty");
        civSettlementMethod.setOnclick(this,"civSettlementMethod");
        civDeliveryMode.setOnclick(this,"civDeliveryMode");
        civReceipt.setOnclick(this,"civReceipt");
        civTransport.setOnclick(this,"civTransport");

        // Only display text is set here; the stored codes keep their field defaults, so
        // deliverType's default must agree with the first outbound method.
        civWarehousingMethod.setEditText(getResources().getStringArray(R.array.warehouse_out_deliver_type)[0]);
        civSettlementMethod.setEditText(getResources().getStringArray(R.array.payments)[0]);
        civDeliveryMode.setEditText(getResources().getStringArray(R.array.delivetypes)[0]);
        civReceipt.setEditText(getResources().getStringArray(R.array.receiptRequests)[0]);
        civTransport.setEditText("普通汽运");
    }


    @Override
    public void onClick(View v) {
        switch (v.getTag().toString()) {
            case "civPartner":
                // The partner list is scoped to the current user's ForeignID; choosing a partner
                // clears the customer and contact texts that were filled for the previous one.
                BottomPopuwindow.showPartnerPopu(getActivity(),
                        (int) getResources().getDimension(R.dimen.dp_220)
                        , UserHelpers.getInstance().getUser().getWareHouseUserEntity().getForeignID()
                        , new BottomPopuwindow.onCompletedListener() {
                            @Override
                            public void onCheckCompleted(List<CustomBottomEntity> bottomEntityList, boolean isSearch, PopupWindow popuWindow) {

                            }

                            @Override
                            public void onRadioCompleted(CustomBottomEntity bottomEntity) {
                                civPartner.setEditText(bottomEntity.getTitle());
                                PartnerID = bottomEntity.getId();

                                civCustomer.setEditText("");
                                civContacts.setEditText("");
                                civContactInformation.setEditText("");
                            }
                        });
                break;
            case "civWarehousingMethod":
                BottomPopuwindow.showBottomPopu(getActivity(), getString(R.string.warehouse_out_method), 1, false, popuHeight, new BottomPopuwindow.onCompletedListener() {
                    @Override
                    public void onCheckCompleted(List<CustomBottomEntity> bottomEntityList, boolean isSearch, PopupWindow popuWindow) {

                    }

                    @Override
                    public void onRadioCompleted(CustomBottomEntity bottomEntity) {
                        // Maps the chosen option to the stored code: id "0" gives 3, and any other
                        // numeric id, such as "1", gives 4; a non-numeric id makes parseInt throw
                        // NumberFormatException.
                        deliverType = Integer.parseInt(bottomEntity.getId()) == 0 ? 3 : 4;
                        civWarehousingMethod.setEditText(bottomEntity.getTitle());
                    }
                });
                break;
            case "civWarehousingOutType":
                BottomPopuwindow.showBottomPopu(getActivity(), getString(R.string.warehouse_out_type), 1, false, popuHeight, new BottomPopuwindow.onCompletedListener() {
                    @Override
                    public void onCheckCompleted(List<CustomBottomEntity> bottomEntityList, boolean isSearch, PopupWindow popuWindow) {

                    }

                    @Override
                    public void onRadioCompleted(CustomBottomEntity bottomEntity) {

                    }
                });
                break;
            case "civCustomer":
                // The customer list is loaded for PartnerID, so it opens only once a partner name
                // is shown.
                if (civPartner.getEditText().isEmpty()) {
                    UIUtils.showMsg(getActivity(), "请先选择合作方");
                    return;
                }

                BottomPopuwindow.showCustomerPopu(getActivity(),
                        (int) getResources().getDimension(R.dimen.dp_220)
                        , PartnerID
                        , new BottomPopuwindow.onCompletedListener() {
                            @Override
                            public void onCheckCompleted(List<CustomBottomEntity> bottomEntityList, boolean isSearch, PopupWindow popuWindow) {

                            }

                            @Override
                            public void onRadioCompleted(CustomBottomEntity bottomEntity) {
                                // Choosing a customer also fills the contact name and phone from
                                // that customer's entry.
                                civCustomer.setEditText(bottomEntity.getTitle());
                                civContacts.setEditText(bottomEntity.getDriveName());
                                civContactInformation.setEditText(bottomEntity.getPhoneNumber());
                                CustomerID = bottomEntity.getId();
                            }
                        });
                break;
            case "civProvince":
            case "civCity":
            case "civCounty":
                // All three address fields open the same picker and are overwritten together,
                // which keeps province, city and county consistent; provinceIndex is not used.
                CityPopupWindow.onCallAddressSelect(getActivity(), new CityPopupWindow.onCompletedListener() {
                    @Override
                    public void onCompleted(String province, String city, String county, int provinceIndex) {
                        civProvince.setEditText(province);
                        civCity.setEditText(city);
                        civCounty.setEditText(county);
                    }
                });
                break;
            case "civSettlementMethod":
            case "civDeliveryMode":
                // Settlement and delivery share one picker that is seeded with both current texts
                // and returns both new values.
                PayAndDeliveType type = new PayAndDeliveType(context, civSettlementMethod.getEditText().trim(), civDeliveryMode.getEditText().trim(), new PayAndDeliveType.DataResultListener() {
                    @Override
                    public void result(String pay, String deliver) {
                        civSettlementMethod.setEditText(pay);
                        civDeliveryMode.setEditText(deliver);
                    }
                });
                type.showAtLocation(civDeliveryMode, Gravity.BOTTOM, 0, 0);
                break;
            case "civReceipt":
                // Receipt options come from BillAuxiliary's dictionary; the current text is passed
                // in and the chosen value replaces it.
                String[] data = BillAuxiliary.getDictionaryParamreceiceiot(context);
                CustomBottom customBottom = new CustomBottom(context, data, "回单要求", civReceipt.getEditText().trim(), new CustomBottom.DataResultListener() {
                    @Override
                    public void result(String receipt) {
                        civReceipt.setEditText(receipt);
                    }
                });
                customBottom.showAtLocation(civReceipt, Gravity.BOTTOM, 0, 0);
                break;
            case "civTransport":
                // Transport options come from DictionaryUtil.getData with key 1002, along with a
                // one-item array matching the default set in initView.
                CustomBottom transportBottom = new CustomBottom(context, DictionaryUtil.getData(1002, new String[]{"普通汽运"}), "运输方式", civTransport.getEditText().trim(), new CustomBottom.DataResultListener() {
                    @Override
                    public void result(String transport) {
                        civTransport.setEditText(transport);
                    }
                });
                transportBottom.showAtLocation(civTransport, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * Shows a message and returns null when the partner or customer text is blank after trimming,
     * so whitespace-only text counts as blank; callers must treat null as a stop.
     */
    public JSONObject getParameData() throws JSONException {
        if (civPartner.getEditText().trim().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请先选择合作方");
            return null;
        }

        if (civCustomer.getEditText().trim().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请选择客户");
            return null;
        }

        JSONObject jsonObject = new JSONObject();
        // ForeignID comes from the logged-in user rather than from a form field.
        jsonObject.put("ForeignID", UserHelpers.getInstance().getUser().getWareHouseUserEntity().getForeignID());
        jsonObject.put("PartnerID", PartnerID);
        jsonObject.put("CustomerID", CustomerID);
        jsonObject.put("DeliverType", deliverType);
        jsonObject.put("LinkMan", civContacts.getEditText().trim());
        jsonObject.put("LinkTel", civContactInformation.getEditText().trim());
        // The single contact-information field supplies both LinkTel and LinkPhone.
        jsonObject.put("LinkPhone", civContactInformation.getEditText().trim());
        jsonObject.put("DProvince", civProvince.getEditText().trim());
        jsonObject.put("DCity", civCity.getEditText().trim());
        jsonObject.put("DCounty", civCounty.getEditText().trim());
        jsonObject.put("DAddress", civDetailedAddress.getEditText().trim());

        // Custom1, Custom2, Custom3 and Custom5 carry delivery mode, settlement, receipt and
        // salesman; setOrderData reads them back with the same mapping.
        jsonObject.put("Custom2", civSettlementMethod.getEditText().trim());
        jsonObject.put("Custom3", civReceipt.getEditText().trim());
        jsonObject.put("Custom1", civDeliveryMode.getEditText().trim());
        jsonObject.put("Custom5", civSalesman.getEditText().trim());
        jsonObject.put("TransType", civTransport.getEditText().trim());
        jsonObject.put("Remark", civRemark.getEditText().trim());
        jsonObject.put("SourceNo", civSourceNo.getEditText().trim());

        return jsonObject;
    }


    /**
     * Only validates: the built object is discarded, and a passing check moves the activity to
     * page 1 through initTable.
     */
    void onNext() {
        try {
            JSONObject jsonObject = getParameData();
            if (jsonObject == null)
                return;
            activity.initTable(1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void clearData() {

    }

    public void setOrderData(WarehouseOutOrderEntity orderEntity) {
        // A null order leaves the form as it is.
        if (orderEntity == null)
            return;
        PartnerID = orderEntity.getPartnerID();
        CustomerID = orderEntity.getCustomerID();
        // The code comes from the order itself and the method field shows the order's own name for
        // it, so code and text stay paired.
        deliverType = orderEntity.getDeliverType();

        civWarehousingMethod.setEditText(orderEntity.getDeliverTypeName());
        civProvince.setEditText(orderEntity.getDProvince());
        civCity.setEditText(orderEntity.getDCity());
        civCounty.setEditText(orderEntity.getDCounty());
        civSettlementMethod.setEditText(orderEntity.getCustom2());
        civDeliveryMode.setEditText(orderEntity.getCustom1());

        civPartner.setEditText(orderEntity.getPartnerName());
        civCustomer.setEditText(orderEntity.getCustomerName());
        civReceipt.setEditText(orderEntity.getCustom3());
        civTransport.setEditText(orderEntity.getTransType());
        civSalesman.setEditText(orderEntity.getCustom5());
        civRemark.setEditText(orderEntity.getRemark());
        civContacts.setEditText(orderEntity.getLinkMan());
        // Shows LinkPhone, falling back to LinkTel when LinkPhone is null or empty.
        civContactInformation.setEditText(TextUtils.isEmpty(orderEntity.getLinkPhone()) ? orderEntity.getLinkTel() : orderEntity.getLinkPhone());
        civDetailedAddress.setEditText(orderEntity.getDAddress());
    }

    /**
     * Returns null until a partner is picked or an order is imported; WarehouseoutActivity.onOrder
     * refuses to open the order picker in that case.
     */
    public String getPartnerID() {
        return PartnerID;
    }
}
