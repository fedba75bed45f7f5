/*
 * Static string helpers: join a list, fall back on empty input, merge two contact numbers,
 * capitalise a field name to build a getter name, and pull the escaped text out of a WebService
 * string-wrapped XML reply.
 */
package com.renvanix.warehous.utils;

import android.text.TextUtils;

import java.util.List;

public class StringUtils {

    /**
     * 以 separator 连接列表各项，列表为空时返回 ""
     */
    public static String ListToString(List list, String separator) {
        // A null list and an empty list both give ""; items go through append(Object), so a null
        // item appears as "null". Example: [a, b, c] with "," gives "a,b,c".
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) sb.append(separator);
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }

    public static String getValueOrDefault(String value, String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /**
     * 为空时取数字默认值（以数字放入参数）
     */
    public static Object getValueOrDefault(String value, int defaultValue) {
        return TextUtils.isEmpty(value) ? (Object) defaultValue : value;
    }

    /**
     * 手机和电话合成一个联系方式：两者都有时以 / 连接，否则取有值的一个
     */
    public static String getContactSynthesis(String phone, String tel) {
        // Example: phone "A" and tel "B" give "A/B"; an empty phone gives tel, or "" when tel is
        // null; an empty tel gives phone.
        if (TextUtils.isEmpty(phone)) return tel == null ? "" : tel;
        if (TextUtils.isEmpty(tel)) return phone;
        return phone + "/" + tel;
    }

    /**
     * 字段名首字母大写，拼 get 方法名用
     */
    public static String captureMethodName(String name) {
        // name must be non-empty, since substring(0, 1) throws on "". Example: "price" gives
        // "Price".
        return name.substring(0, 1).toUpperCase() + name.substring(1);
    }

    /**
     * WebService 返回的 xml（&lt;string ...&gt;内容&lt;/string&gt;）取出其中的内容
     */
    public static String responseXml2String(String xml) {
        int start = xml.indexOf("<string");
        int end = xml.lastIndexOf("</string>");
        if (start < 0 || end < 0) return xml;
        // Content starts after the first '>' that follows "<string", so attributes on the opening
        // tag are skipped, and it ends at the last closing tag; without either tag the input comes
        // back unchanged.
        String content = xml.substring(xml.indexOf('>', start) + 1, end);
        // &amp; is decoded last, so "&amp;lt;" becomes the literal "&lt;" and not "<".
        return content.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&");
    }
}
