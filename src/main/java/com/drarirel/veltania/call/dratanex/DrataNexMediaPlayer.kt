/*
 * Plays an asset sound through one lazily built MediaPlayer and replays it on each completion
 * until stopped. playAssetSound opens the asset's file descriptor, sets media-usage attributes,
 * then prepares and starts the player. The completion listener reads the shared looping and
 * stopped flags to decide whether to start again. stopPlay and release both set stopped, and no
 * method clears it, so after either call this instance never plays again.
 */
package com.drarirel.veltania.call.dratanex

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.media.AudioAttributes
import android.media.MediaPlayer
import com.dorrolia.baseutil.log.FMLog

class DrataNexMediaPlayer(private val context: Context) {

    companion object {
        private const val TAG = "DrataNexMediaPlayer"
    }

    private var looping = false
    private var stopped = false
    private var assetManager: AssetManager? = null

    /**
     * The player is created on first access. Its completion listener restarts the same prepared
     * source, so the sound repeats until stopped becomes true.
     */
    private val mediaPlayer: MediaPlayer by lazy {
        MediaPlayer().also { player ->
            player.setOnCompletionListener {
                FMLog.info(TAG, "Completion stop=${stopped}")
                // Once stopPlay or release has run, a finished sound is not restarted.
                if (stopped) return@setOnCompletionListener
                try {
                    player.isLooping = looping
                    player.start()
                } catch (e: Exception) {
                    FMLog.error(TAG, "player start", e)
                }
            }
        }
    }

    /**
     * Fetches context.assets once and reuses it on later calls.
     */
    private fun getAssetManager(): AssetManager {
        if (assetManager == null) {
            assetManager = context.assets
        }
        return assetManager!!
    }

    fun playAssetSound(assetPath: String) {
        FMLog.info(TAG, "playAssetSound stop=${stopped}")
        if (stopped) return
        // A call made while a sound is playing is ignored rather than replacing the current sound.
        if (mediaPlayer.isPlaying) return
        mediaPlayer.isLooping = looping
        val afd: AssetFileDescriptor = getAssetManager().openFd(assetPath)
        mediaPlayer.apply {
            try {
                val build =
                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build()
                setAudioAttributes(build)
                setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                //还得prepare一下，不然会抛错
                prepare()
                start()
            } catch (e: Exception) {
                FMLog.error(TAG, "prepare() failed", e)
            } finally {
                // Closing here runs whether prepare or start succeeds or throws.
                afd.close()
            }
        }
    }

    fun stopPlay() {
        FMLog.info(TAG, "stopPlay stop=${stopped}")
        val oldStopped = stopped
        stopped = true
        looping = false
        // On a repeated call only the flags are updated, and stop and release are skipped.
        if (oldStopped) return
        try {
            mediaPlayer.stop()
            mediaPlayer.release()
        } catch (e: Exception) {
            FMLog.error(TAG, "stopPlay", e)
        }
    }

    fun release() {
        FMLog.info(TAG, "release stop=${stopped}")
        looping = false
        stopped = true
        mediaPlayer.release()
    }
}
