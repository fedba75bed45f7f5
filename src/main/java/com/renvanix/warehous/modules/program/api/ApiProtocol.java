package com.renvanix.warehous.modules.program.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 配送程序接口协议
 *
 */

public interface ApiProtocol {

    /**
     * 获取待办数量
     * @param body
     * @return
     */
    @POST("/api/WorkFlow/ToDoListCount")
    Observable<Response<ResponseBody>> ToDoListCount(@Body RequestBody body);
    @POST("/api/WorkFlow/ToDoListCount")
    Call<ResponseBody> ToDoListCountOfCall(@Body RequestBody body);

    /**
     * 获取接单任务列表
     * @param body
     * @return
     */
    @POST("/api/TTakeWork/GetTakeWorkNewList")
    Call<ResponseBody> GetTakeWorkNewList(@Body RequestBody body);
    /**
     * 看板报表
     * @param body
     * @return
     */
    @POST("/api/Report/BillBoard")
    Call<ResponseBody> BillBoard(@Body RequestBody body);

    /**
     * 申请推送地址
     * @param body
     * @return
     */
    @POST("/api/KBase/ApplySocketAddr")
    Call<ResponseBody> ApplySocketAddr(@Body RequestBody body);

    /**
     * 仓储中心用户登录初始化
     */
    @POST("/api/KBase/LoginInit")
    Call<ResponseBody> LoginInit(@Body RequestBody body);

    /***********************************************************************************************仓库程序*/
    /**
     * 入库
     */
    //查找收货单 StockInSearch
    @POST("/api/TStockIn/Search")
    Call<ResponseBody> StockInSearch(@Body RequestBody body);

    //保存收货单 StockInInserts
    @POST("/api/TStockIn/Inserts")
    Call<ResponseBody> StockInInserts(@Body RequestBody body);

    //查找要收货商品列表 SearchForStockIn
    @POST("/api/TOrderIn/SearchForStockIn")
    Call<ResponseBody> SearchForStockIn(@Body RequestBody body);

    //查询商品 SearchGoods
    @POST("/api/TGoods/SearchGoods")
    Call<ResponseBody> SearchGoods(@Body RequestBody body);

    //查询区域和货位 ListForInOut
    @POST("/api/TStore/ListForInOut")
    Call<ResponseBody> ListForInOut(@Body RequestBody body);

    //货品入库
    @POST("/api/TStockIn/Multi")
    Call<ResponseBody> StockInMulti(@Body RequestBody body);

    /**
     * 出库
     */
            //查找发货单 StockOutSearch
            @POST("/api/TStockOut/Search")
            Call<ResponseBody> StockOutSearch(@Body RequestBody body);

    //保存发货单 StockOutInserts
    @POST("/api/TStockOut/Inserts")
    Call<ResponseBody> StockOutInserts(@Body RequestBody body);

    //查找要出库商品列表 SearchForStockOut
    @POST("/api/TOrderOut/SearchForStockOut")
    Call<ResponseBody> SearchForStockOut(@Body RequestBody body);

    //货品出库
    @POST("/api/TStockOut/Multi")
    Call<ResponseBody> StockOutMulti(@Body RequestBody body);

    /**************************************************************************************************商品库存*/
    /** 商品库存流水 */
    @POST("/api/Report/GoodsStockFlow")
    Call<ResponseBody> GoodsStockFlow(@Body RequestBody body);

    /**************************************************************************************************商品库存*/
    /**
     * 出入库时选择商品库存
     */
    @POST("/api/TGoodsStock/GetGSForInOut")
    Call<ResponseBody> GetGSForInOut(@Body RequestBody body);

    /**
     * 货位库存
     */
    @POST("/api/TGoodsStock/Search")
    Call<ResponseBody> SearchStock(@Body RequestBody body);

    /*****************************************************************************************TMS*/

    /**
     * 签单查询
     */
    @POST("/api/Mongo/TCsigeSearch")
    Call<ResponseBody> TCsigeSearch(@Body RequestBody body);
    /**
     * 发货方查询
     * @param body
     * @return
     */
    @POST("/api/Mongo/TShipperSearch")
    Call<ResponseBody> TShipperSearch(@Body RequestBody body);

    /**
     * 客户列表
     */
    @POST("/api/TCustomer/List")
    Call<ResponseBody> CustomerList(@Body RequestBody body);

    /***   获取供应商列表*/
    @POST("/api/TSupplier/List")
    Call<ResponseBody> SupplierList(@Body RequestBody body);

    /***   获取商品信息*/
    @POST("/api/TGoods/List")
    Call<ResponseBody> TGoodsList(@Body RequestBody body);

    /***********************************************************************************************上报接口*/
    /**
     * 获取设备状态
     * @param body
     * @return
     */
    @POST("/api/Machine/GetMachineStatus")
    Call<ResponseBody> GetMachineStatus(@Body RequestBody body);

    /**
     * Posts to the same path as SupplierList. The two methods differ only in name, so either one
     * reaches the same endpoint.
     */
    @POST("/api/TSupplier/List")
    Call<ResponseBody> TSupplierList(@Body RequestBody body);

    /**
     * Unlike GetMachineStatus and SubmitMachineInfo, which sit under /api/Machine, this path is
     * under /api/MachineManage.
     */
    @POST("/api/MachineManage/GetMachineList")
    Call<ResponseBody> GetMachineList(@Body RequestBody body);
    /**
     * ApiProtocolCode keeps a constant with a matching name, SubmitMachineInfo_Code, and has one
     * for GetMachineStatus as well.
     */
    @POST("/api/Machine/SubmitMachineInfo")
    Call<ResponseBody> SubmitMachineInfo(@Body RequestBody body);

    /**
     * ApiProtocolCode has GetPartnerList_code with a matching name. It is one of the few final
     * constants there.
     */
    @POST("/api/TPartner/GetPartnerList")
    Call<ResponseBody> GetPartnerList(@Body RequestBody body);



}
