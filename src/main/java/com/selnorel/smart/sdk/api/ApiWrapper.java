/*
 * Parses back-end replies into response entities with Gson, builds MD5 signatures, and assembles
 * the request header JSON. MD5 is shared by getSign and getHeader and yields uppercase
 * hexadecimal.
 */
package com.selnorel.smart.sdk.api;

import com.selnorel.smart.sdk.entity.ResponseEntity;
import com.selnorel.smart.sdk.entity.ResponseSpecailEntity;
import com.selnorel.smart.sdk.util.DateUtil;
import com.selnorel.smart.sdk.util.GsonUtil;

import java.security.MessageDigest;

import org.json.JSONObject;

/**
 * 解析返回、生成签名和请求头
 */
public class ApiWrapper {

    /**
     * Gson maps the reply's JSON fields onto ResponseEntity by field name.
     */
    public static ResponseEntity getResponseEntity(String response) {
        return GsonUtil.parseJsonWithGson(response, ResponseEntity.class);
    }

    public static ResponseSpecailEntity getResponseSpecialEntity(String response) {
        return GsonUtil.parseJsonWithGson(response, ResponseSpecailEntity.class);
    }

    /**
     * sign: 盐 + code + time + userid + 盐 的 MD5
     */
    public static String getSign(String code, String userId, String time) {
        return MD5("YOUR_SIGN_SALT" + code + time + userId + "YOUR_SIGN_SALT");
    }

    /**
     * 请求头: cid、userid、code、time、sign(密钥 + cid + time + code + 密钥 的 MD5)、source
     */
    public static JSONObject getHeader(String clientId, String userId, String code, String md5Key, String clientSource) {
        JSONObject jsonObject = new JSONObject();
        try {
            // One timestamp is used for both the time field and the sign, so the receiver can
            // recompute the signature from the header alone.
            String time = DateUtil.getTimeStamp();
            jsonObject.put("cid", clientId);
            jsonObject.put("userid", userId);
            jsonObject.put("code", code);
            jsonObject.put("time", time);
            // Order matters: key, cid, time, code, key. Any change in order produces a different
            // signature.
            jsonObject.put("sign", MD5(md5Key + clientId + time + code + md5Key));
            jsonObject.put("source", clientSource);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    // 字符串加密(32位大写)
    public static String MD5(String str) {
        StringBuilder buf = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"))) {
                // %02X on a byte prints its unsigned value as two uppercase hex digits, giving 32
                // characters for the 16-byte digest.
                buf.append(String.format("%02X", b));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buf.toString();
    }
}
