/*
 * Builds the editable form for one shipping bill: it loads dictionary lists and bill settings from
 * the local greenDAO database, then sets up hints, input types, pickers, memory and text listeners
 * on the components that are looked up by string tags under this layout. Several listeners keep
 * derived fields current as the user types, such as insurance from declared worth, the total
 * freight from the fee fields, the goods number from the ship number and the piece count across
 * goods entries. Pickers opened in componentClick, or results handed to onActivityResult, write
 * their choices back into the tagged components and into billEntity. isPossiableSubmit then checks
 * the form in a fixed order and stops at the first problem, showing one message.
 */
package com.renvanix.warehous.modules.saas.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.selnorel.smart.sdk.util.UiUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.entity.DestinationEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.local.greendao.DataDictionaryEntityDao;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.local.greendao.SetEntityDao;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.BillMustFillEntity;
import com.renvanix.warehous.modules.saas.entity.ConsigneeEntity;
import com.renvanix.warehous.modules.saas.entity.DataDictionaryEntity;
import com.renvanix.warehous.modules.saas.entity.InsureSetEntity;
import com.renvanix.warehous.modules.saas.entity.SaasLoginEntity;
import com.renvanix.warehous.modules.saas.entity.SaasUserEntity;
import com.renvanix.warehous.modules.saas.entity.SetEntity;
import com.renvanix.warehous.modules.saas.entity.ShipperEntity;
import com.renvanix.warehous.modules.saas.local.BillAuxiliary;
import com.renvanix.warehous.modules.saas.local.MemoryAuxiliary;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.modules.saas.modules.application.bill.customer.CustomerPopWindow;
import com.renvanix.warehous.modules.saas.modules.application.bill.dest.ParamterPopWindow;
import com.renvanix.warehous.modules.saas.widget.bottom.SassBottomPopupWindow;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.BillUtils;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.renvanix.warehous.utils.FieldUtils;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.widget.BillCheck;
import com.renvanix.warehous.widget.BillComponentBase;
import com.renvanix.warehous.widget.BillRemark;
import com.renvanix.warehous.widget.CustomBottom;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.PullPopWindow;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This class is both the component layout and its own BillComponentInterface, so the inherited
 * fields that refer to the content view and to the interface both point at this object.
 */
public class BillBase extends BillComponentBase implements BillComponentBase.BillComponentInterface {
    /**
     * Used to show popups, read resources and show messages. componentClick casts it to Activity
     * for the bottom site picker, so that picker needs an Activity context.
     */
    Context context;
    /**
     * The bill that the check listeners and the balance/delivery picker write into. It is not
     * assigned in this class, so it must be set before setComponentRightParts, setDestination or
     * setBillEntityParams run.
     */
    BillEntity billEntity;
    /**
     * Login data from SassUserHepler. setDestination compares the chosen site or line with its
     * group name.
     */
    SaasLoginEntity login;
    SaasUserEntity user;
    /**
     * Store named "s_s_app", read for the memory, custom goods-name and custom package flags.
     */
    StoreAuxiliary storeAuxiliary;
    /**
     * Store named "s_s_user", read once in the constructor for the insurance settings.
     */
    StoreAuxiliary storeUser;
    /**
     * Insurance settings, or null when the user store holds none. A null value disables the insure
     * check and stops worthWatcher from writing insuranceMoney.
     */
    InsureSetEntity insureSetEntity;
    BillAuxiliary billAuxiliary;
    /**
     * Bound to this layout in the constructor. setMemory and saveMemory delegate the saving and
     * refilling of remembered values to it.
     */
    MemoryAuxiliary memoryAuxiliary;

    //开单必填
    List<BillMustFillEntity> mustFill;
    /**
     * Set only when the stored setting is non-empty and contains both "{" and "}".
     * mCollectionWatcher reads its isUse and money members from it.
     */
    JsonObject daishou;//此字段可能为null

    SetEntity shipNoTianChong;//运单号自动补充设置
    SetEntity shipNoStructure;//运单号生成规则设置
    SetEntity gnoStructure;//货号生成规则设置
    SetEntity freighStructure;//总运费构成设置

    /**
     * Filled by initDataBase with rows whose dictionary code is "BalanceType". Each call to
     * initDataBase appends again, so calling it twice gives duplicate rows.
     */
    List<DataDictionaryEntity> balanceTypeData = new ArrayList<>();
    /**
     * Rows with dictionary code "DeliveryType", appended by initDataBase.
     */
    List<DataDictionaryEntity> deliveryTypeData = new ArrayList<>();
    /**
     * Rows with dictionary code "ReceiptType", appended by initDataBase.
     */
    List<DataDictionaryEntity> receiptTypeData = new ArrayList<>();
    /**
     * Rows with dictionary code "ShippingType", appended by initDataBase.
     */
    List<DataDictionaryEntity> shippingTypeData = new ArrayList<>();

    /**
     * Consignee last picked, either from the receiver popup or from onActivityResult with type 4.
     */
    ConsigneeEntity csige;
    /**
     * Shipper last picked, either from the shipper popup or from onActivityResult with type 3.
     */
    ShipperEntity shipper;
    /**
     * Called by mBillNoWatcher on every ship-number change. It is not assigned in this class, so
     * it must be set before the ship number is edited.
     */
    BillInterface mBillInterface;
    /**
     * Optional receiver of the summed piece count. amountWatcher checks it for null before calling
     * it.
     */
    BillInterface.BillPrinterInterface printerInterface;
    /**
     * Loads the login and user from SassUserHepler, opens the two stores and reads the insurance
     * settings. It then registers the tag arrays for the grid, list and entry edit fields. mPicker
     * is declared with an initializer, and Java runs field initializers before this constructor
     * body, so it is already non-null when init is called.
     */
    public BillBase(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        ll_content = this;
        // Login and user are read once here. Later changes in SassUserHepler are not seen by this
        // instance.
        login = SassUserHepler.getInstance().getLogin();
        user = SassUserHepler.getInstance().getUser();
        storeAuxiliary = new StoreAuxiliary(context, "s_s_app");
        storeUser = new StoreAuxiliary(context,"s_s_user");
        insureSetEntity = (InsureSetEntity) storeUser.get(StoreConstants.KEY_INSURE,InsureSetEntity.class);
        billAuxiliary = new BillAuxiliary(context);
        memoryAuxiliary = new MemoryAuxiliary(context,ll_content);
        // Points the inherited interface field at this object, whose componentClick and
        // newEntryLayout provide the behaviour.
        mBillComponentInterface = this;
        // The destination city is the only grid edit field. Shipper and receiver are list fields,
        // and goods name is the per-entry field.
        gridEtFeilds = new String[]{"destCity"};
        listEtFeilds = new String[]{"shipper","receiver"};
        listEntryEtFeilds = new String[]{"goodsName"};
        mPicker.init(context);
    }

    /**
     * Reads four dictionary lists and six setting rows from the local database. For each setting
     * key, only the first matching row is used. When a key has no row, its field keeps its old
     * value, which is null on a fresh instance. This must run before setHint, newEntryLayout,
     * isPossiableSubmit and the listeners, because they read mustFill, gnoStructure,
     * freighStructure and daishou.
     */
    void initDataBase(){
        // Each dictionary list is queried with a fresh QueryBuilder filtered on DictionaryCode,
        // and the results are appended with addAll.
        org.greenrobot.greendao.query.QueryBuilder<DataDictionaryEntity> balanceQueryBuilder = GreenDaoManager.getInstance().getSession().getDataDictionaryEntityDao().queryBuilder();
        balanceQueryBuilder.where(DataDictionaryEntityDao.Properties.DictionaryCode.eq("BalanceType"));
        balanceTypeData.addAll(balanceQueryBuilder.list());

        org.greenrobot.greendao.query.QueryBuilder<DataDictionaryEntity> deliveryQueryBuilder = GreenDaoManager.getInstance().getSession().getDataDictionaryEntityDao().queryBuilder();
        deliveryQueryBuilder.where(DataDictionaryEntityDao.Properties.DictionaryCode.eq("DeliveryType"));
        deliveryTypeData.addAll(deliveryQueryBuilder.list());
        org.greenrobot.greendao.query.QueryBuilder<DataDictionaryEntity> receiptQueryBuilder = GreenDaoManager.getInstance().getSession().getDataDictionaryEntityDao().queryBuilder();
        receiptQueryBuilder.where(DataDictionaryEntityDao.Properties.DictionaryCode.eq("ReceiptType"));
        receiptTypeData.addAll(receiptQueryBuilder.list());

        org.greenrobot.greendao.query.QueryBuilder<DataDictionaryEntity> shippingQueryBuilder = GreenDaoManager.getInstance().getSession().getDataDictionaryEntityDao().queryBuilder();
        shippingQueryBuilder.where(DataDictionaryEntityDao.Properties.DictionaryCode.eq("ShippingType"));
        shippingTypeData.addAll(shippingQueryBuilder.list());

        // A single SetEntityDao serves all the setting lookups. Each lookup filters on SettingKey
        // and keeps get(0) only when the list is not empty.
        SetEntityDao setEntityDao = GreenDaoManager.getInstance().getSession().getSetEntityDao();

        org.greenrobot.greendao.query.QueryBuilder<SetEntity> setEntityQueryBuilderYunDanHaoTianFu = setEntityDao.queryBuilder();
        setEntityQueryBuilderYunDanHaoTianFu.where(SetEntityDao.Properties.SettingKey.eq("yundanhaozidongtianchong"));
        List<SetEntity> shipNoTianChongList = setEntityQueryBuilderYunDanHaoTianFu.list();
        if (shipNoTianChongList.size() > 0) {
            shipNoTianChong = shipNoTianChongList.get(0);
        }

        org.greenrobot.greendao.query.QueryBuilder<SetEntity> setEntityQueryBuilderYunDanHao = setEntityDao.queryBuilder();
        setEntityQueryBuilderYunDanHao.where(SetEntityDao.Properties.SettingKey.eq("yundanhaoshezhileixingkey"));
        List<SetEntity> shipNoStructureList = setEntityQueryBuilderYunDanHao.list();
        if (shipNoStructureList.size() > 0) {
            shipNoStructure = shipNoStructureList.get(0);
        }

        org.greenrobot.greendao.query.QueryBuilder<SetEntity> setEntityQueryBuilder = setEntityDao.queryBuilder();
        setEntityQueryBuilder.where(SetEntityDao.Properties.SettingKey.eq("kaidanhuohaoshengchengguizekey"));
        List<SetEntity> gnoStructureList = setEntityQueryBuilder.list();
        if (gnoStructureList.size() > 0) {
            gnoStructure = gnoStructureList.get(0);
        }
        org.greenrobot.greendao.query.QueryBuilder<SetEntity> freightStructureBuilder = setEntityDao.queryBuilder();
        freightStructureBuilder.where(SetEntityDao.Properties.SettingKey.eq("shiporderzongyunfeigouchengkey"));
        List<SetEntity> freightStructureList = freightStructureBuilder.list();
        if (freightStructureList.size() > 0) {
            freighStructure = freightStructureList.get(0);
        }
        org.greenrobot.greendao.query.QueryBuilder<SetEntity> mustFillBuilder = setEntityDao.queryBuilder();
        mustFillBuilder.where(SetEntityDao.Properties.SettingKey.eq("kaidanbitianxiangshezhikey"));
        // The must-fill setting holds a JSON array. Each element is mapped to a BillMustFillEntity
        // whose key names a component tag, or an entry field such as weight, volume, package or
        // freight.
        List<SetEntity> mustFillList = mustFillBuilder.list();

        if (mustFillList.size() > 0) {
                JsonArray jsonArray = GsonUtil.toJsonArray(mustFillList.get(0).getSettingValue());
                mustFill = GsonUtil.parseJsonArrayWithGson(jsonArray,BillMustFillEntity.class);
        }
        org.greenrobot.greendao.query.QueryBuilder<SetEntity> daishouBuilder = setEntityDao.queryBuilder();
        daishouBuilder.where(SetEntityDao.Properties.SettingKey.eq("daishouhuokuanliandongqitafeiyongkey"));
        List<SetEntity> daishouList = daishouBuilder.list();
        if (daishouList.size() > 0) {
            SetEntity daishouEntity = daishouList.get(0);
            // The brace check keeps plain text values away from the JSON object parser, so daishou
            // stays null unless the value looks like an object.
            if(!daishouEntity.getSettingValue().isEmpty() && daishouEntity.getSettingValue().contains("{") && daishouEntity.getSettingValue().contains("}")){
                daishou = GsonUtil.toJsonObject(daishouEntity.getSettingValue());
            }
        }
    }
    /**
     * Stops direct typing in these tagged fields. Their values come from the pickers opened in
     * componentClick.
     */
    public void setInputForbid(){
        componentAuxiliary.setEditForbidInput(ll_content,"destNetwork");
        componentAuxiliary.setEditForbidInput(ll_content,"balanceTypeStr");
        componentAuxiliary.setEditForbidInput(ll_content,"deliveryTypeStr");
        componentAuxiliary.setEditForbidInput(ll_content,"shippingAddress");
        componentAuxiliary.setEditForbidInput(ll_content,"receivingAddress");
        componentAuxiliary.setEditForbidInput(ll_content,"shippingDate");
    }
    public void setTextLength(){
        // Applies a length limit of 1000000 to the trafficMoney edit field.
        componentAuxiliary.setEditTextLength(ll_content,"trafficMoney",1000000);
    }
    /**
     * Attaches right-side pull buttons, and for the three type fields also click listeners, to the
     * tagged components. Each one gets its own onComponentClickListener, and clicks lead into
     * componentClick. Goods-name and package pulls are added only for the entry at entryPosition,
     * and only when their store flags are true, which defaults to false. It reads billEntity, so
     * billEntity must be non-null first.
     */
    public void setComponentRightParts(){
        componentAuxiliary.setComponentRightPartPull(ll_content,"destCity",new onComponentClickListener());
        componentAuxiliary.setComponentRightPartPull(ll_content,"destNetwork",new onComponentClickListener());

        componentAuxiliary.setComponentRightPartPull(ll_content,"shipper",new onComponentClickListener());
        componentAuxiliary.setComponentRightPartPull(ll_content,"shippingAddress",new onComponentClickListener());

        componentAuxiliary.setComponentRightPartPull(ll_content,"receiver",new onComponentClickListener());
        componentAuxiliary.setComponentRightPartPull(ll_content,"receivingAddress",new onComponentClickListener());

        componentAuxiliary.setComponentRightPartPull(ll_content,"shippingDate",new onComponentClickListener());
        if(storeAuxiliary.getBoolean(StoreConstants.KEY_FNAMECUSTOM,false))
            componentAuxiliary.setComponentRightPartPull(ll_content,componentAuxiliary.generateEntryTag(entryPosition,"goodsName"),new onComponentClickListener());
        if(storeAuxiliary.getBoolean(StoreConstants.KEY_PACKCUSTOM,false))
            componentAuxiliary.setComponentRightPartPull(ll_content,componentAuxiliary.generateEntryTag(entryPosition,"package"),new onComponentClickListener());
        componentAuxiliary.setComponentRightPartPull(ll_content,"balanceTypeStr",new onComponentClickListener());
        componentAuxiliary.setComponentRightPartPull(ll_content,"deliveryTypeStr",new onComponentClickListener());
        componentAuxiliary.setComponentRightPartPull(ll_content,"receiptTypeStr",new onComponentClickListener());

        componentAuxiliary.setComponentListener(ll_content,"balanceTypeStr",new onComponentClickListener());
        componentAuxiliary.setComponentListener(ll_content,"deliveryTypeStr",new onComponentClickListener());
        componentAuxiliary.setComponentListener(ll_content,"receiptTypeStr",new onComponentClickListener());
        componentAuxiliary.setComponentRightPartPull(ll_content,"remark",new onComponentClickListener());

        // The return check starts from billEntity's current index. On each change, the chosen
        // label index is stored back as the return value.
        String[] backCheckLabels = getResources().getStringArray(R.array.bill_back_check);
        componentAuxiliary.setComponentCheck(ll_content,"isReturn",billEntity.getIsReturn(),backCheckLabels, new BillCheck.OnCheckListener() {
            @Override
            public void onCheck(int index, boolean b) {
                    billEntity.setIsReturn(index);
            }
        });
        // The insure check stores the boolean it reports, not the index.
        String[] insureCheckLabels = getResources().getStringArray(R.array.boolean_check);
        componentAuxiliary.setComponentCheck(ll_content,"isInsure",billEntity.isInsure(),insureCheckLabels, new BillCheck.OnCheckListener() {
            @Override
            public void onCheck(int index, boolean b) {
                billEntity.setInsure(b);
            }
        });

            // The insure check is enabled only when insurance settings exist and report open. With
            // no settings it is disabled. When no "isInsure" component exists, this step is
            // skipped.
            BillCheck billCheck = (BillCheck) componentAuxiliary.getView(ll_content, "isInsure");
            if (billCheck != null) {
                if (insureSetEntity != null) {
                    billCheck.setEnable(insureSetEntity.isOpen());
                } else {
                    billCheck.setEnable(false);
                }
            }
    }
    /**
     * Gives default hints to the fixed tags and to the goods name and amount of the entry at
     * entryPosition. It then gives a hint to every must-fill key. Weight, volume and package also
     * get the hint on their entry-scoped tags, and the freight key is mapped to the trafficMoney
     * field. mustFill must already be loaded by initDataBase, or only the fixed hints are set.
     */
    public void setHint(){
        componentAuxiliary.setEditHintDefault(ll_content,"destCity");
        componentAuxiliary.setEditHintDefault(ll_content,"destNetwork");

        componentAuxiliary.setEditHintDefault(ll_content,"receiver");

        componentAuxiliary.setEditHintDefault(ll_content,componentAuxiliary.generateEntryTag(entryPosition,"goodsName"));

        componentAuxiliary.setEditHintDefault(ll_content,componentAuxiliary.generateEntryTag(entryPosition,"amount"));

        if(mustFill != null){
            for(BillMustFillEntity billMustFillEntity :mustFill){
                componentAuxiliary.setEditHintDefault(ll_content,billMustFillEntity.getKey());
                // A must-fill key such as "weight" names a per-entry field, so its hint is applied
                // a second time to the tag for this entry, in addition to the plain key.
                if(billMustFillEntity.getKey().equals("weight"))
                    componentAuxiliary.setEditHintDefault(ll_content,componentAuxiliary.generateEntryTag(entryPosition,"weight"));
                if(billMustFillEntity.getKey().equals("volume"))
                    componentAuxiliary.setEditHintDefault(ll_content,componentAuxiliary.generateEntryTag(entryPosition,"volume"));
                if(billMustFillEntity.getKey().equals("package"))
                    componentAuxiliary.setEditHintDefault(ll_content,componentAuxiliary.generateEntryTag(entryPosition,"package"));
                if(billMustFillEntity.getKey().equals("freight"))
                    componentAuxiliary.setEditHintDefault(ll_content,"trafficMoney");
            }
        }
    }

    /**
     * The amount of the current entry accepts digits only. Weight, volume and the money fields
     * listed below also accept a decimal point, because the number class is combined with the
     * decimal flag. Only the entry at entryPosition is covered here; newEntryLayout handles
     * entries added later.
     */
    public void setEditInputType(){
            //件数
            componentAuxiliary.setEditInputType(ll_content,componentAuxiliary.generateEntryTag(entryPosition, "amount"), InputType.TYPE_CLASS_NUMBER);
            String[] fees = {componentAuxiliary.generateEntryTag(entryPosition,"weight"),componentAuxiliary.generateEntryTag(entryPosition,"volume"),
                    "trafficMoney","returnCharge","advanceSwithCharge",
                    "collectionMoney","deliveryCharge","currentPayMoney"
                    ,"ServiceFee","deliveryPayMoney","returnPayMoney"
                    ,"monthPayMoney","buyingPayMoney","otherPayMoneyOne","worth"};
            // Fields missing from the layout are passed on as they are. What happens to a tag with
            // no component depends on componentAuxiliary.
            for (String fee : fees){
                componentAuxiliary.setEditInputType(ll_content,fee, InputType.TYPE_CLASS_NUMBER| InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
    }

    /**
     * Refills the destination, shipper, receiver and goods names from memory only when the memory
     * flag is on, which defaults to true.
     */
    public void setMemory(){
        if(storeAuxiliary.getBoolean(StoreConstants.KEY_BILLMEMORY,true)) {
            memoryAuxiliary.setMemoryDest();
            memoryAuxiliary.setMemoryShipper();
            memoryAuxiliary.setMemoryReceiver();
            memoryAuxiliary.setMemoryFNames(entryPosition);
        }
    }
    /**
     * Saves the destination, person data and goods names for the entry at entryPosition. Unlike
     * setMemory, it does not check the memory flag.
     */
    public void saveMemory(){
        memoryAuxiliary.saveDestData();
        memoryAuxiliary.savePersonDatas();
        memoryAuxiliary.saveFNameDatas(entryPosition);
    }

    /**
     * Opens the picker that matches the parent tag of the clicked button and writes its result
     * back into the form. Destination and customer popups take 70% of the screen height; for
     * example, a 2000 px screen gives 1400 px. The type codes 0, 3 and 4 passed to the popups are
     * the same codes onActivityResult reads from "param_arg0", so both paths end in
     * setDestination, setShipper or setCsige.
     */
    @Override
    public void componentClick(View view) {
        String tag = (String) view.getTag();
        // The view tag belongs to the button, so the owning component's tag is derived from it. It
        // is final because the anonymous listeners below capture it.
        final String componentTag =componentAuxiliary.getBtnParentTag(tag);
        switch (componentTag){
            case "destCity":
                // Type 0 popup, prefilled from the "Est" component. The chosen DestinationEntity
                // then sets the city, network and shipping route.
                ParamterPopWindow paramterPopWindow = new ParamterPopWindow(context, 0, "目的地", componentAuxiliary.getValue(ll_content,"Est",""), new ParamterPopWindow.DataResultListener() {
                    @Override
                    public void result(Object value) {
                        DestinationEntity entity = (DestinationEntity) value;
                        setDestination(entity);
                    }
                });
                paramterPopWindow.setWindowHeight((int) (DisplayUtil.getScreenHeight(context) * 0.7));
                paramterPopWindow.showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);
                break;
            case "destNetwork":
                // Opens a single-choice list, so only onRadioCompleted writes anything; the title
                // of the chosen item becomes the network. The multi-choice callback is left empty.
                SassBottomPopupWindow.showBottomPopu((Activity) context, context.getString(R.string.popu_site), 1,false,0, new SassBottomPopupWindow.onCompletedListener() {
                    @Override
                    public void onCheckCompleted(List<CustomBottomEntity> customBottomEntities, PopupWindow widow) {

                    }

                    @Override
                    public void onRadioCompleted(CustomBottomEntity customBottomEntity) {
                        componentAuxiliary.setEditValue(ll_content, componentTag,customBottomEntity.getTitle());
                    }
                });
                break;

            case "shipper":
                // Type 3 popup. The picked shipper is stored in the field before its details are
                // copied into five shipping fields.
                CustomerPopWindow CustomerPopWindow = new CustomerPopWindow(context, 3, "发货人", "", new CustomerPopWindow.DataResultListener() {
                    @Override
                    public void result(Object value) {
                        shipper = (ShipperEntity) value;
                        setShipper(shipper);
                    }
                });
                CustomerPopWindow.setWindowHeight((int) (DisplayUtil.getScreenHeight(context) * 0.7));
                CustomerPopWindow.showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);
                break;
            case "shippingAddress":
                // The address is the province, city and district names joined with no separator,
                // written into whichever address tag was clicked.
                pickCityData(new OnCityItemClickListener(){
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        super.onSelected(province, city, district);
                        //设置发货地址
                        componentAuxiliary.setEditValue(ll_content,componentTag,province.getName()+city.getName() + district.getName());
                    }
                });
                break;
            case "shippingDate":
                DatePicker datePicker = new DatePicker(context);
                datePicker.setStartAndEndVisibility(View.GONE);
                datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
                    @Override
                    public void onCompleted(DateEntity dateEntity) {
                        //设置发货日期
                        String time = dateEntity.getStartDate() + DateUtil.getCurrentNoDateTime();
                        // The stored date is the picked start date followed by the current time
                        // string from DateUtil. Both start and end range controls are hidden, so
                        // only one date is picked.
                        componentAuxiliary.setValue(ll_content, "shippingDate",time);

                    }
                });
                // The picker opens with today as both start and end.
                datePicker.onShow(ll_content, DateUtil.getCurrentDate(), DateUtil.getCurrentDate(), 0);
                break;
            case "receiver":
                // Type 4 popup. The picked consignee is stored before its details are copied into
                // the receiving fields.
                CustomerPopWindow customerPopWindow2 = new CustomerPopWindow(context, 4, "收货人", "", new CustomerPopWindow.DataResultListener() {
                    @Override
                    public void result(Object value) {
                        csige = (ConsigneeEntity) value;
                        setCsige(csige);
                    }
                });
                customerPopWindow2.setWindowHeight((int) (DisplayUtil.getScreenHeight(context) * 0.7));
                customerPopWindow2.showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);
                break;
            case "receivingAddress":
                pickCityData(new OnCityItemClickListener(){
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        super.onSelected(province, city, district);
                        //设置收货地址
                        componentAuxiliary.setEditValue(ll_content,componentTag,province.getName()+city.getName() + district.getName());
                    }
                });
                break;
            case "receiptTypeStr":
                // The receipt choices come from the receipts string array. The current selection
                // passed in is the value of the "DeliveType" component.
                CustomBottom customBottom = new CustomBottom(context, getResources().getStringArray(R.array.receipts), "回单要求", componentAuxiliary.getValue(ll_content,"DeliveType",""), new CustomBottom.DataResultListener() {
                    @Override
                    public void result(String value) {
                        componentAuxiliary.setValue(ll_content,"receiptTypeStr", value);
                    }
                });
                customBottom.showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);
                break;
            case "balanceTypeStr":
            case "deliveryTypeStr":
                // Both type fields open one combined picker, seeded with the current balanceType
                // and deliveryType values. Its result sets the two display fields and also copies
                // each entry's value and name into billEntity, so the form and the entity agree.
                SPayAndDeliveType sPayAndDeliveType = new SPayAndDeliveType(context, componentAuxiliary.getValue(ll_content,"balanceType",""), componentAuxiliary.getValue(ll_content,"deliveryType",""),
                        new SPayAndDeliveType.DataResultListener() {
                            @Override
                            public void result(Object balanceEntity, Object deliveEntity) {
                                DataDictionaryEntity paytype = (DataDictionaryEntity) balanceEntity;
                                DataDictionaryEntity deliverytype = (DataDictionaryEntity) deliveEntity;
                                componentAuxiliary.setValue(ll_content,"balanceTypeStr", paytype.getName());
                                componentAuxiliary.setValue(ll_content,"deliveryTypeStr",deliverytype.getName());
                                billEntity.setBalanceType(paytype.getValue());
                                billEntity.setBalanceTypeStr(paytype.getName());
                                billEntity.setDeliveryType(deliverytype.getValue());
                                billEntity.setDeliveryTypeStr(deliverytype.getName());
                            }
                        });
                sPayAndDeliveType.showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);
                break;
            // The remark editor writes its result into the remark component.
            case "remark":
                BillRemark billRemark = new BillRemark(context, new BillRemark.OnRemarkListener() {
                    @Override
                    public void remarkResult(String value) {
                        componentAuxiliary.setValue(ll_content,"remark",value);
                    }
                });
                billRemark.showAtLocation(ll_content,Gravity.BOTTOM, 0, 0);
                break;
            // Tags not listed above are matched by substring, so entry-scoped tags containing
            // goodsName or package open a drop-down list (types 6 and 7) under their own edit
            // field. Any other tag does nothing.
            default:
                if(componentTag.contains("goodsName")){
                    PullPopWindow pullPopWindow = new PullPopWindow(context, 6, new PullPopWindow.PullPopListener() {
                        @Override
                        public void selectValue(String data) {
                            componentAuxiliary.setEditValue(ll_content,componentTag,data);
                        }
                    });
                    pullPopWindow.showAsDropDown(componentAuxiliary.getEdit(ll_content,componentTag));
                }else if(componentTag.contains("package")){

                    PullPopWindow pullPopWindow = new PullPopWindow(context, 7, new PullPopWindow.PullPopListener() {
                        @Override
                        public void selectValue(String data) {
                            componentAuxiliary.setEditValue(ll_content,componentTag,data);
                        }
                    });
                    pullPopWindow.showAsDropDown(componentAuxiliary.getEdit(ll_content,componentTag));
                }

                break;
        }
    }
    /**
     * Sets up a goods entry added at this position. It gives hints to its name and amount, and to
     * weight, volume and package when mustFill names them. It applies the number input types and
     * attaches the amount listeners. The freight mapping from setHint has no per-entry field, so
     * it is not repeated here.
     */
    @Override
    public void newEntryLayout(int position) {
        componentAuxiliary.setEditHintDefault(ll_content,componentAuxiliary.generateEntryTag(position,"goodsName"));
        componentAuxiliary.setEditHintDefault(ll_content,componentAuxiliary.generateEntryTag(position,"amount"));

        if(mustFill != null){
            for(BillMustFillEntity billMustFillEntity :mustFill){
                if(billMustFillEntity.getKey().equals("weight"))
                    componentAuxiliary.setEditHintDefault(ll_content,componentAuxiliary.generateEntryTag(position,"weight"));
                if(billMustFillEntity.getKey().equals("volume"))
                    componentAuxiliary.setEditHintDefault(ll_content,componentAuxiliary.generateEntryTag(position,"volume"));
                if(billMustFillEntity.getKey().equals("package"))
                    componentAuxiliary.setEditHintDefault(ll_content,componentAuxiliary.generateEntryTag(position,"package"));
            }
        }
        //件数
            componentAuxiliary.setEditInputType(ll_content,componentAuxiliary.generateEntryTag(position, "amount"), InputType.TYPE_CLASS_NUMBER);
            componentAuxiliary.setEditInputType(ll_content,componentAuxiliary.generateEntryTag(position, "weight"), InputType.TYPE_CLASS_NUMBER| InputType.TYPE_NUMBER_FLAG_DECIMAL);
            componentAuxiliary.setEditInputType(ll_content,componentAuxiliary.generateEntryTag(position, "volume"), InputType.TYPE_CLASS_NUMBER| InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // This attaches mGnoWatcher and amountWatcher to the new amount field. Without it, the
            // piece count and goods number would ignore this entry.
            setEntryWatcher( position );
    }

    /**
     * Handles results for request code 100 only. A null intent returns at once. "param_arg0"
     * selects the kind of result: 0 is a destination, 3 a shipper and 4 a consignee. The matching
     * object is read from "param_arg1". Any other code leaves the form unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(data == null)
            return;
        switch (requestCode){
            case 100:
                    if(0 == data.getIntExtra("param_arg0",-1)){
                        setDestination((DestinationEntity) data.getSerializableExtra("param_arg1"));
                    }else if(3 == data.getIntExtra("param_arg0",-1)){
                        shipper = (ShipperEntity) data.getSerializableExtra("param_arg1");
                        setShipper(shipper);
                    }else if(4 == data.getIntExtra("param_arg0",-1)){
                        csige = (ConsigneeEntity) data.getSerializableExtra("param_arg1");
                        setCsige(csige);
                    }
                break;
        }
    }
    /**
     * Sets the city, then the network and route. With no site or line, the login group name
     * becomes the network and the route is "2". A site or line equal to that group name also gives
     * route "2". Any other site or line gives route "1". Each route code is paired with the label
     * shown in shippingRouteStr. It needs login and billEntity to be non-null.
     */
    public void setDestination(DestinationEntity destinationEntity){
        componentAuxiliary .setEditValue(ll_content,"destCity",destinationEntity.getCityName());
        if(TextUtils.isEmpty(destinationEntity.getSiteOrLine())){
            componentAuxiliary .setValue(ll_content,"destNetwork",login.getT().getGroupName());

            billEntity.setShippingRoute("2");
            componentAuxiliary.setValue(ll_content,"shippingRouteStr","本地外发");
        }else{
            componentAuxiliary .setValue(ll_content,"destNetwork",destinationEntity.getSiteOrLine());
            if(destinationEntity.getSiteOrLine().equals(login.getT().getGroupName())){
                billEntity.setShippingRoute("2");
                componentAuxiliary.setValue(ll_content,"shippingRouteStr","本地外发");
            }else{
                billEntity.setShippingRoute("1");
                componentAuxiliary.setValue(ll_content,"shippingRouteStr","专线直达");
            }
        }
    }
    /**
     * Copies name, mobile, telephone, address and detail address into the five shipping fields. It
     * needs a non-null value.
     */
    public void setShipper(ShipperEntity value){
        componentAuxiliary.setEditValue(ll_content,"shipper", value.getShipper());
        componentAuxiliary.setEditValue(ll_content,"shippingMobile",value.getMobile());
        componentAuxiliary.setEditValue(ll_content,"shippingTelphone",value.getTelphone());
        componentAuxiliary.setEditValue(ll_content,"shippingAddress",value.getAddress());
        componentAuxiliary.setEditValue(ll_content,"shippingDetailAddress",value.getDetailAddress());
    }
    /**
     * Copies the consignee's five details into the receiving fields, just as setShipper does for
     * the shipping fields.
     */
    public void setCsige(ConsigneeEntity value){
        componentAuxiliary.setEditValue(ll_content,"receiver",value.getReceiver());
        componentAuxiliary.setEditValue(ll_content,"receivingMobile",value.getMobile());
        componentAuxiliary.setEditValue(ll_content,"receivingTelphone",value.getTelphone());
        componentAuxiliary.setEditValue(ll_content,"receivingAddress",value.getAddress());
        componentAuxiliary.setEditValue(ll_content,"receivingDetailAddress",value.getDetailAddress());
    }

    /**
     * Attaches every calculating listener to the fields that exist. Each call adds another set of
     * listeners, so it should run once per layout. Amount fields are covered for entries 1 through
     * entryPosition, and later entries get theirs from newEntryLayout.
     */
    protected void setTextWatcher(){
        EditText insureMoneyEt = componentAuxiliary.getEdit(ll_content, "worth");//声明价值
        if(insureMoneyEt != null){
            insureMoneyEt.addTextChangedListener(worthWatcher);
        }

        // The ship number drives both the goods number and the external bill-number formatting.
        EditText shipNo = componentAuxiliary.getEdit(ll_content, "shipNo");
        if(shipNo != null) {
            shipNo.addTextChangedListener(mGnoWatcher);
            shipNo.addTextChangedListener(mBillNoWatcher);
        }
        for (int i = 1; i <= entryPosition; i++) {
            setEntryWatcher(i);
        }
        // A change in any of these fees recomputes totalMoney. calculateFTotal still decides which
        // of them count, and collectionMoney gets its own listener below.
        String[] fees = {"trafficMoney","otherMoney","advanceSwithCharge","returnCharge","otherPayMoneyOne",
                "deliveryMoney","receivingMoney","insuranceMoney","ServiceFee","deliveryCharge"};
        for (String fee : fees){
            EditText feeEt =  componentAuxiliary.getEdit(ll_content, fee);
            if(feeEt != null)
                feeEt.addTextChangedListener(mFTotalWatcher);
        }
        EditText collectionMoneyEt =  componentAuxiliary.getEdit(ll_content, "collectionMoney");
        if(collectionMoneyEt != null)
            collectionMoneyEt.addTextChangedListener(mCollectionWatcher);

        // mFISafeWatcher listens to FISafe and also writes FISafe, so it carries its own reentry
        // flag.
        EditText fInsurePrice = componentAuxiliary.getEdit(ll_content, "FISafe");
        if(fInsurePrice != null)
            fInsurePrice.addTextChangedListener(mFISafeWatcher);

        EditText fBasicTxt  = componentAuxiliary.getEdit(ll_content, "FBasic");
        if(fBasicTxt != null)
            fBasicTxt.addTextChangedListener(mFBasicRatioWatcher);

        // The weight, quantity and volume price fields all share one listener that rewrites
        // FBasic.
        EditText mFTWeightPriceTxt = componentAuxiliary.getEdit(ll_content, "FTWeightPrice");
        if(mFTWeightPriceTxt != null)
            mFTWeightPriceTxt.addTextChangedListener(mFBasicWatcher);//吨

        EditText mFTQtyPriceTxt = componentAuxiliary.getEdit(ll_content, "FTQtyPrice");
        if(mFTQtyPriceTxt != null)
            mFTQtyPriceTxt.addTextChangedListener(mFBasicWatcher);//件

            EditText mFTVolumePriceTxt = componentAuxiliary.getEdit(ll_content, "FTVolumePrice");
            if(mFTVolumePriceTxt != null)
                mFTVolumePriceTxt.addTextChangedListener(mFBasicWatcher);//方

    }
    /**
     * Links a single entry's amount field to both the goods-number listener and the piece-count
     * listener. Fields that do not exist are skipped.
     */
    void setEntryWatcher(int position){
        EditText amountsEt = componentAuxiliary.getEdit(ll_content,componentAuxiliary.generateEntryTag(position,"amount"));
        if(amountsEt != null){
            amountsEt.addTextChangedListener(mGnoWatcher);
            amountsEt.addTextChangedListener(amountWatcher);
        }
    }

    /**
     * Rebuilds goodsNo whenever the ship number or an amount changes, but only while the
     * goods-number setting is 1 or 2.
     */
    TextWatcher mGnoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if(gnoStructure!= null){
                // The setting value must parse as an int. Any other value makes parseInt throw
                // inside the listener.
                int weightInt = Integer.parseInt(gnoStructure.getSettingValue());
                if(weightInt == 1 || weightInt == 2)//1货号自动加上当前日期和运单号、2货号自动加上运单号 GoodsNo
                        componentAuxiliary.setValue(ll_content, "goodsNo",generateGno());
            }
        }
    };

    /**
     * Recomputes the insurance fee as rate × declared worth. For example, a rate of 0.003 on a
     * worth of 1000 gives 3.0, which is passed through doubleDecial before it is written. It does
     * nothing without insurance settings.
     */
    TextWatcher worthWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            double mWorth = ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content ,"worth","0"));
            if(insureSetEntity != null){
                double insureMoney = insureSetEntity.getRate() * mWorth;
                // insuranceMoney is one of the fees that carry mFTotalWatcher, so the write here
                // can also lead to a new totalMoney.
                componentAuxiliary.setValue(ll_content,"insuranceMoney",String.valueOf(ConvertUtils.doubleDecial(insureMoney)));//保险费
            }
        }
    };

    //总运费
    TextWatcher mFTotalWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Writes calculateFTotal into totalMoney with String.valueOf and no rounding, so 52.5 is
        // written as "52.5".
        @Override
        public void afterTextChanged(Editable s) {
            double fTotal = calculateFTotal();
            componentAuxiliary.setValue(ll_content ,"totalMoney", String.valueOf(fTotal));
        }
    };

    /**
     * Fired by any of the three unit-price fields. It writes calculateFBasic into FBasic, and that
     * write can in turn trigger mFBasicRatioWatcher.
     */
    TextWatcher mFBasicWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // In this class calculateFBasic returns 0.0, so FBasic is written as "0.0".
            double fBasic = calculateFBasic();
            componentAuxiliary.setValue(ll_content ,"FBasic",String.valueOf(fBasic));
        }
    };
    /**
     * Returns 0.00 in this class. The method is public and non-final, so a subclass can override
     * it.
     */
    public double calculateFBasic(){
        return   0.00d;
    }

    /**
     * Fired on FBasic changes; it only delegates to calculateFBasicRatio.
     */
    TextWatcher mFBasicRatioWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            calculateFBasicRatio();
        }
    };
    /**
     * Has an empty body in this class, so FBasic changes have no further effect here.
     */
    public void calculateFBasicRatio(){

    }
    //运单号设置信息变更
    TextWatcher mBillNoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Hands ship-number changes to mBillInterface, which must be non-null by then.
        @Override
        public void afterTextChanged(Editable s) {
            mBillInterface.billNoFormat();
        }
    };

    /**
     * When the collection setting is present and its isUse member prints as true, the setting's
     * money value is copied into otherMoney. The total is then recomputed, whether or not the
     * setting applies.
     */
    TextWatcher mCollectionWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // JsonElement.toString gives the JSON text of the member, so this comparison matches
            // the text true exactly.
            if(daishou != null && daishou.get("isUse").toString().equals("true")){
                String money = daishou.get("money").toString();
                componentAuxiliary.setValue(ll_content ,"otherMoney", money);
            }
            double fTotal = calculateFTotal();
            componentAuxiliary.setValue(ll_content ,"totalMoney",String.valueOf(fTotal));
        }
    };


    /**
     * Adds a fee to the total when its code occurs anywhere in the setting value, because
     * String.contains does substring matching. For example, a setting value "100,550" with
     * trafficMoney 50 and insuranceMoney 2.5 gives 52.5. If freighStructure is null, the total is
     * 0.0. Missing or blank fields count as 0 because "0" is the fallback passed to getValue.
     */
    public double calculateFTotal(){
        double total = 0.00d;
        if(freighStructure != null){
                // The codes and fees are 100 trafficMoney, 200 returnCharge, 250 receivingMoney,
                // 300 deliveryMoney, 350 otherMoney, 400 advanceSwithCharge, 450 deliveryCharge,
                // 500 collectionMoney, 650 collectionServiceMoney, 550 insuranceMoney, 600
                // otherPayMoneyOne and 700 ServiceFee. Addition order does not change the sum.
                if(freighStructure.getSettingValue().contains(String.valueOf(100))){
                    total = total + getDoubleComponetValue("trafficMoney");
                }
                if(freighStructure.getSettingValue().contains(String.valueOf(200))){
                    total = total + getDoubleComponetValue("returnCharge");
                }
                if(freighStructure.getSettingValue().contains(String.valueOf(250))){
                    total = total + getDoubleComponetValue("receivingMoney");
                }
                if(freighStructure.getSettingValue().contains(String.valueOf(300))){
                    total = total + getDoubleComponetValue("deliveryMoney");
                }
                if(freighStructure.getSettingValue().contains(String.valueOf(350))){
                    total = total + getDoubleComponetValue("otherMoney");
                }
                if(freighStructure.getSettingValue().contains(String.valueOf(400))){
                    total = total + getDoubleComponetValue("advanceSwithCharge");
                }
                if(freighStructure.getSettingValue().contains(String.valueOf(450))){
                    total = total + getDoubleComponetValue("deliveryCharge");
                }
                if(freighStructure.getSettingValue().contains(String.valueOf(500))){
                    total = total + getDoubleComponetValue("collectionMoney");
                }
                if(freighStructure.getSettingValue().contains(String.valueOf(650))){
                    total = total + getDoubleComponetValue("collectionServiceMoney");
                }
                if(freighStructure.getSettingValue().contains(String.valueOf(550))){
                    total = total + getDoubleComponetValue("insuranceMoney");
                }
                if(freighStructure.getSettingValue().contains(String.valueOf(600))){
                    total = total + getDoubleComponetValue("otherPayMoneyOne");
                }
                if(freighStructure.getSettingValue().contains(String.valueOf(700))){
                    total = total + getDoubleComponetValue("ServiceFee");
                }
        }
        return total;
    }
    /**
     * Returns 0.00 in this class. mFISafeWatcher writes this value into FISafe.
     */
    public double calculateFISafe(){
        return   0.00d;
    }
    //自定义保险费用
    TextWatcher mFISafeWatcher = new TextWatcher() {
        // True while this listener is writing FISafe. Writing the field it listens to can fire
        // afterTextChanged again, and the flag makes that nested call return at once.
        boolean updating;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if(updating)
                return;
            updating = true;
            // The finally block clears the flag even if the write throws, so later edits are not
            // ignored for good.
            try {
                double mFISafe = calculateFISafe();
                componentAuxiliary.setValue(ll_content ,"FISafe",String.valueOf(mFISafe));
            } finally {
                updating = false;
            }
        }
    };
    /**
     * Sums the amounts of entries 1 through entryPosition and passes the total to the printer
     * interface when one is set. For example, amounts "3" and "5" give 8. A blank amount falls
     * back to "0". A non-integer amount makes Integer.valueOf throw.
     */
    TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            int billQty = 0;
            for (int i = 1; i <= entryPosition;i++){
                billQty += Integer.valueOf(componentAuxiliary.getValue(ll_content,componentAuxiliary.generateEntryTag(i, "amount"),"0")) ;
            }
            if(printerInterface != null)
                printerInterface.setBillQty(billQty);
        }
    };
    /**
     * Returns true at the first entry, counting from 1 up to entryPosition, whose trimmed goods
     * name is blank. With no entries it returns false.
     */
    public boolean isEmptyName(){
        boolean empty = false;
        for (int i =1;i<=entryPosition;i++){
            String mName = componentAuxiliary.getValue(ll_content,componentAuxiliary.generateEntryTag(i,"goodsName"),"").trim();
            if(TextUtils.isEmpty(mName)){
                empty = true;
                break;
            }
        }
        return empty;
    }
    /**
     * Returns true at the first entry whose amount parses to 0. A missing amount counts as "0" and
     * so as empty.
     */
    public boolean isEmptyQty(){
        boolean empty = false;
        for (int i = 1;i<=entryPosition;i++){
            int amount = Integer.valueOf(componentAuxiliary.getValue(ll_content,componentAuxiliary.generateEntryTag(i,"amount"),"0"));
            if(amount == 0){
                empty = true;
                break;
            }
        }
        return empty;
    }

    /**
     * Checks only the entries that have a weight component. It returns true at the first weight
     * equal to 0, and false when none is zero or none exists.
     */
    public boolean isEmptyWeight(){
        for (int i = 1; i<=entryPosition;i++){
            if(componentAuxiliary.getView(ll_content,componentAuxiliary.generateEntryTag(i,"weight"))!= null){
                double weight = ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content,componentAuxiliary.generateEntryTag(i,"weight"),"0"));
                if(weight == 0){
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Same rule as isEmptyWeight but for volume: entries without a volume component are skipped,
     * and the first zero volume makes the result true.
     */
    public boolean isEmptyVolume(){
        boolean empty = false;
        for (int i = 1; i<=entryPosition;i++){
            if(componentAuxiliary.getView(ll_content,componentAuxiliary.generateEntryTag(i,"volume"))!= null){
                double volume = ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content,componentAuxiliary.generateEntryTag(i,"volume"),"0"));
                if(volume == 0){
                    empty = true;
                    break;
                }
            }
        }
        return empty;
    }

    /**
     * The package text is read before checking that the component exists, but it only decides the
     * result for entries that have a package component.
     */
    public boolean isEmptyPack( ){
        boolean empty = false;
        for (int i = 1; i<=entryPosition;i++){
            String packageStr = componentAuxiliary.getValue(ll_content,componentAuxiliary.generateEntryTag(i,"package"),"").trim();
            if(componentAuxiliary.getView(ll_content,componentAuxiliary.generateEntryTag(i,"package"))!= null){
                if(TextUtils.isEmpty(packageStr)){
                    empty = true;
                    break;
                }
            }
        }
        return empty;
    }
    /**
     * Returns false only for the mixed balance type when the five payment parts do not match the
     * computed total. For example, 20 current plus 32.5 on delivery gives 5250 cents against a
     * total of 52.5, which is also 5250, so it returns true. Any other balance type returns true.
     */
    public boolean isPossiableMorePay(){
        boolean bool = true;
        String payWay = componentAuxiliary.getValue(ll_content, "balanceType", "");
        // The balance type is compared with its displayed name, so a value stored in any other
        // form skips this check.
        if (payWay.equals("混合付")) {
            double currentPay = ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content, "currentPayMoney", "0"));
            double deliver =  ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content, "deliveryPayMoney", "0"));
            double month =  ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content, "monthPayMoney", "0"));
            double returnBill = ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content, "returnPayMoney", "0"));
            double buy = ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content, "buyingPayMoney", "0"));
            double total = currentPay+deliver+month+returnBill+buy;
            // The comparison is made in whole cents. The mixed-payment parts must add up to
            // the computed total.
            if (Math.round(total * 100) != Math.round(calculateFTotal() * 100)) {
                // Any difference of one cent or more after rounding rejects the mixed payment.
                bool = false;
            }
        }
        return bool;
    }
    /**
     * Runs the checks in a fixed order: required fields, must-fill items, mobile formats, entry
     * names and quantities, decimal formats, basic freight, the mixed-payment sum and receipt
     * type. It shows one message and returns false at the first failure, so the user sees one
     * problem at a time. It returns true only when every check passes.
     */
    public boolean isPossiableSubmit(){

        // Ship number, destination city and network are always required, whether or not they
        // appear in mustFill.
        if(TextUtils.isEmpty(componentAuxiliary.getValue(ll_content,"shipNo",""))){
            UiUtils.showMsg(context, "运单号不能为空！");
            return false;
        }
        if(TextUtils.isEmpty(componentAuxiliary.getValue(ll_content,"destCity",""))){
            UiUtils.showMsg(context,"目的城市不能为空！");
            return false;
        }
        if(TextUtils.isEmpty(componentAuxiliary.getValue(ll_content,"destNetwork",""))){
            UiUtils.showMsg(context,"终端网点不能为空！");
            return false;
        }
       // The receiver is required only when the layout has a receiver component.
       if(componentAuxiliary.getView(ll_content,"receiver") != null){
           String mReceiver = componentAuxiliary.getValue(ll_content,"receiver","");
           if(TextUtils.isEmpty(mReceiver)){
               UiUtils.showMsg(context,"收货人不能为空！");
               return false;
           }
       }

        // For each must-fill item whose key has a component, an empty value fails with the item's
        // own name. After that, the keys freight, weight, volume and package get special checks,
        // because their data lives in trafficMoney or in per-entry fields.
        if(mustFill != null){
            for(BillMustFillEntity billMustFillEntity :mustFill){
                if(componentAuxiliary.getView(ll_content,billMustFillEntity.getKey()) != null){
                    String value = componentAuxiliary.getValue(ll_content,billMustFillEntity.getKey(),"");
                    if(TextUtils.isEmpty(value)){
                        UiUtils.showMsg(context,billMustFillEntity.getName() + "不能为空!");
                        return false;
                        }
                   }
                // The must-fill key "freight" is checked against trafficMoney, while the later
                // format and zero checks read the "freight" tag.
                if(billMustFillEntity.getKey().equals("freight")){
                    String value = componentAuxiliary.getValue(ll_content,"trafficMoney","");
                    if(TextUtils.isEmpty(value)){
                        UiUtils.showMsg(context,"运费不能为空！");
                        return false;
                        }
                    }
                if(billMustFillEntity.getKey().equals("weight")){
                    boolean weightEmpty = isEmptyWeight();
                    if(weightEmpty){
                        UiUtils.showMsg(context,"重量不能为空！");
                        return false;
                        }
                    }
                if(billMustFillEntity.getKey().equals("volume")){
                    boolean volumeEmpty = isEmptyVolume();
                    if(volumeEmpty){
                        UiUtils.showMsg(context,"体积不能为空！");
                        return false;
                    }
                }
                if(billMustFillEntity.getKey().equals("package")){
                    boolean isEmptyPack = isEmptyPack();
                    if(isEmptyPack){
                        UiUtils.showMsg(context,"包装不能为空！");
                        return false;
                    }
                }
            }
        }
        // A blank mobile is allowed; only a non-blank one must pass
        // AppUtils.verificationSinglePhone. The receiving mobile follows the same rule.
        if(componentAuxiliary.getView(ll_content,"shippingMobile") != null){
            String shipperMobile = componentAuxiliary.getValue(ll_content, "shippingMobile","");//shippingMobile
            if(!TextUtils.isEmpty(shipperMobile) &&  !AppUtils.verificationSinglePhone(shipperMobile)){
                UiUtils.showMsg(context,"发货手机号格式不正确！");
                return false;
            }
        }
        if(componentAuxiliary.getView(ll_content,"receivingMobile") != null){
            String receiveMobile = componentAuxiliary.getValue(ll_content, "receivingMobile","");
            if(!TextUtils.isEmpty(receiveMobile) && !AppUtils.verificationSinglePhone(receiveMobile)){
                UiUtils.showMsg(context, "收货手机号格式不正确！");
                return false;
            }
        }

        // Goods names and quantities are required for every entry, whether or not mustFill names
        // them.
        if(isEmptyName()){
            UiUtils.showMsg(context,"品名不能为空！");
            return false;
        }
        if(isEmptyQty()){
            UiUtils.showMsg(context, "件数不能为空！");
            return false;
        }
        // Each money field is checked with isCorrectFormatDecial, and a missing field is checked
        // as "0". The order of these checks decides which message appears first.
        if(!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content,"freight","0"))){
            UiUtils.showMsg(context, "运费格式不对！");
            return false;
        }
        if(!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content,"collectionMoney","0"))){
            UiUtils.showMsg(context,  "代收格式不对！");
            return false;
        }
        if(!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content,"returnCharge","0"))){
            UiUtils.showMsg(context,  "返款格式不对！");
            return false;
        }
        if(!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content,"advanceSwithCharge","0"))){
            UiUtils.showMsg(context,  "垫付格式不对！");
            return false;
        }
        if(!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content,"FGTransfer","0"))){
            UiUtils.showMsg(context,  "转运费格式不对！");
            return false;
        }
        if(!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content,"receivingMoney","0"))){
            UiUtils.showMsg(context,  "接货费格式不对！");
            return false;
        }
        if(!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content,"otherPayMoneyOne","0"))){
            UiUtils.showMsg(context,  "自定义费用格式不对！");
            return false;
        }
        if(!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content,"worth","0"))){
            UiUtils.showMsg(context,  "声明价值格式不对！");
            return false;
        }
        if(!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content,"insuranceMoney","0"))){
            UiUtils.showMsg(context, "保险费格式不对！");
            return false;
        }
        if(!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content,"deliveryMoney","0"))){
            UiUtils.showMsg(context, "送货费格式不对！");
            return false;
        }
        if(!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content,"otherMoney","0"))){
            UiUtils.showMsg(context, "其他费格式不对！");
            return false;
        }
        if(!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content,"currentPayMoney","0"))){
            UiUtils.showMsg(context, "现付格式不对！");
            return false;
        }
        if(!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content,"deliveryPayMoney","0"))){
            UiUtils.showMsg(context, "提付格式不对！");
            return false;
        }
        if(!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content,"monthPayMoney","0"))){
            UiUtils.showMsg(context, "月付格式不对！");
            return false;
        }
        if(!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content,"returnPayMoney","0"))){
            UiUtils.showMsg(context, "回单付格式不对！");
            return false;
        }
        if(!billAuxiliary.isCorrectFormatDecial(componentAuxiliary.getValue(ll_content,"buyingPayMoney","0"))){
            UiUtils.showMsg(context, "货款扣格式不对！");
            return false;
        }
        // When a freight component exists, a value of 0, blank or missing, fails.
        if(componentAuxiliary.getView(ll_content,"freight") != null){
            double mTrafficMoney = ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content, "freight", "0"));//freight
            if(mTrafficMoney == 0){
                UiUtils.showMsg(context, "基本运费不能为空！");
                return false;
            }
        }

        // The mixed-payment sum is checked only after all money fields have passed the format
        // checks.
        if(!isPossiableMorePay()){
            UiUtils.showMsg(context, "输入的两笔付金额与总运费不一致！");
            return false;
        }

        // When a receipt-type component exists, it must not be blank.
        if(componentAuxiliary.getView(ll_content,"receiptTypeStr") != null) {
            String mReceiptsType = componentAuxiliary.getValue(ll_content, "receiptTypeStr", "");
            if (TextUtils.isEmpty(mReceiptsType)) {
                UiUtils.showMsg(context, "回单要求不能为空！");
                return false;
            }
        }

        // Reaching here means no check failed.
        return true;
    }
    /**
     * Copies an existing bill into the form by reflection. Each field name is used as a component
     * tag, and a value is written only when BillUtils.objectEqualZeroOrEmpty rejects it. Synthetic
     * fields, serialVersionUID, shipNo and goodsNo are skipped, so the copy keeps this form's own
     * numbers. Any exception ends the loop early and is printed, but the route copy and the
     * filling of entry 1 still run.
     */
    public void setBillEntityParams(BillEntity billEntity){
        // Fields come from FieldUtils.getSuperAndChildFields, and each is read with setAccessible,
        // so private fields are included.
        Field[] fields = FieldUtils.getSuperAndChildFields(billEntity);
        try{
            for (int i =0;i<fields.length;i++){
                Field f = fields[i];
                if (f.isSynthetic()) continue;
                if(f.getName().equals("serialVersionUID")) continue;
                // Ship and goods numbers are left as they are; mGnoWatcher and the bill-number
                // interface take care of them.
                if(f.getName().equals("shipNo") || f.getName().equals("goodsNo")) continue;
                f.setAccessible(true);
                Object value= f.get(billEntity);
                // Values that count as zero or empty are not written, so fields the source bill
                // leaves empty keep whatever the form already holds.
                if(!BillUtils.objectEqualZeroOrEmpty(value)){
                        componentAuxiliary.setValue(ll_content,f.getName(),String.valueOf(value));//反射获取成员变量
                }
            }
    } catch (Exception e) {
            e.printStackTrace();
         }
        // The route is stored in this.billEntity, not only shown in the form, so this.billEntity
        // must be non-null.
        this.billEntity.setShippingRoute(billEntity.getShippingRoute());
        // Only entry 1 receives the source bill's goods data.
        setBillEntryComponentData(1,billEntity);
    }

    /**
     * Writes the goods name and package as they are. Amount, weight and volume are written only
     * when greater than 0; otherwise an empty string is written, so an amount of 0 shows as a
     * blank field.
     */
    void setBillEntryComponentData(int position,BillEntity billEntity){
        componentAuxiliary.setValue(ll_content,componentAuxiliary.generateEntryTag(position,"goodsName"),billEntity.getGoodsName());
        componentAuxiliary.setValue(ll_content,componentAuxiliary.generateEntryTag(position,"amount"),billEntity.getAmount()> 0?String.valueOf(billEntity.getAmount()):"");
        componentAuxiliary.setValue(ll_content,componentAuxiliary.generateEntryTag(position,"weight"),billEntity.getWeight()> 0?String.valueOf(billEntity.getWeight()):"");
        componentAuxiliary.setValue(ll_content,componentAuxiliary.generateEntryTag(position,"volume"),billEntity.getVolume()> 0?String.valueOf(billEntity.getVolume()):"");
        componentAuxiliary.setValue(ll_content,componentAuxiliary.generateEntryTag(position,"package"),billEntity.getPackages());
    }


    /**
     * Returns the same BillAuxiliary that the format checks and generateGno use.
     */
    public BillAuxiliary getBillAuxiliary(){
        return billAuxiliary;
    }
    /**
     * Optional. When it is set, amountWatcher passes the summed piece count to it after each
     * amount change.
     */
    public void setPrinterInterface(BillInterface.BillPrinterInterface printerInterface) {
        this.printerInterface = printerInterface;
    }

    /**
     * Callbacks this form uses. billNoFormat is called on each ship-number change through
     * mBillInterface, and the nested interface receives the total piece count.
     */
    public interface BillInterface{
        interface BillPrinterInterface{
            void setBillQty(int qty);
        }

        void billNoFormat();
    }

    /**
     * Reads a tagged component as a double, using "0" as the fallback when the value is missing.
     * calculateFTotal sums these values.
     */
    public double getDoubleComponetValue(String key){
        return ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content, key, "0"));
    }

    /**
     * A single picker shared by both address fields. It is created as a field initializer so the
     * constructor can call init on it.
     */
    CityPickerView mPicker=new CityPickerView();
    /**
     * Each call replaces the shared picker's config and listener before showing it, so only the
     * listener from the latest click gets the selection.
     */
    public void pickCityData(OnCityItemClickListener onCityItemClickListener ){
        CityConfig cityConfig = new CityConfig.Builder()
                .confirTextColor("#f6b001")
                .setLineColor("#F2F2F2")
                .visibleItemsCount(7)
                .build();

        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(onCityItemClickListener);
        mPicker.showCityPicker();
    }
    /**
     * Builds the goods number from the goods-number setting. With setting 1, day of month 05 and
     * ship number 123, it starts "05-123-" followed by the result of generateEntrtyAmount. Setting
     * 2 leaves out the day part. Any other value, or a null setting, gives an empty string.
     */
    public String generateGno(){
         // The "dd" pattern gives a two-digit day of month in the device's default time zone.
         SimpleDateFormat day = new SimpleDateFormat("dd");
         String date = day.format(new Date());
         StringBuilder gno = new StringBuilder();
         if(gnoStructure != null){
             // Like mGnoWatcher, this needs an integer setting value, or parseInt throws.
             int gnoInt = Integer.parseInt(gnoStructure.getSettingValue());
             switch (gnoInt){
                 case 1://1货号自动加上当前日期和运单号
                     gno.append(date).append("-")
                        .append(componentAuxiliary.getValue(ll_content,"shipNo","")).append("-")
                        .append(billAuxiliary.generateEntrtyAmount(ll_content,componentAuxiliary,entryPosition));
                     break;
                 case 2://2货号自动加上运单号
                     gno.append(componentAuxiliary.getValue(ll_content,"shipNo","")).append("-")
                     .append(billAuxiliary.generateEntrtyAmount(ll_content,componentAuxiliary,entryPosition));
                     break;
             }
         }



         // mGnoWatcher writes this string into goodsNo.
         return gno.toString();
    }


}
