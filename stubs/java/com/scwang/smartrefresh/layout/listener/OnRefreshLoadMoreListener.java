package com.scwang.smartrefresh.layout.listener;

/** Stand-in for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener (com.scwang.smartrefresh). */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
