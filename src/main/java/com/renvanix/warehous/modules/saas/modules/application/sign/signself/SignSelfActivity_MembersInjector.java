/*
 * Gives a SignSelfActivity its presenter. Each injectMembers call takes a value from the provider
 * and passes it to the base activity's presenter setter, so the activity ends up with whatever
 * SignSelfPresenter the provider yields.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.signself;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignSelfActivity_MembersInjector implements MembersInjector<SignSelfActivity> {

    private final Provider<SignSelfPresenter> presenterProvider;

    public SignSelfActivity_MembersInjector(Provider<SignSelfPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SignSelfActivity> create(Provider<SignSelfPresenter> presenterProvider) {
        return new SignSelfActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SignSelfActivity instance) {
        // Calls get() once per injection, so injecting the same activity twice sets a second
        // presenter that the provider returns.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }


}
