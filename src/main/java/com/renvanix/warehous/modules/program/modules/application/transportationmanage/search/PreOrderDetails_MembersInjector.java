/*
 * Dagger members injector for PreOrderDetails. On each injectMembers call it takes a
 * WarehouseInAddPresenter from the provider and hands it to the base-class presenter setter, so
 * whether the instance is fresh or shared depends on the provider's scope.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.search;

import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity_MembersInjector;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.add.WarehouseInAddPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreOrderDetails_MembersInjector implements MembersInjector<PreOrderDetails> {
  private final Provider<WarehouseInAddPresenter> presenterProvider;

  public PreOrderDetails_MembersInjector(Provider<WarehouseInAddPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PreOrderDetails> create(
      Provider<WarehouseInAddPresenter> presenterProvider) {
    return new PreOrderDetails_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PreOrderDetails instance) {
    // The presenter field belongs to BaseUpLoadActivity, so it is set through that class's
    // injector.
    BaseUpLoadActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
