/*
 * Supplies ComponentEditPresenter instances to Dagger. Every entry point builds a new presenter
 * with the no-argument constructor, while the factory itself is one shared instance.
 */
package com.renvanix.warehous.modules.saas.modules.person.component.edit;

import dagger.internal.Factory;

public final class ComponentEditPresenter_Factory implements Factory<ComponentEditPresenter> {
  /**
   * Holds no state, so one instance serves every caller of create.
   */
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
