/*
 * Dagger factory for PersonPresenter: the presenter takes no dependencies, so every path
 * constructs a new instance, and create returns one shared, stateless factory.
 */
package com.renvanix.warehous.modules.program.modules.person;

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
