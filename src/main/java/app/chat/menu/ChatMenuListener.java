/*
 * Receives the four chat menu actions, each with the message the menu was built for.
 */
package app.chat.menu;

import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;

public interface ChatMenuListener {
    void onCopy(FLIMMessage msg);

    void onDelete(FLIMMessage msg);

    void onRecall(FLIMMessage msg);

    void onVoiceToText(FLIMMessage msg);

}
