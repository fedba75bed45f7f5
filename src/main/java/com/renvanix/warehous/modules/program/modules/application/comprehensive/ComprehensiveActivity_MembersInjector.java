/*
 * Supplies the activity's presenter: injectMembers takes a value from the provider and stores it
 * through the base activity's presenter injection, which activityComponent.inject(this) runs in
 * setUpModel before attachView is called.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComprehensiveActivity_MembersInjector
    implements MembersInjector<ComprehensiveActivity> {
  private final Provider<ComprehensivePresenter> presenterProvider;

  public ComprehensiveActivity_MembersInjector(
      Provider<ComprehensivePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ComprehensiveActivity> create(
      Provider<ComprehensivePresenter> presenterProvider) {
    return new ComprehensiveActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ComprehensiveActivity instance) {
    // The provider is asked on every call, so injecting the same activity again replaces its
    // presenter.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
