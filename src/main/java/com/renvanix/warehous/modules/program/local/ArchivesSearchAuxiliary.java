/*
 * Connects up to six AutoCompleteTextView fields of a bill form (three shipper fields and three
 * Csige fields, found in ll_content by key) to a remote archive search through Retrofit. Each
 * field gets its own adapter. Typing or focus triggers a search, and the results are routed back
 * by a type code (1, 2 or 3) to the adapter of the field that asked. Picking an item copies the
 * whole record into the sibling fields. Choosing a shipper also stores it locally, pins it to the
 * top of later empty-keyword shipper searches and, when setEntity allows it, starts a Csige search
 * filtered by that shipper's id. Callers construct the helper, supply the bill through
 * setBillEntity and an optional BillAuxiliaryInterface, then call the setOnlineSearch methods for
 * the fields their layout has.
 */
package com.renvanix.warehous.modules.program.local;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.selnorel.smart.printer.api.ApiWrapper;
import com.selnorel.smart.sdk.entity.ResponseSpecailEntity;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.listener.EditChangeListener;
import com.renvanix.warehous.local.ComponentAuxiliary;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseAdapterListener;
import com.renvanix.warehous.modules.program.adapter.ArchivesCisgeAdapter;
import com.renvanix.warehous.modules.program.adapter.ArchivesShipperAdapter;
import com.renvanix.warehous.modules.program.api.ApiProtocol;
import com.renvanix.warehous.modules.program.api.ApiProtocolCode;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.BillSetEntity;
import com.renvanix.warehous.modules.program.entity.MongoCsigeEntity;
import com.renvanix.warehous.modules.program.entity.MongoShipperEntity;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.UIUtils;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 档案辅助类（收发联动+账单）
 */
public class ArchivesSearchAuxiliary {

    /**
     * Used to build the adapters and the ComponentAuxiliary and StoreAuxiliary helpers.
     */
    Context context;
    /**
     * Root view searched by key ("Shipper", "CsigPhone", and so on) for every field this class
     * reads or writes; all selection listeners write back into it.
     */
    View ll_content;
    /**
     * Receives the shipper's VIP number on each shipper selection; the listeners call it without a
     * null check, so setBillEntity must run before the user can pick a shipper.
     */
    BillEntity billEntity;
    /**
     * Form settings read at selection time: isRelationCisge, getPaymentMatch and getSaleMatch (0
     * lets the shipper fill Payment and SaleMan, 1 lets the Csige record do it), isCsigeMatchEst
     * and isCsigeMatchEntry.
     */
    BillSetEntity setEntity;
    /**
     * Reads and writes form fields by key; the setup methods treat a null result from getEdit as
     * an absent field and return without wiring anything.
     */
    ComponentAuxiliary componentAuxiliary;
    /**
     * Persists the last chosen shipper under StoreConstants.KEY_SHIPPERENTITY so that
     * insertShipper can move it to the top of an empty-keyword result list.
     */
    StoreAuxiliary storeAuxiliary;
    /**
     * When true, emptying a field clears the matching adapters through resetArchivesShipper or
     * resetArchivesCsige instead of sending a search with an empty keyword.
     */
    boolean isKeywordEmptyNotMatch;//关键字为空不进行匹配联系人

    /**
     * Optional callback told about Csige-driven payment, Est site and the chosen Csige name; every
     * use is null-checked, so leaving it unset only skips those notifications.
     */
    BillInterface.BillAuxiliaryInterface auxiliaryInterface;

    /**
     * One adapter per shipper field: shipperAdapter for Shipper (type 1), ShipPhoneAdapter for
     * ShipPhone (type 2), ShipTelAdapter for ShipTel (type 3); each stays null until its setup
     * method finds its field.
     */
    ArchivesShipperAdapter shipperAdapter, ShipPhoneAdapter, ShipTelAdapter;
    /**
     * Same arrangement on the Csige side: cisgeAdapter for Csige (type 1), cisgePhoneAdapter for
     * CsigPhone (type 2), cisgeTelAdapter for CsigTel (type 3).
     */
    ArchivesCisgeAdapter cisgeAdapter, cisgePhoneAdapter, cisgeTelAdapter;

    /**
     * Assigned by setOnlineSearchCisge; a shipper selection can move focus here only if that
     * method ran first and found the field.
     */
    AutoCompleteTextView et_csige;

    /**
     * Only builds helpers and keeps references; no view is looked up or changed until a
     * setOnlineSearch method is called.
     */
    public ArchivesSearchAuxiliary(Context context, View ll_content, BillSetEntity setEntity) {
        this.context = context;
        this.ll_content = ll_content;
        this.componentAuxiliary = new ComponentAuxiliary(context);
        this.setEntity = setEntity;
        this.storeAuxiliary = new StoreAuxiliary(context, "s_p_app");
    }

    public void setBillEntity(BillEntity billEntity) {
        this.billEntity = billEntity;
    }

    public void setKeywordEmptyNotMatch(boolean keywordEmptyNotMatch) {
        isKeywordEmptyNotMatch = keywordEmptyNotMatch;
    }

    /**
     * Wires the Shipper field in three ways. Gaining focus searches with an empty keyword, so the
     * last chosen shipper comes first. Typing searches with the text. Picking an item fills all
     * six shipper fields from the record and runs the payment, salesman and Csige follow-ups.
     */
    public void setOnlineSearchShipper() {
        AutoCompleteTextView et_shipper = (AutoCompleteTextView) componentAuxiliary.getEdit(ll_content, "Shipper");
        if (et_shipper == null) return;

        et_shipper.setThreshold(0);
        et_shipper.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // An empty keyword makes insertShipper pin the stored shipper; type 1 sends
                    // the results to shipperAdapter.
                    searchShipper("", 1);
                }
            }
        });
        //添加文本监听
        shipperAdapter = new ArchivesShipperAdapter(context);
        shipperAdapter.setEditChangeListener(new EditChangeListener() {
            @Override
            public void editChangeContent(String keyword) {
                // With the flag set, clearing the text empties all three shipper adapters instead
                // of issuing a request; without it even an empty keyword is sent to the server.
                if (isKeywordEmptyNotMatch && TextUtils.isEmpty(keyword)) {
                    resetArchivesShipper();
                } else {
                    searchShipper(keyword, 1);
                }
            }
        });
        shipperAdapter.setListener(new BaseAdapterListener() {
            @Override
            public void onItemParamClick(Object item) {
                MongoShipperEntity shipperEntity = (MongoShipperEntity) item;
                String shipperName = shipperEntity.getShipName();
                String phone = shipperEntity.getPhone();
                String tel = shipperEntity.getTel();
                String idcard = shipperEntity.getShipIDCard();
                String address = shipperEntity.getAddress();
                String company = shipperEntity.getSFullName();

                // The whole shipper block is overwritten from the record, so picking by name also
                // replaces any phone, ShipTel, ID card, address or company typed earlier,
                // including with empty values.
                componentAuxiliary.setEditValue(ll_content, "Shipper", shipperName);
                componentAuxiliary.setEditValue(ll_content, "ShipPhone", phone);
                componentAuxiliary.setEditValue(ll_content, "ShipTel", tel);
                componentAuxiliary.setEditValue(ll_content, "ShipIDCard", idcard);
                componentAuxiliary.setEditValue(ll_content, "ShipAddress", address);
                componentAuxiliary.setEditValue(ll_content, "ShipCompany", company);

                billEntity.setSVIP(shipperEntity.getVIPNo());
                // Saved on every selection, so the empty-keyword search fired the next time a
                // shipper field gains focus already pins this record.
                storeAuxiliary.save(StoreConstants.KEY_SHIPPERENTITY, shipperEntity);
                // With isRelationCisge on and a non-empty ShipperID, loads the Csige records for
                // this shipper into cisgeAdapter (type 1) and focuses the Csige field so that list
                // can be seen; getShipperID is dereferenced here, so a record without an id would
                // throw.
                if (setEntity.isRelationCisge()) {
                    if (!shipperEntity.getShipperID().isEmpty()) {
                        searchCsige("", shipperEntity.getShipperID(), 1);
                        if (et_csige != null) {
                            et_csige.requestFocus();
                        }
                    }
                }
                //匹配付款方式
                if (setEntity.getPaymentMatch() == 0 && !TextUtils.isEmpty(shipperEntity.getPayment())) {
                    // Payment comes from the shipper only when getPaymentMatch() is 0 and the
                    // record has a payment; with 1 the Csige selection fills it instead, and an
                    // empty shipper payment leaves the field as it was.
                    componentAuxiliary.setValue(ll_content, "Payment", shipperEntity.getPayment());
                }
                //匹配销售员
                if (setEntity.getSaleMatch() == 0 && !TextUtils.isEmpty(shipperEntity.getSSaleMan())) {
                    // Same rule for SaleMan: getSaleMatch() 0 and a non-empty SSaleMan, otherwise
                    // the current salesman is kept.
                    componentAuxiliary.setValue(ll_content, "SaleMan", shipperEntity.getSSaleMan());
                }
                et_shipper.dismissDropDown();
            }
        });
        // Attached last, so the edit and item listeners are already in place before the field can
        // show any list.
        et_shipper.setAdapter(shipperAdapter);
    }

    /**
     * 发货电话
     */
    public void setOnlineSearchShipperPhone() {
        // Same wiring as setOnlineSearchShipper, but on ShipPhone with type 2. Focus and typing
        // results therefore go to ShipPhoneAdapter, while a selection fills the same six shipper
        // fields and runs the same follow-ups.
        AutoCompleteTextView et_shipper = (AutoCompleteTextView) componentAuxiliary.getEdit(ll_content, "ShipPhone");
        if (et_shipper == null) return;

        et_shipper.setThreshold(0);
        et_shipper.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchShipper("", 2);
                }
            }
        });
        //添加文本监听
        ShipPhoneAdapter = new ArchivesShipperAdapter(context);
        ShipPhoneAdapter.setEditChangeListener(new EditChangeListener() {
            @Override
            public void editChangeContent(String keyword) {
                if (isKeywordEmptyNotMatch && TextUtils.isEmpty(keyword)) {
                    // Resets all three shipper adapters, not only this field's one.
                    resetArchivesShipper();
                } else {
                    searchShipper(keyword, 2);
                }
            }
        });
        ShipPhoneAdapter.setListener(new BaseAdapterListener() {
            @Override
            public void onItemParamClick(Object item) {
                MongoShipperEntity shipperEntity = (MongoShipperEntity) item;
                String shipperName = shipperEntity.getShipName();
                String phone = shipperEntity.getPhone();
                String tel = shipperEntity.getTel();
                String idcard = shipperEntity.getShipIDCard();
                String address = shipperEntity.getAddress();
                String company = shipperEntity.getSFullName();

                componentAuxiliary.setEditValue(ll_content, "Shipper", shipperName);
                componentAuxiliary.setEditValue(ll_content, "ShipPhone", phone);
                componentAuxiliary.setEditValue(ll_content, "ShipTel", tel);
                componentAuxiliary.setEditValue(ll_content, "ShipIDCard", idcard);
                componentAuxiliary.setEditValue(ll_content, "ShipAddress", address);
                componentAuxiliary.setEditValue(ll_content, "ShipCompany", company);

                billEntity.setSVIP(shipperEntity.getVIPNo());
                storeAuxiliary.save(StoreConstants.KEY_SHIPPERENTITY, shipperEntity);
                if (setEntity.isRelationCisge()) {
                    if (!shipperEntity.getShipperID().isEmpty()) {
                        searchCsige("", shipperEntity.getShipperID(), 1);
                        if (et_csige != null) {
                            et_csige.requestFocus();
                        }
                   }
                }
                //匹配付款方式
                if (setEntity.getPaymentMatch() == 0 && !TextUtils.isEmpty(shipperEntity.getPayment())) {
                    componentAuxiliary.setValue(ll_content, "Payment", shipperEntity.getPayment());
                }
                //匹配销售员
                if (setEntity.getSaleMatch() == 0 && !TextUtils.isEmpty(shipperEntity.getSSaleMan())) {
                    componentAuxiliary.setValue(ll_content, "SaleMan", shipperEntity.getSSaleMan());
                }
                // Closes this field's own dropdown, since the item came from ShipPhoneAdapter.
                et_shipper.dismissDropDown();
            }
        });
        et_shipper.setAdapter(ShipPhoneAdapter);
    }

    /**
     * 发货座机
     */
    public void setOnlineSearchShipperTel() {
        // Same wiring again for ShipTel with type 3, so results land in ShipTelAdapter.
        AutoCompleteTextView et_shipper = (AutoCompleteTextView) componentAuxiliary.getEdit(ll_content, "ShipTel");
        if (et_shipper == null) return;

        et_shipper.setThreshold(0);
        et_shipper.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchShipper("", 3);
                }
            }
        });
        //添加文本监听
        ShipTelAdapter = new ArchivesShipperAdapter(context);
        ShipTelAdapter.setEditChangeListener(new EditChangeListener() {
            @Override
            public void editChangeContent(String keyword) {
                if (isKeywordEmptyNotMatch && TextUtils.isEmpty(keyword)) {
                    resetArchivesShipper();
                } else {
                    searchShipper(keyword, 3);
                }
            }
        });
        ShipTelAdapter.setListener(new BaseAdapterListener() {
            @Override
            public void onItemParamClick(Object item) {
                MongoShipperEntity shipperEntity = (MongoShipperEntity) item;
                String shipperName = shipperEntity.getShipName();
                String phone = shipperEntity.getPhone();
                String tel = shipperEntity.getTel();
                String idcard = shipperEntity.getShipIDCard();
                String address = shipperEntity.getAddress();
                String company = shipperEntity.getSFullName();

                componentAuxiliary.setEditValue(ll_content, "Shipper", shipperName);
                componentAuxiliary.setEditValue(ll_content, "ShipPhone", phone);
                componentAuxiliary.setEditValue(ll_content, "ShipTel", tel);
                componentAuxiliary.setEditValue(ll_content, "ShipIDCard", idcard);
                componentAuxiliary.setEditValue(ll_content, "ShipAddress", address);
                componentAuxiliary.setEditValue(ll_content, "ShipCompany", company);

                billEntity.setSVIP(shipperEntity.getVIPNo());
                storeAuxiliary.save(StoreConstants.KEY_SHIPPERENTITY, shipperEntity);
                if (setEntity.isRelationCisge()) {
                    if (!shipperEntity.getShipperID().isEmpty()) {
                        searchCsige("", shipperEntity.getShipperID(), 1);
                        if (et_csige != null) {
                            et_csige.requestFocus();
                        }
                    }
                }
                //匹配付款方式
                if (setEntity.getPaymentMatch() == 0 && !TextUtils.isEmpty(shipperEntity.getPayment())) {
                    componentAuxiliary.setValue(ll_content, "Payment", shipperEntity.getPayment());
                }
                //匹配销售员
                if (setEntity.getSaleMatch() == 0 && !TextUtils.isEmpty(shipperEntity.getSSaleMan())) {
                    componentAuxiliary.setValue(ll_content, "SaleMan", shipperEntity.getSSaleMan());
                }
                et_shipper.dismissDropDown();
            }
        });
        et_shipper.setAdapter(ShipTelAdapter);
    }

    /**
     * Clears only adapters that exist and hold items, which avoids refreshing empty or unwired
     * lists. It is shared by all three shipper fields, so emptying one field also clears the
     * suggestions of the other two.
     */
    public void resetArchivesShipper() {
        if (shipperAdapter != null && shipperAdapter.getCount() > 0) {
            shipperAdapter.clear();
            shipperAdapter.notifyDataSetChanged();
        }
        if (ShipPhoneAdapter != null && ShipPhoneAdapter.getCount() > 0) {
            ShipPhoneAdapter.clear();
            ShipPhoneAdapter.notifyDataSetChanged();
        }
        if (ShipTelAdapter != null && ShipTelAdapter.getCount() > 0) {
            ShipTelAdapter.clear();
            ShipTelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 搜索发货人档案
     *
     * @param keyword 关键字
     * @param type    1 发货人，2 发货电话，3 发货座机
     */
    public void searchShipper(String keyword, int type) {
        // Builds a JSON request with a "head" (company id, the TShipperSearch code and a client
        // label) and a "body" of search parameters, then sends it asynchronously; the method
        // itself returns at once.
        ApiProtocol request = RetrofitWrapper.getInstance().createMongoDB(ApiProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("head", ApiWrapper.getHeader(
                UserHelpers.getInstance().getUser().getCompanyId(), ApiProtocolCode.TShipperSearch_code, "示例物流Android端"));
        RequestWrapper params = new RequestWrapper();
        params.addJsonEntity("FastText", keyword);
        // LineCount is fixed at 100 for every shipper search.
        params.addJsonEntity("LineCount", 100);
        params.addJsonEntity("HasLinkWay", true);
        // Site is sent empty when getCustFilesSiteShare() returns 1; any other value sends the
        // user's getLogSite(). For example, share 0 with log site "A" sends "A".
        params.addJsonEntity("Site", UserHelpers.getInstance().getSystem().getCustFilesSiteShare() == 1 ? "" : UserHelpers.getInstance().getUser().getLogSite());
        requestWrapper.addJsonEntity("body", params.getParamsJson());

        // The adapters are updated inside this callback, which Retrofit on Android delivers on the
        // main thread.
        request.TShipperSearch(RetrofitWrapper.getInstance().getRequestBody(requestWrapper.getRequestJsonEntities())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit gives a null body for unsuccessful HTTP responses; the resulting
                    // exception lands in the catch below and the adapters keep their previous
                    // contents.
                    String json = response.body().string();
                    ResponseSpecailEntity responseSpecialEntity = com.selnorel.smart.sdk.api.ApiWrapper.getResponseSpecialEntity(json);
                    // Only status 0 with non-null data is used; any other reply leaves the current
                    // suggestions untouched.
                    if (responseSpecialEntity.getStatus() == 0 && responseSpecialEntity.getData() != null) {
                        List<MongoShipperEntity> list = GsonUtil.parseJsonArrayWithGson(responseSpecialEntity.getData(), MongoShipperEntity.class);
                        // Runs before routing and for every type, so the pinned shipper appears
                        // first in whichever list receives the results.
                        insertShipper(list, keyword);
                        // The type picks the adapter, and a value other than 1, 2 or 3 discards
                        // the list. The null checks let a search run even when that field was
                        // never wired.
                        if (type == 1) {
                            if (shipperAdapter != null) {
                                shipperAdapter.clear();
                                shipperAdapter.addAll(list);
                                shipperAdapter.notifyDataSetChanged();
                            }
                        } else if (type == 2) {
                            if (ShipPhoneAdapter != null) {
                                ShipPhoneAdapter.clear();
                                ShipPhoneAdapter.addAll(list);
                                ShipPhoneAdapter.notifyDataSetChanged();
                            }
                        } else if (type == 3) {
                            if (ShipTelAdapter != null) {
                                ShipTelAdapter.clear();
                                ShipTelAdapter.addAll(list);
                                ShipTelAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                } catch (Exception e) {
                    // Parsing or I/O errors are only logged; nothing is shown to the user and the
                    // lists stay as they were.
                    e.printStackTrace();
                }
            }

            // A network failure does nothing, so suggestions from the previous search remain
            // visible.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    /**
     * Changes the list in place and only when the keyword is null or empty. It looks up the stored
     * shipper by ShipperID and moves it to the front. If nothing is stored, or the stored shipper
     * is absent from the results, the list is left as is and the stored shipper is not added.
     */
    public void insertShipper(List<MongoShipperEntity> list, String keyword) {
        if (keyword == null || keyword.isEmpty()) {
            Object obj = storeAuxiliary.get(StoreConstants.KEY_SHIPPERENTITY, MongoShipperEntity.class);
            if (obj == null) {
                return;
            }
            MongoShipperEntity shipperEntity = (MongoShipperEntity) obj;
            int index = -1;
            for (int i = 0; i < list.size(); i++) {
                // ShipperID is the identity used for the match; the first match wins.
                if (list.get(i).getShipperID().equals(shipperEntity.getShipperID())) {
                    index = i;
                    break;
                }
            }
            //上次选中的发货人置顶
            if (index != -1) {
                // For a list [A, B, C] with B stored, the result is [B, A, C]. The first entry is
                // the stored copy rather than the server's, so a selection fills fields from the
                // saved data.
                list.remove(index);
                list.add(0, shipperEntity);
            }
        }
    }

    /**
     * 打开收货人搜索
     */
    public void setOnlineSearchCisge() {
        // Also kept in et_csige so a shipper selection can focus it. Unlike the shipper fields, no
        // focus listener is attached, so this list fills only from typing or from a shipper
        // selection with isRelationCisge on.
        et_csige = (AutoCompleteTextView) componentAuxiliary.getEdit(ll_content, "Csige");
        if (et_csige == null) return;
        et_csige.setThreshold(0);

        //添加文本监听
        cisgeAdapter = new ArchivesCisgeAdapter(context);
        cisgeAdapter.setEditChangeListener(new EditChangeListener() {
            @Override
            public void editChangeContent(String keyword) {
                if (isKeywordEmptyNotMatch && TextUtils.isEmpty(keyword)) {
                    resetArchivesCsige();
                } else {
                    // Typed searches pass an empty shipperId, so they are not limited to the
                    // chosen shipper.
                    searchCsige(keyword, "", 1);
                }
            }
        });
        cisgeAdapter.setListener(new BaseAdapterListener() {
            @Override
            public void onItemParamClick(Object item) {
                MongoCsigeEntity csigeEntity = (MongoCsigeEntity) item;
                String cisge = csigeEntity.getCsigeName();
                String phone = csigeEntity.getPhone();
                String tel = csigeEntity.getTel();
                String idcard = csigeEntity.getCsigeIDCard();
                String address = csigeEntity.getAddress();

                // The Csige block is overwritten from the record. Note the key spellings: "Csige"
                // and "CsigeIDCard" against "CsigPhone", "CsigTel" and "CsigAddress". These must
                // match the layout keys exactly or setEditValue has no field to fill.
                componentAuxiliary.setEditValue(ll_content, "Csige", cisge);
                componentAuxiliary.setEditValue(ll_content, "CsigPhone", phone);
                componentAuxiliary.setEditValue(ll_content, "CsigTel", tel);
                componentAuxiliary.setEditValue(ll_content, "CsigeIDCard", idcard);
                componentAuxiliary.setEditValue(ll_content, "CsigAddress", address);

                //匹配付款方式
                if (setEntity.getPaymentMatch() == 1 && !TextUtils.isEmpty(csigeEntity.getCPayment())) {
                    // With getPaymentMatch() 1 and a non-empty CPayment, Payment is set on the
                    // form and also reported to auxiliaryInterface.
                    componentAuxiliary.setValue(ll_content, "Payment", csigeEntity.getCPayment());
                    if (auxiliaryInterface != null) {
                        auxiliaryInterface.setAuxiliaryPayment(csigeEntity.getCPayment());
                    }
                }
                //匹配销售员
                if (setEntity.getSaleMatch() == 1 && !TextUtils.isEmpty(csigeEntity.getCSaleMan())) {
                    componentAuxiliary.setValue(ll_content, "SaleMan", csigeEntity.getCSaleMan());
                }
                //设置部门
                if (setEntity.isCsigeMatchEst()) {
                    if (auxiliaryInterface != null) {
                        // The site from getSHSite() reaches the form only through the interface;
                        // without one it is dropped even when isCsigeMatchEst is on.
                        auxiliaryInterface.setAuxiliaryEst(csigeEntity.getSHSite());
                    }
                }
                //设置件名
                if (setEntity.isCsigeMatchEntry()) {
                    // Unlike Payment and SaleMan, the first entry's FName1 and Pack1 are written
                    // without an emptiness check, so empty record values clear them.
                    componentAuxiliary.setValue(ll_content, "FName1", csigeEntity.getCFName());
                    componentAuxiliary.setValue(ll_content, "Pack1", csigeEntity.getCPack());
                }
                et_csige.dismissDropDown();
                // The chosen name is reported after the dropdown closes, whichever Csige field the
                // pick came from.
                if (auxiliaryInterface != null) {
                    auxiliaryInterface.setAuxiliaryComponent("Csige", csigeEntity.getCsigeName());
                }
            }
        });
        et_csige.setAdapter(cisgeAdapter);
    }

    /**
     * 打开收货电话
     */
    public void setOnlineSearchCisgePhone() {
        // Same wiring as setOnlineSearchCisge for CsigPhone with type 2. It has no focus listener
        // and is not the field focused after a shipper selection.
        AutoCompleteTextView et_csige_phone = (AutoCompleteTextView) componentAuxiliary.getEdit(ll_content, "CsigPhone");
        if (et_csige_phone == null) return;
        et_csige_phone.setThreshold(0);

        //添加文本监听
        cisgePhoneAdapter = new ArchivesCisgeAdapter(context);
        cisgePhoneAdapter.setEditChangeListener(new EditChangeListener() {
            @Override
            public void editChangeContent(String keyword) {
                if (isKeywordEmptyNotMatch && TextUtils.isEmpty(keyword)) {
                    resetArchivesCsige();
                } else {
                    // Type 2 sends the results to cisgePhoneAdapter.
                    searchCsige(keyword, "", 2);
                }
            }
        });
        cisgePhoneAdapter.setListener(new BaseAdapterListener() {
            @Override
            public void onItemParamClick(Object item) {
                MongoCsigeEntity csigeEntity = (MongoCsigeEntity) item;
                String cisge = csigeEntity.getCsigeName();
                String phone = csigeEntity.getPhone();
                String tel = csigeEntity.getTel();
                String idcard = csigeEntity.getCsigeIDCard();
                String address = csigeEntity.getAddress();

                componentAuxiliary.setEditValue(ll_content, "Csige", cisge);
                componentAuxiliary.setEditValue(ll_content, "CsigPhone", phone);
                componentAuxiliary.setEditValue(ll_content, "CsigTel", tel);
                componentAuxiliary.setEditValue(ll_content, "CsigeIDCard", idcard);
                componentAuxiliary.setEditValue(ll_content, "CsigAddress", address);

                //匹配付款方式
                if (setEntity.getPaymentMatch() == 1 && !TextUtils.isEmpty(csigeEntity.getCPayment())) {
                    componentAuxiliary.setValue(ll_content, "Payment", csigeEntity.getCPayment());
                    if (auxiliaryInterface != null) {
                        auxiliaryInterface.setAuxiliaryPayment(csigeEntity.getCPayment());
                    }
                }
                //匹配销售员
                if (setEntity.getSaleMatch() == 1 && !TextUtils.isEmpty(csigeEntity.getCSaleMan())) {
                    componentAuxiliary.setValue(ll_content, "SaleMan", csigeEntity.getCSaleMan());
                }
                //设置部门
                if (setEntity.isCsigeMatchEst()) {
                    if (auxiliaryInterface != null) {
                        auxiliaryInterface.setAuxiliaryEst(csigeEntity.getSHSite());
                    }
                }
                //设置件名
                if (setEntity.isCsigeMatchEntry()) {
                    componentAuxiliary.setValue(ll_content, "FName1", csigeEntity.getCFName());
                    componentAuxiliary.setValue(ll_content, "Pack1", csigeEntity.getCPack());
                }
                et_csige_phone.dismissDropDown();
                if (auxiliaryInterface != null) {
                    auxiliaryInterface.setAuxiliaryComponent("Csige", csigeEntity.getCsigeName());
                }
            }
        });
        et_csige_phone.setAdapter(cisgePhoneAdapter);
    }

    /**
     * 打开收货座机
     */
    public void setOnlineSearchCisgeTel() {
        // Same wiring for CsigTel with type 3, so results land in cisgeTelAdapter.
        AutoCompleteTextView et_csige_Tel = (AutoCompleteTextView) componentAuxiliary.getEdit(ll_content, "CsigTel");
        if (et_csige_Tel == null) return;
        et_csige_Tel.setThreshold(0);

        //添加文本监听
        cisgeTelAdapter = new ArchivesCisgeAdapter(context);
        cisgeTelAdapter.setEditChangeListener(new EditChangeListener() {
            @Override
            public void editChangeContent(String keyword) {
                if (isKeywordEmptyNotMatch && TextUtils.isEmpty(keyword)) {
                    resetArchivesCsige();
                } else {
                    searchCsige(keyword, "", 3);
                }
            }
        });
        cisgeTelAdapter.setListener(new BaseAdapterListener() {
            @Override
            public void onItemParamClick(Object item) {
                MongoCsigeEntity csigeEntity = (MongoCsigeEntity) item;
                String cisge = csigeEntity.getCsigeName();
                String phone = csigeEntity.getPhone();
                String tel = csigeEntity.getTel();
                String idcard = csigeEntity.getCsigeIDCard();
                String address = csigeEntity.getAddress();

                componentAuxiliary.setEditValue(ll_content, "Csige", cisge);
                componentAuxiliary.setEditValue(ll_content, "CsigPhone", phone);
                componentAuxiliary.setEditValue(ll_content, "CsigTel", tel);
                componentAuxiliary.setEditValue(ll_content, "CsigeIDCard", idcard);
                componentAuxiliary.setEditValue(ll_content, "CsigAddress", address);

                //匹配付款方式
                if (setEntity.getPaymentMatch() == 1 && !TextUtils.isEmpty(csigeEntity.getCPayment())) {
                    componentAuxiliary.setValue(ll_content, "Payment", csigeEntity.getCPayment());
                    if (auxiliaryInterface != null) {
                        auxiliaryInterface.setAuxiliaryPayment(csigeEntity.getCPayment());
                    }
                }
                //匹配销售员
                if (setEntity.getSaleMatch() == 1 && !TextUtils.isEmpty(csigeEntity.getCSaleMan())) {
                    componentAuxiliary.setValue(ll_content, "SaleMan", csigeEntity.getCSaleMan());
                }
                //设置部门
                if (setEntity.isCsigeMatchEst()) {
                    if (auxiliaryInterface != null) {
                        auxiliaryInterface.setAuxiliaryEst(csigeEntity.getSHSite());
                    }
                }
                //设置件名
                if (setEntity.isCsigeMatchEntry()) {
                    componentAuxiliary.setValue(ll_content, "FName1", csigeEntity.getCFName());
                    componentAuxiliary.setValue(ll_content, "Pack1", csigeEntity.getCPack());
                }
                et_csige_Tel.dismissDropDown();
                if (auxiliaryInterface != null) {
                    auxiliaryInterface.setAuxiliaryComponent("Csige", csigeEntity.getCsigeName());
                }
            }
        });
        et_csige_Tel.setAdapter(cisgeTelAdapter);
    }

    public void searchCsige(String keyword, String shipperId, int type) {
        // Returns without any request when UIUtils.isFastDoubleClick() reports true, leaving the
        // current list. This also applies to the call made from a shipper selection.
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        ApiProtocol request = RetrofitWrapper.getInstance().createMongoDB(ApiProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("head", ApiWrapper.getHeader(UserHelpers.getInstance().getUser().getCompanyId(),
                ApiProtocolCode.TCsigeSearch_code, "示例物流Android端"));
        RequestWrapper params = new RequestWrapper();
        params.addJsonEntity("FastText", keyword);
        params.addJsonEntity("LineCount", 100);
        params.addJsonEntity("HasLinkWay", true);
        // ShipperID is sent as given: "" from typed searches, or the selected shipper's id from a
        // shipper selection.
        params.addJsonEntity("ShipperID", shipperId);
        // Same Site rule as searchShipper: empty when getCustFilesSiteShare() is 1, otherwise the
        // user's log site.
        params.addJsonEntity("Site", UserHelpers.getInstance().getSystem().getCustFilesSiteShare() == 1 ? "" : UserHelpers.getInstance().getUser().getLogSite());

        requestWrapper.addJsonEntity("body", params.getParamsJson());
        request.TCsigeSearch(RetrofitWrapper.getInstance().getRequestBody(requestWrapper.getRequestJsonEntities())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String json = response.body().string();
                    ResponseSpecailEntity responseSpecialEntity = com.selnorel.smart.sdk.api.ApiWrapper.getResponseSpecialEntity(json);
                    // Unlike the shipper search, no record is pinned; the parsed list goes
                    // straight to the adapter.
                    if (responseSpecialEntity.getStatus() == 0 && responseSpecialEntity.getData() != null) {
                        List<MongoCsigeEntity> list = GsonUtil.parseJsonArrayWithGson(responseSpecialEntity.getData(), MongoCsigeEntity.class);
                        // These adapters are used without null checks, so the setup method that
                        // creates the adapter for the given type must have run; otherwise the
                        // catch below absorbs the error and no list updates.
                        if (type == 1) {
                            cisgeAdapter.clear();
                            cisgeAdapter.addAll(list);
                            cisgeAdapter.notifyDataSetChanged();
                        } else if (type == 2) {
                            cisgePhoneAdapter.clear();
                            cisgePhoneAdapter.addAll(list);
                            cisgePhoneAdapter.notifyDataSetChanged();
                        } else if (type == 3) {
                            cisgeTelAdapter.clear();
                            cisgeTelAdapter.addAll(list);
                            cisgeTelAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    // Parsing, I/O and routing errors are only logged, leaving the lists as they
                    // were.
                    e.printStackTrace();
                }
            }

            // A network failure is ignored and the previous suggestions remain.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    /**
     * Counterpart of resetArchivesShipper for the three Csige adapters. Emptying any one Csige
     * field clears all three lists.
     */
    public void resetArchivesCsige() {
        if (cisgeAdapter != null && cisgeAdapter.getCount() > 0) {
            cisgeAdapter.clear();
            cisgeAdapter.notifyDataSetChanged();
        }
        if (cisgePhoneAdapter != null && cisgePhoneAdapter.getCount() > 0) {
            cisgePhoneAdapter.clear();
            cisgePhoneAdapter.notifyDataSetChanged();
        }
        if (cisgeTelAdapter != null && cisgeTelAdapter.getCount() > 0) {
            cisgeTelAdapter.clear();
            cisgeTelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * May be set at any time; the selection listeners read the field when an item is picked, so a
     * later assignment still takes effect.
     */
    public void setAuxiliaryInterface(BillInterface.BillAuxiliaryInterface auxiliaryInterface) {
        this.auxiliaryInterface = auxiliaryInterface;
    }
}
