/*
 * Dagger members injector for ExceptionRecordFragment. It keeps a provider of the record
 * presenter. On injectMembers it takes one presenter from that provider and passes it to the base
 * fragment's injector, which sets the fragment's presenter field. Whether that presenter is new or
 * shared depends on the provider.
 */
package com.renvanix.warehous.modules.program.modules.application.exception.record;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExceptionRecordFragment_MembersInjector
    implements MembersInjector<ExceptionRecordFragment> {
  private final Provider<ExceptionRecordPresenter> presenterProvider;

  public ExceptionRecordFragment_MembersInjector(
      Provider<ExceptionRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExceptionRecordFragment> create(
      Provider<ExceptionRecordPresenter> presenterProvider) {
    return new ExceptionRecordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExceptionRecordFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
