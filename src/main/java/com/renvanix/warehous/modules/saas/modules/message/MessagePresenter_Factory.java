/*
 * Creates MessagePresenter instances for the injector. create always returns the one shared
 * factory, while get, provideInstance and newMessagePresenter each build a new presenter, so none
 * is cached.
 */
package com.renvanix.warehous.modules.saas.modules.message;

import dagger.internal.Factory;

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
