/*
 * Records microphone audio to a file as AMR narrow-band and plays files back through a
 * SincerePlayer. startRecording needs a top activity and the record-audio permission, then starts
 * the lazily created MediaRecorder and stamps startTime; stopRecording stamps stopTime. That
 * start/stop pair drives the duration, the minimum-length check and the guards in play and
 * stopRecording. release2 frees both the recorder and the player.
 */
package com.drarirel.veltania.appbase.biz.audiorecord

import app.activity.ActivityStackManager
import android.Manifest
import android.media.MediaRecorder
import com.drarirel.veltania.appbase.R
import com.dorrolia.baseutil.log.FMLog
import java.io.IOException
import app.permission.PermissionHelper
import pub.devrel.easypermissions.AfterPermissionGranted as PermissionGrantedHandler
import pub.devrel.easypermissions.EasyPermissions

class AudioRecordManager(
    private val minDuration: Long = 5000L,
    private val maxDuration: Long = 60000L
) {
    private var startTime: Long = 0
    private var stopTime: Long = 0

    @get:JvmName("lazyRecorder")
    private val recorder by lazy {
        MediaRecorder()
    }

    @get:JvmName("lazyPlayer")
    private val player by lazy {
        SincerePlayer()
    }

    fun getRecordedDuration(): Long {
        return stopTime - startTime
    }

    fun getPlayer(): SincerePlayer {
        return player
    }

    fun getRecorder(): MediaRecorder {
        return recorder
    }

    /**
     * Uses the last start/stop pair; both are 0 before any recording, so this is false then. Start
     * at 10000 and stop at 16000 gives 6000, which passes the default 5000.
     */
    fun isMinDurationReached(): Boolean =
        (stopTime - startTime) >= minDuration


    fun play(outputPath: String, force: Boolean = false) {//force 为 true 时，即使没有已结束的录音也播放
        // stopTime after startTime means the last recording has ended.
        if (stopTime > startTime || force) {
            player.play(outputPath)
        }
    }

    /**
     * Separate try blocks let the player still be freed when releasing the recorder fails.
     */
    fun release2() {
        try {
            recorder.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            player.release3()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setCompletionListener(listener: SincerePlayer.CompletionListener) {
        player.setCompletionListener(CompletionListenerWrapper(listener))
    }

    private class CompletionListenerWrapper(private val l: SincerePlayer.CompletionListener) :
        SincerePlayer.CompletionListener {
        override fun onCompletion() {
            l.onCompletion()
        }
    }

    /**
     * 开始录音
     */
    @PermissionGrantedHandler(RECORD_AUDIO_REQUEST_CODE)
    fun startRecording(outputPath: String): Boolean {
        //动态权限申请
        val activity = ActivityStackManager.getTopActivity()
        if (activity == null) {
            return false
        }
        if (!EasyPermissions.hasPermissions(activity, Manifest.permission.RECORD_AUDIO)) {
            val title = "麦克风（录音）权限申请"
            val describe =
                "需要开启“麦克风（录音）”权限，才能使用发送语音消息和录制声音真心话、录制语音招呼功能"
            // Shows a permission dialog under the same request code as the annotation on this
            // method; recording does not start on this call.
            PermissionHelper.createPermissionWarnDialog(
                activity,
                RECORD_AUDIO_REQUEST_CODE,
                title,
                describe,
                R.string.permission_audio_record_tips,
                arrayOf(Manifest.permission.RECORD_AUDIO),
                null,
                null
            )
            return false
        }
        // MediaRecorder needs the audio source, then the output format, before the encoder is set.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
        recorder.setOutputFile(outputPath)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)

        try {
            recorder.prepare()
        } catch (e: IOException) {
            FMLog.error(NAME, "prepare() failed $e")
            // reset returns the recorder to idle so a later start can configure it again.
            recorder.reset()
            return false
        }
        recorder.start()
        startTime = System.currentTimeMillis()
        return true
    }

    /**
     * 停止播放
     */
    fun pausePlayback() {
        player.stop3()
    }

    /**
     * 结束录音
     */
    fun stopRecording() {
        // True only when a start came after the last stop, e.g. start 20000 after stop 16000;
        // otherwise recorder.stop is skipped but stopTime still moves forward.
        if (startTime > stopTime) {
            try {
                recorder.stop()
            } catch (e: Exception) {
                FMLog.error(NAME, e)
                recorder.reset()
            }
        }
        stopTime = System.currentTimeMillis()
    }

    fun stop2() {
        stopRecording()
    }

    companion object {
        private const val NAME = "AudioRecordManager"
        private const val RECORD_AUDIO_REQUEST_CODE = 1001
    }

}
