/*
 * Holds a call report record and turns it into JSON. The ten constructor values are set once, and
 * callers fill in timing strings and flags later through setters as the call proceeds. The Gson
 * annotations use the same key names that toJsonString writes, but toJsonString leaves out empty
 * or unset entries. equals, hashCode and toString look only at the ten constructor values. The
 * fields are public and mutable, so every holder of one instance shares and can change the same
 * state.
 */
package app.callreport;

import com.drarirel.veltania.appbase.applifecycle.ApplicationObserver;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class CallReportBean {

    public static final Companion companion = new Companion(null);

    @NotNull
    @SerializedName("cname")
    public final String cname;

    @SerializedName("room_source")
    public final int roomSource;

    @SerializedName("call_type")
    public final int callType;

    @SerializedName("operate_type")
    public final int operateType;

    /**
     * Mutable through setStatus, and still part of equals and hashCode.
     */
    @NotNull
    @SerializedName("status")
    public String status;

    /**
     * A null value leaves err_code out of toJsonString's output instead of writing a JSON null.
     */
    @Nullable
    @SerializedName("err_code")
    public Integer errCode;

    @Nullable
    @SerializedName("err_msg")
    public String errMsg;

    /**
     * Written to JSON only when it is greater than zero.
     */
    @SerializedName("duration")
    public int duration;

    @SerializedName("uid")
    public final long uid;

    @NotNull
    @SerializedName("init_time")
    public final String initTime;

    /**
     * Starts as "unknown" until setNetworkType replaces it.
     */
    @NotNull
    @SerializedName("network_type")
    public String networkType;

    /**
     * This and the following timing strings start empty. Empty means the step was not recorded,
     * and toJsonString then omits the key.
     */
    @NotNull
    @SerializedName("create_signalling")
    public String createSignalling;

    @NotNull
    @SerializedName("join_signalling")
    public String joinSignalling;

    @NotNull
    @SerializedName("get_rtc_token")
    public String rtcToken;

    @NotNull
    @SerializedName("joined_rtc")
    public String joinedRtc;

    @NotNull
    @SerializedName("self_leave_rtc")
    public String selfLeaveRtc;

    @NotNull
    @SerializedName("remote_joined_rtc")
    public String remoteJoinedRtc;

    @NotNull
    @SerializedName("remote_leave_rtc")
    public String remoteLeaveRtc;

    @NotNull
    @SerializedName("cancel_invite_time")
    public String cancelInviteTime;

    @NotNull
    @SerializedName("report_time")
    public String reportTime;

    /**
     * Starts false, the Java default, and is always written to JSON.
     */
    @SerializedName("isFloat")
    public boolean floating;

    @SerializedName("video_enable")
    public boolean videoEnable;

    /**
     * Captured once at construction, so later foreground changes do not update it. Written to JSON
     * only when operateType is 1.
     */
    @SerializedName("receive_call_invite_in_background")
    public boolean receiveCallInviteInBackground;

    /**
     * The null checks on cname, status and initTime throw before any field is assigned. Every
     * other field gets its starting value here.
     */
    public CallReportBean(
            @NotNull String cname,
            int roomSource,
            int callType,
            int operateType,
            @NotNull String status,
            @Nullable Integer errCode,
            @Nullable String errMsg,
            int duration,
            long uid,
            @NotNull String initTime) {
        Intrinsics.checkNotNullParameter(cname, "cname");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(initTime, "initTime");
        this.cname = cname;
        this.roomSource = roomSource;
        this.callType = callType;
        this.operateType = operateType;
        this.status = status;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.duration = duration;
        this.uid = uid;
        this.initTime = initTime;
        this.networkType = "unknown";
        this.createSignalling = "";
        this.joinSignalling = "";
        this.rtcToken = "";
        this.joinedRtc = "";
        this.selfLeaveRtc = "";
        this.remoteJoinedRtc = "";
        this.remoteLeaveRtc = "";
        this.cancelInviteTime = "";
        this.reportTime = "";
        this.videoEnable = true;
        // Reads the foreground state at the moment of construction.
        this.receiveCallInviteInBackground = !ApplicationObserver.Companion.isForeground();
    }

    /**
     * Replaces each parameter whose bit is set in mask with a fallback: 16 gives status "unknown",
     * 32 gives errCode 10000, 64 gives errMsg null, 128 gives duration 0, 256 gives uid 0 and 512
     * gives initTime "". No other bits are read, so cname and the three ints are always used as
     * passed. Example: mask 48 (16 + 32) ignores the given status and errCode.
     */
    public CallReportBean(
            String cname, int roomSource, int callType, int operateType, String status, Integer errCode, String errMsg, int duration, long uid, String initTime, int mask, DefaultConstructorMarker marker) {
        this(cname, roomSource, callType, operateType, (mask & 16) != 0 ? "unknown" : status, (mask & 32) != 0 ? Integer.valueOf(10000) : errCode, (mask & 64) != 0 ? null : errMsg, (mask & 128) != 0 ? 0 : duration, (mask & 256) != 0 ? 0L : uid, (mask & 512) != 0 ? "" : initTime);
    }

    @NotNull
    public final String getCname() {
        return this.cname;
    }

    public final void setCancelInviteTime(@NotNull String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.cancelInviteTime = s;
    }

    public final void setCreateSignalling(@NotNull String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.createSignalling = s;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public final void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public final void setFloating(boolean floating) {
        this.floating = floating;
    }

    public final void setRtcToken(@NotNull String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.rtcToken = s;
    }

    public final void setJoinSignalling(@NotNull String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.joinSignalling = s;
    }

    public final void setJoinedRtc(@NotNull String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.joinedRtc = s;
    }

    public final void setNetworkType(@NotNull String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.networkType = s;
    }

    public final void setRemoteJoinedRtc(@NotNull String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.remoteJoinedRtc = s;
    }

    public final void setRemoteLeaveRtc(@NotNull String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.remoteLeaveRtc = s;
    }

    public final void setSelfLeaveRtc(@NotNull String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.selfLeaveRtc = s;
    }

    public final void setStatus(@NotNull String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    public final void setVideoEnable(boolean videoEnable) {
        this.videoEnable = videoEnable;
    }

    /**
     * Writes currTime only while reportTime is still empty. Calling it with "t1" and then "t2"
     * leaves "t1", so repeat calls are harmless.
     */
    public final void fillReportTime(@NotNull String currTime) {
        Intrinsics.checkNotNullParameter(currTime, "currTime");
        if (this.reportTime.length() == 0) {
            this.reportTime = currTime;
        }
    }

    @NotNull
    public String toString() {
        // Prints only the constructor values; timing strings and flags do not appear.
        return "CallReportBean(cname=" + this.cname + ", roomSource=" + this.roomSource + ", callType=" + this.callType + ", operateType=" + this.operateType + ", status=" + this.status + ", errCode=" + this.errCode + ", errMsg=" + this.errMsg + ", duration=" + this.duration + ", uid=" + this.uid + ", initTime=" + this.initTime + ")";
    }

    /**
     * Builds a JSONObject by hand. Identifiers, status, error fields, uid, init_time,
     * network_type, video_enable and isFloat are always put. Timing strings go in only when
     * non-empty, duration only when positive, and the background flag only for operateType 1.
     */
    @NotNull
    public final String toJsonString() {
        String result;
        JSONObject json = new JSONObject();
        try {
            json.put("cname", this.cname);
            json.put("room_source", this.roomSource);
            json.put("call_type", this.callType);
            json.put("operate_type", this.operateType);
            json.put("status", this.status);
            // JSONObject.put with a null value removes the key, so a null errCode or errMsg is
            // left out of the output.
            json.put("err_code", this.errCode);
            json.put("err_msg", this.errMsg);
            int duration = this.duration;
            // Zero or negative means not measured. For example, duration 0 produces no duration
            // key.
            if (duration > 0) {
                json.put("duration", duration);
            }
            json.put("uid", this.uid);
            json.put("init_time", this.initTime);
            json.put("network_type", this.networkType);
            json.put("video_enable", this.videoEnable);
            if (this.createSignalling.length() > 0) {
                json.put("create_signalling", this.createSignalling);
            }
            if (this.joinSignalling.length() > 0) {
                json.put("join_signalling", this.joinSignalling);
            }
            if (this.rtcToken.length() > 0) {
                json.put("get_rtc_token", this.rtcToken);
            }
            if (this.joinedRtc.length() > 0) {
                json.put("joined_rtc", this.joinedRtc);
            }
            if (this.selfLeaveRtc.length() > 0) {
                json.put("self_leave_rtc", this.selfLeaveRtc);
            }
            if (this.remoteJoinedRtc.length() > 0) {
                json.put("remote_joined_rtc", this.remoteJoinedRtc);
            }
            if (this.remoteLeaveRtc.length() > 0) {
                json.put("remote_leave_rtc", this.remoteLeaveRtc);
            }
            if (this.cancelInviteTime.length() > 0) {
                json.put("cancel_invite_time", this.cancelInviteTime);
            }
            json.put("isFloat", this.floating);
            if (this.reportTime.length() > 0) {
                json.put("report_time", this.reportTime);
            }
            // Other operate types never carry this key, even though the field is always set.
            if (this.operateType == 1) {
                json.put("receive_call_invite_in_background", this.receiveCallInviteInBackground);
            }
            result = json.toString();
        } catch (Throwable th) {
            // JSONException from put is a checked exception; rethrow passes it, or any other
            // throwable, up unchanged.
            throw rethrow(th);
        }
        Intrinsics.checkNotNullExpressionValue(result, "json.toString()");
        return result;
    }

    /**
     * Compares only the ten constructor values. Two reports that differ only in timing strings,
     * network type or flags are equal.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallReportBean)) {
            return false;
        }
        CallReportBean that = (CallReportBean) other;
        if (!Intrinsics.areEqual(this.cname, that.cname)) {
            return false;
        }
        if (this.roomSource != that.roomSource) {
            return false;
        }
        if (this.callType != that.callType) {
            return false;
        }
        if (this.operateType != that.operateType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, that.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errCode, that.errCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errMsg, that.errMsg)) {
            return false;
        }
        if (this.duration != that.duration) {
            return false;
        }
        if (this.uid != that.uid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initTime, that.initTime)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same ten fields as equals, in the same order, each time multiplying by 31. A
        // null errCode or errMsg contributes 0, and Long.hashCode mixes uid's high and low 32
        // bits. Changing status, errCode, errMsg or duration changes the result.
        int result = cname.hashCode();
        int withRoomSource = (result * 31) + roomSource;
        int withCallType = (withRoomSource * 31) + callType;
        int withOperateType = (withCallType * 31) + operateType;
        int withStatus = (withOperateType * 31) + status.hashCode();
        int shifted = withStatus * 31;
        Integer errCode = this.errCode;
        int withErrCode = (shifted + (errCode != null ? errCode.hashCode() : 0)) * 31;
        String errMsg = this.errMsg;
        int withDuration = (((withErrCode + (errMsg != null ? errMsg.hashCode() : 0)) * 31) + duration) * 31;
        long uid = this.uid;
        return ((withDuration + Long.hashCode(uid)) * 31) + initTime.hashCode();
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
