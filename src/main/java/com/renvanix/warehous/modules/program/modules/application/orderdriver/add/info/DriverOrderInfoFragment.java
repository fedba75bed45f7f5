/*
 * Collects the destination, route, stops, vehicle, driver and fee fields of a driver order and,
 * when the next button is tapped, posts them over EventBus as a string map. When the view is
 * created it registers on EventBus, attaches the injected presenter, wires the input widgets, asks
 * the presenter for line data and refills fields from values saved earlier in StoreAuxiliary.
 * Picker results come back either through listener callbacks or as CustomBottomEntity events,
 * which are routed by the tag of the last clicked widget kept in viewTag. Each choice is saved to
 * the store so it reappears next time, and a "Clear" string event empties the form.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.add.info;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.PassLineEntity;
import com.renvanix.warehous.modules.program.modules.application.orderdriver.add.stock.DriverOrderStockContract;
import com.renvanix.warehous.modules.program.modules.application.orderdriver.add.stock.DriverOrderStockPresenter;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomInputView;
import com.renvanix.warehous.widget.sitebottom.BottomPopuwindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DriverOrderInfoFragment extends BaseFragment<DriverOrderStockPresenter> implements View.OnClickListener,
        DriverOrderStockContract.View {
    @BindView(R.id.civ_end)
    CustomInputView civEnd;
    @BindView(R.id.civ_line)
    CustomInputView civLine;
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
    @BindView(R.id.bt_next)
    Button btNext;

    /**
     * Created in initView, so it is null until the view has been created and the presenter was
     * present; every handler that saves or restores values relies on it.
     */
    StoreAuxiliary storeAuxiliary;

    /**
     * carry, cash and back hold the parsed values of the three fee fields, and total is their sum
     * as shown in civDriverCash.
     */
    double total, carry, cash, back;

    private List<BillEntity> stockList = new ArrayList<>();
    /**
     * Stops last chosen in the multi-select picker, or restored from the store in getDefaultValue.
     */
    private List<CustomBottomEntity> customBottomEntities = new ArrayList<>();

    /**
     * Stop chain text in the form "A->B->C", built either from a route id or by joining the chosen
     * stop titles; it is what civArrive displays.
     */
    String passSide = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_driver_order_info;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // onFragmentViewCreated can run again when the view is recreated, and EventBus throws if
        // the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Without a presenter, initView is skipped, so no listeners are wired and no saved values
        // are restored.
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);

        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.getUserVisibleHint();
    }

    private void initView() {
        // The store is opened only here, after the bound views exist, which is why getDefaultValue
        // must run after this line.
        storeAuxiliary = new StoreAuxiliary(context, "s_p_app");
        civPhone.setEditType(InputType.TYPE_CLASS_PHONE);
        civCarry.setEditType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);
        civCash.setEditType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);
        civBack.setEditType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);

        // Each tag string given here comes back from v.getTag() in onClick and must match a case
        // label there exactly; civCarno only reacts to its icon.
        civEnd.setOnIconClick(this, "civEnd");
        civEnd.setOnclick(this, "civEnd");
        civLine.setOnIconClick(this, "civ_line");
        civLine.setOnclick(this, "civ_line");
        civArrive.setOnIconClick(this, "civArrive");
        civArrive.setOnclick(this, "civArrive");
        civCarno.setOnIconClick(this, "civCarno");
        civVtype.setOnIconClick(this, "civVtype");
        civVtype.setOnclick(this, "civVtype");

        // Every change stores the parsed value and recomputes the total, so the total always
        // reflects the latest three values; for example carry 100, cash 50.5 and back 0 show
        // "￥150.5".
        civCarry.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String data) {
                carry = ConvertUtils.string2Double(data);
                setTotalNumber();
            }
        });
        civCash.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String data) {
                cash = ConvertUtils.string2Double(data);
                setTotalNumber();
            }
        });
        civBack.setOnEditChange(new CustomInputView.onTextChange() {
            @Override
            public void changeAfter(String data) {
                back = ConvertUtils.string2Double(data);
                setTotalNumber();
            }
        });
        // The result arrives in loadPressLineSuccess, which decides whether the route field or the
        // end and stop fields are shown.
        presenter.getLinelData();
        getDefaultValue();
    }

    /**
     * Order matters: civEnd is first filled from the saved end, then a saved route may overwrite
     * it with the route's last stop, and finally a saved stop list replaces passSide and
     * civArrive. For example, route id "A->B" with saved stops X and Y ends with civEnd "B" and
     * civArrive "X->Y".
     */
    public void getDefaultValue() {

        CustomBottomEntity endData = (CustomBottomEntity) storeAuxiliary.get(StoreConstants.KEY_PRESSLINCICEND, CustomBottomEntity.class);
        if (endData != null) {
            civEnd.setEditText(endData.getTitle());
        }
        CustomBottomEntity carnoData = (CustomBottomEntity) storeAuxiliary.get(StoreConstants.KEY_PRESSLINDRIVE, CustomBottomEntity.class);
        if (carnoData != null) {
            civCarno.setEditText(carnoData.getTitle());
            civName.setEditText(carnoData.getDriveName());
            civPhone.setEditText(carnoData.getPhoneNumber());
        }

        CustomBottomEntity typeData = (CustomBottomEntity) storeAuxiliary.get(StoreConstants.KEY_PRESSLINCIVVTYPE, CustomBottomEntity.class);
        if (typeData != null) {
            civVtype.setEditText(typeData.getTitle());
        }

        CustomBottomEntity entutyData = (CustomBottomEntity) storeAuxiliary.get(StoreConstants.KEY_PRESSLINEENTUTY, CustomBottomEntity.class);

        if (entutyData != null) {
            // The id carries the stop chain, possibly with the arrow escaped as "-&gt;". For
            // example, "A-&gt;B-&gt;C" becomes "A->B->C", and civEnd becomes "C".
            passSide = entutyData.getId().replace("-&gt;", "->");
            civArrive.setEditText("");
            civArrive.setEditText(passSide);
            civLine.setEditText("");
            civLine.setEditText(entutyData.getTitle());

            if (!passSide.isEmpty()) {
                String[] pass = passSide.split("->");
                if (pass.length > 0) {
                    civEnd.setEditText(pass[pass.length - 1]);
                }
            }
        }

        // When the saved list is empty, the loop does nothing, so passSide keeps the route chain
        // or "" and civArrive is set to that.
        List<CustomBottomEntity> entityList = storeAuxiliary.getList(StoreConstants.KEY_PRESSLINCIVARRIVE, CustomBottomEntity.class);
        if (entityList != null) {
            customBottomEntities = entityList;
            for (int i = 0; i < entityList.size(); i++) {
                if (i == 0) {
                    passSide = entityList.get(i).getTitle();
                } else {
                    passSide += "->" + entityList.get(i).getTitle();

                }
            }
            civArrive.setEditText("");
            civArrive.setEditText(passSide);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentComponent.inject(this);
    }

    /**
     * The double is concatenated directly, so 150 displays as "￥150.0".
     */
    private void setTotalNumber() {
        total = carry + cash + back;
        civDriverCash.setTotalText("￥" + total);
    }

    /**
     * Receives single-choice picker results that were not handled by a listener; POSTING runs on
     * the posting thread. The case is chosen by viewTag from the latest click, so tags other than
     * the three below are ignored. Each choice is saved under the same key that getDefaultValue
     * reads back.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getCustomRadioData(CustomBottomEntity data) {
        switch (viewTag) {
            case "civEnd":
                civEnd.setEditText(data.getTitle());
                storeAuxiliary.save(StoreConstants.KEY_PRESSLINCICEND, data);
                break;

            case "civVtype":
                civVtype.setEditText(data.getTitle());
                storeAuxiliary.save(StoreConstants.KEY_PRESSLINCIVVTYPE, data);
                break;

            case "civCarno":
                civCarno.setEditText(data.getTitle());
                civName.setEditText(data.getDriveName());
                civPhone.setEditText(data.getPhoneNumber());
                storeAuxiliary.save(StoreConstants.KEY_PRESSLINDRIVE, data);
                break;
        }
    }


    /**
     * Receives every String event; only "Clear" acts, and it runs on the main thread because
     * clearData touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRequestInfo(String msg) {
        if (msg.equals("Clear")) {
            clearData();
        }
    }

    /**
     * Set on each click and read later by getCustomRadioData to decide which field a picked entity
     * belongs to.
     */
    private String viewTag;

    @Override
    public void onClick(View v) {
        viewTag = v.getTag().toString();
        switch (viewTag) {
            case "civEnd":
                // No listener is passed here; the selection for this tag is handled in
                // getCustomRadioData.
                BottomPopuwindow.showBottomPopu(getActivity(), "网点选择", 1, false);
                break;

            case "civ_line":
                BottomPopuwindow.showBottomPopu(Objects.requireNonNull(getActivity()), "线路", 1, false, getActivity().getResources().getDimensionPixelSize(R.dimen.dp_220), new BottomPopuwindow.onCompletedListener() {
                    @Override
                    public void onRadioCompleted(CustomBottomEntity data) {
                        // A null choice or one with an empty id leaves the saved route, passSide
                        // and the fields unchanged.
                        if (data == null || data.getId().isEmpty()) {
                            return;
                        }
                        storeAuxiliary.save(StoreConstants.KEY_PRESSLINEENTUTY, data);
                        // Uses the same derivation as getDefaultValue so that the live form and
                        // the restored form agree.
                        passSide = data.getId().replace("-&gt;", "->");
                        civArrive.setEditText("");
                        civArrive.setEditText(passSide);

                        civLine.setEditText("");
                        civLine.setEditText(data.getTitle());

                        if (!passSide.isEmpty()) {
                            String[] pass = passSide.split("->");
                            if (pass.length > 0) {
                                civEnd.setEditText(pass[pass.length - 1]);
                            }
                        }
                    }

                    @Override
                    public void onCheckCompleted(List<CustomBottomEntity> data, boolean b, PopupWindow popupWindow) {

                    }
                });
                break;


            case "civArrive":
                BottomPopuwindow.showBottomPopu(getActivity(), "网点选择", 0, false, getActivity().getResources().getDimensionPixelSize(R.dimen.dp_220), new BottomPopuwindow.onCompletedListener() {
                    @Override
                    public void onCheckCompleted(List<CustomBottomEntity> data, boolean openType, PopupWindow popupWindow) {
                        // The chosen list is saved and replaces passSide, joining the titles in
                        // order with "->"; an empty list skips the loop and keeps the previous
                        // passSide.
                        storeAuxiliary.save(StoreConstants.KEY_PRESSLINCIVARRIVE, data);
                        customBottomEntities = data;
                        for (int i = 0; i < data.size(); i++) {
                            if (i == 0) {
                                passSide = data.get(i).getTitle();
                            } else {
                                passSide += "->" + data.get(i).getTitle();

                            }
                        }
                        civArrive.setEditText("");
                        civArrive.setEditText(passSide);

                        // This picker is closed here by the callback, while the route picker's
                        // radio callback does not dismiss anything itself.
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onRadioCompleted(CustomBottomEntity data) {

                    }
                });
                break;

            case "civVtype":
                // The content root serves as the anchor that the popup is shown against.
                View rootView = ((ViewGroup) getActivity().findViewById(android
                        .R.id.content)).getChildAt(0);
                BottomPopuwindow bottomPopuwindow = new BottomPopuwindow(context, 1, false);
                bottomPopuwindow.setTileText("运输类型");
                // typeHeight comes from the dp_40 dimension, which the view binding reads.
                bottomPopuwindow.setListHeight(typeHeight);
                bottomPopuwindow.getDriverTransport();
                bottomPopuwindow.onShow(rootView);
                break;
            case "civCarno":
                BottomPopuwindow.showBottomPopu(getActivity(), "车牌选择", 1, true);
                break;


        }
    }

    /**
     * Both heights are filled by the view binding from dimension resources when the view is bound.
     */
    int sideHeight, typeHeight;

    /**
     * Called by the bound next button. An empty destination is checked first, then an empty plate,
     * and either one stops with a message before anything is saved or posted.
     */
    void onNextData() {
        if (civEnd.getEditText().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请选择目的地！");
            return;
        }

        if (civCarno.getEditText().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请输入车牌！");
            return;
        }

        CustomBottomEntity entity = new CustomBottomEntity();
        entity.setTitle(civCarno.getEditText());
        entity.setDriveName(civName.getEditText());
        entity.setPhoneNumber(civPhone.getEditText());
        // The typed plate, name and phone replace any picked driver entity, so manual entries are
        // what getDefaultValue restores next time; the new entity carries only these three values.
        storeAuxiliary.save(StoreConstants.KEY_PRESSLINDRIVE, entity);
        EventBus.getDefault().post(getInfoData());
    }

    /**
     * Blank fields fall back to the defaults passed here; the fixed fee keys are always "0".
     * PassSite is read from the civArrive text rather than from passSide.
     */
    public Map<String, String> getInfoData() {
        Map<String, String> data = new HashMap<>();
        data.put("VEst", civEnd.getEditText());
        data.put("Vechileno", StringUtils.getValueOrDefault(civCarno.getEditText(), ""));
        data.put("FVCash", StringUtils.getValueOrDefault(civCash.getEditText(), "0"));
        data.put("FVYBack", StringUtils.getValueOrDefault(civBack.getEditText(), "0"));
        data.put("FVCarry", StringUtils.getValueOrDefault(civCarry.getEditText(), "0"));
        data.put("DriTel", StringUtils.getValueOrDefault(civPhone.getEditText(), "0"));
        data.put("Driver", StringUtils.getValueOrDefault(civName.getEditText(), "0"));
        data.put("FVLoad", "0");
        data.put("FGUnLoad", "0");
        data.put("FVOther", "0");
        data.put("FGLoad", "0");
        data.put("FGForlift", "0");
        data.put("FGWeighing", "0");
        data.put("FGCrane", "0");
        data.put("FGTransfer", "0");
        data.put("FGWarehouse", "0");
        data.put("CRemark", civStockRemake.getEditText());
        data.put("VType", StringUtils.getValueOrDefault(civVtype.getEditText(), "专线运输"));
        data.put("PassSite", civArrive.getEditText());
        return data;
    }

    /**
     * Only the views listed here and stockList are reset; civLine, civVtype and the values saved
     * in the store stay, so the next getDefaultValue restores them.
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
        stockList.clear();
    }

    /**
     * These contract callbacks have no effect in this fragment.
     */
    @Override
    public void requestSuccess() {

    }

    @Override
    public void requestFaild(String error) {

    }


    @Override
    public void showStockList(List<BillEntity> data) {

    }


    @Override
    public void showStockListFail(String error) {

    }


    /**
     * A non-empty line list switches the form to route mode, hiding the end and stop fields, and
     * saves the list; an empty one switches back to manual end and stop entry.
     */
    @Override
    public void loadPressLineSuccess(List<PassLineEntity> data) {
        if (!data.isEmpty()) {
            civLine.setVisibility(View.VISIBLE);
            civEnd.setVisibility(View.GONE);
            civArrive.setVisibility(View.GONE);
            storeAuxiliary.save(StoreConstants.KEY_PRESSLINE, data);
        } else {
            civLine.setVisibility(View.GONE);
            civEnd.setVisibility(View.VISIBLE);
            civArrive.setVisibility(View.VISIBLE);
        }
    }
}
