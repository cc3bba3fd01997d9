/*
 * isSelectable returns false for every player and message, whatever their state.
 */
package chat3;

import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;

public final class MessageFilter {

    public static boolean isSelectable(VoiceMessagePlayer player, FLIMMessage message) {
        return false;
    }
}
