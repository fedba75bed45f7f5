/*
 * Callback interface that hands edited text to its implementer as a single content string.
 */
package com.renvanix.warehous.listener;

public interface EditChangeListener {
    void editChangeContent(String content);
}
