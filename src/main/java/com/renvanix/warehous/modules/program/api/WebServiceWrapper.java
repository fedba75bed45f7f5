/*
 * Builds the request strings for web-service and CRM calls and pulls JSON out of wrapped replies.
 * Most builders start with a "cid=" pair: the company id, a "|", then the uppercase MD5 of the id
 * plus a fixed suffix. The id comes from the current user in UserHelpers unless the caller passes
 * an account name. CRM bodies are different: the payload is encrypted with CRM_KEY and wrapped in
 * a JSON object's "sign" field. Replies are cut from the first "{" to the last "}" before parsing.
 */
package com.renvanix.warehous.modules.program.api;

import com.google.gson.JsonObject;
import com.renvanix.warehous.modules.program.entity.RequestEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.DesUtil;
import com.renvanix.warehous.utils.GsonUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * WebService服务封装类
 */

public class WebServiceWrapper {
    public static final int PAGE_NUM=1000;//每页显示多条记录
    public static final int PAGE_LIMIT=100; //取默认第一页的多少条数据
    public static final int PAGE_DAY_NUM=200;//每天取多少条数据
    public static final String SOURCE_KEY = "SOURCE_KEY_PLACEHOLDER";
    /**
     * Used as the key for DesUtil.encrypt in getRequestJsonOfCrmBody.
     */
    public static final String CRM_KEY = "CRM_KEY_PLACEHOLDER";

    public static String encryptCompanyId(String companyId) {
        // For companyId "42" the result is "42|" followed by 32 uppercase hex digits from md5.
        String cid = companyId + "|" + md5(companyId + "SALT_PLACEHOLDER");
        return cid;
    }

    public static String getRequestBody(String json) {

        // json is appended straight after the cid value with no separator, unlike
        // getRequestJsonBody, which inserts "&json=".
        return "cid=" + WebServiceWrapper.encryptCompanyId(UserHelpers.getInstance().getUser().getCompanyId()) + json;
    }

    public static String getRequestJsonBody(String json) {

        return "cid=" + WebServiceWrapper.encryptCompanyId(UserHelpers.getInstance().getUser().getCompanyId()) + "&" + "json=" + json;
    }
    public static String getRequestJsonOfCrmBody(String json) {

        JsonObject jsonObject=new JsonObject();
        // json.toString() on a String returns the same string. The encrypted text becomes the only
        // property, so the body is {"sign": ...}.
        jsonObject.addProperty("sign",DesUtil.encrypt(json.toString(),WebServiceWrapper.CRM_KEY));

        return GsonUtil.toJsonContent(jsonObject);
    }

    public static String getRequestBody(List<RequestEntity> requestEntitys) {
        StringBuilder builder = new StringBuilder();
        builder.append("cid=").append(
                WebServiceWrapper.encryptCompanyId(UserHelpers.getInstance().getUser().getCompanyId()));
        // Each entity adds "&name=value" in list order. An empty list yields just the cid pair.
        for (RequestEntity entity : requestEntitys) {
            builder.append("&").append(entity.getParamName()).append("=").append(entity.getParamValue());
        }
        return builder.toString();
    }

    /*自定义账号*/
    public static String getRequestBody(String accountName,String json) {

        // Same as the single-argument form, but the cid is built from the given account name
        // instead of the logged-in user's company id.
        return "cid=" + WebServiceWrapper.encryptCompanyId(accountName) + json;
    }

    public static String getRequestJsonBody(String accountName,String json) {

        return "cid=" + WebServiceWrapper.encryptCompanyId(accountName) + "&" + "json=" + json;
    }
    public static ResponseEntity getResponseEntity(String result) {
        int startIndex = result.indexOf("{");
        int lastIndex = result.lastIndexOf("}");
        // Returns null when there is no "{" or the last "}" comes before it. For
        // "<string>{\"a\":1}</string>" the indexes select {"a":1}.
        if (startIndex < 0 || lastIndex < startIndex) {
            return null;
        }
        String json = result.substring(startIndex, lastIndex + 1);
        return GsonUtil.parseJsonWithGson(json, ResponseEntity.class);
    }

    public static String getResponseJson(String result) {
        int startIndex = result.indexOf("{");
        int lastIndex = result.lastIndexOf("}");
        // Same extraction as getResponseEntity, but returns "" instead of null when no braced span
        // exists.
        if (startIndex < 0 || lastIndex < startIndex) {
            return "";
        }
        return result.substring(startIndex, lastIndex + 1);
    }

    /**
     * MD5摘要，返回大写十六进制串
     */
    public static String md5(String str) {
        String result = "";
        MessageDigest m = null;
        try {
            m = MessageDigest.getInstance("MD5");
            // getBytes() with no argument uses the platform default charset.
            m.update(str.getBytes());
            byte s[] = m.digest();
            StringBuffer sb = new StringBuffer("");

            for (int i = 0; i < s.length; i++) {
                int num = s[i];
                // Java bytes are signed, so adding 256 maps -1 to 255 and -128 to 128, giving the
                // 0..255 value to format.
                if (num < 0) {
                    num += 256;
                }
                // Pads values below 16 to two digits, e.g. 10 becomes "0a", so the output always
                // has two characters per byte.
                if (num < 16) {
                    sb.append("0");
                }

                sb.append(Integer.toHexString(num));
            }
            result = sb.toString();

        } catch (NoSuchAlgorithmException e) {
            System.out.println(e);
        }
        // If MD5 is unavailable, result stays "" and an empty string is returned. Otherwise the 32
        // hex digits are uppercased, so 255 becomes "FF".
        return result.toUpperCase();
    }

}
