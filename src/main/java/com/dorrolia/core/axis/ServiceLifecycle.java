package com.dorrolia.core.axis;

/** A service that ServiceCenter initialises before first use and tears down on removal. */
public interface ServiceLifecycle {
    void init();

    void unInit();
}
