/*
 * Single callback, onItemDelete, that takes the message to delete.
 */
package chat3;

import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;

public interface MessageItemListener {
    void onItemDelete(FLIMMessage message);
}
