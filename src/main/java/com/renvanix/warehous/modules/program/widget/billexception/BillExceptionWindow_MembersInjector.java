/*
 * Fills in a BillExceptionWindow's presenter. Each injectMembers call takes a presenter from the
 * provider and stores it through BasePopuWindow's injector. The presenter field is inherited from
 * BasePopuWindow, which is why the base injector does the assignment.
 */
package com.renvanix.warehous.modules.program.widget.billexception;

import com.renvanix.warehous.widget.BasePopuWindow_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillExceptionWindow_MembersInjector implements MembersInjector<BillExceptionWindow> {
  private final Provider<BillExceptionPresenter> presenterProvider;

  public BillExceptionWindow_MembersInjector(Provider<BillExceptionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillExceptionWindow> create(
      Provider<BillExceptionPresenter> presenterProvider) {
    return new BillExceptionWindow_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillExceptionWindow instance) {
    // The provider is asked on every call, so injecting twice asks it twice.
    BasePopuWindow_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
