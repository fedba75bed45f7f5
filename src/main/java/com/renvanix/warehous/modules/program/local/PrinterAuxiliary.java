/*
 * Builds DataEntity print records from bill-like objects of any type T. Each public conversion
 * copies the source through JSON into both a bill view (BillEntity, SignEntity or
 * BillDetialEntity) and a DataEntity, so same-named fields carry over. It then adds fields taken
 * from the bill view, from the settings held by UserHelpers, and from local site and dictionary
 * rows. Shared helpers then run in a fixed order: site lookup fills branch phones and addresses,
 * checkAmountToNil blanks zero or non-numeric amounts, and checkOtherData spreads up to six cargo
 * lines into numbered fields. The QR code fields are set after them. Site rows are loaded once per
 * instance.
 */
package com.renvanix.warehous.modules.program.local;

import android.content.Context;
import android.text.TextUtils;

import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.sdk.util.Debug;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.WebAuxilary;
import com.renvanix.warehous.local.greendao.DictionaryEntityDao;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.modules.program.entity.BillDetialEntity;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.DictionaryEntity;
import com.renvanix.warehous.modules.program.entity.EntryEntity;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.entity.SiteEntity;
import com.renvanix.warehous.utils.ArithmeticUtils;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.selnorel.smart.printer.util.TextUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * T only fixes what the conversion methods accept; the source is used solely through its JSON
 * form, so any object whose JSON field names match fields of the bill views or DataEntity will
 * populate them.
 */
public class PrinterAuxiliary<T> {
    Context context;

    /**
     * The site list is loaded here, so every later lookup sees the site table as it was when this
     * instance was created; rows added to the database afterwards need a new instance.
     */
    public PrinterAuxiliary(Context context) {
        this.context = context;
        mStore=new StoreAuxiliary(context,"s_p_app");
        siteData=getLocalSiteData();
    }

    StoreAuxiliary mStore;
    /**
     * Cached copy of the site rows; getLocalSite and getAllocationCenter scan it linearly instead
     * of querying the database each time.
     */
    List<SiteEntity> siteData;
    /**
     * 获取本地网点数据
     * @return
     */
    List<SiteEntity> getLocalSiteData() {
        // Reads the whole site table with no filter; an empty table yields an empty list, so
        // lookups simply find nothing.
        return GreenDaoManager.getInstance().getSession().getSiteEntityDao().queryBuilder().list();
    }

    /**
     * 获取网点信息
     *
     * @param allName
     * @return
     */
    SiteEntity getLocalSite(String allName) {
        // Returns the first site whose SpName equals the given name exactly; a null or empty name,
        // or no match, gives null, which callers check before using the result.
        if (!TextUtils.isEmpty(allName)) {
            for (SiteEntity entity : siteData) {
                if (allName.equals(entity.getSpName())) {
                    return entity;
                }
            }
        }
        return null;
    }
    /**
     * @param mNda
     * @param mEntryEntities
     * @return
     */
    public DataEntity getConvertPrinterToSign(T mNda, List<EntryEntity> mEntryEntities) {
        // The source is serialized once and this same JSON is parsed twice below, giving a
        // SignEntity for reading bill values and a DataEntity whose same-named fields are already
        // filled for printing.
        String algorithm=GsonUtil.toJsonContent(mNda);
        SignEntity nda = GsonUtil.parseJsonWithGson(algorithm, SignEntity.class);
        // The cargo lines are stored on the bill view as a JSON array string because
        // checkOtherData reads them back from FTEntrys to fill the numbered fields such as FName1.
        nda.setFTEntrys(new Gson().toJson(mEntryEntities));
        DataEntity printerEntryEntityBase = GsonUtil.parseJsonWithGson(algorithm, DataEntity.class);
        final ArrayList<com.selnorel.smart.printer.entity.EntryEntity> entryEntities = new ArrayList<>();
        // With no scheduler, fromIterable delivers every item on the calling thread, so the list
        // is complete before this method continues; each cargo line is copied field by field into
        // the printer library's own EntryEntity type.
        Observable.fromIterable(mEntryEntities).subscribe(new Consumer<EntryEntity>() {
            @Override
            public void accept(EntryEntity entryEntityBase) throws Exception {
                com.selnorel.smart.printer.entity.EntryEntity entryEntity = new com.selnorel.smart.printer.entity.EntryEntity();
                entryEntity.setFName(entryEntityBase.getFName());
                entryEntity.setPack(entryEntityBase.getPack());
                entryEntity.setQty(entryEntityBase.getQty());
                entryEntity.setVolume(entryEntityBase.getVolume());
                entryEntity.setWeight(entryEntityBase.getWeight());
                entryEntities.add(entryEntity);
            }
        });
        printerEntryEntityBase.setEntryEntities(entryEntities);
        printerEntryEntityBase.setCompany(UserHelpers.getInstance().getUser().getCompany());
        printerEntryEntityBase.setUser(nda.getAddMan());
        printerEntryEntityBase.setTotal(String.valueOf(nda.getFTotal()));
        // Delivery phone and address start blank and are filled only when
        // checkDeliveryAnBstSiteData finds the destination site, so a missing site prints empty
        // values instead of whatever the JSON copy held.
        printerEntryEntityBase.setDeiTel("");
        printerEntryEntityBase.setDeiAddress("");
        printerEntryEntityBase.setFMianDan(nda.getFMianDan());
        printerEntryEntityBase.setSignConfrimMan(""+nda.getAddMan());
        // For sign printing the bill date is the bill's AddTime, whereas getConvertPrinter uses
        // the current time.
        printerEntryEntityBase.setFTDate(nda.getAddTime());
        printerEntryEntityBase.setFTDateD(DateUtil.timeToData(nda.getAddTime()));
        //提货日期
        printerEntryEntityBase.setVDate(nda.getFTDate());
        printerEntryEntityBase.setVDateD(DateUtil.timeToData(nda.getFTDate()));
        // The sum is turned into text by string concatenation, so it uses Java's default number
        // formatting rather than ConvertUtils.
        printerEntryEntityBase.setTotalPayment(""+(nda.getFTotal() + nda.getFCod()));
        // PrintHidePhone selects which numbers are masked: 1 masks the shipper's, 2 the
        // consignee's, 3 both; any other value leaves all numbers as they are.
        if(UserHelpers.getInstance().getSystem().getPrintHidePhone()==1){
            //shipper
            printerEntryEntityBase.setShipTel(getHidePartPhoneOrTel(printerEntryEntityBase.getShipTel()));
            printerEntryEntityBase.setShipPhone(getHidePartPhoneOrTel(printerEntryEntityBase.getShipPhone()));
        }else if(UserHelpers.getInstance().getSystem().getPrintHidePhone()==2){
            //consignee
            printerEntryEntityBase.setCsigTel(getHidePartPhoneOrTel(printerEntryEntityBase.getCsigTel()));
            printerEntryEntityBase.setCsigPhone(getHidePartPhoneOrTel(printerEntryEntityBase.getCsigPhone()));
        }else if(UserHelpers.getInstance().getSystem().getPrintHidePhone()==3){
        //all
            printerEntryEntityBase.setShipTel(getHidePartPhoneOrTel(printerEntryEntityBase.getShipTel()));
            printerEntryEntityBase.setShipPhone(getHidePartPhoneOrTel(printerEntryEntityBase.getShipPhone()));
            printerEntryEntityBase.setCsigTel(getHidePartPhoneOrTel(printerEntryEntityBase.getCsigTel()));
            printerEntryEntityBase.setCsigPhone(getHidePartPhoneOrTel(printerEntryEntityBase.getCsigPhone()));
        }
        // The combined contact fields are built after masking, so they carry the masked numbers
        // whenever a masking mode is set.
        printerEntryEntityBase.setShipPhoneOrTel(StringUtils.getContactSynthesis(printerEntryEntityBase.getShipPhone(),printerEntryEntityBase.getShipTel()));
        printerEntryEntityBase.setCsigPhoneOrTel(StringUtils.getContactSynthesis(printerEntryEntityBase.getCsigPhone(),printerEntryEntityBase.getCsigTel()));
        // Narrowed with an int cast, so any fractional part of FGCrane is dropped.
        printerEntryEntityBase.setBindingNum((int)nda.getFGCrane());
        printerEntryEntityBase.setIsBack(nda.getIsBack());
        printerEntryEntityBase.setSignDate(nda.getSignTime());
        // Order matters here: site data is filled first, then checkAmountToNil rewrites amount
        // fields, so the code selection further down reads FCash, FCarry and FCod after zero or
        // non-numeric values have been blanked.
        checkDeliveryAnBstSiteData(printerEntryEntityBase);
        checkAmountToNil(printerEntryEntityBase);
        checkOtherData(printerEntryEntityBase,nda);
        // The header text is looked up in the dictionary by destination (Est) or end site
        // (LEndSite); an empty string means neither matched.
        printerEntryEntityBase.setCompanyHead(getCompanyHead(printerEntryEntityBase.getEst(),printerEntryEntityBase.getLEndSite()));
        // Collection codes are generated by WebAuxilary when payment is open and either the app
        // builds QR URLs or the default setting is on; otherwise the URLs already carried on the
        // bill are used as they are.
        if(UserHelpers.getInstance().getSystem().getPaySetting().getIsOpen()==1&&UserHelpers.getInstance().getSystem().getPaySetting().getIsAppBuildQRCodeUrl()==1){
            printerEntryEntityBase.setCollectionCode(WebAuxilary.getCollectionCode(nda));
            printerEntryEntityBase.setCollectionCodeStart(WebAuxilary.getCollectionCodestart(nda));
        }else if(UserHelpers.getInstance().getSystem().getPaySetting().getIsOpen()==1&&UserHelpers.getInstance().getSystem().getPaySetting().getIsDefault()==1){
            printerEntryEntityBase.setCollectionCode(WebAuxilary.getCollectionCode(nda));
            printerEntryEntityBase.setCollectionCodeStart(WebAuxilary.getCollectionCodestart(nda));
        }else{
            printerEntryEntityBase.setCollectionCode(nda.getEstPayCodeUrl());//到付收款码
            printerEntryEntityBase.setCollectionCodeStart(nda.getBstPayCodeUrl());//始发付收款码
        }
        printerEntryEntityBase.setSignCode(WebAuxilary.getSignCode(printerEntryEntityBase.getFTID()));//签收码
        printerEntryEntityBase.setQUERYURLNEW(WebAuxilary.getQRBilingTrackUrlNew(printerEntryEntityBase.getFTID()));
        // For payment types "月结" and "回单付" the combined code field always gets the sign code;
        // every other payment type goes through setCollectionOrSignCode, whichever pay-setting
        // branch below matches.
        if(printerEntryEntityBase.getPayment().equals("月结")||printerEntryEntityBase.getPayment().equals("回单付")){
           //月结回单付返回签名二维码
           printerEntryEntityBase.setCollectionOrSignCode(WebAuxilary.getSignCode(printerEntryEntityBase.getFTID()));//签收码
        }else{
            if(UserHelpers.getInstance().getSystem().getPaySetting().getIsOpen()==1&&UserHelpers.getInstance().getSystem().getPaySetting().getIsAppBuildQRCodeUrl()==1){
                setCollectionOrSignCode(printerEntryEntityBase,nda);
            }else if(UserHelpers.getInstance().getSystem().getPaySetting().getIsOpen()==1&&UserHelpers.getInstance().getSystem().getPaySetting().getIsDefault()==1){
                setCollectionOrSignCode(printerEntryEntityBase,nda);
            }else{
                setCollectionOrSignCode(printerEntryEntityBase,nda);
            }
        }

        return printerEntryEntityBase;
    }

    /**
     * @param mNda
     * @param mEntryEntities
     * @return
     */
    public DataEntity getConvertPrinter(T mNda, List<EntryEntity> mEntryEntities) {
      // Same pipeline as getConvertPrinterToSign but with a BillEntity view, the current time as
      // the bill date, vehicle and driver fields, and extra hide fields for shipper and consignee.
      String algorithm=GsonUtil.toJsonContent(mNda);
      BillEntity nda = GsonUtil.parseJsonWithGson(algorithm, BillEntity.class);
        nda.setFTEntrys(new Gson().toJson(mEntryEntities));
        DataEntity printerEntryEntityBase = GsonUtil.parseJsonWithGson(algorithm, DataEntity.class);
        final ArrayList<com.selnorel.smart.printer.entity.EntryEntity> entryEntities = new ArrayList<>();
        Observable.fromIterable(mEntryEntities).subscribe(new Consumer<EntryEntity>() {
            @Override
            public void accept(EntryEntity entryEntityBase) throws Exception {
                com.selnorel.smart.printer.entity.EntryEntity entryEntity = new com.selnorel.smart.printer.entity.EntryEntity();
                entryEntity.setFName(entryEntityBase.getFName());
                entryEntity.setPack(entryEntityBase.getPack());
                entryEntity.setQty(entryEntityBase.getQty());
                entryEntity.setVolume(entryEntityBase.getVolume());
                entryEntity.setWeight(entryEntityBase.getWeight());
                entryEntities.add(entryEntity);
            }
        });
        printerEntryEntityBase.setEntryEntities(entryEntities);
        printerEntryEntityBase.setCompany(UserHelpers.getInstance().getUser().getCompany());
        printerEntryEntityBase.setUser(nda.getAddMan());
        printerEntryEntityBase.setTotal(String.valueOf(nda.getFTotal()));
        printerEntryEntityBase.setDeiTel("");
        printerEntryEntityBase.setDeiAddress("");
        printerEntryEntityBase.setFMianDan(nda.getFMianDan());
        // The bill date is the moment of printing, and FTDateD is derived from the current time
        // through DateUtil.timeToData.
        printerEntryEntityBase.setFTDate(DateUtil.getCurrentTime());//当天日期
        printerEntryEntityBase.setFTDateD(DateUtil.timeToData(DateUtil.getCurrentTime()));
        //提货日期
        printerEntryEntityBase.setVDate(nda.getFTDate());
        printerEntryEntityBase.setVDateD(DateUtil.timeToData(nda.getFTDate()));
        printerEntryEntityBase.setTotalPayment(""+(nda.getFTotal() + nda.getFCod()));
        //添加车牌号，司机名称
        printerEntryEntityBase.setLRecCarNo(nda.getLRecCarNo());
        printerEntryEntityBase.setLRecDriver(nda.getLRecDriver());
        // Masking happens before the combined and hide fields below, so those are derived from the
        // masked numbers when a mode is set.
        if(UserHelpers.getInstance().getSystem().getPrintHidePhone()==1){
            //shipper
            printerEntryEntityBase.setShipTel(getHidePartPhoneOrTel(printerEntryEntityBase.getShipTel()));
            printerEntryEntityBase.setShipPhone(getHidePartPhoneOrTel(printerEntryEntityBase.getShipPhone()));
        }else if(UserHelpers.getInstance().getSystem().getPrintHidePhone()==2){
            //consignee
            printerEntryEntityBase.setCsigTel(getHidePartPhoneOrTel(printerEntryEntityBase.getCsigTel()));
            printerEntryEntityBase.setCsigPhone(getHidePartPhoneOrTel(printerEntryEntityBase.getCsigPhone()));
        }else if(UserHelpers.getInstance().getSystem().getPrintHidePhone()==3){
            //all
            printerEntryEntityBase.setShipTel(getHidePartPhoneOrTel(printerEntryEntityBase.getShipTel()));
            printerEntryEntityBase.setShipPhone(getHidePartPhoneOrTel(printerEntryEntityBase.getShipPhone()));
            printerEntryEntityBase.setCsigTel(getHidePartPhoneOrTel(printerEntryEntityBase.getCsigTel()));
            printerEntryEntityBase.setCsigPhone(getHidePartPhoneOrTel(printerEntryEntityBase.getCsigPhone()));
        }
        printerEntryEntityBase.setShipPhoneOrTel(StringUtils.getContactSynthesis(printerEntryEntityBase.getShipPhone(),printerEntryEntityBase.getShipTel()));
        printerEntryEntityBase.setCsigPhoneOrTel(StringUtils.getContactSynthesis(printerEntryEntityBase.getCsigPhone(),printerEntryEntityBase.getCsigTel()));
        printerEntryEntityBase.setBindingNum((int)nda.getFGCrane());
        printerEntryEntityBase.setIsBack(nda.getIsBack());
        // The hide fields are computed by TextUtil.getFirst and TextUtil.lastFourDigits from
        // values that were already masked and combined above, so they reflect the masking mode
        // too.
        printerEntryEntityBase.setShipperhide(TextUtil.getFirst(printerEntryEntityBase.getShipper()));
        printerEntryEntityBase.setShipPhonehide(TextUtil.lastFourDigits(printerEntryEntityBase.getShipPhone()));
        printerEntryEntityBase.setShipPhoneOrTelhide(TextUtil.lastFourDigits(printerEntryEntityBase.getShipPhoneOrTel()));
        printerEntryEntityBase.setShipTelhide(TextUtil.lastFourDigits(printerEntryEntityBase.getShipTel()));
        printerEntryEntityBase.setCsigehide(TextUtil.getFirst(printerEntryEntityBase.getCsige()));
        printerEntryEntityBase.setCsigPhonehide(TextUtil.lastFourDigits(printerEntryEntityBase.getCsigPhone()));
        printerEntryEntityBase.setCsigPhoneOrTelhide(TextUtil.lastFourDigits(printerEntryEntityBase.getCsigPhoneOrTel()));
        printerEntryEntityBase.setCsigTelhide(TextUtil.lastFourDigits(printerEntryEntityBase.getCsigTel()));
        // checkOtherData receives the BillEntity whose FTEntrys was set from mEntryEntities above,
        // so the numbered cargo fields match the list passed in.
        checkDeliveryAnBstSiteData(printerEntryEntityBase);
        checkAmountToNil(printerEntryEntityBase);
        checkOtherData(printerEntryEntityBase,nda);
        printerEntryEntityBase.setCompanyHead(getCompanyHead(printerEntryEntityBase.getEst(),printerEntryEntityBase.getLEndSite()));
        printerEntryEntityBase.setQUERYURLNEW(WebAuxilary.getQRBilingTrackUrlNew(printerEntryEntityBase.getFTID()));
        if(UserHelpers.getInstance().getSystem().getPaySetting().getIsOpen()==1&&UserHelpers.getInstance().getSystem().getPaySetting().getIsAppBuildQRCodeUrl()==1){
            printerEntryEntityBase.setCollectionCode(WebAuxilary.getCollectionCode(nda));
            printerEntryEntityBase.setCollectionCodeStart(WebAuxilary.getCollectionCodestart(nda));
        }else if(UserHelpers.getInstance().getSystem().getPaySetting().getIsOpen()==1&&UserHelpers.getInstance().getSystem().getPaySetting().getIsDefault()==1){
            printerEntryEntityBase.setCollectionCode(WebAuxilary.getCollectionCode(nda));
            printerEntryEntityBase.setCollectionCodeStart(WebAuxilary.getCollectionCodestart(nda));
        }else{
            printerEntryEntityBase.setCollectionCode(nda.getEstPayCodeUrl());//到付收款码
            printerEntryEntityBase.setCollectionCodeStart(nda.getBstPayCodeUrl());//始发付收款码
        }
        printerEntryEntityBase.setSignCode(WebAuxilary.getSignCode(printerEntryEntityBase.getFTID()));//签收码
        if(printerEntryEntityBase.getPayment().equals("月结")||printerEntryEntityBase.getPayment().equals("回单付")){
            //月结回单付返回签名二维码
            printerEntryEntityBase.setCollectionOrSignCode(WebAuxilary.getSignCode(printerEntryEntityBase.getFTID()));//签收码
        }else{
            if(UserHelpers.getInstance().getSystem().getPaySetting().getIsOpen()==1&&UserHelpers.getInstance().getSystem().getPaySetting().getIsAppBuildQRCodeUrl()==1){
                setCollectionOrSignCode(printerEntryEntityBase,nda);
            }else if(UserHelpers.getInstance().getSystem().getPaySetting().getIsOpen()==1&&UserHelpers.getInstance().getSystem().getPaySetting().getIsDefault()==1){
                setCollectionOrSignCode(printerEntryEntityBase,nda);
            }else{
                setCollectionOrSignCode(printerEntryEntityBase,nda);
            }
        }
        return printerEntryEntityBase;
    }

    /**
     * Chooses one QR value for the combined field in a fixed priority: an FCash amount gives
     * getCollectionCodestart, otherwise an FCarry amount or payment "提付" gives getCollectionCode.
     * Each test uses ArithmeticUtils.compare against "0" on DataEntity values that
     * checkAmountToNil may already have turned into empty strings.
     */
    public void setCollectionOrSignCode(DataEntity printerEntryEntityBase,BillEntity nda){
        if(ArithmeticUtils.compare(printerEntryEntityBase.getFCash(),"0")){
            //现付
            printerEntryEntityBase.setCollectionOrSignCode(WebAuxilary.getCollectionCodestart(nda));
        }else if(ArithmeticUtils.compare(printerEntryEntityBase.getFCarry(),"0")||printerEntryEntityBase.getPayment().equals("提付")){
            //提付
            printerEntryEntityBase.setCollectionOrSignCode(WebAuxilary.getCollectionCode(nda));
        }else{
            // Reached only when neither FCash nor FCarry matched and the payment is not "提付"; an
            // FCod amount still selects getCollectionCode, and the sign code from FTID is the last
            // fallback.
            if(ArithmeticUtils.compare(printerEntryEntityBase.getFCod(),"0")){
                printerEntryEntityBase.setCollectionOrSignCode(WebAuxilary.getCollectionCode(nda));
            }else{
                printerEntryEntityBase.setCollectionOrSignCode(WebAuxilary.getSignCode(printerEntryEntityBase.getFTID()));//签收码
            }
        }
    }

    /**
     * 单据详情
     *
     * @param mNda
     * @param mEntryEntities
     * @return
     */
    public DataEntity getConvertBillDetialPrinter(T mNda, List<EntryEntity> mEntryEntities) {
        // In this detail view no bill or pick-up dates and no vehicle fields are set, so those
        // print fields keep whatever the JSON copy of the source carried, and neither hide fields
        // nor the combined collection-or-sign code are produced.
        String algorithm=GsonUtil.toJsonContent(mNda);
        BillDetialEntity nda = GsonUtil.parseJsonWithGson(algorithm, BillDetialEntity.class);
        nda.setFTEntrys(new Gson().toJson(mEntryEntities));
        DataEntity printerEntryEntityBase = GsonUtil.parseJsonWithGson(algorithm, DataEntity.class);
        final ArrayList<com.selnorel.smart.printer.entity.EntryEntity> entryEntities = new ArrayList<>();
        Observable.fromIterable(mEntryEntities).subscribe(new Consumer<EntryEntity>() {
            @Override
            public void accept(EntryEntity entryEntityBase) throws Exception {
                com.selnorel.smart.printer.entity.EntryEntity entryEntity = new com.selnorel.smart.printer.entity.EntryEntity();
                entryEntity.setFName(entryEntityBase.getFName());
                entryEntity.setPack(entryEntityBase.getPack());
                entryEntity.setQty(entryEntityBase.getQty());
                entryEntity.setVolume(entryEntityBase.getVolume());
                entryEntity.setWeight(entryEntityBase.getWeight());
                entryEntities.add(entryEntity);
            }
        });
        printerEntryEntityBase.setEntryEntities(entryEntities);
        printerEntryEntityBase.setCompany(UserHelpers.getInstance().getUser().getCompany());
        printerEntryEntityBase.setUser(nda.getAddMan());
        printerEntryEntityBase.setTotal(String.valueOf(nda.getFTotal()));
        printerEntryEntityBase.setDeiTel("");
        printerEntryEntityBase.setDeiAddress("");
        printerEntryEntityBase.setFMianDan(nda.getFMianDan());
        printerEntryEntityBase.setTotalPayment(""+(nda.getFTotal() + nda.getFCod()));
        if(UserHelpers.getInstance().getSystem().getPrintHidePhone()==1){
            //shipper
            printerEntryEntityBase.setShipTel(getHidePartPhoneOrTel(printerEntryEntityBase.getShipTel()));
            printerEntryEntityBase.setShipPhone(getHidePartPhoneOrTel(printerEntryEntityBase.getShipPhone()));
        }else if(UserHelpers.getInstance().getSystem().getPrintHidePhone()==2){
            //consignee
            printerEntryEntityBase.setCsigTel(getHidePartPhoneOrTel(printerEntryEntityBase.getCsigTel()));
            printerEntryEntityBase.setCsigPhone(getHidePartPhoneOrTel(printerEntryEntityBase.getCsigPhone()));
        }else if(UserHelpers.getInstance().getSystem().getPrintHidePhone()==3){
            //all
            printerEntryEntityBase.setShipTel(getHidePartPhoneOrTel(printerEntryEntityBase.getShipTel()));
            printerEntryEntityBase.setShipPhone(getHidePartPhoneOrTel(printerEntryEntityBase.getShipPhone()));
            printerEntryEntityBase.setCsigTel(getHidePartPhoneOrTel(printerEntryEntityBase.getCsigTel()));
            printerEntryEntityBase.setCsigPhone(getHidePartPhoneOrTel(printerEntryEntityBase.getCsigPhone()));
        }
        printerEntryEntityBase.setShipPhoneOrTel(StringUtils.getContactSynthesis(printerEntryEntityBase.getShipPhone(),printerEntryEntityBase.getShipTel()));
        printerEntryEntityBase.setCsigPhoneOrTel(StringUtils.getContactSynthesis(printerEntryEntityBase.getCsigPhone(),printerEntryEntityBase.getCsigTel()));
        printerEntryEntityBase.setBindingNum((int)nda.getFGCrane());
        // The return flag comes from the text IsBackStr: exactly "已返" gives 1, any other text
        // gives 0.
        printerEntryEntityBase.setIsBack(nda.getIsBackStr().equals("已返")?1:0);
        checkDeliveryAnBstSiteData(printerEntryEntityBase);
        checkAmountToNil(printerEntryEntityBase);
        checkOtherData(printerEntryEntityBase,nda);
        printerEntryEntityBase.setCompanyHead(getCompanyHead(printerEntryEntityBase.getEst(),printerEntryEntityBase.getLEndSite()));
        // Only the default-setting switch is checked here; the app QR URL switch used by the other
        // conversions does not apply to this view.
        if(UserHelpers.getInstance().getSystem().getPaySetting().getIsOpen()==1&&UserHelpers.getInstance().getSystem().getPaySetting().getIsDefault()==1){
            printerEntryEntityBase.setCollectionCode(WebAuxilary.getCollectionCode(nda));
            printerEntryEntityBase.setCollectionCodeStart(WebAuxilary.getCollectionCodestart(nda));
       }else{
            printerEntryEntityBase.setCollectionCode(nda.getEstPayCodeUrl());//到付收款码
            printerEntryEntityBase.setCollectionCodeStart(nda.getBstPayCodeUrl());//始发付收款码
        }
        printerEntryEntityBase.setSignCode(WebAuxilary.getSignCode(printerEntryEntityBase.getFTID()));//签收码
        printerEntryEntityBase.setQUERYURLNEW(WebAuxilary.getQRBilingTrackUrlNew(printerEntryEntityBase.getFTID()));
        return printerEntryEntityBase;
    }

    /**
     * 提货单
     *
     * @param mNda
     * @param signMan
     * @param signManIDCard
     * @return
     */
    public DataEntity getConvertToBillLad(T mNda,String signMan,String  signManIDCard) {
        // Cargo lines are dropped, the signer's name and ID card and today's date are filled in,
        // and the logged-in user is the confirming person. No phone masking is applied, so full
        // numbers reach the combined contact fields.
        String algorithm=GsonUtil.toJsonContent(mNda);
        BillEntity nda = GsonUtil.parseJsonWithGson(algorithm, BillEntity.class);
      DataEntity printerEntryEntityBase = GsonUtil.parseJsonWithGson(algorithm, DataEntity.class);
        //明细内容不需要
       printerEntryEntityBase.setEntryEntities(new ArrayList<com.selnorel.smart.printer.entity.EntryEntity>());
        printerEntryEntityBase.setCompany(UserHelpers.getInstance().getUser().getCompany());
        printerEntryEntityBase.setUser(nda.getAddMan());
        printerEntryEntityBase.setDeiTel("");
        printerEntryEntityBase.setDeiAddress("");
        printerEntryEntityBase.setSignMan(signMan);//签收人
        printerEntryEntityBase.setSignManIDCard(signManIDCard);//签收人身份证
        printerEntryEntityBase.setSignDate(DateUtil.getCurrentDate());//签收日期
        printerEntryEntityBase.setSignConfrimMan(UserHelpers.getInstance().getUser().getUserName());//签收确认人
        // The page number is fixed at 1 for this print.
        printerEntryEntityBase.setPageNum(1);
        printerEntryEntityBase.setFGCarModel(nda.getFGCarModel());
        printerEntryEntityBase.setShipPhoneOrTel(StringUtils.getContactSynthesis(printerEntryEntityBase.getShipPhone(),printerEntryEntityBase.getShipTel()));
        printerEntryEntityBase.setCsigPhoneOrTel(StringUtils.getContactSynthesis(printerEntryEntityBase.getCsigPhone(),printerEntryEntityBase.getCsigTel()));
        printerEntryEntityBase.setBindingNum((int) nda.getFGCrane());
        printerEntryEntityBase.setTotal(String.valueOf(nda.getFTotal()));
        checkDeliveryAnBstSiteData(printerEntryEntityBase);
        checkAmountToNil(printerEntryEntityBase);
        // FTEntrys is not set in this method, so checkOtherData fills numbered cargo fields only
        // from entries already present in the source's own JSON, even though the printed entry
        // list above is empty.
        checkOtherData(printerEntryEntityBase,nda);
        printerEntryEntityBase.setCompanyHead(getCompanyHead(printerEntryEntityBase.getEst(),printerEntryEntityBase.getLEndSite()));
        // Only CollectionCode is set here; CollectionCodeStart keeps whatever the JSON copy
        // supplied.
        if(UserHelpers.getInstance().getSystem().getPaySetting().getIsOpen()==1&&UserHelpers.getInstance().getSystem().getPaySetting().getIsDefault()==1){
            printerEntryEntityBase.setCollectionCode(WebAuxilary.getCollectionCode(nda));
        }else{
            printerEntryEntityBase.setCollectionCode(nda.getEstPayCodeUrl());//到付收款码
        }
        printerEntryEntityBase.setSignCode(WebAuxilary.getSignCode(printerEntryEntityBase.getFTID()));//签收码
        printerEntryEntityBase.setQUERYURLNEW(WebAuxilary.getQRBilingTrackUrlNew(printerEntryEntityBase.getFTID()));
        if(printerEntryEntityBase.getPayment().equals("月结")||printerEntryEntityBase.getPayment().equals("回单付")){
            //月结回单付返回签名二维码
            printerEntryEntityBase.setCollectionOrSignCode(WebAuxilary.getSignCode(printerEntryEntityBase.getFTID()));//签收码
        }else{
            if(UserHelpers.getInstance().getSystem().getPaySetting().getIsOpen()==1&&UserHelpers.getInstance().getSystem().getPaySetting().getIsAppBuildQRCodeUrl()==1){
                setCollectionOrSignCode(printerEntryEntityBase,nda);
            }else if(UserHelpers.getInstance().getSystem().getPaySetting().getIsOpen()==1&&UserHelpers.getInstance().getSystem().getPaySetting().getIsDefault()==1){
                setCollectionOrSignCode(printerEntryEntityBase,nda);
            }else{
                setCollectionOrSignCode(printerEntryEntityBase,nda);
            }
        }
        return printerEntryEntityBase;
    }

    /**
     * 获取隐藏号码，按号码长度隐藏中间部分
     *
     * @param phone
     * @return
     */
    public String getHidePartPhoneOrTel(String phone) {
        // Null or empty input is returned unchanged, as is any length not listed in the switch
        // below.
        if (TextUtils.isEmpty(phone)) return phone;
        int length = phone.length();
        // Each case inserts as many stars as characters it removes, so the length is kept: 1234567
        // becomes 12***67, 12345678 becomes 12****78, 12345678901 becomes 123****8901, and 12 or
        // 13 characters keep their first 4 or 5 and last 4.
        switch (length) {
            case 7:
                return phone.substring(0, 2) + "***" + phone.substring(5, length);
            case 8:
                return phone.substring(0, 2) + "****" + phone.substring(6, length);
            case 11:
                return phone.substring(0, 3) + "****" + phone.substring(7, length);
            case 12:
                return phone.substring(0, 4) + "****" + phone.substring(8, length);
            case 13:
                return phone.substring(0, 5) + "****" + phone.substring(9, length);
            default:
                return phone;
        }
    }

    /**
     * 打印金额为0或非数字，去掉
     *
     * @param mPrinterEntryEntityBase
     */
    public void checkAmountToNil(DataEntity mPrinterEntryEntityBase) {
        // Only DataEntity fields whose names appear exactly in this list are touched; a listed
        // name that DataEntity does not declare is simply never matched.
        List<String> attributes = Arrays.asList("FOther", "FRebate", "FCash", "FCarry", "FMonth", "FGTransfer",
                "FGWeighing", "FField1", "FDelive", "FISafe", "FDDHK", "FCoddle", "FCoddel", "FReceipt", "total", "FPack",
                "FAdvance", "FCod", "FGForlift", "FLoad", "LRecGoodsMoney", "FBack", "FGUnLoad", "FBasic", "Weight", "Volume");
        // getDeclaredFields covers only fields declared on the runtime class itself, not inherited
        // ones, so amounts held in a superclass are left alone.
        Class dispatchData = mPrinterEntryEntityBase.getClass();
        Field[] declaredFields = dispatchData.getDeclaredFields();
        // The try wraps the whole loop, so the first exception, for example a listed field that is
        // not a String failing the cast below, stops processing of every remaining field; the
        // exception is only printed.
        try {
            for (int i = 0; i < declaredFields.length; i++) {
                Field declaredField = declaredFields[i];
                if (declaredField.isSynthetic()) {
                    continue;
                }
                if (declaredField.getName().equals("serialVersionUID")) continue;
                declaredField.setAccessible(true);
                if (!attributes.contains(declaredField.getName()))
                    continue;
                String data = (String) declaredField.get(mPrinterEntryEntityBase);
                // Null, or anything isOnlyDigits rejects, becomes an empty string: "abc", "-5" and
                // "1,200" are all blanked.
                if (data == null || !isOnlyDigits(data)) {
                    declaredField.set(mPrinterEntryEntityBase, "");
                    continue;
                }
                // Numeric text is parsed; a zero such as "0" or "0.00" is blanked, and every other
                // value is rewritten through ConvertUtils.double2String.
                double v = Double.parseDouble((String) declaredField.get(mPrinterEntryEntityBase));
                if (v == 0) {
                    declaredField.set(mPrinterEntryEntityBase, "");
                } else {
                    declaredField.set(mPrinterEntryEntityBase, ConvertUtils.double2String(v));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否是纯数字加小数点
     *
     * @param chang
     * @return
     */
    public boolean isOnlyDigits(String chang) {
        // The whole string must match: digits, optionally a dot followed by at least one digit, so
        // "12" and "12.5" pass while ".5", "12.", "-3" and " 12" fail; checkAmountToNil tests for
        // null before calling this.
        String regex = "\\d+(\\.\\d+)?";
        if (chang.matches(regex)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 打印站点资料赋值
     *
     * @param nda
     */
    public void checkDeliveryAnBstSiteData(DataEntity nda) {
        // Each side is filled only when its name is non-empty and an exact SpName match exists;
        // otherwise the existing values stay, which for DeiTel and DeiAddress are the blanks set
        // by the callers.
        if (!TextUtils.isEmpty(nda.getLEndSite()) && siteData != null) {
            SiteEntity siteEntity = getLocalSite(nda.getLEndSite());
            if (siteEntity != null) {
                nda.setDeiTel(siteEntity.getDeliTel());//到达电话
                nda.setDeiAddress(siteEntity.getDeleAddress());//网点地址
                nda.setLEndSiteNo(siteEntity.getBID());//到达网点BID
                nda.setLEndSiteBCode(siteEntity.getBCode());//到达网点BCode
            }
        }
        // The origin side takes the site's Tel, while the destination side above takes DeliTel;
        // both take the address from DeleAddress.
        if (!TextUtils.isEmpty(nda.getBst()) && siteData != null) {
            SiteEntity siteEntity = getLocalSite(nda.getBst());
            if (siteEntity != null) {
                nda.setBstPhone(siteEntity.getTel());//始发电话
                nda.setBstAddress(siteEntity.getDeleAddress());//网点地址
                nda.setBstNo(siteEntity.getBID());//始发网点BID
                nda.setBstBCode(siteEntity.getBCode());//始发网点BCode
            }
        }
    }


    /**
     * 其它数据组装
     * @param printerEntryEntityBase
     * @param nda
     */
    public void checkOtherData(DataEntity printerEntryEntityBase,BillEntity nda) {
        // Both sums read the bill view, not the DataEntity, so they use the original numbers even
        // though checkAmountToNil already blanked DataEntity fields; FCarry 30 and FCod 100 give
        // Delivery from ConvertUtils.doubleDecial(130).
        printerEntryEntityBase.setDelivery(String.valueOf(ConvertUtils.doubleDecial(nda.getFCarry() + nda.getFCod())));
        printerEntryEntityBase.setTotalReceivablel(ConvertUtils.doubleDecialZeroToEmpty(nda.getFTotal() + nda.getFCod()));
        // Only these entry field names are copied; each becomes a DataEntity field with the line
        // number appended.
        List<String> attributes = Arrays.asList("FName", "Qty", "Weight", "Volume", "Pack", "QtyPrice", "WeightPrice", "VolumePrice");
        if (!TextUtils.isEmpty(nda.getFTEntrys())) {
            Debug.d("==ftentry:"+nda.getFTEntrys());
            // FTEntrys holds the cargo list as a JSON array string, as written by the conversion
            // methods from mEntryEntities.
            JsonArray jsonElements = GsonUtil.fromJsonObject(nda.getFTEntrys(), JsonArray.class);
            //当前单据明细集合
            List<EntryEntity> mFTEntrys = GsonUtil.parseJsonArrayWithGson(jsonElements, EntryEntity.class);
            //按序号赋值到打印字段（如 FName1），最多6条
            Class entryEntityClass = printerEntryEntityBase.getClass();
            // k is the 1-based line number appended to field names, and lines beyond the sixth are
            // ignored: with eight cargo lines only FName1 to FName6 and their siblings are filled.
            int k = 1;
            for (EntryEntity entryEntity : mFTEntrys) {
                if (k > 6) {
                    break;
                }
                Field[] declaredFields = entryEntity.getClass().getDeclaredFields();
                // The try is per cargo line: a failure, such as DataEntity lacking a field like
                // QtyPrice3, skips the rest of that line's fields, but k still advances so later
                // lines keep their own numbers.
                try {
                    for (int i = 0; i < declaredFields.length; i++) {
                        Field declaredField = declaredFields[i];
                        declaredField.setAccessible(true);
                        if (declaredField.isSynthetic())
                            continue;
                        if (declaredField.getName().equals("serialVersionUID"))
                            continue;
                        if (!attributes.contains(declaredField.getName()))
                            continue;
                        Field entryField = entryEntityClass.getDeclaredField((declaredField.getName() + k));
                        entryField.setAccessible(true);
                        // Values are stored as text through String.valueOf, so a null entry value
                        // is written as the text "null" and numbers use Java's default formatting.
                        entryField.set(printerEntryEntityBase, String.valueOf(declaredField.get(entryEntity)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                k++;
            }
        }
        // Runs whether or not there were cargo lines; the allocation center is set only when the
        // destination site is found, otherwise the field keeps its copied value.
        SiteEntity siteEntity = getLocalSite(nda.getLEndSite());
        if (siteEntity != null) {
            printerEntryEntityBase.setAllocationCenter(getAllocationCenter(siteEntity));//配载中心
        }
        Debug.d("==>getAllocationCenter-end");
    }

    /**
     * 获取计配中心，沿上级网点逐级查找
     *
     * @param siteEntity
     */
    String getAllocationCenter(SiteEntity siteEntity) {
        // Walks up the site hierarchy: it finds the site whose BID equals this site's CParentID
        // and returns its SpName if IsFBCenter is 1, otherwise recurses with that parent. For A
        // whose parent B is not a center and whose grandparent C is, the result is C's SpName.
        Debug.d("==>getAllocationCenter");
        // A site without a parent ID ends the walk with an empty string; the starting site itself
        // is never tested, only its ancestors.
        if (siteEntity == null || TextUtils.isEmpty(siteEntity.getCParentID())) return "";
        // Only the first cached site with a matching BID is followed; sites with an empty BID are
        // skipped, and a parent missing from the cache yields an empty string.
        for (SiteEntity oneEntity : siteData) {
            if (TextUtils.isEmpty(oneEntity.getBID())) continue;
            if (siteEntity.getCParentID().equals(oneEntity.getBID())) {
                if (oneEntity.getIsFBCenter() == 1) {
                    //上级网点是计配中心
                    return oneEntity.getSpName();
                } else {
                    //上级网点不是计配中心，继续查找上级
                   return getAllocationCenter(oneEntity);
                }
            }
        }
        return "";
    }

    /**
     * 获取公司抬头
     * 按“目的地-”或“终端网点-”在字典中查找
     * @param suhao 目的地
     * @param disitionno 终端网点
     * @return
     */
    String getCompanyHead(String suhao,String disitionno) {
        // Queries the dictionary rows of type 1005 on every call, then scans them in the order the
        // query returns.
        QueryBuilder<DictionaryEntity> queryBuilder = GreenDaoManager.getInstance().getSession().getDictionaryEntityDao().queryBuilder();
        queryBuilder.where(DictionaryEntityDao.Properties.Type.eq(1005));
        List<DictionaryEntity> list = queryBuilder.list();
        // The first row matching either "目的地-" plus the first argument or "终端网点-" plus the second
        // wins, so whichever matching row comes first in the list decides the header.
        for (DictionaryEntity item : list) {
            if(("目的地-"+suhao).equals(item.getIName())){
                return item.getIDes();
            }
            if(("终端网点-"+disitionno).equals(item.getIName())){
                return item.getIDes();
            }
        }
        return "";
    }
}
