/*
 * Supplies the main screen's view with the tabs to show and with a combined verdict on the login
 * credentials and the software's expiry. Tab entries come from the StoreAuxiliary store under
 * KEY_MAINTAB, or from the bundled JSON asset when the store has none, and only checked entries
 * reach the view. The verdict comes from two web service calls sharing one form-encoded body, run
 * together with Observable.zip. Their parsed responses travel in a map, keyed by the string
 * constants, to the main-thread subscriber, which reduces them to two booleans for the view.
 */
package com.renvanix.warehous.modules.program.modules;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.MainTabEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.SystemExpirationEntity;
import com.renvanix.warehous.utils.GsonUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * describe: Main界面数据处理类
 */
public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    /**
     * Keys that carry each zipped response from the zip function to the subscriber, so both sides
     * must use the same constant.
     */
    final String CHECK_USER = "checkUser";
    final String CHECK_VALIDATEEXPIRATION = "checkValidateExpiration";
    final String GET_TODOCOUNT = "getToDoCount";

    @Inject
    public MainPresenter() {
    }

    @Override
    public void loadTabData(StoreAuxiliary storeAuxiliary) {
        // Without an attached view there is nowhere to show tabs and no Context for the asset, so
        // return before reading the store.
        if (getView() == null) return;

        // A stored list takes priority, and the asset is read only when the store returns null.
        List<MainTabEntity> list = storeAuxiliary.getList(StoreConstants.KEY_MAINTAB, MainTabEntity.class);
        if (list == null) {
            StringBuilder stringBuilder = new StringBuilder();
            InputStream inputStream;
            InputStreamReader streamReader;
            BufferedReader bufferReader;
            try {
                // The whole "mainTabData" asset is joined into one string; readLine drops the line
                // breaks, which JSON parsing does not need.
                inputStream = getView().getContext().getResources().getAssets().open("mainTabData");
                streamReader = new InputStreamReader(inputStream);
                bufferReader = new BufferedReader(streamReader);
                String line;
                // 分行读取
                while ((line = bufferReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                // Readers are closed innermost first, after the loop has consumed every line.
                bufferReader.close();
                streamReader.close();
                inputStream.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
            // The anonymous TypeToken keeps the generic element type, so Gson builds MainTabEntity
            // objects rather than generic maps.
            list = new Gson().fromJson(stringBuilder.toString(), new TypeToken<List<MainTabEntity>>() {
            }.getType());
        }

        // Filtering keeps the source order; for example, four entries with checks true, false,
        // true, true yield three tabs in that order.
        List<MainTabEntity> tabEntities = new ArrayList<>();
        for (MainTabEntity mainTabEntity : list) {
            if (mainTabEntity.isCheck())
                tabEntities.add(mainTabEntity);
        }

        getView().showTabData(tabEntities);
    }

    /**
     * describe:综合处理，校验用户合法性及软件过期时间
     *
     * @param loginid
     * @param loginpwd
     */
    @Override
    public void processComprehensive(String loginid, String loginpwd) {
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("loginid", loginid);
        requestWrapper.addEntity("loginpwd", loginpwd);

        okhttp3.MediaType MEDIA_TYPE_MARKDOWN
                = okhttp3.MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        // The same body instance is passed to both calls, so both send the identical loginid and
        // loginpwd form.
        RequestBody body
                = RequestBody.create(MEDIA_TYPE_MARKDOWN, WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()));

        //并发执行两个接口，验证用户是否可用及软件是否过期
        Observable.zip(
                webServiceProtocol.ValidateExpiration(body),
                webServiceProtocol.CheckUser(body),
                new BiFunction<Response<ResponseBody>, Response<ResponseBody>, Object>() {
                    // Runs only after both calls have emitted, before observeOn switches to the
                    // main thread, so the blocking body reads stay off the UI thread.
                    @Override
                    public Object apply(Response<ResponseBody> checkValidateExpiration, Response<ResponseBody> checkUser) throws Exception {
                        Map<String, ResponseEntity> responseEntityMap = new HashMap<>();

                        ResponseEntity checkValidateExpirationResult = WebServiceWrapper.getResponseEntity(checkValidateExpiration.body().string());
                        ResponseEntity checkUserResult = WebServiceWrapper.getResponseEntity(checkUser.body().string());

                        responseEntityMap.put(CHECK_VALIDATEEXPIRATION, checkValidateExpirationResult);
                        responseEntityMap.put(CHECK_USER, checkUserResult);
                        return responseEntityMap;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // This unchecked cast holds because the zip function always returns a Map
                        // of String to ResponseEntity.
                        Map<String, ResponseEntity> responseEntityMap = (Map<String, ResponseEntity>) o;

                        boolean isBadValid = false;
                        boolean isDateExpiration = false;
                        ResponseEntity checkUserEntity = responseEntityMap.get(CHECK_USER);
                        // Any status other than the exact string "S", null included, marks the
                        // user as invalid.
                        if (!"S".equals(checkUserEntity.getStatus())) {
                            isBadValid = true;
                        }

                        // The generic results object is serialized back to JSON and parsed again
                        // to obtain a typed SystemExpirationEntity.
                        String json = GsonUtil.toJsonContent(responseEntityMap.get(CHECK_VALIDATEEXPIRATION).getResults());
                        SystemExpirationEntity expirationEntity = GsonUtil.parseJsonWithGson(json, SystemExpirationEntity.class);
                        if (expirationEntity.isExpiration()) {
                            isDateExpiration = true;
                        }

                        // Both flags start false, so the view receives true only for a check that
                        // actually failed.
                        getView().processComprehensiveResult(isBadValid, isDateExpiration);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
