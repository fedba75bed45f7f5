/*
 * Creates WalletPresenter instances for Dagger. The presenter takes no dependencies, so one shared
 * factory instance is enough, and each call builds a new presenter.
 */
package com.renvanix.warehous.modules.program.modules.person.wallet;

import dagger.internal.Factory;

public final class WalletPresenter_Factory implements Factory<WalletPresenter> {
  private static final WalletPresenter_Factory INSTANCE = new WalletPresenter_Factory();

  @Override
  public WalletPresenter get() {
    return provideInstance();
  }

  public static WalletPresenter provideInstance() {
    return new WalletPresenter();
  }

  public static WalletPresenter_Factory create() {
    return INSTANCE;
  }

  /**
   * Gives the same result as provideInstance.
   */
  public static WalletPresenter newWalletPresenter() {
    return new WalletPresenter();
  }
}
