/*
 * Collects request parameters in three separate stores: a list of URL-encoded name/value entities
 * built by chained addEntity calls, a JSON object filled by addJsonEntity, and a JSON array filled
 * by addJsonArray. The stores share no data, so adding to one leaves the others untouched. Each
 * getter returns either the live store or its serialized JSON text, and the caller picks the form
 * a request needs. Failed JSON puts are printed and skipped rather than thrown.
 */
package com.renvanix.warehous.api;

import com.renvanix.warehous.modules.program.entity.RequestEntity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用来封装http Post请求参数
 * 
 */
public class RequestWrapper {
	List<RequestEntity> requestEntities = new ArrayList<RequestEntity>();
    JSONObject paramsJson = new JSONObject();
    JSONArray paramsJsonArray = new JSONArray();


	/**
	 * 添加参数实体
	 * 
	 * 
	 */
	public RequestWrapper addEntity(String paramName, String paramValue) {

		// Values are stored encoded, for example "a b&c" becomes "a+b%26c". If encoding throws,
		// including for a null value, the trace is printed and the raw value is stored.
		try {
			 //数据编码
			paramValue= URLEncoder.encode(paramValue.toString(), "utf-8");
		} catch (Exception e) {

			e.printStackTrace();
		}

		RequestEntity entity = new RequestEntity();
		entity.setParamName(paramName);
		entity.setParamValue(paramValue);
		requestEntities.add(entity);
		return this;
	}

	/**
	 * 获取参数实体集合
	 * 
	 * @return
	 */
	public List getRequestEntities() {
		// The internal list itself is returned, so changes a caller makes to it show up in later
		// reads.
		return requestEntities;
	}

    public <T>void addJsonEntity(String key, T val) {
        try {
            paramsJson.put(key,val);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Java picks this overload over the generic one when the argument's static type is JSONArray;
     * both put the value under the key.
     */
    public void addJsonEntity(String key, JSONArray arrays) {
        try {
            paramsJson.put(key,arrays);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addJsonArray(String val) {
        try {
            paramsJsonArray.put(val);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addJsonArray(JSONObject obj) {
        try {
            paramsJsonArray.put(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getRequestJsonEntities() {
        return paramsJson.toString();
    }

    public JSONObject getParamsJson(){
        return paramsJson;
    }

    public String getRequestJsonArray() {
        return paramsJsonArray.toString();
    }

    public JSONArray getParamsJsonArray(){
        return paramsJsonArray;
    }


}
