/*
 * Empty Dagger module that declares no bindings, so including it adds nothing to a component.
 */
package com.renvanix.warehous.injector.module;

import dagger.Module;

@Module
public class FragmentModule {
}
