/*
 * Collects the dispatch details for a transport order (destination, pass-through sites, vehicle
 * and driver, three payment amounts, transport type, insurance and remark) and posts them as a map
 * on EventBus when the next button is pressed. On view creation it asks the presenter for a
 * transport and contract number and for the insurance price list, and the presenter's callbacks
 * store these in fields. Field clicks are routed by view tag to bottom pickers. The last tag is
 * kept in viewTag so the picker callbacks know which field to fill. A "Clear" string event resets
 * the form and requests fresh numbers.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.info;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.saas.entity.InsureEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.modules.saas.widget.bottom.SassBottomPopupWindow;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomBottom;
import com.renvanix.warehous.widget.CustomInputView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindArray;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DispatchInfoFragment extends BaseFragment<DispatchInfoPresenter> implements DispatchInfoContract.View, View.OnClickListener, SassBottomPopupWindow.onCompletedListener {
    @BindView(R.id.civ_end)
    CustomInputView civEnd;
    @BindView(R.id.civ_arrive)
    CustomInputView civArrive;
    @BindView(R.id.civ_carno)
    CustomInputView civCarno;
    @BindView(R.id.civ_name)
    CustomInputView civName;
    @BindView(R.id.civ_phone)
    CustomInputView civPhone;
    @BindView(R.id.civ_cash)
    CustomInputView civCash;
    @BindView(R.id.civ_carry)
    CustomInputView civCarry;
    @BindView(R.id.civ_back)
    CustomInputView civBack;
    @BindView(R.id.civ_driver_cash)
    CustomInputView civDriverCash;
    @BindView(R.id.civ_stock_remake)
    CustomInputView civStockRemake;
    @BindView(R.id.civ_vtype)
    CustomInputView civVtype;
    @BindView(R.id.civ_insure)
    CustomInputView civInsure;
    @BindView(R.id.bt_next)
    Button btNext;
    /**
     * Route of the chosen pass-through sites joined by "->". It is rebuilt by onCheckCompleted,
     * read by setSiteRouter and getInfoData, and empty when no site is chosen.
     */
    private String passSide = "";
    /**
     * Tag of the last clicked field, set in onClick and read in onRadioCompleted, so a picker
     * result lands in the field that opened it.
     */
    private String viewTag;
    /**
     * Set by loadSuccess together with contractNo. onNextData refuses to post only while both are
     * still empty.
     */
    private String TransportNo;
    private String contractNo;
    /**
     * Titles of the checked sites in the order they were checked; handed to the site picker opened
     * from civArrive.
     */
    private List<String> siteList = new ArrayList<>();
    private InsureEntity insureData;
    /**
     * Value of the chosen insurance entry. When it is non-empty, getInfoData marks the order as
     * insured.
     */
    private String insureValue = "";
    /**
     * getInfoData compares the transport type text with the first entry: a match gives code "1",
     * anything else gives "2".
     */
    @BindArray(R.array.transport_type)
    String vArray[];
    @BindDimen(R.dimen.dp_40)
    int typeHeight;
    /**
     * Amounts parsed from the carry, cash and back inputs, plus their sum; total is what the form
     * sends as totalMoney.
     */
    double total, carry, cash, back;

    @Override
    public int getLayout() {
        return R.layout.fragment_sass_dispatch_info;
    }


    /**
     * Registers for EventBus only if not already registered, so re-creating the view does not
     * register twice. Then, if injection supplied a presenter, it attaches this view before
     * initView starts the network loads, so their callbacks have a view to report to.
     */
    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        if (presenter == null) return;
        presenter.attachView(this);
        initView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before the view exists, so presenter is already set when
        // onFragmentViewCreated checks it.
        fragmentComponent.inject(this);
    }

    private void initView() {
        // Both requests are asynchronous. Until loadSuccess and loadInsureSuccess run, the number
        // fields and insureData stay unset and the insurance picker does nothing.
        presenter.loadTransportNo();
        presenter.getInsurePriceData();
        civPhone.setEditType(InputType.TYPE_CLASS_PHONE);
        civCarry.setEditType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);
        civCash.setEditType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);
        civBack.setEditType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);
        // Each clickable field carries its own name as a tag, and onClick switches on that tag.
        civEnd.setOnclick(this, "civEnd");
        civArrive.setOnclick(this, "civArrive");
        civCarno.setOnIconClick(this, "civCarno");
        civVtype.setOnclick(this, "civVtype");
        civInsure.setOnclick(this, "civInsure");
        civVtype.setEditText("专线运输");
        civInsure.setEditText("");
        // Each amount listener updates only its own term, then recomputes the sum from all three.
        civCarry.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String txt) {
                carry = ConvertUtils.string2Double(txt);
                setTotalNumber();
            }
        });
        civCash.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String txt) {
                cash = ConvertUtils.string2Double(txt);
                setTotalNumber();
            }
        });
        civBack.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String txt) {
                back = ConvertUtils.string2Double(txt);
                setTotalNumber();
            }
        });
    }

    /**
     * Builds the text from Java's double formatting: carry 100, cash 50.5 and back 0 give
     * "￥150.5", while 100 alone gives "￥100.0".
     */
    private void setTotalNumber() {
        total = carry + cash + back;
        civDriverCash.setTotalText("￥" + total);
    }

    @Override
    public void onClick(View view) {
        // Needs every listened view to have a tag. The value is kept for onRadioCompleted.
        viewTag = view.getTag().toString();
        switch (viewTag) {
            case "civArrive":
                // Only the pass-through site picker gets siteList and an explicit dp_220 height.
                // civVtype passes typeHeight, and the others pass 0 for that argument.
                SassBottomPopupWindow.showBottomPopu(getActivity(), getActivity().getString(R.string.popu_site), 0, false, getActivity().getResources().getDimensionPixelSize(R.dimen.dp_220), siteList, this);
                break;
            case "civEnd":
                SassBottomPopupWindow.showBottomPopu(getActivity(), getActivity().getString(R.string.popu_site), 1, false, 0, DispatchInfoFragment.this);
                break;
            case "civCarno":
                SassBottomPopupWindow.showBottomPopu(getActivity(), getActivity().getString(R.string.popu_carno), 1, true, 0, DispatchInfoFragment.this);
                break;
            case "civVtype":
                SassBottomPopupWindow.showBottomPopu(getActivity(), getActivity().getString(R.string.popu_transport), 1, false, typeHeight, DispatchInfoFragment.this);
                break;
            case "civInsure":
                // Does nothing until the insurance list has loaded.
                if (insureData != null) {
                    // The picker rows are the entry keys, in the same order as the price list.
                    String insureArray[] = new String[insureData.getPrice().size()];
                    for (int i = 0; i < insureData.getPrice().size(); i++)
                        insureArray[i] = insureData.getPrice().get(i).getKey();
                    new CustomBottom(getContext(),
                            insureArray,
                            getString(R.string.dispatch_insure),
                            "",
                            new CustomBottom.DataResultListener() {
                                @Override
                                public void result(String txt) {
                                    civInsure.setEditText(txt);
                                    // Looks up the value for the picked key. With no break, the
                                    // last entry whose key matches wins. With no match,
                                    // insureValue keeps its previous value.
                                    for (InsureEntity.PriceEntity entity : insureData.getPrice()) {
                                        if (txt.equals(entity.getKey()))
                                            insureValue = entity.getValue();
                                    }
                                }
                            }).showAtLocation(civInsure, Gravity.BOTTOM, 0, 0);
                }
                break;
        }
    }

    /**
     * Rebuilds siteList and passSide from scratch in checked order: titles A, B, C give "A->B->C",
     * and an empty selection leaves both empty. It then shows the route in civArrive and closes
     * the popup.
     */
    @Override
    public void onCheckCompleted(List<CustomBottomEntity> checkedEntities, PopupWindow popupWindow) {
        siteList.clear();
        passSide = "";
        for (int i = 0; i < checkedEntities.size(); i++) {
            if (i == 0) {
                passSide = checkedEntities.get(i).getTitle();
            } else
                passSide = passSide + "->" + checkedEntities.get(i).getTitle();
            siteList.add(checkedEntities.get(i).getTitle());
        }
        setSiteRouter();
        popupWindow.dismiss();
    }

    private void setSiteRouter() {
        civArrive.setEditText(passSide);
    }

    @Override
    public void onRadioCompleted(CustomBottomEntity entity) {
        // Dispatches on the tag of the field that opened the picker; a tag with no case is
        // ignored.
        switch (viewTag) {
            case "civEnd":
                civEnd.setEditText(entity.getTitle());
                // Shows the pass-through route in civArrive again after the destination changes.
                setSiteRouter();
                break;
            case "civCarno":
                civCarno.setEditText(entity.getTitle());
                // Choosing a vehicle also fills the driver's name and phone from the same entry.
                civName.setEditText(entity.getDriveName());
                civPhone.setEditText(entity.getPhoneNumber());
                break;
            case "civVtype":
                civVtype.setEditText(entity.getTitle());
                break;
            case "civInsure":
                civInsure.setEditText(entity.getTitle());
                break;
        }
    }

    /**
     * Checks in order the destination, the plate, then the numbers; the first failure shows a
     * message and stops. The number check fails only when both the contract and transport numbers
     * are empty. On success the form map is posted on EventBus.
     */
    @OnClick(R.id.bt_next)
    void onNextData() {
        if (civEnd.getEditText().trim().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请选择目的地！");
            return;
        }
        if (civCarno.getEditText().trim().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请输入车牌！");
            return;
        }
        if (TextUtils.isEmpty(contractNo) && TextUtils.isEmpty(TransportNo)) {
            UIUtils.showMsg(getActivity(), "合同编号未获取！");
            return;
        }
        EventBus.getDefault().post(getInfoData());
    }

    /**
     * Runs on the main thread because clearData touches views. Any string event other than "Clear"
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRequestInfo(String Tag) {
        if (Tag.equals("Clear")) {
            clearData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the submission map from the current field texts and from the fields set by the
     * presenter and picker callbacks.
     */
    public Map<String, Object> getInfoData() {
        Map<String, Object> map = new HashMap<>();
        map.put("contractNo", contractNo);
        map.put("transportNo", TransportNo);
        map.put("tenantId", SassUserHepler.getInstance().getLogin().getT().getTenantId());
        map.put("licenseNo", StringUtils.getValueOrDefault(civCarno.getEditText(), ""));
        map.put("currentPayMoney", StringUtils.getValueOrDefault(civCash.getEditText(), 0));
        map.put("returnPayMoney", StringUtils.getValueOrDefault(civBack.getEditText(), 0));
        map.put("arrivePayMoney", StringUtils.getValueOrDefault(civCarry.getEditText(), 0));
        map.put("driverMobile", StringUtils.getValueOrDefault(civPhone.getEditText(), 0));
        map.put("driverName", StringUtils.getValueOrDefault(civName.getEditText(), 0));
        map.put("remark", civStockRemake.getEditText());
        map.put("transportType", civVtype.getEditText().equals(vArray[0]) ? "1" : "2");
        // isInsure and insureAmount both follow insureValue, and the insureAmount key is present
        // only when a value was picked.
        map.put("isInsure", !TextUtils.isEmpty(insureValue));
        if (!TextUtils.isEmpty(insureValue))
            map.put("insureAmount", StringUtils.getValueOrDefault(insureValue, 500000));
        // routeNetwork joins the login's group name, the pass-through route and the destination
        // with "->". Group G, route "A->B" and destination E give "G->A->B->E". With no
        // pass-through sites the result is "G->E", and an empty destination drops the last part.
        String end = civEnd.getEditText().isEmpty() ? "" : "->" + civEnd.getEditText();
        String pass = passSide.isEmpty() ? "" : "->" + passSide;
        map.put("routeNetwork", SassUserHepler.getInstance().getLogin().getT().getGroupName() + pass + end);
        map.put("destNetwork", StringUtils.getValueOrDefault(civEnd.getEditText(), ""));
        // Sends the last computed sum, which only the amount listeners update.
        map.put("totalMoney", total);
        map.put("passSide", passSide);
        return map;
    }

    @Override
    public void loadSuccess(String no, String no2) {
        TransportNo = no;
        contractNo = no2;
    }

    @Override
    public void loadFaild(String errMsg) {
        UIUtils.showMsg(getActivity(), errMsg);
    }

    @Override
    public void loadInsureSuccess(InsureEntity entity) {
        insureData = entity;
    }

    /**
     * Resets the text fields and the route state, then re-attaches and asks for a new pair of
     * numbers. Transport type, insurance text, insureValue and the carry, cash, back and total
     * fields are not touched directly here.
     */
    private void clearData() {
        civBack.viewClear();
        civCash.viewClear();
        civPhone.viewClear();
        civCarry.viewClear();
        civArrive.viewClear();
        civEnd.viewClear();
        civName.viewClear();
        civStockRemake.viewClear();
        civCarno.viewClear();
        civDriverCash.viewClear();
        presenter.attachView(this);
        presenter.loadTransportNo();
        // Empties siteList in place, so the same list object is kept.
        siteList.removeAll(siteList);
        passSide = "";
    }

}
