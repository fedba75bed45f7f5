/*
 * Injects the presenter into the activity for the dependency graph. The provider is kept from
 * construction and asked for an instance on every injectMembers call. The assignment is delegated
 * to the base upload activity's injector, since the presenter field belongs to that base class.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.confirm;

import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarehouseInConfirmActivity_MembersInjector
    implements MembersInjector<WarehouseInConfirmActivity> {
  private final Provider<WarehouseInConfirmPresenter> presenterProvider;

  public WarehouseInConfirmActivity_MembersInjector(
      Provider<WarehouseInConfirmPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WarehouseInConfirmActivity> create(
      Provider<WarehouseInConfirmPresenter> presenterProvider) {
    return new WarehouseInConfirmActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WarehouseInConfirmActivity instance) {
    BaseUpLoadActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
