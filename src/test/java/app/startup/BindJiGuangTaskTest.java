package app.startup;

import backend.BackendServer;
import backend.TestBackend;

import cn.jpush.android.service.PushServer;

import com.dorrolia.baseutil.log.FMLog;
import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.appbase.biz.login.protocol.ServerLoginResp;
import com.drarirel.veltania.push.VeltaNiaJPushReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The startup task binds the push alias to the logged-in user, retrying once JPush has registered; the receiver hears the pushes. */
@RunWith(RobolectricTestRunner.class)
public class BindJiGuangTaskTest {

    @Test
    public void aliasIsBoundToTheUserAfterTheRetry() throws Exception {
        BackendServer backend = TestBackend.start();
        // the Application's JPush start registers the device; then a new install forgets it
        TestBackend.await(() -> PushServer.registrationId() != null);
        TestBackend.forgetPushDevice();
        ServerLoginResp login = Accounts.smsLogin(backend, "13900000071");
        // the receiver's lines are read from logcat, where FMLog writes when not to the log file
        FMLog.INSTANCE.setConfig(true, false, 4);
        FMLog.INSTANCE.setDelegate(null);
        boolean[] completed = {false};

        new BindJiGuangTask().execute(RuntimeEnvironment.getApplication(), context -> completed[0] = true);

        // The chain goes on at once; JPush had no registration id yet, so nothing is bound.
        assertTrue(completed[0]);
        assertNull(PushServer.alias());
        TestBackend.await(() -> PushServer.alias() != null);
        assertEquals(String.valueOf(login.getUserInfo().getUid()), PushServer.alias());

        // The manifest receiver hears the registration and a message pushed to the alias.
        assertTrue(PushServer.pushMessage(RuntimeEnvironment.getApplication(), PushServer.alias(), "Hi", "hello", null));
        TestBackend.await(() -> logged("onMessage"));
        assertTrue(logged("onRegister " + PushServer.registrationId()));
    }

    private static boolean logged(String start) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(VeltaNiaJPushReceiver.TAG)) {
            if (item.msg.startsWith(start)) {
                return true;
            }
        }
        return false;
    }
}
