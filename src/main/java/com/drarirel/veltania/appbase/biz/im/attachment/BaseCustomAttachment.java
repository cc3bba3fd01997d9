/*
 * Base for custom IM message attachments. Each subclass supplies its payload through packData(),
 * and toJson wraps it with the subclass's message type into a type-and-data envelope. The default
 * hooks accept every message, request notification and sound, and report time 0, and subclasses
 * override them as needed. parseData fills the contact content from the current key or, failing
 * that, the older key name.
 */
package com.drarirel.veltania.appbase.biz.im.attachment;

import com.dorrolia.baseutil.log.FMLog;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.json.JSONObject;

public abstract class BaseCustomAttachment implements MsgAttachment {
    public static final String TAG = "CustomAttachment";
    public static final Companion Companion = new Companion();
    private int msgType;
    private int viewType;
    /**
     * Starts as an empty string, so getContactContent returns non-null even before parseData runs.
     */
    private String contactContent;
    
    public static final String KEY_TYPE = "type";
    
    public static final String KEY_DATA = "data";
    
    public static final String KEY_CONTACT_CONTENT = "contact_content";
    
    public static final String KEY_CONTACT_CONTENT_OLD = "contactContent";
    
    public abstract JSONObject packData();
    
    public BaseCustomAttachment(int msgType,int viewType){
        this.msgType = msgType;
        this.viewType = viewType;
        this.contactContent = "";
    }
    
    /**
     * Example: type 1002 with data {a:1} gives {"type":1002,"data":{"a":1}}; with null data the
     * data key is omitted.
     */
    public final String packData(int type, JSONObject data) {
        JSONObject jo = new JSONObject();
        try {
            jo.put(KEY_TYPE, type);
            if (data!=null) {
                jo.put(KEY_DATA, data);
            }
        } catch (Exception e) {
            FMLog.INSTANCE.debug(TAG,"parse error=" + e);
        }
        return jo.toString();
    }
    
    public long getTime() {
        return 0;
    }
    
    public boolean isValid(IMMessage imMsg) {
        return true;
    }
    
    public boolean needNotify(IMMessage message) {
        return true;
    }
    
    public  boolean needSound(IMMessage message) {
        return true;
    }
    
    @Override
    public String toJson(boolean send) {
        // The send flag is ignored, so the same JSON is produced for every caller.
        return packData(msgType, packData());
    }
    
    public void parseData(JSONObject data) {
        String content = data.optString(KEY_CONTACT_CONTENT);
        this.contactContent = content == null ? "" : content;
        // The older contactContent key is read only when the current key yields an empty value.
        if (contactContent.length() == 0) {
            String oldContent = data.optString(KEY_CONTACT_CONTENT_OLD);
            this.contactContent = oldContent == null ? "" : oldContent;
        }
    }
    
    public String getContactContent() {
        return contactContent;
    }
    
    public final int getMsgType() {
        return msgType;
    }
    
    public final int getViewType() {
        return viewType;
    }
    
    public final void setMsgType(int type) {
        this.msgType = type;
    }
    
    public final void setViewType(int type) {
        this.viewType = type;
    }
    
    public static final class Companion {
        public Companion() {
        }
    }
}
