/*
 * Keeps one view reference from attachView until detachView, so callers must null-check getView()
 * after a detach.
 */
package com.renvanix.warehous.modules.base;

/**
 * Presenter 基类：持有所绑定的 view，detachView 之后 getView() 返回 null。
 */
public class BasePresenter<T extends BaseContract.View> implements BaseContract.Presenter<T> {

    protected T mView;

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    public T getView() {
        return mView;
    }
}
