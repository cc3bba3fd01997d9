package com.dorrolia.baseutil.event.kvo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field of a {@link KvoModel} as observable under {@code name}: {@link KvoModel#setValue}
 * writes it, and the first notify after binding carries its current value.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface KvoFieldAnnotation {
    String name();
}
