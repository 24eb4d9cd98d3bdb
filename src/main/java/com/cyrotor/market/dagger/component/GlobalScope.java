/*
 * Scope marker shared by GlobalComponent and provideSettingsManager, which gives one
 * SettingsManager per component.
 */
package com.cyrotor.market.dagger.component;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface GlobalScope {
}
