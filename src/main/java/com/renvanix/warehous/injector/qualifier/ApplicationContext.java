/*
 * Qualifier annotation, kept at runtime, that tells apart injected bindings of the same type, such
 * as two Context values.
 */
package com.renvanix.warehous.injector.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
