/*
 * Dagger members injector that sets the activity's presenter through BaseActivity's injector,
 * taking a value from the provider on each injectMembers call.
 */
package com.renvanix.warehous.modules.program.modules.person.component.edit;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComponentEditActivity_MembersInjector
    implements MembersInjector<ComponentEditActivity> {
  private final Provider<ComponentEditPresenter> presenterProvider;

  public ComponentEditActivity_MembersInjector(Provider<ComponentEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ComponentEditActivity> create(
      Provider<ComponentEditPresenter> presenterProvider) {
    return new ComponentEditActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ComponentEditActivity instance) {
    // Whether get() returns a new or a shared presenter depends on the provider's scope.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
