/*
 * Fills OrderDetailsActivity's injected fields. injectMembers takes one instance from each
 * provider, sets the presenter through the base activity's injector, and then sets
 * excelDetailsAuxiliary directly.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.order.details;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;
import com.renvanix.warehous.modules.program.local.ExcelDetailsAuxiliary;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsActivity_MembersInjector implements MembersInjector<OrderDetailsActivity> {
  private final Provider<OrderDetailsPresenter> presenterProvider;

  private final Provider<ExcelDetailsAuxiliary> excelDetailsAuxiliaryProvider;

  public OrderDetailsActivity_MembersInjector(
      Provider<OrderDetailsPresenter> presenterProvider,
      Provider<ExcelDetailsAuxiliary> excelDetailsAuxiliaryProvider) {
    this.presenterProvider = presenterProvider;
    this.excelDetailsAuxiliaryProvider = excelDetailsAuxiliaryProvider;
  }

  public static MembersInjector<OrderDetailsActivity> create(
      Provider<OrderDetailsPresenter> presenterProvider,
      Provider<ExcelDetailsAuxiliary> excelDetailsAuxiliaryProvider) {
    return new OrderDetailsActivity_MembersInjector(presenterProvider, excelDetailsAuxiliaryProvider);
  }

  @Override
  public void injectMembers(OrderDetailsActivity instance) {
    // Each injectMembers call asks both providers again, so whether instances are shared depends
    // on how the providers are scoped.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectExcelDetailsAuxiliary(instance, excelDetailsAuxiliaryProvider.get());
  }

  public static void injectExcelDetailsAuxiliary(OrderDetailsActivity instance,
      ExcelDetailsAuxiliary excelDetailsAuxiliary) {
    // Writes the field directly, so it must stay visible to this package rather than private.
    instance.excelDetailsAuxiliary = excelDetailsAuxiliary;
  }
}
