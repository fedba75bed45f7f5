/*
 * Supplies a ParamterPopWindow with its presenter: create wraps a provider, and injectMembers
 * takes one presenter from it per call and stores it through the base popup's injector, which init
 * checks for null before attaching the view.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.data;

import com.renvanix.warehous.widget.BasePopuWindow_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParamterPopWindow_MembersInjector implements MembersInjector<ParamterPopWindow> {
  private final Provider<ParamterPresenter> presenterProvider;

  public ParamterPopWindow_MembersInjector(Provider<ParamterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ParamterPopWindow> create(
      Provider<ParamterPresenter> presenterProvider) {
    return new ParamterPopWindow_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ParamterPopWindow instance) {
    BasePopuWindow_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
