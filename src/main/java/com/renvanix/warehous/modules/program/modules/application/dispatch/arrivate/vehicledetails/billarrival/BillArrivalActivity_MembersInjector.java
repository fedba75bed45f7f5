/*
 * Fills the two injected fields of BillArrivalActivity from providers. injectMembers first sets
 * the presenter through the base-activity injector and then sets excelDetailsAuxiliary. Each call
 * takes a fresh get() from each provider.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.vehicledetails.billarrival;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;
import com.renvanix.warehous.modules.program.local.ExcelDetailsAuxiliary;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillArrivalActivity_MembersInjector implements MembersInjector<BillArrivalActivity> {
  private final Provider<BillArrivalPresenter> presenterProvider;

  private final Provider<ExcelDetailsAuxiliary> excelDetailsAuxiliaryProvider;

  public BillArrivalActivity_MembersInjector(
      Provider<BillArrivalPresenter> presenterProvider,
      Provider<ExcelDetailsAuxiliary> excelDetailsAuxiliaryProvider) {
    this.presenterProvider = presenterProvider;
    this.excelDetailsAuxiliaryProvider = excelDetailsAuxiliaryProvider;
  }

  /**
   * Factory that only wraps the two providers; nothing is fetched from them until injectMembers
   * runs.
   */
  public static MembersInjector<BillArrivalActivity> create(
      Provider<BillArrivalPresenter> presenterProvider,
      Provider<ExcelDetailsAuxiliary> excelDetailsAuxiliaryProvider) {
    return new BillArrivalActivity_MembersInjector(presenterProvider, excelDetailsAuxiliaryProvider);
  }

  @Override
  public void injectMembers(BillArrivalActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectExcelDetailsAuxiliary(instance, excelDetailsAuxiliaryProvider.get());
  }

  /**
   * Static so the field can also be set on an existing activity without an injector instance.
   */
  public static void injectExcelDetailsAuxiliary(BillArrivalActivity instance,
      ExcelDetailsAuxiliary excelDetailsAuxiliary) {
    instance.excelDetailsAuxiliary = excelDetailsAuxiliary;
  }
}
