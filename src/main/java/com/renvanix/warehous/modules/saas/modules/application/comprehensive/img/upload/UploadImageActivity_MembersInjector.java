/*
 * Supplies UploadImageActivity with its presenter by taking one from the given provider and
 * passing it to BaseActivity's injector.
 */
package com.renvanix.warehous.modules.saas.modules.application.comprehensive.img.upload;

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
    // Runs when setUpModel calls activityComponent.inject, before setUpModel checks presenter for
    // null and attaches the view.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
