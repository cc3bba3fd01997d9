/*
 * Drives the chat's gift flow in Robolectric against a test backend started by each test.
 * openPanel connects IM, opens a chat with the peer through the message API service, taps the gift
 * icon and waits until the panel lists a "Rose". sendRose then picks the rose, runs a hook and
 * taps give, and finally switches the IM session to the peer so that incoming messages collect in
 * a list. The static observer links sendRose to the @After method, which unregisters it and signs
 * everything out. The tests check the charge to the wallet, that nothing arrives when the balance
 * is gone, and the backpack count.
 */
package com.drarirel.veltania.mix.gift.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.appbase.biz.login.protocol.ServerLoginResp;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.api.IMessageApiService;
import com.drarirel.veltania.message.chat.ChatActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import app.im.ImClient;
import backend.BackendServer;
import backend.MixRoutes;
import backend.PayTestUser;
import backend.TestBackend;
import user.UserManager;

/** The chat's gift button opens the gift panel; a picked gift is paid for and reaches the peer over IM; the backpack tab shows the owned count. */
@RunWith(RobolectricTestRunner.class)
public class ChatGiftSendTest {

    /**
     * Holds the receive observer that sendRose registers, so that logout can unregister the same
     * instance. It is static because sendRose is static.
     */
    private static Observer<List<IMMessage>> observer;

    @After
    public void logout() {
        // Unregisters before logging out, so a later test's messages don't land in an older list.
        // Disabling ImClient last means the next openPanel has to connect again and wait for
        // isEnabled.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, false);
        NIMClient.getService(AuthService.class).logout();
        UserManager.INSTANCE.logout(false, false);
        ImClient.INSTANCE.setEnabled(false);
    }

    @Test
    public void aGiftPickedInThePanelIsChargedAndSentToThePeer() throws Exception {
        BackendServer backend = TestBackend.start();
        // The peer signs in first, so the sender's login is the later one, and the panel is opened
        // by that session.
        ServerLoginResp peer = Accounts.smsLogin(backend, "13900000911");
        long me = Accounts.smsLogin(backend, "13900000912").getUserInfo().getUid();
        PayTestUser.paidRecharge(backend, me);
        // The cash map gives a Number. Reading it as float lets it be compared, within 0.001, with
        // the balance after the send.
        float before = ((Number) PayTestUser.cash(backend, me).get("diamonds")).floatValue();
        // The hook does nothing here, so give is tapped straight after the rose is picked.
        List<IMMessage> received = sendRose(peer, () -> { });
        // The observer fills the list asynchronously after the peer logs in, so the test waits
        // before it reads the first message.
        TestBackend.await(() -> !received.isEmpty());
        // The gift data sits as a JSON string inside the attachment's JSON, so its quotes appear
        // escaped, as \"gift_name\":\"Rose\".
        assertTrue(received.get(0).getAttachment().toJson(false).contains("\\\"gift_name\\\":\\\"Rose\\\""));
        // The server took the rose's price from the sender's wallet.
        assertEquals(before - 10, ((Number) PayTestUser.cash(backend, me).get("diamonds")).floatValue(), 0.001);
    }

    @Test
    public void aGiftItsSenderCannotPayDoesNotReachThePeer() throws Exception {
        BackendServer backend = TestBackend.start();
        ServerLoginResp peer = Accounts.smsLogin(backend, "13900000913");
        long me = Accounts.smsLogin(backend, "13900000914").getUserInfo().getUid();
        PayTestUser.paidRecharge(backend, me);
        // The diamonds are spent elsewhere after the panel showed the balance.
        List<IMMessage> received = sendRose(peer, () -> PayTestUser.spend(backend, me,
                ((Number) PayTestUser.cash(backend, me).get("diamonds")).intValue()));
        // Advances the simulated clock by one second so that any message that was sent has time to
        // arrive before the list is checked for emptiness.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(received.isEmpty());
    }

    @Test
    public void aBackpackGiftShowsHowManyAreOwned() throws Exception {
        BackendServer backend = TestBackend.start();
        ServerLoginResp peer = Accounts.smsLogin(backend, "13900000915");
        long me = Accounts.smsLogin(backend, "13900000916").getUserInfo().getUid();
        // Seeds the test server's backpack for the sender with gift id 1 owned twice. Map.of is
        // copied into a LinkedHashMap, which can be changed later.
        MixRoutes.mix.backpacks.put(me, new LinkedHashMap<>(Map.of(1L, 2)));
        GiftPanelLayout panel = openPanel(peer);
        // The backpack tab lists the two roses the user owns by their count, not their price.
        ((View) call.event.IncomingCallTest.shownText(panel.binding.tabLayout, "背包").getParent()).performClick();
        TestBackend.await(() -> call.event.IncomingCallTest.shownText(panel, "x2") != null);
    }

    /**
     * The signed-in user opens the chat's gift panel, then (after beforeGive) sends the peer a rose;
     * what the peer's app then receives.
     */
    private static List<IMMessage> sendRose(ServerLoginResp peer, Runnable beforeGive) throws Exception {
        GiftPanelLayout panel = openPanel(peer);
        // Walks up from the rose's label to the GiftListLayout page that contains it, so the
        // page's empty-state view can be checked.
        View page = call.event.IncomingCallTest.shownText(panel, "Rose");
        while (!(page instanceof GiftListLayout)) {
            page = (View) page.getParent();
        }
        // A page with gifts hides its "no gifts" text.
        assertEquals(View.GONE, ((GiftListLayout) page).binding.layoutEmpty.getVisibility());
        ((View) call.event.IncomingCallTest.shownText(panel, "Rose").getParent()).performClick();
        // Runs between selecting and giving, so a test can change the server state after the panel
        // has shown the balance.
        beforeGive.run();
        call.event.IncomingCallTest.shown(panel.binding.tvBtnGive).performClick();
        // Runs the main-looper work that the give click posted before the IM session is switched.
        shadowOf(Looper.getMainLooper()).idle();

        // The sender leaves IM first. The observer is registered before the peer logs in, so
        // messages delivered at login are caught.
        NIMClient.getService(AuthService.class).logout();
        List<IMMessage> received = new ArrayList<>();
        observer = received::addAll;
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, true);
        // Logs in as the peer with its IM account id and token from the server's login response.
        NIMClient.getService(AuthService.class).login(new LoginInfo(peer.getUserInfo().getImAccId(), peer.getToken()));
        shadowOf(Looper.getMainLooper()).idle();
        // The returned list keeps filling after return, so callers wait on it.
        return received;
    }

    /** The signed-in user opens the chat with the peer and its gift panel, once the panel lists its gifts. */
    private static GiftPanelLayout openPanel(ServerLoginResp peer) throws Exception {
        // Clears the stored IM login info before connecting, so the connection is not built from
        // an earlier session's info.
        UserManager.INSTANCE.setImLoginInfo(null);
        ImClient.INSTANCE.connect();
        TestBackend.await(ImClient.INSTANCE::isEnabled);
        // A bare activity only serves as the context that toChat starts the chat from.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Axis.getService(IMessageApiService.class).toChat(host, peer.getUserInfo().getUid(), peer.getUserInfo().getImAccId(), null);
        // The intent that toChat started carries the peer's ids. The chat is built from that same
        // intent.
        Intent started = shadowOf(host).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        com.drarirel.veltania.message.Shown.shown(chat.findViewById(R.id.ivGift)).performClick();
        ViewGroup container = chat.findViewById(R.id.mGiftLayoutContainer);
        // After the click, the container's first child is taken as the gift panel.
        GiftPanelLayout panel = (GiftPanelLayout) container.getChildAt(0);
        // The gift list loads from the backend, so the test waits until a "Rose" label is shown.
        TestBackend.await(() -> call.event.IncomingCallTest.shownText(panel, "Rose") != null);
        return panel;
    }
}
