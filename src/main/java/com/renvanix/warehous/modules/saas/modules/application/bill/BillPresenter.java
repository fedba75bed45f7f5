/*
 * Loads the bill form layout and talks to the SaaS service for the bill screen, reporting every
 * result back through the view. analysis reads a per-tenant XML file, asking FileUtils to copy one
 * into place when it is absent, and passes the root element back synchronously. submitOnline posts
 * the bill as JSON, and getNewShipNo asks for the next shipment number for the tenant and the
 * user's network. Both are asynchronous Retrofit calls that show a loading state first and check
 * that the view is still attached when the reply arrives. Each network failure, unreadable reply
 * or error code becomes a message for the view.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill;

import com.renvanix.warehous.R;
import com.renvanix.warehous.local.constant.Constants;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.FileUtils;
import com.renvanix.warehous.utils.GsonUtil;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillPresenter extends BasePresenter<BillContract.View> implements BillContract.Presenter{


    /**
     * Has no dependencies, so the factory builds it with a plain constructor.
     */
    @Inject
    public BillPresenter() {
    }

    @Override
    public void analysis() {
        if (getView() == null)
            return;
        SAXReader reader = new SAXReader();
        try {
            // Any failure in this block, a missing login included, is printed and reported to the
            // view through showError.
            String tenantId = SassUserHepler.getInstance().getLogin().getT().getTenantId();

            // The file lives in the logged-in tenant's local folder, so each tenant has its own
            // layout.
            File xmlFile = new File(FileUtils.getLocalMkdir(tenantId),Constants.SAAS_BILL_XML);

            // When no tenant file exists yet, one is copied in under the same name, and later runs
            // find it in place.
            if (!xmlFile.exists()){
                xmlFile = FileUtils.copyBillComponentFile(getView().getContext(),tenantId,Constants.SAAS_BILL_XML);

            }
            // An empty file is reported as a null element instead of being handed to the parser.
            if (xmlFile.length()==0){
                getView().analysisSuccessful(null);
                return;
            }
            Document doc = reader.read(xmlFile);
            Element el_data = doc.getRootElement();
            getView().analysisSuccessful(el_data);
        } catch (Exception e) {
          e.printStackTrace();
          getView().showError(e.toString());
        }

    }


    /**
     * Sends the bill as a JSON body with the json-patch content type; onResponse clears the
     * loading state with showContent before reading the reply.
     */
    @Override
    public void submitOnline(BillEntity billEntity) {
        if (getView()==null)
            return;

        getView().showSubmitLoading();
        Call<ResponseBody> call = RetrofitWrapper.getInstance().create(SaasProtocol.class).insertShipOrder(
                RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"),GsonUtil.toJsonContent(billEntity)));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getView() == null)
                    return;

                getView().showContent();
                try {
                    // A null body or a parse error is reported through submitFailure; the loading
                    // state has already been cleared.
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    // A code equal to the success constant means success; any other code passes
                    // the server's message to submitFailure.
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()){
                        getView().submitSuccessful();
                    }else if (SaasResponseWrapper.MSG_CODE_SUCESS != responseEntity.getCode()) {
                        getView().submitFailure(responseEntity.getMessage());
                    }
                } catch (Exception e) {
                   e.printStackTrace();
                   getView().submitFailure(getView().getContext().getString(R.string.net_error));
                }
            }

            // A transport failure goes to showError rather than submitFailure, and the activity's
            // showError override displays it.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null)
                    return;
                getView().showError(getView().getContext().getString(R.string.net_error));


            }
        });

    }

    @Override
    public void submitOffline(BillEntity billEntity) {

    }

    /**
     * The tenant and network-name lookups run before the call is queued and outside any try, so a
     * missing login throws here rather than reaching a callback.
     */
    @Override
    public void getNewShipNo() {
        if (getView() == null)
            return;
        getView().showSubmitLoading();
        Call<ResponseBody> call = RetrofitWrapper.getInstance().create(SaasProtocol.class).GetNewShipNo(SassUserHepler.getInstance().getLogin().getT().getTenantId()
        ,SassUserHepler.getInstance().getUser().getUserInfo().getNetworkName());
        call.enqueue(new Callback<ResponseBody>() {
                         @Override
                         public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                             if (getView() == null)
                                 return;
                             try {
                                 // Unlike submitOnline, showContent runs inside the try, before
                                 // the body is read.
                                 getView().showContent();
                                 ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                                 if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()){
                                     // The data is turned back into JSON to read shipNo and
                                     // canModify. A missing key throws, and that is reported
                                     // through showError.
                                     JSONObject jsonObject = new JSONObject(GsonUtil.toJsonContent(responseEntity.getData()));
                                     getView().showShipNo(jsonObject.getString("shipNo"),jsonObject.getBoolean("canModify"));
                                 }else{
                                     // Non-success codes go to showError here, whereas
                                     // submitOnline uses submitFailure.
                                     getView().showError(responseEntity.getMessage());
                                 }
                             } catch (Exception e) {
                                e.printStackTrace();
                                getView().showError(getView().getContext().getString(R.string.net_error));
                             }

                         }

                         @Override
                         public void onFailure(Call<ResponseBody> call, Throwable t) {
                             if (getView() == null)
                                 return;
                             getView().showError(getView().getContext().getString(R.string.net_error));
                         }
                     }
        );
    }
}
