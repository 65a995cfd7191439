/*
 * Field-only annotation with one required string member and no default, so every use must supply a
 * title.
 */
package com.drarenor.imp.commons.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Excel导出列：value为列标题，运行期保留以便反射读取
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ExcelExport {

    String value();
}
