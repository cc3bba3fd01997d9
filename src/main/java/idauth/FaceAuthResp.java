/*
 * Holds the face-auth result: a non-null url and an optional error message. The defaulting
 * constructors let it be created with no arguments, and equality, hashing and toString compare
 * both fields.
 */
package idauth;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class FaceAuthResp {
    @SerializedName("url")
    public final String url;
    public final String errMsg;

    public FaceAuthResp(String url, String errMsg) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.errMsg = errMsg;
    }

    public final String getErrMsg() {
        return this.errMsg;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Each mask bit replaces one argument with its default: bit 1 sets url to "" and bit 2 sets
     * errMsg to null.
     */
    public FaceAuthResp(String url, String errMsg, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : url, (mask & 2) != 0 ? null : errMsg);
    }

    public FaceAuthResp() {
        // Mask 3 sets both bits, so this yields url "" and errMsg null, which passes the non-null
        // url check in the main constructor.
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FaceAuthResp)) {
            return false;
        }
        FaceAuthResp faceAuthResp = (FaceAuthResp) obj;
        return Intrinsics.areEqual(this.url, faceAuthResp.url) && Intrinsics.areEqual(this.errMsg, faceAuthResp.errMsg);
    }

    @Override
    public int hashCode() {
        // url is non-null, so only errMsg needs a null check; a null errMsg adds 0 to
        // url.hashCode() * 31.
        int hashCode = this.url.hashCode() * 31;
        String errMsg = this.errMsg;
        return hashCode + (errMsg == null ? 0 : errMsg.hashCode());
    }

    @Override
    public String toString() {
        return "FaceAuthResp(url=" + this.url + ", errMsg=" + this.errMsg + ')';
    }
}
