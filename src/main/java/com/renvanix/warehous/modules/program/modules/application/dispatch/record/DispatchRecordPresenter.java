/*
 * Sends requests about vehicle dispatch records to the web service and passes each outcome to the
 * attached view. Each public method builds a RequestWrapper, turns its entries into a body through
 * WebServiceWrapper, and gets a fresh WebServiceProtocol from RetrofitWrapper. It then enqueues
 * the call, so the method returns before any reply arrives. Replies are parsed into a
 * ResponseEntity, and status "S" selects the success callback. Any other status, an unreadable
 * reply, a non-2xx reply or a transport failure becomes an error message on the view. The four
 * submit methods call showSubmitLoading before sending, and their reply callbacks call showContent
 * to leave that state.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.record;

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

/**
 * Name:DispatchRecordPresenter
 * Description:  发车记录控制器
 */
public class DispatchRecordPresenter extends BasePresenter<DispatchRecordContract.View>
        implements DispatchRecordContract.Presenter {

    /**
     * Takes no dependencies, so the Dagger factory can build it directly. The submit methods call
     * getView() before sending, so a view must be attached before they are called.
     */
    @Inject
    public DispatchRecordPresenter() {
    }


    /**
     * Fetches the records between date1 and date2 for site. These go as plain form entries through
     * addEntity and getRequestBody, while every other method here sends JSON entries through
     * getRequestJsonBody. Unlike the submit methods, it shows no loading state before the call.
     */
    @Override
    public void loadRecordList(String date1, String date2, String site) {
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance()
                .createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("date1", date1);
        requestWrapper.addEntity("date2", date2);
        requestWrapper.addEntity("site", site);
        Call<ResponseBody> call = webServiceProtocol.GetVStartList(RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities())));
        // enqueue sends the call in the background and later delivers exactly one of onResponse or
        // onFailure; on Android, Retrofit runs these callbacks on the main thread.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any exception thrown while reading or parsing the reply is printed and then shown
                // through the view as an error.
                try {
                    // A reply with no body makes string() throw, so it reaches the catch just like
                    // a parse error.
                    ResponseEntity responseEntity = WebServiceWrapper
                            .getResponseEntity(response.body().string());
                    // Only the exact status "S" counts as success; a null status makes equals
                    // throw, which also lands in the catch.
                    if (responseEntity.getStatus().equals("S")) {
                        getView().showContent();
                        // showContent has already run, so if parsing the results throws, the
                        // content stays shown while the catch reports the error.
                        List<VehicleEntity> list = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(),
                                VehicleEntity.class);
                        getView().loadSuccess(list);
                    } else {
                        getView().showError(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The view is checked before reporting, so an exception caused by getView()
                    // returning null is only printed.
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
    }

    /**
     * Confirms the departure of vehicle VID on behalf of UserName, sending both as JSON entries to
     * VStartFaChe; a success status leads to comfirmSuccess.
     */
    @Override
    public void comfirmStartCar(String VID, String UserName) {
        // Puts the view into its submitting state before the request; each onResponse branch later
        // calls showContent to leave it.
        getView().showSubmitLoading();
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance()
                .createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("VID", VID);
        requestWrapper.addJsonEntity("UserName", UserName);
        Call<ResponseBody> call = webServiceProtocol.VStartFaChe(RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit leaves body() null for non-2xx replies, which are shown as an error.
                if (response.body() != null) {
                    try {
                        // showContent runs before the body is parsed, so the submitting state ends
                        // even when parsing or the status check throws.
                        getView().showContent();
                        ResponseEntity responseEntity = WebServiceWrapper
                                .getResponseEntity(response.body().string());
                        if (responseEntity.getStatus().equals("S")) {
                            getView().comfirmSuccess();
                        } else {
                            getView().showError(responseEntity.getErrorMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getView() != null) {
                            getView().showError(e.getMessage());
                        }
                    }
                } else if (getView() != null) {
                    getView().showContent();
                    // response.message() holds the HTTP reason phrase of the non-2xx reply,
                    // because there is no body to read an error from.
                    getView().showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a transport failure this path reports the message without calling showContent
                // first.
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }
        });
    }

    /**
     * 取消发车
     *
     * @param VID
     * @param UserName
     */
    @Override
    public void cancelStartCar(String VID, String UserName) {
        getView().showSubmitLoading();
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance()
                .createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("VID", VID);
        requestWrapper.addJsonEntity("UserName", UserName);
        // Sends the same VID and UserName JSON entries as comfirmStartCar, but to
        // VStartFaChe_Cancel, and a success leads to cancelSuccess.
        Call<ResponseBody> call = webServiceProtocol.VStartFaChe_Cancel(RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        getView().showContent();
                        ResponseEntity responseEntity = WebServiceWrapper
                                .getResponseEntity(response.body().string());
                        if (responseEntity.getStatus().equals("S")) {
                            getView().cancelSuccess();
                        } else {
                            getView().showError(responseEntity.getErrorMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getView() != null) {
                            getView().showError(e.getMessage());
                        }
                    }
                } else if (getView() != null) {
                    getView().showContent();
                    getView().showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    // This failure path leaves the submitting state before it shows the error.
                    getView().showContent();
                    getView().showError(t.getMessage());
                }
            }
        });
    }

    /**
     * 作废发车
     *
     * @param VID
     * @param UserName
     * @param CarNo
     */
    @Override
    public void deleteCar(String VID, String UserName, String CarNo) {
        getView().showSubmitLoading();
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance()
                .createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("VID", VID);
        requestWrapper.addJsonEntity("UserName", UserName);
        // CarNo is the one entry added beyond the cancel request; the call goes to VStartCancel,
        // and a success leads to deleteSuccess.
        requestWrapper.addJsonEntity("CarNo", CarNo);
        Call<ResponseBody> call = webServiceProtocol.VStartCancel(RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        getView().showContent();
                        ResponseEntity responseEntity = WebServiceWrapper
                                .getResponseEntity(response.body().string());
                        if (responseEntity.getStatus().equals("S")) {
                            getView().deleteSuccess();
                        } else {
                            getView().showError(responseEntity.getErrorMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getView() != null) {
                            getView().showError(e.getMessage());
                        }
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
     * Submits amount for vehicle VID to OnlineTBVstart. Unlike the other submit methods, errors
     * from the server status, from parsing or from a non-2xx reply go to submitFail. A transport
     * failure in onFailure still goes to showError.
     */
    @Override
    public void pushInsure(String VID, String amount) {
        getView().showSubmitLoading();
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance()
                .createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // UserName and Site come from the current user in UserHelpers rather than from parameters,
        // so a user must be stored there before this runs.
        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        requestWrapper.addJsonEntity("VID", VID);
        requestWrapper.addJsonEntity("Amount", amount);
        Call<ResponseBody> call = webServiceProtocol.OnlineTBVstart(RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        getView().showContent();
                        ResponseEntity responseEntity = WebServiceWrapper
                                .getResponseEntity(response.body().string());
                        if (responseEntity.getStatus().equals("S")) {
                            getView().insureSuccess();
                        } else {
                            getView().submitFail(responseEntity.getErrorMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getView() != null) {
                            getView().submitFail(e.getMessage());
                        }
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
