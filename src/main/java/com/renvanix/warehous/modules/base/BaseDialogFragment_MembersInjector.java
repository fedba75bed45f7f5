/*
 * Dagger members injector for BaseDialogFragment. It holds a provider of the presenter type, and
 * injectMembers asks that provider for an instance and writes it straight into the fragment's
 * presenter field.
 */
package com.renvanix.warehous.modules.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector<P extends BaseContract.Presenter>
    implements MembersInjector<BaseDialogFragment<P>> {
  private final Provider<P> presenterProvider;

  public BaseDialogFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BaseContract.Presenter> MembersInjector<BaseDialogFragment<P>> create(
      Provider<P> presenterProvider) {
    return new BaseDialogFragment_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment<P> instance) {
    // The provider is asked again on each call, so whether fragments share a presenter depends on
    // how its binding is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends BaseContract.Presenter> void injectPresenter(
      BaseDialogFragment<P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
