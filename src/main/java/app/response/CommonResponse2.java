/*
 * Pairs two payloads with an integer status code; code 200 alone is success and any other code is
 * an error, and equality, hashing and the text form take in all three fields.
 */
package app.response;

import kotlin.jvm.internal.Intrinsics;

public final class CommonResponse2<Data1, Data2> {
    public int code;
    public Data1 data1;
    public Data2 data2;

    public CommonResponse2(int code, Data1 data1, Data2 data2) {
        this.code = code;
        this.data1 = data1;
        this.data2 = data2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommonResponse2)) {
            return false;
        }
        CommonResponse2 other = (CommonResponse2) obj;
        // Codes must match and both payloads must be equal, with null equal only to null.
        return this.code == other.code && Intrinsics.areEqual(this.data1, other.data1) && Intrinsics.areEqual(this.data2, other.data2);
    }

    public final int getCode() {
        return this.code;
    }

    public final Data1 getData1() {
        return this.data1;
    }

    public final Data2 getData2() {
        return this.data2;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order as ((code*31)+hash(data1))*31+hash(data2), with nulls counting
        // as 0; for code 200 with both payloads null this gives 6200*31 = 192200.
        int hash = this.code * 31;
        Data1 data1 = this.data1;
        int hash1 = (hash + (data1 == null ? 0 : data1.hashCode())) * 31;
        Data2 data2 = this.data2;
        return hash1 + (data2 != null ? data2.hashCode() : 0);
    }

    public final boolean isError() {
        return this.code != 200;
    }

    public final boolean isSuccess() {
        return this.code == 200;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CommonResponse2(code=").append(this.code).append(", data1=").append(this.data1).append(", data2=").append(this.data2);
        sb.append(')');
        return sb.toString();
    }
}
