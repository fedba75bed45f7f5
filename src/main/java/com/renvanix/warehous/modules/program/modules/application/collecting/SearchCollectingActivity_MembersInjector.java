/*
 * Injects a SearchCollectingActivity by taking a CollectingPresenter from the provider and storing
 * it through BaseActivity_MembersInjector.injectPresenter. Each injectMembers call asks the
 * provider again, and the provider decides whether that instance is new or shared.
 */
package com.renvanix.warehous.modules.program.modules.application.collecting;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchCollectingActivity_MembersInjector implements MembersInjector<SearchCollectingActivity> {

    private final Provider<CollectingPresenter> presenterProvider;

    public SearchCollectingActivity_MembersInjector(Provider<CollectingPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SearchCollectingActivity> create(Provider<CollectingPresenter> presenterProvider) {
        return new SearchCollectingActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SearchCollectingActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
