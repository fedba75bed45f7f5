/*
 * Keeps payment settings in one shared, lazily created instance. initData loads the default-pay
 * flag from local storage, and pushData wraps a payment entity in an Intent that opens
 * PayActivity.
 */
package com.selnorel.smart.sdk.modules.pay.manager;

import android.content.Context;
import android.content.Intent;

import com.selnorel.smart.sdk.entity.SDKPayEntity;
import com.selnorel.smart.sdk.local.Store;
import com.selnorel.smart.sdk.modules.pay.PayActivity;

/**
 * com.selnorel.smart.sdk.modules.pay.manager
 * <p>
 * 支付业务类
 *
 */

public class PayManager {

     static PayManager mInstance;
     public Class scanClass;
     public boolean openDefaultPay;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static PayManager getInstance() {
        if (mInstance == null) {
            synchronized(PayManager.class){
                if(mInstance == null){
                    mInstance = new PayManager();
                }
            }
        }
        return mInstance;
    }

    public void initData(Context context) {
        Store store= new Store(context, "sdk_store_pay");
        // Reads true when the key has never been written.
        openDefaultPay=  store.getBoolean("sdk_store_pay_set_default",true);
    }

    public Intent pushData(Context context, SDKPayEntity payEntity){
        Intent intent = new Intent(context, PayActivity.class);
        // This putExtra overload needs SDKPayEntity to be Parcelable or Serializable.
        intent.putExtra("sdk_pay_params", payEntity);
        return intent;
    }

}
