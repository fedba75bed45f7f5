/*
 * Collects the header of a stock-in order: partner, supplier, receive method, source number and
 * remark. Each input's click tag sends the user to a bottom pop-up picker. Picking a partner
 * stores its ID and blanks the supplier text. The supplier picker opens only once the partner text
 * is filled, and it is loaded with the current PartnerID, so supplier choices follow the partner.
 * onNext checks that both fields are filled before asking the host WarehousingActivity to move to
 * table 1. The host can then read getParameData or getPartnerID, and setOrderData refills the
 * fields from an existing order.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousing.warehousinginfo;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.WarehousingOrderEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousing.WarehousingActivity;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomInputView;
import com.renvanix.warehous.widget.sitebottom.BottomPopuwindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 类名：WarehousingInfoFragment<br>
 * 说明：入库信息页面
 * </p>
 */

public class WarehousingInfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned by WarehousingInfoFragment_ViewBinding when the layout binds and set to null on
     * unbind, so they are usable only while the view exists.
     */
    CustomInputView civPartner;
    CustomInputView civSupplier;
    CustomInputView civSourceNo;
    CustomInputView civWarehousingMethod;
    CustomInputView civSalesman;
    CustomInputView civRemark;

    /**
     * Set in onAttach; the cast throws ClassCastException if the fragment is attached to any other
     * activity type.
     */
    private WarehousingActivity activity;

    /**
     * 合作方ID
     */
    private String PartnerID;
    /**
     * 供应方ID
     */
    private String SupplierID;
    /**
     * 来源类型（默认1）
     */
    private int InType = 1;
    /**
     * 收货类型
     */
    private int ReceiveType = 1;

    /**
     * Pixel height passed to the bottom pop-ups, filled in by the view binding from dp_40.
     */
    int popuHeight;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (WarehousingActivity) context;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_warehousing_info;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        initView();
    }

    /**
     * The strings given to setOnclick come back through getTag() in onClick, so they must match
     * the switch cases exactly. Salesman shows the logged-in user's name. The receive method text
     * starts as the first entry of warehouse_out_deliver_type, while ReceiveType keeps its initial
     * value 1 until the user picks.
     */
    private void initView() {
        civPartner.setOnclick(this, "civPartner");
        civSupplier.setOnclick(this, "civSupplier");
        civWarehousingMethod.setOnclick(this, "civWarehousingMethod");
        civSalesman.setEditText(UserHelpers.getInstance().getUser().getUserName());
        //默认收货方式
        civWarehousingMethod.setEditText(getResources().getStringArray(R.array.warehouse_out_deliver_type)[0]);
    }

    @Override
    public void onClick(View v) {
        // The tag set in initView chooses the picker; a tag with no matching case does nothing.
        switch (v.getTag().toString()) {
            case "civPartner"://合作方
                // The partner list is sized from dp_220 and filtered by the current user's
                // warehouse ForeignID.
                BottomPopuwindow.showPartnerPopu(getActivity(), (int) getResources().getDimension(R.dimen.dp_220),
                        UserHelpers.getInstance().getUser().getWareHouseUserEntity().getForeignID(),
                        new BottomPopuwindow.onCompletedListener() {

                            @Override
                            public void onRadioCompleted(CustomBottomEntity date) {
                                civPartner.setEditText(date.getTitle());
                                PartnerID = date.getId();
                                // Supplier choices depend on the partner, so the supplier text is
                                // blanked. SupplierID keeps its previous value until a new
                                // supplier is picked.
                                civSupplier.setEditText("");
                            }

                            @Override
                            public void onCheckCompleted(List<CustomBottomEntity> listDate, boolean shouldClea, PopupWindow popupWindow) {

                            }
                        });
                break;
            case "civSupplier"://供应方
                // Checks the partner's displayed text, not PartnerID; setOrderData sets both
                // together.
                if (civPartner.getEditText().isEmpty()) {
                    UIUtils.showMsg(getActivity(), "请先选择合作方");
                    return;
                }
                // Passing PartnerID restricts the supplier list to the chosen partner.
                BottomPopuwindow.showSupplierPopu(getActivity(), (int) getResources().getDimension(R.dimen.dp_220),
                        PartnerID, new BottomPopuwindow.onCompletedListener() {

                            @Override
                            public void onRadioCompleted(CustomBottomEntity date) {
                                civSupplier.setEditText(date.getTitle());
                                SupplierID = date.getId();
                            }

                            @Override
                            public void onCheckCompleted(List<CustomBottomEntity> listDate, boolean shouldClea, PopupWindow popupWindow) {

                            }
                        });
                break;
            case "civWarehousingType":
                BottomPopuwindow.showBottomPopu(getActivity(), getString(R.string.warehousing_type), 1, false, popuHeight, new BottomPopuwindow.onCompletedListener() {

                    @Override
                    public void onRadioCompleted(CustomBottomEntity date) {
                        InType = Integer.parseInt(date.getId()) == 0 ? 1 : 2;
                    }

                    @Override
                    public void onCheckCompleted(List<CustomBottomEntity> listDate, boolean shouldClea, PopupWindow popupWindow) {

                    }
                });
                break;
            case "civWarehousingMethod"://收货方式
                BottomPopuwindow.showBottomPopu(getActivity(), getString(R.string.warehousing_method), 1, false, popuHeight, new BottomPopuwindow.onCompletedListener() {

                    @Override
                    public void onRadioCompleted(CustomBottomEntity date) {
                        // Maps the picked option's ID, so "0" gives ReceiveType 1 and "1" gives 2.
                        // A non-numeric ID throws NumberFormatException out of this listener.
                        ReceiveType = Integer.parseInt(date.getId()) == 0 ? 1 : 2;
                        civWarehousingMethod.setEditText(date.getTitle());
                    }

                    @Override
                    public void onCheckCompleted(List<CustomBottomEntity> listDate, boolean shouldClea, PopupWindow popupWindow) {

                    }
                });
                break;
        }
    }

    /**
     * Builds the header map that the host hands on for submission. PartnerID and SupplierID can be
     * null when nothing was picked, because onNext checks only the visible text. The source number
     * and remark are trimmed.
     */
    public Map<String, Object> getParameData() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("ForeignID", UserHelpers.getInstance().getUser().getWareHouseUserEntity().getForeignID());
        paramsMap.put("PartnerID", PartnerID);//合作方ID
        paramsMap.put("SupplierID", SupplierID);//供应方ID
        paramsMap.put("ReceiveType", ReceiveType);//收货类型
        paramsMap.put("SourceNo", civSourceNo.getEditText().trim());//来源单号
        paramsMap.put("Remark", civRemark.getEditText().trim());//备注
        return paramsMap;
    }

    /**
     * Writes into the bound input views, so it must run after the view binding and before unbind.
     * IDs and display names are copied together to keep the supplier check in onClick consistent.
     */
    public void setOrderData(WarehousingOrderEntity orderEntity) {
        PartnerID = orderEntity.getPartnerID();
        SupplierID = orderEntity.getSupplierID();
        InType = orderEntity.getInType();
        ReceiveType = orderEntity.getReceiveType();
        civSupplier.setEditText(orderEntity.getSupplierName());
        civPartner.setEditText(orderEntity.getPartnerName());
        civWarehousingMethod.setEditText(orderEntity.getReceiveTypeName());
        civRemark.setEditText(orderEntity.getRemark());
    }

    /**
     * Called by the next button through the view binding. Text is trimmed first, so input that is
     * only spaces counts as empty, and only when both checks pass does the host switch to table 1.
     */
    void onNext() {
        if (civPartner.getEditText().trim().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请选择合作方");
            return;
        }
        if (civSupplier.getEditText().trim().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请选择供应方");
            return;
        }
        activity.initTable(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns the last partner ID picked or loaded, or null before either has happened.
     */
    public String getPartnerID() {
        return PartnerID;
    }
}
