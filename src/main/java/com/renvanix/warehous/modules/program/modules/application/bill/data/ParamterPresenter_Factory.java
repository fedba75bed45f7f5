/*
 * Supplies ParamterPresenter instances through Dagger's Factory interface. get(),
 * provideInstance() and newParamterPresenter() each build a new presenter, while create() returns
 * one shared factory instance.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.data;

import dagger.internal.Factory;

public final class ParamterPresenter_Factory implements Factory<ParamterPresenter> {
  private static final ParamterPresenter_Factory INSTANCE = new ParamterPresenter_Factory();

  @Override
  public ParamterPresenter get() {
    return provideInstance();
  }

  public static ParamterPresenter provideInstance() {
    return new ParamterPresenter();
  }

  public static ParamterPresenter_Factory create() {
    return INSTANCE;
  }

  public static ParamterPresenter newParamterPresenter() {
    return new ParamterPresenter();
  }
}
