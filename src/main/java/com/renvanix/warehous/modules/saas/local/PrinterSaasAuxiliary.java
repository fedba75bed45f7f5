/*
 * Turns a bill object of any type into the printer's DataEntity. The object is serialized to JSON
 * with Gson and read back as a BillEntity, so any input whose JSON field names match BillEntity
 * works. Header fields are copied one to one and numbers become strings. Each detail line becomes
 * an EntryEntity, and the company name comes from the tenant of the user in SassUserHepler. The
 * combined contact strings are built last, from values already copied into the DataEntity.
 */
package com.renvanix.warehous.modules.saas.local;

import android.content.Context;

import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.entity.EntryEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.BillEntryEntity;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * T only names the input type of getSaasConvertPrinter; the conversion itself goes through JSON,
 * not through T's methods.
 */
public class PrinterSaasAuxiliary<T> {
    StoreAuxiliary mStore;
    Context context;

    public PrinterSaasAuxiliary(Context context) {
        this.context = context;
        mStore = new StoreAuxiliary(context, "s_p_app");
    }

    /**
     * Returns a new DataEntity on each call. The JSON round trip drops any field BillEntity does
     * not declare and leaves absent ones at their defaults. A user with tenant info must be set in
     * SassUserHepler before calling.
     */
    public DataEntity getSaasConvertPrinter(T object) {
        BillEntity entity = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(object), BillEntity.class);
        DataEntity dataEntity = new DataEntity();
        dataEntity.setBst(entity.getStartNetwork());
        dataEntity.setEst(entity.getDestCity());
        dataEntity.setLEndSite(entity.getDestNetwork());
        dataEntity.setCsigAddress(entity.getReceivingDetailAddress());
        dataEntity.setCsigPhone(entity.getReceivingMobile());
        dataEntity.setCsigTel(entity.getReceivingTelphone());
        dataEntity.setCsige(entity.getReceiver());
        dataEntity.setDeliveType(entity.getDeliveryTypeStr());
        // Appending "" gives the same text as the String.valueOf calls below, e.g. a value of 5
        // becomes "5", and a null boxed value becomes "null" either way.
        dataEntity.setFAdvance(entity.getAdvanceSwithCharge() + "");
        dataEntity.setFBack(entity.getReturnPayMoney() + "");
        dataEntity.setFBasic(entity.getTrafficMoney() + "");
        dataEntity.setFCarry(entity.getDeliveryPayMoney() + "");
        dataEntity.setFCash(entity.getCurrentPayMoney() + "");
        dataEntity.setFCod(entity.getCollectionMoney() + "");
        dataEntity.setFName(entity.getGoodsName());
        dataEntity.setFOther(entity.getOtherMoney() + "");
        dataEntity.setFRebate(entity.getReturnCharge() + "");
        dataEntity.setFReceipt(entity.getReceivingMoney() + "");
        dataEntity.setFDelive(String.valueOf(entity.getDeliveryMoney()));
        dataEntity.setFField1(String.valueOf(entity.getOtherPayMoneyOne()));
        dataEntity.setFISafe(String.valueOf(entity.getInsuranceMoney()));
        dataEntity.setLRecGoodsMoney(String.valueOf(entity.getDeliveryCharge()));
        dataEntity.setVDate(entity.getShippingDate());
        dataEntity.setFTDate(entity.getCreateTime());
        dataEntity.setFTID(entity.getShipNo());
        dataEntity.setGNo(entity.getGoodsNo());
        dataEntity.setTotal(String.valueOf(entity.getTotalMoney()));
        dataEntity.setIsBack(entity.getIsReturn());
        dataEntity.setPayment(entity.getBalanceTypeStr());
        dataEntity.setQty(entity.getAmount());
        dataEntity.setShipAddress(entity.getShippingDetailAddress());
        dataEntity.setShipCompany(entity.getShippingUnit());
        dataEntity.setShipPhone(entity.getShippingMobile());
        dataEntity.setShipTel(entity.getShippingTelphone());
        dataEntity.setShipper(entity.getShipper());
        dataEntity.setBackType(entity.getReceiptTypeStr());
        dataEntity.setFDValue(entity.getWorth()+"");
        dataEntity.setUser(entity.getCreater());
        dataEntity.setVolume(entity.getVolume() + "");
        dataEntity.setWeight(entity.getWeight() + "");
        dataEntity.setPack(entity.getPackage() + "");
        dataEntity.setRemark(entity.getRemark());
        dataEntity.setLEndSite(entity.getDestNetwork());


        // Captured by the anonymous Consumer below, which needs it final or effectively final.
        final ArrayList<EntryEntity> entryEntities = new ArrayList<>();


        final List<BillEntryEntity> list = entity.getShipOrderDetailList();
        // fromIterable with no scheduler emits on the calling thread, so every entry is added
        // before subscribe returns and before setEntryEntities runs. Entries keep the order of the
        // detail list. The list must not be null, and an empty list gives an empty entry list.
        Observable.fromIterable(list)
                .subscribe(new Consumer<BillEntryEntity>() {
                    @Override
                    public void accept(BillEntryEntity billEntryEntity) throws Exception {
                        EntryEntity entryEntity = new EntryEntity();
                        entryEntity.setFName(billEntryEntity.getGoodsName());
                        entryEntity.setPack(billEntryEntity.getPackageX());
                        entryEntity.setQty(billEntryEntity.getAmount());
                        entryEntity.setVolume(billEntryEntity.getVolume());
                        entryEntity.setWeight(billEntryEntity.getWeight());
                        entryEntities.add(entryEntity);
                    }
                });
        dataEntity.setEntryEntities(entryEntities);
        // Reads the tenant name of the current user at call time, so user and tenant info must
        // already be set.
        dataEntity.setCompany(SassUserHepler.getInstance().getUser().getTenantInfo().getName());
        dataEntity.setDeiTel("");
        dataEntity.setDeiAddress("");
        // Runs after the phone and tel setters above because it reads them back from dataEntity;
        // StringUtils.getContactSynthesis gets the mobile and the landline, and its result becomes
        // the combined field.
        dataEntity.setShipPhoneOrTel(StringUtils.getContactSynthesis(dataEntity.getShipPhone(),dataEntity.getShipTel()));
        dataEntity.setCsigPhoneOrTel(StringUtils.getContactSynthesis(dataEntity.getCsigPhone(),dataEntity.getCsigTel()));

        return dataEntity;
    }
}
