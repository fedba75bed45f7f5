/*
 * Dagger Factory for FinanceAuxiliary. get and provideInstance construct a new instance from the
 * Context supplied by the provider on each call. create wraps a provider, and newFinanceAuxiliary
 * builds one from a given Context.
 */
package com.renvanix.warehous.modules.program.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinanceAuxiliary_Factory implements Factory<FinanceAuxiliary> {
  private final Provider<Context> contextProvider;

  public FinanceAuxiliary_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FinanceAuxiliary get() {
    return provideInstance(contextProvider);
  }

  public static FinanceAuxiliary provideInstance(Provider<Context> contextProvider) {
    return new FinanceAuxiliary(contextProvider.get());
  }

  public static FinanceAuxiliary_Factory create(Provider<Context> contextProvider) {
    return new FinanceAuxiliary_Factory(contextProvider);
  }

  public static FinanceAuxiliary newFinanceAuxiliary(Context context) {
    return new FinanceAuxiliary(context);
  }
}
