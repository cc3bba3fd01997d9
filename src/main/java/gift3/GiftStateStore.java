/*
 * Single shared instance holding two kinds of gift state. The last selected gift id is persisted
 * through CommonDBCache under a string-resource key. A "gift_played" flag is written into a
 * message's local extension. The private constructor leaves instance as the only object.
 */
package gift3;

import com.drarirel.veltania.appbase.R;
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.dorrolia.baseutil.db.CommonDBCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.im.ImClient;
import app.im.ext.FLIMMessageKt;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 礼物状态存储器（单例）
 * <p>
 * 功能：
 * 1. 存储最后选中的礼物ID
 * 2. 标记礼物是否已播放
 */
public final class GiftStateStore {
    private GiftStateStore() {}

    public static final GiftStateStore instance = new GiftStateStore();

    /** 获取最后选中的礼物ID，默认-1 */
    public long getLastSelectId() {
        // Returns -1 when nothing has been saved, so callers can read -1 as no earlier selection.
        return CommonDBCache.INSTANCE.getLong(
                R.string.db_gift_last_select_id,
                -1L
        );
    }

    /** 保存最后选中的礼物ID */
    public void setLastSelectId(long values) {
        CommonDBCache.INSTANCE.put(
                R.string.db_gift_last_select_id,
                values
        );
    }

    /**
     * 标记礼物是否已播放
     * @param msg 礼物消息
     * @param value 是否已播放
     */
    public void markGiftPlayed(FLIMMessage msg, boolean value) {
        FLIMMessageKt.setMessageLocalExt(msg, "gift_played", value);
        ImClient.instance.revokeMessage(msg);
    }

    /**
     * 标记礼物是否已播放（本地更新消息扩展属性）
     * @param msg IM消息对象
     * @param value 是否已播放
     */
    public void updateGiftPlayedLocally(IMMessage msg, boolean value) {
        Map<String, Object> ext;
        // An existing extension map is reused so its other local keys survive and only gift_played
        // is overwritten; updateIMMessage then writes the changed message back through the NIM
        // MsgService.
        if (msg.getLocalExtension() == null) {
            ext = new LinkedHashMap<>();
        } else {
            ext = msg.getLocalExtension();
        }
        ext.put("gift_played", value);
        msg.setLocalExtension(ext);
        NIMClient.getService(MsgService.class).updateIMMessage(msg);
    }
}
