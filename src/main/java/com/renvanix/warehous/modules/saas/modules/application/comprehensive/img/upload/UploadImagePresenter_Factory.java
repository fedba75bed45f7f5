/*
 * Creates UploadImagePresenter instances for injection; the presenter needs no arguments, so every
 * method simply constructs a new one.
 */
package com.renvanix.warehous.modules.saas.modules.application.comprehensive.img.upload;

import dagger.internal.Factory;

public final class UploadImagePresenter_Factory implements Factory<UploadImagePresenter> {
  /**
   * One stateless factory is shared by every create call, while get still returns a fresh
   * presenter each time.
   */
  private static final UploadImagePresenter_Factory INSTANCE = new UploadImagePresenter_Factory();

  @Override
  public UploadImagePresenter get() {
    return provideInstance();
  }

  public static UploadImagePresenter provideInstance() {
    return new UploadImagePresenter();
  }

  public static UploadImagePresenter_Factory create() {
    return INSTANCE;
  }

  public static UploadImagePresenter newUploadImagePresenter() {
    return new UploadImagePresenter();
  }
}
