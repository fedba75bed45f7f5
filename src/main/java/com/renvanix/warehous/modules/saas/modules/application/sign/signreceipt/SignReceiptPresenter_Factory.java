/*
 * Supplies SignReceiptPresenter objects for injection: get, provideInstance and
 * newSignReceiptPresenter each construct a new presenter, while create returns a single shared
 * factory instance.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.signreceipt;

import dagger.internal.Factory;

public final class SignReceiptPresenter_Factory implements Factory<SignReceiptPresenter> {
  private static final SignReceiptPresenter_Factory INSTANCE = new SignReceiptPresenter_Factory();

  @Override
  public SignReceiptPresenter get() {
    return provideInstance();
  }

  public static SignReceiptPresenter provideInstance() {
    return new SignReceiptPresenter();
  }

  public static SignReceiptPresenter_Factory create() {
    return INSTANCE;
  }

  public static SignReceiptPresenter newSignReceiptPresenter() {
    return new SignReceiptPresenter();
  }
}
