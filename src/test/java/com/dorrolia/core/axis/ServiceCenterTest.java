/*
 * Checks that Axis builds a service through its provider class, calls init once, hands back the
 * same instance from both lookup forms, calls unInit on destroyService and builds a new instance
 * afterwards, and returns null for an interface with no provider.
 */
package com.dorrolia.core.axis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Axis builds a service once through its $$Proxy, initialises it, and tears it down on removal. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCenterTest {
    @Test
    public void serviceIsBuiltOnceAndRebuiltAfterDestroy() {
        TestService first = Axis.getService(TestService.class);
        assertSame(first, Axis.Companion.getService(TestService.class));
        assertEquals(1, ((TestServiceImpl) first).inits);

        Axis.Companion.destroyService(TestService.class);
        assertEquals(1, ((TestServiceImpl) first).unInits);
        assertNotSame(first, Axis.getService(TestService.class));

        assertNull(Axis.getService(Runnable.class));
    }
}
