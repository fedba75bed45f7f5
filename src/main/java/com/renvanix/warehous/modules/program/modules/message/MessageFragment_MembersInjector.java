/*
 * Injects a MessageFragment by asking the stored provider for a MessagePresenter and handing it to
 * BaseFragment_MembersInjector.injectPresenter. create() wraps a provider in a new injector. The
 * provider is asked again on every injectMembers call, so the provider decides whether each
 * fragment gets a fresh presenter or a shared one.
 */
package com.renvanix.warehous.modules.program.modules.message;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Package : com.renvanix.warehous.modules.program.modules.message
 */
public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<MessagePresenter> presenterProvider;

  public MessageFragment_MembersInjector(Provider<MessagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageFragment> create(
      Provider<MessagePresenter> presenterProvider) {
    return new MessageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
