/*
 * Marker annotation for methods with no values, kept at run time so it can be found by reflection.
 */
package org.galnelia.bluefield.craysas.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PublicAccessAuth {
}
