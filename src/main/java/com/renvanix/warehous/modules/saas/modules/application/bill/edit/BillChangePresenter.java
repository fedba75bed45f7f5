/*
 * Handles the file and network work behind the bill-edit screen. analysis finds the tenant's form
 * layout XML, copying a bundled one into the tenant folder when it is absent. It parses the file
 * with DOCTYPE declarations refused and passes the root element to the view, or null for an empty
 * file. loadOrderLifeData fetches the order's detail data, and submitOnline sends the edited bill
 * as JSON. Both show a loading state and report back from asynchronous Retrofit callbacks that
 * check the view again, since it may detach before a response arrives. Replies are unwrapped by
 * SaasResponseWrapper, and only the success code leads to showData or submitSuccessful.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.edit;

import com.renvanix.warehous.R;
import com.renvanix.warehous.local.constant.Constants;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.ComprehensiveEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.FileUtils;
import com.renvanix.warehous.utils.GsonUtil;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 业务表单编辑
 */
public class BillChangePresenter extends BasePresenter<BillChangeContract.View> implements  BillChangeContract.Presenter {

	@Inject
	public BillChangePresenter() {
	}

	@Override
	public void analysis() {
		if (getView() == null) {
			return;
		}
		SAXReader reader = new SAXReader();
		// 禁止 DOCTYPE，避免外部实体
		try {
			// If the underlying parser does not accept this feature, the exception is printed and
			// reading continues with the parser's default settings.
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (SAXException e) {
			e.printStackTrace();
		}
		try {
			String tenantId = SassUserHepler.getInstance().getLogin().getT().getTenantId();
			File saveFile = new File(FileUtils.getLocalMkdir(tenantId), Constants.SAAS_BILL_XML);
			// On first use for a tenant, the bundled form file is copied into that tenant's
			// folder; later calls find the copy and use it.
			if (!saveFile.exists()) {
				saveFile = FileUtils.copyBillComponentFile(getView().getContext(), tenantId, Constants.SAAS_BILL_XML);
			}
			// An empty file skips parsing and reports null, which the screen treats as having no
			// form layout.
			if (saveFile.length() == 0) {
				getView().analysisSuccessful(null);
				return;
			}
			// If parsing fails, the error is logged and reported to the view through showError.
			Document document = reader.read(saveFile);
			Element root = document.getRootElement();
			getView().analysisSuccessful(root);
		} catch (DocumentException e) {
			e.printStackTrace();
			getView().showError(e.toString());
		}
	}

	@Override
	public void loadOrderLifeData(String orderNo) {
		if (getView() == null) {
			return;
		}
		// The loading state ends through showContent once a response arrives.
		getView().showSubmitLoading();
		// The order number is passed as its own argument, beside the request body.
		RetrofitWrapper.getInstance().create(SaasProtocol.class).getShipOrderLifeData(
				  RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), ""), orderNo)
				  .enqueue(new Callback<ResponseBody>() {
					  @Override
					  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
						  try {
							  if (getView() == null) {
								  return;
							  }
							  // showContent runs before the code is checked, so the loading state
							  // ends on both success and error replies.
							  getView().showContent();
							  ResponseEntity entity = SaasResponseWrapper.getResponseEntity(response.body().string());
							  if (SaasResponseWrapper.MSG_CODE_SUCESS == entity.getCode()) {
								  ComprehensiveEntity comprehensiveEntity = GsonUtil.parseJsonWithGson(entity.getData(), ComprehensiveEntity.class);
								  getView().showData(comprehensiveEntity);
							  } else {
								  getView().showError(entity.getMessage());
							  }
						  } catch (Exception e) {
							  e.printStackTrace();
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

	@Override
	public void submitOnline(BillEntity entity) {
		if (getView() == null) {
			return;
		}
		getView().showSubmitLoading();
		// The bill is turned into JSON with GsonUtil and sent as the request body.
		RetrofitWrapper.getInstance().create(SaasProtocol.class).updateShipOrder(RequestBody.create(
				  MediaType.parse("application/json-patch+json; charset=utf-8"), GsonUtil.toJsonContent(entity)))
				  .enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				try {
					if (getView() == null) {
						return;
					}
					ResponseEntity entity = SaasResponseWrapper.getResponseEntity(response.body().string());
					if (SaasResponseWrapper.MSG_CODE_SUCESS == entity.getCode()) {
						getView().submitSuccessful();
					} else {
						if (20004 == entity.getCode()) {
							getView().showError(entity.getMessage());
						} else {
							getView().showError(entity.getMessage());
						}
						// Any reply other than the success code shows the server message and then
						// calls submitFailure, which leaves the screen open for another attempt.
						getView().submitFailure(entity.getMessage());
					}
					// showContent runs after the view callbacks. The catch block also calls it
					// when the body cannot be read, so the loading state ends on every response.
					getView().showContent();
				} catch (Exception e) {
					e.printStackTrace();
					if (getView() != null) {
						getView().showContent();
						getView().submitFailure(e.getMessage());
					}
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				if (getView() == null) {
					return;
				}
				// A transport failure shows a fixed network-error string rather than the
				// throwable's message, and does not call submitFailure.
				getView().showError(getView().getContext().getString(R.string.net_error));
			}
		});
	}

	@Override
	public void submitOffline(BillEntity entity) {

	}
}
