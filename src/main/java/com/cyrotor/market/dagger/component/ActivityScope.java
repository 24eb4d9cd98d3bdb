/*
 * Scope marker for BaseActivityComponent and CompanionComponent. Bindings carrying it are cached
 * per component instance.
 */
package com.cyrotor.market.dagger.component;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {


}
