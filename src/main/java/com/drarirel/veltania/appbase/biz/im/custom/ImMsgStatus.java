/*
 * Immutable, serializable pair of a client id and an integer status, read and written by Gson
 * under the keys "clientId" and "status"; the status field accepts any int, not only the four
 * declared codes.
 */
package com.drarirel.veltania.appbase.biz.im.custom;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class ImMsgStatus implements Serializable {

    public static final Companion Companion = new Companion(null);
    public static final int MSG_STATUS_DELETE = 3;

    public static final int MSG_STATUS_FAIL = 2;
    public static final int MSG_STATUS_REVOKE = 4;
    public static final int MSG_STATUS_SUCCESS = 1;
    @SerializedName("clientId")
    private final String clientId;
    @SerializedName("status")
    private final int status;

    public ImMsgStatus(String clientId, int status) {
        // A null clientId throws here, so getClientId never returns null.
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        this.clientId = clientId;
        this.status = status;
    }

    public final String getClientId() {
        return this.clientId;
    }

    public final int getStatus() {
        return this.status;
    }

    // Bits in defaultsMask select which arguments fall back to their defaults.
    public ImMsgStatus(String clientId, int status, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // With mask 3 both bits are set, so the result is ("", 0) whatever values were passed;
        // mask 2 alone keeps clientId and zeroes status.
        this((defaultsMask & 1) != 0 ? "" : clientId, (defaultsMask & 2) != 0 ? 0 : status);
    }

    public ImMsgStatus() {
        // Passing null is fine only because mask 3 swaps it for "" before the null check above
        // runs.
        this((String) null, 0, 3, (DefaultConstructorMarker) null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
