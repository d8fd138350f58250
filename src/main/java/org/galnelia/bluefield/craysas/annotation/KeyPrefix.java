/*
 * Annotation for types that carries one string value and is kept at run time, so it can be read by
 * reflection.
 */
package org.galnelia.bluefield.craysas.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface KeyPrefix {
	String value();
}
