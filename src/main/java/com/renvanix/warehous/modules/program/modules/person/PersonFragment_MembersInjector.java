/*
 * Injects a PersonFragment by asking the stored provider for a PersonPresenter and passing it to
 * BaseFragment_MembersInjector.injectPresenter. create() wraps a provider in a new injector. The
 * provider is asked on each injectMembers call, so the provider decides whether each fragment gets
 * a new presenter or a shared one.
 */
package com.renvanix.warehous.modules.program.modules.person;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Package : com.renvanix.warehous.modules.program.modules.person
 */
public final class PersonFragment_MembersInjector implements MembersInjector<PersonFragment> {
  private final Provider<PersonPresenter> presenterProvider;

  public PersonFragment_MembersInjector(Provider<PersonPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonFragment> create(
      Provider<PersonPresenter> presenterProvider) {
    return new PersonFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
