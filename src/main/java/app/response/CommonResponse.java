/*
 * Holds one payload with an integer status code, where code 200 alone counts as success and any
 * other code as an error; equality, hashing and the text form all cover both fields.
 */
package app.response;

import kotlin.jvm.internal.Intrinsics;

public final class CommonResponse<Data> {
    public int code;
    public Data data;

    public CommonResponse(int code, Data data) {
        this.code = code;
        this.data = data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommonResponse)) {
            return false;
        }
        CommonResponse other = (CommonResponse) obj;
        return this.code == other.code && Intrinsics.areEqual(this.data, other.data);
    }

    public final int getCode() {
        return this.code;
    }

    public final Data getData() {
        return this.data;
    }

    @Override
    public int hashCode() {
        // Combines the fields as code*31 plus the payload's hash, with a null payload adding 0;
        // for example, code 200 with null data hashes to 6200.
        int hash = this.code * 31;
        Data data = this.data;
        return hash + (data == null ? 0 : data.hashCode());
    }

    public final boolean isError() {
        return this.code != 200;
    }

    public final boolean isSuccess() {
        return this.code == 200;
    }

    @Override
    public String toString() {
        return "CommonResponse(code=" + this.code + ", data=" + this.data + ')';
    }
}
