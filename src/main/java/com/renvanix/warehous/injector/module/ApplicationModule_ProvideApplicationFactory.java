/*
 * Supplies the Application taken from an ApplicationModule. get() goes through provideInstance to
 * proxyProvideApplication, which calls the module on every call and rejects a null result. Any
 * caching comes from a wrapper, such as the DoubleCheck used by the component.
 */
package com.renvanix.warehous.injector.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideInstance(module);
  }

  public static Application provideInstance(ApplicationModule module) {
    return proxyProvideApplication(module);
  }

  /**
   * Static factory used by the component; it stores the module without checking it for null.
   */
  public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }

  public static Application proxyProvideApplication(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
