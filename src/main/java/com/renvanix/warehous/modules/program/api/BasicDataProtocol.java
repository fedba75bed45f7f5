/*
 * Declares the Retrofit service for the .asmx web-service methods. Each path is a compile-time
 * constant, which Java requires for an annotation value such as @POST. Every method posts a raw
 * body and returns an Observable of the full Response, so an HTTP error status arrives as an
 * ordinary emission whose code the subscriber must check. Only network or conversion failures
 * reach onError. Sign-for and shipper data each come as a full list, a by-site list, a
 * by-timestamp list and a by-timestamp count.
 */
package com.renvanix.warehous.modules.program.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 基础数据服务相关接口
 *
 */

public interface BasicDataProtocol {
    /***********************************************************************************初始化使用*/
    public static final String REQUEST_URL_SET = "/KepponAPP_Web.asmx/GetSysSetting";// 获取参数设置
    /**
     * Fields in an interface are implicitly public static final, so other code can also read these
     * paths as BasicDataProtocol constants.
     */
    public static final String REQUEST_URL_GNO = "/KepponAPP_Web.asmx/GetUsersGNoSettingList";// 获取用户货号设置
    public static final String REQUEST_URL_CITY = "/KepponAPP_Web.asmx/GetAllCity";// 获取城市数据
    public static final String REQUEST_URL_CSIGE = "/KepponAPP_Web.asmx/GetCsigeList";// 获取签收数据
    public static final String REQUEST_URL_SHIPPER = "/KepponAPP_Web.asmx/GetShipperList";// 获取发货商数据

    /***********************************************************************************扫描使用*/
    public static final String REQUEST_URL_ROLE = "/KepponAPP_Web.asmx/GetRoleAssign_APP";// 获取接单条件(角色、部门网点)
    public static final String REQUEST_URL_CSIGE_SITE = "/KepponAPP_Web.asmx/GetCsigeListBySite";// 按网点获取签收数据
    public static final String REQUEST_URL_CSIGE_TIMESTAMP = "/KepponAPP_Web.asmx/GetCsigeListByTimestamp";// 按时间戳获取签收数据
    public static final String REQUEST_URL_CSIGE_COUNT_TIMESTAMP = "/KepponAPP_Web.asmx/GetCsigeCountByTimestamp";// 按时间戳获取签收数量
    public static final String REQUEST_URL_SHIPPER_SITE = "/KepponAPP_Web.asmx/GetShipperListBySite";// 按网点获取发货数据
    public static final String REQUEST_URL_SHIPPER_TIMESTAMP = "/KepponAPP_Web.asmx/GetShipperListByTimestamp";// 按时间戳获取发货数据
    public static final String REQUEST_URL_SHIPPER_COUNT_TIMESTAMP = "/KepponAPP_Web.asmx/GetShipperCountByTimestamp";// 按时间戳获取发货数量
    public static final String REQUEST_URL_SITE = "/KepponAPP_Web.asmx/GetSiteList";// 获取网点信息
    public static final String REQUEST_URL_CITY_SITE = "/KepponAPP_Web.asmx/GetCityBySite";// 获取指定部门的城市信息
    public static final String REQUEST_URL_LINE = "/KepponAPP_Web.asmx/GetCityByLine";// 获取指定线路的城市信息
    public static final String REQUEST_URL_DICTIONARY = "/KepponAPP_Web.asmx/GetDictionary";// 获取字典内容



    //获取系统参数
    @POST(REQUEST_URL_SET)
    Observable<Response<ResponseBody>> GetSysSetting(@Body RequestBody body);

    /**
     * Each path constant above is used by exactly one method. A new .asmx method needs both a
     * constant and a method here.
     */
    @POST(REQUEST_URL_GNO)
    Observable<Response<ResponseBody>> GetUsersGNoSettingList(@Body RequestBody body);
    @POST(REQUEST_URL_CITY)
    Observable<Response<ResponseBody>> GetAllCity(@Body RequestBody body);
    @POST(REQUEST_URL_CSIGE)
    Observable<Response<ResponseBody>> GetCsigeList(@Body RequestBody body);

    @POST(REQUEST_URL_SHIPPER)
    Observable<Response<ResponseBody>> GetShipperList(@Body RequestBody body);

    //获取接单条件
    @POST(REQUEST_URL_ROLE)
    Observable<Response<ResponseBody>> GetRoleAssign_APP(@Body RequestBody body);
    //按网点获取签收数据
    @POST(REQUEST_URL_CSIGE_SITE)
    Observable<Response<ResponseBody>> GetCsigeListBySite(@Body RequestBody body);
    //按时间戳获取签收数据
    @POST(REQUEST_URL_CSIGE_TIMESTAMP)
    Observable<Response<ResponseBody>> GetCsigeListByTimestamp(@Body RequestBody body);
    /**
     * Counterpart of GetCsigeListByTimestamp above. It posts to the count path instead of the list
     * path.
     */
    @POST(REQUEST_URL_CSIGE_COUNT_TIMESTAMP)
    Observable<Response<ResponseBody>> GetCsigeCountByTimestamp(@Body RequestBody body);
    //按网点获取发货数据
    @POST(REQUEST_URL_SHIPPER_SITE)
    Observable<Response<ResponseBody>> GetShipperListBySite(@Body RequestBody body);
    //按时间戳获取发货数据
    @POST(REQUEST_URL_SHIPPER_TIMESTAMP)
    Observable<Response<ResponseBody>> GetShipperListByTimestamp(@Body RequestBody body);
    /**
     * Counterpart of GetShipperListByTimestamp. It posts to the count path instead of the list
     * path.
     */
    @POST(REQUEST_URL_SHIPPER_COUNT_TIMESTAMP)
    Observable<Response<ResponseBody>> GetShipperCountByTimestamp(@Body RequestBody body);
    @POST(REQUEST_URL_SITE)
    Observable<Response<ResponseBody>> GetSiteList(@Body RequestBody body);
    /**
     * GetCityBySite and GetCityByLine post to different paths. Like every method here, they return
     * the same untyped Response<ResponseBody>, so the caller decides how to parse each reply.
     */
    @POST(REQUEST_URL_CITY_SITE)
    Observable<Response<ResponseBody>> GetCityBySite(@Body RequestBody body);
    @POST(REQUEST_URL_LINE)
    Observable<Response<ResponseBody>> GetCityByLine(@Body RequestBody body);
    /**
     * Last endpoint of the interface. Like the others, it only works with a body the caller has
     * already encoded in the form the service expects.
     */
    @POST(REQUEST_URL_DICTIONARY)
    Observable<Response<ResponseBody>> GetDictionary(@Body RequestBody body);
}
