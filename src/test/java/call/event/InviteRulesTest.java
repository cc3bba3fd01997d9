/*
 * A single test sets a teen-mode password before the callee logs in. It then checks that the
 * offline invite leaves a call record in the P2P chat with the caller and starts no page. The
 * record is found by searching the newest chat messages for an attachment whose JSON contains the
 * call's cname. The shared IncomingCallTest helpers send the invite and bring the callee online.
 */
package call.event;

import android.app.Activity;

import app.teenmode.TeenModeManager;

import backend.BackendServer;
import backend.PayTestUser;
import backend.TestBackend;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** An invite that the callee's app turns down by itself rings no page and leaves a call record in the chat. */
@RunWith(RobolectricTestRunner.class)
public class InviteRulesTest {
    /**
     * Used only for IncomingCallTest's reset helpers, which JUnit does not run for this class.
     */
    private final IncomingCallTest session = new IncomingCallTest();

    @After
    public void logout() {
        TeenModeManager.setPassword("");
        session.logout();
        session.freshProcess();
    }

    @Test
    public void anInviteInTeenModeRingsNoPageAndIsRecordedInTheChat() throws Exception {
        // Called by hand, because IncomingCallTest's @Before does not run for this class.
        session.freshProcess();
        BackendServer backend = TestBackend.start();
        long callee = PayTestUser.other(backend, "13900000431");
        CallParam sent = IncomingCallTest.callFrom(backend, "13900000432", callee, false);
        String caller = sent.getUserInfo().getImAccId();

        // Set before the callee logs in, so the invite delivered at login is handled in teen mode.
        TeenModeManager.setPassword("1234");
        Activity home = IncomingCallTest.calleeOnline(backend, "13900000431");
        MsgService messages = NIMClient.getService(MsgService.class);
        // An empty anchor message stamped Long.MAX_VALUE, queried with QUERY_OLD, returns the ten
        // newest messages of the P2P session with the caller.
        IMMessage anchor = MessageBuilder.createEmptyMessage(caller, SessionTypeEnum.P2P, Long.MAX_VALUE);
        TestBackend.await(() -> {
            for (IMMessage message : messages.queryMessageListExBlock(anchor, QueryDirectionEnum.QUERY_OLD, 10, true)) {
                if (message.getAttachment() != null && message.getAttachment().toJson(false).contains(sent.getCName())) {
                    return true;
                }
            }
            return false;
        });
        // Runs the pending main-thread work, so a page started by the invite would be queued
        // before the null check.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(home).peekNextStartedActivity());
    }
}
