/*
 * Collects the header fields of a dispatch record (start site, plate, transport type, insure
 * choice and bank details) and hands them out as a key/value map through getInfoData. Setup runs
 * in onFragmentViewCreated: it registers for EventBus, attaches the injected presenter, then fills
 * the fields from user and system settings. Taps on tagged views all land in one onClick switch,
 * which opens bottom pickers whose callbacks write back into the fields. The transport type
 * decides whether the start field is typed in or picked. A "Clear" event or a successful submit
 * wipes the plate, the dynamic inputs and stockList.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.info;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.android.flexbox.FlexboxLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.DispatchParameEntity;
import com.renvanix.warehous.modules.program.local.DispatchAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.application.dispatch.manage.DispatchManageActivity;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomInputView;
import com.renvanix.warehous.widget.sitebottom.BottomPopuwindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

public class DispatchInfoMFragment extends BaseFragment<DispatchInfoMPresenter> implements
        DispatchInfoMContract.View, View.OnClickListener, CustomInputView.onDynamicTextChange {
    @BindView(R.id.civ_start)
    CustomInputView civStart;
    @BindView(R.id.civ_carno)
    CustomInputView civCarno;
    @BindView(R.id.civ_vtype)
    CustomInputView civVtype;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.ll_vertical_parent)
    LinearLayout llVerticalParent;
    @BindView(R.id.civ_account_name)
    CustomInputView civAccountName;
    @BindView(R.id.civ_account_back)
    CustomInputView civAccountBack;
    @BindView(R.id.fl_account_info)
    FlexboxLayout flAccountInfo;
    /**
     * Tag of the last clicked view. onClick calls v.getTag().toString(), so every view routed here
     * must carry a non-null tag.
     */
    private String viewTag;
    private StoreAuxiliary storeAuxiliary;
    /**
     * Emptied by clearData along with the inputs.
     */
    private List<BillEntity> stockList = new ArrayList<>();
    private DispatchManageActivity activity;
    private DispatchAuxiliary auxiliary;
    /**
     * Fee values parsed in changeAfter. Each stays 0 until its input reports a change, and total
     * is recomputed from them after every change.
     */
    double FVCash, FVYBack, FGLoad, FVCarry, total;

    @Override
    public int getLayout() {
        return R.layout.fragment_dispatchm_info;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // The guard stops a recreated view from registering the same instance twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Without an injected presenter the rest of setup is skipped and the fields stay
        // unconfigured. Injection happens earlier, in onAttach.
        if (presenter == null) return;
        presenter.attachView(this);
        // auxiliary must exist before initView and initParame, because both call into it.
        auxiliary = new DispatchAuxiliary(getActivity());
        initView();
        initParame();
    }

    private void initView() {
        // Preferences under "s_p_other" keep the last chosen transport type between sessions.
        storeAuxiliary = new StoreAuxiliary(getActivity(), "s_p_other");
        // Seeds the helper with the system's FGWarehouse and FGLoad settings.
        auxiliary.setCustomParame("FGWarehouse", UserHelpers.getInstance().getSystem().getVZDY_FGWarehouse());
        auxiliary.setCustomParame("FGLoad", UserHelpers.getInstance().getSystem().getVZDY_FGLoad());
        civStart.setEditText(UserHelpers.getInstance().getUser().getLogSite());
        civCarno.setOnIconClick(this, "civCarno");
        civVtype.setOnclick(this, "civVtype");
        // Restores the saved transport type, or "专线运输" when none is stored.
        civVtype.setEditText(storeAuxiliary.getString(StoreConstants.KEY_V_TYPE, "专线运输"));
        // For "整车直送" the start field gets focus status true and only its icon opens the line
        // picker. Any other type sets it false and sends taps on the field body to the picker
        // instead. The civVtype callback repeats this branch so the field follows later type
        // changes.
        if (civVtype.getEditText().equals("整车直送")) {
            civStart.setFocusStatus(true);
            civStart.setOnclick(null, "civStart");
            civStart.setOnIconClick(this, "civStart");
        } else {
            civStart.setFocusStatus(false);
            civStart.setOnclick(this, "civStart");
            civStart.setOnIconClick(null, "civStart");
        }
    }

    private void initParame() {
        List<DispatchParameEntity> parameEntities = auxiliary.getParameData();
        // Only entries flagged isShow with the id "AccountInfo" or "Start" change visibility here.
        // This loop ignores all other ids.
        for (DispatchParameEntity entity : parameEntities) {
            if (entity.isShow()) {
                if (entity.getId().equals("AccountInfo"))
                    flAccountInfo.setVisibility(View.VISIBLE);
                if (entity.getId().equals("Start"))
                    civStart.setVisibility(View.VISIBLE);
            }
        }
        // Routes taps on the dynamic "Insure" input inside llVerticalParent to onClick under the
        // "Insure" tag.
        auxiliary.setOnClick(llVerticalParent, "Insure", this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before onFragmentViewCreated checks presenter.
        fragmentComponent.inject(this);
        // The cast throws ClassCastException if the host is not a DispatchManageActivity.
        // onNextData relies on this reference to call activity.onNext().
        activity = (DispatchManageActivity) context;
    }

    private void setTotalNumber() {
        // FGLoad counts toward the total only when the system setting VZDY_FGLoad_Total is 1.
        // Example: cash 100, carry 20, back 5 and load 30 give 155 when the setting is 1, and 125
        // otherwise.
        total = FVCash + FVCarry + FVYBack +
                (UserHelpers.getInstance().getSystem().getVZDY_FGLoad_Total() == 1 ? FGLoad : 0);
    }

    /**
     * Receives String events posted to EventBus, delivered on the main thread. Only "Clear" is
     * acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRequestInfo(String eventType) {
        if (eventType.equals("Clear"))
            clearData();
    }


    @Override
    public void onClick(android.view.View v) {
        // Views are told apart by their tag string, which is set through calls such as
        // setOnIconClick(this, "civCarno").
        viewTag = v.getTag().toString();
        BottomPopuwindow popuwindow;
        switch (viewTag) {
            case "civEnd":
                BottomPopuwindow.showBottomPopu(getActivity(), "网点选择", 1, false,
                        getActivity().getResources().getDimensionPixelSize(R.dimen.dp_220), new BottomPopuwindow.onCompletedListener() {
                            @Override
                            public void onCheckCompleted(List<CustomBottomEntity> list, boolean heavy, PopupWindow window) {

                            }

                            @Override
                            public void onRadioCompleted(CustomBottomEntity entity) {

                            }
                        });
                break;
            case "civArrive":
                BottomPopuwindow.showBottomPopu(getActivity(), "网点选择", 0, false,
                        getActivity().getResources().getDimensionPixelSize(R.dimen.dp_220), new BottomPopuwindow.onCompletedListener() {
                            @Override
                            public void onCheckCompleted(List<CustomBottomEntity> list, boolean heavy, PopupWindow window) {
                                customBottomEntities = list;
                                // Joins the checked site titles in list order, so A, B, C become
                                // "A->B->C". The list and the string are kept in
                                // customBottomEntities and passSide.
                                for (int i = 0; i < list.size(); i++) {
                                    if (i == 0)
                                        passSide = list.get(i).getTitle();
                                    else
                                        passSide = passSide + "->" + list.get(i).getTitle();
                                }
                                window.dismiss();
                            }

                            @Override
                            public void onRadioCompleted(CustomBottomEntity entity) {

                            }
                        });
                break;
            case "civCarno":
                // Choosing a plate also fills the bank and account-holder fields from that entry,
                // with "" as the default when the entry has no value.
                BottomPopuwindow.showBottomPopu(getActivity(), "车牌选择", 1, true,
                        getActivity().getResources().getDimensionPixelSize(R.dimen.dp_220),
                        new BottomPopuwindow.onCompletedListener() {

                            @Override
                            public void onRadioCompleted(CustomBottomEntity entity) {
                                civCarno.setEditText(entity.getTitle());
                                civAccountBack.setEditText(StringUtils.getValueOrDefault(entity.getBankName(), ""));
                                civAccountName.setEditText(StringUtils.getValueOrDefault(entity.getBankMan(), ""));
                            }

                            @Override
                            public void onCheckCompleted(List<CustomBottomEntity> list, boolean heavy, PopupWindow window) {
                            }
                        });
                break;
            case "civStart":
                BottomPopuwindow.showBottomPopu(getActivity(), getActivity().getString(R.string.popu_line), 1, false, getActivity().getResources().getDimensionPixelSize(R.dimen.dp_220), new BottomPopuwindow.onCompletedListener() {
                    @Override
                    public void onRadioCompleted(CustomBottomEntity entity) {
                        civStart.setEditText(entity.getTitle());
                    }

                    @Override
                    public void onCheckCompleted(List<CustomBottomEntity> list, boolean heavy, PopupWindow window) {
                    }
                });
                break;
            case "civVtype":
                // Unlike the other cases, this popup is built by hand. It is anchored to the first
                // child of the content view, sized by typeHeight and lists the transport_type
                // array.
                View rootView = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
                popuwindow = new BottomPopuwindow(getActivity(), 1, false);
                popuwindow.setTileText("运输类型");
                popuwindow.setListHeight(typeHeight);
                popuwindow.getLocalDataType(getResources().getStringArray(R.array.transport_type));
                popuwindow.onShow(rootView);
                popuwindow.setOnOkListClick(new BottomPopuwindow.onCompletedListener() {
                    @Override
                    public void onRadioCompleted(CustomBottomEntity entity) {
                        civVtype.setEditText(entity.getTitle());
                        // Saved so initView can restore the choice next time.
                        storeAuxiliary.saveString(StoreConstants.KEY_V_TYPE, entity.getTitle());

                        if (civVtype.getEditText().equals("整车直送")) {
                            civStart.setFocusStatus(true);
                            civStart.setOnclick(null, "civStart");
                            civStart.setOnIconClick(DispatchInfoMFragment.this, "civStart");
                        } else {
                            civStart.setFocusStatus(false);
                            civStart.setOnclick(DispatchInfoMFragment.this, "civStart");
                            civStart.setOnIconClick(null, "civStart");
                        }
                    }

                    @Override
                    public void onCheckCompleted(List<CustomBottomEntity> list, boolean heavy, PopupWindow window) {

                    }
                });
                break;
            case "Insure":
                // This popup is shorter (dp_80) and writes the chosen entry back into the dynamic
                // Insure input.
                BottomPopuwindow.showBottomPopu(getActivity(), getString(R.string.dispatch_insure), 1, false, (int) getResources().getDimension(R.dimen.dp_80), new BottomPopuwindow.onCompletedListener() {
                    @Override
                    public void onRadioCompleted(CustomBottomEntity entity) {
                        auxiliary.setInputText(llVerticalParent, "Insure", entity.getTitle());
                    }

                    @Override
                    public void onCheckCompleted(List<CustomBottomEntity> list, boolean heavy, PopupWindow window) {

                    }
                });
                break;
        }
    }

    /**
     * Bound to bt_next by the view binding. The start site and the plate must both be non-empty,
     * or a message is shown and the host activity does not advance.
     */
    void onNextData() {
        if (civStart.getEditText().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请输入或选择起始地！");
            return;
        }
        if (civCarno.getEditText().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请输入车牌！");
            return;
        }
        activity.onNext();
    }


    /**
     * Keys match the names DispatchInfoMPresenter reads from its params map. VBst is taken as
     * typed; the other values pass through getValueOrDefault with "", except VType, whose default
     * is "专线运输".
     */
    public Map<String, String> getInfoData() {
        Map<String, String> maps = new HashMap<>();
        maps.put("VBst", civStart.getEditText());
        maps.put("Vechileno", StringUtils.getValueOrDefault(civCarno.getEditText(), ""));
        // CRemark and Insure come from the tags of the dynamic inputs, not from their text.
        maps.put("CRemark", auxiliary.getTagOrDefault(llVerticalParent, "CRemark", ""));
        maps.put("VType", StringUtils.getValueOrDefault(civVtype.getEditText(), "专线运输"));
        maps.put("Insure", auxiliary.getTagOrDefault(llVerticalParent, "Insure", ""));
        maps.put("Bank", StringUtils.getValueOrDefault(civAccountBack.getEditText(), ""));
        maps.put("BankName", StringUtils.getValueOrDefault(civAccountName.getEditText(), ""));
        return maps;
    }

    /**
     * Resets only the plate, the dynamic inputs and stockList. The start, type and bank fields
     * keep their values.
     */
    private void clearData() {
        civCarno.viewClear();
        auxiliary.viewClear(llVerticalParent);
        stockList.clear();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onFragmentViewCreated. A recreated view registers again
        // there.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * The presenter calls this after a response with status "S". The second argument carries the
     * response's Remark text, and the form is cleared for the next dispatch.
     */
    @Override
    public void submitSuccess(String msg, String code) {
        UIUtils.showMsg(getActivity(), msg);
        clearData();
    }

    /**
     * Dynamic inputs report their id and text here. The value must parse as a double, because
     * Double.parseDouble throws on empty or non-numeric text. Ids other than the four fee keys
     * change nothing but still trigger a recompute.
     */
    @Override
    public void changeAfter(String value, String id) {
        switch (id) {
            case "FGLoad":
                FGLoad = Double.parseDouble(value);
                break;
            case "FVCash":
                FVCash = Double.parseDouble(value);
                break;
            case "FVCarry":
                FVCarry = Double.parseDouble(value);
                break;
            case "FVYBack":
                FVYBack = Double.parseDouble(value);
                break;
        }
        setTotalNumber();
    }

    /**
     * Pixel sizes filled by the view binding from dp_400 and dp_40. typeHeight sets the height of
     * the transport type list.
     */
    int sideHeight, typeHeight;
    /**
     * Route string built in the civArrive callback. It stays "" until sites are checked.
     */
    String passSide = "";
    private List<CustomBottomEntity> customBottomEntities = new ArrayList<>();

}
