package cn.com.dranelix.network.respon;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every backend answer: body code (200 is success), message, data, server time
 * in milliseconds and, for lists, the page block.
 */
public class HttpResponse<T> {
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public T data;
    @SerializedName("timestamp")
    public long timestamp;
    @SerializedName("page")
    public PageInfo page;
}
