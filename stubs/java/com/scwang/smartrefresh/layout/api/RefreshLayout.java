package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh), not served for
 * android.support: the type the refresh and load-more callbacks receive.
 */
public interface RefreshLayout {
}
