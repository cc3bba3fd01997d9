/*
 * Runs one session through its whole life in a single test. It logs in by saving a login response,
 * clears the in-memory identity, and restores it from the cache with refresh. It then logs out and
 * checks that a second refresh restores nothing. An EventBus subscriber records each
 * UserInfoUpdateEvent along the way.
 */
package user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.drarirel.veltania.appbase.biz.login.protocol.ServerLoginResp;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.account.AccountManager;
import app.keyboard.JsonConverter;
import appcontext.AppContextHolder;
import event.UserInfoUpdateEvent;

/** The session: a login is stored, comes back after a restart, is announced, and logout ends it. */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {
    /**
     * An EventBus subscriber that collects the user id of every UserInfoUpdateEvent posted while
     * it is registered.
     */
    public static class Updates {
        final List<Long> users = new ArrayList<>();

        @Subscribe
        public void onUpdate(UserInfoUpdateEvent event) {
            users.add(event.getUserId());
        }
    }

    @Test
    public void loginSurvivesRestartAndLogoutEndsIt() {
        Updates updates = new Updates();
        EventBus.getDefault().register(updates);
        // In a fresh test environment no login has been stored yet.
        assertTrue(AppContextHolder.isFirstLogin());

        UserInfo user = JsonConverter.INSTANCE.fromJson("{\"uid\":7,\"username\":\"Ann\"}", UserInfo.class);
        // Saving uid 7 with token "t7" must set AccountManager, cache the same UserInfo instance
        // and clear the first-login flag.
        UserManager.INSTANCE.saveLoginInfo(new ServerLoginResp(user, 1, "t7"));
        assertEquals(7L, AccountManager.INSTANCE.getUid());
        assertEquals("t7", AccountManager.INSTANCE.getToken());
        assertSame(user, UserManager.INSTANCE.getUserInfo());
        assertFalse(AppContextHolder.isFirstLogin());

        // A restart: the identity is gone from memory and comes back from the cache.
        AccountManager.INSTANCE.setProvider(null);
        UserManager.INSTANCE.refresh(true, true, false);
        assertEquals("t7", AccountManager.INSTANCE.getToken());
        // The JSON key "username" is read back through getNickname.
        assertEquals("Ann", UserManager.INSTANCE.getUserInfo().getNickname());

        UserManager.INSTANCE.logout(false, false);
        assertFalse(AccountManager.INSTANCE.isLoggedIn());
        // After logout, refresh finds no cached user, so the user stays null and the session stays
        // logged out.
        UserManager.INSTANCE.refresh(true, true, true);
        assertNull(UserManager.INSTANCE.getUserInfo());
        assertFalse(AccountManager.INSTANCE.isLoggedIn());
        // Across the whole sequence, exactly one update event is posted, for uid 7.
        assertEquals(List.of(7L), updates.users);
        // Unregistering keeps this subscriber from collecting events posted by later tests.
        EventBus.getDefault().unregister(updates);
    }
}
