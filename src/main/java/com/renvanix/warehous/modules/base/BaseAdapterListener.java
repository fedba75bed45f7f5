/*
 * Single-method callback through which an adapter hands an untyped item parameter to its listener.
 */
package com.renvanix.warehous.modules.base;

public interface BaseAdapterListener {

    void onItemParamClick(Object param);
}
