/*
 * Declares the SaaS backend's HTTP endpoints as a Retrofit service interface, covering ship
 * orders, car scheduling, delivery and signing, receipt returns, reconciliation, dictionaries, the
 * user account and reports. Retrofit builds the implementation at runtime from the annotations:
 * the @GET or @POST path, @Query and @QueryMap parameters, the @Body payload and, for the password
 * update, the @FormUrlEncoded @Field pair together form each request. Most methods return an
 * unexecuted Call<ResponseBody>, so the caller must execute or enqueue it and parse the raw body
 * itself, for example with SaasResponseWrapper.getResponseEntity. The caller also builds each
 * RequestBody, and so chooses its media type. Every path starts with a slash, so Retrofit resolves
 * it against the host root of the base URL and drops any path segment the base URL carries. The
 * methods ending in Rx or _Observable return RxJava Observables, which need an RxJava call adapter
 * factory registered on the Retrofit instance.
 */
package com.renvanix.warehous.modules.saas.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * S.A.A.S数据请求协议
 */
public interface SaasProtocol {

    /**
     * 获取运单号
     */
    @GET("/shipOrder/GetNewShipNo")
    Call<ResponseBody> GetNewShipNo(@Query("TenantId") String TenantId, @Query("Network") String Network);

    /**
     * 普通人员登录
     */
    @POST("/authentication/AppLogin")
    Call<ResponseBody> login(@Body RequestBody body);

    /**
     * 运单list
     */
    @POST("/shipOrder/pageShipOrderList")
    Call<ResponseBody> pageShipOrderList(@Body RequestBody body);

    /**
     * 运单库存查询
     */
    @POST("/shipOrder/pageShipOrderStockList")
    Call<ResponseBody> pageShipOrderStockList(@Body RequestBody body);

    /**
     * 运单转调度
     */
    @POST("/carScheduling/CreateTransportNoAndContractNo")
    Call<ResponseBody> CreateTransportNoAndContractNo(@Body RequestBody body);

    /**
     * 添加货物运单
     */
    @POST("/carScheduling/insertShortTransportOrder")
    Call<ResponseBody> insertShortTransportOrder(@Body RequestBody body);

    /**
     * 获取短线运单
     */
    @POST("/carScheduling/getShortTransportOrderList")
    Call<ResponseBody> getShortTransportOrderList(@Body RequestBody body);

    /**
     * 短线发车运单查询
     */
    @POST("/shipOrder/getStartShortTransportShipOrderList")
    Call<ResponseBody> getStartShortTransportShipOrderList(@Body RequestBody body);

    /**
     * 添加短线运单子项
     */
    @POST("/carScheduling/shortTransportDetailAdd")
    Call<ResponseBody> shortTransportDetailAdd(@Body RequestBody body);

    /**
     * 已到短线运单
     */
    @POST("/carScheduling/GetArriveShortTansportOrderList")
    Call<ResponseBody> GetArriveShortTansportOrderList(@Body RequestBody body);

    /**
     * 已经发车短线运单
     */
    @POST("/carScheduling/GetSendShortTansportOrderList")
    Call<ResponseBody> GetSendShortTansportOrderList(@Body RequestBody body);

    /**
     * 取消货物运单到达
     */
    @POST("/carScheduling/ShipOrderArrviedCance")
    Call<ResponseBody> ShipOrderArrviedCance(@Body RequestBody body, @Query("shipNos") String shipNos, @Query("network") String network);

    /**
     * 取消短线运单到达
     */
    @POST("/carScheduling/ShortTransportArrviedCance")
    Call<ResponseBody> ShortTransportArrviedCance(@Body RequestBody body, @Query("transportNos") String transportNos);

    /**
     * 确认到达货物运单
     */
    @POST("/carScheduling/ShipOrderArrvied")
    Call<ResponseBody> ShipOrderArrvied(@Body RequestBody body, @Query("shipNos") String shipNos, @Query("network") String network);

    /**
     * 添加货物到流水
     */
    @POST("/shipOrder/insertShipOrder")
    Call<ResponseBody> insertShipOrder(@Body RequestBody body);

    /**
     * 更新运单状态
     */
    @POST("/shipOrder/updateShipOrder")
    Call<ResponseBody> updateShipOrder(@Body RequestBody body);

    /**
     * banner 统计数据
     */
    @POST("/reportCenter/GetAppBoardData")
    Call<ResponseBody> GetAppBoardData(@Body RequestBody body);

    /**
     * 添加点到点调度信息
     */
    @POST("/carScheduling/insertTransportOrder")
    Call<ResponseBody> insertTransportOrder(@Body RequestBody requestBody);

    /**
     * 获取点到点调度信息
     */
    @GET("/carScheduling/getTransportOrder")
    Call<ResponseBody> getTransportOrder(@Query("transportNo") String transportNo, @Query("tenantId") String tenantId);

    /**
     * 发车
     */
    @GET("/carScheduling/departTransportOrder")
    Call<ResponseBody> departTransportOrder(@Query("transportNo") String transportNo, @Query("tenantId") String tenantId);

    /**
     * 点到点已经发车
     */
    @POST("/carScheduling/getTransportOrderList")
    Call<ResponseBody> getTransportOrderList(@Body RequestBody requestBody);

    /**
     * 点到点已经到达
     */
    @POST("/carScheduling/getArrivedTransportOrderList")
    Call<ResponseBody> getArrivedTransportOrderList(@Body RequestBody requestBody);

    /**
     * 删除点到点发车单
     */
    @POST("/carScheduling/detelteTransportOrders")
    Call<ResponseBody> detelteTransportOrders(@Body RequestBody requestBody);

    /**
     * 点到点确认到达
     */
    @GET("/carScheduling/transportOrderArriveConfirm")
    Call<ResponseBody> transportOrderArriveConfirm(@Query("transportNoes") String transportNoes, @Query("network") String network, @Query("tenantId") String tenantId);


    /**
     * 点到点短线到达确认
     */
    @GET("/carScheduling/transportOrderShortArriveConfirm")
    Call<ResponseBody> transportOrderShortArriveConfirm(@Query("transportNoes") String transportNoes,
                                                        @Query("tenantId") String tenantId);

    /**
     * 进入专线调度--获取短线发货车 到达车
     */
    @POST("/carScheduling/getShipOrderTransportInfo")
    Call<ResponseBody> getShipOrderTransportInfo(@Body RequestBody requestBody, @Query("shipNo") String shipNo);

    /**
     * 进入点到点调度--已经到达
     */
    @POST("/carScheduling/getRoutedTransportOrderList")
    Call<ResponseBody> getRoutedTransportOrderList(@Body RequestBody requestBody);

    /**
     * 进入点到点调度--目的网点继续运输
     */
    @POST("/carScheduling/getDestOnlineTransportOrderList")
    Call<ResponseBody> getDestOnlineTransportOrderList(@Body RequestBody requestBody);

    /**
     * 获取字典
     */
    @GET("/systemCenter/getDictionaryList")
    Call<ResponseBody> getDictionaryList(@Query("dictionaryCode") String dictionaryCode, @Query("tenantId") String tenantId);

    /**
     * 获取字典网点
     */
    @GET("/systemCenter/getDestNetwork")
    Call<ResponseBody> getDestNetwork(@Query("destCity") String destCity, @Query("tenantId") String tenantId);

    /**
     * 获取模块树
     */
    @GET("/systemCenter/getModuleTreeApp")
    Call<ResponseBody> getModuleTreeApp();

    /**
     * 获取网点
     */
    @GET("/systemCenter/getNetwork")
    Call<ResponseBody> getNetwork();

    /**
     * 获取城市
     */
    @GET("/systemCenter/getCityList")
    Call<ResponseBody> getCityList(@Query("query") String query, @Query("tenantId") String tenantId);

    /**
     * 用户信息
     */
    @GET("/systemCenter/userInfo")
    Call<ResponseBody> userInfo();

    /**
     * 更新用户密码
     */
    @FormUrlEncoded
    @POST("/systemCenter/updateuserpwd")
    Call<ResponseBody> updateUserPwd(@Field("pwd") String pwd, @Field("oldpwd") String oldpwd);

    /**
     * 获取所有字典信息
     */
    @POST("/systemCenter/getAllDictionaryListActionFilter")
    Call<ResponseBody> getAllDictionaryListActionFilter(@Body RequestBody requestBody);

    /**
     * Same endpoint and body as getAllDictionaryListActionFilter, returned as an Observable
     * instead of a Call. Because the body is wrapped in Response, a non-2xx reply is emitted as a
     * normal value rather than an error. Subscribers must therefore check isSuccessful() and read
     * errorBody() themselves, and only network or conversion failures reach onError.
     */
    @POST("/systemCenter/getAllDictionaryListActionFilter")
    Observable<Response<ResponseBody>> getAllDictionaryListActionFilter_Observable(@Body RequestBody requestBody);

    /**
     * 客户查询
     */
    @POST("/recordCenter/getCustomerShipperPageList")
    Call<ResponseBody> getCustomerShipperPageList(@Body RequestBody requestBody);

    /**
     * 供应商查询
     */
    @POST("/recordCenter/getSupplierInfoList")
    Call<ResponseBody> getSupplierInfoList(@Body RequestBody requestBody);

    /**
     * 车辆查询
     */
    @POST("/recordCenter/getCarInfoList")
    Call<ResponseBody> getCarInfoList(@Body RequestBody requestBody);

    /**
     * 新增、编辑点到点开单信息
     */
    @POST("/carScheduling/addTransportOrderDetail")
    Call<ResponseBody> addTransportOrderDetail(@Body RequestBody requestBody);

    /**
     * 运单资料详情
     */
    @POST("/shipOrder/getShipOrderLifeData")
    Call<ResponseBody> getShipOrderLifeData(@Body RequestBody requestBody, @Query("shipNo") String shipNo);

    /**
     * 撤销点到点调度单
     */
    @POST("/carScheduling/canceTransportOrders")
    Call<ResponseBody> canceTransportOrders(@Body RequestBody requestBody);

    /**
     * 代送车外发
     */
    @POST("/shipOrder/BatchGetDaiSongChuWaiFa")
    Call<ResponseBody> BatchGetDaiSongChuWaiFa(@Body RequestBody requestBody);

    /**
     * 配送货物主表切换
     */
    @POST("/shipOrder/GetSwitchInfo")
    Call<ResponseBody> GetSwitchInfo(@Body RequestBody requestBody, @Query("shipNo") String shipNo);

    /**
     * 点到点普通发车
     */
    @POST("/shipOrder/getShipOrderListByDirect")
    Call<ResponseBody> getShipOrderListByDirect(@Body RequestBody requestBody);

    /**
     * 点到点专线发车
     */
    @POST("/shipOrder/getShipOrderListBySpecial")
    Call<ResponseBody> getShipOrderListBySpecial(@Body RequestBody requestBody);

    /**
     * 点到点专线到达确认接口
     */
    @GET("/carScheduling/transportRouteNetworkUnloadConfirm")
    Call<ResponseBody> transportRouteNetworkUnloadConfirm(@QueryMap Map<String, Object> parmas);

    /**
     * 取消专线到达
     */
    @POST("/carScheduling/canceSpecialTransportArrived")
    Call<ResponseBody> canceSpecialTransportArrived(@Body RequestBody requestBody, @Query("transportnos") String transportnos);

    /**
     * 查询运单
     */
    @GET("/shipOrder/getShipOrder")
    Call<ResponseBody> getShipOrder(@QueryMap Map<String, Object> parmas);

    /**
     * 本地切换运单查询
     */
    @POST("/shipOrder/getLocalSwitchShipOrderList")
    Call<ResponseBody> getLocalSwitchShipOrderList(@Body RequestBody requestBody);

    /**
     * 添加配送货物主表切换
     */
    @POST("/shipOrder/insertLocalSwitchOrder")
    Call<ResponseBody> insertLocalSwitchOrder(@Body RequestBody requestBody);

    /**
     * 点到点州内转州外目的网点切换
     */
    @POST("/shipOrder/insertDestSwitchOrder")
    Call<ResponseBody> insertDestSwitchOrder(@Body RequestBody requestBody);

    /**
     * 货物签收
     */
    @POST("/shipOrder/shipOrderBatchDirectSign")
    Call<ResponseBody> shipOrderBatchDirectSign(@Body RequestBody requestBody);

    /**
     * 批量签收
     */
    @POST("/shipOrder/shipOrderBatchSelfSign")
    Call<ResponseBody> shipOrderBatchSelfSign(@Body RequestBody requestBody);

    /**
     * 货物配送签收
     */
    @POST("/shipOrder/shipOrderBatchDeliverySign")
    Call<ResponseBody> shipOrderBatchDeliverySign(@Body RequestBody requestBody);

    /**
     * 运单货物签收查询
     */
    @POST("/shipOrder/pageShipOrderSignList")
    Call<ResponseBody> pageShipOrderSignList(@Body RequestBody requestBody);

    /**
     * 运单配送签收查询
     */
    @POST("/shipOrder/getDeliverySignShipOrderList")
    Call<ResponseBody> getDeliverySignShipOrderList(@Body RequestBody requestBody);

    /**
     * 运单签收汇总
     */
    @POST("/shipOrder/getSignDeliveryShipOrderList")
    Call<ResponseBody> getSignDeliveryShipOrderList(@Body RequestBody requestBody);

    /**
     * 切换签收运单查询
     */
    @POST("/shipOrder/getSwitchSignShipOrderList")
    Call<ResponseBody> getSwitchSignShipOrderList(@Body RequestBody requestBody);

    /**
     * 运单批量上传图片
     */
    @POST("/shipOrder/BatchUploadShipOrderImages")
    Call<ResponseBody> BatchUploadShipOrderImages(@Body RequestBody requestBody);

    /**
     * 选择剩余平台保险金额
     */
    @GET("/shipOrder/GetInsurePriceList")
    Call<ResponseBody> GetInsurePriceList();

    /**
     * 选择保险
     */
    @POST("/shipOrder/GetInsureRate")
    Call<ResponseBody> GetInsureRate(@Body RequestBody requestBody);

    /**
     * Observable form of GetInsureRate, for chaining with other Rx streams. Retrofit's Observable
     * is cold: each subscription sends a new request, then emits one Response and completes.
     * Subscribing twice therefore posts the insurance-rate query twice.
     */
    @POST("/shipOrder/GetInsureRate")
    Observable<Response<ResponseBody>> GetInsureRate_Observable(@Body RequestBody requestBody);

    /**
     * 扫码对账
     */
    @POST("/shipOrder/ShipOrderGetDuiZhangDanShipper")
    Call<ResponseBody> ShipOrderGetDuiZhangDanShipper(@Body RequestBody requestBody);

    /**
     * 扫码对账详情
     */
    @POST("/shipOrder/ShipOrderGetDuiZhangDanShipperDetail")
    Call<ResponseBody> ShipOrderGetDuiZhangDanShipperDetail(@Body RequestBody requestBody);

    /**
     * 扫码对账收货列表
     */
    @POST("/shipOrder/ShipOrderGetDuiZhangDanReceiver")
    Call<ResponseBody> ShipOrderGetDuiZhangDanReceiver(@Body RequestBody requestBody);

    /**
     * 收货方扫码详情
     */
    @POST("/shipOrder/ShipOrderGetDuiZhangDanReceiverDetail")
    Call<ResponseBody> ShipOrderGetDuiZhangDanReceiverDetail(@Body RequestBody requestBody);

    /**
     * 承运商对账单
     */
    @POST("/shipOrder/ShipOrderSwitchGetChengYunShangDuiZhangDan")
    Call<ResponseBody> ShipOrderSwitchGetChengYunShangDuiZhangDan(@Body RequestBody requestBody);

    /**
     * 承运商对账单详情
     */
    @POST("/shipOrder/ShipOrderSwitchGetChengYunShangDuiZhangDanDetail")
    Call<ResponseBody> ShipOrderSwitchGetChengYunShangDuiZhangDanDetail(@Body RequestBody requestBody);

    /**
     * 运单打印数据
     */
    @POST("/shipOrder/ShiOrderGetYinShou")
    Call<ResponseBody> ShiOrderGetYinShou(@Body RequestBody requestBody);

    /**
     * 大面单数据
     */
    @POST("/shipOrder/ShiOrderGetYinFu")
    Call<ResponseBody> ShiOrderGetYinFu(@Body RequestBody requestBody);

    /**
     * 运单综合查询
     */
    @POST("/shipOrder/PageShipOrderZongHeChaXunList")
    Call<ResponseBody> PageShipOrderZongHeChaXunList(@Body RequestBody requestBody);

    /**
     * 添加配送明细
     */
    @POST("/shipOrder/addDestDeliveryDetail")
    Call<ResponseBody> addDestDeliveryDetail(@Body RequestBody requestBody);

    /**
     * 配送运单签收查询
     */
    @POST("/shipOrder/getSelfSignShipOrderList")
    Call<ResponseBody> getSelfSignShipOrderList(@Body RequestBody requestBody);

    /**
     * 状态切换查询
     */
    @POST("/shipOrder/getDestSwitchShipOrderList")
    Call<ResponseBody> getDestSwitchShipOrderList(@Body RequestBody requestBody);

    /**
     * 到达单
     */
    @POST("/shipOrder/getArrivedShipOrderList")
    Call<ResponseBody> getArrivedShipOrderList(@Body RequestBody requestBody);


    /**
     * 到达单打印配送单的数据列表
     */
    @POST("/shipOrder/getDestDeliveryListOnline")
    Call<ResponseBody> getDestDeliveryListOnline(@Body RequestBody requestBody);

    /**
     * 副到达单打印配送单的数据列表
     */
    @POST("/shipOrder/batchDestDeliveryList")
    Call<ResponseBody> batchDestDeliveryList(@Body RequestBody requestBody);

    /**
     * 到达单 扫码取消配送
     */
    @POST("/shipOrder/canceShipOrderDestDelivery")
    Call<ResponseBody> canceShipOrderDestDelivery(@Body RequestBody requestBody, @Query("deliveryIds") String deliveryIds);

    /**
     * 到达单 直接配送
     */
    @POST("/shipOrder/shipOrderDestDelivery")
    Call<ResponseBody> shipOrderDestDelivery(@Body RequestBody requestBody);

    /**
     * 删除配送明细
     */
    @POST("/shipOrder/reduceDestDeliveryDetail")
    Call<ResponseBody> reduceDestDeliveryDetail(@Body RequestBody requestBody, @Query("ids") String ids);

    /**
     * 到达单 直接配送注销
     */
    @POST("/shipOrder/reduceDestDeliveryDetailByShipOrder")
    Call<ResponseBody> reduceDestDeliveryDetailByShipOrder(@Body RequestBody requestBody, @Query("shipNos") String shipNos);

    /**
     * 按照配送计划单号去查询详细信息
     */
    @POST("/shipOrder/getDeliveryDetailListByDeliveryId")
    Call<ResponseBody> getDeliveryDetailListByDeliveryId(@Body RequestBody requestBody, @Query("deliveryNo") String deliveryNo);

    /**
     * 运单切换
     * 撤销切换
     */
    @POST("/shipOrder/canceSwitch")
    Call<ResponseBody> canceSwitch(@Body RequestBody requestBody, @Query("ids") String ids);

    /**
     * 删除运单
     */
    @POST("/shipOrder/deleteShiOrderList")
    Call<ResponseBody> deleteShiOrderList(@Body RequestBody requestBody);

    /**
     * 运单图片
     */
    @POST("/shipOrder/GetShipOrderImages")
    Observable<ResponseBody> GetShipOrderImagesRx(@Body RequestBody requestBody);

    /**
     * 运单资料详情
     */
    @POST("/shipOrder/getShipOrderLifeData")
    Observable<ResponseBody> getShipOrderLifeDataRx(@Body RequestBody requestBody, @Query("shipNo") String shipNo);

    /**
     * 运单调度信息
     */
    @POST("/carScheduling/getShipOrderTransportInfo")
    Observable<ResponseBody> getShipOrderTransportInfoRx(@Body RequestBody requestBody, @Query("shipNo") String shipNo);


    /////////////////////回单管理/////////////////////////////////////////////

    /**
     * 回单签收查询集合
     */
    @POST("/shipOrder/ShipOrderBackGetList")
    Call<ResponseBody> ShipOrderBackGetList(@Body RequestBody requestBody);

    /**
     * 回单签收
     */
    @POST("/shipOrder/ShipOrderBack")
    Call<ResponseBody> ShipOrderBack(@Body RequestBody requestBody);

    /**
     * 回单签收多图上传
     */
    @POST("/shipOrder/ShipOrderBackSignsAdd")
    Call<ResponseBody> ShipOrderBackSignsAdd(@Body RequestBody requestBody);

    /**
     * 回单签收管理  查询 客户  还未回单集合
     */
    @POST("/shipOrder/ShipOrderBackGetToBackList")
    Call<ResponseBody> ShipOrderBackGetToBackList(@Body RequestBody requestBody);

    /**
     * 回单签收管理  查询签收 已回单集合
     */
    @POST("/shipOrder/ShipOrderBackGetBackList")
    Call<ResponseBody> ShipOrderBackGetBackList(@Body RequestBody requestBody);

    /**
     * 回单签收管理  派运费查询 还未派送回签
     */
    @POST("/shipOrder/ShipOrderBackGetToSignList")
    Call<ResponseBody> ShipOrderBackGetToSignList(@Body RequestBody requestBody);

    /**
     * 回单签收管理  派回单
     */
    @POST("/shipOrder/ShipOrderBackReturnFactory")
    Call<ResponseBody> ShipOrderBackReturnFactory(@Body RequestBody requestBody);

    /**
     * 回单签收管理  派回单查询 还未派送回签
     */
    @POST("/shipOrder/ShipOrderBackGetToReturnFactoryList")
    Call<ResponseBody> ShipOrderBackGetToReturnFactoryList(@Body RequestBody requestBody);

    /**
     * 回单签收管理  派回单查询 已派送回签
     */
    @POST("/shipOrder/ShipOrderBackGetReturnFactoryList")
    Call<ResponseBody> ShipOrderBackGetReturnFactoryList(@Body RequestBody requestBody);

    /**
     * 回单签收管理  发货人签收
     */
    @POST("/shipOrder/ShipOrderBackAccept")
    Call<ResponseBody> ShipOrderBackAccept(@Body RequestBody requestBody);

    /**
     * 回单签收管理  发货人签收  待签收查询
     */
    @POST("/shipOrder/ShipOrderBackGetToAcceptList")
    Call<ResponseBody> ShipOrderBackGetToAcceptList(@Body RequestBody requestBody);

    /**
     * 回单签收管理  发货人签收  已签收查询
     */
    @POST("/shipOrder/ShipOrderBackGetAcceptedList")
    Call<ResponseBody> ShipOrderBackGetAcceptedList(@Body RequestBody requestBody);

    /**
     * 客户开单列表
     */
    @POST("/recordCenter/BatchGetCustomerReceiverKaiDan")
    Call<ResponseBody> BatchGetCustomerReceiverKaiDan(@Body RequestBody requestBody);

    /**
     * 报表中心  单车盈亏报表
     */
    @POST("/reportCenter/SingleCarProfitReport")
    Call<ResponseBody> SingleCarProfitReport(@Body RequestBody requestBody);

    /**
     * 系统信息获取
     */
    @POST("/systemCenter/GetSystemCommonInfo")
    Call<ResponseBody> GetSystemCommonInfo(@Body RequestBody requestBody);

    /**
     * Rx form of GetSystemCommonInfo, posting the same body to the same path. As with the other
     * Response-wrapped methods, the HTTP status and headers stay visible to the subscriber.
     * GetShipOrderImagesRx and the other plain Observable<ResponseBody> methods differ here: they
     * report a non-2xx status through onError.
     */
    @POST("/systemCenter/GetSystemCommonInfo")
    Observable<Response<ResponseBody>> GetSystemCommonInfo_Observable(@Body RequestBody requestBody);

}
