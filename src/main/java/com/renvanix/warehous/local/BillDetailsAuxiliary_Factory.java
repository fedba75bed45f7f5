/*
 * Dagger Factory for BillDetailsAuxiliary: each get() takes a Context from the held provider and
 * constructs a new instance, so nothing is cached between calls. create wraps a provider, and
 * newBillDetailsAuxiliary builds one directly from a Context.
 */
package com.renvanix.warehous.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillDetailsAuxiliary_Factory implements Factory<BillDetailsAuxiliary> {
  private final Provider<Context> contextProvider;

  public BillDetailsAuxiliary_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillDetailsAuxiliary get() {
    return provideInstance(contextProvider);
  }

  public static BillDetailsAuxiliary provideInstance(Provider<Context> contextProvider) {
    return new BillDetailsAuxiliary(contextProvider.get());
  }

  public static BillDetailsAuxiliary_Factory create(Provider<Context> contextProvider) {
    return new BillDetailsAuxiliary_Factory(contextProvider);
  }

  public static BillDetailsAuxiliary newBillDetailsAuxiliary(Context context) {
    return new BillDetailsAuxiliary(context);
  }
}
