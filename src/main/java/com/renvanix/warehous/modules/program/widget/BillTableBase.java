/*
 * A waybill entry form built as a custom LinearLayout. It inflates its layout, binds its widgets
 * and keeps a variable number of goods rows. Each row's fields are created and found through
 * string tags built by componentAuxiliary.generateEntryTag(position, field). The constructor runs
 * init, which loads the logged-in user and system settings, the payment list with its dictionary
 * additions, the stored column choices and the site table; callers then wire watchers, editor
 * actions, memory, archive search and the root view through the public set methods. Pickers, row
 * add/delete clicks and text watchers write back into the form and into billEntity.
 * calculateFTotal and checkSubmit both walk rows 1..entryPosition to total charges and to validate
 * before submit.
 */
package com.renvanix.warehous.modules.program.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnorel.smart.sdk.util.UiUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DestinationEntity;
import com.renvanix.warehous.local.ComponentAuxiliary;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.local.greendao.DictionaryEntityDao;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.BillSetEntity;
import com.renvanix.warehous.modules.program.entity.BillTableEntrySetEntity;
import com.renvanix.warehous.modules.program.entity.CityLineEntity;
import com.renvanix.warehous.modules.program.entity.CitySiteEntity;
import com.renvanix.warehous.modules.program.entity.CsigeEntity;
import com.renvanix.warehous.modules.program.entity.DictionaryEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.ShipperEntity;
import com.renvanix.warehous.modules.program.entity.SiteEntity;
import com.renvanix.warehous.modules.program.entity.SystemEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.local.ArchivesSearchAuxiliary;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;
import com.renvanix.warehous.modules.program.local.BillInterface;
import com.renvanix.warehous.modules.program.local.GnoAuxiliary;
import com.renvanix.warehous.modules.program.local.MemoryAuxiliary;
import com.renvanix.warehous.modules.program.local.ParamterAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.application.bill.customer.CustomerPopWindow;
import com.renvanix.warehous.modules.program.modules.application.bill.data.ParamterPopWindow;
import com.renvanix.warehous.utils.ConvertUtils;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.widget.BillCheck;
import com.renvanix.warehous.widget.BillPaymentCheck;
import com.renvanix.warehous.widget.BillRemark;
import com.renvanix.warehous.widget.Calculator;
import com.renvanix.warehous.widget.CustomBottom;
import com.renvanix.warehous.widget.EditPullGridView;
import com.renvanix.warehous.widget.EditPullListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.greendao.query.QueryBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every per-row field is handled by tag, so a new row column has to be added in three places
 * together: the cell creation in newEntry, the removal list in removeEntry and the renumbering
 * array in removeEntry.
 */
public class BillTableBase extends LinearLayout {
    Context context;
    /**
     * View.inflate with this as the root attaches the layout and returns the root, so this is the
     * layout itself; every componentAuxiliary tag lookup in the class searches under it.
     */
    View ll_content;
    public BillAuxiliary billAuxiliary;  //单据辅助器
    public ComponentAuxiliary componentAuxiliary;//组件辅助器
    public GnoAuxiliary gnoAuxiliary;
    public MemoryAuxiliary memoryAuxiliary;
    ArchivesSearchAuxiliary archivesSearchAuxiliary;
    StoreAuxiliary storeAuxiliary;
    /**
     * Bill settings loaded once in init. The consignee-relation flag is forced off before the same
     * object is handed to the memory and archive-search helpers, and it is read again later for
     * consignee-driven destination and payment matching.
     */
    BillSetEntity setParamEntity;

    public BillEntity billEntity; //单据实体
    public UserEntity user; //用户登录信息
    public SystemEntity system;

    public EditPullListView et_csige;
    public EditText et_csige_phone, et_csige_address, et_idcard;
    public EditPullGridView et_est;
    public EditPullListView et_shipper;
    public EditText et_gno, et_ftid, et_shipper_phone;

    /**
     * et_fcoddle is one of the five split amounts that isPossiableMorePay adds up for the
     * two-payment option.
     */
    public EditText et_fbasic, et_fcod, et_fadvance, et_frebate, et_remark, et_fcoddle;
    /**
     * These four fields, together with et_fcoddle, hold the two-payment split and are shown only
     * while that payment is checked.
     */
    public EditText et_fcash, et_fcarry, et_fmonth, et_fback, et_receipt;
    /**
     * cb_backtype positions map to billEntity.isBack as 1 - position, so the order of backTypeData
     * decides the stored value.
     */
    public BillCheck cb_delivetype, cb_backtype;
    public BillPaymentCheck cb_payment;
    public TextView tv_lendsite, model_name;

    /**
     * Column containers for the goods table. Each row adds one cell to each of these containers in
     * newEntry and takes it out again in removeEntry.
     */
    public LinearLayout ll_control, ll_entry, ll_model, ll_volumer, ll_weights;
    public LinearLayout ll_packs, ll_fdvalue, ll_fisafes, ll_glfdelive;
    public LinearLayout ll_freceipt, ll_lrecgoodsmoney, ll_fnames, ll_qtys;
    LinearLayout ll_control_parent;
    LinearLayout ll_idcard;
    View v_idcard;

    /**
     * Binding must come before init, because init immediately uses model_name, cb_payment,
     * cb_backtype, the pull views and the ID-card views.
     */
    public BillTableBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        ll_content = View.inflate(context, R.layout.view_bill_table_base, this);
        ButterKnife.bind(this, ll_content);
        init();
    }

    /**
     * iv_shipper and iv_csige are hidden when the customer-select mode is 1.
     */
    ImageView iv_receipt, iv_shipper, iv_csige, iv_remark, iv_est;
    /**
     * Anchor for the column-setting and calculator pop-ups. setRootView must be called before
     * setEntryColumn() or setCalculator open.
     */
    View ll_parent;

    /**
     * The order in init matters. The user and system must be loaded before the model label is set,
     * the site list before initGnoAuxiliary, and getDefaultPays before cb_payment.init, because
     * that call reads mPaymentData.
     */
    public void init() {
        // Preference store that supplies the saved column settings, the customer-select mode and
        // the ID-card flag read below.
        storeAuxiliary = new StoreAuxiliary(context, "s_p_app");
        componentAuxiliary = new ComponentAuxiliary(context);
        user = UserHelpers.getInstance().getUser();
        system = UserHelpers.getInstance().getSystem();
        // Uses the system's custom model label, and falls back to the default label when that text
        // is empty.
        model_name.setText(system.getZDY_Model().isEmpty() ? "型号" : system.getZDY_Model());

        billAuxiliary = new BillAuxiliary(context);
        setParamEntity = billAuxiliary.getBillSetParams();
        // Forced off before the two helpers are constructed, so both receive the entity with this
        // flag cleared.
        setParamEntity.setRelationCisge(false);
        memoryAuxiliary = new MemoryAuxiliary(context, ll_content, setParamEntity);
        archivesSearchAuxiliary = new ArchivesSearchAuxiliary(context, ll_content, setParamEntity);
        // Each helper gets its own instance of the same interface. Its setAuxiliaryComponent moves
        // focus once the Est or Csige field is filled.
        memoryAuxiliary.setAuxiliaryInterface(new TableBillAuxiliaryInterface());
        archivesSearchAuxiliary.setAuxiliaryInterface(new TableBillAuxiliaryInterface());
        archivesSearchAuxiliary.setKeywordEmptyNotMatch(true);
        // The whole site table is read once here. It feeds the goods-number helper and the
        // end-site watcher that locks collection on delivery.
        siteEntities = GreenDaoManager.getInstance().getSession().getSiteEntityDao().queryBuilder().list();
        initGnoAuxiliary(); //初始化货号辅助器

        //设置明细栏目
        defaultEntrySetEntity = (BillTableEntrySetEntity) storeAuxiliary.get(StoreConstants.KEY_BILL_TABLE_ENTRY_SET, BillTableEntrySetEntity.class);
        // With no saved column setting, a default-constructed entity is used. Either way the
        // result becomes defaultEntrySetEntity, which the column picker starts from.
        if (defaultEntrySetEntity == null) {
            defaultEntrySetEntity = new BillTableEntrySetEntity();
        }
        setEntryColumn(defaultEntrySetEntity);

        getDefaultPays();
        //设置支付方式
        cb_payment.init(1, mPaymentData, 0);
        // On each check the listener shows the two-payment panel only for "两笔付", applies the
        // advance-payment lock for that payment and updates the receipt requirement. The position
        // indexes mPaymentData, so the built-in names come first.
        cb_payment.setListener(new BillPaymentCheck.OnCheckListener() {
            @Override
            public void onCheck(int position, boolean isAdd) {
                BillTableBase.this.findViewById(R.id.ll_two_pay).setVisibility(mPaymentData[position].equals("两笔付") ? View.VISIBLE : View.GONE);
                setPayFAdvanceForbidInput(mPaymentData[position]);
                receiptPayment(mPaymentData[position]);
            }
        });  //设置支付方式

        //设置回单
        cb_backtype.init(1, backTypeData, 1);
        cb_backtype.setListener(new BillCheck.OnCheckListener() {
            @Override
            public void onCheck(int position, boolean isAdd) {
                // Position 0 ("已返") stores isBack 1, and position 1 ("未返") stores 0.
                billEntity.setIsBack(1 - position);
            }
        });

        //设置送货类型
        cb_delivetype.init(1, deliveryTypeData, 0);
        // Each drop-down is half the screen width, so a 1080-pixel-wide screen gives 540-pixel
        // drop-downs.
        et_est.setDropDownWidth(DisplayUtil.getScreenWidth(context)/2);
        et_csige.setDropDownWidth(DisplayUtil.getScreenWidth(context)/2);
        et_shipper.setDropDownWidth(DisplayUtil.getScreenWidth(context)/2);

        // Mode 1 hides the shipper and consignee picker icons. The same preference also decides
        // between setMemory (mode 0) and setArchivesSearch (mode 1).
        if (storeAuxiliary.getInt(StoreConstants.KEY_CUSTOMSELECTMODEL, 0) == 1) {
            iv_shipper.setVisibility(View.GONE);
            iv_csige.setVisibility(View.GONE);
        }
        // The ID-card row and its divider follow the same flag, which defaults to hidden.
        ll_idcard.setVisibility(storeAuxiliary.getBoolean(StoreConstants.KEY_CSIGEIDCARD, false) ? VISIBLE : GONE);
        v_idcard.setVisibility(storeAuxiliary.getBoolean(StoreConstants.KEY_CSIGEIDCARD, false) ? VISIBLE : GONE);
    }

    /**
     * The order here is what the 1 - position mapping in init relies on.
     */
    String[] backTypeData = {"已返","未返"};
    String[] deliveryTypeData = {"自提","送货"};
    /**
     * Builds mPaymentData as the six built-in names followed by the name of every dictionary entry
     * of type 14, in query order, with no duplicate filtering. For example, one dictionary entry
     * gives seven choices, and that entry sits at index 6.
     */
    public void getDefaultPays() {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and cannot
        // be appended to.
        List<String> pays = new ArrayList<>(Arrays.asList(paymentData));
        QueryBuilder<DictionaryEntity> builder = GreenDaoManager.getInstance().getSession().getDictionaryEntityDao().queryBuilder();
        builder.where(DictionaryEntityDao.Properties.Type.eq(14));
        List<DictionaryEntity> list = builder.list();
        for (DictionaryEntity dictionaryEntity : list) {
            pays.add(dictionaryEntity.getIName());
        }

        mPaymentData = pays.toArray(new String[pays.size()]);
    }

    /**
     * For "回单付", the receipt requirement is set to "签回单" only when that value is in the receipt
     * dictionary; if it is not there, the text is left as it was. Any other payment clears the
     * receipt field.
     */
    public void receiptPayment(String paymentStr) {
        if (paymentStr.equals("回单付")) {
            String[] receipts = BillAuxiliary.getDictionaryParamreceiceiot(context);
            for (int i = 0; i < receipts.length; i++) {
                if (receipts[i].equals("签回单")) {
                    et_receipt.setText("签回单");
                }
            }
        } else {
            et_receipt.setText("");
        }

    }

    /**
     * The helper is always created. Site data is loaded into it only when GnoAuto is 3 and the
     * customized mode is 3 or 4, so siteEntities must already be loaded.
     */
    public void initGnoAuxiliary() {
        gnoAuxiliary = new GnoAuxiliary(ll_content, componentAuxiliary);
        if (system.getGnoAuto() == 3 && (
                system.getGNOAuto_Customized() == 3 || system.getGNOAuto_Customized() == 4)) {
            gnoAuxiliary.initData(siteEntities);
        }
    }

    public void setRootView(View parent) {
        this.ll_parent = parent;
    }

    /**
     * A waybill-number change regenerates the goods number and calls billNoFormat. An end-site
     * change regenerates the goods number and re-evaluates the collection lock. Each call adds
     * another set of listeners, so this should run once.
     */
    public void setTextWatcher() {
        et_ftid.addTextChangedListener(mGnoWatcher);
        et_ftid.addTextChangedListener(mBillNoWatcher);
        tv_lendsite.addTextChangedListener(mGnoWatcher);
        tv_lendsite.addTextChangedListener(mSiteWatcher);
    }

    /**
     * Pressing Done on any of the four charge fields triggers submitAndPrint through the callback,
     * if one has been set.
     */
    public void setEditorAction() {
        et_fbasic.setOnEditorActionListener(new OnEditorAction());
        et_fcod.setOnEditorActionListener(new OnEditorAction());
        et_fadvance.setOnEditorActionListener(new OnEditorAction());
        et_frebate.setOnEditorActionListener(new OnEditorAction());
    }

    /**
     * The picker uses mode 5 when the custom-destination preference is on (its default) and 0
     * otherwise. It fills the destination, then moves focus to the consignee. Its height is 70% of
     * the screen, so a 2000-pixel screen gives 1400 pixels.
     */
    void setEst() {
        ParamterPopWindow popWindow = new ParamterPopWindow(context, storeAuxiliary.getBoolean(StoreConstants.KEY_ESTCUSTOM, true) ? 5 : 0, "目的地", new ParamterPopWindow.DataResultListener() {
            @Override
            public void result(Object obj) {
                DestinationEntity now = (DestinationEntity) obj;
                setDestination(now);
                componentAuxiliary.setEditRequestCursorSelection(ll_content, "Csige");
            }
        });
        popWindow.setWindowHeight((int) (DisplayUtil.getScreenHeight(context) * 0.7));
        popWindow.showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);
    }

    //目的地
    public void setDestination(DestinationEntity now) {
        componentAuxiliary.setEditValue(ll_content, "Est", now.getCityName());
        // The direct-site branch returns early, so it sets LLine itself instead of reaching the
        // shared write at the end.
        if (!TextUtils.isEmpty(UserHelpers.getInstance().getUser().getDirectSite())) {
            componentAuxiliary.setValue(ll_content, "LEndSite", UserHelpers.getInstance().getUser().getDirectSite());
            billEntity.setLLine(context.getString(R.string.bill_liner));
            componentAuxiliary.setValue(ll_content, "LLine", billEntity.getLLine());
            return;
        }

        // No site or line on the destination: the end site is the user's own site and the line
        // label is the transfer string.
        if (TextUtils.isEmpty(now.getSiteOrLine())){
            componentAuxiliary.setValue(ll_content, "LEndSite", user.getLogSite());
            billEntity.setLLine(context.getString(R.string.bill_transfer));
        } else if (UserHelpers.getInstance().getSystem().getLineOrBranch() == 1) {
            componentAuxiliary.setValue(ll_content, "LEndSite", now.getSiteOrLine());
            billEntity.setLLine(context.getString(R.string.bill_liner));
        }else if (user.getLogSite().equals(now.getEstSite())){
            componentAuxiliary.setValue(ll_content, "LEndSite", now.getBstSite());
            componentAuxiliary.setValue(ll_content, "LLine", now.getSiteOrLine());
            billEntity.setLLine(now.getSiteOrLine());

        } else if (user.getLogSite().equals(now.getBstSite())){
            componentAuxiliary.setValue(ll_content, "LEndSite", now.getEstSite());
            componentAuxiliary.setValue(ll_content, "LLine", now.getSiteOrLine());
            billEntity.setLLine(now.getSiteOrLine());

        } else {
            componentAuxiliary.setValue(ll_content, "LEndSite", user.getLogSite());
            billEntity.setLLine(context.getString(R.string.bill_liner));
        }
        // Writes the chosen line label for every branch that falls through. In the two line-mode
        // branches this repeats the value already set.
        componentAuxiliary.setValue(ll_content, "LLine", billEntity.getLLine());
    }

    //发货人
    void setShipper() {
        CustomerPopWindow popWindow = new CustomerPopWindow(context, 3, componentAuxiliary.getValue(ll_content, "Shipper", ""), "发货人", new CustomerPopWindow.DataResultListener() {
            @Override
            public void result(Object obj) {
                ShipperEntity now = (ShipperEntity) obj;
                setShipperComponentValue(now);
            }
        });
        popWindow.setWindowHeight((int) (DisplayUtil.getScreenHeight(context) * 0.7));
        popWindow.showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Copies the chosen shipper's name, phone and tel into the form, and keeps the VIP number only
     * on billEntity.
     */
    public void setShipperComponentValue(ShipperEntity now) {
        componentAuxiliary.setEditValue(ll_content, "Shipper", now.getShipName());
        componentAuxiliary.setEditValue(ll_content, "ShipPhone", now.getPhone());
        componentAuxiliary.setEditValue(ll_content, "ShipTel", now.getTel());
        billEntity.setSVIP(now.getVIPNo());
    }

    //收货人
    void setCsige() {
        CustomerPopWindow popWindow = new CustomerPopWindow(context, 4, componentAuxiliary.getValue(ll_content, "Csige", ""), "收货人", new CustomerPopWindow.DataResultListener() {
            @Override
            public void result(Object obj) {
                CsigeEntity now = (CsigeEntity) obj;
                setCsigeComponentValue(now);

                if (TextUtils.isEmpty(componentAuxiliary.getValue(ll_content, componentAuxiliary.generateEntryTag(1, "FName"), ""))) {
                    componentAuxiliary.setEditRequestCursorSelection(ll_content, componentAuxiliary.generateEntryTag(1, "FName"));
                } else {
                    componentAuxiliary.setEditRequestCursorSelection(ll_content, componentAuxiliary.generateEntryTag(1, "Qty"));
                }

            }
        });
        popWindow.setWindowHeight((int) (DisplayUtil.getScreenHeight(context) * 0.7));
        popWindow.showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Fills the consignee fields. When enabled in the settings, it also starts an asynchronous
     * destination lookup from the consignee's site and preselects the consignee's usual payment.
     */
    public void setCsigeComponentValue(CsigeEntity now) {
        componentAuxiliary.setEditValue(ll_content, "Csige", now.getCsigeName());
        componentAuxiliary.setEditValue(ll_content, "CsigPhone", now.getPhone());
        componentAuxiliary.setEditValue(ll_content, "CsigTel", now.getTel());
        componentAuxiliary.setEditValue(ll_content, "CsigAddress", now.getAddress());
        componentAuxiliary.setEditValue(ll_content, "IDCard", now.getCsigeIDCard());

        if (setParamEntity.isCsigeMatchEst() && !TextUtils.isEmpty(now.getSHSite())) {
            // Site mode (LineOrBranch 1) asks the site-based service (1); otherwise the line-based
            // one (2) is used.
            int siteOrLine = UserHelpers.getInstance().getSystem().getLineOrBranch() == 1 ? 1 : 2;
            matchSiteOrLine(now.getSHSite(), siteOrLine);
        }

        // Selects the first payment whose name equals the consignee's payment. If none matches,
        // the current selection is kept. mPaymentData always holds at least the six built-in names
        // once getDefaultPays has run.
        if (setParamEntity.getPaymentMatch() == 1 && !TextUtils.isEmpty(now.getCPayment()) && mPaymentData.length > 0) {
            for (int i = 0; i < mPaymentData.length; i++) {
                if (mPaymentData[i].equals(now.getCPayment())) {
                    cb_payment.setPosition(i);
                    break;
                }
            }
        }
    }

    /**
     * Opens the column-setting pop-up, seeded with the current setting. The result is applied,
     * kept as the new default for the next opening, and saved to the store. The method always
     * returns true.
     */
    boolean setEntryColumn() {
        BillTableEntryColumn entryColumn = new BillTableEntryColumn(context, defaultEntrySetEntity, new BillTableEntryColumn.OnEntrySetListener() {
            @Override
            public void result(BillTableEntrySetEntity entity) {
                defaultEntrySetEntity = entity;
                setEntryColumn(entity);
                storeAuxiliary.save(StoreConstants.KEY_BILL_TABLE_ENTRY_SET, entity);
            }
        });
        entryColumn.showAtLocation(ll_parent, Gravity.BOTTOM, 0, 0);
        return true;
    }

    /**
     * Rows are tagged 1..entryPosition. The add-row click increments this before calling newEntry,
     * and removeEntry decrements it after renumbering. newEntry itself never changes it.
     */
    public int entryPosition = 1;

    /**
     * Appends one cell to every column for the given row. Name, model and pack get picker buttons
     * wired to OnEntryLClickListener. Row 1 gets the add control and later rows a delete control.
     * Watchers are not attached here; setEntryWatcher does that separately.
     */
    public void newEntry(int position) {
        ll_fnames.addView(componentAuxiliary.elementTableAutoPullEdit(componentAuxiliary.generateEntryTag(position, "FName"), new OnEntryLClickListener()));
        ll_model.addView(componentAuxiliary.elementTableAutoPullEdit(componentAuxiliary.generateEntryTag(position, "Model"), new OnEntryLClickListener()));
        ll_qtys.addView(componentAuxiliary.elementTableEdit(componentAuxiliary.generateEntryTag(position, "Qty"), InputType.TYPE_CLASS_NUMBER));
        ll_packs.addView(componentAuxiliary.elementTablePullEdit(componentAuxiliary.generateEntryTag(position, "Pack"), new OnEntryLClickListener()));

        ll_volumer.addView(componentAuxiliary.elementTableEdit(componentAuxiliary.generateEntryTag(position, "Volume"), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));
        ll_weights.addView(componentAuxiliary.elementTableEdit(componentAuxiliary.generateEntryTag(position, "Weight"), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));
        ll_fdvalue.addView(componentAuxiliary.elementTableEdit(componentAuxiliary.generateEntryTag(position, "FDValue"), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));
        ll_fisafes.addView(componentAuxiliary.elementTableEdit(componentAuxiliary.generateEntryTag(position, "FISafe"),  InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));

        ll_glfdelive.addView(componentAuxiliary.elementTableEdit(componentAuxiliary.generateEntryTag(position, "GLFDelive"), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));
        ll_freceipt.addView(componentAuxiliary.elementTableEdit(componentAuxiliary.generateEntryTag(position, "GLFReceipt"), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));
        ll_lrecgoodsmoney.addView(componentAuxiliary.elementTableEdit(componentAuxiliary.generateEntryTag(position, "LRecGoodsMoney"), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));
        // Only row 1 can add rows, and only rows after it can be deleted, so the first row always
        // stays.
        if (position == 1) {
            ll_control.addView(componentAuxiliary.elementTableControl(componentAuxiliary.generateEntryTag(position, componentAuxiliary.TAG_ENTRY_NEW), "添加", new OnEntryLClickListener()));
        } else {
            ll_control.addView(componentAuxiliary.elementTableControl(componentAuxiliary.generateEntryTag(position, componentAuxiliary.TAG_ENTRY_DELETE), "删除", new OnEntryLClickListener()));
        }

        // Attaches the product-name memory to this row's name field.
        memoryAuxiliary.setMemoryFNames(position); //设置品名记忆
        // The name cell is looked up again by tag to widen its drop-down. The null check covers a
        // lookup that finds nothing.
        EditPullListView editPullListView = (EditPullListView) componentAuxiliary.getEdit(ll_content, componentAuxiliary.generateEntryTag(position, "FName"));
        if (editPullListView != null) {
            editPullListView.setDropDownWidth(DisplayUtil.getScreenWidth(context)/2);
        }

        // Restricts the quantity cell through setEditTextIntLength with a limit of 5.
        componentAuxiliary.setEditTextIntLength(ll_content, componentAuxiliary.generateEntryTag(position, "Qty"), 5);
    }

    /**
     * Expects a row in 2..entryPosition, since only those rows carry a delete control. For
     * example, with rows 1..3, deleting row 2 removes its cells, retags row 3 as row 2, and leaves
     * entryPosition at 2.
     */
    public void removeEntry(int position) {
        ll_fnames.removeView(componentAuxiliary.getTableEditParent(ll_content, componentAuxiliary.generateEntryTag(position, "FName")));
        ll_model.removeView(componentAuxiliary.getTableEditParent(ll_content, componentAuxiliary.generateEntryTag(position, "Model")));
        ll_qtys.removeView(componentAuxiliary.getTableEditParent(ll_content, componentAuxiliary.generateEntryTag(position, "Qty")));
        ll_packs.removeView(componentAuxiliary.getTableEditParent(ll_content, componentAuxiliary.generateEntryTag(position, "Pack")));
        ll_volumer.removeView(componentAuxiliary.getTableEditParent(ll_content, componentAuxiliary.generateEntryTag(position, "Volume")));
        ll_weights.removeView(componentAuxiliary.getTableEditParent(ll_content, componentAuxiliary.generateEntryTag(position, "Weight")));
        ll_fdvalue.removeView(componentAuxiliary.getTableEditParent(ll_content, componentAuxiliary.generateEntryTag(position, "FDValue")));
        ll_fisafes.removeView(componentAuxiliary.getTableEditParent(ll_content, componentAuxiliary.generateEntryTag(position, "FISafe")));

        ll_glfdelive.removeView(componentAuxiliary.getTableEditParent(ll_content, componentAuxiliary.generateEntryTag(position, "GLFDelive")));
        ll_freceipt.removeView(componentAuxiliary.getTableEditParent(ll_content, componentAuxiliary.generateEntryTag(position, "GLFReceipt")));
        ll_lrecgoodsmoney.removeView(componentAuxiliary.getTableEditParent(ll_content, componentAuxiliary.generateEntryTag(position, "LRecGoodsMoney")));
        ll_control.removeView(componentAuxiliary.getTableEditParent(ll_content, componentAuxiliary.generateEntryTag(position, componentAuxiliary.TAG_ENTRY_DELETE)));
        // Every later row is renumbered down by one (its field tags, its pickers' rightClick tags and
        // its delete control's tag), so rows stay tagged 1..entryPosition with no gap. Row 1 never
        // reaches here because it carries the add control, not a delete control.
        for (int i = position + 1; i <= entryPosition; i++) {
            // This field list must match the cells created in newEntry. A field missing here keeps
            // its old row number after a delete and then collides with tags of the next new row.
            for (String field : new String[]{"FName", "Model", "Qty", "Pack", "Volume", "Weight", "FDValue", "FISafe", "GLFDelive", "GLFReceipt", "LRecGoodsMoney", componentAuxiliary.TAG_ENTRY_DELETE}) {
                componentAuxiliary.updateComponentTag(ll_content, i, componentAuxiliary.generateEntryTag(i, field), componentAuxiliary.generateEntryTag(i - 1, field));
                // Picker buttons carry the TAG_RIGHT_CLICK prefix on the field tag. They are
                // renumbered too, so getBtnParentTag still points at the right row.
                componentAuxiliary.updateComponentTag(ll_content, i, componentAuxiliary.TAG_RIGHT_CLICK + componentAuxiliary.generateEntryTag(i, field), componentAuxiliary.TAG_RIGHT_CLICK + componentAuxiliary.generateEntryTag(i - 1, field));
            }
        }
        entryPosition--;
    }

    //设置明细栏目
    void setEntryColumn(BillTableEntrySetEntity entity) {
        List<View> showViews = new ArrayList<>();
        showViews.add(findViewById(R.id.ll_qtys_parent));
        if (entity.isShowPack()) showViews.add(findViewById(R.id.ll_packs_parent));
        findViewById(R.id.ll_packs_parent).setVisibility(entity.isShowPack() ? View.VISIBLE : View.GONE);
        findViewById(R.id.v_pack).setVisibility(entity.isShowPack() ? View.VISIBLE : View.GONE);

        if (entity.isShowModel()) showViews.add(findViewById(R.id.ll_model_parent));
        findViewById(R.id.ll_model_parent).setVisibility(entity.isShowModel() ? View.VISIBLE : View.GONE);
        findViewById(R.id.v_model).setVisibility(entity.isShowModel() ? View.VISIBLE : View.GONE);

        if (entity.isShowVolume()) showViews.add(findViewById(R.id.ll_volumer_parent));
        findViewById(R.id.ll_volumer_parent).setVisibility(entity.isShowVolume() ? View.VISIBLE : View.GONE);
        findViewById(R.id.v_volumer).setVisibility(entity.isShowVolume() ? View.VISIBLE : View.GONE);

        if (entity.isShowWeight()) showViews.add(findViewById(R.id.ll_weights_parent));
        findViewById(R.id.ll_weights_parent).setVisibility(entity.isShowWeight() ? View.VISIBLE : View.GONE);
        findViewById(R.id.v_weight).setVisibility(entity.isShowWeight() ? View.VISIBLE : View.GONE);

        if (entity.isShowFDValue()) showViews.add(findViewById(R.id.ll_fdvalue_parent));
        findViewById(R.id.ll_fdvalue_parent).setVisibility(entity.isShowFDValue() ? View.VISIBLE : View.GONE);
        findViewById(R.id.v_fdvalue).setVisibility(entity.isShowFDValue() ? View.VISIBLE : View.GONE);

        if (entity.isShowFiSafe()) showViews.add(findViewById(R.id.ll_fisafes_parent));
        findViewById(R.id.ll_fisafes_parent).setVisibility(entity.isShowFiSafe() ? View.VISIBLE : View.GONE);
        findViewById(R.id.v_fisafes).setVisibility(entity.isShowFiSafe() ? View.VISIBLE : View.GONE);

        if (entity.isShowGLFDelivery()) showViews.add(findViewById(R.id.ll_glfdelive_parent));
        findViewById(R.id.ll_glfdelive_parent).setVisibility(entity.isShowGLFDelivery() ? View.VISIBLE : View.GONE);
        findViewById(R.id.v_glfdelive).setVisibility(entity.isShowGLFDelivery() ? View.VISIBLE : View.GONE);

        if (entity.isShowGLFReceipt()) showViews.add(findViewById(R.id.ll_freceipt_parent));
        findViewById(R.id.ll_freceipt_parent).setVisibility(entity.isShowGLFReceipt() ? View.VISIBLE : View.GONE);
        findViewById(R.id.v_freceipt).setVisibility(entity.isShowGLFReceipt() ? View.VISIBLE : View.GONE);

        if (entity.isShowLRecGoodsMoney()) showViews.add(findViewById(R.id.ll_lrecgoodsmoney_parent));
        findViewById(R.id.ll_lrecgoodsmoney_parent).setVisibility(entity.isShowLRecGoodsMoney() ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_lrecgoodsmoney).setVisibility(entity.isShowLRecGoodsMoney() ? View.VISIBLE : View.GONE);

        if (showViews.size() < 4) {
            for (View view : showViews) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.weight = 1;
                view.setLayoutParams(params);
            }
        }

    }

    /**
     * Runs only when bill memory is on (the default). Shipper and consignee memory apply only in
     * the simple customer mode 0. The product-name memory is attached to the current last row.
     */
    public void setMemory() {
        if (storeAuxiliary.getBoolean(StoreConstants.KEY_BILLMEMORY, true)) {
            memoryAuxiliary.setMemoryEst();
            if (storeAuxiliary.getInt(StoreConstants.KEY_CUSTOMSELECTMODEL, 0) == 0) {  //客户选择模式为：简易模式
                memoryAuxiliary.setMemoryShipper("Shipper");
                memoryAuxiliary.setMemoryCisge();
            }
            memoryAuxiliary.setMemoryFNames(entryPosition);
        }
    }

    /**
     * In the advanced customer mode 1, shipper and consignee fields search archives online instead
     * of using local memory.
     */
    public void setArchivesSearch() {
        if (storeAuxiliary.getInt(StoreConstants.KEY_CUSTOMSELECTMODEL, 0) == 1) {  //客户选择模式为：高级模式
            archivesSearchAuxiliary.setOnlineSearchShipper();
            archivesSearchAuxiliary.setOnlineSearchCisge();
        }
    }

    /**
     * Saves the destination, both parties, and the product names of rows 1..entryPosition.
     */
    public void saveMemory() {
        memoryAuxiliary.saveEstData();
        memoryAuxiliary.savePersonDatas();
        memoryAuxiliary.saveFNameDatas(entryPosition);
    }

    /**
     * Quantity changes regenerate the goods number. Declared-value changes recompute that row's
     * insurance fee. The add-row click calls this for every new row.
     */
    void setEntryWatcher(int position) {
        EditText et_qty = componentAuxiliary.getEdit(ll_content, componentAuxiliary.generateEntryTag(position, "Qty"));
        EditText et_fdvalue = componentAuxiliary.getEdit(ll_content, componentAuxiliary.generateEntryTag(position, "FDValue"));
        EditText et_fisfe = componentAuxiliary.getEdit(ll_content, componentAuxiliary.generateEntryTag(position, "FISafe"));
        if (et_qty != null) {
            et_qty.addTextChangedListener(mGnoWatcher);
        }
        if (et_fdvalue != null) {
            et_fdvalue.addTextChangedListener(new FDValueTextWatcher(et_fisfe));
        }
    }

    /**
     * Generation is skipped only when GnoAuto is 3 and the customized mode is 0, and then the
     * field keeps its text. Otherwise the quantity total over all rows, computed by billAuxiliary,
     * is turned into a goods number.
     */
    public void setGno() {
        boolean isClear = system.getGnoAuto() == 3 && system.getGNOAuto_Customized() == 0;

        if (!isClear) {
            int qty = billAuxiliary.generateEntryQty(ll_content, componentAuxiliary, entryPosition);
            String gno = gnoAuxiliary.generateGno(qty);
            et_gno.setText(gno);
        }
    }

    /**
     * The calculator result replaces the basic freight, and focus then moves to the collection
     * field.
     */
    void setCalculator() {
        Calculator calculator = new Calculator(context, new Calculator.OnCalculatorSetListener() {
            @Override
            public void result(String price) {
                et_fbasic.setText(price);
                et_fcod.requestFocus();
            }
        });
        calculator.showAtLocation(ll_parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Offers the receipt choices from the dictionary, with the current BackType value preselected,
     * and writes the choice into et_receipt.
     */
    void setReceipt() {
        CustomBottom customBottom = new CustomBottom(context, BillAuxiliary.getDictionaryParamreceiceiot(context), "回单要求", componentAuxiliary.getValue(ll_content, "BackType", ""), new CustomBottom.DataResultListener() {
            @Override
            public void result(String data) {
                et_receipt.setText(data);
            }
        });
        customBottom.showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The chosen remark text replaces whatever is in et_remark.
     */
    void setRemark() {
        BillRemark remark = new BillRemark(context, new BillRemark.OnRemarkListener() {
            @Override
            public void remarkResult(String options) {
                et_remark.setText(options);
            }
        });
        remark.showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Basic freight, plus each charge the system settings include, plus every row's receipt fee,
     * which is added without a setting. For example: basic 100, rebate 10 included, and one row
     * with insurance 2 included and receipt fee 5 gives 117 before rounding.
     */
    public double calculateFTotal() {
        double d = ConvertUtils.string2Double(et_fbasic.getText().toString());

        if (system.getFTTotalAsFanKuan() == 1) {
            d = d + ConvertUtils.string2Double(et_frebate.getText().toString());
        }
        if (system.getFTTotalAsDFZZF() == 1) {
            d = d + ConvertUtils.string2Double(et_fadvance.getText().toString());
        }
        if (system.getFTTotalAsDSHK() == 1) {
            d = d + ConvertUtils.string2Double(et_fcod.getText().toString());
        }

        for (int position = 1; position <= entryPosition; position++) {
            if (system.getFTTotalAsBXF() == 1) {
                d = d + ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content, componentAuxiliary.generateEntryTag(position, "FISafe"), ""));
            }
            if (system.getFTZDY_GLFDelive() == 1) {
                d = d + ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content, componentAuxiliary.generateEntryTag(position, "GLFDelive"), ""));
            }
            if (system.getFTTotalAsJHCB() == 1) {
                d = d + ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content, componentAuxiliary.generateEntryTag(position, "LRecGoodsMoney"), ""));
            }
            d = d + ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content, componentAuxiliary.generateEntryTag(position, "GLFReceipt"), ""));
        }

        // Rounded by doubleDecial. isPossiableMorePay rounds its split sum the same way before
        // comparing.
        return ConvertUtils.doubleDecial(d);
    }

    /**
     * The column setting currently applied. It is replaced whenever the column picker returns.
     */
    BillTableEntrySetEntity defaultEntrySetEntity;

    /**
     * Checks run in a fixed order, and the first failure shows its message and returns false, so
     * the user sees one problem at a time. Header fields that are optional in the layout are
     * checked only when a view with that tag exists.
     */
    public boolean checkSubmit() {
        if (TextUtils.isEmpty(et_ftid.getText().toString())) {
            UiUtils.showMsg(context, "运单号不能为空！");
            return false;
        }
        if (TextUtils.isEmpty(componentAuxiliary.getValue(ll_content, "Est", ""))) {
            UiUtils.showMsg(context, "目的城市不能为空！");
            return false;
        }
        if (TextUtils.isEmpty(componentAuxiliary.getValue(ll_content, "LEndSite", ""))) {
            UiUtils.showMsg(context, "终端网点不能为空！");
            return false;
        }
        // The goods number is required only when its view exists and RequireGNo is 1.
        if (componentAuxiliary.getView(ll_content, "GNo") != null && system.getRequireGNo() == 1 && TextUtils.isEmpty(et_gno.getText().toString())) {
            UiUtils.showMsg(context, "货号不能为空！");
            return false;
        }
        if (componentAuxiliary.getView(ll_content, "Shipper") != null && system.getRequireShipper() == 1 && TextUtils.isEmpty(et_shipper.getText().toString())) {
            UiUtils.showMsg(context, "发货人不能为空！");
            return false;
        }
        // checkPhoneDigitLimit applies the RequireLst rule to the shipper phone. Its own message
        // is the one shown, since nothing is shown here on failure.
        if (componentAuxiliary.getView(ll_content, "ShipPhone") != null && !billAuxiliary.checkPhoneDigitLimit(context, system.getRequireLst(), "发货人手机", et_shipper_phone.getText().toString())) {
            return false;
        }
        if (componentAuxiliary.getView(ll_content, "Csige") != null && system.getRequireCsiger() == 1 && TextUtils.isEmpty(et_csige.getText().toString())) {
            UiUtils.showMsg(context, "收货人不能为空！");
            return false;
        }
        if (componentAuxiliary.getView(ll_content, "CsigPhone") != null && !billAuxiliary.checkPhoneDigitLimit(context, system.getRequireCustMan(), "收货人手机", et_csige_phone.getText().toString())) {
            return false;
        }
        if (componentAuxiliary.getView(ll_content, "CsigAddress") != null) {
            if (system.getRequireCsigerAdress() == 1 && TextUtils.isEmpty(et_csige_address.getText().toString())) {
                UiUtils.showMsg(context, "收货人地址不能为空！");
                return false;
            }
        }

        if (isEmptyName()) {
            UiUtils.showMsg(context, "品名不能为空！");
            return false;
        }
        if (isEmptyQty()) {
            UiUtils.showMsg(context, "件数不能为空！");
            return false;
        }
        if (isEmptyWeight()) {
            UiUtils.showMsg(context, "重量不能为空！");
            return false;
        }
        if (isEmptyVolume()) {
            UiUtils.showMsg(context, "体积不能为空！");
            return false;
        }
        if (isEmptyPack()) {
            UiUtils.showMsg(context, "包装不能为空！");
            return false;
        }
        // The text must pass isCorrectFormatDecial even when it is empty. The same test is applied
        // to the collection and rebate fields below.
        if (!billAuxiliary.isCorrectFormatDecial(et_fbasic.getText().toString())) { //判断非法输入
            UiUtils.showMsg(context, "运费格式不对！");
            return false;
        }
        if (!billAuxiliary.isCorrectFormatDecial(et_fcod.getText().toString())) {
            UiUtils.showMsg(context, "代收格式不对！");
            return false;
        }

        if (!billAuxiliary.isCorrectFormatDecial(et_frebate.getText().toString())) {
            UiUtils.showMsg(context, "返款格式不对！");
            return false;
        }

        // A value that parses to zero, such as "0.00", counts as empty when basic freight is
        // required.
        if (system.getRequireFBasic() == 1 && ConvertUtils.string2Double(et_fbasic.getText().toString()) == 0.0) {
            UiUtils.showMsg(context, "基本运费不能为空！");
            return false;
        }

        // The insurance check is switched on by its own setting, read inside isEmptyFiSafe.
        if (isEmptyFiSafe()) {
            UiUtils.showMsg(context, "保险费不能为空！");
            return false;
        }

        if (system.getRequireBackType() == 1 && TextUtils.isEmpty(et_receipt.getText().toString())) {
            UiUtils.showMsg(context, "回单要求不能为空！");
            return false;
        }

        // Applies only to the two-payment option. Any other payment passes this check.
        if (!isPossiableMorePay()) {
            UiUtils.showMsg(context, "输入的两笔付金额与总运费不一致！");
            return false;
        }

        return true;
    }

    /**
     * The built-in payments come first in mPaymentData. The string comparisons in this class
     * ("两笔付", "回单付", "现付", "月结") must match these names exactly.
     */
    String[] paymentData = {"提付","现付", "回单付","月结", "货款扣", "两笔付"};
    String[] mPaymentData;

    /**
     * Always enforced. Any row whose name is blank after trimming fails; a missing cell reads as
     * "" and also fails.
     */
    public boolean isEmptyName() {
        for (int position = 1; position <= entryPosition; position++) {
            if (TextUtils.isEmpty(componentAuxiliary.getValue(ll_content, componentAuxiliary.generateEntryTag(position, "FName"), "").trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * When quantity is required, any row whose quantity parses to 0 fails. A missing cell reads as
     * the default "0" and also fails.
     */
    public boolean isEmptyQty() {
        if (system.getRequireQty() == 0) {
            return false;
        } else {
            for (int position = 1; position <= entryPosition; position++) {
                if (Integer.valueOf(componentAuxiliary.getValue(ll_content, componentAuxiliary.generateEntryTag(position, "Qty"), "0")) == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * When weight is required, only rows that have a weight cell are checked. A value such as
     * "0.0" fails.
     */
    public boolean isEmptyWeight() {
        if (system.getRequireWeight() == 0) {
            return false;
        } else {
            for (int position = 1; position <= entryPosition; position++) {
                if (componentAuxiliary.getView(ll_content, componentAuxiliary.generateEntryTag(position, "Weight")) != null
                        && ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content, componentAuxiliary.generateEntryTag(position, "Weight"), "0")) == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same rule as weight, applied to the volume cells.
     */
    public boolean isEmptyVolume() {
        if (system.getRequireVolumn() == 0) {
            return false;
        } else {
            for (int position = 1; position <= entryPosition; position++) {
                if (componentAuxiliary.getView(ll_content, componentAuxiliary.generateEntryTag(position, "Volume")) != null
                        && ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content, componentAuxiliary.generateEntryTag(position, "Volume"), "0")) == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * When pack is required, any existing pack cell that is blank after trimming fails.
     */
    public boolean isEmptyPack() {
        if (system.getRequirePack() == 0) {
            return false;
        } else {
            for (int position = 1; position <= entryPosition; position++) {
                if (componentAuxiliary.getView(ll_content, componentAuxiliary.generateEntryTag(position, "Pack")) != null
                        && TextUtils.isEmpty(componentAuxiliary.getValue(ll_content, componentAuxiliary.generateEntryTag(position, "Pack"), "").trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fails only when the insurance total over all rows is zero, so one row with a fee is enough.
     * For example, rows with 0 and 1.5 total 1.5 and pass.
     */
    public boolean isEmptyFiSafe() {
        if (system.getRequireCustTel() == 0) {
            return false;
        }

        double total = 0.0d;
        for (int position = 1; position <= entryPosition; position++) {
            if (componentAuxiliary.getView(ll_content, componentAuxiliary.generateEntryTag(position, "FISafe")) != null) {
                total = total + ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content, componentAuxiliary.generateEntryTag(position, "FISafe"), "").trim());
            }
        }
        return total == 0;
    }

    /**
     * Example: total 117 with cash 50 and carry 67, all other split fields empty, sums to 117 and
     * passes. A cash value of 60 would give 127 and fail.
     */
    public boolean isPossiableMorePay() {
        // The check only applies to "两笔付". The five split amounts, rounded by doubleDecial,
        // must equal calculateFTotal, and every other payment passes.
        return !cb_payment.getCheck().equals("两笔付") || ConvertUtils.doubleDecial(ConvertUtils.string2Double(et_fcash.getText().toString()) + ConvertUtils.string2Double(et_fcarry.getText().toString())
                + ConvertUtils.string2Double(et_fmonth.getText().toString()) + ConvertUtils.string2Double(et_fback.getText().toString())
                + ConvertUtils.string2Double(et_fcoddle.getText().toString())) == calculateFTotal();
    }

    /**
     * Acts only when NoFAdvanceWithFCash is 1. For cash, monthly or receipt payment, the advance
     * field is locked and cleared; any other payment unlocks it. When the setting is 0, the field
     * is never touched.
     */
    public void setPayFAdvanceForbidInput(String payment) {
        //现付、月结、回单付情况，禁用垫付
        if (system.getNoFAdvanceWithFCash() == 1) {
            if (payment.equals("现付") || payment.equals("月结") || payment.equals("回单付")) {
                et_fadvance.setFocusable(false);
                et_fadvance.setFocusableInTouchMode(false);
                et_fadvance.setClickable(false);
                et_fadvance.setText("");
            } else {
                et_fadvance.setFocusable(true);
                et_fadvance.setFocusableInTouchMode(true);
                et_fadvance.setClickable(true);
            }
        }
    }

    /**
     * Posts the encrypted company id as a form body to the site-based or line-based city service.
     * It parses the reply, matches the given field against the returned list, and passes the
     * result to setDestination. Callers pass only 1 or 2.
     */
    public void matchSiteOrLine(String field, int siteOrLine){
        ParamterAuxiliary auxiliary = new ParamterAuxiliary();
        UserEntity user = UserHelpers.getInstance().getUser();
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        String params = "cid=" + WebServiceWrapper.encryptCompanyId(user.getCompanyId());
        Call<ResponseBody> call = null;

        switch (siteOrLine) {
            case 1: //网点
                call = protocol.GetCityBySite(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params));
                break;
            case 2: //线路
                call = protocol.GetCityByLine(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params));
                break;
        }
        // The request is asynchronous. setDestination runs from Retrofit's callback, which on
        // Android is delivered on the main thread.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Gson gson = new Gson();
                    // The body can be read only once; it is unwrapped from XML to the JSON text
                    // that Gson parses.
                    String responseStr = response.body().string();
                    responseStr = StringUtils.responseXml2String(responseStr);
                    ResponseEntity responseEntity = gson.fromJson(responseStr, ResponseEntity.class);

                    switch (siteOrLine) {
                        case 1: //网点
                            // The results are re-serialized and parsed again with a TypeToken to
                            // get a typed list. This local list shadows the siteEntities field.
                            List<CitySiteEntity> siteEntities = gson.fromJson(gson.toJson(responseEntity.getResults()),
                                    new TypeToken<List<CitySiteEntity>>(){}.getType());
                            DestinationEntity destinationEntity = auxiliary.matchSite(field, siteEntities);
                            setDestination(destinationEntity);

                            break;
                        case 2: //线路
                            List<CityLineEntity> lineEntities = gson.fromJson(gson.toJson(responseEntity.getResults()),
                                    new TypeToken<List<CityLineEntity>>(){}.getType());
                            setDestination(auxiliary.matchLine(field, lineEntities));

                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Only setAuxiliaryComponent acts. Filling Est moves focus to the consignee. Filling Csige
     * moves it to the first row's name, or to its quantity when the name is already set.
     */
    class TableBillAuxiliaryInterface implements BillInterface.BillAuxiliaryInterface {
        @Override
        public void setAuxiliaryEst(String field) {

        }

        @Override
        public void setAuxiliaryPayment(String field) {

        }

        @Override
        public void setAuxiliaryComponent(String field, String value) {
            switch (field) {
                case "Est":
                    componentAuxiliary.setEditRequestCursorSelection(ll_content, "Csige");
                    break;
                case "Csige":
                    if (TextUtils.isEmpty(componentAuxiliary.getValue(ll_content, componentAuxiliary.generateEntryTag(1, "FName"), ""))) {
                        componentAuxiliary.setEditRequestCursorSelection(ll_content, componentAuxiliary.generateEntryTag(1, "FName"));
                    } else {
                        componentAuxiliary.setEditRequestCursorSelection(ll_content, componentAuxiliary.generateEntryTag(1, "Qty"));
                    }
                    break;
            }
        }
    }

    /**
     * Returns true for every action, so the keyboard action is always consumed. Only Done starts
     * submit-and-print.
     */
    public class OnEditorAction implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (uiCallBackInterface != null) {
                    uiCallBackInterface.submitAndPrint();
                }
            }
            return true;
        }
    }

    /**
     * The click is dispatched by substrings of the view's tag, checked in this order: add, delete,
     * name, pack, model. Picker results are written to the cell found by getBtnParentTag on the
     * clicked tag.
     */
    class OnEntryLClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            String componentTag = (String) v.getTag();
            if (componentTag.contains(componentAuxiliary.TAG_ENTRY_NEW)) {
                entryPosition++;
                newEntry(entryPosition);
                setEntryWatcher(entryPosition);
            } else if (componentTag.contains(componentAuxiliary.TAG_ENTRY_DELETE)) {
                // The row number is what remains of the control's tag once TAG_ENTRY_DELETE is
                // removed, so that text must be all digits.
                int deletePosition = Integer.valueOf(componentTag.replace(componentAuxiliary.TAG_ENTRY_DELETE, ""));
                removeEntry(deletePosition);
            } else if (componentTag.contains("FName")) {
                ParamterPopWindow popWindow = new ParamterPopWindow(context, 6, "品名", new ParamterPopWindow.DataResultListener() {
                    @Override
                    public void result(Object obj) {
                        String now = (String) obj;
                        componentAuxiliary.setEditValue(ll_content, componentAuxiliary.getBtnParentTag(componentTag), now);
                        // The same tag convention in reverse: removing "FName" from the name
                        // cell's tag leaves its row, and focus moves to that row's quantity.
                        int cursorPosition = Integer.valueOf(componentAuxiliary.getBtnParentTag(componentTag).replace("FName", ""));
                        componentAuxiliary.setEditRequestCursorSelection(ll_content, componentAuxiliary.generateEntryTag(cursorPosition, "Qty"));
                    }
                });
                popWindow.setWindowHeight((int) (DisplayUtil.getScreenHeight(context) * 0.4));
                popWindow.showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);
            } else if (componentTag.contains("Pack")) {
                ParamterPopWindow popWindow = new ParamterPopWindow(context, 7, "包装", new ParamterPopWindow.DataResultListener() {
                    @Override
                    public void result(Object obj) {
                        String now = (String) obj;
                        componentAuxiliary.setEditValue(ll_content, componentAuxiliary.getBtnParentTag(componentTag), now);
                    }
                });
                popWindow.setWindowHeight((int) (DisplayUtil.getScreenHeight(context) * 0.4));
                popWindow.showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);
            } else if (componentTag.contains("Model")) {
                // The model picker uses code 1003, titled with the system's model label or the
                // default label when it is empty.
                ParamterPopWindow popWindow = new ParamterPopWindow(context, 1003, TextUtils.isEmpty(system.getZDY_Model()) ? "型号" : system.getZDY_Model(), new ParamterPopWindow.DataResultListener() {
                    @Override
                    public void result(Object obj) {
                        Log.i("asfdad--->", "adsfaf");
                        String now = (String) obj;
                        componentAuxiliary.setEditValue(ll_content, componentAuxiliary.getBtnParentTag(componentTag), now);
                    }
                });
                popWindow.setWindowHeight((int) (DisplayUtil.getScreenHeight(context) * 0.4));
                popWindow.showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /**
     * Implemented by the host so that Done on a charge field can submit and print.
     */
    public interface BillUiCallBackInterface {
        void submitAndPrint();
    }

    BillUiCallBackInterface uiCallBackInterface;

    public void setUiCallBackInterface(BillUiCallBackInterface uiCallBackInterface) {
        this.uiCallBackInterface = uiCallBackInterface;
    }

    /**
     * Bound to one row's insurance field. The declared value sets that row's insurance fee.
     */
    class FDValueTextWatcher implements TextWatcher {
        EditText et_fi_safe;
        public FDValueTextWatcher(EditText editText) {
            this.et_fi_safe = editText;
        }
        @Override
        public void beforeTextChanged(CharSequence charSequence, int s, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int s, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Fee = declared value × SafePre / 1000. For example, 2000 with SafePre 3 gives 6.0,
            // rounded by doubleDecial.
            double fi_safe = ConvertUtils.string2Double(editable.toString()) * system.getSafePre() / 1000;
            // A zero fee leaves the field empty rather than showing 0.
            et_fi_safe.setText(fi_safe == 0 ? "" : String.valueOf(ConvertUtils.doubleDecial(fi_safe)));
        }
    }

    /*****************************************************************************************
     * 描    述：监听
     ******************************************************************************************/
    //终端网点监听
    TextWatcher mSiteWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // When the end-site text equals the name of a site flagged DisabledFCod 1, the collection
        // field is locked and cleared. Any other non-empty name unlocks it. Empty text, or a site
        // list that is null, leaves the field as it is.
        @Override
        public void afterTextChanged(Editable editable) {
            String str = editable.toString();
            if (!TextUtils.isEmpty(str) && siteEntities != null) {
                boolean isDisable = false;
                for (SiteEntity siteEntity : siteEntities) {
                    if (str.equals(siteEntity.getSpName()) && siteEntity.getDisabledFCod() == 1) {
                        isDisable = true;
                        break;
                    }
                }
                if (isDisable) {
                    et_fcod.setFocusable(false);
                    et_fcod.setFocusableInTouchMode(false);
                    et_fcod.setClickable(false);
                    et_fcod.setText("");
                } else {
                    et_fcod.setFocusable(true);
                    et_fcod.setFocusableInTouchMode(true);
                    et_fcod.setClickable(true);
                }
            }
        }
    };

    //货号
    TextWatcher mGnoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Fires on waybill-number, end-site and watched row-quantity changes, and each time
        // regenerates the goods number through setGno.
        @Override
        public void afterTextChanged(Editable editable) {
            setGno();
        }
    };

    /**
     * Called after every change to the waybill number via mBillNoWatcher. It is public and the
     * class is not final, so a subclass can override it.
     */
    public void billNoFormat() {
    }

    TextWatcher mBillNoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            billNoFormat();
        }
    };

    /**
     * The site table loaded in init. It is shared by initGnoAuxiliary and mSiteWatcher.
     */
    List<SiteEntity> siteEntities;
}
