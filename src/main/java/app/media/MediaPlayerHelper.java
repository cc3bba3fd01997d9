/*
 * Plays one bundled asset at a time through a single shared MediaPlayer kept in static fields.
 * play opens the asset's descriptor through the lazily fetched AssetManager and sets audio
 * attributes, then prepares and starts the player synchronously. Calling play again with the same
 * path only resumes while a descriptor is open. The descriptor, the current path and the player
 * are shared by every caller, and each reset of the player in play is followed by closeCurrentFd.
 * A registered PlayerCallback receives the player's prepared and completion events.
 */
package app.media;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.dorrolia.baseutil.log.FMLog;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import appcontext.AppContextHolder;
import app.device.BluetoothUtil;

public final class MediaPlayerHelper {

    /**
     * Filled on the first getAssetManager call from the app context and reused after that.
     */
    public static AssetManager assetManager;

    /**
     * The one player that play and resume drive; it is reset, not replaced, when switching assets.
     */
    public static final MediaPlayer player = new MediaPlayer();
    /**
     * Descriptor of the asset now loaded. Non-null means the player holds that asset's data, and
     * play uses this to choose between resuming and reloading.
     */
    public static AssetFileDescriptor currentFd;
    public static boolean looping;
    /**
     * Path of the last requested asset, set even when opening or preparing it fails afterwards.
     */
    public static String assetPath;

    /**
     * Read at the end of each play that does not resume; null leaves the player's current
     * listeners as they are.
     */
    public static PlayerCallback listener;

    public static final MediaPlayerHelper INSTANCE = new MediaPlayerHelper();

    /**
     * Fetches the AssetManager from AppContextHolder once and caches it; checkNotNull throws if it
     * is still null.
     */
    public final AssetManager getAssetManager() {
        if(assetManager==null ) {
            assetManager = AppContextHolder.INSTANCE.getContext().getAssets();
        }
        Intrinsics.checkNotNull(assetManager);
        return assetManager;
    }

    /**
     * Default-argument bridge: bit 2 of mask replaces looping with false. For example, mask 2
     * plays once whatever looping says. audioStreamType passes through unchanged and marker is
     * ignored.
     */
    public static void play$default(MediaPlayerHelper helper, String assetPath, boolean looping, int audioStreamType,
            int mask, Object marker) {
        helper.play(assetPath, (mask & 2) != 0 ? false : looping, audioStreamType);
    }

    public final void play(String assetPath, boolean looping, int audioStreamType) {
        // A new path drops the old player state and descriptor first. The same path with a
        // descriptor still open only resumes. The same path after a failed attempt has a null
        // descriptor, so it falls through and reloads.
        if (!Intrinsics.areEqual(assetPath, MediaPlayerHelper.assetPath)) {
            MediaPlayerHelper.player.reset();
            closeCurrentFd();
            MediaPlayerHelper.assetPath = assetPath;
        } else {
            if (MediaPlayerHelper.currentFd != null) {
                resume();
                return;
            }
        }

        try {
            // A missing asset throws out of play() unchecked. By then assetPath already holds the
            // new path, and currentFd is null.
            MediaPlayerHelper.currentFd = getAssetManager().openFd(assetPath);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        MediaPlayerHelper.looping = looping;
        MediaPlayerHelper.player.setLooping(looping);
        try {
            var fd = MediaPlayerHelper.currentFd;
            if (fd != null) {

                // With a headset connected, audioStreamType is ignored and playback uses media
                // usage.
                if(BluetoothUtil.INSTANCE.isHeadsetConnected()){
                    player.setAudioAttributes(
                        new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .build()
                    );
                }else{
                    applyAudioAttributes(audioStreamType, player);
                }
                // Offset and length pick out the asset's bytes, since openFd can return a
                // descriptor for a region inside a larger packed file.
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                // prepare blocks until the player is ready, so start can follow directly.
                player.prepare();
                player.start();
            }
        } catch (Exception e) {
            FMLog.INSTANCE.error("MediaPlayerHelper", "prepare() failed " + e);
            // The player is not prepared: the next play opens the asset again instead of resuming.
            MediaPlayerHelper.player.reset();
            closeCurrentFd();
        }

        // Reached after both a successful and a failed prepare; the new lambdas replace any
        // earlier listeners on the player.
        var it = listener;
        if (it != null) {
            MediaPlayerHelper.player.setOnPreparedListener(mp -> it.onPrepared(mp));
            MediaPlayerHelper.player.setOnCompletionListener(mp -> it.onCompletion(mp));
        }
    }

    // Mode 1 plays as media; mode 0 and any other value play as notification.
    public final void applyAudioAttributes(int audioStreamType, MediaPlayer player) {
        switch (audioStreamType) {
            case 0:
                player.setAudioAttributes(
                    new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build()
                );
                break;
            case 1:
                player.setAudioAttributes(
                    new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                );
                break;
            default:
                player.setAudioAttributes(
                    new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build()
                );
        }
    }

    public final void resume() {
        // Skipping start while already playing keeps a repeat play of the same asset from
        // disturbing the current playback.
        if (MediaPlayerHelper.player.isPlaying()) {
            return;
        }

        MediaPlayerHelper.player.start();
    }

    // Closes the open asset descriptor, if any, and clears it.
    private static void closeCurrentFd() {
        AssetFileDescriptor fd = MediaPlayerHelper.currentFd;
        // The field is cleared before closing, so it never refers to a descriptor that is being
        // closed. Close errors are swallowed.
        MediaPlayerHelper.currentFd = null;
        if (fd != null) {
            try {
                fd.close();
            } catch (IOException ignored) {
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is required. The
        // cast is erased, so the original exception propagates unchanged. The return type lets
        // callers write throw sneakyThrow(e), and the method never actually returns.
        throw (T) thrown;
    }

    /**
     * Receives the player's prepared and completion events, wired at the end of play.
     */
    public interface PlayerCallback {
        void onCompletion(MediaPlayer mediaPlayer);
        void onPrepared(MediaPlayer mediaPlayer);
    }
}
