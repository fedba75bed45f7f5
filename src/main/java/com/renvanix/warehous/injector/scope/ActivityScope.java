/*
 * Dagger scope annotation: a binding marked with it gets one instance per component that carries
 * the same scope.
 */
package com.renvanix.warehous.injector.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
