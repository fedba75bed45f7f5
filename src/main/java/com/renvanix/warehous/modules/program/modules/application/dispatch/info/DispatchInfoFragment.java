/*
 * Collects dispatch details (route, vehicle plate, driver, bank account, vehicle size and fees),
 * partly in fixed views and partly in input views built at runtime from the parameter list that
 * DispatchAuxiliary returns. When the view is created it registers on EventBus, attaches the
 * presenter, sets up the fixed fields from stored preferences, builds the dynamic fields and then
 * restores the last saved vehicle. Tap handlers, chosen by view tag, open bottom pickers that
 * write their choice back into the fields. Text-change callbacks keep four fee values and a
 * displayed total current. The next button checks start, end and plate, saves the chosen vehicle
 * and advances DispatchActivity, and getInfoData flattens the fields into a string map.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.info;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;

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
import com.renvanix.warehous.modules.program.modules.application.dispatch.DispatchActivity;
import com.renvanix.warehous.utils.AppUtils;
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
import butterknife.OnClick;

public class DispatchInfoFragment extends BaseFragment<DispatchInfoPresenter> implements DispatchInfoContract.View, View.OnClickListener, CustomInputView.onDynamicTextChange {

    @BindView(R.id.ll_vertical_parent)
    LinearLayout llVerticalParent;
    @BindView(R.id.fl_content)
    FlexboxLayout flContent;
    @BindView(R.id.cn_account_back)
    CustomInputView civAccountBack;
    @BindView(R.id.cn_account_name)
    CustomInputView civAccountName;
    @BindView(R.id.cn_account_card)
    CustomInputView civAccountCard;
    @BindView(R.id.fl_account_info)
    FlexboxLayout flAccountInfo;
    @BindView(R.id.fl_car_info)
    FlexboxLayout flCarInfo;
    @BindView(R.id.cn_lenght)
    CustomInputView civLenght;
    @BindView(R.id.cn_width)
    CustomInputView civWidth;
    @BindView(R.id.cn_Height)
    CustomInputView civHeight;
    @BindView(R.id.s_billdefault)
    Switch sBilldefault;
    @BindView(R.id.cn_carno)
    CustomInputView civCarno;
    @BindView(R.id.cn_vtype)
    CustomInputView civVtype;
    @BindView(R.id.cn_start)
    CustomInputView civStart;
    @BindView(R.id.cn_end)
    CustomInputView civEnd;
    @BindView(R.id.cn_arrive)
    CustomInputView civArrive;
    @BindView(R.id.bt_next)
    Button btNext;

    /**
     * Builds, finds and reads the dynamic views by their parameter id, which also serves as the
     * view tag; it is created in onFragmentViewCreated, and initView and initParame both depend on
     * it.
     */
    private DispatchAuxiliary auxiliary;
    private List<BillEntity> stockList = new ArrayList<>();
    private List<CustomBottomEntity> customBottomEntities=new ArrayList<>();
    /**
     * Latest parsed values of the four fees that feed the total; each stays 0 until its field
     * first changes.
     */
    double FVCash, FVYBack, FVCarry, total,FGLoad;
    private String viewTag;
    private StoreAuxiliary storeAuxiliary;
    int typeHeight,sideHeight;
    private DispatchActivity activity;
   /**
    * Route text built from the stops picked in the civArrive picker, joined with "->".
    */
   String passSide="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_dispatch_info;
    }

    /**
     * Registration is guarded because EventBus throws if the same subscriber registers twice. If
     * no presenter was injected the method returns early, so auxiliary stays null and no fields
     * are built.
     */
    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        if (presenter==null){
            return ;
        }
        presenter.attachView(this);
        // auxiliary must exist before initView, which calls setCustomParame on it, and initParame
        // must follow initView because it shows or hides views that initView first sets to GONE.
        auxiliary = new DispatchAuxiliary(getActivity());
        initView();
        initParame();
    }



    /**
     * Sets up the fixed fields: numeric entry for length, width and height, the user's site as the
     * start, the transport type saved last time, the input mode that goes with that type, and the
     * default-bill switch.
     */
    private void initView() {

        storeAuxiliary=new StoreAuxiliary(getActivity(),"s_p_other");
        // Passes the system's FGWarehouse and FGLoad settings to auxiliary before the dynamic
        // fields are built in initParame.
        auxiliary.setCustomParame("FGWarehouse",UserHelpers.getInstance().getSystem().getVZDY_FGWarehouse());
        auxiliary.setCustomParame("FGLoad",UserHelpers.getInstance().getSystem().getVZDY_FGLoad());
        civLenght.setEditType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);
        civWidth.setEditType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);
        civHeight.setEditType(AppUtils.TYPE_NUMBER_FLAG_DECIMAL);
        civStart.setEditText(UserHelpers.getInstance().getUser().getLogSite());
        civCarno.setOnIconClick(this, "civCarno");
        civVtype.setOnclick(this, "civVtype");
        // Restores the transport type the user last picked; on first use the stored value is
        // missing, so the default string is shown.
        civVtype.setEditText(storeAuxiliary.getString(StoreConstants.KEY_V_TYPE,"专线运输"));
        // For the 整车直送 type, start and end take focus, only their icon opens a picker, and the
        // stops field is emptied and its click removed. Any other type opens pickers on a tap of
        // start, end or stops. The same branching is repeated in the civVtype picker callback, so
        // a change to one must be made to both.
        if (civVtype.getEditText().equals("整车直送")) {
            civEnd.setFocusStatus(true);
            civEnd.setOnIconClick(this, "civEnd");
            civEnd.setOnclick(null, "civEnd");
            civArrive.setOnclick(null, "civArrive");
            civStart.setFocusStatus(true);
            civStart.setOnclick(null, "civStart");
            civStart.setOnIconClick(this, "civStart");
            civArrive.setEditText("");
        } else {
            civEnd.setFocusStatus(false);
            civEnd.setOnclick(this, "civEnd");
            civEnd.setOnIconClick(null, "civEnd");
            civArrive.setOnclick(this, "civArrive");
            civStart.setFocusStatus(false);
            civStart.setOnclick(this, "civStart");
            civStart.setOnIconClick(null, "civStart");
        }

        // Hidden here and shown again in initParame only when the parameter list marks AccountInfo
        // or CarInfo as shown.
        flAccountInfo.setVisibility(View.GONE);
        flCarInfo.setVisibility(View.GONE);
        // The switch reads a stored int: exactly 1 turns it on, and 0 or any other value leaves it
        // off; switchBillAuto writes this value.
        if (storeAuxiliary.getInt(StoreConstants.KEY_DEFAULT_DEPARTRE,0)==1){
            sBilldefault.setChecked(true);
        }else {
            sBilldefault.setChecked(false);
        }
    }
     private StoreAuxiliary appStore;
    /**
     * Refills the plate, driver, phone, size and bank fields from the vehicle saved by the last
     * successful onNextData. appStore is assigned only here and onNextData saves through it, so
     * this method must run first; initParame calls it at its end.
     */
    public void getDispatch() {
        appStore=new StoreAuxiliary(getActivity(),"s_p_user");
        CustomBottomEntity entity=null;
        // Nothing is filled on first use, when no vehicle has been saved yet.
        if (appStore.get(StoreConstants.KEY_DISPATCH_DATA,CustomBottomEntity.class)!=null){
            entity= (CustomBottomEntity) appStore.get(StoreConstants.KEY_DISPATCH_DATA,CustomBottomEntity.class);
            civCarno.setEditText(StringUtils.getValueOrDefault(entity.getTitle(),""));
            auxiliary.setInputText(flContent, "Driver", entity.getDriveName());
            auxiliary.setInputText(flContent, "DriTel", entity.getPhoneNumber());

            civLenght.setEditText(StringUtils.getValueOrDefault(entity.getCarLong(),""));
            civWidth.setEditText(StringUtils.getValueOrDefault(entity.getCarWidth(),""));
            civHeight.setEditText(StringUtils.getValueOrDefault(entity.getCarHigh(),""));
            civAccountBack.setEditText(StringUtils.getValueOrDefault(entity.getBankName(),""));
            civAccountName.setEditText(StringUtils.getValueOrDefault(entity.getBankMan(),""));
            civAccountCard.setEditText(StringUtils.getValueOrDefault(entity.getBankNumber(),""));

        }
    }

    /**
     * Walks the parameter list in order. AccountInfo, CarInfo and Start only reveal fixed views.
     * Every other shown entry becomes a view tagged with its id: horizontal entries go into
     * flContent and vertical ones into llVerticalParent. Entries whose typeSet is neither of these
     * are skipped.
     */
    private void initParame() {
        for (DispatchParameEntity entity : auxiliary.getParameData()) {

            if (entity.isShow()) {
                if(entity.getId().equals("AccountInfo")){
                    flAccountInfo.setVisibility(View.VISIBLE);
                    continue;
                }
                if(entity.getId().equals("CarInfo")){
                    flCarInfo.setVisibility(View.VISIBLE);
                    continue;
                }
                if(entity.getId().equals("Start")){
                    civStart.setVisibility(View.VISIBLE);
                    continue;
                }
                // The label width is dp_70 for names of four or more characters and dp_50 for
                // shorter ones; a 3-character name gets dp_50, and a 4-character name gets dp_70.
                if (entity.getTypeSet().equals("horizontal")) {
                    // An inputType of 0 builds a text view; any other value builds an input view
                    // that takes that input type.
                    if (entity.getInputType() == 0) {
                        auxiliary.createHorizontalTextView(getActivity(), flContent, entity.getId()
                                , entity.getParameName(), (int) (entity.getParameName().length() >= 4 ? getContext().getResources().getDimension(R.dimen.dp_70) : getContext().getResources().getDimension(R.dimen.dp_50)));
                    } else {
                        auxiliary.createHorizontalInputView(getActivity(), flContent, entity.getId()
                                , entity.getParameName(), (int) (entity.getParameName().length() >= 4 ? getContext().getResources().getDimension(R.dimen.dp_70) : getContext().getResources().getDimension(R.dimen.dp_50)), entity.getInputType());
                    }
                } else if (entity.getTypeSet().equals("vertical")) {
                    auxiliary.createVerticalInputView(getActivity(), llVerticalParent, entity.getId()
                            , entity.getParameName(), (int) (entity.getParameName().length() >= 4 ? getContext().getResources().getDimension(R.dimen.dp_70) : getContext().getResources().getDimension(R.dimen.dp_50))
                            , entity.getInputType());
                }
            }

        }
        // Listeners are attached after the loop so the tagged views exist by then. Fee fields that
        // are not among the four tracked fees still trigger changeAfter, which only recomputes the
        // total.
        auxiliary.setOnClick(llVerticalParent, "Insure", this);
        auxiliary.setEditChangeListener(flContent, "FVCarry", this);
        auxiliary.setEditChangeListener(flContent, "FVCash", this);
        auxiliary.setEditChangeListener(flContent, "FVYBack", this);
        auxiliary.setEditChangeListener(flContent, "FGLoad", this);
        auxiliary.setEditChangeListener(flContent, "FGUnLoad", this);
        auxiliary.setEditChangeListener(flContent, "FGForlift", this);
        auxiliary.setEditChangeListener(flContent, "FGWeighing", this);
        auxiliary.setEditChangeListener(flContent, "FGTransfer", this);
        auxiliary.setEditChangeListener(flContent, "FVOther", this);
        auxiliary.setEditChangeListener(flContent, "FVLoad", this);
        auxiliary.setEditChangeListener(flContent, "FGWarehouse", this);
        auxiliary.setEditChangeListener(flContent, "FGCrane", this);
        // Runs last, because it writes into the Driver and DriTel views that the loop has just
        // created.
        getDispatch();

    }


    /**
     * Injection happens before any view is created, so the presenter is set before
     * onFragmentViewCreated checks it. The cast throws ClassCastException if the fragment is
     * attached to any other activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentComponent.inject(this);
        activity = (DispatchActivity) context;
    }


    /**
     * Example: cash 100, carry 50, an empty YBack (parsed as 0) and a load fee of 20 with the
     * setting at 1 give 170.0; with the setting at any other value they give 150.0.
     */
    private void setTotalNumber() {
        // the loading fee only counts towards the total when the system setting enables it
        total = FVCash + FVCarry + FVYBack + (UserHelpers.getInstance().getSystem().getVZDY_FGLoad_Total() == 1 ? FGLoad : 0);
        auxiliary.setText(flContent, "Total", "\uffe5" + total);

    }


    /**
     * Delivered on the main thread because clearData touches views. Any String posted to the
     * default bus arrives here, but only "Clear" has an effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRequestInfo(String event) {
        if (event.equals("Clear")) {
            clearData();
        }

    }

    /**
     * The tag comes from setOnclick, setOnIconClick or auxiliary.setOnClick, and it selects the
     * picker to open. A tag that matches no case does nothing.
     */
    @Override
    public void onClick(final View view) {
        viewTag = view.getTag().toString();
        switch (viewTag) {
            case "Insure":
                BottomPopuwindow.showBottomPopu(getActivity(), getString(R.string.dispatch_insure), 1, false, (int) getResources().getDimension(R.dimen.dp_80), new BottomPopuwindow.onCompletedListener() {
                    @Override
                    public void onRadioCompleted(CustomBottomEntity entity) {

                        // Choosing 不投保 stores an empty string, so getInfoData sends an empty
                        // Insure value for it.
                        auxiliary.setInputText(llVerticalParent, "Insure", entity.getTitle().equals("不投保") ? "" : entity.getTitle());
                    }

                    @Override
                    public void onCheckCompleted(List<CustomBottomEntity> list, boolean ischeck, PopupWindow popuwindow) {

                    }
                });
                break;
            case "civVtype":
                // The picker is anchored on the first child of the activity's content root.
                View vv=((ViewGroup)(getActivity().findViewById(android.R.id.content))).getChildAt(0);
                BottomPopuwindow bottomPopuwindow=new BottomPopuwindow(context,1,false);
                bottomPopuwindow.setTileText("运输类型");
                bottomPopuwindow.setListHeight(typeHeight);
                bottomPopuwindow.getLocalDataType(getResources().getStringArray(R.array.transport_type));
                bottomPopuwindow.onShow(vv);
                bottomPopuwindow.setOnOkListClick(new BottomPopuwindow.onCompletedListener() {
                    @Override
                    public void onRadioCompleted(CustomBottomEntity entity) {
                        civVtype.setEditText(entity.getTitle());
                        // The pick is saved so that initView restores it when the fragment is next
                        // created.
                        storeAuxiliary.saveString(StoreConstants.KEY_V_TYPE,entity.getTitle());
                        if (civVtype.getEditText().equals("整车直送")) {
                            civEnd.setFocusStatus(true);
                            civEnd.setOnIconClick(DispatchInfoFragment.this, "civEnd");
                            civEnd.setOnclick(null, "civEnd");
                            civArrive.setOnclick(null, "civArrive");
                            civStart.setFocusStatus(true);
                            civStart.setOnclick(null, "civStart");
                            civStart.setOnIconClick(DispatchInfoFragment.this, "civStart");
                            civArrive.setEditText("");
                        } else {
                            civEnd.setFocusStatus(false);
                            civEnd.setOnclick(DispatchInfoFragment.this, "civEnd");
                            civEnd.setOnIconClick(null, "civEnd");
                            civArrive.setOnclick(DispatchInfoFragment.this, "civArrive");
                            civStart.setFocusStatus(false);
                            civStart.setOnclick(DispatchInfoFragment.this, "civStart");
                            civStart.setOnIconClick(null, "civStart");
                        }
                    }

                    @Override
                    public void onCheckCompleted(List<CustomBottomEntity> list, boolean ischeck, PopupWindow popuwindow) {

                    }
                });
                break;
            // Start and end use single choice (mode 1), so only onRadioCompleted gets a selection.
            case "civStart":
                BottomPopuwindow.showBottomPopu(getActivity(), "网点选择", 1, false,getActivity().getResources().getDimensionPixelSize(R.dimen.dp_220), new BottomPopuwindow.onCompletedListener() {
                    @Override
                    public void onRadioCompleted(CustomBottomEntity entity) {
                        civStart.setEditText(entity.getTitle());
                    }

                    @Override
                    public void onCheckCompleted(List<CustomBottomEntity> list, boolean ischeck, PopupWindow popuwindow) {

                    }
                });
                break;
            case "civEnd":
                BottomPopuwindow.showBottomPopu(getActivity(), "网点选择", 1, false,getActivity().getResources().getDimensionPixelSize(R.dimen.dp_220), new BottomPopuwindow.onCompletedListener() {
                    @Override
                    public void onRadioCompleted(CustomBottomEntity entity) {
                        civEnd.setEditText(entity.getTitle());
                    }

                    @Override
                    public void onCheckCompleted(List<CustomBottomEntity> list, boolean ischeck, PopupWindow popuwindow) {

                    }
                });
                break;
            // Stops use mode 0, and the multi-choice callback gets the picked list.
            case "civArrive":
                BottomPopuwindow.showBottomPopu(getActivity(), "网点选择", 0, false,getActivity().getResources().getDimensionPixelSize(R.dimen.dp_220), new BottomPopuwindow.onCompletedListener() {
                    @Override
                    public void onRadioCompleted(CustomBottomEntity entity) {

                    }

                    @Override
                    public void onCheckCompleted(List<CustomBottomEntity> list, boolean ischeck, PopupWindow popuwindow) {
                        customBottomEntities=list;
                        // Picks A, B and C give "A->B->C". An empty list leaves passSide at its
                        // previous value, and that value is written back into the field.
                        for(int i=0;i<list.size();i++){
                            if(i==0) {
                                passSide=list.get(i).getTitle();
                            }else{
                                passSide=passSide+"->"+list.get(i).getTitle();
                            }
                        }

                        civArrive.setEditText("");
                        // The result is sent as PassSite by getInfoData.
                        civArrive.setEditText(passSide);
                        popuwindow.dismiss();
                    }
                });

                break;
            // A picked plate fills the driver, phone, size and bank fields in the same way
            // getDispatch does, and is kept in saveEntity to be saved when the user goes on.
            case "civCarno":
                BottomPopuwindow.showBottomPopu(getActivity(), "车牌选择", 1, true,getActivity().getResources().getDimensionPixelSize(R.dimen.dp_220), new BottomPopuwindow.onCompletedListener() {
                    @Override
                    public void onRadioCompleted(CustomBottomEntity entity) {
                        saveEntity=entity;
                        civCarno.setEditText(entity.getTitle());
                        auxiliary.setInputText(flContent, "Driver", entity.getDriveName());
                        auxiliary.setInputText(flContent, "DriTel", entity.getPhoneNumber());
                        civLenght.setEditText(StringUtils.getValueOrDefault(entity.getCarLong(),""));
                        civWidth.setEditText(StringUtils.getValueOrDefault(entity.getCarWidth(),""));
                        civHeight.setEditText(StringUtils.getValueOrDefault(entity.getCarHigh(),""));
                        civAccountBack.setEditText(StringUtils.getValueOrDefault(entity.getBankName(),""));
                        civAccountName.setEditText(StringUtils.getValueOrDefault(entity.getBankMan(),""));
                        civAccountCard.setEditText(StringUtils.getValueOrDefault(entity.getBankNumber(),""));
                    }

                    @Override
                    public void onCheckCompleted(List<CustomBottomEntity> list, boolean ischeck, PopupWindow popuwindow) {
                    }
                });
                break;
        }
    }

    /**
     * Checks start, end and plate in that order and stops at the first empty one with a message.
     * Only after all three pass does it save the vehicle and move on.
     */
    @OnClick({R.id.bt_next})
    void onNextData() {
        if(civStart.getEditText().isEmpty()){
            UIUtils.showMsg(getActivity(),"请输入或选择起始地！");
            return;
        }
        if(civEnd.getEditText().isEmpty()){
            UIUtils.showMsg(getActivity(),"请选择目的地！");
            return;
        }
        if(civCarno.getEditText().isEmpty()){
            UIUtils.showMsg(getActivity(),"请输入车牌！");
            return;
        }
        // saveEntity is null unless a plate was picked from the list, so a typed or restored plate
        // leaves the stored vehicle unchanged.
        if(saveEntity!=null){
            appStore.save(StoreConstants.KEY_DISPATCH_DATA,saveEntity);
        }
        activity.onNext();
    }
    /**
     * Keys match the parameter ids used as view tags in initParame. Fee keys fall back to "0" and
     * text keys to "" when the view is missing or has no value, and VType falls back to 专线运输.
     */
    public Map<String, String> getInfoData() {
        Map<String, String> map = new HashMap<>();
        map.put("VBst", civStart.getEditText());
        map.put("VEst", civEnd.getEditText());
        map.put("Vechileno", StringUtils.getValueOrDefault(civCarno.getEditText(),""));
        map.put("FVCash", auxiliary.getTagOrDefault(flContent,"FVCash","0"));
        map.put("FVYBack", auxiliary.getTagOrDefault(flContent,"FVYBack","0"));
        map.put("FVCarry",auxiliary.getTagOrDefault(flContent,"FVCarry","0"));
        map.put("DriTel", auxiliary.getTagOrDefault(flContent, "DriTel",""));
        map.put("Driver", auxiliary.getTagOrDefault(flContent,"Driver",""));
        map.put("FVLoad", auxiliary.getTagOrDefault(flContent,"FVLoad","0"));
        map.put("FGUnLoad", auxiliary.getTagOrDefault(flContent,"FGUnLoad","0"));
        map.put("FVOther", auxiliary.getTagOrDefault(flContent,"FVOther","0"));
        map.put("FGLoad", auxiliary.getTagOrDefault(flContent,"FGLoad","0"));
        map.put("FGForlift", auxiliary.getTagOrDefault(flContent,"FGForlift","0"));
        map.put("FGWeighing", auxiliary.getTagOrDefault(flContent,"FGWeighing","0"));
        map.put("FGCrane",auxiliary.getTagOrDefault(flContent,"FGCrane","0"));
        map.put("FGTransfer", auxiliary.getTagOrDefault(flContent,"FGTransfer","0"));
        map.put("FGWarehouse", auxiliary.getTagOrDefault(flContent,"FGWarehouse","0"));
        map.put("CRemark", auxiliary.getTagOrDefault(llVerticalParent,"CRemark",""));
        // Start, end and stops are sent exactly as entered, with no default.
        map.put("VType",StringUtils.getValueOrDefault(civVtype.getEditText(),"专线运输"));
        map.put("PassSite",civArrive.getEditText());
        map.put("Insure",auxiliary.getTagOrDefault(llVerticalParent,"Insure",""));
        map.put("Bank", StringUtils.getValueOrDefault(civAccountBack.getEditText(),""));
        map.put("BankName", StringUtils.getValueOrDefault(civAccountName.getEditText(),""));
        map.put("BankID", StringUtils.getValueOrDefault(civAccountCard.getEditText(),""));
        map.put("VLong", StringUtils.getValueOrDefault(civLenght.getEditText(),""));
        map.put("VWide", StringUtils.getValueOrDefault(civWidth.getEditText(),""));
        map.put("VHigh", StringUtils.getValueOrDefault(civHeight.getEditText(),""));
        return map;
    }

    /**
     * Empties the stops, end and vertical inputs and the stock list. The start, plate, fee values
     * and total are kept.
     */
    private void clearData() {
        civArrive.viewClear();
        civEnd.viewClear();
        auxiliary.viewClear(llVerticalParent);
        stockList.clear();
    }


    /**
     * Stores 1 for on and 0 for off, which initView reads back into the switch when the fragment
     * is next created.
     */
    public void switchBillAuto(boolean state) {
        storeAuxiliary.saveInt(StoreConstants.KEY_DEFAULT_DEPARTRE,state?1:0);
    }

    /**
     * Pairs with the registration in onFragmentViewCreated, so a recreated view registers again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void submitSuccess(String msg,String data) {

        UIUtils.showMsg(getActivity(), msg);
        clearData();

    }

    /**
     * Tags other than the four tracked fees leave the stored values unchanged but still refresh
     * the total.
     */
    @Override
    public void changeAfter(String editText, String tag) {

        switch (tag){
            case "FVCash":
                FVCash = parseFee(editText);
                break;
            case "FVYBack":
                FVYBack = parseFee(editText);
                break;
            case "FVCarry":
                FVCarry = parseFee(editText);
                break;
            case "FGLoad":
                FGLoad = parseFee(editText);
                break;
        }
        setTotalNumber();
    }


    /**
     * Empty or non-numeric text counts as 0, so a fee that is being edited or cleared drops out of
     * the total instead of throwing.
     */
    private double parseFee(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Vehicle picked in the plate picker during this session; it is null until a pick is made.
     */
    private CustomBottomEntity saveEntity;
}
