/*
 * Dagger factory that builds ArrivalPrinterPresenter through its no-argument constructor; get,
 * provideInstance and newArrivalPrinterPresenter each return a fresh presenter, while create
 * always returns the one shared factory instance.
 */
package com.renvanix.warehous.modules.program.modules.application.arrivalprinter;

import dagger.internal.Factory;

public final class ArrivalPrinterPresenter_Factory implements Factory<ArrivalPrinterPresenter> {
  private static final ArrivalPrinterPresenter_Factory INSTANCE =
      new ArrivalPrinterPresenter_Factory();

  @Override
  public ArrivalPrinterPresenter get() {
    return provideInstance();
  }

  public static ArrivalPrinterPresenter provideInstance() {
    return new ArrivalPrinterPresenter();
  }

  public static ArrivalPrinterPresenter_Factory create() {
    return INSTANCE;
  }

  public static ArrivalPrinterPresenter newArrivalPrinterPresenter() {
    return new ArrivalPrinterPresenter();
  }
}
