package com.selnorel.smart.printer.util;

import com.selnorel.smart.printer.api.ApiWrapper;

public class Md5Util {

    /**
     * 防伪码：运单号 MD5 的前 8 位，带 "防伪码:" 前缀
     */
    public static String getcounterfeitingLabel(String ftid) {
        return "防伪码:" + ApiWrapper.MD5(String.valueOf(ftid)).substring(0, 8);
    }
}
