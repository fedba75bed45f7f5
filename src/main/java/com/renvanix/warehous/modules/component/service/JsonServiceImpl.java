/*
 * Provides JSON conversion for the router's object-injection service by passing every call to one
 * lazily created Gson instance. The router may call init with a context, but each conversion
 * method runs checkJson first, so conversion works even if init was never invoked.
 */
package com.renvanix.warehous.modules.component.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {

    /**
     * Created in init or on first use by checkJson, then shared by all three conversion methods.
     */
    private Gson mGson;

    @Override
    public <T> T json2Object(String json, Class<T> clazz) {
        checkJson();
        return mGson.fromJson(json, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        checkJson();
        return mGson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        checkJson();
        return mGson.fromJson(input, clazz);
    }

    @Override
    public void init(Context context) {
        mGson = new Gson();
    }

    public void checkJson() {
        // init() may not have been called before use
        if (null == mGson) {
            mGson = new Gson();
        }
    }
}
