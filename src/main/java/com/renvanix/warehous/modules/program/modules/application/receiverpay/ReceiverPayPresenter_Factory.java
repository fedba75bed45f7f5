/*
 * Creates ReceiverPayPresenter instances for injection. The factory itself is one shared object,
 * since the presenter needs no dependencies, while get and both static methods build a new
 * presenter on each call.
 */
package com.renvanix.warehous.modules.program.modules.application.receiverpay;

import dagger.internal.Factory;

public final class ReceiverPayPresenter_Factory implements Factory<ReceiverPayPresenter> {
  private static final ReceiverPayPresenter_Factory INSTANCE = new ReceiverPayPresenter_Factory();

  @Override
  public ReceiverPayPresenter get() {
    return provideInstance();
  }

  public static ReceiverPayPresenter provideInstance() {
    return new ReceiverPayPresenter();
  }

  public static ReceiverPayPresenter_Factory create() {
    return INSTANCE;
  }

  public static ReceiverPayPresenter newReceiverPayPresenter() {
    return new ReceiverPayPresenter();
  }
}
