/*
 * Checks the main screen after a login against the test backend. Each test opens MainActivity
 * through openMain, which keeps the controller so that closeMain can destroy it afterwards. Tab
 * requests are EventBus posts of MainTabSelectedEvent, and asynchronous results are waited for
 * with TestBackend.await. The tests cover the four tabs, the batch-greet offer for a man, and an
 * IM message queued before login. They also cover where the avatar-auth guide sits and that the
 * customer-service unread count does not carry over to the next account after sign-out.
 */
package com.drarirel.veltania;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.message.MessageListAdapter;

import backend.BackendServer;
import backend.MeTestSession;
import backend.TestBackend;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.login.LoginActivity;
import com.drarirel.veltania.me.setting.SettingActivity;
import com.drarirel.veltania.mainactivity.MainActivityLayout;
import com.drarirel.veltania.recommend.RecommendTabTest;
import com.drarirel.veltania.message.api.IConversationApiService;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.unicorn.api.Unicorn;

import event.MainTabSelectedEvent;

import messagehome2.MessagePageAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen of a logged-in user holds the four tabs and follows a tab request. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Each openMain replaces this controller, so closeMain destroys only the latest main screen; a
     * test that opens a second one must destroy the first itself.
     */
    private ActivityController<MainActivity> controller;

    /** The main screen is closed after each test, as it is before a new one opens. */
    @After
    public void closeMain() {
        // Stays null when a test fails before it opens the main screen.
        if (controller != null) {
            controller.destroy();
        }
    }

    private MainActivity openMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    @Test
    public void showsTheFourTabsAndSwitchesOnRequest() throws Exception {
        BackendServer backend = TestBackend.start();
        Accounts.smsLogin(backend, "13900000041");
        MainActivity main = openMain();

        // Each tab id doubles as the failure message, so a failure names the missing tab.
        for (String tab : new String[] {"recommend", "moment", "message", "me"}) {
            assertNotNull(tab, main.findTabItem(tab));
        }
        // The tab has changed by the time post returns, with no looper idling, so the event is
        // delivered synchronously here.
        EventBus.getDefault().post(new MainTabSelectedEvent("me", "me", null));
        assertEquals("me", main.getCurrentTabId());
    }

    /** A man with women to greet is offered to greet them all as the main screen opens on the recommend tab. */
    @Test
    public void aManWithWomenToGreetIsOfferedToGreetThemAll() throws Exception {
        BackendServer backend = TestBackend.start();
        // Each login replaces the session, so the man logged in last, on 13900000069, is the one
        // signed in when the main screen opens; the women are 13900000060 to 13900000063.
        for (int i = 0; i < 4; i++) {
            long her = Accounts.smsLogin(backend, "1390000006" + i).getUserInfo().getUid();
            backend.store.user(her).put("sex", 2);
            backend.store.user(her).put("username", "Woman " + i);
        }
        long me = Accounts.smsLogin(backend, "13900000069").getUserInfo().getUid();
        backend.store.user(me).put("sex", 1);
        MainActivity main = openMain();

        View[] offer = {null};
        // The offer counts only once it has been laid out with a nonzero width; the assignment
        // inside the condition keeps the found view for that width check.
        TestBackend.await(() -> (offer[0] = RecommendTabTest.findText(main.getWindow().getDecorView(), main.getString(R.string.batch_greet_start))) != null
                && offer[0].getWidth() > 0);
    }

    /** A message that waited while the user was signed out is listed once the main screen signs in to IM. */
    @Test
    public void aMessageThatWaitedAtLoginIsListed() throws Exception {
        // Destroying the conversation service makes the next lookup build a new one, so no
        // instance from an earlier test is reused.
        Axis.Companion.destroyService(IConversationApiService.class);
        BackendServer backend = TestBackend.start();
        String me = Accounts.smsLogin(backend, "13900000042").getUserInfo().getImAccId();
        // The message waits on the IM server before the main screen opens and signs in, so it can
        // only reach the list as a waiting message.
        NimServer.pushMessage("peer-42", MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "waiting"));
        MainActivity main = openMain();

        EventBus.getDefault().post(new MainTabSelectedEvent("message", "message", null));
        shadowOf(Looper.getMainLooper()).idle();
        // The message tab's pager holds the message pages, and its first fragment holds the
        // conversation list.
        ViewPager2 pages = main.getCurrentFragment().requireView().findViewById(com.drarirel.veltania.message.R.id.vp);
        RecyclerView list = ((MessagePageAdapter) pages.getAdapter()).fragments.get(0).requireView()
                .findViewById(com.drarirel.veltania.message.R.id.mRv);
        // The list is ready once a row with the sender's IM id appears.
        TestBackend.await(() -> list.getAdapter() != null && ((MessageListAdapter) list.getAdapter()).getData().stream()
                .anyMatch(row -> "peer-42".equals(row.getImId())));
    }

    /** The avatar-auth guide of a woman without avatar auth lies between the pages and the tab bar. */
    @Test
    public void avatarAuthGuideSitsAboveTheTabBar() throws Exception {
        MeTestSession.login(TestBackend.start(), "Eva", 2);
        MainActivity main = openMain();
        MainActivityLayout root = main.findViewById(R.id.main_layout);

        // The guide appears only after the screen opens, so the test waits until it exists and has
        // a laid-out height.
        TestBackend.await(() -> root.guideView != null && root.guideView.getHeight() > 0);
        View tabs = main.findViewById(com.dorrolia.framework.ui.R.id.tab_layout);
        int[] guide = new int[2];
        int[] bar = new int[2];
        root.guideView.getLocationInWindow(guide);
        tabs.getLocationInWindow(bar);
        // Window y coordinates: the guide's bottom edge must be at or above the top of the tab
        // bar.
        assertTrue(tabs.getHeight() > 0 && guide[1] + root.guideView.getHeight() <= bar[1]);
        // nothing of a page lies under it
        View pages = main.findViewById(com.dorrolia.framework.ui.R.id.view_pager);
        int[] page = new int[2];
        pages.getLocationInWindow(page);
        // The pager's bottom edge must likewise be at or above the guide's top edge.
        assertTrue(page[1] + pages.getHeight() <= guide[1]);
    }

    /** Sign-out ends the customer-service session, so her agent's replies don't count for the next user of the phone. */
    @Test
    public void signOutEndsTheCustomerServiceSession() throws Exception {
        BackendServer backend = TestBackend.start();
        String ann = String.valueOf(Accounts.smsLogin(backend, "13900000043").getUserInfo().getUid());
        MainActivity main = openMain();
        View me = meTab(main);
        // Customer service opens in another activity, which is taken off the started list without
        // being run, so the later lookup for the settings page finds settings.
        MeTestSession.tap(me.findViewById(com.drarirel.veltania.me.R.id.layoutCustomerService));
        TestBackend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        shadowOf(main).getNextStartedActivity();
        // One agent reply to her account must show as an unread count of 1 on her Me tab.
        Unicorn.agentReplies(ann, 1);
        TextView unread = me.findViewById(com.drarirel.veltania.me.R.id.tvCustomerServiceUnread);
        TestBackend.await(() -> unread.isShown() && "1".contentEquals(unread.getText()));

        // she signs out in the settings; the login screen closes the main screen
        MeTestSession.tap(me.findViewById(com.drarirel.veltania.me.R.id.vSetting));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        MeTestSession.tap(settings.findViewById(com.drarirel.veltania.me.R.id.tvBtnLogout));
        // The dialog's tvNegativeButton is the one that signs her out, as the login screen
        // starting next shows.
        MeTestSession.tap(ShadowDialog.getLatestDialog().findViewById(com.drarirel.veltania.me.R.id.tvNegativeButton));
        TestBackend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The login screen is run so it can close the main screen, and then the test destroys that
        // controller itself.
        Robolectric.buildActivity(LoginActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        controller.destroy();

        // A second account logs in on the same device and opens a new main screen, which is the
        // one closeMain will destroy.
        Accounts.smsLogin(backend, "13900000044");
        View his = meTab(openMain());
        // Two more replies to her account must not light the unread badge for him.
        Unicorn.agentReplies(ann, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(his.findViewById(com.drarirel.veltania.me.R.id.tvCustomerServiceUnread).isShown());
    }

    /**
     * Selects the Me tab and idles the looper so that the tab's fragment view exists before it is
     * returned.
     */
    private static View meTab(MainActivity main) {
        EventBus.getDefault().post(new MainTabSelectedEvent("me", "me", null));
        shadowOf(Looper.getMainLooper()).idle();
        return main.getCurrentFragment().requireView();
    }
}
