/*
 * Callbacks a payment widget uses to report success and request closing.
 */
package com.selnorel.smart.sdk.modules.pay.manager;

public interface UIPayInterface {

interface UIPayModelCallBack {

    void onExit();

    void onPaySucess();

}


}
