/*
 * Models one conversation entry as an ObjectBox entity that is also an observable KvoModel and a
 * MultiItem. Its stored columns are written by MessageDataCursor.put, while transient fields and
 * several others stay on the in-memory object only. Display code reads the getters and predicates
 * such as isTop, isUserBlacked and showReadTag. Setters raise no event themselves; update() fires
 * a KVO event under the key the update field is annotated with. delete removes the row through the
 * MessageDao when one is available.
 */
package com.drarirel.veltania.appbase.db.message;

import android.text.SpannableStringBuilder;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation;

import com.dorrolia.baseutil.event.kvo.KvoModel;

import io.objectbox.annotation.Entity;

import java.util.ArrayList;
import java.util.List;

import app.db.MessageDao;
import app.db.ObjectBoxHelper;

import banner2.MessageBanner;

import app.tree.MultiItem;

import app.im.ext.MessageTypeConstants;

@Entity
public final class MessageData extends KvoModel implements MultiItem {
    /**
     * Values kept in classification; a new object starts at CLASSIFICATION_NONE because the field
     * defaults to 0.
     */
    public static final int CLASSIFICATION_NONE = 0;
    public static final int CLASSIFICATION_SERVER_SAY_HI = 1;
    public static final int CLASSIFICATION_USER_SAY_HI = 2;
    public static final Companion Companion = new Companion();

    /**
     * Key passed to notifyKvoEvent by update() and also the name on the update field's annotation,
     * so both must stay equal.
     */
    public static final String KVO_UPDATE = "kvo_update";
    private int classification;
    /**
     * currentCity and online are not among the columns MessageDataCursor.put writes.
     */
    private String currentCity;
    private int online;

    private long uid = 0;

    private String imId = "";

    private String avatar = "";

    private String name = "";

    private String message = "";

    private int latestMessageType = MessageTypeConstants.INSTANCE.getDefaultType();

    private long time = 0;

    /**
     * Stored as an int flag; isTop treats only 1 as pinned, and any other value, including 0, as
     * not pinned.
     */
    private int top;

    /**
     * ObjectBox id of the row. MessageDataCursor.put passes it in and writes the returned id back
     * with setId, so a fresh object with id 0 receives its assigned id on its first put.
     */
    private long id;

    private String recentMessageId;

    private int remoteHadCallMe;

    private int remoteHadReply;

    private long remoteLastMessageTime;

    private long remoteReceiptTime;

    private int selfHadCallRemote;

    private int selfHadReply;

    private long selfLastMessageTime;
    /**
     * The transient fields selfLastMessageUuid, ssbMessage, recentlyChat and update are skipped by
     * ObjectBox and exist only on this in-memory object.
     */
    private transient String selfLastMessageUuid;
    private transient SpannableStringBuilder ssbMessage;

    private int unreadNum;
    private UserInfo userInfo;

    private int isBlacked = 0;

    private float intimacy = 0.0f;

    /**
     * Defaults to 2, which isChatMsg treats as a chat conversation. getItemType returns this
     * value, so it also sets the reported item type. put does not write it.
     */
    private int conversationType = 2;

    /**
     * Like userInfo, banners and messageList are not written by MessageDataCursor.put. setBanners
     * stores the given list itself, so later changes to that list show here.
     */
    private List<MessageBanner> banners = new ArrayList<>();
    private transient boolean recentlyChat = false;

    /**
     * Annotated with KVO_UPDATE, the key update() passes to notifyKvoEvent; its value is only read
     * and replaced through getUpdate and setUpdate.
     */
    @KvoFieldAnnotation(name = KVO_UPDATE)
    private transient Object update = new Object();

    /**
     * Final and handed out directly by getMessageList, so callers change this list in place; it
     * can never be swapped for another list.
     */
    private final List<MessageData> messageList = new ArrayList<>();

    public static final class Companion {
        public Companion() {
        }
    }

    public final void delete() {
        // getMessageDao may return null, and then delete does nothing; otherwise the DAO is asked
        // to delete this object.
        MessageDao messageDao = ObjectBoxHelper.instance.getMessageDao();
        if (messageDao != null) {
            messageDao.delete(this);
        }
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final List<MessageBanner> getBanners() {
        return this.banners;
    }

    public final int getClassification() {
        return this.classification;
    }

    public final int getConversationType() {
        return this.conversationType;
    }

    public final String getCurrentCity() {
        return this.currentCity;
    }

    public final long getId() {
        return this.id;
    }

    public final String getImId() {
        return this.imId;
    }

    public final float getIntimacy() {
        return this.intimacy;
    }

    @Override
    public int getItemType() {
        return this.conversationType;
    }

    public final int getLatestMessageType() {
        return this.latestMessageType;
    }

    public final String getMessage() {
        return this.message;
    }

    public final List<MessageData> getMessageList() {
        return this.messageList;
    }

    public final String getName() {
        return this.name;
    }

    public final int getOnline() {
        return this.online;
    }

    public final String getRecentMessageId() {
        return this.recentMessageId;
    }

    public final boolean getRecentlyChat() {
        return this.recentlyChat;
    }

    public final int getRemoteHadCallMe() {
        return this.remoteHadCallMe;
    }

    public final int getRemoteHadReply() {
        return this.remoteHadReply;
    }

    public final long getRemoteLastMessageTime() {
        return this.remoteLastMessageTime;
    }

    public final long getRemoteReceiptTime() {
        return this.remoteReceiptTime;
    }

    public final int getSelfHadCallRemote() {
        return this.selfHadCallRemote;
    }

    public final int getSelfHadReply() {
        return this.selfHadReply;
    }

    public final long getSelfLastMessageTime() {
        return this.selfLastMessageTime;
    }

    public final String getSelfLastMessageUuid() {
        return this.selfLastMessageUuid;
    }

    public final SpannableStringBuilder getSsbMessage() {
        return this.ssbMessage;
    }

    public final long getTime() {
        return this.time;
    }

    public final int getTop() {
        return this.top;
    }

    public final long getUid() {
        return this.uid;
    }

    public final int getUnreadNum() {
        return this.unreadNum;
    }

    public final Object getUpdate() {
        return this.update;
    }

    public final UserInfo getUserInfo() {
        return this.userInfo;
    }

    public final int isBlacked() {
        return this.isBlacked;
    }

    public final boolean isChatMsg() {
        return this.conversationType == 2;
    }

    public final boolean isTop() {
        return this.top == 1;
    }

    public final boolean isUserBlacked() {
        return this.isBlacked == 1;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setBanners(List<MessageBanner> banners) {
        this.banners = banners;
    }

    public final void setBlacked(int isBlacked) {
        this.isBlacked = isBlacked;
    }

    public final void setClassification(int classification) {
        this.classification = classification;
    }

    public final void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public final void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setImId(String imId) {
        this.imId = imId;
    }

    public final void setIntimacy(float intimacy) {
        this.intimacy = intimacy;
    }

    public final void setLatestMessageType(int latestMessageType) {
        this.latestMessageType = latestMessageType;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setOnline(int online) {
        this.online = online;
    }

    public final void setRecentMessageId(String recentMessageId) {
        this.recentMessageId = recentMessageId;
    }

    public final void setRecentlyChat(boolean recentlyChat) {
        this.recentlyChat = recentlyChat;
    }

    public final void setRemoteHadCallMe(int remoteHadCallMe) {
        this.remoteHadCallMe = remoteHadCallMe;
    }

    public final void setRemoteHadReply(int remoteHadReply) {
        this.remoteHadReply = remoteHadReply;
    }

    public final void setRemoteLastMessageTime(long remoteLastMessageTime) {
        this.remoteLastMessageTime = remoteLastMessageTime;
    }

    public final void setRemoteReceiptTime(long remoteReceiptTime) {
        this.remoteReceiptTime = remoteReceiptTime;
    }

    public final void setSelfHadCallRemote(int selfHadCallRemote) {
        this.selfHadCallRemote = selfHadCallRemote;
    }

    public final void setSelfHadReply(int selfHadReply) {
        this.selfHadReply = selfHadReply;
    }

    public final void setSelfLastMessageTime(long selfLastMessageTime) {
        this.selfLastMessageTime = selfLastMessageTime;
    }

    public final void setSelfLastMessageUuid(String selfLastMessageUuid) {
        this.selfLastMessageUuid = selfLastMessageUuid;
    }

    public final void setSsbMessage(SpannableStringBuilder ssbMessage) {
        this.ssbMessage = ssbMessage;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setTop(int top) {
        this.top = top;
    }

    public final void setUid(long uid) {
        this.uid = uid;
    }

    public final void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public final void setUpdate(Object update) {
        this.update = update;
    }

    public final void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public final boolean showReadTag() {
        // True only when all three hold: self has sent a message (time above 0), that message is
        // newer than the other side's last message, and the receipt time is at or after it.
        // Example: self 100, remote 80 and receipt 120 gives true; a receipt of 90, or a remote
        // message at 150, gives false.
        long selfLastMessageTime = this.selfLastMessageTime;
        return selfLastMessageTime > 0 && selfLastMessageTime > this.remoteLastMessageTime && this.remoteReceiptTime >= selfLastMessageTime;
    }

    public final void update() {
        // This is the only method in this class that calls notifyKvoEvent, and it always passes
        // KVO_UPDATE.
        notifyKvoEvent(KVO_UPDATE);
    }
}
