/*
 * Creates UploadImagePresenter for injection. create returns one shared factory INSTANCE, while
 * get, provideInstance and newUploadImagePresenter each call the no-argument constructor, so every
 * request yields a new presenter.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.img.upload;

import dagger.internal.Factory;

@SuppressWarnings("ALL")
public final class UploadImagePresenter_Factory implements Factory<UploadImagePresenter> {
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
