package com.dorrolia.core.axis;

/** A service interface for ServiceCenterTest. */
public interface TestService {
}
