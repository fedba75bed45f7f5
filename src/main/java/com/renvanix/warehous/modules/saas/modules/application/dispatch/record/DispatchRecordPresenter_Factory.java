/*
 * Supplies DispatchRecordPresenter instances to Dagger. Each get or static call builds a new
 * presenter with the no-argument constructor, and create shares one stateless factory object.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.record;

import dagger.internal.Factory;

public final class DispatchRecordPresenter_Factory implements Factory<DispatchRecordPresenter> {
  private static final DispatchRecordPresenter_Factory INSTANCE = new DispatchRecordPresenter_Factory();

  @Override
  public DispatchRecordPresenter get() {
    return provideInstance();
  }

  public static DispatchRecordPresenter provideInstance() {
    return new DispatchRecordPresenter();
  }

  public static DispatchRecordPresenter_Factory create() {
    return INSTANCE;
  }

  public static DispatchRecordPresenter newDispatchRecordPresenter() {
    return new DispatchRecordPresenter();
  }
}
