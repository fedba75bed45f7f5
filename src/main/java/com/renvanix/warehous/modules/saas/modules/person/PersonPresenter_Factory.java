/*
 * Creates PersonPresenter instances for the injector. create always returns one shared factory,
 * while get, provideInstance and newPersonPresenter each build a new presenter, so none is cached.
 */
package com.renvanix.warehous.modules.saas.modules.person;

import dagger.internal.Factory;

public final class PersonPresenter_Factory implements Factory<PersonPresenter> {
  private static final PersonPresenter_Factory INSTANCE = new PersonPresenter_Factory();

  @Override
  public PersonPresenter get() {
    return provideInstance();
  }

  public static PersonPresenter provideInstance() {
    return new PersonPresenter();
  }

  public static PersonPresenter_Factory create() {
    return INSTANCE;
  }

  public static PersonPresenter newPersonPresenter() {
    return new PersonPresenter();
  }
}
