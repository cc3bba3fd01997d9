/*
 * Plays call sounds from the app's assets through one lazily created MediaPlayer. playAssetSound
 * resets the player and chooses media usage when a Bluetooth headset is connected, ringtone usage
 * otherwise. It then prepares and starts playback synchronously. The completion listener starts
 * playback again unless stopped is set. stopPlay is one-way: stopped stays true afterwards, so
 * later playAssetSound and release calls do nothing.
 */
package com.drarirel.veltania.call.util

import android.content.Context
import android.content.res.AssetManager
import android.media.AudioAttributes
import android.media.MediaPlayer
import app.device.BluetoothUtil
import com.dorrolia.baseutil.log.FMLog

class CallMediaPlayer(private val context: Context) {
    private var stopped = false
    private var looping = false
    private var assetManager: AssetManager? = null
    /**
     * Renames the property's JVM getter so it does not clash with the explicit getMediaPlayer
     * function.
     */
    @get:JvmName("lazyMediaPlayer")
    private val mediaPlayer: MediaPlayer by lazy {
        MediaPlayer().apply {
            // Completion fires only when isLooping is false, and start() then replays from the
            // beginning, so even a non-looping sound repeats until stopPlay sets stopped.
            setOnCompletionListener {
				FMLog.info("CallMediaPlayer", "Completion stop=${stopped}")
				if(stopped) {
					return@setOnCompletionListener
				}
				try {
					isLooping = looping
					start()
				} catch (e: Exception) {
					FMLog.error("CallMediaPlayer", "player start", e)
				}
            }
        }
    }
    private fun getAssetManager(): AssetManager {
        if(assetManager == null) {
            assetManager = context.assets
        }
        return assetManager!!
    }

    private fun getMediaPlayer(): MediaPlayer {
        return mediaPlayer
    }

    fun playAssetSound(assetPath: String, looping: Boolean = false, isCreate: Boolean) {
        FMLog.info("CallMediaPlayer", "playAssetSound stop=${stopped}, isCreate=$isCreate")
        // looping is stored before the stopped check, so the completion listener always reads the
        // latest request.
        this.looping = looping
        if(stopped) {
            return
        }
        // reset returns the reused player to the idle state, which setDataSource requires.
        getMediaPlayer().reset()
        getMediaPlayer().isLooping = this.looping
        // openFd is outside the try block, so a missing asset throws to the caller. The finally
        // block closes the descriptor once prepare has read it.
        val afd = getAssetManager().openFd(assetPath)
        val player = getMediaPlayer()
        try {
            val bluetoothOn = BluetoothUtil.isHeadsetConnected()
            FMLog.info("CallMediaPlayer", "playAssetSound bluetoothHeadset=$bluetoothOn")
            val audioAttributes = if(bluetoothOn) {
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build()
            } else {
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build()
            }
            player.setAudioAttributes(audioAttributes)
            player.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            player.prepare()
            player.start()
        } catch (e: Exception) {
			FMLog.error("CallMediaPlayer", "prepare() failed", e)
        } finally {
            afd.close()
        }
    }

    /**
     * Skips release when stopPlay has already released the player.
     */
    fun release() {
		FMLog.info("CallMediaPlayer", "release stop=${stopped}")
		looping = false
		if(stopped) {
			return
		}
        getMediaPlayer().release()
    }

    fun stopPlay() {
		FMLog.info("CallMediaPlayer", "stopPlay stop=${stopped}")
        // The old value is captured before stopped is set, so stop and release run only on the
        // first call.
        val doStop = !stopped
        stopped = true
        looping = false
        if(doStop) {
            try {
                getMediaPlayer().stop()
                getMediaPlayer().release()
            } catch (e: Exception) {
				FMLog.error("CallMediaPlayer", "stopPlay", e)
            }
        }
    }
}
