/*
 * Injects the presenter field of BaseUpLoadActivity. It holds a Provider for the presenter type,
 * and injectMembers fetches one presenter from it and writes it straight into the activity's field
 * through injectPresenter.
 */
package com.renvanix.warehous.modules.saas.base;

import com.renvanix.warehous.modules.base.BaseContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseUpLoadActivity_MembersInjector<P extends BaseContract.Presenter>
    implements MembersInjector<BaseUpLoadActivity<P>> {
  private final Provider<P> presenterProvider;

  public BaseUpLoadActivity_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BaseContract.Presenter> MembersInjector<BaseUpLoadActivity<P>> create(
      Provider<P> presenterProvider) {
    return new BaseUpLoadActivity_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseUpLoadActivity<P> instance) {
    // The provider is asked on every call, so whether activities share a presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends BaseContract.Presenter> void injectPresenter(
      BaseUpLoadActivity<P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
