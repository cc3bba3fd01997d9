/*
 * Calls the app's Flutter method channel "fl_flutter_mc_name" from the Dart side of the engine
 * that FlutterBoost holds, and checks each handler's effect on app state. The effects checked are
 * the UserManager user cache, the system clipboard, the block menu on a profile screen and the
 * key-value and config calls. A test backend starts before each test, and most tests sign in by
 * SMS first so the handlers see a logged-in user. The call helper returns the reply slots as they
 * stand right after the call. The setUserConfig test uses its own Result so it can count how many
 * replies arrive. One test hosts FlutterMagicFragment directly to check the fixed page it shows.
 */
package com.drarirel.veltania.flutter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.channel.FlutterHelper;
import app.userprofile2.UserInfoViewModel;

import backend.BackendServer;
import backend.PayTestUser;
import backend.TestBackend;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.recommend.RecommendTabTest;
import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.api.IUserApiService;
import com.drarirel.veltania.user.info.UserInfoActivity;
import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import user.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The embedded Flutter page, and the calls a Flutter page makes on the app's method
 * channel once FlutterHelper.init (the Application's start) has started the engine.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterChannelTest {
    private BackendServer backend;

    @Before
    public void startEngine() throws Exception {
        backend = TestBackend.start();
    }

    /** Calls method from the Dart side and returns {code, value}: code "ok" for a success. */
    private static Object[] call(String method, Object arguments) {
        Object[] answer = {null, null};
        // The result is read right after callFromDart returns, so tests using this helper rely on
        // handlers that reply before that point.
        FlutterBoost.instance().getEngine().getDartExecutor().callFromDart("fl_flutter_mc_name", method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer[0] = "ok";
                answer[1] = result;
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answer[0] = errorCode;
                answer[1] = errorMessage;
            }

            @Override
            public void notImplemented() {
                answer[0] = "notImplemented";
            }
        });
        return answer;
    }

    /**
     * Arguments are read as key, value, key, value, so the count must be even. For example,
     * map("key", "greet_tip", "value", "seen") gives {key=greet_tip, value=seen}.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void embeddedFragmentShowsItsFixedPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view is already in
        // android.R.id.content on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FlutterMagicFragment()).commitNow();
        TextView page = (TextView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("flutter_magic_fragment", page.getText().toString());
    }

    @Test
    public void unknownMethodIsAnsweredWithMinusOne() {
        Object[] answer = call("no_such_method", null);
        // An unknown method is answered through error(), not notImplemented(), with code "-1" and
        // a message that begins with the method's name.
        assertEquals("-1", answer[0]);
        assertEquals("no_such_method function not found", answer[1]);
    }

    @Test
    public void appHandlerKeepsKeyValuesPerUser() throws Exception {
        Accounts.smsLogin(backend, "13900000271");
        assertEquals("ok", call("set_kv_cache", map("key", "greet_tip", "value", "seen"))[0]);
        // The stored value comes back as the success result in slot 1 of the reply.
        assertEquals("seen", call("get_kv_cache", map("key", "greet_tip"))[1]);
        // The handler reports the URL of the backend this test started.
        assertEquals(backend.baseUrl(), call("base_url", null)[1]);
    }

    @Test
    public void eventHandlerUpdatesTheCachedBankCard() throws Exception {
        Accounts.smsLogin(backend, "13900000272");
        // The reply is ignored; the effect is read back from the cached user in UserManager.
        call("post_event", map("flutter_event", "user_info_update", "type", "bank_card", "bank_card", "6222"));
        assertEquals("6222", UserManager.INSTANCE.getUserInfo().getBankCard());
    }

    @Test
    public void webHandlerCopiesText() {
        // This method takes a bare String as its argument rather than a map.
        call("system_copy", "invite-code-42");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite-code-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void userHandlerUpdatesTheNicknameAndGivesTheUid() throws Exception {
        long uid = Accounts.smsLogin(backend, "13900000273").getUserInfo().getUid();
        // The new name goes in a nested "param" map, and "update_resp" is a JSON string that
        // carries the signed-in user's uid.
        call("update_user_info", map("edit_type", "username", "param", map("username", "Nora"), "update_resp", "{\"uid\":" + uid + "}"));
        assertEquals("Nora", UserManager.INSTANCE.getUserInfo().getNickname());
        // The reply is read as a Number, so the assertion holds whether the codec hands back an
        // Integer or a Long.
        assertEquals(uid, ((Number) call("getUid", null)[1]).longValue());
    }

    @Test
    public void userHandlerKeepsABlockMadeOnAFlutterPage() throws Exception {
        PayTestUser.login(backend, "13900000274");
        long other = PayTestUser.other(backend, "13900000275");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the other user's profile through the Axis user service; the shadow records the
        // intent, which is then built into UserInfoActivity.
        Axis.Companion.getService(IUserApiService.class).toUserInfoActivity(from, other, null);
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The profile's status has come, as it has by the time a user blocks on a Flutter page.
        TestBackend.await(() -> new ViewModelProvider(page).get(UserInfoViewModel.class).getUserStatus().getValue() != null);
        // The Flutter page blocked the user; the engine's codec hands a uid under 2^31 over as an Integer.
        assertEquals("ok", call("blackUserSuccess", map("uid", (int) other, "black_type", 1, "im_id", String.valueOf(other)))[0]);
        // After the block, the profile menu offers "Unblock", so the block made through the
        // channel has reached this screen's state.
        page.findViewById(R.id.ivBtnMenu).performClick();
        assertNotNull(RecommendTabTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Unblock"));
    }

    @Test
    public void appHandlerAnswersSettingTwoUserConfigsOnce() throws Exception {
        Accounts.smsLogin(backend, "13900000276");
        List<Object> replies = new ArrayList<>();
        // Uses its own Result so that every reply is counted, not just the last one written.
        FlutterBoost.instance().getEngine().getDartExecutor().callFromDart("fl_flutter_mc_name", "setUserConfig",
                map("SYS_GREET", "0", "STRANGER_MESSAGE", "0"), new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        replies.add(result);
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        replies.add(errorCode);
                    }

                    @Override
                    public void notImplemented() {
                        replies.add("notImplemented");
                    }
                });
        // Waits for a reply and an idle backend, then runs the main looper so that any second
        // reply already posted there lands before counting.
        TestBackend.await(() -> !replies.isEmpty() && TestBackend.quiet());
        shadowOf(Looper.getMainLooper()).idle();
        // A reply can be given only once: it comes when both settings are saved.
        assertEquals(1, replies.size());
        // The single reply is a map whose "result" entry is true.
        assertEquals(true, ((Map<?, ?>) replies.get(0)).get("result"));
    }

    @Test
    public void appHandlerAnswersTheFreeCallSwitchUpdate() throws Exception {
        Accounts.smsLogin(backend, "13900000277");
        // The argument is a bare int rather than a map.
        assertEquals("ok", call("updateFreeIxlaRioSwitch", 1)[0]);
    }

    @Test
    public void userHandlerTakesAWeightWithDecimals() throws Exception {
        long uid = Accounts.smsLogin(backend, "13900000278").getUserInfo().getUid();
        // The engine's codec hands a Dart double over as a Double.
        call("update_user_info", map("edit_type", "weight", "param", map("weight", 52.5), "update_resp", "{\"uid\":" + uid + "}"));
        // A zero delta is enough, since 52.5 is exactly representable as a float.
        assertEquals(52.5f, UserManager.INSTANCE.getUserInfo().getWeight(), 0f);
    }
}
