/*
 * Injects a LoadActivity by taking a LoadPresenter from the provider and passing it to
 * BaseActivity_MembersInjector.injectPresenter for that instance. create is a static factory that
 * builds the same injector.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.load;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadActivity_MembersInjector implements MembersInjector<LoadActivity> {
  private final Provider<LoadPresenter> presenterProvider;

  public LoadActivity_MembersInjector(Provider<LoadPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoadActivity> create(Provider<LoadPresenter> presenterProvider) {
    return new LoadActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoadActivity instance) {
    // Calls get on the provider for each injection.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
