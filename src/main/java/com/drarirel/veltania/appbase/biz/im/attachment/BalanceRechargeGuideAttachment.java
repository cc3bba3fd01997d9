/*
 * Describes a balance recharge guide IM message of type 1101 that carries a target user id, title
 * texts, and sound and notify flags. isValid accepts the message only when that target id equals
 * the logged-in account's uid. needSound and needNotify treat any nonzero flag as yes. packData
 * returns an empty object, so the title, subtitle and flags are not in the JSON that toJson
 * produces, which comes out as type 1101 with empty data.
 */
package com.drarirel.veltania.appbase.biz.im.attachment;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.account.AccountManager;

import org.json.JSONObject;

public final class BalanceRechargeGuideAttachment extends BaseCustomAttachment {
    public static final Companion Companion = new Companion();
    private final long showUid;
    private final String title;
    private final String subTitle;
    private final int sound;
    private final int notify;
    
    public static final String KEY_SHOW_USER_ID = "show_user_id";
    
    public static final String KEY_TITLE = "title";
    
    public static final String KEY_SUB_TITLE = "sub_title";
    
    public static final String KEY_SOUND = "sound";
    
    public static final String KEY_NOTIFY = "notify";
    
    public BalanceRechargeGuideAttachment(final long showUid, final String title, final String subTitle,
            final int sound, final int notify) {
        // Message type and view type are both 1101.
        super(1101, 1101);
        this.showUid = showUid;
        this.title = title;
        this.subTitle = subTitle;
        this.sound = sound;
        this.notify = notify;
    }
    
    @Override
    public boolean isValid(IMMessage imMsg) {
        // Compared against AccountManager on each call, so the result follows whichever account is
        // logged in at that moment.
        return showUid == AccountManager.INSTANCE.getUid();
    }
    
    
    public final int getNotify(){
        return notify;
    }
    
    public final int getSound(){
        return sound;
    }
    
    @Override
    public boolean needSound(IMMessage message){
        return sound!=0;
    }
    
    @Override
    public boolean needNotify(IMMessage message){
        return notify!=0;
    }
    
    @Override
    public JSONObject packData() {
        // Empty payload: the base envelope becomes {"type":1101,"data":{}}.
        return new JSONObject();
    }
    
    public final String getTitle() {
        return this.title;
    }
    
    public final String getSubTitle() {
        return this.subTitle;
    }
    
    public static final class Companion {
        public Companion() {
        }
    }
}
