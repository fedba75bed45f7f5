/*
 * Dagger members injector that sets BaseActivity's presenter field: injectMembers asks the
 * Provider for a presenter on each call and assigns it through the static injectPresenter.
 */
package com.renvanix.warehous.modules.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<P extends BaseContract.Presenter > implements MembersInjector<BaseActivity<P>> {

    private final Provider<P> presenterProvider;
    public BaseActivity_MembersInjector(Provider<P> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static <P extends BaseContract.Presenter> MembersInjector<BaseActivity<P>> create(Provider<P> presenterProvider) {
        return new BaseActivity_MembersInjector<>(presenterProvider);
    }

    @Override
    public void injectMembers(BaseActivity<P> instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static <P extends BaseContract.Presenter> void injectPresenter(BaseActivity<P> instance,
        P presenter) {
        instance.presenter = presenter;
    }
}
