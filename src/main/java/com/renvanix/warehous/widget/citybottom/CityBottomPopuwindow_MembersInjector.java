/*
 * Supplies a CityBottomPopuwindow's presenter from a Provider. create wraps the provider, and each
 * injectMembers call asks it for a presenter and stores it through the base popup's injector.
 */
package com.renvanix.warehous.widget.citybottom;

import com.renvanix.warehous.widget.BasePopupWindowWithMask_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityBottomPopuwindow_MembersInjector implements MembersInjector<CityBottomPopuwindow> {
  private final Provider<CityBottomPresenter> presenterProvider;

  public CityBottomPopuwindow_MembersInjector(Provider<CityBottomPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CityBottomPopuwindow> create(
      Provider<CityBottomPresenter> presenterProvider) {
    return new CityBottomPopuwindow_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CityBottomPopuwindow instance) {
    // get() is called once per injection; whether it returns a fresh presenter depends on the
    // provider.
    BasePopupWindowWithMask_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
