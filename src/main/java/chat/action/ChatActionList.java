/*
 * Supplies the default chat actions as TextSpans, each pairing an action-type key with a drawable
 * icon.
 */
package chat.action;

import app.text.TextSpan;

import com.drarirel.veltania.message.R;

import java.util.ArrayList;

public class ChatActionList {

    /**
     * Builds a new list on each call, in the order audio call, video call, gift, album, so a
     * caller may change it without affecting later calls.
     */
    public static ArrayList<TextSpan> getDefaultActions() {
        ArrayList<TextSpan> actions = new ArrayList<>();
        actions.add(new TextSpan("ACTION_TYPE_AUDIO_CALL", R.drawable.chat_action_icon_phone));
        actions.add(new TextSpan("ACTION_TYPE_VIDEO_CALL", R.drawable.chat_action_icon_video));
        actions.add(new TextSpan("ACTION_TYPE_GIFT", R.drawable.chat_action_icon_gift));
        actions.add(new TextSpan("ACTION_TYPE_ALBUM", R.drawable.chat_action_icon_photo));
        return actions;
    }

}
