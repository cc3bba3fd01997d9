/*
 * Immutable value holding an upload error's code and message, compared by both fields.
 */
package fileloader;

import kotlin.jvm.internal.Intrinsics;

public final class FileUploadErrResp {
    public final int code;
    public final String msg;

    public FileUploadErrResp(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileUploadErrResp)) {
            return false;
        }
        FileUploadErrResp fileUploadErrResp = (FileUploadErrResp) obj;
        if (this.code != fileUploadErrResp.code) {
            return false;
        }
        return Intrinsics.areEqual(this.msg, fileUploadErrResp.msg);
    }

    /**
     * Example: code 2 with a null msg hashes to 62. Objects that are equal share code and msg, so
     * they hash alike.
     */
    public int hashCode() {
        return (this.msg == null ? 0 : this.msg.hashCode()) + (this.code * 31);
    }

    public String toString() {
        return "FileUploadErrResp(code=" + this.code + ", msg=" + this.msg + ")";
    }
}
