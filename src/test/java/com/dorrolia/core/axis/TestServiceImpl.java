package com.dorrolia.core.axis;

/** Counts its lifecycle calls for ServiceCenterTest. */
public class TestServiceImpl implements TestService, ServiceLifecycle {
    int inits;
    int unInits;

    @Override
    public void init() {
        inits++;
    }

    @Override
    public void unInit() {
        unInits++;
    }
}
