/*
 * Dagger-generated injector that sets the presenter field of a BaseUpLoadActivity. create wraps a
 * Provider, and injectMembers asks that provider for a presenter on every call, then passes it to
 * injectPresenter. injectPresenter writes the field directly, so the field must stay non-private
 * for this assignment to compile.
 */
package com.renvanix.warehous.modules.program.base;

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
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends BaseContract.Presenter> void injectPresenter(
      BaseUpLoadActivity<P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
