/*
 * Dagger members injector for AlreadyCollectingFragment. injectMembers takes a CollectingPresenter
 * from the provider and stores it through the BaseFragment injector, so the fragment's presenter
 * field is set when the fragment is injected.
 */
package com.renvanix.warehous.modules.program.modules.application.collecting;

import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlreadyCollectingFragment_MembersInjector implements MembersInjector<AlreadyCollectingFragment> {
  private final Provider<CollectingPresenter> presenterProvider;

  public AlreadyCollectingFragment_MembersInjector(
      Provider<CollectingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AlreadyCollectingFragment> create(
      Provider<CollectingPresenter> presenterProvider) {
    return new AlreadyCollectingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AlreadyCollectingFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
