/*
 * Supplies a Context taken from an ActivityModule. Each get() calls the module's getContext()
 * again with no caching, and a null result fails immediately instead of reaching dependents.
 */
package com.renvanix.warehous.injector.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_GetContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModule_GetContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(ActivityModule module) {
    return proxyGetContext(module);
  }

  public static ActivityModule_GetContextFactory create(ActivityModule module) {
    return new ActivityModule_GetContextFactory(module);
  }

  /**
   * checkNotNull throws a NullPointerException with this message when the module returns null, so
   * null never reaches the object being injected.
   */
  public static Context proxyGetContext(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
