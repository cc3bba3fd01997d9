/*
 * Callbacks a chat audio player fires for one message: start, stop, and playback position.
 */
package app.chataudio;

import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;

public interface AudioMessageListener {
    void onStart(FLIMMessage message);
    void onStop(FLIMMessage message);
    void onProgress(FLIMMessage message, long position);
}
