/*
 * Wraps one lazily created MediaPlayer that plays an audio file from a path and reports when
 * playback finishes. play resets the player before each new source, and the completion listener is
 * registered directly on the underlying player.
 */
package com.drarirel.veltania.appbase.biz.audiorecord

import android.media.AudioAttributes
import android.media.MediaPlayer
import com.dorrolia.baseutil.log.FMLog
import java.io.IOException

class SincerePlayer {

    private val mediaPlayer by lazy {
        MediaPlayer()
    }

    private var listener: CompletionListener? = null

    fun getDuration2(): Int {
        return player.duration
    }

    private fun notifyCompletion(listener: CompletionListener, mp: MediaPlayer) {
        listener.onCompletion()
    }

    val player: MediaPlayer
        get() = mediaPlayer

    fun isPlaying2(): Boolean {
        return player.isPlaying
    }

    fun play(outputPath: String) {
        // Reset lets a player that is playing, finished or in an error state accept a new data
        // source.
        player.reset()
        try {
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            player.setDataSource(outputPath)
            // prepare is synchronous, so play blocks until the file is ready; an IOException is
            // only logged and playback does not start.
            player.prepare()
            player.start()
        } catch (e: IOException) {
            FMLog.debug("SincerePlayer", "prepare() failed $e")
        }
    }

    fun getCurrentPosition2(): Int {
        return player.currentPosition
    }

    fun release3() {
        player.release()
    }

    fun setCompletionListener(listener: CompletionListener) {
        this.listener = listener
        player.setOnCompletionListener(MediaPlayer.OnCompletionListener { mp: MediaPlayer ->
            notifyCompletion(
                listener,
                mp
            )
        })
    }

    fun stop3() {
        player.stop()
    }

    interface CompletionListener {
        fun onCompletion()
    }

}
