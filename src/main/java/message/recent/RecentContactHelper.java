/*
 * Turns a recent contact's latest attachment into the preview text shown in the message list. The
 * text goes into MessageData, plus a red spannable copy when the conversation has unread messages
 * and the type calls for it. The class also keeps the message tab's show record in a shared static
 * field and stores or reads several dismissal timestamps in CommonDBCache. It builds two
 * delete-confirmation dialogs that report the user's choice through a Boolean callback.
 * onTabLazyLoad must run before onTabResume, because resume only counts and saves once the static
 * record has been loaded.
 */
package message.recent;

import app.dbcache.DbCacheStore;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import app.ui.ext.DialogExtKt;

import com.drarirel.veltania.appbase.biz.im.attachment.BaseCustomAttachment;
import com.drarirel.veltania.appbase.biz.im.attachment.CallAttachment;
import com.drarirel.veltania.appbase.biz.im.attachment.CallInviteAttachment;
import com.drarirel.veltania.appbase.biz.im.attachment.GiftAttachment;
import com.drarirel.veltania.appbase.biz.im.attachment.GreetingAttachment;
import com.drarirel.veltania.appbase.biz.im.attachment.OfficialMsgAttachment;
import com.drarirel.veltania.appbase.biz.im.attachment.SystemTipsAttachment;
import com.drarirel.veltania.appbase.biz.im.attachment.TextH5Attachment;
import com.drarirel.veltania.appbase.biz.im.data.OfficialMessageBean;
import com.drarirel.veltania.appbase.db.message.MessageData;
import com.drarirel.veltania.message.R;
import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.time.TimeUtils;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import text.StringUtils;

import text.StringExt;

import app.dialog2.CommonDialog;
import app.dialog2.CommonDialogConfig;

/**
 * 描述：最近联系人相关辅助方法
 */
public final class RecentContactHelper {
    /**
     * 记录消息Tab相关信息数据
     */
    public static MessageHomeTabInfo tabInfo;

    public static final RecentContactHelper INSTANCE = new RecentContactHelper();

    /**
     * Colours the whole text #FF5151; with SPAN_EXCLUSIVE_INCLUSIVE, characters appended later at
     * the end take the colour too, while insertions at the start do not.
     */
    public final SpannableStringBuilder createRedText(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan foregroundColorSpan =
                new ForegroundColorSpan(Color.parseColor("#FF5151"));
        builder.setSpan(
                foregroundColorSpan,
                0,
                text.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * Checks the attachment type in a fixed order, stores the chosen text with setMessage and
     * returns that same string; any red version is left in ssbMessage for the caller to read from
     * MessageData. BaseCustomAttachment is checked only after the specific types, so any of them
     * that extends it still gets its own text.
     */
    public final String buildRecentContent(RecentContact recentContact, MessageData recentContactMessage) {
        // Cleared first so a highlight from an earlier call on the same MessageData does not
        // outlive a new, unhighlighted preview.
        recentContactMessage.setSsbMessage(null);

        MsgAttachment msgAttachment = recentContact.getAttachment();
        if (msgAttachment instanceof CallAttachment) {
            // Call previews are wrapped in square brackets around the call text.
            recentContactMessage.setMessage("[" +
                    CallAttachment.Companion.getCallText((CallAttachment) msgAttachment,
                            null, true) + "]");
            // Rejected or busy calls turn red only while unread messages remain; the span over the
            // full bracketed text matches what createRedText builds.
            if (CallAttachment.Companion.isRejectedOrBusy((CallAttachment) msgAttachment)) {
                if (recentContact.getUnreadCount() > 0) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(
                            recentContactMessage.getMessage()
                    );
                    ForegroundColorSpan foregroundColorSpan =
                            new ForegroundColorSpan(Color.parseColor("#FF5151"));
                    builder.setSpan(
                            foregroundColorSpan,
                            0,
                            recentContactMessage.getMessage().length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    recentContactMessage.setSsbMessage(builder);
                }
            }
        } else if (msgAttachment instanceof GiftAttachment) {
            // Gift previews read "送出了[name]"; getGiftInfo() is dereferenced directly, so the
            // attachment must carry gift info.
            recentContactMessage.setMessage("送出了["
                    + ((GiftAttachment) msgAttachment).getGiftInfo().getName() + "]");
        } else if (msgAttachment instanceof GreetingAttachment) {
            recentContactMessage.setMessage(((GreetingAttachment) msgAttachment).getContactContent());
            // Greeting previews are highlighted whenever there are unread messages, with no
            // per-message flag.
            if (recentContact.getUnreadCount() > 0) {
                recentContactMessage.setSsbMessage(createRedText(recentContactMessage.getMessage()));
            }
        } else if (msgAttachment instanceof SystemTipsAttachment) {
            // Empty contact content counts as bad data and falls back to the generic "[系统消息]"
            // label, which is never highlighted; getContactContent() is used without a null check
            // here, so it must be non-null.
            boolean isDataError =
                    ((SystemTipsAttachment) msgAttachment).getImCustomNtfContent().getContactContent().length() == 0;
            if (isDataError) {
                recentContactMessage.setMessage("[系统消息]");
            } else {
                recentContactMessage.setMessage(
                        ((SystemTipsAttachment) msgAttachment).getImCustomNtfContent().getContactContent()
                );
                if (recentContact.getUnreadCount() > 0) {
                    // Here the highlight flag is a boolean; TextH5Attachment uses an int instead.
                    if (((SystemTipsAttachment) msgAttachment).getImCustomNtfContent().getContactContentHighlight()) {
                        recentContactMessage.setSsbMessage(createRedText(recentContactMessage.getMessage()));
                    }
                }
            }
        } else if (msgAttachment instanceof TextH5Attachment) {
            String contactContent = ((TextH5Attachment) msgAttachment).getContactContent();
            // Null is mapped to empty so that both null and "" fall into the fallback label.
            if (contactContent == null) {
                contactContent = "";
            }
            boolean isDataError = contactContent.length() == 0;
            if (isDataError) {
                recentContactMessage.setMessage("[系统消息]");
            } else {
                recentContactMessage.setMessage(contactContent);
                if (recentContact.getUnreadCount() > 0) {
                    // Only the value 1 enables the highlight; any other value leaves plain text.
                    if (((TextH5Attachment) msgAttachment).getContactContentHighlight() == 1) {
                        recentContactMessage.setSsbMessage(createRedText(contactContent));
                    }
                }
            }
        } else if (msgAttachment instanceof CallInviteAttachment) {
            // Same rules as the system-tips branch: empty content gives the generic label,
            // otherwise the text is red only with unread messages and the highlight flag set.
            boolean isDataError =
                    ((CallInviteAttachment) msgAttachment).getImCustomNtfContent().getContactContent().length() == 0;
            if (isDataError) {
                recentContactMessage.setMessage("[系统消息]");
            } else {
                recentContactMessage.setMessage(
                        ((CallInviteAttachment) msgAttachment).getImCustomNtfContent().getContactContent()
                );
                if (recentContact.getUnreadCount() > 0) {
                    if (((CallInviteAttachment) msgAttachment).getImCustomNtfContent().getContactContentHighlight()) {
                        recentContactMessage.setSsbMessage(createRedText(recentContactMessage.getMessage()));
                    }
                }
            }
        } else if (msgAttachment instanceof OfficialMsgAttachment) {
            // Title wins over content, and "[图片]" is used only when both are empty and an image is
            // present; for example an empty title with content "Hi" gives "Hi". Official messages
            // never get a highlight, and with no title, content or image an empty string is
            // stored.
            OfficialMessageBean officialMessageBean =
                    ((OfficialMsgAttachment) msgAttachment).getOfficialMessageBean();
            String text = "";
            if (StringUtils.isNotEmpty(officialMessageBean.getTitle())) {
                text = officialMessageBean.getTitle();
                if (text == null) {
                    text = "";
                }
            } else if (StringUtils.isNotEmpty(officialMessageBean.getContent())) {
                text = officialMessageBean.getContent();
                if (text == null) {
                    text = "";
                }
            }
            if (StringExt.isEmpty(text)
                    && StringUtils.isNotEmpty(officialMessageBean.getImage())) {
                text = "[图片]";
            }
            recentContactMessage.setMessage(text);
        } else if (msgAttachment instanceof BaseCustomAttachment) {
            // Any other custom attachment gets the generic system-message label.
            recentContactMessage.setMessage("[系统消息]");
        } else {
            // Messages without a custom attachment, including a null attachment that fails every
            // instanceof check, use the contact's own content text, with null mapped to "".
            String content = recentContact.getContent();
            if (content == null) {
                content = "";
            }
            recentContactMessage.setMessage(content);
        }
        return recentContactMessage.getMessage();
    }

    /**
     * 是否需要显示防诈提醒 dialog
     */
    public final boolean needShowAntiFraudWarnDialog() {
        // Shares its cache key with saveAntiFraudWarnDialogTime; it returns true unless that
        // method recorded a time on the same day as now, so saving after each showing limits the
        // dialog to once a day.
        long lastShowAntiFraudWarnDialogTime =
                CommonDBCache.INSTANCE.getLong(
                        R.string.db_last_show_anti_fraud_warn_dialog_time,
                        0L
                );
        boolean todayHadShow = TimeUtils.INSTANCE
                .isSameDay(lastShowAntiFraudWarnDialogTime, System.currentTimeMillis());
        FMLog.INSTANCE.debug("RecentContactHelper", "needShowAntiFraudWarnDialog todayHadShow=" + todayHadShow);
        return !todayHadShow;
    }

    /**
     * 消息Tab懒加载
     */
    public final void onTabLazyLoad() {
        // Loads the saved record, or starts a new one stamped now with a count of 0 when nothing
        // is cached.
        MessageHomeTabInfo cacheTabInfo = DbCacheStore.INSTANCE
                .get(R.string.db_message_home_tab_info, MessageHomeTabInfo.class);
        if (cacheTabInfo == null) {
            cacheTabInfo =
                    new MessageHomeTabInfo(System.currentTimeMillis(), 0);
        }
        // Published to the static field that onTabResume and getTabInfo read.
        tabInfo = cacheTabInfo;
        FMLog.INSTANCE.debug("RecentContactHelper", "onTabLazyLoad " + tabInfo);
        MessageHomeTabInfo tabInfo = RecentContactHelper.tabInfo;
        if (tabInfo != null) {
            // A record from an earlier day is reset to a count of 1 stamped now, but not saved
            // here; only onTabResume writes it back. Tracing both calls, yesterday's count of 5
            // becomes 1 and then 2, while a fresh record goes from 0 to 1.
            if (!TimeUtils.INSTANCE.isToday(tabInfo.getLastShowTime())) {
                tabInfo.setLastShowTime(System.currentTimeMillis());
                tabInfo.setTodayShowTime(1);
            }
        }
    }

    /**
     * 消息Tab resume
     */
    public final void onTabResume() {
        MessageHomeTabInfo tabInfo = RecentContactHelper.tabInfo;
        if (tabInfo != null) {
            // Each resume counts one more showing, stamps the current time and saves the whole
            // record, so the count survives a restart.
            tabInfo.setTodayShowTime(tabInfo.getTodayShowTime() + 1);
            tabInfo.setLastShowTime(System.currentTimeMillis());
            DbCacheStore.INSTANCE
                    .put(R.string.db_message_home_tab_info, tabInfo);
        }
        // Logs even when tabInfo is null, which is the case if onTabLazyLoad has not run yet.
        FMLog.INSTANCE.debug("RecentContactHelper", "onTabResume " + tabInfo);
    }

    /**
     * 消息浮窗通知已关闭，记录时间
     */
    public final void saveCloseMessageFloatWindowNoticeTime() {
        // Stores the current time; the matching getter returns 0 when nothing was ever saved.
        CommonDBCache.INSTANCE.put(
                R.string.db_close_message_float_window_notice_time,
                System.currentTimeMillis()
        );
    }

    public final long getCloseMessageFloatWindowNoticeTime() {
        return CommonDBCache.INSTANCE.getLong(R.string.db_close_message_float_window_notice_time, 0L);
    }

    /**
     * 记录匹配中通知的关闭时间
     */
    public final void saveMatchmakingCollingNoticeCloseTime(long millis) {
        // Stores the caller-supplied time rather than the current time.
        CommonDBCache.INSTANCE.put(
                R.string.db_matchmaking_colling_notice_close_time,
                millis
        );
    }

    public final long getMatchmakingCollingNoticeCloseTime() {
        return CommonDBCache.INSTANCE.getLong(R.string.db_matchmaking_colling_notice_close_time, 0L);
    }

    /**
     * Returns null until onTabLazyLoad has run.
     */
    public final MessageHomeTabInfo getTabInfo() {
        return tabInfo;
    }

    /**
     * 通知关闭，记录时间
     */
    public final void saveCloseMessageNoticeTime() {
        // Records the current time under its own key, separate from the float-window notice time.
        CommonDBCache.INSTANCE.put(
                R.string.db_close_message_notice_time,
                System.currentTimeMillis()
        );
    }

    public final long getCloseMessageNoticeTime() {
        // Returns 0 when no close time has been saved.
        return CommonDBCache.INSTANCE.getLong(R.string.db_close_message_notice_time, 0L);
    }

    /**
     * 防诈提醒 dialog 展示，缓存时间
     */
    public final void saveAntiFraudWarnDialogTime() {
        // Writes the key that needShowAntiFraudWarnDialog checks, which hides the dialog for the
        // rest of the day.
        CommonDBCache.INSTANCE.put(
                R.string.db_last_show_anti_fraud_warn_dialog_time,
                System.currentTimeMillis()
        );
    }

    /**
     * Shows a confirmation through showAndRegisterDialog; the callback gets false from onNegative
     * and true from onPositive.
     */
    public final void showDeleteChatRecordDialog(
            Activity activity,
            final Function1<? super Boolean, Unit> callback) {
        CommonDialogConfig commonDialogConfig = new CommonDialogConfig(
                "确定删除该聊天记录？",
                0,
                "确定后，该会话的所有聊天记录将全部删除且永远无法找回，请谨慎操作！",
                0,
                false,
                "取消",
                0,
                "删除",
                null,
                0,
                false,
                false,
                0,
                0,
                0,
                32602,
                null
        );
        CommonDialog conversationDeleteDialog = new CommonDialog(
                activity,
                commonDialogConfig,
                new DeleteChatRecordCallback(callback),
                "ConversationDeleteDialog"
        );
        DialogExtKt.showAndRegisterDialog(conversationDeleteDialog);
    }

    /**
     * Uses the same configuration and dialog tag as showDeleteChatRecordDialog; only the title and
     * message differ, since this deletes the whole conversation.
     */
    public final void showDeleteSessionDialog(
            Activity activity,
            final Function1<? super Boolean, Unit> callback) {
        final CommonDialogConfig commonDialogConfig = new CommonDialogConfig(
                "确定删除该会话？",
                0,
                "确定后，该会话将从消息列表移除且所有聊天记录将全部删除，请谨慎操作！",
                0,
                false,
                "取消",
                0,
                "删除",
                null,
                0,
                false,
                false,
                0,
                0,
                0,
                32602,
                null
        );
        CommonDialog conversationDeleteDialog = new CommonDialog(
                activity,
                commonDialogConfig,
                new DeleteSessionCallback(callback),
                "ConversationDeleteDialog"
        );
        DialogExtKt.showAndRegisterDialog(conversationDeleteDialog);
    }

    /**
     * Dismisses the dialog before reporting, so the callback always runs after the dialog has
     * closed.
     */
    private static final class DeleteChatRecordCallback implements CommonDialog.CommonListener {
        private final Function1<Boolean, Unit> callback;

        public DeleteChatRecordCallback(Function1<? super Boolean, Unit> callback) {
            // The unchecked cast narrows the wildcard type so that invoke can take a Boolean
            // argument.
            this.callback = (Function1<Boolean, Unit>) callback;
        }

        @Override
        public void onNegative(Dialog dialog) {
            dialog.dismiss();
            Function1<Boolean, Unit> listener = this.callback;
            // A null callback is tolerated; the dialog still closes.
            if (listener != null) {
                listener.invoke(false);
            }
        }

        @Override
        public void onPositive(Dialog dialog) {
            dialog.dismiss();
            Function1<Boolean, Unit> listener = this.callback;
            if (listener != null) {
                listener.invoke(Boolean.TRUE);
            }
        }
    }

    /**
     * Behaves exactly like DeleteChatRecordCallback: it dismisses first, then reports false for
     * the negative button and true for the positive one.
     */
    private static final class DeleteSessionCallback implements CommonDialog.CommonListener {
        private final Function1<Boolean, Unit> callback;

        public DeleteSessionCallback(Function1<? super Boolean, Unit> callback) {
            this.callback = (Function1<Boolean, Unit>) callback;
        }

        @Override
        public void onNegative(Dialog dialog) {
            dialog.dismiss();
            Function1<Boolean, Unit> listener = this.callback;
            if (listener != null) {
                listener.invoke(false);
            }
        }

        @Override
        public void onPositive(Dialog dialog) {
            dialog.dismiss();
            Function1<Boolean, Unit> listener = this.callback;
            if (listener != null) {
                listener.invoke(Boolean.TRUE);
            }
        }
    }
}
