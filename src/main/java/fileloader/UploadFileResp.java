package fileloader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Parsed from the upload reply's "data" field. Only url is read, under the JSON name given by
 * SerializedName.
 */
public final class UploadFileResp {
    @com.google.gson.annotations.SerializedName("url")
    
    public final String url;

    public UploadFileResp() {
        this(null, 1, null);
    }

    public UploadFileResp(String str) {
        this.url = str;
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
        String str = this.url;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    public String toString() {
        return "UploadFileResp(url=" + this.url + ")";
    }

    /**
     * Mask bit 1 means url was omitted, so it is set to null. The no-argument constructor relies
     * on this.
     */
    public UploadFileResp(String str, int i9, DefaultConstructorMarker defaultConstructorMarker) {
        this((i9 & 1) != 0 ? null : str);
    }
    public final String getUrl() {
        return this.url;
    }
}
