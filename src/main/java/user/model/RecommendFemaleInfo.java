/*
 * Gson-mapped model of a recommended user, carrying the data for a call prompt: button text, call
 * type, avatar, user id, IM id and a message. Equality compares all six fields, and hashCode mixes
 * the same fields, so equal objects hash alike.
 */
package user.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class RecommendFemaleInfo {
    /**
     * Gson uses this no-argument constructor to create the object, and the fields stay at zero or
     * null until the JSON fills them.
     */
    public RecommendFemaleInfo() {
    }

    @SerializedName("dialog_button_text")
    public String dialogButtonText;
    @SerializedName("call_type")
    public int callType;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("uid")
    public long uid;
    /**
     * im对方id
     */
    @SerializedName("imId")
    public String imId;
    /**
     * 消息推送
     */
    @SerializedName("message")
    public String message;
    public final String getDialogButtonText() {
        return this.dialogButtonText;
    }

    public final int getCallType() {
        return this.callType;
    }

    public final String getImId() {
        return this.imId;
    }


    public final String getAvatar() {
        return this.avatar;
    }



    public final String getMessage() {
        return this.message;
    }

    public final long getUid() {
        return this.uid;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RecommendFemaleInfo)) return false;
        RecommendFemaleInfo info = (RecommendFemaleInfo) other;

        if (callType != info.callType) return false;
        if (!Objects.equals(avatar, info.avatar)) return false;
        if (uid != info.uid) return false;
        if (!Objects.equals(imId, info.imId)) return false;
        if (!Objects.equals(message, info.message)) return false;
        return Objects.equals(dialogButtonText, info.dialogButtonText);
    }

    @Override
    public int hashCode() {
        int result = callType;
        result = 31 * result + Objects.hashCode(avatar);
        // Long.hashCode folds the 64-bit uid into 32 bits by XOR of its two halves.
        result = 31 * result + Long.hashCode(uid);
        result = 31 * result + Objects.hashCode(imId);
        result = 31 * result + Objects.hashCode(message);
        result = 31 * result + Objects.hashCode(dialogButtonText);
        return result;
    }

    @Override
    public String toString() {
        // The printed labels differ from the field names: avatar shows as image, and
        // dialogButtonText shows as button.
        return "RecommendFemaleInfo(callType=" + callType + ", image=" + avatar + ", uid=" + uid + ", imId=" + imId
                + ", message=" + message + ", button=" + dialogButtonText + ")";
    }

}
