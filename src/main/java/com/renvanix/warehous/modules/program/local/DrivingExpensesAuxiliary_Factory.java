/*
 * Dagger Factory for DrivingExpensesAuxiliary. get and provideInstance build a new instance from
 * the Context the provider supplies, so each call yields a separate object. create wraps a
 * provider in a factory, and newDrivingExpensesAuxiliary builds one directly from a given Context.
 */
package com.renvanix.warehous.modules.program.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrivingExpensesAuxiliary_Factory
    implements Factory<DrivingExpensesAuxiliary> {
  private final Provider<Context> contextProvider;

  public DrivingExpensesAuxiliary_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DrivingExpensesAuxiliary get() {
    return provideInstance(contextProvider);
  }

  public static DrivingExpensesAuxiliary provideInstance(Provider<Context> contextProvider) {
    return new DrivingExpensesAuxiliary(contextProvider.get());
  }

  public static DrivingExpensesAuxiliary_Factory create(Provider<Context> contextProvider) {
    return new DrivingExpensesAuxiliary_Factory(contextProvider);
  }

  public static DrivingExpensesAuxiliary newDrivingExpensesAuxiliary(Context context) {
    return new DrivingExpensesAuxiliary(context);
  }
}
