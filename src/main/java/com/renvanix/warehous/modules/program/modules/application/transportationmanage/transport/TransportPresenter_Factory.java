/*
 * Dagger factory for TransportPresenter, which needs no dependencies: create() returns one shared
 * factory, while get(), provideInstance() and newTransportPresenter() each build a new presenter
 * with its no-argument constructor.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.transport;

import dagger.internal.Factory;

public final class TransportPresenter_Factory implements Factory<TransportPresenter> {
  private static final TransportPresenter_Factory INSTANCE = new TransportPresenter_Factory();

  @Override
  public TransportPresenter get() {
    return provideInstance();
  }

  public static TransportPresenter provideInstance() {
    return new TransportPresenter();
  }

  public static TransportPresenter_Factory create() {
    return INSTANCE;
  }

  public static TransportPresenter newTransportPresenter() {
    return new TransportPresenter();
  }
}
