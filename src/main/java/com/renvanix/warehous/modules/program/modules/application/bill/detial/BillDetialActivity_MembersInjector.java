/*
 * Fills a BillDetialActivity's injected fields from two providers. injectMembers first sets the
 * presenter through the base activity's injector, then sets excelDetailsAuxiliary through the
 * static helper. Each call takes fresh values from the providers. Whether these are new or shared
 * instances depends on how the providers are bound. The activity's setUpModel triggers this
 * through its component before it uses either field.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.detial;

import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;
import com.renvanix.warehous.modules.program.local.ExcelDetailsAuxiliary;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillDetialActivity_MembersInjector implements MembersInjector<BillDetialActivity> {
    private final Provider<BillDetialPresenter> presenterProvider;
    private final Provider<ExcelDetailsAuxiliary> excelDetailsAuxiliaryProvider;

    /**
     * Keeps the providers only. Nothing is fetched until injectMembers runs.
     */
    public BillDetialActivity_MembersInjector(Provider<BillDetialPresenter> presenterProvider,
                                              Provider<ExcelDetailsAuxiliary> excelDetailsAuxiliaryProvider) {

        this.presenterProvider = presenterProvider;
        this.excelDetailsAuxiliaryProvider = excelDetailsAuxiliaryProvider;
    }

    /**
     * Static factory that wraps the two providers in a new injector.
     */
    public static MembersInjector<BillDetialActivity> create(Provider<BillDetialPresenter> presenterProvider,
                                                             Provider<ExcelDetailsAuxiliary> excelDetailsAuxiliaryProvider) {

        return new BillDetialActivity_MembersInjector(presenterProvider, excelDetailsAuxiliaryProvider);
    }

    @Override
    public void injectMembers(BillDetialActivity instance) {
        // The presenter field belongs to the base activity, so its setter is called before the
        // auxiliary, which is specific to this screen.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectExcelDetailsAuxiliary(instance, excelDetailsAuxiliaryProvider.get());
    }

    /**
     * Writes the package-visible field directly. The helper is static so it can also be called
     * without an injector instance.
     */
    public static void injectExcelDetailsAuxiliary(BillDetialActivity instance,
                                                   ExcelDetailsAuxiliary excelDetailsAuxiliary) {
        instance.excelDetailsAuxiliary = excelDetailsAuxiliary;
    }

}
