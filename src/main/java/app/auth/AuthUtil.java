package app.auth;

import android.app.Dialog;
import android.content.Context;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.R;
import com.drarirel.veltania.appbase.biz.auth.GetAuthRewardInfoResp;
import com.dorrolia.baseutil.log.FMLog;

import app.dialog2.CommonStatusDialog;
import app.dialog2.CommonStatusDialogConfig;
import app.network.callback.DataCallback;
import app.router.Router;

import kotlin.jvm.functions.Function1;

import text.StringUtils;

import kotlin.Unit;

import app.keyboard.ResourceUtils;

public final class AuthUtil {

    public static final AuthUtil INSTANCE = new AuthUtil();

    /**
     * Set only from a successful non-null response and never cleared here, so it lives for the
     * whole process.
     */
    public static GetAuthRewardInfoResp rewardInfo;

    public static final void setRewardInfo(GetAuthRewardInfoResp rewardInfo) {
        AuthUtil.rewardInfo = rewardInfo;
    }

    /**
     * Bit 0 of mask marks force as omitted, which defaults it to false.
     */
    public static void getAuthRewardInfo$default(AuthUtil authUtil, boolean force, Function1<? super GetAuthRewardInfoResp, Unit> action, int mask, Object marker) {
        if ((mask & 1) != 0) {
            force = false;
        }
        authUtil.getAuthRewardInfo(force, action);
    }

    // Hands out the cached info first; only when forced is it fetched again.
    public final void getAuthRewardInfo(boolean force, Function1<? super GetAuthRewardInfoResp, Unit> callback) {
        // With force and a cached value, the callback runs twice: once now with the cached info,
        // and again if the fresh request succeeds.
        if (rewardInfo != null) {
            callback.invoke(rewardInfo);
            if (!force) {
                return;
            }
        }
        FMLog.INSTANCE.info("AuthUtil", "getAuthRewordInfo");
        // On failure the callback is not invoked; RewardInfoCallback only logs.
        HttpMaster.INSTANCE.request(new RewardInfoRequest(), new RewardInfoCallback(callback));
    }

    public final String getAuthDialogTitle(int code) {
        String title;
        // 10006 and 10007 share the ID title. Every other code, including 10009, 10010 and 10012,
        // gets an empty title.
        switch (code) {
            case 10005:
                title = ResourceUtils.getResString(R.string.auth_dialog_title_phone_auth);
                break;
            case 10006:
            case 10007:
                title = ResourceUtils.getResString(R.string.auth_dialog_title_id_auth);
                break;
            case 10008:
                title = ResourceUtils.getResString(R.string.auth_dialog_title_avatar_auth);
                break;
            default:
                title = "";
                break;
        }
        return title;
    }

    public static void showAuthDialog$default(AuthUtil authUtil, Context context, String title, String message, int code, String confirmText, String cancelText, String jumpUrl, boolean dismissOnConfirm, AuthDialogInterceptor authDialogInterceptor, int mask, Object marker) {
        // Bits 16 to 256 select defaults for confirmText through the interceptor. For example,
        // mask 128 forces dismissOnConfirm to true, and mask 48 nulls both texts so showAuthDialog
        // fills them from resources.
        authUtil.showAuthDialog(context, title, message, code, (mask & 16) != 0 ? null : confirmText, (mask & 32) != 0 ? null : cancelText, (mask & 64) != 0 ? null : jumpUrl, (mask & 128) != 0 ? true : dismissOnConfirm, (mask & 256) != 0 ? null : authDialogInterceptor);
    }

    public final void showAuthDialog(Context context, String title, String message, int code, String confirmText, String cancelText, String jumpUrl, boolean dismissOnConfirm, AuthDialogInterceptor authDialogInterceptor) {
        // Null texts fall back to the resource strings; an empty string is kept as given.
        if (confirmText == null) {
            confirmText = ResourceUtils.getResString(R.string.goto_auth);
        }
        if (cancelText == null) {
            cancelText = ResourceUtils.getResString(R.string.common_cancel);
        }
        CommonStatusDialogConfig commonStatusDialogConfig = new CommonStatusDialogConfig(title, message, R.drawable.common_status_dialog_icon_warn, confirmText, null, cancelText, false, false, 0, false, 976, null);
        new CommonStatusDialog(context, commonStatusDialogConfig, new DialogButtonListener(authDialogInterceptor, dismissOnConfirm, jumpUrl, code), "AuthDialog").show();
    }

    /**
     * 10012 counts as auth-required but has no route in onPositive, so without a jumpUrl
     * confirming only dismisses.
     */
    public final boolean isAuthRequiredCode(int code) {
        switch (code) {
            case 10005:
            case 10006:
            case 10007:
            case 10008:
            case 10009:
            case 10010:
            case 10012:
                return true;
            default:
                return false;
        }
    }

    public interface AuthDialogInterceptor {
        boolean onCancelClick(Dialog dialog);

        boolean onConfirmClick(Dialog dialog);
    }

    public static final class RewardInfoCallback implements DataCallback<GetAuthRewardInfoResp> {

        public final Function1<GetAuthRewardInfoResp, Unit> callback;

        /**
         * Function1 only consumes its argument, so narrowing the wildcard cannot pass it a wrong
         * type.
         */
        @SuppressWarnings("unchecked")
        public RewardInfoCallback(Function1<? super GetAuthRewardInfoResp, Unit> callback) {
            this.callback = (Function1<GetAuthRewardInfoResp, Unit>) callback;
        }

        @Override
        public void onData(DataFrom dataFrom, GetAuthRewardInfoResp getAuthRewardInfoResp) {
            FMLog log = FMLog.INSTANCE;
            StringBuilder message = new StringBuilder();
            message.append("getAuthRewordInfo onSuccess rsp=");
            message.append(getAuthRewardInfoResp != null ? getAuthRewardInfoResp.toString() : null);
            log.debug("AuthUtil", message.toString());
            // A null response is neither cached nor passed to the callback.
            if (getAuthRewardInfoResp != null) {
                Function1<GetAuthRewardInfoResp, Unit> callback = this.callback;
                AuthUtil authUtil = AuthUtil.INSTANCE;
                AuthUtil.setRewardInfo(getAuthRewardInfoResp);
                callback.invoke(getAuthRewardInfoResp);
            }
        }

        @Override
        public void onFail(DataFrom dataFrom, HttpErrorRsp errorRsp) {
            FMLog.INSTANCE.error("AuthUtil", "getAuthRewordInfo onFail code=" + errorRsp);
        }
    }

    public static final class DialogButtonListener implements CommonStatusDialog.StatusListener {
        public final int code;
        public final boolean dismissOnConfirm;

        public final AuthDialogInterceptor interceptor;

        public final String jumpUrl;

        public DialogButtonListener(AuthDialogInterceptor authDialogInterceptor, boolean dismissOnConfirm, String jumpUrl, int code) {
            this.interceptor = authDialogInterceptor;
            this.dismissOnConfirm = dismissOnConfirm;
            this.jumpUrl = jumpUrl;
            this.code = code;
        }

        @Override
        public void onNegative(Dialog dialog) {
            AuthDialogInterceptor authDialogInterceptor = this.interceptor;
            // An interceptor returning true consumes the click, and the dialog stays open.
            if (authDialogInterceptor != null && authDialogInterceptor.onCancelClick(dialog)) {
                return;
            }
            dialog.dismiss();
        }

        @Override
        public void onPositive(Dialog dialog) {
            AuthDialogInterceptor authDialogInterceptor = this.interceptor;
            if (authDialogInterceptor != null && authDialogInterceptor.onConfirmClick(dialog)) {
                return;
            }
            // When false, the dialog stays open while navigation happens.
            if (this.dismissOnConfirm) {
                dialog.dismiss();
            }
            // A non-empty jumpUrl takes precedence over the code-based route.
            if (StringUtils.isNotEmpty(this.jumpUrl)) {
                Router.route$default(Router.INSTANCE, this.jumpUrl, null, 0, 6, null);
                return;
            }
            switch (this.code) {
                case 10005:
                    Router.route$default(Router.INSTANCE, "/setting/phoneAuth", null, 0, 6, null);
                    return;
                case 10006:
                    Router.route$default(Router.INSTANCE, "/setting/idAuth?id_only=1", null, 0, 6, null);
                    return;
                case 10007:
                    Router.route$default(Router.INSTANCE, "/setting/idAuth", null, 0, 6, null);
                    return;
                case 10008:
                    Router.route$default(Router.INSTANCE, "/setting/avatarAuth", null, 0, 6, null);
                    return;
                case 10009:
                    Router.route$default(Router.INSTANCE, "/setting/authCenter", null, 0, 6, null);
                    return;
                case 10010:
                    Router.route$default(Router.INSTANCE, "/setting/authCenter?id_only=1", null, 0, 6, null);
                    return;
                default:
                    return;
            }
        }
    }
}
