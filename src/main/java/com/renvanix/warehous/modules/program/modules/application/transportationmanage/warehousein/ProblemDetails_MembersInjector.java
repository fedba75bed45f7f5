/*
 * Injects ProblemDetails by taking a WarehouseInAddPresenter from the provider and storing it
 * through BaseUpLoadActivity's injector, which sets the presenter that setUpModel later attaches.
 * Each injectMembers call asks the provider again, so whether instances are shared depends on that
 * provider.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein;

import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity_MembersInjector;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.add.WarehouseInAddPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProblemDetails_MembersInjector implements MembersInjector<ProblemDetails> {
  private final Provider<WarehouseInAddPresenter> presenterProvider;

  public ProblemDetails_MembersInjector(Provider<WarehouseInAddPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProblemDetails> create(
      Provider<WarehouseInAddPresenter> presenterProvider) {
    return new ProblemDetails_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProblemDetails instance) {
    BaseUpLoadActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
