/*
 * Supplies ParamterPresenter instances through one shared factory object: get, provideInstance and
 * newParamterPresenter each build a new presenter with the no-argument constructor, while create
 * always returns the same factory.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.dest;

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
