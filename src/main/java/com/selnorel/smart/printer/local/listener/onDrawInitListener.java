/*
 * Callback with a single onInitSuccess hook that takes no arguments.
 */
package com.selnorel.smart.printer.local.listener;

public interface onDrawInitListener {
    void onInitSuccess();
}
