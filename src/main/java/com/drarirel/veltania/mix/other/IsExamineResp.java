package com.drarirel.veltania.mix.other;

import com.google.gson.annotations.SerializedName;

/**
 * Whether this app version is under store review: 1 yes, 0 no.
 */
public final class IsExamineResp {
    @SerializedName("is_examine")
    private int isExamine;

    public int isExamine() {
        return isExamine;
    }

    @Override
    public String toString() {
        return "IsExamineResp(isExamine=" + isExamine + ")";
    }
}
