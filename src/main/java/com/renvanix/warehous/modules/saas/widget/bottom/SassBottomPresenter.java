/*
 * Loads the option lists for a bottom selection widget and hands them to the contract view as
 * CustomBottomEntity items. Four loaders fetch from the backend through Retrofit. Each one shows
 * loading and enqueues a call. It unwraps the body with SaasResponseWrapper, checks the success
 * code, parses the data with GsonUtil and maps each record before calling loadSuccess. Server
 * error codes and exceptions go to loadFail, while transport failures go to showError. Three other
 * loaders build lists from local string-array resources, using the array index as the id.
 */
package com.renvanix.warehous.modules.saas.widget.bottom;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.DataDictionaryEntity;
import com.renvanix.warehous.modules.saas.entity.DriverEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseItemEntity;
import com.renvanix.warehous.modules.saas.entity.SassSideEntity;
import com.renvanix.warehous.modules.saas.entity.SupplierEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.GsonUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no state of its own. The attached view comes from BasePresenter through getView, and the
 * loaders read it again after each asynchronous step because the view can detach while a request
 * is in flight.
 */
public class SassBottomPresenter extends BasePresenter<SassBottomContract.View> implements
        SassBottomContract.Presenter
{

    /**
     * Empty constructor marked for injection, so the dependency graph can build the presenter
     * without arguments.
     */
    @Inject
    public SassBottomPresenter()
    {
    }

    @Override
    public void getSassSiteData(final List<String> selectList)
    {
        if (getView() == null) return;
        getView().showLoading();
        RetrofitWrapper.getInstance().create(SaasProtocol.class).getNetwork()
                .enqueue(new Callback<ResponseBody>()
                {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                    {
                        // The view may have been detached before the response arrived, so it is
                        // checked again before showContent.
                        if (getView() == null) return;
                        getView().showContent();
                        try
                        {
                            // Retrofit gives a null body for non-success HTTP responses, so such a
                            // reply throws here and ends in the catch below.
                            ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response
                                    .body()
                                    .string());
                            // Only the success code yields a list. Any other code passes the
                            // server's message to loadFail.
                            if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode())
                            {
                                List<SassSideEntity> sassSiteEntity = GsonUtil.parseJsonArrayWithGson(
                                        responseEntity
                                                .getData(),
                                        SassSideEntity.class);
                                final List<CustomBottomEntity> resultData = new ArrayList<>();
                                // With no scheduler given, fromIterable emits synchronously on
                                // this thread, so resultData is complete before loadSuccess runs.
                                // A null parsed list makes fromIterable throw, which reaches the
                                // catch.
                                Observable.fromIterable(sassSiteEntity).subscribe(new Consumer<SassSideEntity>()
                                {
                                    @Override
                                    public void accept(SassSideEntity sassSideEntity) throws Exception
                                    {
                                        CustomBottomEntity result = new CustomBottomEntity();
                                        result.setId(sassSideEntity.getId());
                                        result.setTitle(sassSideEntity.getGroupName());
                                        // The loop does not stop at the first match. With
                                        // selectList [A, C], group A becomes selected and group B
                                        // stays unselected. A name listed twice simply sets true
                                        // again.
                                        for (int i = 0; i < selectList.size(); i++)
                                        {
                                            if (selectList.get(i).equals(sassSideEntity.getGroupName()))
                                            {
                                                result.setSelect(true);
                                            }
                                        }
                                        resultData.add(result);
                                    }
                                });
                                // The mapped list keeps the server's order, one entry per group.
                                getView().loadSuccess(resultData);
                            }
                            else
                            {
                                getView().loadFail(responseEntity.getMessage());
                            }
                        }
                        catch (Exception e)
                        {
                            // showContent has already run, so an exception here is reported to
                            // the view through loadFail.
                            e.printStackTrace();
                            if (getView() != null) getView().loadFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t)
                    {
                        if (getView() == null) return;
                        // Transport failures use showError rather than loadFail, so the view can
                        // tell a failed connection apart from a rejected or unreadable reply.
                        getView().showError(t.getMessage());
                    }
                });
    }

    @Override
    public void getCarList()
    {
        // Sends the login's group name as network, an empty query and the tenant id, then maps the
        // returned drivers into car entries.
        if (getView() == null) return;
        getView().showLoading();
        SaasProtocol saasProtocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // These login reads run synchronously before enqueue and outside any try, so an exception
        // from them propagates to the caller of getCarList.
        requestWrapper.addJsonEntity("network", SassUserHepler.getInstance().getLogin().getT()
                .getGroupName());
        requestWrapper.addJsonEntity("query", "");
        requestWrapper.addJsonEntity("tenantId", SassUserHepler.getInstance().getLogin().getT()
                .getTenantId());
        // The JSON built by RequestWrapper is sent as the request body with the json-patch media
        // type and UTF-8 charset.
        saasProtocol.getCarInfoList(RequestBody.create(MediaType.parse(
                "application/json-patch+json; charset=utf-8"), requestWrapper
                .getRequestJsonEntities()))
                .enqueue(new Callback<ResponseBody>()
                {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                    {
                        try
                        {
                            // Here the view check and showContent sit inside the try, unlike
                            // getSassSiteData. The early return still leaves the callback without
                            // touching the view.
                            if (getView() == null) return;
                            getView().showContent();
                            ResponseEntity responseEntity = SaasResponseWrapper
                                    .getResponseEntity(response.body().string());
                            if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode())
                            {
                                // The data is an object whose items field holds the array, so
                                // parsing takes two stages: first into ResponseItemEntity, then
                                // items into DriverEntity records.
                                ResponseItemEntity responseData = GsonUtil.parseJsonWithGson(responseEntity
                                        .getData(), ResponseItemEntity.class);
                                List<DriverEntity> driverEntities = GsonUtil.parseJsonArrayWithGson(responseData
                                        .getItems(), DriverEntity.class);
                                final List<CustomBottomEntity> resultData = new ArrayList<>();
                                // Runs synchronously for the same reason as in getSassSiteData, so
                                // resultData is filled before loadSuccess.
                                Observable.fromIterable(driverEntities).subscribe(new Consumer<DriverEntity>()
                                {
                                    @Override
                                    public void accept(DriverEntity driverEntity) throws Exception
                                    {
                                        CustomBottomEntity car = new CustomBottomEntity();
                                        // Each entry takes the driver id as its id and the plate
                                        // number as its title, and carries the driver's name and
                                        // phone for display.
                                        car.setId(driverEntity.getDriverID());
                                        car.setTitle(driverEntity.getPlateNo());
                                        car.setDriveName(driverEntity.getDriverName());
                                        car.setPhoneNumber(driverEntity.getDriverPhone());
                                        resultData.add(car);
                                    }
                                });
                                getView().loadSuccess(resultData);
                            }
                            else
                            {
                                // A non-success code leaves the list unparsed and reports the
                                // server's message.
                                getView().loadFail(responseEntity.getMessage());
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            if (getView() != null) getView().loadFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t)
                    {
                        if (getView() == null) return;
                        getView().showError(t.getMessage());
                    }
                });
    }

    @Override
    public void getCarrierList()
    {
        if (getView() == null) return;
        getView().showLoading();
        SaasProtocol saasProtocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("query", "");
        requestWrapper.addJsonEntity("tenantId", SassUserHepler.getInstance().getLogin().getT()
                .getTenantId());
        saasProtocol.getSupplierInfoList(RequestBody.create(MediaType.parse(
                "application/json-patch+json; charset=utf-8"), requestWrapper
                .getRequestJsonEntities()))
                .enqueue(new Callback<ResponseBody>()
                {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                    {
                        try
                        {
                            if (getView() == null) return;
                            getView().showContent();
                            ResponseEntity responseEntity = SaasResponseWrapper
                                    .getResponseEntity(response.body().string());
                            if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode())
                            {
                                // Supplier data is paged the same way as drivers, so it is parsed
                                // in two stages through ResponseItemEntity.
                                ResponseItemEntity responseData = GsonUtil.parseJsonWithGson(responseEntity
                                        .getData(), ResponseItemEntity.class);
                                List<SupplierEntity> storeEntites = GsonUtil.parseJsonArrayWithGson
                                        (responseData.getItems(), SupplierEntity.class);
                                final List<CustomBottomEntity> resultData = new ArrayList<>();
                                Observable.fromIterable(storeEntites).subscribe(new Consumer<SupplierEntity>()
                                {
                                    @Override
                                    public void accept(SupplierEntity supplier) throws Exception
                                    {
                                        CustomBottomEntity car = new CustomBottomEntity();
                                        // Supplier entries map the telephone field to localTel and
                                        // the mobile field to phoneNumber, and use the supplier
                                        // name as title.
                                        car.setId(supplier.getId());
                                        car.setTitle(supplier.getSupplierName());
                                        car.setLocalTel(supplier.getTelphone());
                                        car.setPhoneNumber(supplier.getMobile());
                                        resultData.add(car);
                                    }
                                });
                                getView().loadSuccess(resultData);
                            }
                            else
                            {
                                getView().loadFail(responseEntity.getMessage());
                            }
                        }
                        catch (Exception e)
                        {
                            // Exceptions from reading the body and from parsing are both handled
                            // here and reported to the view through loadFail.
                            e.printStackTrace();
                            // The view is checked again here because the exception may have come
                            // before or after the view check in the try.
                            if (getView() != null) getView().loadFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t)
                    {
                        if (getView() == null) return;
                        getView().showError(t.getMessage());
                    }
                });
    }

    @Override
    public void getTransferOfficer()
    {
        if (getView() == null) return;
        getView().showLoading();
        SaasProtocol saasProtocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        // The tenant id is read synchronously before enqueue, outside the try, so a failure there
        // propagates to the caller.
        saasProtocol.getDictionaryList("SwitchPerson", SassUserHepler.getInstance()
                .getLogin().getT().getTenantId()).enqueue(new Callback<ResponseBody>()
        {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                try
                {
                    if (getView() == null) return;
                    getView().showContent();
                    ResponseEntity responseEntity = SaasResponseWrapper
                            .getResponseEntity(response.body().string());
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode())
                    {
                        List<DataDictionaryEntity> dictionaryEntities = GsonUtil.parseJsonArrayWithGson
                                (responseEntity.getData(), DataDictionaryEntity.class);
                        final List<CustomBottomEntity> resultData = new ArrayList<>();
                        Observable.fromIterable(dictionaryEntities).subscribe(new Consumer<DataDictionaryEntity>()
                        {
                            @Override
                            public void accept(DataDictionaryEntity dictionaryEntity) throws Exception
                            {
                                CustomBottomEntity car = new CustomBottomEntity();
                                // String concatenation turns the dictionary id into the String
                                // that setId takes, for example 7 becomes "7".
                                car.setId("" + dictionaryEntity.getId());
                                car.setTitle(dictionaryEntity.getName());
                                resultData.add(car);
                            }
                        });
                        getView().loadSuccess(resultData);
                    }
                    else
                    {
                        getView().loadFail(responseEntity.getMessage());
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    if (getView() != null) getView().loadFail(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t)
            {
                if (getView() == null) return;
                // Network failures go to showError, just as in the other remote loaders.
                getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void getInsureData()
    {

    }

    @Override
    public void getTransport()
    {
        // No loading state is shown because the resources are read synchronously, and loadSuccess
        // is called directly.
        if (getView() == null) return;
        List<CustomBottomEntity> transport = new ArrayList<>();
        for (int i = 0; i < getView().getContext().getResources().getStringArray(R.array
                .transport_type).length; i++)
        {
            CustomBottomEntity entity = new CustomBottomEntity();
            entity.setTitle(getView().getContext().getResources().getStringArray(R.array
                    .transport_type)[i]);
            entity.setId(String.valueOf(i));
            transport.add(entity);
        }
        getView().loadSuccess(transport);
    }

    @Override
    public void getPaymentModel()
    {
        if (getView() == null) return;
        List<CustomBottomEntity> transport = new ArrayList<>();
        for (int i = 0; i < getView().getContext().getResources().getStringArray(R.array
                .payment_mode).length; i++)
        {
            CustomBottomEntity entity = new CustomBottomEntity();
            entity.setTitle(getView().getContext().getResources().getStringArray(R.array
                    .payment_mode)[i]);
            entity.setId(String.valueOf(i));
            transport.add(entity);
        }
        getView().loadSuccess(transport);
    }

    @Override
    public void getSignType()
    {
        if (getView() == null) return;
        List<CustomBottomEntity> transport = new ArrayList<>();
        for (int i = 0; i < getView().getContext().getResources().getStringArray(R.array
                .sign_type).length; i++)
        {
            CustomBottomEntity entity = new CustomBottomEntity();
            entity.setTitle(getView().getContext().getResources().getStringArray(R.array
                    .sign_type)[i]);
            entity.setId(String.valueOf(i));
            transport.add(entity);
        }
        // The list is delivered in array order with nothing marked selected.
        getView().loadSuccess(transport);
    }

}
