/*
 * Builds the application-level injector. The Builder collects an ApplicationModule and build()
 * refuses to run without one. The constructor then wraps the module's application factory in
 * DoubleCheck, so application() returns the same instance on every call after the first.
 */
package com.renvanix.warehous.injector.component;

import android.app.Application;

import com.renvanix.warehous.injector.module.ApplicationModule;
import com.renvanix.warehous.injector.module.ApplicationModule_ProvideApplicationFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Application> provideApplicationProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck memoises the factory, so the module's provideApplication runs at most once per
    // component instance.
    this.provideApplicationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));
  }

  @Override
  public Application application() {
    return provideApplicationProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // applicationModule(...) is the only way to set this field; checking it here stops a
      // component from being built that would fail later when the factory calls the null module.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Rejects null at once, so the error points at this call and not at build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
