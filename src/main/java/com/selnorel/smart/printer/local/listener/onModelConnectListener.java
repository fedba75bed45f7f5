/*
 * Callback that delivers an integer state code through onConnectResult.
 */
package com.selnorel.smart.printer.local.listener;

public interface onModelConnectListener {
    void onConnectResult(int state);
}
