package com.dorrolia.baseutil.event.kvo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method taking one {@link KvoEvent} as the handler for events named {@code name} from
 * models of {@code sourceClass} that a {@link KvoObserver} of the method's object is bound to.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface KvoMethodAnnotation {
    String name();

    Class<?> sourceClass();
}
