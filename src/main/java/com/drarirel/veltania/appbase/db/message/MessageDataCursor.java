/*
 * Writes MessageData objects into ObjectBox through the native cursor handle. The factory builds
 * one cursor per transaction handle. The static column ids map each written field to its property
 * id in the MessageData_ model. put sends the fields in four batches keyed by those ids, then
 * stores the returned id back on the entity.
 */
package com.drarirel.veltania.appbase.db.message;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class MessageDataCursor extends Cursor<MessageData> {
    /**
     * Reads the id from an entity for getId; it comes from the MessageData_ model.
     */
    public static final MessageData_.MessageDataIdGetter idGetter = MessageData_.__ID_GETTER;
    /**
     * Property ids of the written columns; put pairs each value with one of these, and a 0 in that
     * slot skips the value.
     */
    public static final int uidColumn = MessageData_.uid.id;
    public static final int imIdColumn = MessageData_.imId.id;
    public static final int avatarColumn = MessageData_.avatar.id;
    public static final int nameColumn = MessageData_.name.id;
    public static final int messageColumn = MessageData_.message.id;
    public static final int timeColumn = MessageData_.time.id;
    public static final int topColumn = MessageData_.top.id;
    public static final int intimacyColumn = MessageData_.intimacy.id;
    public static final int unreadNumColumn = MessageData_.unreadNum.id;
    public static final int isBlackedColumn = MessageData_.isBlacked.id;
    public static final int recentMessageIdColumn = MessageData_.recentMessageId.id;
    public static final int selfHadReplyColumn = MessageData_.selfHadReply.id;
    public static final int remoteHadReplyColumn = MessageData_.remoteHadReply.id;
    public static final int remoteHadCallMeColumn = MessageData_.remoteHadCallMe.id;
    public static final int selfHadCallRemoteColumn = MessageData_.selfHadCallRemote.id;
    public static final int classificationColumn = MessageData_.classification.id;
    public static final int selfLastMessageTimeColumn = MessageData_.selfLastMessageTime.id;
    public static final int remoteLastMessageTimeColumn = MessageData_.remoteLastMessageTime.id;
    public static final int remoteReceiptTimeColumn = MessageData_.remoteReceiptTime.id;
    public static final int latestMessageTypeColumn = MessageData_.latestMessageType.id;

    public static final class MessageDataCursorFactory implements io.objectbox.internal.CursorFactory<MessageData> {
        @Override
        public Cursor<MessageData> createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
            return new MessageDataCursor(transaction, cursorHandle, boxStore);
        }
    }

    public MessageDataCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
        super(transaction, cursorHandle, MessageData_.__INSTANCE, boxStore);
    }

    // Writes the entity in several chunks; only the last call passes the id and returns the stored one.
    @Override
    public long put(MessageData messageData) {
        String imId = messageData.getImId();
        // A null string gets property id 0 instead of its column id, so nothing is written for
        // that slot.
        int imIdProperty = imId != null ? imIdColumn : 0;
        String avatar = messageData.getAvatar();
        int avatarProperty = avatar != null ? avatarColumn : 0;
        String name = messageData.getName();
        int nameProperty = name != null ? nameColumn : 0;
        String message = messageData.getMessage();
        // The first batch carries imId, avatar, name and message with flag 1, which opens the put;
        // the id is 0L because the real id only goes with the last batch.
        Cursor.collect400000(this.cursor, 0L, 1, imIdProperty, imId, avatarProperty, avatar, nameProperty, name, message != null ? messageColumn : 0, message);
        String recentMessageId = messageData.getRecentMessageId();
        int recentMessageIdProperty = recentMessageId != null ? recentMessageIdColumn : 0;
        // Second batch: recentMessageId, the longs uid, time and selfLastMessageTime, the ints
        // top, unreadNum and isBlacked, and the float intimacy; the unused string and double slots
        // get 0 and null.
        Cursor.collect313311(this.cursor, 0L, 0, recentMessageIdProperty, recentMessageId, 0, null, 0, null, 0, null, uidColumn, messageData.getUid(), timeColumn, messageData.getTime(), selfLastMessageTimeColumn, messageData.getSelfLastMessageTime(), topColumn, messageData.getTop(), unreadNumColumn, messageData.getUnreadNum(), isBlackedColumn, messageData.isBlacked(), intimacyColumn, messageData.getIntimacy(), 0, 0.0d);
        Cursor.collect004000(this.cursor, 0L, 0, remoteLastMessageTimeColumn, messageData.getRemoteLastMessageTime(), remoteReceiptTimeColumn, messageData.getRemoteReceiptTime(), selfHadReplyColumn, messageData.getSelfHadReply(), remoteHadReplyColumn, messageData.getRemoteHadReply());
        // The last batch carries the entity's id with flag 2, which completes the put; the
        // returned id, which for a new object with id 0 is freshly assigned, is written back
        // through setId.
        long id = Cursor.collect004000(this.cursor, messageData.getId(), 2, remoteHadCallMeColumn, messageData.getRemoteHadCallMe(), selfHadCallRemoteColumn, messageData.getSelfHadCallRemote(), classificationColumn, messageData.getClassification(), latestMessageTypeColumn, messageData.getLatestMessageType());
        messageData.setId(id);
        return id;
    }

    @Override
    public long getId(MessageData messageData) {
        return idGetter.getId(messageData);
    }
}
