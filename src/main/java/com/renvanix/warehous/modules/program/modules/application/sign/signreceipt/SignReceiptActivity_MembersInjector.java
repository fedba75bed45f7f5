/*
 * Supplies SignReceiptActivity with its presenter. create wraps a presenter provider, and each
 * injectMembers call takes one presenter from that provider and hands it to
 * BaseActivity_MembersInjector.injectPresenter along with the activity.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.signreceipt;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class SignReceiptActivity_MembersInjector
    implements MembersInjector<SignReceiptActivity> {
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
    // provider.get() is called once per injection, and the base injector does the actual field
    // assignment.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
