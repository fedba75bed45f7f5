/*
 * Collects request parameters in three independent containers: a list of name/value RequestEntity
 * objects, a JSON object and a JSON array. Each add method writes to one container only. The
 * getters return either the live containers, which callers can still change, or their current JSON
 * text.
 */
package com.selnorel.smart.printer.api;

import com.selnorel.smart.printer.entity.RequestEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestWrapper {
    JSONObject paramsJson = new JSONObject();
    JSONArray paramsJsonArray = new JSONArray();
    List<RequestEntity> requestEntities = new ArrayList<RequestEntity>();

    public RequestWrapper() {

    }


    public void addEntity(String name, String value) {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setParamName(name);
        requestEntity.setParamValue(value);
        requestEntities.add(requestEntity);
    }

    public List getRequestEntities() {
        return requestEntities;
    }

    /**
     * Any value type is put as is. A JSONException, such as one for a null name, is printed and
     * swallowed, so the call never throws.
     */
    public <T> void addJsonEntity(String name, T value) {
        try {
            paramsJson.put(name, value);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addJsonEntity(String name, JSONArray array) {
        try {
            paramsJson.put(name, array);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The string is added as a plain JSON string element; it is not parsed as JSON.
     */
    public void addJsonArray(String json) {
        try {
            paramsJsonArray.put(json);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addJsonArray(JSONObject json) {
        try {
            paramsJsonArray.put(json);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getRequestJsonEntities() {
        return paramsJson.toString();
    }

    public JSONObject getParamsJson() {
        return paramsJson;
    }

    public String getRequestJsonArray() {
        return paramsJsonArray.toString();
    }

    public JSONArray getParamsJsonArray() {
        return paramsJsonArray;
    }

}
