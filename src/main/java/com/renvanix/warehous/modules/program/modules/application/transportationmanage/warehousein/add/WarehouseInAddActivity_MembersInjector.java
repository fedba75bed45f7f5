/*
 * Dagger members injector for the activity. create wraps a Provider of WarehouseInAddPresenter,
 * and each injectMembers call takes one presenter from it and hands it to the base class's
 * injectPresenter. That sets the presenter that the activity attaches to in setUpModel and
 * onCreate.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.add;

import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarehouseInAddActivity_MembersInjector
    implements MembersInjector<WarehouseInAddActivity> {
  private final Provider<WarehouseInAddPresenter> presenterProvider;

  public WarehouseInAddActivity_MembersInjector(
      Provider<WarehouseInAddPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WarehouseInAddActivity> create(
      Provider<WarehouseInAddPresenter> presenterProvider) {
    return new WarehouseInAddActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WarehouseInAddActivity instance) {
    // The presenter field belongs to BaseUpLoadActivity, so its injector does the assignment.
    BaseUpLoadActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
