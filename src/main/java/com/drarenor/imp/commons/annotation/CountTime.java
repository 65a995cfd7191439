/*
 * Marks methods for TimeAspect to time; runtime retention lets the aspect's pointcut match it.
 */
package com.drarenor.imp.commons.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CountTime {
}
