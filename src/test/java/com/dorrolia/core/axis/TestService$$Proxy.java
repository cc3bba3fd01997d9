package com.dorrolia.core.axis;

/** The provider ServiceCenter looks up for TestService. */
public class TestService$$Proxy implements ServiceProvider<TestService> {
    @Override
    public TestService buildService(Class<TestService> cls) {
        return new TestServiceImpl();
    }
}
