/*
 * Fetches picker data for ParamterContract views. Type 0 loads the tenant's cities that match a
 * keyword and shows their names; type 1 looks up the destination network for one city and returns
 * it as a DestinationEntity. Both requests take the tenant id from the stored login, run
 * asynchronously, and check in the callback that a view is still attached. The latest city names
 * are kept in sourceDatas so that filter can narrow them locally without a request. match forwards
 * to getParamenter with its two arguments swapped.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.dest;

import com.renvanix.warehous.entity.DestinationEntity;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.SaasCityEntity;
import com.renvanix.warehous.modules.saas.entity.SaasSiteEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParamterPresenter extends BasePresenter<ParamterContract.View> implements ParamterContract.Presenter {

    /**
     * Entities from the latest successful city response, replaced as a whole by each new one.
     */
    List<SaasCityEntity> cityEntities = new ArrayList<>();
    /**
     * Names from the latest city load; this same list is cleared and refilled, handed to the view,
     * and searched by filter.
     */
    List<String> sourceDatas = new ArrayList<>();

    @Inject
    public ParamterPresenter() {

    }

    @Override
    public void getParamenter(int type, String param) {

        // With no view attached, no request is sent.
        if (getView() == null) {
            return;
        }
        SaasProtocol restApi = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        String tenant=  SassUserHepler.getInstance().getLogin().getT().getTenantId();
        // Types other than 0 and 1 match no case, so call stays null and nothing is sent.
        Call<ResponseBody> call = null;
        switch (type) {
            case 0:
                // city list matching the keyword
                call = restApi.getCityList(param,tenant);
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {

                            if (getView() == null) {
                                return;
                            }
                            String json = response.body().string();
                            ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(json);
                            if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                                // Replaces the cached entities before the name list is rebuilt
                                // from them.
                                cityEntities = GsonUtil.parseJsonArrayWithGson(responseEntity.getData(),    SaasCityEntity.class);
                                sourceDatas.clear();
                                for (SaasCityEntity entity : cityEntities) {
                                    sourceDatas.add(entity.getName());
                                }
                                getView().showParamenter(sourceDatas);
                                getView().showContent();
                            } else {
                                getView().showError(responseEntity.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (getView() != null) {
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

                break;
            case 1:
                // destination network of the chosen city
                getView().showSubmitLoading();
                call = restApi.getDestNetwork(param, tenant);
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {

                            if (getView() == null) {
                                return;
                            }
                            String json = response.body().string();
                            ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(json);
                            if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                                // If the site entity is null, the result still carries the city
                                // name but has no site or line set.
                                SaasSiteEntity saasSiteEntity = GsonUtil.parseJsonWithGson(responseEntity.getData(), SaasSiteEntity.class);
                                DestinationEntity destinationEntity=new DestinationEntity();
                                // The city name is the param passed in, not a value taken from the
                                // response.
                                destinationEntity.setCityName(param);
                                if (saasSiteEntity!=null){
                                    destinationEntity.setSiteOrLine(saasSiteEntity.getGroupName());
                                }
                                getView().showResult(destinationEntity);
                                getView().showContent();
                            } else {
                                getView().showError(responseEntity.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (getView() != null) {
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
                break;

        }


    }

    @Override
    public void match(String param, int type) {
        // Reorders the arguments into getParamenter's (type, param) order; for example,
        // match("North", 1) becomes getParamenter(1, "North").
        getParamenter(type, param);
    }

    @Override
    public void filter(String param) {

        if (getView() == null) {
            return;
        }
        List<String> mlist = new ArrayList<>();
        // Case-sensitive substring match over the cached names, and an empty param matches every
        // name; for example, with names East Port and West Town, "Town" leaves only West Town.
        for (String name : sourceDatas) {
            if (name.contains(param)) {
                mlist.add(name);
            }
        }
        // A new list is shown, which leaves sourceDatas intact for later filters.
        getView().showParamenter(mlist);

    }
}
