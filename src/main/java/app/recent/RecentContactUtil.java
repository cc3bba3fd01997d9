/*
 * Orders, flags and filters recent-contact rows (MessageData) and classifies incoming IM messages.
 * sortByPriority sorts with compareByPriority, which puts unread system-account rows first, then
 * pinned rows, then rows flagged as recent chats, and orders newest first within each group.
 * markRecentChats sets that recent-chat flag on the three newest rows with positive intimacy and
 * clears it on the rest. When asked, it posts the changed rows to FMTaskExecutor to be updated.
 * Other helpers pick out duplicates by imId, filter view types, test for important contacts and
 * choose a refresh interval from list size.
 */
package app.recent;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.appbase.db.message.MessageData;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.im.ext.MessageExtensionsKt;
import app.im.ext.MessageTypeConstants;
import user.UserManager;
import app.userinfo.UserInfoFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RecentContactUtil {

    public static final RecentContactUtil instance = new RecentContactUtil();

    /**
     * Kotlin default-argument bridge: bit 4 in mask means saveChanges was left out, so it becomes
     * false before delegating; other bits and the marker are ignored. For example, mask 4 with
     * saveChanges true marks the rows without saving.
     */
    public static void applyDefaultArgs(RecentContactUtil recentContactUtil, List<MessageData> list, String tag, boolean saveChanges, int mask, Object marker) {
        if ((mask & 4) != 0) {
            saveChanges = false;
        }
        recentContactUtil.markRecentChats(list, tag, saveChanges);
    }

    /**
     * Newest-first comparator returning 1 when o2 is later, so larger times sort earlier; the
     * logic matches compareTimeDesc but is static so the markRecentChats lambda can use it.
     */
    public static final int compareByTime(MessageData o1, MessageData o2) {
        return o2.getTime() > o1.getTime() ? 1 : (o2.getTime() < o1.getTime() ? -1 : 0);
    }

    /**
     * Posted by markRecentChats; calls update() on each changed row in list order, so an exception
     * from one row stops the rows after it.
     */
    public static final void updateMessages(List<MessageData> list) {
        Intrinsics.checkNotNullParameter(list, "$needUpdateList");
        Iterator<MessageData> it = list.iterator();
        while (it.hasNext()) {
            it.next().update();
        }
    }

    /**
     * A row is "system unread" when its imId is a system account and unreadNum is above 0; such
     * rows come before all others. Next, pinned rows come before unpinned ones, then recently-chat
     * rows before the rest, and a tie at any tier falls back to compareTimeDesc.
     */
    public static final int compareByPriority(MessageData messageData, MessageData messageData2) {
        Intrinsics.checkNotNullParameter(messageData, "o1");
        Intrinsics.checkNotNullParameter(messageData2, "o2");
        boolean systemUnread1 = UserInfoFormatter.INSTANCE.isSystemAccount(messageData.getImId()) && messageData.getUnreadNum() > 0;
        boolean systemUnread2 = UserInfoFormatter.INSTANCE.isSystemAccount(messageData2.getImId()) && messageData2.getUnreadNum() > 0;
        if (systemUnread1 && systemUnread2) {
            return instance.compareTimeDesc(messageData, messageData2);
        }
        if (systemUnread1) {
            return -1;
        }
        if (systemUnread2) {
            return 1;
        }
        // Reached only when neither row is system unread; when exactly one row is pinned it comes
        // first (1 if only the second is pinned, -1 if only the first).
        if (messageData.isTop() || messageData2.isTop()) {
            if (messageData.isTop() && messageData2.isTop()) {
                return instance.compareTimeDesc(messageData, messageData2);
            } else if (messageData2.isTop() && !messageData.isTop()) {
                return 1;
            } else {
                if (messageData2.isTop() || !messageData.isTop()) {
                    return instance.compareTimeDesc(messageData, messageData2);
                }
                return -1;
            }
        } else if (messageData2.getRecentlyChat() || messageData.getRecentlyChat()) {
            if (messageData2.getRecentlyChat() && !messageData.getRecentlyChat()) {
                return 1;
            }
            if (messageData2.getRecentlyChat() || !messageData.getRecentlyChat()) {
                return instance.compareTimeDesc(messageData, messageData2);
            }
            return -1;
        } else {
            return instance.compareTimeDesc(messageData, messageData2);
        }
    }

    // 遍历，收集 imId 已出现过的重复项
    public final List<MessageData> removeDuplicates(List<MessageData> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        List<MessageData> arrayList = new ArrayList<>();
        // The map is only a seen-set keyed by imId: the first row for each imId stays out of the
        // result, and every later row with that imId is returned in input order. For imIds [a, b,
        // a, a], the second and third a rows are returned.
        Map linkedHashMap = new LinkedHashMap();
        for (MessageData messageData : list) {
            if (linkedHashMap.containsKey(messageData.getImId())) {
                arrayList.add(messageData);
            } else {
                linkedHashMap.put(messageData.getImId(), Boolean.TRUE);
            }
        }
        return arrayList;
    }

    /**
     * Returns 1 for server say-hi messages and 2 for greetings that meet the sender and gender
     * rule below, else 0; isServerSayHi is tested first, so it wins over isGreeting.
     */
    public final int classifyMessage(IMMessage imMessage) {
        Intrinsics.checkNotNullParameter(imMessage, "imMessage");
        int classification = 0;
        if (MessageExtensionsKt.isServerSayHi(imMessage)) {
            classification = 1;
        } else if (MessageExtensionsKt.isGreeting(imMessage)) {
            String fromAccount = imMessage.getFromAccount();
            UserManager userManager = UserManager.instance;
            UserInfo currentUser = userManager.getCurrentUser();
            // Compares the sender's account with the logged-in user's IM account id.
            boolean isMySay = Intrinsics.areEqual(fromAccount, currentUser != null ? currentUser.getImAccId() : null);
            UserInfo currentUser2 = userManager.getCurrentUser();
            boolean isMale = false;
            // A greeting gives 2 when a female user sent it or a male user received it; a female
            // receiving, a male sending, or no logged-in user leaves 0.
            if ((currentUser2 != null && currentUser2.isFemale()) && isMySay) {
                classification = 2;
            } else {
                UserInfo currentUser3 = userManager.getCurrentUser();
                if (currentUser3 != null && currentUser3.isMale()) {
                    isMale = true;
                }
                if (isMale && !isMySay) {
                    classification = 2;
                }
            }
        }
        FMLog.INSTANCE.debugIfEnabled("RecentContactUtil", "getClassification " + imMessage.getUuid() + ", " + imMessage.getContent() + ", ret=" + classification);
        return classification;
    }

    /**
     * Flags are changed on the row objects themselves whatever saveChanges is; saveChanges only
     * decides whether update() is queued for the rows whose flag flipped.
     */
    public final void markRecentChats(List<MessageData> list, String tag, boolean saveChanges) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(tag, "tag");
        FMLog.INSTANCE.debug("RecentContactUtil", "initCurrChatTag size=" + list.size() + ", tag=" + tag);
        int recentCount = 0;
        List arrayList = new ArrayList();
        // Walks a newest-first sorted copy. For intimacies [0.5, 0, 0.2, 0.9, 0.3] in time order,
        // rows 1, 3 and 4 are flagged, and row 5 is cleared although positive, because three rows
        // were already counted.
        for (MessageData next : CollectionsKt.sortedWith(list, (o1, o2) -> compareByTime(o1, o2))) {
            if (next.getIntimacy() > 0.0F && recentCount < 3) {
                recentCount++;
                if (!next.getRecentlyChat()) {
                    arrayList.add(next);
                }
                next.setRecentlyChat(true);
            } else {
                if (next.getRecentlyChat()) {
                    arrayList.add(next);
                }
                next.setRecentlyChat(false);
            }
        }
        // Nothing is posted when no flag changed; otherwise the collected list is handed to
        // FMTaskExecutor as it stands here.
        if (!arrayList.isEmpty() && saveChanges) {
            FMTaskExecutor.Companion.getInstanceLazy().post(() -> updateMessages(arrayList));
        }
    }

    // 非特殊类型才显示；1002 仅在 include1002 为真时显示
    public final boolean shouldDisplayType(int viewType, boolean include1002) {
        // The excluded set is the same as in isSpecialType: the four MessageTypeConstants values
        // and 1001. For example, 1002 with include1002 false returns false, and any type outside
        // the set returns true.
        MessageTypeConstants typeConstants = MessageTypeConstants.instance;
        return !(viewType == typeConstants.getTypeThree() || viewType == typeConstants.getTypeTwo() || viewType == typeConstants.getTypeFour() || viewType == typeConstants.getTypeOne() || viewType == 1001) && (viewType != 1002 || include1002);
    }

    /**
     * Tests the message's view type from getMsgViewType; for any type, shouldDisplayType(type,
     * true) is the negation of this result.
     */
    public final boolean isSpecialType(IMMessage imMessage) {
        Intrinsics.checkNotNullParameter(imMessage, "msg");
        int msgViewType = MessageExtensionsKt.getMsgViewType(imMessage);
        MessageTypeConstants typeConstants = MessageTypeConstants.instance;
        return msgViewType == typeConstants.getTypeThree() || msgViewType == typeConstants.getTypeTwo() || msgViewType == typeConstants.getTypeFour() || msgViewType == typeConstants.getTypeOne() || msgViewType == 1001;
    }

    // 是否是重要联系人
    public final boolean isImportantContact(MessageData messageData) {
        // 1296000000 ms is 15 days. A pinned row is always important; otherwise intimacy must be
        // at least 0.6 and the row's time less than 15 days old. A time in the future also passes,
        // since the difference is negative.
        Intrinsics.checkNotNullParameter(messageData, "msg");
        return messageData.isTop() || (((double) messageData.getIntimacy()) >= 0.6d && System.currentTimeMillis() - messageData.getTime() < 1296000000);
    }

    /**
     * Returns a new sorted list and leaves the input list in its own order.
     */
    public final List<MessageData> sortByPriority(List<MessageData> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        return CollectionsKt.sortedWith(list, (o1, o2) -> compareByPriority(o1, o2));
    }

    // 按时间降序, 从大到小
    public final int compareTimeDesc(MessageData messageData, MessageData messageData2) {
        // Uses explicit comparisons instead of subtracting, so large long times cannot overflow
        // into the wrong sign.
        return messageData2.getTime() > messageData.getTime() ? 1 : (messageData2.getTime() < messageData.getTime() ? -1 : 0);
    }

    // 动态调整刷新间隔
    public final long getRefreshInterval(int listSize) {
        // For example, 19 gives 1000, 20 gives 2000, 79 gives 3000, and 80 or more gives 5000; an
        // empty list gives 1000.
        return listSize < 20 ? 1000 : (listSize < 40 ? 2000 : (listSize < 80 ? 3000 : 5000));
    }
}
