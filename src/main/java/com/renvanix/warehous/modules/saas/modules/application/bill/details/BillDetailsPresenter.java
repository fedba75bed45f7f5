/*
 * Fetches one shipment order by number for the details screen and hands the parsed bill to the
 * view. loadBillData shows a loading state, then sends the ship number and the tenant id from the
 * stored login through the Retrofit service. The asynchronous callback maps each outcome onto one
 * view call: loadSuccess for the success code, loadFail with the server message for any other
 * code, and showError for a missing body, an unreadable body or a transport failure. Each callback
 * checks getView again, because the view may detach while the request is in flight.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.details;

import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.GsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillDetailsPresenter extends BasePresenter<BillDetailsContract.View>
		implements BillDetailsContract.Presenter {

	@Inject
	public BillDetailsPresenter() {
	}

	@Override
	public void loadBillData(String shipNo) {
		if (getView() == null) {
			return;
		}
		// The loading state starts before the request; it is ended by showContent once a response
		// arrives.
		getView().showSubmitLoading();
		SaasProtocol saasProtocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
		Map<String,Object> params = new HashMap<>();
		params.put("shipNo",shipNo);
		// Reads the tenant id from the stored login, so this call assumes a user is logged in.
		params.put("tenantId", SassUserHepler.getInstance().getLogin().getT().getTenantId());
		saasProtocol.getShipOrder(params).enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				try {
					if (getView() == null) {
						return;
					}
					// showContent runs before any branch, so the loading state ends whether the
					// reply is a success or an error.
					getView().showContent();
					if (response.body() == null) {
						getView().showError(response.message());
						return;
					}
					// string() reads the whole body at once; an IOException from it goes to the
					// catch below and reaches the view through showError.
					ResponseEntity entity = SaasResponseWrapper.getResponseEntity(response.body().string());
					if (SaasResponseWrapper.MSG_CODE_SUCESS == entity.getCode()) {
						//业务表单
						BillEntity billEntity = GsonUtil.parseJsonWithGson(entity.getData(), BillEntity.class);
						getView().loadSuccess(billEntity);
					} else {
						getView().loadFail(entity.getMessage());
					}
				} catch (IOException e) {
					e.printStackTrace();
					if (getView() != null) {
						getView().showError(e.getMessage());
					}
				}

			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				if (getView() == null) {
					return;
				}
				getView().showError(t.getMessage());
			}
		});
	}
}
