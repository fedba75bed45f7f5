/*
 * Dagger members injector that gives a SignDirectSendActivity its presenter, taken from the
 * provider and set through BaseActivity_MembersInjector.injectPresenter.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.signdirect;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignDirectSendActivity_MembersInjector implements MembersInjector<SignDirectSendActivity> {
    private final Provider<SignDirectSendPresenter> presenterProvider;

    public SignDirectSendActivity_MembersInjector(Provider<SignDirectSendPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SignDirectSendActivity> create(Provider<SignDirectSendPresenter> presenterProvider) {
        return new SignDirectSendActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SignDirectSendActivity instance) {
        // Each injectMembers call asks the provider again, so every injected activity gets
        // whatever get() returns then.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
