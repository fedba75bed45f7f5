/*
 * Dagger factory for PayAccountPresenter: get, provideInstance and newPayAccountPresenter each
 * build a new presenter with the no-argument constructor, while create always returns the one
 * shared factory.
 */
package com.renvanix.warehous.modules.saas.modules.application.payaccount;

import dagger.internal.Factory;

public final class PayAccountPresenter_Factory implements Factory<PayAccountPresenter> {
  private static final PayAccountPresenter_Factory INSTANCE = new PayAccountPresenter_Factory();

  @Override
  public PayAccountPresenter get() {
    return provideInstance();
  }

  public static PayAccountPresenter provideInstance() {
    return new PayAccountPresenter();
  }

  public static PayAccountPresenter_Factory create() {
    return INSTANCE;
  }

  public static PayAccountPresenter newPayAccountPresenter() {
    return new PayAccountPresenter();
  }
}
