/*
 * Dagger members injector for SignBaseActivity. create wraps a presenter provider, and
 * injectMembers takes one presenter from that provider and hands it to BaseActivity's injector,
 * which sets the activity's presenter field.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.base;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;
import com.renvanix.warehous.modules.base.BaseContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignBaseActivity_MembersInjector<T extends BaseContract.Presenter> implements MembersInjector<SignBaseActivity<T>> {
  private final Provider<T> presenterProvider;

  public SignBaseActivity_MembersInjector(Provider<T> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <T extends BaseContract.Presenter> MembersInjector<SignBaseActivity<T>> create(
      Provider<T> presenterProvider) {
    return new SignBaseActivity_MembersInjector<T>(presenterProvider);
  }

  @Override
  public void injectMembers(SignBaseActivity<T> instance) {
    // get() runs again on each injection; whether it returns a new presenter depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
