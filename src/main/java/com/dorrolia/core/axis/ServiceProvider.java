package com.dorrolia.core.axis;

/**
 * Builds the implementation of a service interface. ServiceCenter loads it as the class
 * "{@code <interface>$$Proxy}".
 */
public interface ServiceProvider<T> {
    T buildService(Class<T> cls);
}
