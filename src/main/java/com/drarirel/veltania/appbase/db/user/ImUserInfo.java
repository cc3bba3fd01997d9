/*
 * Holds chat state tied to an IM id as an ObjectBox entity that Gson can also serialize: read
 * times on both sides, draft text, a cached UserInfo, intimacy, last update time and last reply
 * price. The setters for draft, intimacy, reply price and both read times write through
 * notifyChanged, which hands the whole object to the DAO from ObjectBoxHelper when one exists; the
 * id, update-time and userInfo setters change memory only. The read-time setters accept only
 * larger values and the price setter only a different one. equals, hashCode and toString cover
 * every field except id.
 */
package com.drarirel.veltania.appbase.db.user;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.objectbox.annotation.Entity;

import com.google.gson.annotations.SerializedName;

import app.db.ImUserInfoDao;
import app.db.ObjectBoxHelper;

@Entity
public final class ImUserInfo {

    public static final String TAG = "ImUserInfo";

    public static final ImUserInfoCompanion Companion = new ImUserInfoCompanion(null);

    /**
     * No constructor sets this; it stays 0 until ImUserInfoCursor.put writes back the id returned
     * by the store.
     */
    private long id;

    private long lastMsgSelfReadTime;

    private long lastMsgRemoteReadTime;

    private UserInfo userInfo;

    /**
     * Gson reads and writes this field under the JSON key im_id, and the constructor checks that
     * it is non-null.
     */
    @SerializedName("im_id")
    private final String imId;

    private float intimacy;

    private String draft;

    private long lastUpdateTime;

    /**
     * This defaults to -1.0f, not 0, when the object is built through the masked constructor.
     */
    private float lastReplyPrice;

    public static final class ImUserInfoCompanion {
        public ImUserInfoCompanion() {
        }

        public ImUserInfoCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public ImUserInfo() {
        // Mask 255 sets all eight bits, so every argument is replaced: imId and draft become empty
        // strings, both read times and lastUpdateTime become 0, userInfo becomes null, intimacy
        // becomes 0.0f and lastReplyPrice becomes -1.0f.
        this(null, 0L, 0L, null, null, 0.0f, 0L, 0.0f, 255, null);
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getImId() {
        return this.imId;
    }

    public final long getLastMsgSelfReadTime() {
        return this.lastMsgSelfReadTime;
    }

    public final long getLastMsgRemoteReadTime() {
        return this.lastMsgRemoteReadTime;
    }

    public final String getDraft() {
        return this.draft;
    }

    public final UserInfo getUserInfo() {
        return this.userInfo;
    }

    public final float getIntimacy() {
        return this.intimacy;
    }

    public final long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public final float getLastReplyPrice() {
        return this.lastReplyPrice;
    }

    public final void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public final void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public ImUserInfo(String imId, long lastMsgSelfReadTime, long lastMsgRemoteReadTime, String draft, UserInfo userInfo, float intimacy, long lastUpdateTime, float lastReplyPrice) {
        // Both checks throw on null, so imId and draft are non-null after this constructor;
        // userInfo may be null.
        Intrinsics.checkNotNullParameter(imId, "imId");
        Intrinsics.checkNotNullParameter(draft, "draft");
        this.imId = imId;
        this.lastMsgSelfReadTime = lastMsgSelfReadTime;
        this.lastMsgRemoteReadTime = lastMsgRemoteReadTime;
        this.draft = draft;
        this.userInfo = userInfo;
        this.intimacy = intimacy;
        this.lastUpdateTime = lastUpdateTime;
        this.lastReplyPrice = lastReplyPrice;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public ImUserInfo(String imId, long lastMsgSelfReadTime, long lastMsgRemoteReadTime, String draft, UserInfo userInfo, float intimacy, long lastUpdateTime, float lastReplyPrice, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 136 (8 + 128) keeps the passed imId and times but stores an empty
        // draft and a reply price of -1.0f.
        this((mask & 1) != 0 ? "" : imId, (mask & 2) != 0 ? 0 : lastMsgSelfReadTime, (mask & 4) != 0 ? 0 : lastMsgRemoteReadTime, (mask & 8) != 0 ? "" : draft, (mask & 16) != 0 ? null : userInfo, (mask & 32) != 0 ? 0.0f : intimacy, (mask & 64) != 0 ? 0 : lastUpdateTime, (mask & 128) != 0 ? -1.0f : lastReplyPrice);
    }

    public final void notifyChanged() {
        // If no DAO is available, the change stays in memory only and nothing signals that.
        ImUserInfoDao userInfoDao = ObjectBoxHelper.getUserInfoDao();
        if (userInfoDao != null) {
            userInfoDao.insertOrUpdate(this);
        }
    }

    public final void setDraft(String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.draft = content;
        // This persists on every call, even when the content is unchanged.
        notifyChanged();
    }

    public final void setLastReplyPrice(float lastReplyPrice) {
        FMLog.INSTANCE.debug(TAG, "updateSolriFenTips old=" + this.lastReplyPrice + ", new=" + lastReplyPrice);
        // The old and new prices are logged on every call, but a write happens only when the price
        // differs, so repeating the current value costs no database write.
        if (!(lastReplyPrice == this.lastReplyPrice)) {
            this.lastReplyPrice = lastReplyPrice;
            notifyChanged();
        }
    }

    public final void setIntimacy(float intimacy) {
        this.intimacy = intimacy;
        notifyChanged();
    }

    public final void setLastMsgSelfReadTime(long lastMsgSelfReadTime) {
        FMLog.INSTANCE.debug(TAG, "updateUserMsgReadTime " + lastMsgSelfReadTime);
        // Only a later time is accepted: with 500 stored, 400 is ignored and 600 is stored and
        // persisted.
        if (lastMsgSelfReadTime > this.lastMsgSelfReadTime) {
            this.lastMsgSelfReadTime = lastMsgSelfReadTime;
            notifyChanged();
        }
    }

    public final void setLastMsgRemoteReadTime(long lastMsgRemoteReadTime) {
        // Follows the same forward-only rule as the self read time, but without logging.
        if (lastMsgRemoteReadTime > this.lastMsgRemoteReadTime) {
            this.lastMsgRemoteReadTime = lastMsgRemoteReadTime;
            notifyChanged();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImUserInfo)) {
            return false;
        }
        ImUserInfo imUserInfo = (ImUserInfo) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // userInfo matches only another null.
        if (!Intrinsics.areEqual(this.imId, imUserInfo.imId)) {
            return false;
        }
        if (this.lastMsgSelfReadTime != imUserInfo.lastMsgSelfReadTime) {
            return false;
        }
        if (this.lastMsgRemoteReadTime != imUserInfo.lastMsgRemoteReadTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.draft, imUserInfo.draft)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userInfo, imUserInfo.userInfo)) {
            return false;
        }
        // Boxing to Float makes the comparison use Float.equals, under which NaN equals NaN and
        // 0.0f differs from -0.0f.
        if (!Intrinsics.areEqual(Float.valueOf(this.intimacy), Float.valueOf(imUserInfo.intimacy))) {
            return false;
        }
        if (this.lastUpdateTime != imUserInfo.lastUpdateTime) {
            return false;
        }
        return Intrinsics.areEqual(Float.valueOf(this.lastReplyPrice), Float.valueOf(imUserInfo.lastReplyPrice));
    }

    @Override
    public int hashCode() {
        // Calls hashCode on imId and draft directly, relying on them being non-null, which the
        // constructor and setDraft check.
        int result = ((((((this.imId.hashCode() * 31) + Long.hashCode(this.lastMsgSelfReadTime)) * 31) + Long.hashCode(this.lastMsgRemoteReadTime)) * 31) + this.draft.hashCode()) * 31;
        UserInfo userInfo = this.userInfo;
        // Float.floatToIntBits matches the Float.equals comparison used in equals, and a null
        // userInfo contributes 0, so equal objects get equal hashes.
        return ((((((result + (userInfo == null ? 0 : userInfo.hashCode())) * 31) + Float.floatToIntBits(this.intimacy)) * 31) + Long.hashCode(this.lastUpdateTime)) * 31) + Float.floatToIntBits(this.lastReplyPrice);
    }

    @Override
    public String toString() {
        return "ImUserInfo(imId=" + this.imId + ", lastMsgSelfReadTime=" + this.lastMsgSelfReadTime + ", lastMsgRemoteReadTime=" + this.lastMsgRemoteReadTime + ", draft=" + this.draft + ", userInfo=" + this.userInfo + ", intimacy=" + this.intimacy + ", lastUpdateTime=" + this.lastUpdateTime + ", lastReplyPrice=" + this.lastReplyPrice + ')';
    }
}
