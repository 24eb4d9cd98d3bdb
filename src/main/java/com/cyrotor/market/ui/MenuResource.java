package com.cyrotor.market.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Associates an annotated type with a menu resource.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface MenuResource {
	/**
	 * Menu resource id; runtime retention lets it be read reflectively.
	 */
	int value();
}
