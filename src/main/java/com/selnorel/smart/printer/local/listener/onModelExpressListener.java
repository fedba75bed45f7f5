/*
 * Callback that delivers an integer state code through onExpressResult.
 */
package com.selnorel.smart.printer.local.listener;

public interface onModelExpressListener {
    void onExpressResult(int state);
}
