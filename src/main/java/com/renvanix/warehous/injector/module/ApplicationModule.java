/*
 * Dagger module that exposes the WarehouseLogistics instance passed in at construction as the
 * Application binding.
 */
package com.renvanix.warehous.injector.module;

import android.app.Application;

import com.renvanix.warehous.app.WarehouseLogistics;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {

    private WarehouseLogistics application;

    public ApplicationModule(WarehouseLogistics application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return application;
    }

}
