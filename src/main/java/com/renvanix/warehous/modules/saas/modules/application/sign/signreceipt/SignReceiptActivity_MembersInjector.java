/*
 * Puts a presenter into a SignReceiptActivity: injectMembers takes a presenter from the provider
 * and stores it through BaseActivity_MembersInjector.injectPresenter. The provider is asked once
 * per injectMembers call.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.signreceipt;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignReceiptActivity_MembersInjector implements MembersInjector<SignReceiptActivity> {
  private final Provider<SignReceiptPresenter> presenterProvider;

  public SignReceiptActivity_MembersInjector(Provider<SignReceiptPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignReceiptActivity> create(
      Provider<SignReceiptPresenter> presenterProvider) {
    return new SignReceiptActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignReceiptActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
