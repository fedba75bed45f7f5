/*
 * Dagger members injector for TransferBaseFragment. It holds a provider of the presenter type, and
 * each injectMembers call takes an instance from it and passes it to the base fragment's presenter
 * injection.
 */
package com.renvanix.warehous.modules.program.modules.application.transfer.base;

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
    // get() is called on every injection, so the provider's own scope decides whether fragments
    // share one presenter.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
