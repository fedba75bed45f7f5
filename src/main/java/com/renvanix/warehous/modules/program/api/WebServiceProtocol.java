/*
 * Declares the client side of an HTTP JSON/form web API as a Retrofit interface: each method maps
 * one Java call to a POST on a fixed path, sending a caller-built RequestBody and handing back the
 * raw ResponseBody. The interface does no serialization, so callers both encode the request and
 * parse the reply, and Retrofit needs no extra converter. Methods come in two shapes:
 * Call<ResponseBody> for callback or blocking use, and Observable<Response<ResponseBody>> for
 * RxJava chains. Several paths are bound by both shapes under different method names, so picking a
 * variant changes only how the result is delivered, not which endpoint is hit.
 */
package com.renvanix.warehous.modules.program.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Streaming;

public interface WebServiceProtocol {

	/**
	 * The body is passed through unchanged, so its media type and encoding (JSON or form fields)
	 * are whatever the caller built; a mismatch with what the server expects shows up as a server
	 * error, not as a client exception.
	 */
	@POST("/KepponAPP_Web.asmx/FTTransfer")
	Call<ResponseBody> FTTransfer(@Body RequestBody mRequestBody);

	/**
	 * GetSiteListByRoleId is also bound as an Observable further down; both hit the same path, so
	 * a change to its request shape must be applied at every caller of either variant.
	 */
	@POST("/KepponAPP_Web.asmx/GetSiteListByRoleId")
	Call<ResponseBody> GetSiteListByRoleId(@Body RequestBody mRequestBody);

	/**
	 * PrintGetVer and PrintUpdateVer are separate requests with no ordering enforced here; any
	 * read-then-write sequence between them is up to the caller.
	 */
	@POST("/KepponAPP_Web.asmx/PrintGetVer")
	Call<ResponseBody> PrintGetVer(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/PrintUpdateVer")
	Call<ResponseBody> PrintUpdateVer(@Body RequestBody mRequestBody);

	/**
	 * A Call<ResponseBody> reports HTTP error statuses through onResponse, not onFailure: body()
	 * is then null and the payload is in errorBody(), so callers must check isSuccessful() before
	 * reading.
	 */
	@POST("/KepponAPP_Web.asmx/GetOrderCount_UnCheck")
	Call<ResponseBody> GetOrderCount_UnCheck(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/OrderDetail")
	Call<ResponseBody> OrderDetail(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/WenTiJian_Add_DDGJ")
	Call<ResponseBody> WenTiJian_Add_DDGJ(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/WenTiJian_CheckKuaiDiNo_DDGJ")
	Call<ResponseBody> WenTiJian_CheckKuaiDiNo_DDGJ(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/WenTiJian_Detail_DDGJ")
	Call<ResponseBody> WenTiJian_Detail_DDGJ(@Body RequestBody mRequestBody);

	/**
	 * The path is Print_CreatePdf while the Java name is GetPrintCreatePdf; search by the path
	 * string when matching client calls to server logs.
	 */
	@POST("/KepponAPP_Web.asmx/Print_CreatePdf")
	Call<ResponseBody> GetPrintCreatePdf(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/CheckFT_APP")
	Call<ResponseBody> CheckFT_APP(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/WenTiJian_List_DDGJ")
	Call<ResponseBody> WenTiJian_List_DDGJ(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/WenTiJian_UptStatus_DDGJ")
	Call<ResponseBody> WenTiJian_UptStatus_DDGJ(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/OrderDel_DDGJ")
	Call<ResponseBody> OrderDel_DDGJ(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/PLUserSearch_DDGJ")
	Call<ResponseBody> PLUserSearch_DDGJ(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/OrderEdit_DDGJ")
	Call<ResponseBody> OrderEdit_DDGJ(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/PLUserAddress_DDGJ")
	Call<ResponseBody> PLUserAddress_DDGJ(@Body RequestBody mRequestBody);

	/**
	 * An Observable of Response, not of ResponseBody, emits for every HTTP status, so a 4xx or 5xx
	 * reaches onNext with isSuccessful() false; only I/O failures such as no connection arrive as
	 * onError. This shape needs an RxJava 2 call adapter factory registered on the Retrofit
	 * builder.
	 */
	@POST("/KepponAPP_Web.asmx/CheckUser")
	Observable<Response<ResponseBody>> CheckUser(@Body RequestBody mRequestBody);

	/**
	 * Same path as GetSysSetting further down, which returns a Call; the two differ only in
	 * delivery. The Observable is cold, so each subscription sends a new POST, and subscribing
	 * twice sends the request twice.
	 */
	@POST("/KepponAPP_Web.asmx/GetSysSetting")
	Observable<Response<ResponseBody>> GetSysSetting_Observable(@Body RequestBody mRequestBody);

	/**
	 * The Java name carries an OfObservable suffix, while other reactive variants here use
	 * _Observable or no suffix at all, so the return type, not the name, is the reliable way to
	 * tell the shapes apart.
	 */
	@POST("/KepponAPP_Web.asmx/GetLEndSiteListByRoleId")
	Observable<Response<ResponseBody>> GetLEndSiteListByRoleIdOfObservable(@Body RequestBody mRequestBody);

	/**
	 * UserLogin2 is bound twice, here as a Call and next as an Observable; both post to the same
	 * path with the same body, so a change to the login payload must reach the callers of both.
	 */
	@POST("/KepponAPP_Web.asmx/UserLogin2")
	Call<ResponseBody> UserLogin2(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/UserLogin2")
	Observable<Response<ResponseBody>> UserLogin2_Observable(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetOrderByKeyword_Page_DDGJ")
	Call<ResponseBody> GetOrderByKeyword_Page_DDGJ(@Body RequestBody mRequestBody);

	/**
	 * GetFTListByUserV3_Page is also exposed as GetFTListByUserV3_Page_Rxjava below; the _Rxjava
	 * suffix marks the Observable form of the same endpoint.
	 */
	@POST("/KepponAPP_Web.asmx/GetFTListByUserV3_Page")
	Call<ResponseBody> GetFTListByUserV3_Page(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetFTListByUserV3_Page")
	Observable<Response<ResponseBody>> GetFTListByUserV3_Page_Rxjava(@Body RequestBody mRequestBody);

	/**
	 * The Java name SetPushMsgIdOfObservable does not match its path segment SetGeTuiMsgId;
	 * renaming the method is harmless, but the string in the annotation is what the server sees.
	 */
	@POST("/KepponAPP_Web.asmx/SetGeTuiMsgId")
	Observable<Response<ResponseBody>> SetPushMsgIdOfObservable(@Body RequestBody mRequestBody);

	/**
	 * Like every other Observable here, this does not switch threads by itself unless the call
	 * adapter was created asynchronous; callers choose the scheduler with subscribeOn or
	 * observeOn.
	 */
	@POST("/KepponAPP_Web.asmx/GetSmsNodes")
	Observable<Response<ResponseBody>> GetSmsNodes_Observable(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/ValidateExpiration")
	Observable<Response<ResponseBody>> ValidateExpiration(@Body RequestBody mRequestBody);

	@POST("download/pdf")
	@Streaming
	Call<ResponseBody> downloadPdf(@Body RequestBody body);

	/**
	 * AddIMG and AddIMGV2 are separate endpoints with separate paths; the body is sent as given,
	 * so a multipart body would need a RequestBody whose content type carries the boundary.
	 */
	@POST("/KepponAPP_Web.asmx/AddIMG")
	Call<ResponseBody> AddIMG(@Body RequestBody body);

	@POST("/KepponAPP_Web.asmx/AddIMGV2")
	Call<ResponseBody> AddIMGV2(@Body RequestBody body);

	@POST("/KepponAPP_Web.asmx/GetQSList")
	Call<ResponseBody> GetQSList(@Body RequestBody mRequestBody);

	/**
	 * The spacing inside Call< ResponseBody > is cosmetic; Java reads this signature the same as
	 * the plain form above.
	 */
	@POST("/KepponAPP_Web.asmx/GetShortArriveEntryList")
	Call< ResponseBody >  GetShortArriveEntryList( @Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/DelShortArriveEntry")
	Call< ResponseBody >  DelShortArriveEntry( @Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/SubmitShortArriveEntry")
	Call< ResponseBody >  SubmitShortArriveEntry( @Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetVStartList")
	Call< ResponseBody > GetVStartList(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/TranSign")
	Call< ResponseBody > TranSign(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetTranList")
	Call< ResponseBody > GetTranList(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/PreOrderList")
	Call< ResponseBody > PreOrderList(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/PreOrderDetail")
	Call< ResponseBody > PreOrderDetail(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/PreOrderAdd")
	Call< ResponseBody > PreOrderAdd(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/PreOrderDetailBatch")
	Call< ResponseBody > PreOrderDetailBatch(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/PreOrderDel")
	Call< ResponseBody > PreOrderDel(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/PreOrderToOrder")
	Call< ResponseBody > PreOrderToOrder(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/PreOrderPositionByVIPNo")
	Call< ResponseBody > PreOrderPositionByVIPNo(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/PreOrderCheckByOrderId")
	Call< ResponseBody > PreOrderCheckByOrderId(@Body RequestBody mRequestBody);

	/**
	 * The Java name getOrderList starts in lower case while its path is GetOrderList; Retrofit
	 * uses only the annotation, so callers search by getOrderList, not by the path.
	 */
	@POST("/KepponAPP_Web.asmx/GetOrderList")
	Call< ResponseBody > getOrderList (@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/FTArriveConfim")
	Call< ResponseBody > FTArriveConfim (@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/VStartArriveConfim_Car")
	Call< ResponseBody > VStartArriveConfim_Car (@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/VStartArriveConfim_Cancel")
	Call< ResponseBody > VStartArriveConfim_Cancel (@Body RequestBody mRequestBody);

	/**
	 * GetOrderByKeyword_Page and GetOrderByKeyword_Page_DDGJ are distinct paths; both take a
	 * caller-built body, so any paging fields are encoded by the caller.
	 */
	@POST("/KepponAPP_Web.asmx/GetOrderByKeyword_Page")
	Call< ResponseBody > GetOrderByKeyword_Page (@Body RequestBody mRequestBody);

	/**
	 * 获取车辆列表
	 */
	@POST("/KepponAPP_Web.asmx/GetCarList")
	Call< ResponseBody > GetCarList (@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetCarrierListByConditions")
	Call< ResponseBody > GetCarrierListByConditions (@Body RequestBody mRequestBody);

	/*
	  查询客户列表
	 */
	@POST("/KepponAPP_Web.asmx/GetShipperListByConditions")
	Call< ResponseBody > GetShipperListByConditions (@Body RequestBody mRequestBody);

	/**
	 * Blocking or callback form of GetSysSetting; the Observable form near the top posts to the
	 * same path.
	 */
	@POST("/KepponAPP_Web.asmx/GetSysSetting")
	Call< ResponseBody > GetSysSetting (@Body RequestBody mRequestBody);

	/**
	 * 获取站点列表
	 */
	@POST("/KepponAPP_Web.asmx/GetSiteList")
	Call< ResponseBody> GetSiteList (@Body RequestBody mRequestBody);

	/**
	 * GetSiteList is bound three times: the Call above, this OfObservable form, and the
	 * _Observable form next. Both reactive forms have identical signatures and paths, so either
	 * may be used; edits to the annotation must be kept in step across all three.
	 */
	@POST("/KepponAPP_Web.asmx/GetSiteList")
	Observable< Response<ResponseBody> > GetSiteListOfObservable(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetSiteList")
	Observable< Response<ResponseBody> > GetSiteList_Observable(@Body RequestBody mRequestBody);

	/**
	 * 获取货物信息列表
	 */
	@POST("/KepponAPP_Web.asmx/GetFTListByUserV2_Page")
	Call< ResponseBody > GetFTListByUserV2_Page (@Body RequestBody mRequestBody);

	/**
	 * The Pay variant is its own path and not a flag on the V2 list, so choosing between them is
	 * done by which method the caller invokes.
	 */
	@POST("/KepponAPP_Web.asmx/GetFTListByUserV2Pay_Page")
	Call< ResponseBody > GetFTListByUserV2Pay_Page (@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetFTDetail")
	Call< ResponseBody > GetFTDetail (@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetFTInfo")
	Call< ResponseBody > GetFTInfo (@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetFTEntry")
	Call< ResponseBody > GetFTEntry (@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/ExistsFTID")
	Call< ResponseBody > ExistsFTID (@Body RequestBody mRequestBody);

	/**
	 * 查询到货的货物信息
	 */
	@POST("/KepponAPP_Web.asmx/GetFTList_Arrived")
	Call< ResponseBody > GetFTList_Arrived (@Body RequestBody mRequestBody);

	/**
	 * The Java name GetFTListArrivedJson drops the underscores of its path GetFT
	 * List_Arrived_Json; it is a separate endpoint from GetFTList_Arrived above.
	 */
	@POST("/KepponAPP_Web.asmx/GetFTList_Arrived_Json")
	Call< ResponseBody > GetFTListArrivedJson (@Body RequestBody mRequestBody);

	/**
	 * 查询线路
	 */
	@POST("/KepponAPP_Web.asmx/GetLineList")
	Call< ResponseBody > GetLineList (@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetCityBySite")
	Call< ResponseBody > GetCityBySite (@Body RequestBody mRequestBody);

	/**
	 * Observable twin of GetCityBySite; the pair for GetCityByLine follows the same pattern with a
	 * Call form and an OfObservable form on one path.
	 */
	@POST("/KepponAPP_Web.asmx/GetCityBySite")
	Observable< Response<ResponseBody> > GetCityBySiteOfObservable(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetCityByLine")
	Call< ResponseBody > GetCityByLine (@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetCityByLine")
	Observable< Response<ResponseBody> > GetCityByLineOfObservable(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetImageListV2")
	Call< ResponseBody > GetImageListV2 (@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/FTErrorAdd")
	Call< ResponseBody > FTErrorAdd (@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/FTErrorDeal")
	Call< ResponseBody > FTErrorDeal (@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetFTError")
	Call< ResponseBody > GetFTError (@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetFTPZStockV2_Page")
	Call< ResponseBody > GetFTPZStockV2_Page (@Body RequestBody mRequestBody);

	/**
	 * UpdateFT changes server state; since an Observable variant would resend on each
	 * subscription, it is exposed only as a Call, which by contract runs once unless cloned.
	 */
	@POST("/KepponAPP_Web.asmx/UpdateFT")
	Call<ResponseBody> UpdateFT(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/ClientRecord")
	Call<ResponseBody> ClientRecord(@Body RequestBody mRequestBody);

	/**
	 * The password body travels as the caller built it; this interface adds no hashing or encoding
	 * of its own.
	 */
	@POST("/KepponAPP_Web.asmx/UpdateUserPwd")
	Call<ResponseBody> UpdateUserPwd(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetOrderEntry")
	Call<ResponseBody> GetOrderEntry(@Body RequestBody mRequestBody);

	/**
	 * GetOrderEntry appears as both a Call and an Observable; the Observable suits chaining after
	 * another request, such as a flatMap from an earlier response.
	 */
	@POST("/KepponAPP_Web.asmx/GetOrderEntry")
	Observable<Response<ResponseBody>> GetOrderEntryOfObservable(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetSHInfoEntryList")
	Call<ResponseBody> GetSHInfoEntryList(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetVStartEntryList")
	Call<ResponseBody> GetVStartEntryList(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/SubmitVStartEntry")
	Call<ResponseBody> SubmitVStartEntry(@Body RequestBody mRequestBody);


	/**
	 * Delete endpoints like this one take their key inside the body, not as a path or query
	 * parameter, so nothing in the URL identifies the record.
	 */
	@POST("/KepponAPP_Web.asmx/DelVStartEntry")
	Call<ResponseBody> DelVStartEntry(@Body RequestBody mRequestBody);


	@POST("/KepponAPP_Web.asmx/SubmitSHInfo_Car_App")
	Call<ResponseBody> SubmitSHInfo_Car_App(@Body RequestBody mRequestBody);


	@POST("/KepponAPP_Web.asmx/GetDictionary")
	Call<ResponseBody> GetDictionary(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/SubmitVStart_APP")
	Call<ResponseBody> SubmitVStart_APP(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/VStartCancel")
	Call<ResponseBody> VStartCancel(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/VStartFaChe")
	Call<ResponseBody> VStartFaChe(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/VStartFaChe_Cancel")
	Call<ResponseBody> VStartFaChe_Cancel(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/DelSHInfoBySHID")
	Call<ResponseBody> DelSHInfoBySHID(@Body RequestBody mRequestBody);


	@POST("/KepponAPP_Web.asmx/GetSHQSStock")
	Call<ResponseBody> GetSHQSStock(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/SHQSAdd")
	Call<ResponseBody> SHQSAdd(@Body RequestBody mRequestBody);


	@POST("/KepponAPP_Web.asmx/GetBusinessAnalysis")
	Call<ResponseBody> GetBusinessAnalysis(@Body RequestBody mRequestBody);


	/**
	 * The Java names FundAccountChongZhi and FundAccountQueryInfo drop the underscore of their
	 * paths FundAccount_ChongZhi and FundAccount_QueryInfo.
	 */
	@POST("/KepponAPP_Web.asmx/FundAccount_ChongZhi")
	Call<ResponseBody> FundAccountChongZhi(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/FundAccount_QueryInfo")
	Call<ResponseBody> FundAccountQueryInfo(@Body RequestBody mRequestBody);


	@POST("/KepponAPP_Web.asmx/GetAccountDataList")
	Call<ResponseBody> GetAccountDataList(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetFundListReport")
	Call<ResponseBody> GetFundListReport(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetAllCity")
	Call<ResponseBody> GetAllCity(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetShipperListBySite")
	Call<ResponseBody> GetShipperListBySite(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetShipperListByConditionsSite")
	Call<ResponseBody> GetShipperListByConditionsSite(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetStaffList")
	Call<ResponseBody> GetStaffList(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetGNoSerialNumberByUser")
	Call<ResponseBody> GetGNoSerialNumberByUser(@Body RequestBody mRequestBody);

	/**
	 * Call form of GetRoleAssign_APP; the Observable form below posts to the same path, so both
	 * return the same payload and differ only in delivery.
	 */
	@POST("/KepponAPP_Web.asmx/GetRoleAssign_APP")
	Call<ResponseBody> GetRoleAssign_APP(@Body RequestBody mRequestBody);

	/**
	 * 查询角色权限
	 */
	@POST("/KepponAPP_Web.asmx/GetRoleAssign_APP")
	Observable< Response<ResponseBody> > GetRoleAssign_APP_Observable(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetTranDZReportTotal")
	Call<ResponseBody> GetTranDZReportTotal(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetTranDZReportTotalEntry")
	Call<ResponseBody> GetTranDZReportTotalEntry(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetDriverDZReportTotal")
	Call<ResponseBody> GetDriverDZReportTotal(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetDriverDZReportTotalEntry")
	Call<ResponseBody> GetDriverDZReportTotalEntry(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetCustDZReportTotal")
	Call<ResponseBody> GetCustDZReportTotal(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetCustDZReportTotalEntry")
	Call<ResponseBody> GetCustDZReportTotalEntry(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/DelFTByLog")
	Call<ResponseBody> DelFTByLog(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetTurnoverReport")
	Call<ResponseBody> GetTurnoverReport(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/ZuoFeiFT")
	Call<ResponseBody> ZuoFeiFT(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetHKTotalReport")
	Call<ResponseBody> GetHKTotalReport(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetYSYFReportTotal")
	Call<ResponseBody> GetYSYFReportTotal(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetReceiptBillReport")
	Call<ResponseBody> GetReceiptBillReport(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetFTNumByAddManReport")
	Call<ResponseBody> GetFTNumByAddManReport(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetFTNumByAddManReport2")
	Call<ResponseBody> GetFTNumByAddManReport2(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetFTNumByAddManReportEntry")
	Call<ResponseBody> GetFTNumByAddManReportEntry(@Body RequestBody mRequestBody);

	/**
	 * The Java name adds a Get prefix that the path PiPeiBanCi lacks.
	 */
	@POST("/KepponAPP_Web.asmx/PiPeiBanCi")
	Call<ResponseBody> GetPiPeiBanCi(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetFDeliveByPriceRule")
	Call<ResponseBody> GetFDeliveByPriceRule(@Body RequestBody mRequestBody);

	/**
	 * GetFTPZStockDate maps to GetFTPZStock_Date, which is distinct from GetFTPZStock and
	 * GetFTPZStockV2_Page elsewhere; each is its own server path.
	 */
	@POST("/KepponAPP_Web.asmx/GetFTPZStock_Date")
	Call<ResponseBody> GetFTPZStockDate(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetCsigeListBySite")
	Call<ResponseBody> GetCsigeListBySite(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/UpdateFTLEndSite")
	Call<ResponseBody> UpdateFTLEndSite(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetFTListByUser_Site")
	Call<ResponseBody> GetFTListByUser_Site(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetFTListByUser_Site_OnlinePay")
	Call<ResponseBody> GetFTListByUser_Site_OnlinePay(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetFreightByPriceRule")
	Call<ResponseBody> GetFreightByPriceRule(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/SubmitFT")
	Call<ResponseBody> SubmitFT(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/DelSHEntryBySHIDAndFTID")
	Call<ResponseBody> DelSHEntryBySHIDAndFTID(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/SubmitSHInfo")
	Call<ResponseBody> SubmitSHInfo(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetSHSM_CarList")
	Call<ResponseBody> GetSHSM_CarList(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetSHSM_FTList")
	Call<ResponseBody> GetSHSM_FTList(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetSHSMStock")
	Call<ResponseBody> GetSHSMStock(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/OnlineTBFT")
	Call<ResponseBody> OnlineTBFT(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/OnlineTBVstart")
	Call<ResponseBody> OnlineTBVstart(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetQSList_OnlinePay")
	Call<ResponseBody> GetQSList_OnlinePay(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetQSList_Union")
	Call<ResponseBody> GetQSList_Union(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/CarMoneyList")
	Call<ResponseBody> CarMoneyList(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/CarMoneySelectCarList")
	Call<ResponseBody> CarMoneySelectCarList(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/CarMoneySelectFTList")
	Call<ResponseBody> CarMoneySelectFTList(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/CarMoneyUpdate")
	Call<ResponseBody> CarMoneyUpdate(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/CarMoneyAdd")
	Call<ResponseBody> CarMoneyAdd(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/CarMoneyDel")
	Call<ResponseBody> CarMoneyDel(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/FAEarnList_FT")
	Call<ResponseBody> FAEarnList_FT(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/FAEarnList_Car")
	Call<ResponseBody> FAEarnList_Car(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/FAEarnStockList_FT")
	Call<ResponseBody> FAEarnStockList_FT(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/FAPayStockList_FT")
	Call<ResponseBody> FAPayStockList_FT(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/FAPayList_FT")
	Call<ResponseBody> FAPayList_FT(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/FAPayList_Car")
	Call<ResponseBody> FAPayList_Car(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetCarProfitReport")
	Call<ResponseBody> GetCarProfitReport(@Body RequestBody mRequestBody);

	/**
	 * The path ends in Print_UpdateLEndSiteCount while the method is named PrintUpdateLEndSite;
	 * the Count suffix exists only in the annotation.
	 */
	@POST("/KepponAPP_Web.asmx/Print_UpdateLEndSiteCount")
	Call<ResponseBody> PrintUpdateLEndSite(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetFTTrackInfo")
	Call<ResponseBody> GetFTTrackInfo(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetShortArriveList_Est")
	Call<ResponseBody> GetShortArriveList_Est(@Body RequestBody mRequestBody);

	/**
	 * Observable form of GetSiteListByRoleId, whose Call form is near the top; callers of both
	 * must send the same body shape.
	 */
	@POST("/KepponAPP_Web.asmx/GetSiteListByRoleId")
	Observable< Response<ResponseBody> > GetSiteListByRoleIdOfObservable(@Body RequestBody mRequestBody);



	@POST("/KepponAPP_Web.asmx/GetShortArriveList_Bst")
	Call<ResponseBody> GetShortArriveList_Bst(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/VStartArriveXH")
	Call<ResponseBody> VStartArriveXH(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetCsigeListByConditionsSite")
	Call<ResponseBody> GetCsigeListByConditionsSite(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetShortArriveStock")
	Call<ResponseBody> GetShortArriveStock(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetTranStock")
	Call<ResponseBody> GetTranStock(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetVStartArriveList")
	Call<ResponseBody> GetVStartArriveList(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetVStartArriveList_Arrived")
	Call<ResponseBody> GetVStartArriveList_Arrived(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/VStartArriveConfim")
	Call<ResponseBody> VStartArriveConfim(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetVStartArriveList_Pass")
	Call<ResponseBody> GetVStartArriveList_Pass(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/VStartArriveXHSM")
	Call<ResponseBody> VStartArriveXHSM(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetFTIDByDriver")
	Call<ResponseBody> GetFTIDByDriver(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetHDQSStock")
	Call<ResponseBody> GetHDQSStock(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetFTStock")
	Call<ResponseBody> GetFTStock(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetFTIDByKeywordSignStock")
	Call<ResponseBody> GetFTIDByKeywordSignStock(@Body RequestBody mRequestBody);

	/**
	 * SubmitSHInfo_CarEntry_App is bound twice: this Call and the Observable named
	 * SubmitSHInfoCarEntryApp next. Because the Observable is cold, resubscribing or a retry
	 * operator in a chain resends this submit.
	 */
	@POST("/KepponAPP_Web.asmx/SubmitSHInfo_CarEntry_App")
	Call<ResponseBody> SubmitSHInfo_CarEntry_App(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/SubmitSHInfo_CarEntry_App")
	Observable< Response<ResponseBody> > SubmitSHInfoCarEntryApp(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetTurnoverReportTotalPC")
	Call<ResponseBody> GetTurnoverReportTotalPC(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetUserListAll")
	Call<ResponseBody> GetUserListAll(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetPassLine")
	Call<ResponseBody> GetPassLine(@Body RequestBody mRequestBody);

	/**
	 * Short action endpoints such as HDQS, HDAction and HKAction take all their parameters in the
	 * body, so their meaning on the server is set entirely by the fields the caller encodes.
	 */
	@POST("/KepponAPP_Web.asmx/HDQS")
	Call<ResponseBody> HDQS(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetVStartListByDriver")
	Call<ResponseBody> GetVStartListByDriver(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/HDGetStock")
	Call<ResponseBody> HDGetStock(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/HDGetList")
	Call<ResponseBody> HDGetList(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetFTIDByKeyword")
	Call<ResponseBody> GetFTIDByKeyword(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/HDAction")
	Call<ResponseBody> HDAction(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/HKGetStock")
	Call<ResponseBody> HKGetStock(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/HKGetList")
	Call<ResponseBody> HKGetList(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/HKAction")
	Call<ResponseBody> HKAction(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetZTQSStock")
	Call<ResponseBody> GetZTQSStock(@Body RequestBody mRequestBody);

	/**
	 * A cancel endpoint is an ordinary POST here; nothing in this interface ties it to the earlier
	 * action it reverses, so the caller supplies the identifying fields.
	 */
	@POST("/KepponAPP_Web.asmx/QSAction_Cancel")
	Call<ResponseBody> QSAction_Cancel(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetZTQSStockByDateType")
	Call<ResponseBody> GetZTQSStockByDateType(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetZSQSStock")
	Call<ResponseBody> GetZSQSStock(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/ZSQS")
	Call<ResponseBody> ZSQS(@Body RequestBody mRequestBody);

	/**
	 * The Java name ZSQSZaiTu drops the underscore of the path ZSQS_ZaiTu, and it is a different
	 * endpoint from ZSQS above.
	 */
	@POST("/KepponAPP_Web.asmx/ZSQS_ZaiTu")
	Call<ResponseBody> ZSQSZaiTu(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/Print_GetLEndSiteFtList")
	Call<ResponseBody> PrintGetLEndSiteFtList(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetFTPZStock")
	Call<ResponseBody> GetFTPZStock(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/ZTInfoAdd")
	Call<ResponseBody> ZTInfoAdd(@Body RequestBody mRequestBody);

	/**
	 * Like captchaSend next, this path sits at the host root outside the shared web-service
	 * prefix, so it reaches whatever host the base URL names but a different path tree; a base URL
	 * for another host would move it too.
	 */
	@POST("/open/addClue")
	Call<ResponseBody> addClue(@Body RequestBody mRequestBody);

	@POST("/captchaSend")
	Call<ResponseBody> captchaSend(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/ZFundVoucherInfo")
	Call<ResponseBody> ZFundVoucherInfo(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/ZFundVoucherList")
	Call<ResponseBody> ZFundVoucherList(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/ZFundVoucherSGZAdd")
	Call<ResponseBody> ZFundVoucherSGZAdd(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/ZFundVoucherSGZEdit")
	Call<ResponseBody> ZFundVoucherSGZEdit(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/ZFundVoucherAdd")
	Call<ResponseBody> ZFundVoucherAdd(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/ZFundVoucherSGZZF")
	Call<ResponseBody> ZFundVoucherSGZZF(@Body RequestBody mRequestBody);

	/**
	 * The Java name getAccountTemple starts in lower case while the path is GetAccountTemple.
	 */
	@POST("/KepponAPP_Web.asmx/GetAccountTemple")
	Call<ResponseBody> getAccountTemple(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/SubmitShortArrive")
	Call<ResponseBody> SubmitShortArrive(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/ShortArriveConfim")
	Call<ResponseBody> ShortArriveConfim(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetShortArriveSiteByFTID")
	Call<ResponseBody> GetShortArriveSiteByFTID(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetZFStatusByFTID")
	Call<ResponseBody> GetZFStatusByFTID(@Body RequestBody mRequestBody);

	/**
	 * The ByTimestamp variants for consignee and shipper lists are separate paths from the plain
	 * and ByConditions lists; any timestamp value goes inside the caller-built body.
	 */
	@POST("/KepponAPP_Web.asmx/GetCsigeListByTimestamp")
	Call<ResponseBody> GetCsigeListByTimestamp(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetCsigeList")
	Call<ResponseBody> GetCsigeList(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetCsigeListByConditions")
	Call<ResponseBody> GetCsigeListByConditions(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetShipperListByTimestamp")
	Call<ResponseBody> GetShipperListByTimestamp(@Body RequestBody mRequestBody);

	@POST("/KepponAPP_Web.asmx/GetShipperList")
	Call<ResponseBody> GetShipperList(@Body RequestBody mRequestBody);

	/**
	 * Each list lookup and the ID lookup below resolve separate paths; a caller that needs several
	 * results issues several requests, since nothing here batches them.
	 */
	@POST("/KepponAPP_Web.asmx/GetFTIDFromBillNo")
	Call<ResponseBody> GetFTIDFromBillNo(@Body RequestBody mRequestBody);
}
