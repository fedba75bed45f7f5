/*
 * Dagger members injector: each injectMembers call takes a presenter from the provider and sets it
 * on the activity through the base activity's injector.
 */
package com.renvanix.warehous.modules.saas.modules.person.component.edit;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComponentEditActivity_MembersInjector implements MembersInjector<ComponentEditActivity> {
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
    // The presenter is stored on the instance before setUpModel calls attachView.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
