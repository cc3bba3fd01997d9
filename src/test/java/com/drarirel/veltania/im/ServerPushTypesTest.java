/*
 * Signs a user in on the test backend, opens MainActivity so it logs into IM and starts the module
 * services, then pushes custom notifications of one type after another from the NetEase test
 * server. Each test waits until the app state, view or dialog that handles that type shows the
 * effect. login and showMain are split so one test can change the stored user before the main
 * screen loads. The @After hook destroys the main screen, logs out and releases ImClient, signs
 * out and drops the Axis mix service, so the next test starts as a new process would.
 */
package com.drarirel.veltania.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.MainActivity;
import com.drarirel.veltania.appbase.dialog.RewardTaskCompleteDialog;
import com.drarirel.veltania.appbase.dialog.UserLevelUpgradeDialog;
import com.drarirel.veltania.call.api.GetIxlaRioConfigInfoResp;
import com.drarirel.veltania.call.api.ICallApiService;
import com.drarirel.veltania.message.conversation.widget.MessageNoticeLayout;
import com.drarirel.veltania.message.notification.InnerPushMessageLayout;
import com.drarirel.veltania.message.seltevex.widget.SelteVexLayout;
import com.drarirel.veltania.mix.api.IMixApiService;
import com.drarirel.veltania.mix.api.gift.IGiftApiService;
import com.drarirel.veltania.pay.api.IPayApiService;
import com.drarirel.veltania.pay.api.UserCashData;
import com.drarirel.veltania.pay.brisarex.BrisaRexActivity;
import com.drarirel.veltania.pay.brisarex.BrisaRexFragment;
import com.drarirel.veltania.pay.diamondpurchase.DiamondPurchaseActivity;
import com.drarirel.veltania.pay.diamondpurchase.DiamondPurchaseViewModel;
import com.drarirel.veltania.recommend.widget.RecommendCheckInView;
import com.drarirel.veltania.recommend.widget.RecommendTalroZoTaskView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import app.im.ImClient;
import app.points.BrisaRexWithdrawViewModel;
import app.tvswitch.TvSwitchTipsDialog;
import com.drarirel.veltania.message.Shown;
import backend.BackendServer;
import backend.MessageRoutes;
import backend.PayTestUser;
import backend.TestBackend;
import event.MainTabSelectedEvent;
import lannevio.LanneVioManager;
import user.UserManager;

/**
 * Server pushes (IM custom notifications) of each type reach their handler in the app as it
 * runs after login: the main screen open (it starts the module services), or the handler's screen.
 * Types 4, 7 and 20 are covered by IMServiceTest, IncomingCallTest and ServerDialogTest.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerPushTypesTest {
    /**
     * Set by login, so every test must call login or openMain before using it.
     */
    private BackendServer backend;
    private long uid;
    /**
     * Set by showMain; logout() destroys it, so every test must have reached showMain.
     */
    private ActivityController<MainActivity> mainScreen;
    private MainActivity main;

    @After
    public void logout() {
        mainScreen.destroy();
        // The next test's app process keeps no IM session or observers of this one.
        ImClient.INSTANCE.logout();
        ImClient.INSTANCE.release();
        TestBackend.signOut();
        // The main screen asked for the review mode; the next process asks again.
        Axis.Companion.destroyService(IMixApiService.class);
    }

    private void openMain(String phone) throws Exception {
        login(phone);
        showMain();
    }

    private void login(String phone) throws Exception {
        // As in a new app process: a pay service of an earlier test may still observe its IM service.
        Axis.Companion.destroyService(IPayApiService.class);
        backend = TestBackend.start();
        uid = Accounts.smsLogin(backend, phone).getUserInfo().getUid();
        // Clears the saved IM login so that the main screen logs into IM with this user's own
        // account.
        UserManager.INSTANCE.setImLoginInfo(null);
    }

    private void showMain() throws Exception {
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainScreen.get();
        // The main screen starts IM; waiting for it means that pushes sent afterwards reach a
        // logged-in client.
        TestBackend.await(ImClient.INSTANCE::isEnabled);
    }

    /**
     * Depth-first search in pre-order: the view itself is checked first, then each child subtree
     * in order. Returns the first match, or null when none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether a dialog of this type is up (the main screen may open others of its own meanwhile). */
    private static boolean shows(Class<? extends Dialog> type) {
        // Dismissed dialogs stay in this list, which is why isShowing is checked as well.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    private static void push(String from, String json) {
        // Sends to the IM account of the currently signed-in user; the final false is passed
        // through unchanged.
        NimServer.pushCustomNotification(from, UserManager.INSTANCE.getUserInfo().getImAccId(), json, false);
    }

    @Test
    public void diamondPushAddsToTheBalance() throws Exception {
        openMain("13900000951");
        PayTestUser.paidRecharge(backend, uid);
        UserCashData cash = Axis.getService(IPayApiService.class).getUserCashData(true);
        // Waiting for 60 first means the later 85 can only come from 60 plus the push's coin of
        // 25.
        TestBackend.await(() -> cash.getDiamonds() == 60);

        push("10000", "{\"type\":2,\"coin\":25}");
        TestBackend.await(() -> cash.getDiamonds() == 85);
    }

    /** Types 5 (system tip) and 8 (call invite) are put into the chat with the sender. */
    @Test
    public void tipAndInvitePushesAreInsertedIntoTheChat() throws Exception {
        openMain("13900000952");
        push("peer-902", "{\"type\":5,\"message\":\"Be kind\"}");
        push("peer-902", "{\"type\":8,\"message\":\"Call me\"}");

        MsgService messages = NIMClient.getService(MsgService.class);
        // With an anchor at Long.MAX_VALUE and the QUERY_OLD direction, the query returns the
        // newest 10 messages in the P2P session with peer-902.
        IMMessage anchor = MessageBuilder.createEmptyMessage("peer-902", SessionTypeEnum.P2P, Long.MAX_VALUE);
        TestBackend.await(() -> {
            StringBuilder chat = new StringBuilder();
            for (IMMessage message : messages.queryMessageListExBlock(anchor, QueryDirectionEnum.QUERY_OLD, 10, true)) {
                // Attachment JSON from every message is joined, so both texts are found whatever
                // order the inserts arrive in.
                chat.append(message.getAttachment().toJson(false));
            }
            return chat.indexOf("Be kind") >= 0 && chat.indexOf("Call me") >= 0;
        });
    }

    /** Type 15 marks the moment tab, 14 shows the in-app banner. */
    @Test
    public void redPointAndBannerPushesShowOnTheMainScreen() throws Exception {
        openMain("13900000953");
        // The ActivityManager shadow is given an empty list of running processes before the banner
        // push.
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.emptyList());
        // a banner still up from an earlier screen is closed first, as its timer does
        LanneVioManager.INSTANCE.scheduleDismiss(0L);
        // Idling the main looper runs the zero-delay dismiss before the new pushes arrive.
        shadowOf(Looper.getMainLooper()).idle();
        push("10000", "{\"type\":15,\"red_point_event\":{\"type\":1,\"num\":3}}");
        push("10000", "{\"type\":14,\"app_common_push\":{\"im_id\":\"10000\",\"icon\":\"\",\"name\":\"Team\",\"content\":\"Hello\"}}");

        // The moment tab's unread count must rise above zero after the type 15 push.
        TestBackend.await(() -> main.findTabItem("moment").getUnreadCount() > 0);
        // the banner shows on the main screen's content (a floating card that the app adds later may lie after it)
        ViewGroup content = main.findViewById(android.R.id.content);
        TestBackend.await(() -> IntStream.range(0, content.getChildCount()).mapToObj(content::getChildAt)
                .anyMatch(child -> child instanceof InnerPushMessageLayout && child.isShown()));
    }

    /** Type 13 asks the TV-wall status; 23 shows the level-up on the main screen. */
    @Test
    public void tvWallAndLevelUpPushesOpenTheirDialogs() throws Exception {
        openMain("13900000954");
        push("10000", "{\"type\":13}");
        TestBackend.await(() -> shows(TvSwitchTipsDialog.class));
        // shows() has already confirmed that one is up, so get() finds a dialog here.
        TvSwitchTipsDialog tvSwitch = (TvSwitchTipsDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof TvSwitchTipsDialog && d.isShowing()).findFirst().get();
        Shown.shown(tvSwitch.binding.tvSwitchOn);
        Shown.shown(tvSwitch.binding.tvSwitchOff);
        // The confirm button is clicked before the level-up push is sent.
        Shown.shown(tvSwitch.binding.tvBtnConfirm).performClick();
        // ntf_json is itself a JSON string nested inside the push JSON, which is why its quotes
        // are escaped twice.
        push("10000", "{\"type\":23,\"ntf_json\":\"{\\\"level\\\":5,\\\"level_icon\\\":\\\"\\\",\\\"message\\\":\\\"Level 5\\\"}\"}");
        TestBackend.await(() -> shows(UserLevelUpgradeDialog.class));
        assertEquals(5, UserManager.INSTANCE.getUserInfo().getLevel());
    }

    /** Type 17 refetches the own profile; 22 updates the free invite-call counts. */
    @Test
    public void profileAndInviteConfigPushesUpdateTheCache() throws Exception {
        openMain("13900000955");
        // A one-slot array lets the callback store the config. The same object is checked after
        // the push, so the type 22 counts must be written into this cached object.
        GetIxlaRioConfigInfoResp[] config = {null};
        Axis.getService(ICallApiService.class).getIxlaRioConfigInfo((data, error) -> config[0] = data);
        TestBackend.await(() -> config[0] != null);
        // The new name exists only on the backend, under the store's lock, so the local nickname
        // can change only through the refetch that type 17 triggers.
        synchronized (backend.store) {
            backend.store.user(uid).put("username", "Renamed");
        }

        push("10000", "{\"type\":17}");
        push("10000", "{\"type\":22,\"free_invite_call_info\":{\"invite_video_free_count\":4,\"invite_audio_free_count\":6}}");
        TestBackend.await(() -> "Renamed".equals(UserManager.INSTANCE.getUserInfo().getNickname()));
        TestBackend.await(() -> config[0].getInviteVideoFreeCount() == 4 && config[0].getInviteAudioFreeCount() == 6);
    }

    /** Type 11: a lucky gift's value reaches the gift data the panel shows. */
    @Test
    public void luckyValuePushUpdatesTheGiftData() throws Exception {
        openMain("13900000956");
        // Dropping the service gives a fresh gift service, and the first getGiftKvoData call
        // creates the data the push must update.
        Axis.Companion.destroyService(IGiftApiService.class);
        IGiftApiService gifts = Axis.getService(IGiftApiService.class);
        gifts.getGiftKvoData();

        push("10000", "{\"type\":11,\"giftLuckyValue\":{\"gift_id\":7,\"luck_value\":0.5}}");
        TestBackend.await(() -> gifts.getGiftKvoData().getMGiftLuckyValue() != null);
        // The gift id 7 from the push arrives as a long.
        assertEquals(7L, gifts.getGiftKvoData().getMGiftLuckyValue().getGiftId());
    }

    /** Type 18 makes the open purchase and points pages load their goods again. */
    @Test
    public void goodsPushReloadsThePurchaseAndPointsPages() throws Exception {
        openMain("13900000957");
        DiamondPurchaseActivity page = Robolectric.buildActivity(DiamondPurchaseActivity.class).setup().get();
        BrisaRexActivity points = Robolectric.buildActivity(BrisaRexActivity.class).setup().get();
        Fragment pointsTab = null;
        // Keeps the last BrisaRexFragment found among the points page's fragments.
        for (Fragment fragment : points.getSupportFragmentManager().getFragments()) {
            pointsTab = fragment instanceof BrisaRexFragment ? fragment : pointsTab;
        }
        // Counts list emissions: 1 each after the first load, and 2 each once the type 18 push has
        // made both pages load again.
        int[] loads = {0, 0};
        new ViewModelProvider(page).get(DiamondPurchaseViewModel.class).getDiamondList().observeForever(list -> loads[0]++);
        new ViewModelProvider(pointsTab).get(BrisaRexWithdrawViewModel.class).getGoodsList().observeForever(list -> loads[1]++);
        TestBackend.await(() -> loads[0] == 1 && loads[1] == 1);

        push("10000", "{\"type\":18}");
        TestBackend.await(() -> loads[0] == 2 && loads[1] == 2);
    }

    /** With the message tab open, 12 adds a TV-wall broadcast and 19 shows the pairing-call notice. */
    @Test
    public void tvWallAndPairingPushesShowOnTheMessageTab() throws Exception {
        openMain("13900000958");
        // A broadcast is stored for the user before the tab opens, so the wall starts with one
        // entry and has two after the type 12 push.
        MessageRoutes.broadcast(backend.store, uid, "on air");
        EventBus.getDefault().post(new MainTabSelectedEvent("message", "message", null));
        View screen = main.getWindow().getDecorView();
        SelteVexLayout[] wall = {null};
        // The assignment inside the lambda keeps the layout once it is found.
        TestBackend.await(() -> (wall[0] = find(screen, SelteVexLayout.class)) != null);

        push("10000", "{\"type\":12,\"selteVexBroadcastInfo\":{\"id\":99,\"uid\":" + uid
                + ",\"avatar\":\"\",\"content\":\"hello wall\",\"display_duration\":10,\"create_time\":"
                + System.currentTimeMillis() + "}}");
        // The timestamp is in seconds, 600 seconds ahead of now.
        long until = System.currentTimeMillis() / 1000 + 600;
        push("10000", "{\"type\":19,\"matchmaking_colling\":{\"message\":\"Pairing calls soon\",\"colling_timestamp\":" + until + "}}");
        TestBackend.await(() -> wall[0].infoList.size() == 2);
        TestBackend.await(() -> find(screen, MessageNoticeLayout.class).isShown());
    }

    /** On the recommend tab, 28 brings back the new-user entry and 27 shows a finished task. */
    @Test
    public void newUserPushesShowOnTheRecommendTab() throws Exception {
        login("13900000959");
        synchronized (backend.store) {
            // The main screen loads this user with createTime 0 and menu id 3 marked as shown; the
            // wait below checks that RecommendCheckInView appears under these settings.
            backend.store.user(uid).put("createTime", 0L);
            backend.store.user(uid).put("menus", List.of(Map.of("id", 3, "is_show", 1)));
        }
        // menus an earlier test's user fetched are dropped, as a logout does
        app.usermenu.UserMenuConfigManager.loading = false;
        app.usermenu.UserMenuConfigManager.menuData.onDestroy();
        // Opened only after the store and menu cache are set, so it fetches this state.
        showMain();
        TestBackend.await(() -> find(main.getWindow().getDecorView(), RecommendCheckInView.class) != null);
        synchronized (backend.store) {
            // createTime is moved to now before the new-user push is sent.
            backend.store.user(uid).put("createTime", System.currentTimeMillis());
        }

        push("10000", "{\"type\":28,\"ntf_json\":\"{\\\"visible\\\":1}\"}");
        push("10000", "{\"type\":27,\"ntf_json\":\"{\\\"title\\\":\\\"Task done\\\",\\\"icon\\\":\\\"\\\",\\\"reward\\\":\\\"+20\\\",\\\"subtitle\\\":\\\"Check-in\\\",\\\"button\\\":\\\"Claim\\\"}\"}");
        TestBackend.await(() -> shows(RewardTaskCompleteDialog.class));
        TestBackend.await(() -> find(main.getWindow().getDecorView(), RecommendTalroZoTaskView.class) != null);
    }

    /** Type 23 with a level icon: the new icon is kept with the new level. */
    @Test
    public void levelUpPushKeepsTheNewLevelIcon() throws Exception {
        openMain("13900000969");
        // The icon URL points at the test backend, so the same string is expected back in the
        // cached user.
        String icon = backend.baseUrl() + "/files/level5.png";
        push("10000", "{\"type\":23,\"ntf_json\":\"{\\\"level\\\":5,\\\"level_icon\\\":\\\"" + icon
                + "\\\",\\\"message\\\":\\\"Level 5\\\"}\"}");
        TestBackend.await(() -> shows(UserLevelUpgradeDialog.class));
        assertEquals(5, UserManager.INSTANCE.getUserInfo().getLevel());
        assertEquals(icon, UserManager.INSTANCE.getUserInfo().getLevelIcon());
    }
}
