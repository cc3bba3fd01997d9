package app.redpoint;

import android.content.Intent;

import app.im.ImClient;

import backend.BackendServer;
import backend.TestBackend;

import com.drarirel.veltania.Accounts;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import user.UserManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * With IM connected and the red points started as the main screen does, a message from a
 * peer counts on the message tab and on the launcher badge.
 */
@RunWith(RobolectricTestRunner.class)
public class MainRedPointTest {

    /** The main screen closes and the user logs out, as the app does on a forced logout. */
    @After
    public void mainScreenClosed() {
        MainRedPointManager.INSTANCE.onDestroy();
        ImClient.INSTANCE.logout();
        UserManager.INSTANCE.logout(false, false);
    }

    @Test
    public void peerMessageCountsOnTheTabAndTheBadge() throws Exception {
        BackendServer backend = TestBackend.start();
        String me = Accounts.smsLogin(backend, "13900000601").getUserInfo().getImAccId();
        // What the Application and then the main screen do.
        ImClient.INSTANCE.connect();
        TestBackend.await(ImClient.INSTANCE::isEnabled);
        MainRedPointManager.INSTANCE.init();

        NimServer.pushMessage("peer-601", MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "hello"));

        // The badge is this app's broadcast (the tab's count sits in a process-wide object), and it follows the count.
        TestBackend.await(() -> lastBadge() != null && lastBadge().getIntExtra("badge_count", -1) == 1
                && MainRedPointManager.redPointData.getMessageUnread() == 1);
        assertEquals(1, MainRedPointManager.INSTANCE.getTotalRedPointCount());
    }

    private static Intent lastBadge() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        return sent.stream().filter(i -> "android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction()))
                .reduce((first, second) -> second).orElse(null);
    }
}
