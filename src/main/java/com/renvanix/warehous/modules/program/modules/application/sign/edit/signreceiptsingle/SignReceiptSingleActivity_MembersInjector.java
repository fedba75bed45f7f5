/*
 * Dagger member injector for the activity. Each injectMembers call takes a presenter from the
 * provider and passes it to the base upload activity's injector, which sets the presenter field.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.edit.signreceiptsingle;

import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignReceiptSingleActivity_MembersInjector implements MembersInjector<SignReceiptSingleActivity> {
  private final Provider<SignReceiptSinglePresenter> presenterProvider;

  public SignReceiptSingleActivity_MembersInjector(Provider<SignReceiptSinglePresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignReceiptSingleActivity> create(Provider<SignReceiptSinglePresenter> presenterProvider) {
      return new SignReceiptSingleActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignReceiptSingleActivity instance) {  
    // Only the presenter is injected, and the base class's injector assigns it.
    BaseUpLoadActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());  
  }
}
