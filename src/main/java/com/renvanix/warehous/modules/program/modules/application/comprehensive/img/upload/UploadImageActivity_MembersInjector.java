/*
 * Supplies UploadImageActivity's presenter: create wraps a Provider, and each injectMembers call
 * asks that provider for a presenter and passes it to the BaseActivity injector to store on the
 * activity, which setUpModel then checks and attaches.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.img.upload;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadImageActivity_MembersInjector implements MembersInjector<UploadImageActivity> {
  private final Provider<UploadImagePresenter> presenterProvider;

  public UploadImageActivity_MembersInjector(Provider<UploadImagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UploadImageActivity> create(
      Provider<UploadImagePresenter> presenterProvider) {
    return new UploadImageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UploadImageActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
