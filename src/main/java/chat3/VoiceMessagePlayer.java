/*
 * Playback operations for voice messages, where a file with a duration or a URL is played for a
 * message. Both play methods return a boolean, and isCurrentMessage checks a given message against
 * the player.
 */
package chat3;

import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;

import java.io.File;

public interface VoiceMessagePlayer {

    void init();
    void start();
    void seekTo(int position);
    boolean isPlaying();
    boolean isCurrentMessage(FLIMMessage message);
    void pause();
    void resume();
    void stop();

    void setMuted(boolean muted);
    void release();
    void onForeground();
    void onBackground();
    boolean playFile(File file, long duration, FLIMMessage message);
    boolean playUrl(String policyUrl, FLIMMessage message);
}
