/*
 * Hands MessagePresenter objects to the dependency injector. create() returns the one shared
 * factory, while get(), provideInstance() and newMessagePresenter() each construct a new
 * presenter.
 */
package com.renvanix.warehous.modules.program.modules.message;

import dagger.internal.Factory;

/**
 * Package : com.renvanix.warehous.modules.program.modules.message
 */
public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private static final MessagePresenter_Factory INSTANCE = new MessagePresenter_Factory();

  @Override
  public MessagePresenter get() {
    return provideInstance();
  }

  public static MessagePresenter provideInstance() {
    return new MessagePresenter();
  }

  public static MessagePresenter_Factory create() {
    return INSTANCE;
  }

  public static MessagePresenter newMessagePresenter() {
    return new MessagePresenter();
  }
}
