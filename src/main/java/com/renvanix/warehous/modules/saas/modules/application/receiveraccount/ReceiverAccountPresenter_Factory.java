/*
 * Supplies presenter instances for dependency injection: get and both static builders construct a
 * new presenter on every call, while create returns one shared factory.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiveraccount;

import dagger.internal.Factory;

public final class ReceiverAccountPresenter_Factory implements Factory<ReceiverAccountPresenter> {
  /**
   * A single instance suffices because the factory holds no state.
   */
  private static final ReceiverAccountPresenter_Factory INSTANCE = new ReceiverAccountPresenter_Factory();

  @Override
  public ReceiverAccountPresenter get() {
    return provideInstance();
  }

  public static ReceiverAccountPresenter provideInstance() {
    return new ReceiverAccountPresenter();
  }

  public static ReceiverAccountPresenter_Factory create() {
    return INSTANCE;
  }

  public static ReceiverAccountPresenter newReceiverAccountPresenter() {
    return new ReceiverAccountPresenter();
  }
}
