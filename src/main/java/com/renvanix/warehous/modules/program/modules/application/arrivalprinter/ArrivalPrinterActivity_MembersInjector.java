/*
 * Dagger member injector that sets ArrivalPrinterActivity's presenter. injectMembers takes a fresh
 * get() from the provider on each call and hands it to the base activity's injector.
 */
package com.renvanix.warehous.modules.program.modules.application.arrivalprinter;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArrivalPrinterActivity_MembersInjector implements MembersInjector<ArrivalPrinterActivity> {
  private final Provider<ArrivalPrinterPresenter> presenterProvider;

  public ArrivalPrinterActivity_MembersInjector(Provider<ArrivalPrinterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ArrivalPrinterActivity> create(
      Provider<ArrivalPrinterPresenter> presenterProvider) {
    return new ArrivalPrinterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ArrivalPrinterActivity instance) {
    // The presenter is stored through the base activity's injector, so the activity declares no
    // presenter field of its own.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
