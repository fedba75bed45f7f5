/*
 * Keeps the app-wide watermark on/off flag in a private preferences file, reached through one
 * lazily created shared instance; every read or write opens PictureSelectorStore on the same file
 * and key, so the flag survives restarts.
 */
package com.smart.picture.selector;

import android.content.Context;

import com.smart.picture.selector.local.PictureSelectorStore;
import com.smart.picture.selector.local.constants.StoreConstants;

public class PictureSelectorManager {
    static PictureSelectorManager mInstance;

    public static PictureSelectorManager getInstance() {
        // The unlocked check skips locking once the instance exists, and the second check inside
        // the lock stops two racing threads from each creating one.
        if (mInstance == null) {
            synchronized (PictureSelectorManager.class) {
                if (mInstance == null) {
                    mInstance = new PictureSelectorManager();
                }
            }
        }
        return mInstance;
    }

    //水印是否开启
    public boolean isOpenWaterMark(Context context){
        PictureSelectorStore pictureSelectorStore = new PictureSelectorStore(context, StoreConstants.KEY_PICTURE_SELECTOR);
        // Reads as on until a value has been saved.
        return pictureSelectorStore.getBoolean(StoreConstants.KEY_SET_WATERMARK,true);
    }

    //开启/关闭 水印
    public void setOpenWaterMark(Context context,boolean isOpenWaterMark){
        PictureSelectorStore pictureSelectorStore = new PictureSelectorStore(context, StoreConstants.KEY_PICTURE_SELECTOR);
        pictureSelectorStore.saveBoolean(StoreConstants.KEY_SET_WATERMARK,isOpenWaterMark);
    }
}
