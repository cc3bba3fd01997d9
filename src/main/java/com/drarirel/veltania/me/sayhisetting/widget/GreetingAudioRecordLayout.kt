/*
 * Implements a view that lets the user record a short voice greeting, play it back, and ask to
 * record again. Presses on the embedded AudioRecordLayout call back into AudioRecordManager:
 * canStartRecord picks a new cache file and starts recording, and onRecordEnd stops it and checks
 * the minimum length. That check decides whether the playback controls or the record prompt are
 * shown. The shared state is outputFile: recording sets it, deleteFile and reset clear it, and
 * playback and currAudio read it. Results reach the host through RecordListener, and the manager
 * is released when the view leaves the window.
 */
package com.drarirel.veltania.me.sayhisetting.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.storage.CacheTypes
import com.drarirel.veltania.appbase.biz.audiorecord.AudioRecordManager
import com.drarirel.veltania.appbase.biz.audiorecord.SincerePlayer
import com.drarirel.veltania.appbase.widget.AudioRecordLayout
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.databinding.LayoutGreetingEditAudioRecordBinding
import com.dorrolia.baseutil.log.FMLog
import java.io.File
import storage.StorageDirs
import views.visibilityGone
import views.visibilityVisible

/**
 * All three constructors have the same body, so a change to the wiring must be made in each one.
 */
class GreetingAudioRecordLayout : ConstraintLayout {
    /**
     * This is a property initializer, so it runs before any constructor body, and the child views
     * exist by the time the constructors attach listeners to them.
     */
    private val binding: LayoutGreetingEditAudioRecordBinding =
        LayoutGreetingEditAudioRecordBinding.inflate(LayoutInflater.from(context), this)
    var mListener: RecordListener? = null
    /**
     * The manager is created on first access, which is the setCompletionListener call at the end
     * of each constructor. It is given the 3000 ms minimum that isMinDurationReached checks
     * against.
     */
    private val mAudioManager: AudioRecordManager by lazy {
        AudioRecordManager(ME_AUDIO_REC_MIN_DURATION)
    }
    /**
     * Holds the file of the latest recording attempt, or null when there is none. Playback,
     * currAudio and cancel all work on this one reference.
     */
    private var outputFile: File? = null

    private fun onPlayClick(view: View?) {
        // If there is no file on disk, the click is ignored and the play button stays as it is.
        val hasRecording = outputFile?.exists() == true
        if (hasRecording) {
            outputFile?.let { mAudioManager.play(it.absolutePath) }
            showPauseButton()
        }
    }

    private fun onPauseClick(view: View?) {
        stopPlayback()
    }

    private fun onReRecordClick(view: View?) {
        mListener?.onReRecordRequested()
    }

    constructor(context: Context) : super(context) {
        binding.ivBtnPlay.setOnClickListener { onPlayClick(it) }
        binding.playTips.setOnClickListener { onPlayClick(it) }
        binding.ivBtnPause.setOnClickListener { onPauseClick(it) }
        binding.layoutReRecord.setOnClickListener { onReRecordClick(it) }

        // 60000 ms is passed to the record button, which limits how long a single press can
        // record.
        binding.layoutStartRecord.mMaxDuration = ME_AUDIO_REC_MAX_DURATION
        binding.layoutStartRecord.mListener = object : AudioRecordLayout.RecordListener {
            override fun canStartRecord(): Boolean {
                // A new timestamp-named file is chosen for every press, and outputFile points to
                // it before recording starts. A later cancel therefore deletes this attempt's file
                // even if startRecording fails.
                val output = generateAudioOutputFile()
                FMLog.debug(TAG, "startRecord outputFile=${output}")
                outputFile = output
                // apply logs the result without changing it, so the record button gets the
                // manager's Boolean as it is.
                return mAudioManager.startRecording(output.absolutePath)
                    .apply {
                        FMLog.debug(TAG, "startRecord $this")
                    }
            }

            override fun onRecordEnd() {
                mAudioManager.stopRecording()
                // The check runs after stopRecording so it sees the final length. For example, a 2
                // s take is below 3000 ms, so the host hears false and the prompt shows the
                // too-short warning.
                if (mAudioManager.isMinDurationReached()) {
                    showPlaybackLayout()
                    mListener?.onRecordStateChanged(true)
                } else {
                    mListener?.onRecordStateChanged(false)
                    showDurationInvalid()
                }
            }

            override fun onProgress(durationInSeconds: Int) {
                // Shows whole seconds followed by two apostrophes, for example 12''.
                binding.duration.text = "$durationInSeconds''"
            }

            override fun onRecordCancel() {
                // Recording stops before the file is deleted. deleteFile also clears outputFile,
                // so play and currAudio then find nothing.
                mAudioManager.stop2()
                deleteFile(outputFile)
                mListener?.onRecordStateChanged(false)
            }
        }
        // When playback ends on its own, the pause button is switched back to the play button.
        mAudioManager.setCompletionListener(object : SincerePlayer.CompletionListener {
            override fun onCompletion() {
                showPlayButton()
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.ivBtnPlay.setOnClickListener { onPlayClick(it) }
        binding.playTips.setOnClickListener { onPlayClick(it) }
        binding.ivBtnPause.setOnClickListener { onPauseClick(it) }
        binding.layoutReRecord.setOnClickListener { onReRecordClick(it) }

        binding.layoutStartRecord.mMaxDuration = ME_AUDIO_REC_MAX_DURATION
        binding.layoutStartRecord.mListener = object : AudioRecordLayout.RecordListener {
            override fun canStartRecord(): Boolean {
                val output = generateAudioOutputFile()
                FMLog.debug(TAG, "startRecord outputFile=${output}")
                outputFile = output
                return mAudioManager.startRecording(output.absolutePath).apply {
                    FMLog.debug(TAG, "startRecord $this")
                }
            }

            override fun onRecordEnd() {
                mAudioManager.stopRecording()
                if (mAudioManager.isMinDurationReached()) {
                    showPlaybackLayout()
                    mListener?.onRecordStateChanged(true)
                } else {
                    mListener?.onRecordStateChanged(false)
                    showDurationInvalid()
                }
            }

            override fun onProgress(durationInSeconds: Int) {
                binding.duration.text = "$durationInSeconds''"
            }

            override fun onRecordCancel() {
                mAudioManager.stop2()
                deleteFile(outputFile)
                mListener?.onRecordStateChanged(false)
            }
        }
        mAudioManager.setCompletionListener(object : SincerePlayer.CompletionListener {
            override fun onCompletion() {
                showPlayButton()
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding.ivBtnPlay.setOnClickListener { onPlayClick(it) }
        binding.playTips.setOnClickListener { onPlayClick(it) }
        binding.ivBtnPause.setOnClickListener { onPauseClick(it) }
        binding.layoutReRecord.setOnClickListener { onReRecordClick(it) }

        binding.layoutStartRecord.mMaxDuration = ME_AUDIO_REC_MAX_DURATION
        binding.layoutStartRecord.mListener = object : AudioRecordLayout.RecordListener {
            override fun canStartRecord(): Boolean {
                val output = generateAudioOutputFile()
                FMLog.debug(TAG, "startRecord outputFile=${output}")
                outputFile = output
                return mAudioManager.startRecording(output.absolutePath).apply {
                    FMLog.debug(TAG, "startRecord $this")
                }
            }

            override fun onRecordEnd() {
                mAudioManager.stopRecording()
                if (mAudioManager.isMinDurationReached()) {
                    showPlaybackLayout()
                    mListener?.onRecordStateChanged(true)
                } else {
                    mListener?.onRecordStateChanged(false)
                    showDurationInvalid()
                }
            }

            override fun onProgress(durationInSeconds: Int) {
                binding.duration.text = "$durationInSeconds''"
            }

            override fun onRecordCancel() {
                mAudioManager.stop2()
                deleteFile(outputFile)
                mListener?.onRecordStateChanged(false)
            }
        }
        mAudioManager.setCompletionListener(object : SincerePlayer.CompletionListener {
            override fun onCompletion() {
                showPlayButton()
            }
        })
    }


    /**
     * The file goes in the default cache directory and is named with the current millisecond plus
     * .amr. Two calls in the same millisecond would produce the same path.
     */
    fun generateAudioOutputFile(): File {
        val file = File(
            StorageDirs.getCacheDir(CacheTypes.defaultCache),
            "${System.currentTimeMillis()}.amr",
        )
        FMLog.debug(TAG, "generateAudioOutputFile file=${file}")
        return file
    }

    val currAudio: String?
        get() {
            // The path is returned only if the file exists and has a non-zero length. A null
            // outputFile, a missing file or an empty file all give null.
            val fileValid = outputFile?.exists() == true && (outputFile?.length() ?: 0 > 0L)
            return if (fileValid) {
                outputFile?.absolutePath
            } else {
                null
            }
        }

    val currAudioDuration: Long
        get() {
            // The value comes from the manager rather than from the file, so it can differ from
            // what currAudio points to.
            return mAudioManager.getRecordedDuration()
        }

    /**
     * A null file does nothing. Otherwise outputFile is cleared whichever file was passed in.
     * File.delete reports failure by returning false rather than throwing, so the catch only logs
     * errors such as security exceptions.
     */
    fun deleteFile(file: File?) {
        if (file == null) {
            return
        }
        try {
            file.delete()
            outputFile = null
        } catch (e: Exception) {
            FMLog.error(TAG, e.toString())
        }
    }

    /**
     * Forgets the current file without deleting it, shows the record prompt and play button again,
     * stops recording and playback, clears the duration text and tells the host there is no
     * recording.
     */
    fun reset() {
        outputFile = null
        showRecordReady()
        showPlayButton()
        mAudioManager.stop2()
        mAudioManager.pausePlayback()
        binding.duration.text = ""
        mListener?.onRecordStateChanged(false)
    }

    private fun showRecordReady() {
        binding.layoutStartRecord.setTips(context.getString(R.string.audio_press_to_record))
        binding.layoutPlay.visibilityGone()
        binding.layoutReRecord.visibilityGone()
        binding.layoutStartRecord.visibilityVisible()
    }

    private fun showDurationInvalid() {
        // 3000 ms divided by 1000 gives 3, which fills the number in the warning text.
        val minDuration = (ME_AUDIO_REC_MIN_DURATION / 1000).toInt()
        binding.layoutStartRecord.setTips(
            context.getString(
                R.string.audio_record_duration_invalid_warn_format,
                minDuration,
            ),
        )
        binding.layoutPlay.visibilityGone()
        binding.layoutReRecord.visibilityGone()
        binding.layoutStartRecord.visibilityVisible()
    }

    /**
     * The play and re-record controls take the place of the record button.
     */
    private fun showPlaybackLayout() {
        binding.layoutPlay.visibilityVisible()
        binding.layoutReRecord.visibilityVisible()
        binding.layoutStartRecord.visibilityGone()
    }

    /**
     * Pausing and then swapping the icons keeps the visible button in step with what the player is
     * doing.
     */
    private fun stopPlayback() {
        mAudioManager.pausePlayback()
        showPlayButton()
    }

    private fun showPauseButton() {
        binding.ivBtnPause.visibilityVisible()
        binding.ivBtnPlay.visibilityGone()
    }

    private fun showPlayButton() {
        binding.ivBtnPlay.visibilityVisible()
        binding.ivBtnPause.visibilityGone()
    }

    /**
     * release2 runs on every detach. The lazy property keeps the same manager instance if the view
     * is attached again later.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mAudioManager.release2()
    }

    /**
     * onRecordStateChanged gets true only after a recording that reaches the minimum length, and
     * false after a short take, a cancel or a reset. On a re-record click the view only calls
     * onReRecordRequested, so going back to the prompt needs a call to reset.
     */
    interface RecordListener {
        fun onRecordStateChanged(isRecorded: Boolean)
        fun onReRecordRequested()
    }

    companion object {
        private const val TAG = "GreetingAudioRecordLayout"

        // Recordings shorter than this (ms) are rejected
        private const val ME_AUDIO_REC_MIN_DURATION = 3000L
        /**
         * 60000 ms is 60 s, and it is passed to the record button as its maximum duration.
         */
        private const val ME_AUDIO_REC_MAX_DURATION = 60000L
    }
}
