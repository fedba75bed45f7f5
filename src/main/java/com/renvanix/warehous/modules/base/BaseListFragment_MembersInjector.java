/*
 * Dagger members injector for BaseListFragment. The only injected field is the presenter declared
 * in BaseFragment, so this class reuses BaseFragment_MembersInjector's static injectPresenter
 * instead of assigning the field itself.
 */
package com.renvanix.warehous.modules.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListFragment_MembersInjector<P extends BaseContract.Presenter>
    implements MembersInjector<BaseListFragment<P>> {
  private final Provider<P> presenterProvider;

  public BaseListFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BaseContract.Presenter> MembersInjector<BaseListFragment<P>> create(
      Provider<P> presenterProvider) {
    return new BaseListFragment_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseListFragment<P> instance) {
    BaseFragment_MembersInjector.<P>injectPresenter(instance, presenterProvider.get());
  }
}
