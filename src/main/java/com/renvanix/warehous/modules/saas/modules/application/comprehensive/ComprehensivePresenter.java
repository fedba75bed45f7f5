/*
 * Fetches waybill data from the SaaS service through Retrofit and passes parsed results to a
 * ComprehensiveContract.View. The list search posts one filter, chosen by matching the type
 * against a string-array resource, and handles the reply in an enqueued callback. The image pager
 * and the combined detail load run as RxJava Observables that work on the io scheduler and deliver
 * on the Android main thread. mergeLoadData zips the lifecycle, transport and first image page
 * requests, then loadData parses each reply on its own, so one failed part does not stop the
 * others from reaching the view. Every callback checks getView() for null first, so a reply that
 * arrives after the view is gone is dropped.
 */
package com.renvanix.warehous.modules.saas.modules.application.comprehensive;

import com.google.gson.JsonObject;
import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.ComprehensiveEntity;
import com.renvanix.warehous.modules.saas.entity.ComprehensiveSaasImageEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.GsonUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComprehensivePresenter extends BasePresenter<ComprehensiveContract.View> implements ComprehensiveContract.Presenter {

    /**
     * Empty injectable constructor, so the injector can build the presenter with no arguments; the
     * presenter holds no fields of its own.
     */
    @Inject
    public ComprehensivePresenter() {
    }

    /**
     * 获取运单生命周期数据
     */
    @Override
    public Observable<ResponseBody> loadOrderLifeData(String orderNo) {
        // The submit loading indicator is shown when the Observable is built, on the caller's
        // thread, not when it is subscribed; the request itself starts only on subscription.
        getView().showSubmitLoading();
        // Sends an empty JSON-patch body; the order number goes to the protocol method as a
        // separate argument.
        return RetrofitWrapper.getInstance().create(SaasProtocol.class).getShipOrderLifeDataRx(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"),""), orderNo);
    }
    /**
     * 综合查询列表
     */
    @Override
    public void loadShipOrderZongHeChaXunList(String type, String content) {
        // Unlike the Rx loaders, this shows loading and then handles the reply in a Retrofit
        // callback.
        getView().showSubmitLoading();
        SaasProtocol saasProtocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // A filter is added only when type equals entry 1 to 5 of R.array.saas_comprehensive_type;
        // entry 0 or any other text adds no filter key. The array needs at least six entries or
        // the index lookups throw, and a null type throws on equals.
        String[] stringArray = getView().getContext().getResources().getStringArray(R.array.saas_comprehensive_type);
        // For example, if type equals the entry at index 3 and content is "A100", the body carries
        // shippingMobile = "A100". The checks are separate ifs, so two entries with equal text
        // would each add their key.
        if (type.equals(stringArray[1])) {
            requestWrapper.addJsonEntity("goodsNo", content);
        }
        if (type.equals(stringArray[2])) {
            requestWrapper.addJsonEntity("shipper", content);
        }
        if (type.equals(stringArray[3])) {
            requestWrapper.addJsonEntity("shippingMobile", content);
        }
        if (type.equals(stringArray[4])) {
            requestWrapper.addJsonEntity("receiver", content);
        }
        if (type.equals(stringArray[5])) {
            requestWrapper.addJsonEntity("receivingMobile", content);
        }

        // Retrofit on Android delivers onResponse and onFailure on the main thread, so the view is
        // touched directly inside the callback.
        Call<ResponseBody> call = saasProtocol.PageShipOrderZongHeChaXunList(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), requestWrapper.getRequestJsonEntities()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null)
                        return;
                    // Loading is cleared before the body is parsed. A missing body or a read
                    // failure goes to showError.
                    getView().showContent();
                    if (response.body() == null) {
                        getView().showError(response.message());
                        return;
                    }
                    // string() reads the whole body and closes it, so the body can be read only
                    // once.
                    String responseString = response.body().string();
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(responseString);

                    // A success code parses the data field as a BillEntity array for
                    // loadOtherSuccess; any other code passes the server message to loadFaild.
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                        List<BillEntity> billList = GsonUtil.parseJsonArrayWithGson(responseEntity.getData(), BillEntity.class);
                        getView().loadOtherSuccess(billList);
                    } else {
                        getView().loadFaild(responseEntity.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (getView() != null) getView().showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached on network failure or a conversion error; the throwable's message is
                // shown.
                if (getView() == null)
                    return;

                getView().showError(t.getMessage());
            }

        });
    }

    /**
     * 获取运输轨迹
     */
    @Override
    public Observable<ResponseBody> loadShipOrderTransportInfo(String goodsNo) {

        // Unlike loadOrderLifeData, this shows no loading indicator.
        return RetrofitWrapper.getInstance().create(SaasProtocol.class).getShipOrderTransportInfoRx(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"),""), goodsNo);
    }

    /**
     * 分页获取运单图片
     */
    @Override
    public Observable<ResponseBody> loadImageDataRx(String fileType, String orderNo, int pageIndex, int itemListType) {
        // OrderType is always 1 and Limit is always SaasResponseWrapper.PAGE_LIMIT; only the order
        // number, file type and page index change from call to call.
        SaasProtocol saasProtocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("OrderNo", orderNo);
        requestWrapper.addJsonEntity("OrderType", 1);
        requestWrapper.addJsonEntity("FileType", fileType);
        // Network name and id are read from the stored SaaS user, so building the request assumes
        // that user and its user info exist.
        requestWrapper.addJsonEntity("NetWork", SassUserHepler.getInstance().getUser().getUserInfo().getNetworkName());
        requestWrapper.addJsonEntity("NewtWorkId", SassUserHepler.getInstance().getUser().getUserInfo().getNetworkId());
        requestWrapper.addJsonEntity("Limit", SaasResponseWrapper.PAGE_LIMIT);
        requestWrapper.addJsonEntity("PageIndex", pageIndex);
        return saasProtocol.GetShipOrderImagesRx(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), requestWrapper.getRequestJsonEntities()));
    }

    @Override
    public void loadImageData(String fileType, String orderNo, int pageIndex, int type) {
        // type is passed into loadImageDataRx and, below, also decides whether the items replace
        // the list or extend it.
        Observable<ResponseBody> responseBodyObservable = loadImageDataRx(fileType, orderNo, pageIndex, type);
        // Network work runs on the io scheduler, and both consumers run on the main thread, where
        // the view is updated.
        responseBodyObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {

            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                try {
                    if (getView() == null)
                        return;
                    getView().showContent();
                    String responseString = responseBody.string();
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(responseString);
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {

                        // data is turned back into text and parsed as an object so that its items
                        // array can be read; other fields of that object are not used here.
                        JsonObject jsonObject = GsonUtil.toJsonObject(GsonUtil.toJsonContent(responseEntity.getData()));
                        List<ComprehensiveSaasImageEntity> items = GsonUtil.parseJsonArrayWithGson(jsonObject.get("items").getAsJsonArray(), ComprehensiveSaasImageEntity.class);

                        // 1 表示刷新，其余为加载更多
                        if (type == 1)
                            getView().refreshImageSuccess(items);
                        else
                            getView().loadImageSuccess(items);

                    } else {
                        getView().loadFaild(responseEntity.getMessage());
                    }
                } catch (Exception e) {
                    // Parse errors, such as a missing "items" array, are logged and go to showError.
                    e.printStackTrace();
                    if (getView() != null) getView().showError(e.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Stream errors, such as a failed request, are logged and their message is shown
                // when the view is still attached.
                throwable.printStackTrace();
                if (getView() == null)
                    return;
                getView().showError(throwable.getMessage());
            }
        });
    }

    /**
     * 合并查询综合信息
     */
    @Override
    public void mergeLoadData(String orderNo) {
        // Returns without starting any request if the view is already gone.
        if (getView() == null)
            return;
        getView().showDetailLoading();
        // All three Observables are built here, but none runs until the zip below is subscribed.
        // The image request asks for page 1 with file type "0".
        Observable<ResponseBody> shipOrderInfoObservable = loadOrderLifeData(orderNo);
        Observable<ResponseBody> transportInfoObservable = loadShipOrderTransportInfo(orderNo);
        Observable<ResponseBody> loadImageObservable = loadImageDataRx("0", orderNo, 1, 1);
        // zip waits until each source has emitted once and then emits one list. If any source
        // errors, the zipped stream errors and the throwable consumer runs instead, so no part is
        // shown.
        Observable<Object> observable = Observable.zip(shipOrderInfoObservable, transportInfoObservable, loadImageObservable, new Function3<ResponseBody, ResponseBody, ResponseBody, Object>() {
            @Override
            public Object apply(ResponseBody shipOrderInfoBody, ResponseBody transportInfoBody, ResponseBody imageInfoObdy) throws Exception {
                // The bodies are stored in a fixed order (0 lifecycle, 1 transport, 2 images), and
                // accept relies on that order when it unpacks them.
                List<ResponseBody> list = new ArrayList<>();
                list.add(shipOrderInfoBody);
                list.add(transportInfoBody);
                list.add(imageInfoObdy);
                return list;
            }
        });
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                           @Override
                           public void accept(Object object) throws Exception {
                               if (getView() == null)
                                   return;
                               // Unchecked cast back to the list built in apply.
                               List<ResponseBody> bodyList = (List<ResponseBody>) object;
                               loadData(bodyList.get(0), bodyList.get(1), bodyList.get(2));
                               // showContent runs after loadData even when loadData caught a parse
                               // error.
                               getView().showContent();
                           }
                       }
                , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (getView() == null)
                            return;
                        getView().showError(throwable.getMessage());
                    }
                });
    }

    /**
     * 解析综合数据
     */
    private void loadData(ResponseBody shipOrderInfoBody, ResponseBody transportInfoBody, ResponseBody imageInfoObdy) {
        // All three bodies are read to strings before any is parsed. An exception anywhere in this
        // block is only printed, so the remaining parts are skipped and the view gets no error
        // callback.
        try {
            String responseShipOrderInfoString = shipOrderInfoBody.string();
            String responseTransportInfoString = transportInfoBody.string();
            String responseImageInfoString = imageInfoObdy.string();

            ResponseEntity shipOrderInfoEntity = SaasResponseWrapper.getResponseEntity(responseShipOrderInfoString);
            ResponseEntity transportOrderEntity = SaasResponseWrapper.getResponseEntity(responseTransportInfoString);
            ResponseEntity responseImageInfoEntity = SaasResponseWrapper.getResponseEntity(responseImageInfoString);

            // Each part checks its own code and reports to its own view callback, so one merge can
            // call loadFaild up to three times.
            if (SaasResponseWrapper.MSG_CODE_SUCESS == shipOrderInfoEntity.getCode()) {
                ComprehensiveEntity comprehensiveEntity = GsonUtil.parseJsonWithGson(shipOrderInfoEntity.getData(), ComprehensiveEntity.class);
                getView().loadSuccess(comprehensiveEntity);
            } else {
                getView().loadFaild(shipOrderInfoEntity.getMessage());
            }

            if (SaasResponseWrapper.MSG_CODE_SUCESS == transportOrderEntity.getCode()) {
                JsonObject jsonObject = GsonUtil.toJsonObject(GsonUtil.toJsonContent(transportOrderEntity.getData()));

                List<TransportOrderEntity> orderEntities = new ArrayList<>();
                // shortTransportOrderInfo is used when both keys are present. With neither key, an
                // empty list is passed, so the view still gets loadTransportInfoSuccess.
                if (jsonObject.get("shortTransportOrderInfo") != null)
                    orderEntities = GsonUtil.parseJsonArrayWithGson(jsonObject.get("shortTransportOrderInfo"), TransportOrderEntity.class);
                else if (jsonObject.get("transportOrderInfo") != null)
                    orderEntities = GsonUtil.parseJsonArrayWithGson(jsonObject.get("transportOrderInfo"), TransportOrderEntity.class);

                getView().loadTransportInfoSuccess(orderEntities);
            } else {
                getView().loadFaild(transportOrderEntity.getMessage());
            }

            if (SaasResponseWrapper.MSG_CODE_SUCESS == responseImageInfoEntity.getCode()) {
                JsonObject jsonObject = GsonUtil.toJsonObject(GsonUtil.toJsonContent(responseImageInfoEntity.getData()));
                List<ComprehensiveSaasImageEntity> imageEntities = GsonUtil.parseJsonArrayWithGson(jsonObject.get("items").getAsJsonArray(), ComprehensiveSaasImageEntity.class);
                // Merge results always replace the image list, which matches the page-1 request.
                getView().refreshImageSuccess(imageEntities);
            } else {
                getView().loadFaild(responseImageInfoEntity.getMessage());
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

}
