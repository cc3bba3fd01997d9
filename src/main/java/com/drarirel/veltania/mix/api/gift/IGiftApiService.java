/*
 * Declares a gift service API that @Keep keeps through code shrinking. A DefaultImpls helper fills
 * in the defaulted arguments of getGiftList before delegating to the real method.
 */
package com.drarirel.veltania.mix.api.gift;

import androidx.annotation.Keep;

import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo;
import com.drarirel.veltania.appbase.biz.gift.pojo.GiftLuckyValue;
import com.drarirel.veltania.appbase.biz.gift.pojo.LuckyGiftLotteryResp;

import app.response.ResultCallback;
import app.network.callback.DataCallback;
import gift4.GiftListResponse;

import java.util.List;

@Keep
public interface IGiftApiService {
    GiftModelData getGiftKvoData();

    void getGiftList(int type, long targetUid, String extra, boolean layoutNameCache, boolean isConvertLive, ResultCallback<GiftListResponse> callback);

    GiftLuckyValue getGiftLuckyValue(GiftInfo gift);

    void luckyGiftLottery(long multiPrize, GiftInfo gift, DataCallback<LuckyGiftLotteryResp> callback);

    List<GiftInfo> getGiftCacheList(int type);

    // Default-argument helper: each set bit in the mask selects the default for that argument
    final class DefaultImpls {
        /**
         * Bits follow argument order after service: 1 type, 2 targetUid, 4 extra, 8
         * layoutNameCache, 16 isConvertLive, 32 callback. Only bits 8 and 32 have defaults, and a
         * non-null marker throws. Example: mask 40 calls getGiftList with layoutNameCache false
         * and a null callback, keeping every other argument as given.
         */
        public static void getGiftList(IGiftApiService service, int type, long targetUid, String extra, boolean layoutNameCache, boolean isConvertLive, ResultCallback callback, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGiftList");
            }
            if ((mask & 8) != 0) {
                layoutNameCache = false;
            }
            if ((mask & 32) != 0) {
                callback = null;
            }
            service.getGiftList(type, targetUid, extra, layoutNameCache, isConvertLive, callback);
        }
    }
}
