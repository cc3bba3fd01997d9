/*
 * Implements the pay service contract: it keeps one PayModel holding the user's cash data,
 * forwards refresh, diamond and third-party-result calls to it, and opens the purchase, GarteVia,
 * BrisaRex and points-log screens. init registers an IM observer under event key 2, and each
 * notification it receives carries a diamond change that goes to updateUserDiamond. onExit removes
 * that same observer and clears the cached cash data, so notifications reach the model only
 * between those two calls. checkPayTypeBalanceEnough sends a SendRoomGiftRequest through
 * HttpMaster and relays the answer to the caller's listener via BalanceCheckCallback, which stamps
 * the request's source and type onto the response.
 */
package com.drarirel.veltania.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import app.activity.ActivityStackManager;
import app.im.ImClient;
import app.im.ImNotificationListener;
import app.network.callback.DataCallback;
import app.order.SendRoomGiftRequest;
import app.pay.PayModel;
import app.response.ResultCallback;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNotification;
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNtfContent;
import com.drarirel.veltania.pay.api.IPayApiService;
import com.drarirel.veltania.pay.api.UserCashData;
import com.drarirel.veltania.pay.diamondpurchase.DiamondPurchaseActivity;
import com.drarirel.veltania.pay.diamondpurchase.DiamondPurchaseBaseFragment;
import com.drarirel.veltania.pay.diamondpurchasedialog.DiamondPurchaseActivityDialog;
import com.drarirel.veltania.pay.garteVia.GarteViaDialog;
import com.drarirel.veltania.pay.brisarex.BrisaRexActivity;
import com.drarirel.veltania.pay.pointshistory.PointsLogActivity;
import com.dorrolia.annotation.ServiceRegister;
import com.dorrolia.baseutil.log.FMLog;

import pay.CheckPayTypeBalanceEnoughResp;
import pay.RalreVanCallback;

@ServiceRegister(serviceInterface = IPayApiService.class)
@Keep
public final class PayApiService implements IPayApiService {
    public static final Companion Companion = new Companion();

    public static final String TAG = "PayApiService";
    /**
     * Single model instance shared by every method here; its cash data stays until onExit clears
     * it.
     */
    private final PayModel mPayModel = new PayModel();

    /**
     * Registered in init and removed in onExit. The notification's diamond value is applied as a
     * change, so a notification carrying 10 calls updateUserDiamond(10); one with no content is
     * ignored.
     */
    private final ImNotificationListener mNimCustomNotification = new ImNotificationListener() {
        @Override
        public void onNotification(ImCustomNotification ntf) {
            FMLog.INSTANCE.debug(TAG, "onImNotificationReceive ntf=" + ntf);
            ImCustomNtfContent ntfContent = ntf.getContent();
            if (ntfContent == null) {
                return;
            }

            float difference = ntfContent.getDiamond();
            updateUserDiamond(difference);
        }
    };

    @Override
    public void checkPayTypeBalanceEnough(long uid, String type, int source, String roomId, ResultCallback<CheckPayTypeBalanceEnoughResp> listener) {
        FMLog.INSTANCE.info("PayApiService", "checkPayTypeBalanceEnough uid=" + uid + ", type=" + type + ", source=" + source + ", roomId=" + roomId);
        SendRoomGiftRequest httpReq = new SendRoomGiftRequest(uid, type, source, roomId);
        // The result comes back through the callback, not a return value; source and type are
        // handed to it so they can be copied onto the response before the listener sees it.
        HttpMaster.INSTANCE.request(httpReq, new BalanceCheckCallback(listener, source, type));
    }

    @Override
    public RalreVanCallback getPurchaseFragment() {
        return new DiamondPurchaseBaseFragment();
    }

    @Override
    public UserCashData getUserCashData(boolean refresh) {
        // With refresh true the model is asked to update first; either way the model's current
        // data is returned.
        if (refresh) {
            mPayModel.updateUserCashData();
        }
        return mPayModel.getUserCashData();
    }

    @Override
    public void init() {
        // The key 2 must match the one used in onExit, or the removal would not find this
        // observer.
        ImClient.INSTANCE.addEventObserver(2, mNimCustomNotification);
    }

    @Override
    public void onExit() {
        ImClient.INSTANCE.removeEventObserver(2, mNimCustomNotification);
        // Drops the cached cash data together with the observer, so nothing from this session
        // stays in the model.
        mPayModel.clearUserCashData();
    }

    @Override
    public void reportThirdPartyPayResult(String payCode, int payType, String content, String ext) {
        mPayModel.reportThirdPartyPay(payCode, payType, content, ext);
    }

    @Override
    public void showDiamondPurchaseDialog(Context context, String from, String targetUid, String targetGiftId) {
        FMLog.INSTANCE.debug("PayApiService", "showDiamondPurchaseDialog from=" + from + ", imId=" + targetUid);
        // An explicit context wins; only when it is null does the current top activity host the
        // dialog, and with neither available nothing is shown.
        if (context != null) {
            DiamondPurchaseActivityDialog.Companion.launch(context, from, targetUid, targetGiftId);
            return;
        }
        Activity top = ActivityStackManager.INSTANCE.getCurrentActivity();
        if (top != null) {
            DiamondPurchaseActivityDialog.Companion.launch(top, from, targetUid, targetGiftId);
        }
    }

    @Override
    public void showGarteViaDialog(String from, String targetUid, String targetGiftId) {
        FMLog.INSTANCE.debug("PayApiService", "showGarteViaDialog from=" + from + ", imId=" + targetUid);

        // This dialog takes no context, so it depends entirely on the activity stack; with no
        // current activity the call does nothing.
        Activity top = ActivityStackManager.INSTANCE.getCurrentActivity();
        if (top != null) {
            GarteViaDialog.Companion.launch(top, from, targetUid, targetGiftId);
        }
    }

    @Override
    public void toDiamondPurchaseActivity(Context context, String from, String targetUid, String targetGiftId) {
        Intent intent = new Intent(context, DiamondPurchaseActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
        // otherwise Android throws; context must be non-null because it is dereferenced below.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The keys pair from with "from", targetUid with "target_imid" and targetGiftId with
        // "cname".
        intent.putExtra("from", from);
        intent.putExtra("target_imid", targetUid);
        intent.putExtra("cname", targetGiftId);
        context.startActivity(intent);
    }

    @Override
    public void toBrisaRexActivity(Context ctx) {
        Intent intent = new Intent(ctx, BrisaRexActivity.class);
        if (!(ctx instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    @Override
    public void toPointsLogActivity(Activity activity, int source) {
        PointsLogActivity.Companion.launch(activity, source);
    }

    @Override
    public void updateUserCashData() {
        mPayModel.updateUserCashData();
    }

    @Override
    public void updateUserDiamond(float diff) {
        FMLog.INSTANCE.debug("PayApiService", "updateUserDiamond diamond=" + diff);
        mPayModel.updateUserDiamond(diff);
    }

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Holds the listener plus the source and type of one balance check, because those request
     * inputs are written onto the response here.
     */
    private static final class BalanceCheckCallback implements DataCallback<CheckPayTypeBalanceEnoughResp> {
        private final ResultCallback<CheckPayTypeBalanceEnoughResp> listener;
        private final int source;
        private final String type;

        public BalanceCheckCallback(ResultCallback<CheckPayTypeBalanceEnoughResp> listener, int source, String type) {
            this.listener = listener;
            this.source = source;
            this.type = type;
        }

        @Override
        public void onFail(DataFrom dataFrom, HttpErrorRsp error) {
            FMLog.INSTANCE.info("PayApiService", "checkPayTypeBalanceEnough failed=" + error);
            // Failures reach the listener's onError with a null first argument and the HTTP error
            // as the second.
            this.listener.onError(null, error);
        }

        @Override
        public void onData(DataFrom dataFrom, CheckPayTypeBalanceEnoughResp rsp) {
            // A null response skips the stamping but is still passed to onSuccess, so listeners
            // must handle null.
            if (rsp != null) {
                rsp.setRoomSource(this.source);
            }
            if (rsp != null) {
                rsp.setCheckPayType(this.type);
            }
            FMLog.INSTANCE.info("PayApiService", "checkPayTypeBalanceEnough success=" + rsp);
            this.listener.onSuccess(rsp);
        }
    }
}
