/*
 * Callback that reports one boolean result to its implementer through onBlutooth.
 */
package com.selnorel.smart.printer.local.listener;

public interface BluetoothListener {
    void onBlutooth(boolean isBool);
}
