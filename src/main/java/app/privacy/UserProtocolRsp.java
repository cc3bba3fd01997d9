package app.privacy;

import com.google.gson.annotations.SerializedName;

/** The server's text of a user protocol (the invite protocol and the like). */
public final class UserProtocolRsp {
    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "UserProtocolRsp(content=" + content + ")";
    }
}
