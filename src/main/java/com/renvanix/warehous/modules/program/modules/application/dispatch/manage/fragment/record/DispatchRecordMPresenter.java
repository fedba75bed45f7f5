/*
 * Presenter for the dispatch-record screen that sends five kinds of web-service request and passes
 * the outcome to the attached view. Each method builds a service through RetrofitWrapper, fills a
 * RequestWrapper, wraps the encoded text in a form-urlencoded body and enqueues the call
 * asynchronously. The reply text becomes a ResponseEntity, and a status of "S" selects the
 * method's success callback. Any other status sends the entity's error message to the view
 * instead. The record query uses plain entities with getRequestBody, while the four submit actions
 * use JSON entities with getRequestJsonBody and call showSubmitLoading before sending. The class
 * keeps no state of its own beyond the view held through BasePresenter.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.record;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.VehicleEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DispatchRecordMPresenter extends
		BasePresenter<DispatchRecordMContract.View> implements
		DispatchRecordMContract.Presenter {

	/**
	 * Takes no dependencies, so the Dagger factory can build it with this constructor alone.
	 */
	@Inject
	public DispatchRecordMPresenter() {
	}

	/**
	 * Sends the date range and site as plain form entries under the keys date1, date2 and site;
	 * this query shows no submit loading first.
	 */
	@Override
	public void loadRecordList(String bgDate, String ndDate,String cangKu) {
		WebServiceProtocol mWebServiceProtocol = RetrofitWrapper.getInstance()
				.createWebService(WebServiceProtocol.class);
		RequestWrapper mWrapper = new RequestWrapper();
		mWrapper.addEntity("date1", bgDate);
		mWrapper.addEntity("date2", ndDate);
		mWrapper.addEntity("site", cangKu);
		mWebServiceProtocol
				.GetVStartList(
						RequestBody
								.create(MediaType
										.parse("application/x-www-form-urlencoded; charset=utf-8"),
										WebServiceWrapper.getRequestBody(mWrapper.getRequestEntities())))
				.enqueue(new Callback<ResponseBody>() {
					@Override
					public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
						try {
							// A reply without a body makes response.body() null, so calling
							// string() throws and the catch below reports it.
							ResponseEntity mReponseEntity = WebServiceWrapper
									.getResponseEntity(response.body().string());
							// A null status throws here as well and ends in the same catch, so the
							// view still gets an error.
							if (mReponseEntity.getStatus().equals("S")) {
								getView().showContent();
								// The results text is read as a JSON array, and each element
								// becomes one VehicleEntity.
								List<VehicleEntity> mEntitys = GsonUtil
										.parseJsonArrayWithGson(
												mReponseEntity.getResults(),
												VehicleEntity.class);
								getView().loadSuccess(mEntitys);
							} else {

								getView().showError(mReponseEntity.getErrorMsg());
							}

						} catch (Exception e) {
							// Any exception from reading or parsing is printed and reported to the
							// view as an error.
							e.printStackTrace();
							if (getView() != null) {
								getView().showContent();
								getView().showError(e.getMessage());
							}
						}
					}

					@Override
					public void onFailure(Call<ResponseBody> call, Throwable t) {
						if (getView() != null) {
							getView().showError(t.getMessage());
						}
					}
				});

	}

	/**
	 * Shows the submit loading state before sending; VID and UserName go as JSON entities, and
	 * status "S" leads to comfirmSuccess.
	 */
	@Override
	public void comfirmStartCar(String VID, String UserName) {
		getView().showSubmitLoading();
		WebServiceProtocol mWebServiceProtocol = RetrofitWrapper.getInstance()
				.createWebService(WebServiceProtocol.class);
		RequestWrapper mWrapper = new RequestWrapper();
		mWrapper.addJsonEntity("VID", VID);
		mWrapper.addJsonEntity("UserName", UserName);
		mWebServiceProtocol
				.VStartFaChe(
						RequestBody
								.create(MediaType
										.parse("application/x-www-form-urlencoded; charset=utf-8"),
										WebServiceWrapper.getRequestJsonBody(mWrapper.getRequestJsonEntities())))
				.enqueue(new Callback<ResponseBody>() {
					@Override
					public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
						// With a null body the loading state is cleared and the HTTP status
						// message is shown as an error.
						if (response.body() != null) {
							try {
								// Called before parsing, so the loading state ends whichever
								// status comes back.
								getView().showContent();
								ResponseEntity mReponseEntity = WebServiceWrapper
										.getResponseEntity(response.body().string());
								if (mReponseEntity.getStatus().equals("S")) {

									getView().comfirmSuccess();
								} else {

									getView().showError(mReponseEntity.getErrorMsg());
								}

							} catch (Exception e) {
								e.printStackTrace();
							}
						} else if (getView() != null) {
							getView().showContent();
							// The HTTP status message from Retrofit's Response stands in for a
							// server error text when there is no body.
							getView().showError(response.message());
						}
					}

					@Override
					public void onFailure(Call<ResponseBody> call, Throwable t) {
						if (getView() != null) {
							getView().showError(t.getMessage());
						}
					}
				});
	}

	/**
	 * 撤销发车状态
	 *
	 * @param VID
	 * @param UserName
	 */
	@Override
	public void cancelStartCar(String VID, String UserName) {

		getView().showSubmitLoading();
		WebServiceProtocol mWebServiceProtocol = RetrofitWrapper.getInstance()
				.createWebService(WebServiceProtocol.class);
		RequestWrapper mWrapper = new RequestWrapper();
		mWrapper.addJsonEntity("VID", VID);
		mWrapper.addJsonEntity("UserName", UserName);
		mWebServiceProtocol
				.VStartFaChe_Cancel(
						RequestBody
								.create(MediaType
										.parse("application/x-www-form-urlencoded; charset=utf-8"),
										WebServiceWrapper.getRequestJsonBody(mWrapper.getRequestJsonEntities())))
				.enqueue(new Callback<ResponseBody>() {
					@Override
					public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
						if (response.body() != null) {
							try {
								getView().showContent();
								ResponseEntity mReponseEntity = WebServiceWrapper
										.getResponseEntity(response.body().string());
								if (mReponseEntity.getStatus().equals("S")) {
									getView().cancelSuccess();

								} else {

									getView().showError(mReponseEntity.getErrorMsg());
								}

							} catch (Exception e) {
								e.printStackTrace();
							}
						} else if (getView() != null) {
							getView().showContent();
							getView().showError(response.message());
						}
					}

					@Override
					public void onFailure(Call<ResponseBody> call, Throwable t) {
						if (getView() != null) {
							// Unlike comfirmStartCar and deleteCar, the failure path here also
							// clears the loading state before showing the error.
							getView().showContent();
							getView().showError(t.getMessage());
						}
					}
				});

	}

	/**
	 * 删除待发车辆
	 *
	 * @param VID
	 * @param UserName
	 */
	@Override
	public void deleteCar(String VID, String UserName, String CarNo) {
		getView().showSubmitLoading();
		WebServiceProtocol mWebServiceProtocol = RetrofitWrapper.getInstance()
				.createWebService(WebServiceProtocol.class);
		RequestWrapper mWrapper = new RequestWrapper();
		mWrapper.addJsonEntity("VID", VID);
		mWrapper.addJsonEntity("UserName", UserName);
		mWrapper.addJsonEntity("CarNo", CarNo);
		mWebServiceProtocol
				.VStartCancel(
						RequestBody
								.create(MediaType
										.parse("application/x-www-form-urlencoded; charset=utf-8"),
										WebServiceWrapper.getRequestJsonBody(mWrapper.getRequestJsonEntities())))
				.enqueue(new Callback<ResponseBody>() {
					@Override
					public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
						if (response.body() != null) {
							try {
								getView().showContent();
								ResponseEntity mReponseEntity = WebServiceWrapper
										.getResponseEntity(response.body().string());
								if (mReponseEntity.getStatus().equals("S")) {
									getView().deleteSuccess();

								} else {
									getView().showError(mReponseEntity.getErrorMsg());
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else if (getView() != null) {
							getView().showContent();
							getView().showError(response.message());
						}
					}

					@Override
					public void onFailure(Call<ResponseBody> call, Throwable t) {
						if (getView() != null) {
							getView().showError(t.getMessage());
						}
					}
				});
	}


	/**
	 * 上传保险
	 *
	 * @param VID    id号
	 * @param Amount 保价
	 */
	@Override
	public void pushInsure(String VID, String Amount) {
		getView().showSubmitLoading();
		WebServiceProtocol mWebServiceProtocol = RetrofitWrapper.getInstance()
				.createWebService(WebServiceProtocol.class);
		RequestWrapper mWrapper = new RequestWrapper();
		// UserName and Site are taken from the current user, so two calls made under different
		// logins send different values.
		mWrapper.addJsonEntity("UserName",UserHelpers.getInstance().getUser().getUserName());
		mWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
		mWrapper.addJsonEntity("VID",VID);
		mWrapper.addJsonEntity("Amount",Amount);
		mWebServiceProtocol
				.OnlineTBVstart(
						RequestBody
								.create(MediaType
										.parse("application/x-www-form-urlencoded; charset=utf-8"),
										WebServiceWrapper.getRequestJsonBody(mWrapper.getRequestJsonEntities())))
				.enqueue(new Callback<ResponseBody>() {
					@Override
					public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
						if (response.body() != null) {
							try {
								getView().showContent();
								ResponseEntity mReponseEntity = WebServiceWrapper
										.getResponseEntity(response.body().string());
								if (mReponseEntity.getStatus().equals("S")) {

									getView().insureSuccess();
								} else {

									// Server rejections and a missing body go to submitFail here,
									// not showError; only a network failure below uses showError.
									getView().submitFail(mReponseEntity.getErrorMsg());
								}

							} catch (Exception e) {
								e.printStackTrace();
							}
						} else if (getView() != null) {
							getView().showContent();
							getView().submitFail(response.message());
						}
					}

					@Override
					public void onFailure(Call<ResponseBody> call, Throwable t) {
						if (getView() != null) {
							getView().showError(t.getMessage());
						}
					}
				});
	}
}
