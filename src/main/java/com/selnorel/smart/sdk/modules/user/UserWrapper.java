/*
 * Reports a device user's login details and logout to the backend as string parameter maps, each
 * signed with ApiParams.getSDKAuthorize(). Both methods create a service proxy, fill a HashMap and
 * enqueue the call with empty callbacks, so nothing is returned or reported to the caller.
 */
package com.selnorel.smart.sdk.modules.user;

import com.selnorel.smart.sdk.api.ApiParams;
import com.selnorel.smart.sdk.api.ApiProtocol;
import com.selnorel.smart.sdk.api.RetrofitWrapper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用户管理类
 */
public class UserWrapper {

    /**
     * 提交用户信息
     */
    public void submitUserInfo(String deviceId,String appId,String loginCity,String AttributionArea,
                               String LatLonLoginLocation,String phoneBrand,String phoneModel,String userId,String filialeCode,
                               String company,String terminalAPPVer,String saleBrand){
        ApiProtocol wrapper = RetrofitWrapper.getInstance().create(ApiProtocol.class);

        Map<String,String> params = new HashMap<>();
        params.put("uuid",deviceId);
        params.put("appId",appId);
        params.put("loginCity",loginCity);
        // The parameter names differ from the keys sent: AttributionArea goes out as loginAddress,
        // and LatLonLoginLocation as loginAddressLonLat.
        params.put("loginAddress",AttributionArea);
        params.put("loginAddressLonLat",LatLonLoginLocation);
        params.put("deviceBrand",phoneBrand);
        params.put("deviceModel",phoneModel);
        // filialeCode, not company, is sent under companyId; company has its own key.
        params.put("companyId",filialeCode);
        params.put("company",company);
        params.put("userId",userId);
        params.put("appVer",terminalAPPVer);
        params.put("appVer",terminalAPPVer);
        params.put("channel",saleBrand);
        // The sign is fetched again on every call, not cached.
        params.put("sign", ApiParams.getSDKAuthorize());

        wrapper.submitUserInfo(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * 提交登出
     @param deviceId 手机唯一标识
     @param appId app标识
     @param LoginAcount 登录账号
     */
    public void submitLogout(String deviceId,String appId,String LoginAcount){
        ApiProtocol wrapper = RetrofitWrapper.getInstance().create(ApiProtocol.class);

        Map<String,String> params = new HashMap<>();
        params.put("uuid", deviceId);
        params.put("appId", appId);
        // The login account goes under userId, the same key that submitUserInfo uses for its
        // userId.
        params.put("userId", LoginAcount);
        params.put("sign", ApiParams.getSDKAuthorize());

        wrapper.submitUserLogout(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

}
