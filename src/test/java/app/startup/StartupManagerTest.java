/*
 * Logs in a user on the test backend and starts StartupManager's after-login chain from an
 * activity. It then waits until the backend's record for that user gains a deviceInfo entry, the
 * report sent by the chain's last task.
 */
package app.startup;

import android.app.Activity;

import backend.BackendServer;
import backend.TestBackend;

import com.drarirel.veltania.Accounts;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
/** The after-login chain runs through to its last task, which reports the device info. */
@RunWith(RobolectricTestRunner.class)
public class StartupManagerTest {

    @Test
    public void chainRunsToTheDeviceReport() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = Accounts.smsLogin(backend, "13900000051").getUserInfo().getUid();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new StartupManager().start(activity);

        Map<String, Object> user = backend.store.user(uid);
        // The test polls rather than checking right after start, since the chain does not finish
        // within start.
        TestBackend.await(() -> user.containsKey("deviceInfo"));
    }
}
