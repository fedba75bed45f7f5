/*
 * Supplies a PersonFragment with its presenter: each injectMembers call takes a PersonPresenter
 * from the provider and hands it to the base-fragment injector, which stores it on the fragment.
 */
package com.renvanix.warehous.modules.saas.modules.person;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonFragment_MembersInjector implements MembersInjector<PersonFragment> {
  private final Provider<PersonPresenter> presenterProvider;

  public PersonFragment_MembersInjector(Provider<PersonPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonFragment> create(Provider<PersonPresenter> presenterProvider) {
    return new PersonFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonFragment instance) {
    // get() runs once per injection, so the provider's scope decides whether fragments share a
    // presenter.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
