/*
 * Holds the num field of a badge-count reply; num stays 0 when the reply omits it.
 */
package app.redpacket;

import com.google.gson.annotations.SerializedName;

/**
 * A badge count.
 */
public final class GetRedNumResp {
    @SerializedName("num")
    private int num;

    public int getNum() {
        return num;
    }

    @Override
    public String toString() {
        return "GetRedNumResp(num=" + num + ")";
    }
}
