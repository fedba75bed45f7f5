/*
 * Dagger members injector for CarVerifyEntryActivity. Each injectMembers call takes a presenter
 * from the provider and stores it through the BaseActivity injector, so the activity's presenter
 * field is set when the activity is injected.
 */
package com.renvanix.warehous.modules.program.modules.application.carverify.entry;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CarVerifyEntryActivity_MembersInjector implements MembersInjector<CarVerifyEntryActivity> {
  private final Provider<CarVerifyEntryPresenter> presenterProvider;

  public CarVerifyEntryActivity_MembersInjector(
      Provider<CarVerifyEntryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarVerifyEntryActivity> create(
      Provider<CarVerifyEntryPresenter> presenterProvider) {
    return new CarVerifyEntryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarVerifyEntryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
