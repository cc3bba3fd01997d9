/*
 * Gift panel callbacks; onOpen and onClose default to no-ops, so implementers must supply only
 * click and send-state handling.
 */
package gift3;

import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo;

public interface GiftPanelListener {

    /** 面板打开回调 */
    default void onOpen() {}
    /** 面板关闭回调 */
    default void onClose() {}
    /** 礼物点击回调 */
    void onGiftClick(GiftInfo info);
    /** 发送状态变化回调 */
    void onSendStateChanged(boolean sending);
}
