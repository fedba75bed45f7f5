/*
 * Sets the presenter of a BasePopupWindowWithMask from a Provider. injectMembers takes a value
 * from the provider on each call, and the static injectPresenter assigns the protected field
 * directly through same-package access, so calling it twice simply overwrites the first presenter.
 */
package com.renvanix.warehous.widget;

import com.renvanix.warehous.modules.base.BaseContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePopupWindowWithMask_MembersInjector<P extends BaseContract.Presenter> implements MembersInjector<BasePopupWindowWithMask<P>> {
  private final Provider<P> presenterProvider;

  public BasePopupWindowWithMask_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BaseContract.Presenter> MembersInjector<BasePopupWindowWithMask<P>> create(Provider<P> presenterProvider) {
    return new BasePopupWindowWithMask_MembersInjector<>(presenterProvider);
  }

  @Override
  public void injectMembers(BasePopupWindowWithMask<P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends BaseContract.Presenter> void injectPresenter(
      BasePopupWindowWithMask<P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
