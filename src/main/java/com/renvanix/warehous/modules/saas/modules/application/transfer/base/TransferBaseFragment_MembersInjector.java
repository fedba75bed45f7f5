/*
 * A Dagger members injector for TransferBaseFragment that calls presenterProvider.get() on each
 * injectMembers call. It passes the result to BaseFragment's presenter injection, so every
 * injected instance receives whatever that provider returns.
 */
package com.renvanix.warehous.modules.saas.modules.application.transfer.base;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferBaseFragment_MembersInjector<T extends BaseContract.Presenter>
    implements MembersInjector<TransferBaseFragment<T>> {
  private final Provider<T> presenterProvider;

  public TransferBaseFragment_MembersInjector(Provider<T> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <T extends BaseContract.Presenter> MembersInjector<TransferBaseFragment<T>> create(
      Provider<T> presenterProvider) {
    return new TransferBaseFragment_MembersInjector<T>(presenterProvider);
  }

  @Override
  public void injectMembers(TransferBaseFragment<T> instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
