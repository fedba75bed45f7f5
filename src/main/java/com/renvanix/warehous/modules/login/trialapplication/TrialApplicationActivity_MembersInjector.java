/*
 * Injects a TrialApplicationActivity by taking a presenter from the supplied provider and passing
 * it, with the activity, to BaseActivity_MembersInjector.injectPresenter.
 */
package com.renvanix.warehous.modules.login.trialapplication;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class TrialApplicationActivity_MembersInjector implements MembersInjector<TrialApplicationActivity> {
    private final Provider<TrialApplicationPresenter> presenterProvider;

    public TrialApplicationActivity_MembersInjector(Provider<TrialApplicationPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TrialApplicationActivity> create(Provider<TrialApplicationPresenter> presenterProvider) {
        return new TrialApplicationActivity_MembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(TrialApplicationActivity instance) {
        // get is called once per injection, so whether each activity receives a new presenter
        // depends on the provider.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }

}
