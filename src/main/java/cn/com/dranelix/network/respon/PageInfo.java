package cn.com.dranelix.network.respon;

import com.google.gson.annotations.SerializedName;

/**
 * The "page" block of a list answer.
 */
public class PageInfo {
    @SerializedName("page")
    public int page;
    @SerializedName("size")
    public int size;
    @SerializedName("total")
    public int total;
}
