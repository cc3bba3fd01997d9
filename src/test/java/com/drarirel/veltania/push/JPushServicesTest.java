/*
 * Starting the application, with no call from the test, must start two push services in a fixed
 * order: the app's JPush service first, then its push-message service.
 */
package com.drarirel.veltania.push;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** JPush's start in the Application starts the app's two JPush services of the manifest. */
@RunWith(RobolectricTestRunner.class)
public class JPushServicesTest {

    @Test
    public void initStartsTheAppsPushServices() {
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedService removes each intent it returns, so these two lines read the
        // started services in the order they began.
        assertEquals(VeltaNiaJPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(VeltaNiaPushMessageService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
