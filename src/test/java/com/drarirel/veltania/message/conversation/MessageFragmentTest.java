package com.drarirel.veltania.message.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.drarirel.veltania.message.Shown.drawnRows;
import static com.drarirel.veltania.message.Shown.shown;
import static com.drarirel.veltania.message.Shown.withText;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewRootImpl;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.appbase.biz.login.protocol.ServerLoginResp;
import com.drarirel.veltania.message.databinding.AdapterSelteVexListItemBinding;
import com.drarirel.veltania.message.history.UserSayHiContactListActivity;
import com.drarirel.veltania.message.seltevex.widget.SelteVexBroadcastItemLayout;
import com.drarirel.veltania.message.seltevex.widget.SelteVexLayout;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.drarirel.veltania.message.api.IConversationApiService;
import com.drarirel.veltania.message.home.MessageHomeFragmentTest;
import com.dorrolia.core.axis.Axis;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.im.ImClient;
import app.message.MessageListAdapter;
import backend.BackendServer;
import backend.MessageRoutes;
import backend.TestBackend;
import message.dialog.MessageMenuBottomDialog;
import message.dialog.ReplyToMakeMoneyDialog;
import messagehome2.MessagePageAdapter;
import user.UserManager;

/** A peer's message shows as a row of the conversation list; a long press offers its menu, and a tap opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    /** Axis keeps one service per process; each test starts from a new one. */
    @Before
    public void freshService() {
        Axis.Companion.destroyService(IConversationApiService.class);
    }

    @After
    public void logout() {
        TestBackend.signOut();
    }

    public static int rowOf(MessageListAdapter adapter, String imId) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (imId.equals(adapter.getData().get(i).getImId())) {
                return i;
            }
        }
        return -1;
    }

    /** The row of the user greetings folder (conversation type 5) once it bears its peer's name. */
    private static int greetingsRow(MessageListAdapter adapter) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getConversationType() == 5 && "Ann".equals(adapter.getData().get(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    private static void signInIm() throws Exception {
        UserManager.INSTANCE.setImLoginInfo(null);
        ImClient.INSTANCE.connect();
        TestBackend.await(ImClient.INSTANCE::isEnabled);
        Axis.getService(IConversationApiService.class).initService();
    }

    /** Signs in with IM as the app does and opens the message tab on its conversation page. */
    public static RecyclerView openConversations(AppCompatActivity host) throws Exception {
        if (!ImClient.INSTANCE.isEnabled()) {
            signInIm();
        }
        ViewPager2 pager = MessageHomeFragmentTest.openMessageTab(host).getView().findViewById(R.id.vp);
        Fragment page = ((MessagePageAdapter) pager.getAdapter()).fragments.get(0);
        return page.getView().findViewById(R.id.mRv);
    }

    /** Runs the main looper through 2 s of the app's clock as 2 s pass, for the work of other threads (image loads) to come in. */
    private static void standBy() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void aPeersMessageIsListedAndOpensTheChat() throws Exception {
        Accounts.smsLogin(TestBackend.start(), "13900000351");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = openConversations(host);
        String me = UserManager.INSTANCE.getUserInfo().getImAccId();
        NimServer.pushMessage("peer-351", MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "hello"));
        TestBackend.await(() -> list.getAdapter() != null && rowOf((MessageListAdapter) list.getAdapter(), "peer-351") >= 0);
        MessageListAdapter adapter = (MessageListAdapter) list.getAdapter();

        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(adapter.getHeaderLayoutCount() + rowOf(adapter, "peer-351"));
        standBy(); // the tab stands a while with the row, whose peer has no avatar
        View row = list.getLayoutManager().findViewByPosition(adapter.getHeaderLayoutCount() + rowOf(adapter, "peer-351"));
        int[] at = new int[2];
        shown(row).getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f;
        float y = at[1] + row.getHeight() / 2f;
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        standBy(); // a finger held on the row stays on it (no cancel) and long-presses it
        assertTrue(row.isPressed());
        assertTrue(ShadowDialog.getLatestDialog() instanceof MessageMenuBottomDialog);
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, x, y, 0));
        MessageMenuBottomDialog menu = (MessageMenuBottomDialog) ShadowDialog.getLatestDialog();
        shown(menu.binding.tvMenuDelete);
        shown(menu.binding.tvItemCancel).performClick();
        row.performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals("com.drarirel.veltania.message.chat.ChatActivity", started.getComponent().getClassName());
        assertEquals("peer-351", started.getStringExtra("imid"));
    }

    /** A woman who has a conversation is asked once to set reply prices. */
    @Test
    public void aWomanWithAConversationIsPromptedToEarnByReplying() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = Accounts.smsLogin(backend, "13900000352").getUserInfo().getUid();
        synchronized (backend.store) {
            backend.store.user(uid).put("sex", 2);
        }
        signInIm();
        NimServer.pushMessage("peer-352", MessageBuilder.createTextMessage(UserManager.INSTANCE.getUserInfo().getImAccId(), SessionTypeEnum.P2P, "hi"));
        shadowOf(Looper.getMainLooper()).idle();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        openConversations(host);

        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof ReplyToMakeMoneyDialog);
        ReplyToMakeMoneyDialog prompt = (ReplyToMakeMoneyDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        shown(prompt.binding.tvTitle);
        shown(prompt.binding.tvButtonReply).performClick();
        assertFalse(prompt.isShowing());
    }

    /** A TV-wall broadcast shows as the strip above the conversations. */
    @Test
    public void aBroadcastShowsOnTheTvWall() throws Exception {
        BackendServer backend = TestBackend.start();
        long caster = Accounts.smsLogin(backend, "13900000353").getUserInfo().getUid();
        Accounts.smsLogin(backend, "13900000354");
        MessageRoutes.broadcast(backend.store, caster, "on air");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = openConversations(host);

        TestBackend.await(() -> list.getAdapter() != null && ((MessageListAdapter) list.getAdapter()).getHeaderLayoutCount() == 1);
        assertEquals(1, ((MessageListAdapter) list.getAdapter()).getHeaderLayoutCount());
        // the avatar, the broadcast and the tip lie apart: the texts after the avatar, the tip below the broadcast
        shadowOf(Looper.getMainLooper()).idle();
        View content = shown(withText(list, "on air"));
        AdapterSelteVexListItemBinding strip = ((SelteVexBroadcastItemLayout) content.getParent()).binding;
        assertTrue(content.getLeft() >= shown(strip.ivAvatar).getRight());
        assertTrue(shown(strip.tvSelteVexTips).getLeft() >= strip.ivAvatar.getRight() && strip.tvSelteVexTips.getTop() > content.getTop());
    }

    /** The TV wall turns through an odd number of broadcasts and, past the last, shows the first again. */
    @Test
    public void theTvWallShowsTheBroadcastItTurnsToAfterAnOddRound() throws Exception {
        BackendServer backend = TestBackend.start();
        long caster = Accounts.smsLogin(backend, "13900000359").getUserInfo().getUid();
        Accounts.smsLogin(backend, "13900000350");
        MessageRoutes.broadcast(backend.store, caster, "first on air");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = openConversations(host);
        TestBackend.await(() -> list.getAdapter() != null && ((MessageListAdapter) list.getAdapter()).getHeaderLayoutCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        SelteVexLayout wall = (SelteVexLayout) ((ViewGroup) list.getLayoutManager().findViewByPosition(0)).getChildAt(0);
        // the window manager tells the window it is shown (the host leaves that out), so the wall turns on its own
        ((ViewRootImpl) list.getRootView().getParent()).dispatchAppVisibility(true);

        // the server pushes more broadcasts until the wall holds an odd number, at least 3 (earlier tests' may be on air)
        int target = wall.infoList.size() < 3 ? 3 : wall.infoList.size() | 1;
        for (int n = wall.infoList.size(); n < target; n++) {
            NimServer.pushCustomNotification("10000", UserManager.INSTANCE.getUserInfo().getImAccId(), "{\"type\":12,\"selteVexBroadcastInfo\":{\"id\":" + (9000 + n)
                    + ",\"uid\":" + caster + ",\"avatar\":\"\",\"content\":\"pushed " + n + "\",\"display_duration\":10,\"create_time\":" + System.currentTimeMillis() + "}}", false);
        }
        TestBackend.await(() -> wall.infoList.size() == target);
        for (int second = 0; second < (target + 1) * 10; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            TextView content = shown((SelteVexBroadcastItemLayout) wall.getCurrentView()).binding.tvContent;
            assertEquals(wall.infoList.get(wall.currentIndex).getContent(), content.getText().toString());
        }
    }

    /** A stranger's greeting folds into the greetings row, named by the peer, which opens the greetings folder. */
    @Test
    public void aGreetingFoldsIntoTheGreetingsRowThatOpensItsFolder() throws Exception {
        BackendServer backend = TestBackend.start();
        ServerLoginResp peer = Accounts.smsLogin(backend, "13900000356");
        long uid = Accounts.smsLogin(backend, "13900000355").getUserInfo().getUid();
        synchronized (backend.store) {
            backend.store.user(peer.getUserInfo().getUid()).put("username", "Ann");
            backend.store.user(uid).put("sex", 1);
        }
        Accounts.smsLogin(backend, "13900000355"); // signs in again, as a man
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = openConversations(host);
        IMMessage greeting = MessageBuilder.createTextMessage(UserManager.INSTANCE.getUserInfo().getImAccId(), SessionTypeEnum.P2P, "hi there");
        Map<String, Object> ext = new HashMap<>();
        ext.put("is_say_hi", 1);
        greeting.setRemoteExtension(ext);
        NimServer.pushMessage(peer.getUserInfo().getImAccId(), greeting);
        TestBackend.await(() -> list.getAdapter() != null && greetingsRow((MessageListAdapter) list.getAdapter()) >= 0);
        MessageListAdapter adapter = (MessageListAdapter) list.getAdapter();

        int row = adapter.getHeaderLayoutCount() + greetingsRow(adapter);
        list.scrollToPosition(row);
        assertTrue(drawnRows(list) > 0);
        View folder = shown(list.getLayoutManager().findViewByPosition(row).findViewById(R.id.layout1));
        shown(withText(folder, "Ann"));
        folder.performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(UserSayHiContactListActivity.class.getName(), started.getComponent().getClassName());
    }

    /** My row for a peer says "Read" once the peer has opened the chat with my message in it. */
    @Test
    public void myMessageReadByThePeerSaysRead() throws Exception {
        BackendServer backend = TestBackend.start();
        ServerLoginResp peer = Accounts.smsLogin(backend, "13900000358");
        Accounts.smsLogin(backend, "13900000357");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = openConversations(host);
        String me = UserManager.INSTANCE.getUserInfo().getImAccId();
        String peerIm = peer.getUserInfo().getImAccId();
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(peerIm, SessionTypeEnum.P2P, "are you there?"), false);
        TestBackend.await(() -> list.getAdapter() != null && rowOf((MessageListAdapter) list.getAdapter(), peerIm) >= 0);

        // the peer's app signs in to IM and shows my message in his chat, which sends its receipt
        NIMClient.getService(AuthService.class).logout();
        List<IMMessage> received = new ArrayList<>();
        Observer<List<IMMessage>> inbox = received::addAll;
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(inbox, true);
        NIMClient.getService(AuthService.class).login(new LoginInfo(peerIm, peer.getToken()));
        TestBackend.await(() -> !received.isEmpty());
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(inbox, false);
        NIMClient.getService(MsgService.class).sendMessageReceipt(me, received.get(received.size() - 1));
        NIMClient.getService(AuthService.class).logout();

        // my app signs in to IM again and gets the receipt
        signInIm();
        MessageListAdapter adapter = (MessageListAdapter) list.getAdapter();
        TestBackend.await(() -> withText(list, "Read") != null);
        View row = list.getLayoutManager().findViewByPosition(adapter.getHeaderLayoutCount() + rowOf(adapter, peerIm));
        assertEquals("Read", shown((TextView) row.findViewById(R.id.tvRead)).getText().toString());
    }
}
