/*
 * Callback that reports one FLIMMessage being selected.
 */
package chat.official;

import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;

public interface FLIMMessageCallback {
    void onMessageSelected(FLIMMessage message);

}
