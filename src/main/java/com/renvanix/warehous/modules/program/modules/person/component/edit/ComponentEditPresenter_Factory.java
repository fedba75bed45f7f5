/*
 * Supplies ComponentEditPresenter instances for dependency injection. get, provideInstance and
 * newComponentEditPresenter each build a fresh presenter through its no-argument constructor,
 * while create returns the one shared factory.
 */
package com.renvanix.warehous.modules.program.modules.person.component.edit;

import dagger.internal.Factory;

public final class ComponentEditPresenter_Factory implements Factory<ComponentEditPresenter> {
  private static final ComponentEditPresenter_Factory INSTANCE = new ComponentEditPresenter_Factory();

  @Override
  public ComponentEditPresenter get() {
    return provideInstance();
  }

  public static ComponentEditPresenter provideInstance() {
    return new ComponentEditPresenter();
  }

  public static ComponentEditPresenter_Factory create() {
    return INSTANCE;
  }

  public static ComponentEditPresenter newComponentEditPresenter() {
    return new ComponentEditPresenter();
  }
}
