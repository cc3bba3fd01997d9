/*
 * Declares the pay operations that PayApiService implements, from balance checks and cash data to
 * purchase screens. DefaultImpls adds static helpers that fill in default values: each takes the
 * service, the arguments, a bitmask whose bits mark arguments to replace, and a marker that must
 * be null or the helper throws UnsupportedOperationException.
 */
package com.drarirel.veltania.pay.api;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;

import pay.CheckPayTypeBalanceEnoughResp;
import pay.RalreVanCallback;

import app.response.ResultCallback;

@Keep
public interface IPayApiService {

    void checkPayTypeBalanceEnough(long uid, String type, int source, String roomId, ResultCallback<CheckPayTypeBalanceEnoughResp> listener);

    RalreVanCallback getPurchaseFragment();

    UserCashData getUserCashData(boolean update);

    void init();

    void onExit();

    void reportThirdPartyPayResult(String payType, int result, String content, String ext);

    void showDiamondPurchaseDialog(Context context, String from, String targetUid, String targetGiftId);

    void showGarteViaDialog(String from, String targetUid, String targetGiftId);

    void toDiamondPurchaseActivity(Context context, String from, String targetUid, String targetGiftId);

    void toBrisaRexActivity(Context ctx);

    void toPointsLogActivity(Activity activity, int source);

    void updateUserCashData();

    void updateUserDiamond(float diff);

    public static final class DefaultImpls {
        /**
         * Bit 1 stands for update; when it is set, update becomes false before the call.
         */
        public static UserCashData getUserCashData$default(IPayApiService service, boolean update, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserCashData");
            }
            if ((mask & 1) != 0) {
                update = false;
            }
            return service.getUserCashData(update);
        }

        public static void reportThirdPartyPayResult$default(IPayApiService service, String payType, int result, String content, String ext, int mask, Object marker) {
            if (marker == null) {
                // Bit 8 is the fourth argument, ext, which becomes an empty string; the other
                // arguments are never replaced.
                if ((mask & 8) != 0) {
                    ext = "";
                }
                service.reportThirdPartyPayResult(payType, result, content, ext);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reportThirdPartyPayResult");
        }

        public static void showDiamondPurchaseDialog$default(IPayApiService service, Context context, String from, String targetUid, String targetGiftId, int mask, Object marker) {
            if (marker == null) {
                // Bits 1, 4 and 8 null out context, targetUid and targetGiftId, while from is
                // never replaced. For example, mask 12 keeps context and from and passes null for
                // both targets; PayApiService falls back to the top activity only when context is
                // null.
                service.showDiamondPurchaseDialog((mask & 1) != 0 ? null : context, from, (mask & 4) != 0 ? null : targetUid, (mask & 8) != 0 ? null : targetGiftId);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showDiamondPurchaseDialog");
        }

        public static void toDiamondPurchaseActivity$default(IPayApiService service, Context context, String from, String targetUid, String targetGiftId, int mask, Object marker) {
            if (marker == null) {
                // Only targetUid (bit 4) and targetGiftId (bit 8) can be defaulted; context is
                // always passed through and must be non-null for PayApiService's implementation.
                service.toDiamondPurchaseActivity(context, from, (mask & 4) != 0 ? null : targetUid, (mask & 8) != 0 ? null : targetGiftId);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toDiamondPurchaseActivity");
        }
    }
}
