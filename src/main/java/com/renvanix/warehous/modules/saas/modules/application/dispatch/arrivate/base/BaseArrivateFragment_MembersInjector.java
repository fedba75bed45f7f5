/*
 * Dagger member injector that gives a BaseArrivateFragment its presenter. It holds a presenter
 * provider. Each injectMembers call takes a value from the provider and hands it to the base
 * fragment's presenter injection.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.base;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseArrivateFragment_MembersInjector<T extends BaseContract.Presenter>
    implements MembersInjector<BaseArrivateFragment<T>> {
  private final Provider<T> presenterProvider;

  public BaseArrivateFragment_MembersInjector(Provider<T> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <T extends BaseContract.Presenter> MembersInjector<BaseArrivateFragment<T>> create(
      Provider<T> presenterProvider) {
    return new BaseArrivateFragment_MembersInjector<T>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseArrivateFragment<T> instance) {
    // Whether get returns a new or a shared presenter depends on how the provider is scoped.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
