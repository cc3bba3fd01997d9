package com.dorrolia.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the implementation of an Axis service interface; its {@code <interface>$$Proxy} provider
 * builds this class.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ServiceRegister {
    Class<?> serviceInterface();
}
