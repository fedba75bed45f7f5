/*
 * Supplies SignReceiptPresenter instances for injection. get, provideInstance and
 * newSignReceiptPresenter each build a new presenter on every call, while create returns one
 * shared factory held in a holder class that is initialised on first use.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.signreceipt;

import dagger.internal.Factory;

public final class SignReceiptPresenter_Factory implements Factory<SignReceiptPresenter> {
  @Override
  public SignReceiptPresenter get() {
    return provideInstance();
  }

  public static SignReceiptPresenter provideInstance() {
    return new SignReceiptPresenter();
  }

  public static SignReceiptPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignReceiptPresenter newSignReceiptPresenter() {
    return new SignReceiptPresenter();
  }

  private static final class InstanceHolder {
    static final SignReceiptPresenter_Factory INSTANCE = new SignReceiptPresenter_Factory();
  }
}
