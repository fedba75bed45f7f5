/*
 * Injects the activity's presenter: injectMembers takes a value from presenterProvider and passes
 * it to BaseActivity_MembersInjector.injectPresenter along with the instance. create is a static
 * factory for the same wiring.
 */
package com.renvanix.warehous.modules.program.modules.application.signrecord;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignRecordActivity_MembersInjector implements MembersInjector<SignRecordActivity> {

    /**
     * Asked for a presenter each time injectMembers runs.
     */
    private final Provider<SignRecordPresenter> presenterProvider;

    public SignRecordActivity_MembersInjector(Provider<SignRecordPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }


    public static MembersInjector<SignRecordActivity> create(Provider<SignRecordPresenter> presenterProvider) {
        return new SignRecordActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SignRecordActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
