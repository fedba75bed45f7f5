/*
 * Dagger members injector for BaseFragment. injectMembers pulls one presenter from the provider
 * and assigns it to the fragment's presenter field.
 */
package com.renvanix.warehous.modules.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<P extends BaseContract.Presenter>
    implements MembersInjector<BaseFragment<P>> {
  private final Provider<P> presenterProvider;

  public BaseFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BaseContract.Presenter> MembersInjector<BaseFragment<P>> create(
      Provider<P> presenterProvider) {
    return new BaseFragment_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This method is static so that subclass injectors, such as BaseListFragment_MembersInjector,
   * can reuse the same assignment.
   */
  public static <P extends BaseContract.Presenter> void injectPresenter(
      BaseFragment<P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
