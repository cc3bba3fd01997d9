package com.drarirel.veltania.mix.gift.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.gift.luckyresult.LuckyGiftResultAdapter;
import app.im.ImClient;

import backend.BackendServer;
import backend.MixRoutes;
import backend.PayTestUser;
import backend.TestBackend;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo;
import com.drarirel.veltania.appbase.biz.gift.pojo.LuckyGiftResultItemData;
import com.drarirel.veltania.appbase.biz.login.protocol.ServerLoginResp;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.api.IMessageApiService;
import com.drarirel.veltania.message.chat.ChatActivity;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A lucky box sent in the chat is a paid draw; its animation ends in a dialog listing the prize, which goes to the peer. */
@RunWith(RobolectricTestRunner.class)
public class LuckyGiftDrawTest {

    @After
    public void logout() {
        TestBackend.signOut();
    }

    private BackendServer backend;
    private long me;

    /** Signs in with diamonds, opens the chat with a new peer and picks the lucky box in the gift panel. */
    private GiftPanelLayout pickLuckyBox(String peerPhone, String myPhone) throws Exception {
        backend = TestBackend.start();
        ServerLoginResp peer = Accounts.smsLogin(backend, peerPhone);
        me = Accounts.smsLogin(backend, myPhone).getUserInfo().getUid();
        PayTestUser.paidRecharge(backend, me);
        ImClient.INSTANCE.connect();
        TestBackend.await(ImClient.INSTANCE::isEnabled);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Axis.getService(IMessageApiService.class).toChat(host, peer.getUserInfo().getUid(), peer.getUserInfo().getImAccId(), null);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        chat.findViewById(R.id.ivGift).performClick();
        ViewGroup container = chat.findViewById(R.id.mGiftLayoutContainer);
        GiftPanelLayout panel = (GiftPanelLayout) container.getChildAt(0);
        TestBackend.await(() -> panel.adapter != null && panel.getVisibility() == View.VISIBLE);
        for (GiftInfo gift : panel.adapter.giftResp.giftList) {
            if ("Lucky box".equals(gift.getName())) {
                panel.setCurrGift(gift);
            }
        }
        return panel;
    }

    @Test
    public void theDrawEndsInADialogListingThePrizeWhichIsSentToThePeerOnly() throws Exception {
        GiftPanelLayout panel = pickLuckyBox("13900000921", "13900000922");
        panel.binding.tvBtnGive.performClick();
        LuckyGiftLotteryLayout draw = (LuckyGiftLotteryLayout) ((ViewGroup) panel.getParent()).getChildAt(2);
        TestBackend.await(() -> draw.animView != null && draw.animView.getComposition() != null);
        // Robolectric's window manager never reports the chat's window visible, so the image view
        // never shows its drawable and Lottie would wait for that to play; show it as a visible window does.
        draw.animView.getDrawable().setVisible(true, false);
        TestBackend.await(() -> draw.lotteryDialog != null && draw.lotteryDialog.isShowing());

        RecyclerView list = draw.lotteryDialog.findViewById(com.drarirel.veltania.mix.R.id.rvResult);
        List<LuckyGiftResultItemData> prizes = ((LuckyGiftResultAdapter) list.getAdapter()).getData();
        // The server draws at random: the dialog lists the prize it drew (perhaps nothing).
        List<Long> drawn = drawnFor(me);
        assertEquals(drawn.size(), prizes.size());
        for (LuckyGiftResultItemData prize : prizes) {
            assertTrue(drawn.contains(prize.getGiftInfo().getId()));
        }
        assertEquals(View.GONE, draw.getVisibility());
        draw.lotteryDialog.findViewById(com.drarirel.veltania.mix.R.id.tvBtn).performClick();
        assertFalse(draw.lotteryDialog.isShowing());
        // The app sends the prize to the peer with the draw's log id; the drawer keeps no copy.
        TestBackend.await(() -> drawnFor(me).isEmpty());
        assertTrue(MixRoutes.mix.backpacks.getOrDefault(me, Collections.emptyMap()).isEmpty());
    }

    /** Prizes drawn for uid that its app has not sent yet. */
    private static List<Long> drawnFor(long uid) {
        List<Long> drawn = new java.util.ArrayList<>();
        synchronized (MixRoutes.mix) {
            for (long[] draw : MixRoutes.mix.draws.values()) {
                if (draw[0] == uid) {
                    drawn.add(draw[1]);
                }
            }
        }
        return drawn;
    }

    @Test
    public void aRefusedDrawShowsTheServersReasonAndNoAnimation() throws Exception {
        GiftPanelLayout panel = pickLuckyBox("13900000923", "13900000924");
        // The diamonds were spent elsewhere after the panel showed the balance.
        PayTestUser.spend(backend, me, ((Number) PayTestUser.cash(backend, me).get("diamonds")).intValue());
        panel.binding.tvBtnGive.performClick();
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("not enough diamonds", ShadowToast.getTextOfLatestToast());
        assertTrue(((LuckyGiftLotteryLayout) ((ViewGroup) panel.getParent()).getChildAt(2)).animView == null);
    }
}
