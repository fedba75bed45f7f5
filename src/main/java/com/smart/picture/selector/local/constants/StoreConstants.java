/*
 * Holds the preferences file name and the watermark key used by PictureSelectorManager.
 */
package com.smart.picture.selector.local.constants;

public class StoreConstants {
    //图片选择SP
    public static String KEY_PICTURE_SELECTOR = "pictureSelector";
    //是否开启水印
    public static String KEY_SET_WATERMARK = "setWaterMark";

}
