/*
 * Dagger member injector for BaseSignActivity. It adds no bindings of its own. Each injectMembers
 * call takes one presenter from the provider and passes it to
 * BaseActivity_MembersInjector.injectPresenter, so the base activity's presenter is the only
 * member this sets.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.base;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;
import com.renvanix.warehous.modules.base.BaseContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSignActivity_MembersInjector<T extends BaseContract.Presenter> implements MembersInjector<BaseSignActivity<T>> {
  private final Provider<T> presenterProvider;

  public BaseSignActivity_MembersInjector(Provider<T> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <T extends BaseContract.Presenter> MembersInjector<BaseSignActivity<T>> create(
      Provider<T> presenterProvider) {
    return new BaseSignActivity_MembersInjector<T>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseSignActivity<T> instance) {
    // get() is called on every injection; whether activities share one presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
