/*
 * Gives the API layer its helpers: Gson parsing of response JSON into entity types, a 14-digit
 * local timestamp, and request signing by MD5 over the request fields with a constant or key at
 * both ends. getHeader ties these together. It takes one timestamp, signs with it, and puts that
 * same value in the header's time field next to the sign.
 */
package com.selnorel.smart.printer.api;

import com.selnorel.smart.printer.entity.ResponseEntity;
import com.selnorel.smart.printer.entity.ResponseSpceialEntity;
import com.selnorel.smart.printer.util.GsonUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class ApiWrapper {
    // 状态码
    public static final int MSG_CODE_SUCESS = 10002;
    public static final int MSG_CODE_ERROR = 10000;
    public static final int STATUS_SUCESS = 0;

    /**
     * 解析输入的json字符串
     *
     * @param response json字符串
     * @return 返回ResponseEntity
     */
    public static ResponseEntity getResponseEntity(String response) {
        return GsonUtil.parseJsonWithGson(response, ResponseEntity.class);
    }

    /**
     * 解析输入的json字符串
     *
     * @param response json字符串
     * @return
     */
    public static ResponseSpceialEntity getResponseSpceialEntity(String response) {
        return GsonUtil.parseJsonWithGson(response, ResponseSpceialEntity.class);
    }


    /**
     * 获取时间戳
     *
     * @return sample:20160919124438
     */
    public static String getTimeStamp() {
        // A new formatter is built on each call, in the default locale and time zone. The output
        // is always 14 digits, year through seconds, and no SimpleDateFormat instance is shared
        // between calls.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyyMMddHHmmss");
        return simpleDateFormat.format(new Date());
    }

    /**
     * sign
     *
     * @param cid
     * @param code
     * @param time
     * @return
     */
    public static String getSign(String cid, String code, String time) {
        // The signed text is the constant, then cid, time and code, then the constant again, so
        // changing this order changes the sign.
        StringBuffer sb = new StringBuffer("YOUR_SIGN_SALT");
        sb.append(cid).append(time).append(code).append("YOUR_SIGN_SALT");
        return MD5(sb.toString());
    }

    /**
     * sign
     *
     * @param md5Key
     * @param cid
     * @param code
     * @param time
     * @return
     */
    public static String getSign(String md5Key, String cid,
                                 String code, String time) {
        // This has the same layout as the three-argument version, with md5Key at both ends. For
        // example, key K, cid A, time T and code B hash the string KATBK.
        StringBuffer sb = new StringBuffer();
        sb.append(md5Key).append(cid).append(time).append(code).append(md5Key);
        return MD5(sb.toString());
    }

    /**
     * 字符串加密
     *
     * @param str
     * @return
     */
    public static String MD5(String str) {
        MessageDigest md5 = null;
        String strTemp = "";
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input can hash differently
            // on platforms with another default.
            md5.update(str.getBytes());

            byte[] digest = md5.digest();
            int i;

            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < digest.length; offset++) {
                // Each byte widens as a signed value, so 256 is added to negatives and values
                // below 16 get a leading zero. Byte -1 becomes ff and byte 10 becomes 0a, giving
                // 32 hex digits for the 16-byte digest, upper-cased on return.
                i = digest[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            strTemp = buf.toString();

        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the error is printed and an empty string is returned.
            System.out.println(e);
        }
        return strTemp.toUpperCase();
    }

    public static JSONObject getHeader(String clientId, String userId, String clientSource) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cid", clientId);
            // The userid field holds the fixed 1001 and code holds userId. The sign passes userId
            // as cid and 1001 as code, so the signed text is key, userId, time, 1001, key.
            // clientId appears only in the cid field and is not signed.
            jsonObject.put("userid", "1001");
            jsonObject.put("code", userId);
            String time = getTimeStamp();
            jsonObject.put("time", time);
            String sign = getSign("YOUR_SIGN_KEY", userId, "1001", time);
            jsonObject.put("sign", sign);
            jsonObject.put("source", clientSource);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }
}
