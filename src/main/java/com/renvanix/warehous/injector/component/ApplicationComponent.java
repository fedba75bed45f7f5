/*
 * Singleton Dagger component built from ApplicationModule; it exposes only the Application to
 * dependent components.
 */
package com.renvanix.warehous.injector.component;

import android.app.Application;

import com.renvanix.warehous.injector.module.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    Application application();
}
