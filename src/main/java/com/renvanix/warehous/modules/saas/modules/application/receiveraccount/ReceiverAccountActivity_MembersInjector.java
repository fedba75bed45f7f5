package com.renvanix.warehous.modules.saas.modules.application.receiveraccount;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a ReceiverAccountActivity's presenter by taking one from the provider and storing it
 * through BaseActivity_MembersInjector.injectPresenter.
 */
public final class ReceiverAccountActivity_MembersInjector implements MembersInjector<ReceiverAccountActivity> {
  private final Provider<ReceiverAccountPresenter> presenterProvider;

  public ReceiverAccountActivity_MembersInjector(Provider<ReceiverAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReceiverAccountActivity> create(
      Provider<ReceiverAccountPresenter> presenterProvider) {
    return new ReceiverAccountActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReceiverAccountActivity instance) {
    // Each injection calls get() again, so whether the activity gets a fresh or a shared presenter
    // depends on the provider's scope.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
