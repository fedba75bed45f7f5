/*
 * Supplies ProblemAddActivity's presenter from a Dagger Provider. create wraps the provider. Each
 * injectMembers call passes the provider's get() result to
 * BaseUpLoadActivity_MembersInjector.injectPresenter.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.add;

import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProblemAddActivity_MembersInjector implements MembersInjector<ProblemAddActivity> {
    private final Provider<WarehouseInAddPresenter> presenterProvider;

    public ProblemAddActivity_MembersInjector(Provider<WarehouseInAddPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ProblemAddActivity> create(Provider<WarehouseInAddPresenter> presenterProvider) {
        return new ProblemAddActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ProblemAddActivity instance) {
        BaseUpLoadActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
