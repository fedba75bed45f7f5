/*
 * Holds constant base addresses for the web pages and the QR endpoint, plus a fixed request-device
 * label string.
 */
package com.renvanix.warehous.api;

public class ApiConfigure {
    public static final String QRWebUrl = "https://download.logistics-cloud.example:9029/smartbackstage/warehouselogistics";

    public static final String WEB_PAGE_HOST = "http://weixin.logistics-cloud.example/PalmPortal/htmls";
    public static final String REQUEST_DEVICE = "物流云Android端";


}
