package com.netease.nimlib.sdk;

import android.net.Uri;

import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageFilter;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Server side of the NetEase IM stand-in (the NetEase IM service can't be had here): an in-process hub
 * that holds the IM accounts, each one's message history, recent contacts and unread counts (in
 * memory), and delivers messages, receipts, revokes, custom notifications and call-signalling events
 * between accounts. An item for the account logged in through {@link NIMClient} reaches its observers at
 * once; one for any other account waits for that account's next login.
 *
 * <p>The app's backend stand-in calls the public methods to register IM accounts and to push custom
 * notifications and messages to an account, as the real backend does through the NetEase server API.
 */
public final class NimServer {
    /** One IM account's data. */
    static final class Account {
        String token;
        final List<NimMessage> history = new ArrayList<>();
        final LinkedHashMap<String, NimRecentContact> recents = new LinkedHashMap<>();
        /** Items waiting for the next login, in the order they were sent. */
        final List<Object> offline = new ArrayList<>();
    }

    /** A custom attachment pushed as raw JSON, rebuilt by the app's parser when delivered. */
    private static final class JsonAttachment implements MsgAttachment {
        private final String json;

        JsonAttachment(String json) {
            this.json = json;
        }

        @Override
        public String toJson(boolean send) {
            return json;
        }
    }

    private static final Map<String, Account> accounts = new HashMap<>();
    /**
     * The app server's message callback: NetEase hands it each P2P message (sender account, message)
     * before delivering it, as the app's backend uses to charge for gift messages; a message it refuses
     * (false) fails and is not delivered. Null: none.
     */
    public static java.util.function.BiPredicate<String, IMMessage> messageCallback;
    private static long lastServerId;

    private NimServer() {
    }

    /** Creates the IM account {@code account} with {@code token}, or gives it a new token. */
    public static synchronized void registerAccount(String account, String token) {
        account(account).token = token;
    }

    /**
     * Sends {@code content} from {@code fromAccount} to {@code toAccount} as a custom notification; with
     * {@code sendToOnlineUserOnly} false it waits for a receiver that is not logged in.
     */
    public static void pushCustomNotification(String fromAccount, String toAccount, String content,
            boolean sendToOnlineUserOnly) {
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(toAccount);
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setContent(content);
        notification.setSendToOnlineUserOnly(sendToOnlineUserOnly);
        sendNotification(fromAccount, notification);
    }

    /** Sends {@code message} (built by {@code MessageBuilder}, its session id the receiver) from {@code fromAccount}. */
    public static void pushMessage(String fromAccount, IMMessage message) {
        send(fromAccount, (NimMessage) message);
    }

    /**
     * Sends a custom message from {@code fromAccount} to {@code toAccount}: {@code content} is its text and
     * {@code attachJson} its attachment, which the receiving app's attachment parser turns into its own.
     */
    public static void pushCustomMessage(String fromAccount, String toAccount, String content, String attachJson) {
        send(fromAccount, new NimMessage(toAccount, SessionTypeEnum.P2P, MsgTypeEnum.custom, content,
                new JsonAttachment(attachJson)));
    }

    static synchronized Account account(String name) {
        Account account = accounts.get(name);
        if (account == null) {
            account = new Account();
            accounts.put(name, account);
        }
        return account;
    }

    /** An account that no one registered is made at its first login, with the token it logs in with. */
    static synchronized boolean login(String name, String token, ArrayList<ChannelCommonEvent> offlineEvents) {
        Account account = account(name);
        if (account.token == null) {
            account.token = token;
        }
        if (!account.token.equals(token)) {
            return false;
        }
        NimSession.account = name;
        List<Object> waiting = new ArrayList<>(account.offline);
        account.offline.clear();
        for (Object item : waiting) {
            accept(account, item, offlineEvents);
        }
        return true;
    }

    static synchronized void logout() {
        NimSession.account = null;
        NimSession.chattingAccount = null;
    }

    /** Hands {@code item} to {@code to} if logged in; else keeps it for its next login when {@code keepOffline}. */
    static synchronized void route(String to, Object item, boolean keepOffline) {
        Account account = account(to);
        if (to.equals(NimSession.account)) {
            accept(account, item, null);
        } else if (keepOffline) {
            account.offline.add(item);
        }
    }

    /** The logged-in account takes an item: stores what it must and tells its observers. */
    private static void accept(Account account, Object item, ArrayList<ChannelCommonEvent> offlineEvents) {
        if (item instanceof NimMessage) {
            NimMessage message = (NimMessage) item;
            IMMessageFilter filter = NimSession.filter;
            if (filter != null && filter.shouldIgnore(message)) {
                return;
            }
            account.history.add(message.copy(false));
            boolean countUnread = !message.getSessionId().equals(NimSession.chattingAccount);
            NimSession.notify(NimSession.RECENT, Collections.singletonList(updateRecent(account, message, countUnread)));
            NimSession.notify(NimSession.RECEIVE, Collections.singletonList(message));
        } else if (item instanceof CustomNotification) {
            NimSession.notify(NimSession.CUSTOM, item);
        } else if (item instanceof MessageReceipt) {
            NimSession.notify(NimSession.RECEIPT, Collections.singletonList(item));
        } else if (item instanceof RevokeMsgNotification) {
            RevokeMsgNotification notification = (RevokeMsgNotification) item;
            NimMessage stored = find(account, notification.getMessage().getUuid());
            if (stored != null) {
                account.history.remove(stored);
                notification = new RevokeMsgNotification(stored, notification.getRevokeAccount());
            }
            NimSession.notify(NimSession.REVOKE, notification);
        } else if (item instanceof ChannelCommonEvent) {
            if (offlineEvents == null) {
                NimSession.notify(NimSession.SIGNAL_ONLINE, item);
            } else {
                offlineEvents.add((ChannelCommonEvent) item);
            }
        }
    }

    static synchronized long nextServerId() {
        return ++lastServerId;
    }

    /**
     * Sends a message: stamps it, "uploads" its file (the url becomes the file's own; the peer's copy keeps
     * the local path, as the SDK's preloaded attachments have one), keeps the sender's copy and routes the
     * peer's copy (P2P only; other sessions stay on this side).
     */
    static synchronized boolean send(String from, NimMessage message) {
        message.stamp(from, nextServerId(), System.currentTimeMillis());
        MsgAttachment attachment = message.getAttachment();
        if (attachment instanceof FileAttachment) {
            FileAttachment file = (FileAttachment) attachment;
            if (file.getUrl() == null && file.getPath() != null) {
                file.setUrl(Uri.fromFile(new File(file.getPath())).toString());
            }
        }
        boolean accepted = message.getSessionType() != SessionTypeEnum.P2P || messageCallback == null
                || messageCallback.test(from, message);
        message.setStatus(accepted ? MsgStatusEnum.success : MsgStatusEnum.fail);
        Account sender = account(from);
        sender.history.add(message.copy(false));
        RecentContact recent = updateRecent(sender, message, false);
        if (from.equals(NimSession.account)) {
            NimSession.notify(NimSession.RECENT, Collections.singletonList(recent));
        }
        if (accepted && message.getSessionType() == SessionTypeEnum.P2P) {
            route(message.getSessionId(), message.copyForPeer(), true);
        }
        return accepted;
    }

    /** Stores a message made on this side; with {@code notify} it counts as received. */
    static synchronized void saveLocal(String name, NimMessage message, boolean notify) {
        Account account = account(name);
        account.history.add(message.copy(false));
        boolean countUnread = notify && message.getDirect() == MsgDirectionEnum.In
                && !message.getSessionId().equals(NimSession.chattingAccount);
        NimSession.notify(NimSession.RECENT, Collections.singletonList(updateRecent(account, message, countUnread)));
        if (notify) {
            NimSession.notify(NimSession.RECEIVE, Collections.singletonList(message));
        }
    }

    private static NimRecentContact updateRecent(Account account, NimMessage message, boolean countUnread) {
        NimRecentContact recent = account.recents.remove(message.getSessionId());
        if (recent == null) {
            recent = new NimRecentContact(message.getSessionId());
        }
        recent.update(message);
        if (countUnread && message.getDirect() == MsgDirectionEnum.In) {
            recent.unreadCount++;
        }
        account.recents.put(recent.contactId, recent);
        return recent;
    }

    private static NimMessage find(Account account, String uuid) {
        for (NimMessage message : account.history) {
            if (message.getUuid().equals(uuid)) {
                return message;
            }
        }
        return null;
    }

    static synchronized List<IMMessage> query(String name, IMMessage anchor, QueryDirectionEnum direction, int limit,
            boolean asc) {
        List<NimMessage> session = new ArrayList<>();
        for (NimMessage message : account(name).history) {
            boolean near = direction == QueryDirectionEnum.QUERY_OLD
                    ? message.getTime() <= anchor.getTime() : message.getTime() >= anchor.getTime();
            if (near && message.getSessionId().equals(anchor.getSessionId())
                    && message.getSessionType() == anchor.getSessionType()
                    && !message.getUuid().equals(anchor.getUuid())) {
                session.add(message);
            }
        }
        Collections.sort(session, (a, b) -> Long.compare(a.getTime(), b.getTime()));
        int count = Math.min(Math.max(limit, 0), session.size());
        List<NimMessage> page = direction == QueryDirectionEnum.QUERY_OLD
                ? session.subList(session.size() - count, session.size()) : session.subList(0, count);
        List<IMMessage> result = new ArrayList<>();
        for (NimMessage message : page) {
            result.add(message.copy(false));
        }
        if (!asc) {
            Collections.reverse(result);
        }
        return result;
    }

    /** Stores the message's fields, or only its status, in the stored copy. */
    static synchronized void update(String name, IMMessage message, boolean statusOnly) {
        Account account = account(name);
        NimMessage stored = find(account, message.getUuid());
        if (stored == null) {
            return;
        }
        if (statusOnly) {
            stored.setStatus(message.getStatus());
        } else {
            account.history.set(account.history.indexOf(stored), ((NimMessage) message).copy(false));
        }
    }

    static synchronized void delete(String name, List<? extends IMMessage> messages) {
        Account account = account(name);
        for (IMMessage message : messages) {
            NimMessage stored = find(account, message.getUuid());
            if (stored != null) {
                account.history.remove(stored);
            }
        }
    }

    static synchronized void clearHistory(String name, String sessionId) {
        Iterator<NimMessage> it = account(name).history.iterator();
        while (it.hasNext()) {
            if (it.next().getSessionId().equals(sessionId)) {
                it.remove();
            }
        }
    }

    static synchronized void deleteRecent(String name, String sessionId) {
        NimRecentContact recent = account(name).recents.remove(sessionId);
        if (recent != null) {
            NimSession.notify(NimSession.RECENT_DELETED, recent);
        }
    }

    static synchronized void clearUnread(String name, String sessionId) {
        NimRecentContact recent = account(name).recents.get(sessionId);
        if (recent != null && recent.unreadCount != 0) {
            recent.unreadCount = 0;
            NimSession.notify(NimSession.RECENT, Collections.singletonList(recent));
        }
    }

    /** The account's recent contacts, newest first. */
    static synchronized List<RecentContact> recents(String name) {
        List<RecentContact> list = new ArrayList<>(account(name).recents.values());
        Collections.reverse(list);
        return list;
    }

    static synchronized int totalUnread(String name) {
        int total = 0;
        for (NimRecentContact recent : account(name).recents.values()) {
            total += recent.unreadCount;
        }
        return total;
    }

    /** Marks {@code peer}'s messages to {@code reader} up to {@code time} read and tells {@code peer}. */
    static synchronized void receipt(String reader, String peer, long time) {
        for (NimMessage message : account(peer).history) {
            if (message.getSessionId().equals(reader) && message.getDirect() == MsgDirectionEnum.Out
                    && message.getTime() <= time) {
                message.setRemoteRead(true);
            }
        }
        route(peer, new MessageReceipt(reader, time), true);
    }

    /** Takes back {@code from}'s message on both sides; false if {@code from} holds no such message. */
    static synchronized boolean revoke(String from, IMMessage message) {
        Account account = account(from);
        NimMessage stored = find(account, message.getUuid());
        if (stored == null) {
            return false;
        }
        account.history.remove(stored);
        if (stored.getSessionType() == SessionTypeEnum.P2P) {
            route(stored.getSessionId(), new RevokeMsgNotification(stored.copyForPeer(), from), true);
        }
        return true;
    }

    /** Delivers a custom notification as the peer sees it: in the session with {@code from}. */
    static synchronized void sendNotification(String from, CustomNotification notification) {
        CustomNotification copy = new CustomNotification();
        copy.setSessionId(from);
        copy.setSessionType(notification.getSessionType());
        copy.setFromAccount(from);
        copy.setTime(System.currentTimeMillis());
        copy.setContent(notification.getContent());
        copy.setSendToOnlineUserOnly(notification.isSendToOnlineUserOnly());
        route(notification.getSessionId(), copy, !notification.isSendToOnlineUserOnly());
    }

    /**
     * A copy of an attachment, as the SDK rebuilds one from stored or received JSON: custom ones through
     * the app's registered parser, the SDK's own file attachments by serialization.
     */
    static MsgAttachment copyAttachment(MsgAttachment attachment, boolean send) {
        if (attachment == null) {
            return null;
        }
        MsgAttachmentParser parser = NimSession.parser;
        if (!(attachment instanceof FileAttachment)) {
            MsgAttachment parsed = parser == null ? null : parser.parse(attachment.toJson(send));
            return parsed != null ? parsed : attachment;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(attachment);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (MsgAttachment) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            return attachment;
        }
    }
}
