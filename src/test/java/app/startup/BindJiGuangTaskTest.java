package app.startup;

import backend.BackendServer;
import backend.TestBackend;

import cn.jpush.android.service.PushServer;

import com.dorrolia.framework.core.CommonApplication;
import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.appbase.biz.login.protocol.ServerLoginResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job P3: the startup task binds the push alias to the logged-in user, retrying once JPush has registered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonApplication.class)
public class BindJiGuangTaskTest {

    @Test
    public void aliasIsBoundToTheUserAfterTheRetry() throws Exception {
        BackendServer backend = TestBackend.start();
        ServerLoginResp login = Accounts.smsLogin(backend, "13900000071");
        boolean[] completed = {false};

        new BindJiGuangTask().execute(RuntimeEnvironment.getApplication(), context -> completed[0] = true);

        // The chain goes on at once; JPush had no registration id yet, so nothing is bound.
        assertTrue(completed[0]);
        assertNull(PushServer.alias());
        TestBackend.await(() -> PushServer.alias() != null);
        assertEquals(String.valueOf(login.getUserInfo().getUid()), PushServer.alias());
    }
}
