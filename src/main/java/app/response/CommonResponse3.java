/*
 * Carries three payloads with an integer status code; only code 200 counts as success, and equals,
 * hashCode and toString all take in the code and every payload.
 */
package app.response;

import kotlin.jvm.internal.Intrinsics;

public final class CommonResponse3<Data1, Data2, Data3> {
    public int code;
    public Data1 data1;
    public Data2 data2;
    public Data3 data3;

    public CommonResponse3(int code, Data1 data1, Data2 data2, Data3 data3) {
        this.code = code;
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommonResponse3)) {
            return false;
        }
        CommonResponse3 other = (CommonResponse3) obj;
        // Two instances match only when their codes agree and each payload pair is equal, with
        // null matching only null; type arguments are not compared, since they are erased at
        // runtime.
        return this.code == other.code && Intrinsics.areEqual(this.data1, other.data1) && Intrinsics.areEqual(this.data2, other.data2) && Intrinsics.areEqual(this.data3, other.data3);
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

    public final Data3 getData3() {
        return this.data3;
    }

    @Override
    public int hashCode() {
        // Extends the same 31-multiplier fold over four fields, with nulls counting as 0; for code
        // 200 with all payloads null, 200*31*31*31 gives 5958200.
        int hash = this.code * 31;
        Data1 data1 = this.data1;
        int hash1 = (hash + (data1 == null ? 0 : data1.hashCode())) * 31;
        Data2 data2 = this.data2;
        int hash2 = (hash1 + (data2 == null ? 0 : data2.hashCode())) * 31;
        Data3 data3 = this.data3;
        return hash2 + (data3 != null ? data3.hashCode() : 0);
    }

    /**
     * Every code except 200, including the -10000 that ResponseFactory uses for failures, reports
     * as an error.
     */
    public final boolean isError() {
        return this.code != 200;
    }

    public final boolean isSuccess() {
        return this.code == 200;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CommonResponse3(code=").append(this.code).append(", data1=").append(this.data1).append(", data2=").append(this.data2).append(", data3=").append(this.data3).append(')');
        return sb.toString();
    }
}
