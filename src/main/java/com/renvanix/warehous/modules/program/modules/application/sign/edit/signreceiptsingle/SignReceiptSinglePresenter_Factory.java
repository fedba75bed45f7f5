/*
 * Dagger factory for the presenter, which has no dependencies. get, provideInstance and
 * newSignReceiptSinglePresenter each construct a presenter, while create returns one shared
 * factory instance.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.edit.signreceiptsingle;

import dagger.internal.Factory;

public final class SignReceiptSinglePresenter_Factory implements Factory<SignReceiptSinglePresenter> {
  private static final SignReceiptSinglePresenter_Factory INSTANCE = new SignReceiptSinglePresenter_Factory();

  @Override
  public SignReceiptSinglePresenter get() {  
    return provideInstance();
  }

  public static SignReceiptSinglePresenter provideInstance() {
    return new SignReceiptSinglePresenter();
  }

  public static SignReceiptSinglePresenter_Factory create() {
    return INSTANCE;
  }

  public static SignReceiptSinglePresenter newSignReceiptSinglePresenter() {
    return new SignReceiptSinglePresenter();
  }
}
