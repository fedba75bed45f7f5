/*
 * Dagger Factory for ExcelDetailsAuxiliary. get and provideInstance create a new instance from the
 * provider's Context on every call. create wraps a provider in a factory, and
 * newExcelDetailsAuxiliary builds an instance directly from a given Context.
 */
package com.renvanix.warehous.modules.program.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExcelDetailsAuxiliary_Factory
    implements Factory<ExcelDetailsAuxiliary> {
  private final Provider<Context> contextProvider;

  public ExcelDetailsAuxiliary_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExcelDetailsAuxiliary get() {
    return provideInstance(contextProvider);
  }

  public static ExcelDetailsAuxiliary provideInstance(Provider<Context> contextProvider) {
    return new ExcelDetailsAuxiliary(contextProvider.get());
  }

  public static ExcelDetailsAuxiliary_Factory create(Provider<Context> contextProvider) {
    return new ExcelDetailsAuxiliary_Factory(contextProvider);
  }

  public static ExcelDetailsAuxiliary newExcelDetailsAuxiliary(Context context) {
    return new ExcelDetailsAuxiliary(context);
  }
}
