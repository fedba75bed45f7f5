/*
 * Dagger members injector for BasicDataActivity. It holds a provider of the presenter, and on each
 * injectMembers call it fetches one presenter from that provider and passes it to
 * BaseActivity_MembersInjector.injectPresenter together with the activity.
 */
package com.renvanix.warehous.modules.program.modules.person.basic;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasicDataActivity_MembersInjector implements MembersInjector<BasicDataActivity> {
  private final Provider<BasicDataPresenter> presenterProvider;

  public BasicDataActivity_MembersInjector(Provider<BasicDataPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BasicDataActivity> create(
      Provider<BasicDataPresenter> presenterProvider) {
    return new BasicDataActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BasicDataActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
