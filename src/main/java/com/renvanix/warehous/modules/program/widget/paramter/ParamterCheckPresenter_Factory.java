/*
 * Supplies presenters for injection. get, provideInstance and newParamterCheckPresenter each build
 * a new ParamterCheckPresenter, while create returns one shared factory, so every injected popup
 * gets its own presenter.
 */
package com.renvanix.warehous.modules.program.widget.paramter;

import dagger.internal.Factory;

public final class ParamterCheckPresenter_Factory implements Factory<ParamterCheckPresenter> {
  private static final ParamterCheckPresenter_Factory INSTANCE = new ParamterCheckPresenter_Factory();

  @Override
  public ParamterCheckPresenter get() {
    return provideInstance();
  }

  public static ParamterCheckPresenter provideInstance() {
    return new ParamterCheckPresenter();
  }

  public static ParamterCheckPresenter_Factory create() {
    return INSTANCE;
  }

  public static ParamterCheckPresenter newParamterCheckPresenter() {
    return new ParamterCheckPresenter();
  }
}
