/*
 * Holds gift data for the UI: gift lists cached per position, lucky values cached per gift id, and
 * the latest lucky value published through giftData. Lists come from HttpMaster requests and are
 * stored by GiftListCallback, which getGiftList then reads. Lucky values come both from IM
 * notifications handled by the listener registered in the constructor and from fetchLuckyValue's
 * server request, and both sources write the same cache and giftData. Lottery requests pass
 * through LuckyGiftLotteryCallback, which forwards results and posts an EventBus event on one
 * failure code. clearCache empties all three maps.
 */
package gift2;

import android.app.Activity;

import app.activity.ActivityStackManager;
import app.auth.AuthUtil;
import app.event.LuckyGiftLotteryFailedEvent;
import app.im.ImClient;
import app.im.ImNotificationListener;
import app.network.callback.DataCallback;
import app.response.ResultCallback;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo;
import com.drarirel.veltania.appbase.biz.gift.pojo.GiftLuckyValue;
import com.drarirel.veltania.appbase.biz.gift.pojo.LuckyGiftLotteryResp;
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNotification;
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNtfContent;
import com.drarirel.veltania.mix.api.gift.GiftModelData;
import com.dorrolia.baseutil.log.FMLog;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import gift.request.LuckyGiftLotteryRequest;
import gift.request.GiftPriceRequest;
import gift.request.SendGiftRequest;

import gift4.GiftListResponse;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import maps.MapUtils;

import org.greenrobot.eventbus.EventBus;

public final class GiftModel {
    public static final Companion companion = new Companion(null);
    private static final String TAG = "GiftModel";
    /**
     * Observable holder for the most recent GiftLuckyValue; the IM listener, fetchLuckyValue's
     * cache hit, its success and its failure all write here, so the last writer wins.
     */
    public final GiftModelData giftData = new GiftModelData();
    /**
     * Keyed by panel position and written only by GiftListCallback.onData; an entry may be null
     * when a reply had no list.
     */
    public final HashMap<Integer, List<GiftInfo>> giftListCache = new HashMap<>();
    public final HashMap<Integer, Long> listTimeCache = new HashMap<>();
    /**
     * Keyed by gift id and filled from IM notifications and successful lucky-value replies;
     * fetchLuckyValue reads it to publish a value before the network answers.
     */
    public final HashMap<Long, GiftLuckyValue> luckyValueCache = new HashMap<>();

    public GiftModel() {
        ImNotificationListener listener = new ImNotificationListener() {
            @Override
            public void onNotification(ImCustomNotification ntf) {
                Intrinsics.checkNotNullParameter(ntf, "ntf");
                FMLog.INSTANCE.debug(GiftModel.TAG, "onImNotificationReceive " + ntf);
                // Notifications without content or without a lucky value are ignored; one that
                // carries a value replaces giftData's value and the cached entry for that gift id.
                ImCustomNtfContent content = ntf.getContent();
                if (content == null) {
                    return;
                }
                GiftLuckyValue giftLuckyValue = content.getGiftLuckyValue();
                if (giftLuckyValue == null) {
                    return;
                }
                getGiftData().setGiftLuckyValue(giftLuckyValue);
                GiftModel.this.luckyValueCache.put(giftLuckyValue.getGiftId(), giftLuckyValue);
            }
        };
        // Registers for event type 11 on ImClient; every GiftModel constructed adds its own
        // observer.
        ImClient.INSTANCE.addEventObserver(11, listener);
    }

    /**
     * Returns the list cached for this position, or an empty list when none has been fetched or
     * the reply stored null; for example, before any fetch, position 2 gives an empty list.
     */
    public final List<GiftInfo> getGiftList(int position) {
        List<GiftInfo> list = this.giftListCache.get(Integer.valueOf(position));
        if (list == null) {
            return CollectionsKt.emptyList();
        }
        return list;
    }

    public final GiftModelData getGiftData() {
        return this.giftData;
    }

    /**
     * Results reach resultCallback only through GiftListCallback, after the list is cached under
     * position; isRefresh only decides whether a failure may open the auth dialog.
     */
    public final void fetchGiftList(int position, long toUid, String imId, boolean panelShow, boolean isRefresh, ResultCallback<GiftListResponse> resultCallback) {
        Intrinsics.checkNotNullParameter(imId, "toImId");
        SendGiftRequest sendGiftRequest = new SendGiftRequest(position, toUid, imId);
        HttpMaster.INSTANCE.request(sendGiftRequest, new GiftListCallback(resultCallback, isRefresh, position));
    }

    /**
     * Works in two stages. A cached value is published at once as a fresh copy, and then the
     * server is always asked again; success replaces giftData and the cache, while failure
     * publishes -1.0 for the gift. The method returns null, so callers read the value from
     * giftData. Example: gift 7 cached at 0.5 shows 0.5 now, and 0.8 once a reply of {7: 0.8}
     * arrives.
     */
    public final GiftLuckyValue fetchLuckyValue(final GiftInfo info) {
        Intrinsics.checkNotNullParameter(info, "gift");
        GiftLuckyValue giftLuckyValue = this.luckyValueCache.get(Long.valueOf(info.getId()));
        if (giftLuckyValue != null) {
            FMLog.INSTANCE.debug(TAG, "getGiftLuckyValue from cache " + giftLuckyValue);
            getGiftData().setGiftLuckyValue(new GiftLuckyValue(giftLuckyValue.getGiftId(), giftLuckyValue.getLuckyValue()));
        }
        GiftPriceRequest giftPriceRequest = new GiftPriceRequest(Collections.singletonList(Long.valueOf(info.getId())));
        HttpMaster.INSTANCE.request(giftPriceRequest, new DataCallback<HashMap<Long, Float>>() {
            @Override
            public void onData(DataFrom from, HashMap<Long, Float> data) {
                FMLog.INSTANCE.debug(GiftModel.TAG, "getGiftLuckyValue success:" + data);
                // A reply without this gift's id leaves giftData and the cache untouched.
                Float luckyValue = MapUtils.getOrDefault(data, info.getId(), null);
                if (luckyValue != null) {
                    GiftInfo giftInfo = info;
                    GiftModel giftModel = GiftModel.this;
                    float floatValue = luckyValue.floatValue();
                    GiftLuckyValue value = new GiftLuckyValue(giftInfo.getId(), floatValue);
                    giftModel.getGiftData().setGiftLuckyValue(value);
                    giftModel.luckyValueCache.put(Long.valueOf(giftInfo.getId()), value);
                }
            }

            @Override
            public void onFail(DataFrom from, HttpErrorRsp error) {
                FMLog.INSTANCE.debug(GiftModel.TAG, "getGiftLuckyValue failed " + error);
                // Only giftData gets -1.0 here; the cache keeps any earlier value for the gift.
                getGiftData().setGiftLuckyValue(new GiftLuckyValue(info.getId(), -1.0f));
            }
        });
        return null;
    }

    /**
     * The caller's callback is wrapped, so a failure with code 20051 also posts
     * LuckyGiftLotteryFailedEvent after the callback runs.
     */
    public final void luckyGiftLottery(long toUid, GiftInfo gift, DataCallback<LuckyGiftLotteryResp> callback) {
        Intrinsics.checkNotNullParameter(gift, "gift");
        LuckyGiftLotteryRequest luckyGiftLotteryRequest = new LuckyGiftLotteryRequest(toUid, gift.getId());
        HttpMaster httpMaster = HttpMaster.INSTANCE;
        final LuckyGiftLotteryCallback luckyGiftLotteryCallback = new LuckyGiftLotteryCallback(callback);
        httpMaster.request(luckyGiftLotteryRequest, luckyGiftLotteryCallback);
    }

    /**
     * Empties the caches only; giftData keeps its last lucky value.
     */
    public final void clearCache() {
        this.giftListCache.clear();
        this.listTimeCache.clear();
        this.luckyValueCache.clear();
    }

    /**
     * Non-static so it can write the outer giftListCache; position and isRefresh are captured from
     * the fetchGiftList call.
     */
    private final class GiftListCallback implements DataCallback<GiftListResponse> {
        private final ResultCallback<GiftListResponse> callback;
        private final boolean isRefresh;
        private final int position;

        public GiftListCallback(ResultCallback<GiftListResponse> callback, boolean isRefresh, int position) {
            this.callback = callback;
            this.isRefresh = isRefresh;
            this.position = position;
        }

        @Override
        public void onData(DataFrom from, GiftListResponse data) {
            List<GiftInfo> giftList;
            List<GiftInfo> backpackGifts;
            FMLog log = FMLog.INSTANCE;
            StringBuilder builder = new StringBuilder().append("getGiftList success: ");
            Integer backpackCount = null;
            // Logs a size as null when the reply or that list is missing; for example, twelve
            // gifts and no backpack list log "getGiftList success: 12, null".
            StringBuilder countBuilder = builder.append((data == null || (giftList = data.getGiftList()) == null) ? null : Integer.valueOf(giftList.size())).append(", ");
            if (data != null && (backpackGifts = data.getBackpackGifts()) != null) {
                backpackCount = Integer.valueOf(backpackGifts.size());
            }
            log.info(GiftModel.TAG, countBuilder.append(backpackCount).toString());
            // The list is kept for its position, for getGiftList.
            if (data != null) {
                GiftModel.this.giftListCache.put(this.position, data.getGiftList());
            }
            ResultCallback<GiftListResponse> resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.onError(data, null);
            }
        }

        @Override
        public void onFail(DataFrom from, HttpErrorRsp error) {
            FMLog.INSTANCE.info(GiftModel.TAG, "getGiftList failed code:" + error);
            ResultCallback<GiftListResponse> resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.onError(null, error);
            }
            // A refresh failure, or one with no error object, ends after notifying the callback;
            // only a non-refresh load can go on to the auth dialog.
            if (this.isRefresh || error == null) {
                return;
            }
            int position = this.position;
            AuthUtil authUtil = AuthUtil.INSTANCE;
            // The dialog needs both an auth-required code and position 2, and it is skipped when
            // no activity is on top of the stack.
            if (authUtil.isAuthRequiredCode(error.code) && position == 2) {
                Activity topActivity = ActivityStackManager.instance.getTopActivity();
                if (topActivity != null) {
                    int code = error.code;
                    String authDialogTitle = authUtil.getAuthDialogTitle(code);
                    String message = error.message;
                    Intrinsics.checkNotNullExpressionValue(message, "it.message");
                    AuthUtil.showAuthDialog$default(authUtil, topActivity, authDialogTitle, message, code, null, null, null, false, null, 496, null);
                }
            }
        }
    }

    /**
     * Static because it needs no outer state; a null callback is allowed, and then only the
     * logging and the event remain.
     */
    private static final class LuckyGiftLotteryCallback implements DataCallback<LuckyGiftLotteryResp> {
        private final DataCallback<LuckyGiftLotteryResp> callback;

        public LuckyGiftLotteryCallback(DataCallback<LuckyGiftLotteryResp> callback) {
            this.callback = callback;
        }

        @Override
        public void onData(DataFrom from, LuckyGiftLotteryResp data) {
            FMLog.INSTANCE.debug("GiftModel", "luckyGiftLottery success:" + data);
            DataCallback<LuckyGiftLotteryResp> next = this.callback;
            if (next != null) {
                next.onData(from, data);
            }
        }

        @Override
        public void onFail(DataFrom from, HttpErrorRsp error) {
            FMLog.INSTANCE.debug("GiftModel", "luckyGiftLottery failed " + error);
            DataCallback<LuckyGiftLotteryResp> next = this.callback;
            if (next != null) {
                next.onFail(from, error);
            }
            // A null error counts as code 0, so it never posts the event.
            if ((error != null ? error.code : 0) == 20051) {
                EventBus.getDefault().post(new LuckyGiftLotteryFailedEvent());
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
