/*
 * Routes URLs through Router and UrlActionHandler, with a started Activity as the top screen. Each
 * test then checks what was started from that screen, through the shadow's started-activity queue,
 * or which EventBus events the Recorder collected. setUp prepares the router context, creates the
 * top activity and registers the recorder. tearDown unregisters the recorder and clears the
 * signed-in user, so a user set in one test does not reach the next. The customer-service tests
 * also read, by reflection, the record handed to the agent.
 */
package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.google.gson.Gson;
import com.qiyukf.unicorn.ui.ServiceMessageActivity;

import events.CallCreateEvent;
import events.ChatGiftEvent;

import java.util.ArrayList;
import java.util.List;

import backend.TestBackend;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import user.UserManager;

/** Links routed from banners, pushes and H5 pages. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {
    /**
     * Shared with the inner Recorder, which is non-static so its handlers can add to this list;
     * events arrive in routing order.
     */
    private final List<Object> events = new ArrayList<>();
    private Activity top;

    public final class Recorder {
        @Subscribe
        public void onGift(ChatGiftEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onCall(CallCreateEvent event) {
            events.add(event);
        }
    }

    /**
     * A single instance, so the object registered in setUp is the same one unregistered in
     * tearDown.
     */
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() throws Exception {
        TestBackend.newRouterContext();
        top = Robolectric.buildActivity(Activity.class).setup().get();
        EventBus.getDefault().register(recorder);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(recorder);
        UserManager.INSTANCE.setUserInfo(null);
    }

    private static void route(String url) {
        // The mask 6 marks the second and third parameters as defaulted, so only the URL is passed
        // and Router.route uses its own defaults for the rest.
        Router.route$default(Router.INSTANCE, url, null, 0, 6, null);
    }

    @Test
    public void anAppPageLinkOpensItsScreenWithItsParameters() {
        route("/user/info?uid=42");
        Intent intent = shadowOf(top).getNextStartedActivity();
        assertEquals(com.drarirel.veltania.user.info.UserInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The uid query value arrives as a long extra, not as a string.
        assertEquals(42L, intent.getLongExtra("uid", 0));
    }

    @Test
    public void webLinksOpenInTheBrowserFromTheTopScreen() {
        route("https://example.org/news");
        Intent intent = shadowOf(top).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.org/news"), intent.getData());
    }

    @Test
    public void appLinksTriggerTheirActions() {
        String base = DeepLinkScheme.INSTANCE.getBaseUrl();
        // Both links carry numeric parameters, so each yields one event: the gift parses as giftId
        // 12 and count 3, and the call as uid 77 and callType 1.
        route(base + "/message/chat/gift?giftId=12&count=3");
        route(base + "/call/createCall?uid=77&callType=1&payType=2");
        assertEquals(2, events.size());
        ChatGiftEvent gift = (ChatGiftEvent) events.get(0);
        assertEquals(Long.valueOf(12), gift.getGiftId());
        assertEquals(3, gift.getCount());
        CallCreateEvent call = (CallCreateEvent) events.get(1);
        assertEquals(77, call.getUid());
        assertEquals(1, call.getCallType());
    }

    @Test
    public void aCallLinkWithoutItsNumbersIsNotACall() {
        // uid=x is not a number, so handleUrl returns false and posts no CallCreateEvent.
        assertTrue(!UrlActionHandler.INSTANCE.handleUrl(DeepLinkScheme.INSTANCE.getBaseUrl() + "/call/createCall?uid=x"));
        assertTrue(events.isEmpty());
    }

    @Test
    public void theCustomerServiceLinkOpensTheChatForTheSignedInUser() throws Exception {
        // With no user set, handleUrl declines the customer-service link.
        assertTrue("no user, not handled", !UrlActionHandler.INSTANCE.handleUrl("/setting/customerService"));
        UserManager.INSTANCE.setUserInfo(new Gson().fromJson("{\"uid\":4242,\"username\":\"Lily\"}", UserInfo.class));
        route("/setting/customerService");
        // The chat activity shows up only after the main looper runs its queued work, so the
        // looper is idled before the started activity is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent chat = shadowOf(top).getNextStartedActivity();
        assertEquals(ServiceMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("4242", chat.getStringExtra(ServiceMessageActivity.EXTRA_USER_ID));
        // the agent sees the user's nickname as the real name
        String data = agentData();
        assertTrue(data, data.contains("\"real_name\", \"value\":\"Lily\""));
    }

    /** The customer record that the customer-service chat hands to the agent. */
    private static String agentData() throws ReflectiveOperationException {
        // The record is held in Unicorn's static userInfo field, so reflection reads it with a
        // null target.
        java.lang.reflect.Field kept = com.qiyukf.unicorn.api.Unicorn.class.getDeclaredField("userInfo");
        kept.setAccessible(true);
        return ((com.qiyukf.unicorn.api.YSFUserInfo) kept.get(null)).data;
    }

    @Test
    public void aNicknameWithQuotesReachesTheAgentAsItIs() throws Exception {
        UserManager.INSTANCE.setUserInfo(new Gson().fromJson("{\"uid\":4243,\"username\":\"Lily \\\"Lil\\\" {L}\"}", UserInfo.class));
        route("/setting/customerService");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The data is a JSON array whose first object is the real_name entry; parsing it back
        // shows the quotes and braces in the nickname were escaped.
        org.json.JSONObject realName = new org.json.JSONArray(agentData()).getJSONObject(0);
        assertEquals("real_name", realName.getString("key"));
        assertEquals("Lily \"Lil\" {L}", realName.getString("value"));
    }

    @Test
    public void aCachedLaunchLinkIsReplayedOnce() {
        Router.INSTANCE.cacheUri(Uri.parse("https://example.org/invite"));
        Router.INSTANCE.consumeCachedUri();
        assertEquals(Uri.parse("https://example.org/invite"), shadowOf(top).getNextStartedActivity().getData());
        // Consuming clears cachedUri, so the second call below finds nothing and starts no
        // activity.
        assertNull(Router.cachedUri);
        Router.INSTANCE.consumeCachedUri();
        assertNull(shadowOf(top).getNextStartedActivity());
    }
}
