/*
 * Fetches carrier reconciliation rows from the SaaS service and delivers them to the attached
 * view. loadData builds a JSON request from the filters and sends it asynchronously through
 * Retrofit. The callback unwraps the response envelope, parses the data's items into
 * CarrierVerifyEntryEntity objects and calls showData. Non-success codes, network failures and
 * parse errors become showError calls.
 */
package com.renvanix.warehous.modules.saas.modules.application.carrierverify.entry;

import com.google.gson.Gson;
import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.CarrierVerifyEntryEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseItemEntity;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarrierVerifyEntryPresenter extends BasePresenter<CarrierVerifyEntryContract.View> implements CarrierVerifyEntryContract.Presenter {

	@Inject
	public CarrierVerifyEntryPresenter() {
	}

	@Override
	public void loadData(String supplierName, String beginDate, String endDate, String[] sites, int pageNum, int limit) {
		SaasProtocol saasProtocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);

		// Request keys differ from the parameter names: beginDate is sent as startDate, pageNum as
		// page and sites as networks.
		RequestWrapper requestWrapper = new RequestWrapper();
		requestWrapper.addJsonEntity("supplierName", supplierName);
		requestWrapper.addJsonEntity("startDate", beginDate);
		requestWrapper.addJsonEntity("endDate", endDate);
		requestWrapper.addJsonEntity("page", pageNum);
		requestWrapper.addJsonEntity("limit", limit);
		Gson gson = new Gson();
		JSONArray array = null;
		try {
			// Gson serialises the array to JSON text, which JSONArray then parses, so sites "A"
			// and "B" become a two-element array; if that parse throws, networks is left out of
			// the request and the call still goes ahead.
			array = new JSONArray(gson.toJson(sites));
			requestWrapper.addJsonEntity("networks", array);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The body is the wrapper's accumulated JSON, sent with the json-patch media type.
		Call<ResponseBody> call = saasProtocol.ShipOrderSwitchGetChengYunShangDuiZhangDanDetail(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), requestWrapper.getRequestJsonEntities()));

		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				try {
					// The view may have been detached while the request was in flight, so in that
					// case the response is dropped.
					if (getView() == null) return;
					ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
					// showContent runs before parsing; if parsing then throws, the catch below
					// still shows an error.
					if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
						getView().showContent();
						// The data field is reserialised to JSON and parsed as an item wrapper,
						// whose items are then parsed as the row list.
						ResponseItemEntity itemEntity = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(responseEntity.getData()), ResponseItemEntity.class);
						List<CarrierVerifyEntryEntity> showTransfer = GsonUtil.parseJsonArrayWithGson(itemEntity.getItems(), CarrierVerifyEntryEntity.class);
						getView().showData(showTransfer);

					} else {
						getView().showError(responseEntity.getMessage());
					}
				} catch (Exception e) {
					// A null body or a parse failure is logged, and the view is shown an error.
					e.printStackTrace();
					if (getView() != null) {
						getView().showError(getView().getContext().getString(R.string.net_error));
					}
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				// Covers transport failures such as a lost connection, showing the same generic
				// network error text as for parse failures.
				if (getView() == null) return;
				getView().showError(getView().getContext().getString(R.string.net_error));
			}
		});
	}
}
