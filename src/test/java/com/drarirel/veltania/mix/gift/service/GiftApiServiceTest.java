package com.drarirel.veltania.mix.gift.service;

import app.event.LuckyGiftLotteryFailedEvent;
import app.network.callback.DataCallback;

import backend.BackendServer;
import backend.PayTestUser;
import backend.TestBackend;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo;
import com.drarirel.veltania.appbase.biz.gift.pojo.LuckyGiftLotteryResp;
import com.drarirel.veltania.mix.api.gift.IGiftApiService;

import gift4.GiftListResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Through Axis: the gift list for a peer (kept for its position), a lucky gift's lucky value, and the lucky-gift draw paid from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class GiftApiServiceTest {
    public static class FailedDraws {
        int count;

        @Subscribe
        public void on(LuckyGiftLotteryFailedEvent event) {
            count++;
        }
    }

    private static final class Draw implements DataCallback<LuckyGiftLotteryResp> {
        boolean done;
        LuckyGiftLotteryResp data;
        HttpErrorRsp error;

        @Override
        public void onFail(DataFrom from, HttpErrorRsp error) {
            this.error = error;
            done = true;
        }

        @Override
        public void onData(DataFrom from, LuckyGiftLotteryResp data) {
            this.data = data;
            done = true;
        }
    }

    @Test
    public void aLuckyDrawNeedsTheBoxPriceAndItsPrizeIsNotKeptInTheBackpack() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = PayTestUser.login(backend, "13800000081");
        long peer = PayTestUser.other(backend, "13800000082");
        IGiftApiService gifts = Axis.Companion.getService(IGiftApiService.class);

        List<GiftListResponse> lists = new ArrayList<>();
        gifts.getGiftList(1, peer, String.valueOf(peer), true, false, (data, error) -> lists.add(data));
        TestBackend.await(() -> lists.size() == 1);
        // the fetched list is kept for its position
        assertEquals(lists.get(0).giftList, gifts.getGiftCacheList(1));
        GiftInfo box = null;
        for (GiftInfo gift : lists.get(0).giftList) {
            if (gift.getCategoryId() == 2) {
                box = gift;
            }
        }
        assertEquals("Lucky box", box.getName());
        // Half the draws win, each a catalog gift: of the rose (10) and the kiss (50) only the kiss beats the box (20).
        gifts.getGiftLuckyValue(box);
        long boxId = box.getId();
        TestBackend.await(() -> gifts.getGiftKvoData().getMGiftLuckyValue() != null
                && gifts.getGiftKvoData().getMGiftLuckyValue().getGiftId() == boxId);
        assertEquals(0.25f, gifts.getGiftKvoData().getMGiftLuckyValue().getLuckyValue(), 0.001f);

        // No diamonds: the server refuses and the app is told that the draw failed for the balance.
        FailedDraws failed = new FailedDraws();
        EventBus.getDefault().register(failed);
        Draw poor = new Draw();
        gifts.luckyGiftLottery(peer, box, poor);
        TestBackend.await(() -> poor.done);
        EventBus.getDefault().unregister(failed);
        assertEquals(20051, poor.error.code);
        assertEquals(1, failed.count);

        PayTestUser.paidRecharge(backend, uid);
        float before = (Float) PayTestUser.cash(backend, uid).get("diamonds");
        Draw paid = new Draw();
        gifts.luckyGiftLottery(peer, box, paid);
        TestBackend.await(() -> paid.done);
        assertNull(paid.error);
        assertEquals(before - box.getPrice(), (Float) PayTestUser.cash(backend, uid).get("diamonds"), 0.01f);

        List<GiftListResponse> again = new ArrayList<>();
        gifts.getGiftList(1, peer, String.valueOf(peer), true, true, (data, error) -> again.add(data));
        TestBackend.await(() -> again.size() == 1);
        // The app sends the prize to the peer with the draw's log id; the drawer keeps nothing.
        assertEquals(0, again.get(0).backpackGifts.size());
    }
}
