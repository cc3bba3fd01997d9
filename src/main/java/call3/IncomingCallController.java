/*
 * Handles the local user's and the remote side's responses to one incoming call invitation,
 * keeping the invite event and its CallParam for the whole exchange. Reject answers the signalling
 * invite, records a call message, plays a closing sound and may put the caller on no-disturb;
 * ignore only logs and reports; remote cancel and invite timeout record a call message and report.
 * Each path ends in reportCallEnd with its own reason string.
 */
package call3;

import android.content.Context;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNtfContent;
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.drarirel.veltania.call.report.CallReportManager;
import com.dorrolia.baseutil.log.FMLog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.im.ImClient;
import app.im.ImService;
import app.im.MessageFactory;
import app.media.MediaPlayerHelper;
import statistics.StatisticsUtil;
import call.CallNoDisturbHelper;
import call.event.CallEventManager;

public final class IncomingCallController {
    public static final Companion Companion = new Companion(null);
    public final Context context;
    public final InvitedEvent invitedEvent;
    public final CallParam callParam;
    /**
     * Set only by markHandled and never cleared in this class.
     */
    public boolean handled;

    public IncomingCallController(Context context, InvitedEvent invitedEvent, CallParam mCallParam) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(invitedEvent, "invitedEvent");
        Intrinsics.checkNotNullParameter(mCallParam, "mCallParam");
        this.context = context;
        this.invitedEvent = invitedEvent;
        this.callParam = mCallParam;
    }

    /**
     * Every outcome reports through here with the call's room source; only the reason string
     * differs between callers.
     */
    public final void reportCallEnd(String reason) {
        // Mask 112: the last three report arguments take their defaults.
        CallReportManager.INSTANCE.reportCall(this.callParam, this.callParam.getRoomSource(), 1, reason, 10000, null, 0);
    }

    public final void reject(boolean autoIgnore) {
        FMLog.INSTANCE.debug("CallManager", "doReject " + this.callParam);
        // Type 0 logs the video event and type 1 the audio event; other types log nothing.
        switch (this.callParam.getCallType()) {
            case 0:
                StatisticsUtil.INSTANCE.onEvent("VideoCallDialogRefuseBtnClick");
                break;
            case 1:
                StatisticsUtil.INSTANCE.onEvent("AudioCallDialogRefuseBtnClick");
                break;
        }
        // The reject carries the channel id, caller account and request id of this exact invite,
        // so it targets the pending invitation.
        NIMClient.getService(SignallingService.class).rejectInvite(new InviteParamBuilder(this.invitedEvent.getChannelBaseInfo().getChannelId(), this.invitedEvent.getFromAccountId(), this.invitedEvent.getRequestId()));
        CallEventManager.sendCallMessageDefault(CallEventManager.instance, this.callParam, 3, false, true, 0L, true, 16, null);
        MediaPlayerHelper.play$default(MediaPlayerHelper.INSTANCE, "close_call_sound.wav", false, 0, 2, null);
        reportCallEnd("self_reject");
        // With autoIgnore, a system tip for that account is sent as a local message saying its
        // calls are auto-ignored for ten minutes, and then the account is added to the no-disturb
        // helper.
        if (autoIgnore) {
            String imAccId = this.callParam.getUserInfo().getImAccId();
            FLIMMessage message = MessageFactory.buildSystemTipsMessage$default(MessageFactory.instance, imAccId,
                    new ImCustomNtfContent(0, 0.0F, 0.0F, "", "", "",
                    "10分钟内自动忽略对方来电", 0, 0, 0, null, "", new java.util.ArrayList<>(),
                    "", false, null, 0L, "", ImCustomNtfContent.NEED_SOUND, ImCustomNtfContent.NEED_NOTIFY, null, null, null, null, null, null, null, null, null, null, null,
                    null, null), null, 0L, 12, null);
            ImService.DefaultImpls.sendLocalMessageDefault(ImClient.INSTANCE, message, true, false, 0L, null, 24, null);
            CallNoDisturbHelper.INSTANCE.addNoDisturb(this.callParam.getUserInfo().getImAccId());
        }
    }

    /**
     * Unlike reject, sends no signalling reply and no call message, leaving the invitation itself
     * untouched.
     */
    public final void ignore() {
        switch (this.callParam.getCallType()) {
            case 0:
                StatisticsUtil.INSTANCE.onEvent("VideoCallDialogIgnoreBtnClick");
                break;
            case 1:
                StatisticsUtil.INSTANCE.onEvent("AudioCallDialogIgnoreBtnClick");
                break;
        }
        reportCallEnd("self_ignore");
    }

    /**
     * The remote side already ended the invite, so only a local call message and a report are
     * made, with no sound.
     */
    public final void onRemoteCancel() {
        CallEventManager.sendCallMessageDefault(CallEventManager.instance, this.callParam, 13, false, false, 0L, true, 28, null);
        reportCallEnd("remote_cancel");
    }

    public final void onInviteTimeout() {
        CallEventManager.sendCallMessageDefault(CallEventManager.instance, this.callParam, 8, false, false, 0L, true, 28, null);
        reportCallEnd("invite_timeout");
    }

    public final void markHandled() {
        // Repeat calls return early, so marking is idempotent.
        if (this.handled) {
            return;
        }
        this.handled = true;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
