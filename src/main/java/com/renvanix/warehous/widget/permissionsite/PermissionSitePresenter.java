/*
 * Loads the sites a user's role may see. It requests the full site list and the role's permitted
 * site names together, then joins them by name. loadSite shows loading and zips the two requests
 * on an io thread into a map keyed by SITE_DATA and SITE_PERMISSION_DATA. On the main thread it
 * passes the matched SideEntity list to the view, or both error messages to loadFail unless both
 * statuses are S.
 */
package com.renvanix.warehous.widget.permissionsite;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.GsonUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class PermissionSitePresenter extends BasePresenter<PermissionSiteContract.View> implements PermissionSiteContract.Presenter {
    /**
     * Keys of the map that carries both parsed responses from the zip function to the subscriber.
     */
    private final static int SITE_PERMISSION_DATA = 0;
    private final static int SITE_DATA = 1;

    @Inject
    public PermissionSitePresenter() {
    }

    @Override
    public void loadSite() {
        // This showLoading is ended by showContent in both the success consumer and the error
        // consumer.
        getView().showLoading();
        // zip emits only after both requests have emitted. The argument order in apply follows the
        // order of getSiteData and getPermissionSiteData here. If either request fails, only the
        // error consumer runs, and it reports the failure to the view.
        Observable.zip(getSiteData(), getPermissionSiteData(), new BiFunction<Response<ResponseBody>, Response<ResponseBody>, Object>() {
            @Override
            public Object apply(@NonNull Response<ResponseBody> siteResponse, @NonNull Response<ResponseBody> permissionSiteResponse) throws Exception {
                Map<Integer, Object> map = new HashMap<>();
                ResponseBody responseSiteResponse = siteResponse.body();
                ResponseBody responsePermissionSiteResponse = permissionSiteResponse.body();
                // Both bodies are read and parsed here on the io thread, so the main-thread
                // subscriber only casts the results.
                ResponseEntity siteData = WebServiceWrapper.getResponseEntity(responseSiteResponse.string());
                ResponseEntity permissionSiteData = WebServiceWrapper.getResponseEntity(responsePermissionSiteResponse.string());

                map.put(SITE_PERMISSION_DATA, permissionSiteData);
                map.put(SITE_DATA, siteData);
                return map;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        getView().showContent();
                        // zip's BiFunction returns the map typed as Object, so it is cast back
                        // here.
                        Map<Integer, Object> map = (Map<Integer, Object>) o;
                        ResponseEntity siteResponse = (ResponseEntity) map.get(SITE_DATA);
                        ResponseEntity permissionSiteResponse = (ResponseEntity) map.get(SITE_PERMISSION_DATA);
                        List<String> sideArray = new ArrayList<>();
                        List<SideEntity> sideArrayload = new ArrayList<>();
                        // Both statuses must be S; otherwise the data of neither response is used.
                        if (permissionSiteResponse.getStatus().equals("S") && siteResponse.getStatus().equals("S")) {
                            sideArray = GsonUtil.parseJsonArrayWithGson(permissionSiteResponse.getResults(), String.class);
                            List<SideEntity> listData = GsonUtil.parseJsonArrayWithGson(siteResponse.getResults(), SideEntity.class);
                            // Keeps the order of the full site list and adds an entry once per
                            // matching name; sites A, B, C with permitted names C and A give A, C.
                            for (int i = 0; i < listData.size(); i++) {
                                for (String str : sideArray) {
                                    if (listData.get(i).getSpName().equals(str)) {
                                        sideArrayload.add(listData.get(i));
                                    }
                                }
                            }
                            getView().loadSiteSuccess(sideArrayload);
                        } else {
                            // loadFail is called once for each response, the permission response
                            // first.
                            getView().loadFail(permissionSiteResponse.getErrorMsg());
                            getView().loadFail(siteResponse.getErrorMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // The error path also ends the loading state before it reports the
                        // message.
                        getView().showContent();
                        getView().loadFail(throwable.getMessage());
                    }
                });
    }

    /**
     * The full site list, requested without a role parameter.
     */
    private Observable getSiteData() {
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        return webService.GetSiteListOfObservable(RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody("")));
    }

    private Observable getPermissionSiteData() {
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        // The current user's role id is the only parameter, so a stored user is needed and the
        // result depends on who is logged in.
        wrapper.addEntity("roleid", UserHelpers.getInstance().getUser().getRoleId());
        return webService.GetSiteListByRoleIdOfObservable(RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(wrapper.getRequestEntities())));
    }
}
