/*
 * Gson-mapped holder for the url field of an upload reply, compared and hashed by that one value,
 * which may be null.
 */
package fileloader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UploadFileResp {
    @com.google.gson.annotations.SerializedName("url")
    
    public final String url;

    /**
     * Goes through the mask constructor with bit 1 set, so url starts as null; Gson can use this
     * no-argument constructor.
     */
    public UploadFileResp() {
        this(null, 1, null);
    }

    public UploadFileResp(String url) {
        this.url = url;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadFileResp)) {
            return false;
        }
        return Intrinsics.areEqual(this.url, ((UploadFileResp) obj).url);
    }

    public int hashCode() {
        String url = this.url;
        if (url == null) {
            return 0;
        }
        return url.hashCode();
    }

    public String toString() {
        return "UploadFileResp(url=" + this.url + ")";
    }

    /**
     * Mask bit 1 discards the given url and uses null.
     */
    public UploadFileResp(String url, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : url);
    }
    public final String getUrl() {
        return this.url;
    }
}
