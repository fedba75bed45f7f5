/*
 * Callback that hands an edited value, typed as Object, to its implementer.
 */
package com.selnorel.smart.printer.local.listener;

public interface onBaseWdigetEditListener {
    void onBaseWidgetEdit(Object value);
}
