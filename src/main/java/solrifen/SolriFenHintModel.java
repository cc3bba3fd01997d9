/*
 * Decides whether a chat screen shows a price hint for the current peer and returns that decision
 * with the price as a Triple. setSession or clear resets the state. The peer's IM info, user info,
 * price and message history then arrive in any order through setters that each recompute the hint.
 * setReplied records the current price on the IM info, and computeHint later compares against that
 * value to show the hint again when the price changes.
 */
package solrifen;

import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.appbase.db.user.ImUserInfo;
import com.drarirel.veltania.user.api.pojo.PriceInfo;
import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.im.ext.FLIMMessageKt;
import app.im.ext.MessageTypeConstants;

import text.StringUtils;

import user.UserManager;

import java.util.List;

import kotlin.Triple;

public final class SolriFenHintModel {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public String imId = "";
    public ImUserInfo imUserInfo;
    public PriceInfo priceInfo;
    /**
     * This starts as true so that no hint shows until the history shows the user has not replied.
     */
    public boolean replied = true;
    public long timestamp;
    public UserInfo userInfo;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final boolean isFriend() {
        UserInfo userInfo = this.userInfo;
        // This returns false when no peer info is loaded, and true only when its relationship
        // value is 3.
        return userInfo != null && userInfo != null && userInfo.getRelationship() == 3;
    }

    public final void setSession(String imId, long timestamp) {
        Intrinsics.checkNotNullParameter(imId, "imId");
        this.imId = imId;
        this.timestamp = timestamp;
        // Starting a session drops all data from the previous peer, so stale info cannot feed
        // computeHint.
        this.replied = true;
        this.imUserInfo = null;
        this.priceInfo = null;
        this.userInfo = null;
    }

    public final void setReplied(boolean replied) {
        // This does not recompute the hint; callers must call computeHint to see the effect.
        this.replied = replied;
        PriceInfo priceInfo = this.priceInfo;
        // The price is recorded only when price, IM info, a non-empty imId and a positive
        // timestamp are all present and the peer is not a friend. The stored value goes to
        // this.imUserInfo, which computeHint reads.
        if (priceInfo != null && this.imUserInfo != null && StringUtils.isNotEmpty(this.imId) && this.timestamp > 0 && !isFriend()) {
            this.imUserInfo.setLastReplyPrice(priceInfo.getPriceFloat());
        }
    }

    /**
     * This is the same reset as setSession, except that imId is set to "" and timestamp to 0, so
     * setReplied cannot store a price afterward.
     */
    public final void clear() {
        this.imId = "";
        this.timestamp = 0;
        this.replied = true;
        this.imUserInfo = null;
        this.priceInfo = null;
        this.userInfo = null;
    }

    public final Triple<Boolean, Float, String> setImUserInfo(ImUserInfo imUserInfo) {
        Intrinsics.checkNotNullParameter(imUserInfo, "imUserInfo");
        FMLog.INSTANCE.debug("SolriFenHintModel", "setImUserInfo " + imUserInfo);
        this.imUserInfo = imUserInfo;
        return computeHint();
    }

    public final Triple<Boolean, Float, String> setUserInfo(UserInfo userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        FMLog.INSTANCE.debug("SolriFenHintModel", "setUserInfo " + userInfo);
        this.userInfo = userInfo;
        return computeHint();
    }

    /**
     * A null priceInfo is accepted here and makes computeHint return a hidden hint.
     */
    public final Triple<Boolean, Float, String> setPriceInfo(PriceInfo priceInfo) {
        FMLog.INSTANCE.debug("SolriFenHintModel", "setUserPriceInfo " + priceInfo);
        this.priceInfo = priceInfo;
        return computeHint();
    }

    public final Triple<Boolean, Float, String> onHistoryMessages(List<FLIMMessage> list) {
        // A null or empty list leaves this false, so the user counts as not having replied.
        boolean replied = false;
        if (list != null) {
            for (FLIMMessage message : list) {
                if (isGreetingMessage(message)) {
                    String senderAccount = FLIMMessageKt.getSender(message);
                    UserInfo userInfo = UserManager.instance.getUserInfo();
                    // A message counts only when its sender equals the current user's IM account
                    // id.
                    if (Intrinsics.areEqual(senderAccount, userInfo != null ? userInfo.getImAccId() : null)) {
                        replied = true;
                    }
                }
            }
        }
        // The history result overwrites any earlier replied value, including one set by
        // setReplied.
        this.replied = replied;
        return computeHint();
    }

    // True for messages that count as a reply: the chat types without a say-hi or greet flag, or types 1001/1002.
    public final boolean isGreetingMessage(FLIMMessage message) {
        int msgType = message.getFLMsgType();
        MessageTypeConstants types = MessageTypeConstants.instance;
        if (msgType == types.getTextType() || msgType == types.getImageType() || msgType == types.getAudioType()
                || msgType == types.getVideoType()) {
            Object sayHi = FLIMMessageKt.getRemoteExtensionValue(message, "is_say_hi", 0);
            // This reads is_say_hi and falls back to greet only when is_say_hi is not 1. If either
            // value is 1, the message is a greeting and not a reply.
            if (Intrinsics.areEqual(!Intrinsics.areEqual(sayHi, 1) ? FLIMMessageKt.getRemoteExtensionValue(message, "greet", 0) : sayHi, 1)) {
                return false;
            }
        } else if (msgType != 1001 && msgType != 1002) {
            return false;
        }
        return true;
    }

    // The hint shows when the user has not replied yet or the stored reply price differs from the current one.
    public final Triple<Boolean, Float, String> computeHint() {
        boolean priceMatch;
        PriceInfo priceInfo = this.priceInfo;
        if (priceInfo == null) {
            // With no price, the result is hidden with price 0 and an empty price string.
            return new Triple<>(Boolean.FALSE, Float.valueOf(0.0f), "");
        }
        boolean isFriend = isFriend();
        ImUserInfo imUserInfo = this.imUserInfo;
        // A value of -1 marks "no stored reply price", which skips the price-change test below.
        float lastReplyPrice = imUserInfo != null ? imUserInfo.getLastReplyPrice() : -1.0f;
        // For example, with replied true, a stored 5.0 and a current 8.0, the check is true. With
        // a stored 8.0, or no IM info, it is false.
        if (!this.replied || (lastReplyPrice >= 0.0f && lastReplyPrice != priceInfo.getPriceFloat())) {
            priceMatch = true;
        } else {
            priceMatch = false;
        }
        FMLog.INSTANCE.debug("SolriFenHintModel", "checkNeedShow reply=" + this.replied + ", priceMatch=" + priceMatch + ", price=" + priceInfo.getPriceFloat() + ", friend=" + isFriend);
        // The hint also needs a positive price and a peer who is not a friend, whatever the reply
        // state.
        boolean show = priceMatch && priceInfo.getPriceFloat() > 0.0f && !isFriend;
        // The Triple holds the show flag, the price as a float and the price as a string.
        return new Triple<>(Boolean.valueOf(show), Float.valueOf(priceInfo.getPriceFloat()), priceInfo.getPrice());
    }
}
