/*
 * Sends the unload screen's requests to the web service over Retrofit. Both calls put their
 * parameters in a RequestWrapper, encode them through WebServiceWrapper as a form-urlencoded body,
 * enqueue the call, and parse the reply into a ResponseEntity whose status "S" means success.
 * loadEntryList delivers the parsed waybill list or an error message to the view, and
 * pushDischargeCargo reports submitSuccess or submitFail.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.midway.unload;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;
import com.renvanix.warehous.utils.GsonUtil;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnloadPresenter extends BasePresenter<UnloadContract.View> implements UnloadContract.Presenter {

	/**
	 * 注入presenter
	 */
	@Inject
	public UnloadPresenter() {

	}

	@Override
	public void loadEntryList(String vid) {
		WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
		RequestWrapper wrapper = new RequestWrapper();
		wrapper.addEntity("vid", vid);
		Call<ResponseBody> call = protocol.GetVStartEntryList(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(wrapper.getRequestEntities())));
		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				// The view may have detached before the response arrives; the result is then
				// dropped.
				if (getView() == null) return;
				// Clears the loading state before any outcome is shown.
				getView().showContent();
				if (response.body() != null) {
					try {
						ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
						// Status "S" parses the results field as a JSON array of
						// VehicleDetailsEntity; any other status shows the empty state and the
						// server's error message.
						if (responseEntity.getStatus().equals("S")) {
							List<VehicleDetailsEntity> entityList = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), VehicleDetailsEntity.class);
							getView().loadListSuccess(entityList);
						} else {
							getView().showLoadEmpty();
							getView().loadListFail(responseEntity.getErrorMsg());
						}
					} catch (IOException e) {
						e.printStackTrace();
						// Reading the body can throw IOException, whose message goes to showError.
						getView().showError(e.getMessage());
					}
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				if (getView()==null)
					return;
				// Network and transport failures reach the view through showError.
				getView().showError(t.getMessage());
			}
		});
	}

	@Override
	public void pushDischargeCargo(String vid, String userName, String site, final String status) {
		// Shows the submit loading state before the request; showContent in onResponse clears it.
		getView().showSubmitLoading();
		WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
		RequestWrapper wrapper = new RequestWrapper();
		wrapper.addEntity("vid", vid);
		wrapper.addEntity("username", userName);
		wrapper.addEntity("site", site);
		// loadstatus carries the whole status string built by the activity, not just the part for
		// this site.
		wrapper.addEntity("loadstatus", status);
		Call<ResponseBody> call = protocol.VStartArriveXH(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(wrapper.getRequestEntities())));
		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				try {
					getView().showContent();
					// A reply without a body reports the HTTP status message as a submit failure.
					if (response.body() == null) {
						getView().submitFail(response.message());
						return;
					}
					ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
					if (responseEntity.getStatus().equals("S")) {
						getView().submitSuccess();
					} else {
						getView().submitFail(responseEntity.getErrorMsg());
					}
				} catch (Exception e) {
					// Any exception while parsing or calling the view is printed, and the view
					// gets no further call.
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				if (getView() != null)
					getView().showError(t.getMessage());
			}
		});
	}
}
