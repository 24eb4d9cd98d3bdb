package com.cyrotor.market.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotates adapter classes to associate them with a layout resource.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Layout {
	/**
	 * Layout resource id; runtime retention lets it be read reflectively.
	 */
	int value();
}
