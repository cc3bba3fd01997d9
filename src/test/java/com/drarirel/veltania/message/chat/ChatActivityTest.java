package com.drarirel.veltania.message.chat;

import static com.drarirel.veltania.message.Shown.drawnRows;
import static com.drarirel.veltania.message.Shown.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.lifecycle.ViewModelProvider;
import call.event.CallEventManager;
import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.call.create.CreateCallActivity;
import app.keyboard.JsonConverter;
import com.drarirel.veltania.call.api.pojo.CreateOrAnswerCallParam;
import backend.MessageRoutes;
import java.util.HashMap;
import java.util.Map;
import android.view.inputmethod.EditorInfo;
import event.LoginEvent;
import org.greenrobot.eventbus.EventBus;
import android.widget.PopupWindow;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.drarirel.veltania.message.chat.ui.message.ChatMessageListView;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import static org.junit.Assert.assertNotEquals;
import android.Manifest;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.MotionEvent;
import android.view.View;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import java.io.File;
import java.io.FileOutputStream;
import com.luck.picture.lib.utils.DoubleUtils;
import java.lang.reflect.Field;
import java.time.Duration;
import org.robolectric.shadows.ShadowSystemClock;
import java.util.Collections;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import static org.junit.Assert.assertNotNull;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import app.chat.emoji.EmojiManager;

import androidx.appcompat.app.AppCompatActivity;

import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.drarirel.veltania.appbase.biz.login.protocol.ServerLoginResp;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.moment.MomentTabTest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import static com.drarirel.veltania.recommend.RecommendTabTest.findText;
import com.drarirel.veltania.message.Shown;
import com.drarirel.veltania.message.chat.ui.ChatContentView;
import com.drarirel.veltania.message.official.ChatOfficialActivity;
import com.drarirel.veltania.message.api.IMessageApiService;
import com.dorrolia.core.axis.Axis;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.im.ImClient;
import app.permission.PermissionHelper;
import backend.BackendServer;
import backend.TestBackend;
import user.UserManager;

/** Chatting with a user, opened the way the conversation list opens it. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @After
    public void logout() {
        TestBackend.signOut();
        // as the app's sign-out tells its modules: the greetings sent by this account are forgotten
        EventBus.getDefault().post(new LoginEvent(2));
    }

    /** Signs in as the app does, IM included; returns the user's uid. */
    private static long signInWithIm(BackendServer backend, String phone) throws Exception {
        long uid = Accounts.smsLogin(backend, phone).getUserInfo().getUid();
        UserManager.INSTANCE.setImLoginInfo(null);
        ImClient.INSTANCE.connect();
        TestBackend.await(ImClient.INSTANCE::isEnabled);
        return uid;
    }

    /** Signs the peer up, signs in as another user with IM, and opens the chat with the peer. */
    static ChatActivity openChatWith(ServerLoginResp[] peer, String peerPhone, String myPhone) throws Exception {
        BackendServer backend = TestBackend.start();
        EventBus.getDefault().post(new LoginEvent(2)); // nor those of an earlier test's account
        peer[0] = Accounts.smsLogin(backend, peerPhone);
        backend.store.user(peer[0].getUserInfo().getUid()).put("sex", 2);
        backend.store.user(peer[0].getUserInfo().getUid()).put("username", "Bea");
        signInWithIm(backend, myPhone);
        // IM accounts are named by uid, which each test's backend gives out again: drop an earlier test's chat
        NIMClient.getService(MsgService.class).clearChattingHistory(peer[0].getUserInfo().getImAccId(), SessionTypeEnum.P2P);
        return openChat(peer[0]);
    }

    /** Opens the chat with the peer the way the conversation list opens it. */
    private static ChatActivity openChat(ServerLoginResp peer) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Axis.getService(IMessageApiService.class).toChat(host, peer.getUserInfo().getUid(),
                peer.getUserInfo().getImAccId(), null);
        Intent started = shadowOf(host).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    /** The peer signs in to IM in this process and gets what was sent to it meanwhile. */
    private static List<IMMessage> peerInbox(ServerLoginResp peer) throws Exception {
        NIMClient.getService(AuthService.class).logout();
        List<IMMessage> received = new ArrayList<>();
        Observer<List<IMMessage>> observer = received::addAll;
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, true);
        NIMClient.getService(AuthService.class).login(new LoginInfo(peer.getUserInfo().getImAccId(), peer.getToken()));
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.await(() -> !received.isEmpty());
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, false);
        return received;
    }

    /** Greets the peer from the chat's say-hi bar, which opens the chat's media and voice buttons. */
    static void sayHi(ChatActivity chat) throws Exception {
        // the bar greets once the peer's profile is in (before, a tap only loads it)
        awaitPeer(chat);
        chat.findViewById(R.id.layoutSayHi).performClick();
        TestBackend.await(() -> chat.canPrivateChat(false));
    }

    /** Waits for the peer's profile, which the chat loads from the server. */
    private static void awaitPeer(ChatActivity chat) throws InterruptedException {
        TestBackend.await(() -> new ViewModelProvider(chat).get(ChatViewModel.class).getUserInfo().getValue() != null);
    }

    /** Picks {@code file} of {@code mimeType} in the picker that the chat's album button opens. */
    private static void pickFromAlbum(ChatActivity chat, File file, String mimeType) throws Exception {
        // The picker ignores a tap within 600 ms of its last one; the host's clock starts near 0 in each
        // test, where a phone's has run since it booted.
        Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, SystemClock.elapsedRealtime() - 600);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.getPhotoPermissions());
        Shown.shown(withText(chat.findViewById(R.id.layoutChatAction), "Photo")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setMimeType(mimeType);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener
                .onResult(new ArrayList<>(Collections.singletonList(media)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the chat, the more menu's Remark opens the remark editor for the peer. */
    @Test
    public void menuRemarkOpensTheRemarkEditor() throws Exception {
        ServerLoginResp[] peer = {null};
        ChatActivity chat = openChatWith(peer, "13900007391", "13900007392");
        awaitPeer(chat);
        Shown.shown(withText(chat.getWindow().getDecorView(), "More")).performClick();
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        MomentTabTest.tappable(findText(menu, "Report"));
        MomentTabTest.tappable(findText(menu, "Cancel"));
        MomentTabTest.tappable(findText(menu, "Remark")).performClick();
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertEquals("remark_name", started.getStringExtra("key_edit_type"));
        assertEquals(peer[0].getUserInfo().getUid(), started.getLongExtra("key_userid", 0));
    }

    @Test
    public void aPickedPictureReachesThePeer() throws Exception {
        ServerLoginResp[] peer = {null};
        ChatActivity chat = openChatWith(peer, "13900007301", "13900007302");
        sayHi(chat);
        File picture = new File(chat.getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickFromAlbum(chat, picture, "image/png");

        IMMessage got = last(peerInbox(peer[0]));
        assertEquals(MsgTypeEnum.image, got.getMsgType());
        assertEquals(40, ((ImageAttachment) got.getAttachment()).getWidth());
        assertNotNull(((ImageAttachment) got.getAttachment()).getUrl());
    }

    @Test
    public void aPickedVideoOfLowBitrateIsSentAsItIs() throws Exception {
        ServerLoginResp[] peer = {null};
        ChatActivity chat = openChatWith(peer, "13900007303", "13900007304");
        sayHi(chat);
        File video = new File(chat.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[2048]);
        }
        DataSource source = DataSource.toDataSource(video.getPath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_BITRATE, "500000");
        pickFromAlbum(chat, video, "video/mp4");
        TestBackend.await(() -> !shown(chat).isEmpty() && shown(chat).get(shown(chat).size() - 1).getNimMessage().getMsgType() == MsgTypeEnum.video);

        IMMessage got = last(peerInbox(peer[0]));
        assertEquals(MsgTypeEnum.video, got.getMsgType());
        VideoAttachment attachment = (VideoAttachment) got.getAttachment();
        assertEquals(3000, attachment.getDuration());
        assertEquals(640, attachment.getWidth());
    }

    /** Holding the record button for two seconds sends a voice clip of that length. */
    @Test
    public void aRecordedVoiceClipReachesThePeer() throws Exception {
        ServerLoginResp[] peer = {null};
        ChatActivity chat = openChatWith(peer, "13900007305", "13900007306");
        sayHi(chat);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        byWord(chat, R.string.chat_voice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View button = chat.findViewById(R.id.layoutRecord);
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0] + 1, at[1] + 1, 0));
        shadowOf(Looper.getMainLooper()).idle();

        IMMessage got = last(peerInbox(peer[0]));
        assertEquals(MsgTypeEnum.audio, got.getMsgType());
        assertEquals(2000, ((AudioAttachment) got.getAttachment()).getDuration());
    }

    /** The one control of the chat that the user knows by {@code word}, shown with a size. */
    private static View byWord(ChatActivity chat, int word) {
        ArrayList<View> found = new ArrayList<>();
        chat.getWindow().getDecorView().findViewsWithText(found, chat.getString(word), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.removeIf(view -> !chat.getString(word).contentEquals(view.getContentDescription()));
        assertEquals(found.toString(), 1, found.size());
        return Shown.shown(found.get(0));
    }

    /** Types {@code text} in the chat's input and sends it with the keyboard's send key. */
    private static void typeAndSend(ChatActivity chat, String text) {
        EditText input = chat.findViewById(R.id.chatMessageInputEt);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<FLIMMessage> shown(ChatActivity chat) {
        return ((ChatContentView) chat.findViewById(R.id.layoutChatContent)).getMessageListView().getMessageAdapter().getData();
    }

    /** The row of the shown message with {@code content}, laid out on screen. */
    private static View row(ChatActivity chat, String content) {
        ChatMessageListView list = ((ChatContentView) chat.findViewById(R.id.layoutChatContent)).getMessageListView();
        List<FLIMMessage> data = list.getMessageAdapter().getData();
        for (int i = data.size() - 1; i >= 0; i--) {
            if (content.equals(data.get(i).getNimMessage().getContent())) {
                int position = i + list.getMessageAdapter().getHeaderLayoutCount();
                list.scrollToPosition(position);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                return list.findViewHolderForAdapterPosition(position).itemView;
            }
        }
        throw new AssertionError("not shown: " + content + " in " + data);
    }

    /** Long-presses the message with {@code content} and taps {@code action} in the menu that opens. */
    private static void messageMenu(ChatActivity chat, String content, int action) {
        row(chat, content).findViewById(R.id.messageContainer).performLongClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = menu.getContentView().findViewById(R.id.recyclerView);
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        items.layout(0, 0, 1080, 400);
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView title = items.getChildAt(i).findViewById(R.id.menu_title);
            if (chat.getString(action).contentEquals(title.getText())) {
                items.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no such action");
    }

    /** The messages of the session with {@code sessionId} in the logged-in account's local history. */
    private static List<IMMessage> history(String sessionId) {
        return NIMClient.getService(MsgService.class).queryMessageListExBlock(MessageBuilder.createEmptyMessage(sessionId,
                SessionTypeEnum.P2P, System.currentTimeMillis() + 60_000), QueryDirectionEnum.QUERY_OLD, 100, true);
    }

    /** A sent message recalled from its menu turns into a recall notice on both sides. */
    @Test
    public void aRecalledMessageIsTakenBackFromThePeer() throws Exception {
        ServerLoginResp[] peer = {null};
        ChatActivity chat = openChatWith(peer, "13900007307", "13900007308");
        String me = UserManager.INSTANCE.getUserInfo().getImAccId();
        typeAndSend(chat, "oops");
        messageMenu(chat, "oops", R.string.chat_message_action_recall);
        String notice = chat.getString(R.string.message_self_revoke_system_tips);
        assertEquals(notice, shown(chat).get(shown(chat).size() - 1).getNimMessage().getContent());
        for (FLIMMessage message : shown(chat)) {
            assertNotEquals("oops", message.getNimMessage().getContent());
        }

        peerInbox(peer[0]);
        for (IMMessage message : history(me)) {
            assertNotEquals("oops", message.getContent());
        }
    }

    @Test
    public void aDeletedMessageLeavesTheListAndTheLocalHistory() throws Exception {
        ServerLoginResp[] peer = {null};
        ChatActivity chat = openChatWith(peer, "13900007309", "13900007310");
        typeAndSend(chat, "keep");
        typeAndSend(chat, "drop");
        messageMenu(chat, "drop", R.string.chat_message_action_delete);

        assertEquals("keep", shown(chat).get(shown(chat).size() - 1).getNimMessage().getContent());
        List<IMMessage> stored = history(peer[0].getUserInfo().getImAccId());
        assertEquals(1, stored.size());
        assertEquals("keep", stored.get(0).getContent());
    }

    /** A text that failed to go out (IM offline) is sent again from its error icon, in its own row. */
    @Test
    public void aFailedMessageIsSentAgainFromItsErrorIcon() throws Exception {
        ServerLoginResp[] peer = {null};
        ChatActivity chat = openChatWith(peer, "13900007311", "13900007312");
        NIMClient.getService(AuthService.class).logout();
        typeAndSend(chat, "again");
        UserManager.INSTANCE.setImLoginInfo(null);
        ImClient.INSTANCE.connect();
        TestBackend.await(() -> NIMClient.getStatus() == StatusCode.LOGINED);
        row(chat, "again").findViewById(R.id.ivStatus).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, shown(chat).size());
        assertEquals(MsgStatusEnum.success, shown(chat).get(0).getNimMessage().getStatus());
        assertEquals("again", last(peerInbox(peer[0])).getContent());
    }

    /** The chat opens on the latest 20 messages; scrolling up to the top loads the older ones. */
    @Test
    public void scrollingToTheTopLoadsOlderMessages() throws Exception {
        BackendServer backend = TestBackend.start();
        ServerLoginResp peer = Accounts.smsLogin(backend, "13900007313");
        signInWithIm(backend, "13900007314");
        String me = UserManager.INSTANCE.getUserInfo().getImAccId();
        NIMClient.getService(MsgService.class).clearChattingHistory(peer.getUserInfo().getImAccId(), SessionTypeEnum.P2P);
        for (int i = 0; i < 25; i++) {
            IMMessage message = MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "m" + i);
            NimServer.pushMessage(peer.getUserInfo().getImAccId(), message);
            Thread.sleep(2);
        }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Axis.getService(IMessageApiService.class).toChat(host, peer.getUserInfo().getUid(), peer.getUserInfo().getImAccId(), null);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TestBackend.await(() -> shown(chat).size() == 20);
        assertEquals("m5", shown(chat).get(0).getNimMessage().getContent());

        row(chat, "m5");
        TestBackend.await(() -> shown(chat).size() == 25);
        assertEquals("m0", shown(chat).get(0).getNimMessage().getContent());
    }

    /** A tip the server sends as a custom notification while the chat is open is kept in the chat and shown there. */
    @Test
    public void aSystemTipFromTheServerIsShownInTheChat() throws Exception {
        ServerLoginResp[] peer = {null};
        ChatActivity chat = openChatWith(peer, "13900007315", "13900007316");
        Axis.getService(IMessageApiService.class).initMessageService();
        Map<String, Object> tip = new HashMap<>();
        tip.put("type", 5);
        tip.put("message", "Be kind");
        MessageRoutes.pushNotification(peer[0].getUserInfo().getImAccId(), UserManager.INSTANCE.getUserInfo().getUid(), tip);
        TestBackend.await(() -> !shown(chat).isEmpty());

        FLIMMessage shownTip = shown(chat).get(0);
        assertEquals(1103, shownTip.getFLMsgType());
        row(chat, shownTip.getNimMessage().getContent());
        assertTrue(history(peer[0].getUserInfo().getImAccId()).stream()
                .anyMatch(stored -> stored.getUuid().equals(shownTip.getNimMessage().getUuid())));
    }

    /** The record the call module keeps of a call with the peer shows in the open chat; tapping it calls again. */
    @Test
    public void aCallRecordShowsInTheChatAndCallsAgain() throws Exception {
        ServerLoginResp[] peer = {null};
        ChatActivity chat = openChatWith(peer, "13900007317", "13900007318");
        CallParam call = JsonConverter.INSTANCE.fromJson("{\"channel_type\":1,\"cname\":\"c7317\",\"user_info\":{\"uid\":"
                + peer[0].getUserInfo().getUid() + ",\"imAccid\":\"" + peer[0].getUserInfo().getImAccId() + "\"}}", CallParam.class);
        CallEventManager.sendCallRecord(call, UserManager.INSTANCE.getUserInfo(), 13, false, true, System.currentTimeMillis());
        TestBackend.await(() -> !shown(chat).isEmpty());
        assertEquals(1002, shown(chat).get(0).getFLMsgType());

        row(chat, shown(chat).get(0).getNimMessage().getContent()).findViewById(R.id.messageContainer).performClick();
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertEquals(CreateCallActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, ((CreateOrAnswerCallParam) started.getSerializableExtra("param")).getCallType());
    }

    /**
     * The server's notices for the open chat: a new intimacy shows in the top bar (type 1), the points of
     * the peer's message show under it (type 6), and a message the server turned down shows its error icon (type 9).
     */
    @Test
    public void theServersNoticesForThisChatShowInIt() throws Exception {
        ServerLoginResp[] peer = {null};
        ChatActivity chat = openChatWith(peer, "13900007319", "13900007320");
        String peerIm = peer[0].getUserInfo().getImAccId();
        String me = UserManager.INSTANCE.getUserInfo().getImAccId();
        NimServer.pushMessage(peerIm, MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "paid hello"));
        typeAndSend(chat, "blocked");
        TestBackend.await(() -> shown(chat).size() == 2);
        FLIMMessage incoming = shown(chat).stream().filter(m -> "paid hello".equals(m.getNimMessage().getContent())).findFirst().get();
        FLIMMessage mine = shown(chat).stream().filter(m -> "blocked".equals(m.getNimMessage().getContent())).findFirst().get();
        // the intimacy the page fetched on open has come, so the pushed one is the last
        ChatViewModel model = new androidx.lifecycle.ViewModelProvider(chat).get(ChatViewModel.class);
        TestBackend.await(() -> model.getUploadProgress().getValue() != null);

        // a notice about another chat leaves this one as it is
        NimServer.pushCustomNotification("another-user", me, "{\"type\":1,\"intimacy\":99}", false);
        NimServer.pushCustomNotification(peerIm, me, "{\"type\":1,\"intimacy\":12.5}", false);
        NimServer.pushCustomNotification(peerIm, me, "{\"type\":6,\"msgPointStatusList\":[{\"msgServerId\":"
                + incoming.getServerId() + ",\"status\":2,\"content\":\"+5 points\",\"points\":5,\"duration\":0}]}", false);
        NimServer.pushCustomNotification(peerIm, me, "{\"type\":9,\"imMsgStatus\":{\"clientId\":\""
                + mine.getClientId() + "\",\"status\":2}}", false);
        TestBackend.await(() -> mine.getNimMessage().getStatus() == MsgStatusEnum.fail);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        TextView intimacy = chat.findViewById(R.id.tvIntimacy);
        assertEquals(View.VISIBLE, intimacy.getVisibility());
        assertTrue(intimacy.getText().toString(), intimacy.getText().toString().contains("12.5"));
        assertEquals("+5 points", ((TextView) row(chat, "paid hello").findViewById(R.id.tvPointStatus)).getText().toString());
        ImageView status = row(chat, "blocked").findViewById(R.id.ivStatus);
        assertEquals(R.drawable.message_icon_send_error, shadowOf(status.getDrawable()).getCreatedFromResId());
    }

    /** The chat opens with the pair's intimacy, which their gifts and calls raised, in its top bar. */
    @Test
    public void theChatOpensWithThePairsIntimacy() throws Exception {
        BackendServer backend = TestBackend.start();
        long peerUid = Accounts.smsLogin(backend, "13900007321").getUserInfo().getUid();
        long myUid = Accounts.smsLogin(backend, "13900007322").getUserInfo().getUid();
        MessageRoutes.addIntimacy(backend.store, myUid, peerUid, 4.5f);
        ChatActivity chat = openChatWith(new ServerLoginResp[1], "13900007321", "13900007322");
        TextView intimacy = chat.findViewById(R.id.tvIntimacy);
        TestBackend.await(() -> intimacy.isShown() && intimacy.getText().toString().contains("4.5"));
        // a tap on the word opens the pair's intimacy privileges, as a tap on the heart does
        Shown.tapAt(intimacy);
        assertEquals("privilege_info", shadowOf(chat).getNextStartedActivity().getStringExtra("url"));
        // the safety tip's pieces, each put up in turn in the middle of the bar, end between words
        TextSwitcher tip = Shown.shown(chat.findViewById(R.id.tvVerticalWarning));
        // it opens at its first piece, goes on from the piece shown after a pause, and moves on after 5 s
        String warning = chat.getString(R.string.chat_top_warning_bar_female);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(chat);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(chat);
        assertTrue(lines(tip).contains(warning.substring(0, 26)) && !lines(tip).contains(warning.substring(26, 52)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(lines(tip).contains(warning.substring(26, 52)));
        for (int i = 0; i < 3; i++) {
            View shown = Shown.shown(tip.getCurrentView());
            assertEquals(tip.getHeight() / 2f, shown.getTop() + shown.getHeight() / 2f, 1f);
            for (int line = 0; line < tip.getChildCount(); line++) {
                String piece = ((TextView) tip.getChildAt(line)).getText().toString();
                assertTrue(piece, piece.isEmpty() || piece.endsWith(" ") || piece.endsWith("."));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
    }

    /** The texts of the tip's lines (Robolectric fills one line with each new piece). */
    private static List<String> lines(TextSwitcher tip) {
        List<String> lines = new ArrayList<>();
        for (int line = 0; line < tip.getChildCount(); line++) {
            lines.add(((TextView) tip.getChildAt(line)).getText().toString());
        }
        return lines;
    }

    private static IMMessage last(List<IMMessage> messages) {
        return messages.get(messages.size() - 1);
    }

    @Test
    public void aTypedTextIsSentToThePeer() throws Exception {
        ServerLoginResp[] peer = {null};
        ChatActivity chat = openChatWith(peer, "13900000391", "13900000392");
        String me = UserManager.INSTANCE.getUserInfo().getImAccId();
        // the input row shows at the bottom, once greeted, with its panels closed and the peer's name on the list
        sayHi(chat);
        assertFalse(chat.findViewById(R.id.chat_message_emoji_view).isShown());
        TestBackend.await(() -> withText(chat.getWindow().getDecorView(), "Bea") != null);
        Shown.shown(withText(chat.getWindow().getDecorView(), "Bea"));
        Shown.shown((EditText) chat.findViewById(R.id.chatMessageInputEt)).setText("hi there");
        Shown.shown(chat.<View>findViewById(R.id.tvSend)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChatContentView content = chat.findViewById(R.id.layoutChatContent);
        assertTrue(drawnRows(content.getMessageListView()) > 0);

        // the emoji button opens the emoji panel, whose key goes into the input
        Shown.shown(withText(chat.getWindow().getDecorView(), "Emoji")).performClick();
        String emoji = EmojiManager.getEmojis().get(0);
        Shown.shown(withText(Shown.shown(chat.<View>findViewById(R.id.chat_message_emoji_view)), emoji)).performClick();
        assertEquals(emoji, ((EditText) chat.findViewById(R.id.chatMessageInputEt)).getText().toString());

        // the peer signs in to IM and gets the text from the sender
        IMMessage received = last(peerInbox(peer[0]));
        assertEquals(me, received.getSessionId());
        assertEquals("hi there", received.getContent());
    }

    /** A man's greeting from the chat counts on the server, so the chat opens again with its input, not the bar. */
    @Test
    public void aGreetingFromTheChatStillCountsWhenTheChatOpensAgain() throws Exception {
        BackendServer backend = TestBackend.start();
        backend.store.user(Accounts.smsLogin(backend, "13900000397").getUserInfo().getUid()).put("sex", 1);
        ServerLoginResp[] peer = {null};
        ChatActivity chat = openChatWith(peer, "13900000396", "13900000397");
        sayHi(chat);
        chat.onBackPressed();
        ChatActivity again = openChat(peer[0]);
        awaitPeer(again);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.findViewById(R.id.layoutSayHi).isShown());
        Shown.shown(again.<View>findViewById(R.id.chatMessageInputEt));
    }

    /** A woman who blocked him refuses his greeting from her chat; the bar stays and the toast says why, not "ok". */
    @Test
    public void aGreetingToAWomanWhoBlockedHimShowsWhyItIsRefused() throws Exception {
        ServerLoginResp[] peer = {null};
        ChatActivity chat = openChatWith(peer, "13900000398", "13900000399");
        // she blocks him from her own device
        TestBackend.postAs(peer[0].getToken(), "/api/user/black/update?black=1&uid=" + UserManager.INSTANCE.getUserInfo().getUid());
        awaitPeer(chat);
        int toasts = ShadowToast.shownToastCount();
        chat.findViewById(R.id.layoutSayHi).performClick();
        TestBackend.await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("You can't greet this user", ShadowToast.getTextOfLatestToast());
        assertFalse(chat.canPrivateChat(false));
    }

    @Test
    public void aMessageFromThePeerIsAddedToTheList() throws Exception {
        ServerLoginResp[] peer = {null};
        ChatActivity chat = openChatWith(peer, "13900000393", "13900000394");
        String me = UserManager.INSTANCE.getUserInfo().getImAccId();
        NimServer.pushMessage(peer[0].getUserInfo().getImAccId(),
                MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "hello"));
        shadowOf(Looper.getMainLooper()).idle();
        ChatContentView content = chat.findViewById(R.id.layoutChatContent);
        TestBackend.await(() -> !content.getMessageListView().getMessageAdapter().getData().isEmpty());
        List<FLIMMessage> shown = content.getMessageListView().getMessageAdapter().getData();
        assertEquals("hello", shown.get(shown.size() - 1).getNimMessage().getContent());
    }

    /** A chat with oneself closes at once; one with the official account goes to the official screen. */
    @Test
    public void chatsThatThisScreenDoesNotHoldAreClosed() throws Exception {
        long uid = signInWithIm(TestBackend.start(), "13900000395");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        IMessageApiService service = Axis.getService(IMessageApiService.class);
        service.toChat(host, uid, "self-395", null);
        ChatActivity self = Robolectric.buildActivity(ChatActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(self.isFinishing());

        service.toChat(host, 0L, "10000", null);
        ChatActivity official = Robolectric.buildActivity(ChatActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(official.isFinishing());
        assertEquals(ChatOfficialActivity.class.getName(), shadowOf(official).getNextStartedActivity().getComponent().getClassName());
    }

    /** Tapping the peer's picture opens the preview on it, though his picture before it came with no address. */
    @Test
    public void aTappedPictureOpensInThePreview() throws Exception {
        ServerLoginResp[] peer = {null};
        ChatActivity chat = openChatWith(peer, "13900007331", "13900007332");
        String me = UserManager.INSTANCE.getUserInfo().getImAccId();
        File picture = new File(chat.getCacheDir(), "peer.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        IMMessage unsent = MessageBuilder.createImageMessage(me, SessionTypeEnum.P2P, picture);
        ((ImageAttachment) unsent.getAttachment()).setUrl("");
        NimServer.pushMessage(peer[0].getUserInfo().getImAccId(), unsent);
        NimServer.pushMessage(peer[0].getUserInfo().getImAccId(), MessageBuilder.createImageMessage(me, SessionTypeEnum.P2P, picture));
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.await(() -> shown(chat).size() == 2);

        ChatMessageListView list = ((ChatContentView) chat.findViewById(R.id.layoutChatContent)).getMessageListView();
        int position = 1 + list.getMessageAdapter().getHeaderLayoutCount();
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.messageContainer).performClick();
        Intent preview = shadowOf(chat).getNextStartedActivity();
        assertEquals(0, preview.getIntExtra("position", -1));
    }
}
