/*
 * Fills the presenter field of a BasePopuWindow from a Provider. create wraps the provider, and
 * injectMembers asks it for a value on every call, so the provider decides whether instances share
 * one presenter.
 */
package com.renvanix.warehous.widget;

import com.renvanix.warehous.modules.base.BaseContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePopuWindow_MembersInjector<P extends BaseContract.Presenter> implements MembersInjector<BasePopuWindow<P>> {
  private final Provider<P> presenterProvider;

  public BasePopuWindow_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BaseContract.Presenter> MembersInjector<BasePopuWindow<P>> create(Provider<P> presenterProvider) {
    return new BasePopuWindow_MembersInjector<>(presenterProvider);
  }

  @Override
  public void injectMembers(BasePopuWindow<P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the protected field directly, which same-package access allows.
   */
  public static <P extends BaseContract.Presenter> void injectPresenter(BasePopuWindow<P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
