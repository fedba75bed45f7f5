/*
 * Injects a popup's presenter by taking one instance from the provider on each injectMembers call
 * and storing it through the base window's injector. This is how presenter becomes non-null before
 * init attaches it.
 */
package com.renvanix.warehous.modules.program.widget.paramter;

import com.renvanix.warehous.widget.BasePopuWindow_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParamterCheckWindow_MembersInjector implements MembersInjector<ParamterCheckWindow> {
  private final Provider<ParamterCheckPresenter> presenterProvider;

  public ParamterCheckWindow_MembersInjector(Provider<ParamterCheckPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ParamterCheckWindow> create(
      Provider<ParamterCheckPresenter> presenterProvider) {
    return new ParamterCheckWindow_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ParamterCheckWindow instance) {
    // The provider here builds a new presenter on each get call.
    BasePopuWindow_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
