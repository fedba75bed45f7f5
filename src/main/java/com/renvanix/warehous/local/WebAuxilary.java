/*
 * Builds web links. App pages are resolved against the H5 page host, while the bill QR links share
 * one tracking host and the company-id and bill-id query from billParams. The two payment links
 * differ only in payType.
 */
package com.renvanix.warehous.local;

import com.renvanix.warehous.api.ApiConfigure;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;

/**
 * 网页地址：应用页、隐私政策，以及运单二维码（轨迹、签收、收款）的链接。
 */
public class WebAuxilary {

    private static final String TRACK_HOST = "http://wxui.tracking.example";

    /**
     * Reads the company id from the current user on every call, so a user must be logged in; for
     * example, ftid "A1" gives "?cid=" plus the company id plus "&ftid=A1".
     */
    private static String billParams(String ftid) {
        return "?cid=" + UserHelpers.getInstance().getUser().getCompanyId() + "&ftid=" + ftid;
    }

    /**
     * 应用的网页地址：完整地址原样使用，相对地址接在 H5 页面主机后
     */
    public static String getWebUrl(String url) {
        // Any url starting with "http" (https included) is kept as is; "/a.html" becomes the H5
        // host followed by "/a.html". A null url throws.
        return url.startsWith("http") ? url : ApiConfigure.WEB_PAGE_HOST + url;
    }

    public static String getPrivacyPolicyUrl(String channel) {
        return ApiConfigure.WEB_PAGE_HOST + "/privacy_policy.html?channel=" + channel;
    }

    /**
     * 运单轨迹二维码
     */
    public static String getQRBilingTrackUrlNew(String ftid) {
        return TRACK_HOST + "/orderSignDetail" + billParams(ftid);
    }

    /**
     * 签收码
     */
    public static String getSignCode(String ftid) {
        return TRACK_HOST + "/orderSign" + billParams(ftid);
    }

    /**
     * 到付收款码
     */
    public static String getCollectionCode(BillEntity entity) {
        return TRACK_HOST + "/orderPay" + billParams(entity.getFTID()) + "&payType=carry";
    }

    /**
     * 始发（现付）收款码
     */
    public static String getCollectionCodestart(BillEntity entity) {
        return TRACK_HOST + "/orderPay" + billParams(entity.getFTID()) + "&payType=cash";
    }
}
