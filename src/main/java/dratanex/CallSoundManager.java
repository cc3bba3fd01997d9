/*
 * Plays and stops a calling sound through one static player shared by all callers. play is skipped
 * when the stored music setting is off, which defaults to on. stop releases the player, so the
 * next play builds a new one.
 */
package dratanex;

import appcontext.AppContextHolder;

import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.dratanex.DrataNexMediaPlayer;
import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.baseutil.log.FMLog;

public final class CallSoundManager {

    public static final CallSoundManager instance = new CallSoundManager();
    public static DrataNexMediaPlayer player;

    public final void play() {
        boolean musicEnabled = CommonDBCache.INSTANCE.getBoolean(R.string.db_fast_call_pair_music, true);
        FMLog.INSTANCE.info("CallSoundManager", "play " + (player != null) + ", music=" + musicEnabled);
        if (!musicEnabled) return;
        if (player == null) {
            // Built lazily from the application context on the first play after a stop.
            player = new DrataNexMediaPlayer(AppContextHolder.INSTANCE.getContext());
        }
        if (player != null) {
            player.playAssetSound("calling_sound.mp3");
        }
    }

    public final void stop() {
        FMLog.INSTANCE.info("CallSoundManager", "stop");
        if (player != null) {
            player.stopPlay();
        }
        if (player != null) {
            player.release();
        }
        // Cleared after release so a released player is never played again.
        player = null;
    }
}
