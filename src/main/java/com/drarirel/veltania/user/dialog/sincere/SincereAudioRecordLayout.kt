/*
 * Provides a vertical panel for recording, replaying and sending a short voice clip, with an
 * optional remote clip that can be downloaded and played instead. Each constructor inflates the
 * binding, wires the AudioRecordLayout callbacks to AudioRecordManager, and restores the last kept
 * recording from SincereCacheConfig if its file still exists. bindSincereFiles must then be called
 * to set the remote url and local savePath, start the download if needed and pick the first
 * visible state. Clicks drive retry, play, pause, done and close, while recordFile and
 * recordDuration carry the state shared between recording, playback and sending.
 */
package com.drarirel.veltania.user.dialog.sincere

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import app.fileloader.FileLoader
import app.storage.CacheTypes
import app.userinfo.SincereCacheConfig

import cn.com.dranelix.fileloader.download.FileDownloadData

import com.drarirel.veltania.appbase.biz.audiorecord.AudioRecordManager
import com.drarirel.veltania.appbase.biz.audiorecord.SincerePlayer
import com.drarirel.veltania.appbase.widget.AudioRecordLayout
import com.drarirel.veltania.user.R
import com.drarirel.veltania.user.databinding.LayoutSincereAudioRecordBinding
import com.dorrolia.baseutil.log.FMLog

import java.io.File

import text.StringUtils
import views.ViewUtils
import dimen.DimenUtil
import storage.StorageDirs

/**
 * The three constructors run the same setup body, so any change to listeners, padding or cache
 * restore has to be made in each of them.
 */
class SincereAudioRecordLayout : LinearLayout, View.OnClickListener {
    companion object {
        const val TAG = "AudioRecordLayout"
        /**
         * Longest recording handed to the record widget, 60 * 1000 = 60000, in the same unit as
         * RECORD_MIN_TIME.
         */
        private const val RECORD_MAX_TIME = 60 * 1000L
        /**
         * Shortest accepted recording, 5000; the invalid-duration tip divides it by 1000 and shows
         * 5.
         */
        private const val RECORD_MIN_TIME = 5 * 1000L
    }

    private val vb: LayoutSincereAudioRecordBinding
    var mIAudioRecordListener: OnSincereRecordListener? = null

    /**
     * Created on first access, which in practice is the setCompletionListener call at the end of
     * each constructor; it gets the minimum time so isMinDurationReached can judge a finished
     * recording.
     */
    private val mAudioManager by lazy {
        AudioRecordManager(RECORD_MIN_TIME)
    }
    private var url: String? = null
    private var savePath: String? = null
    /**
     * Handle of the last download started by downloadOriginSincereFile, kept so a repeat call can
     * check its status and so its listener can be cleared on detach.
     */
    private var downloadData: FileDownloadData? = null

    /**
     * The local recording that play and done act on; set when a recording starts, restored from
     * the cache at construction, and cleared by deleteRecordFile.
     */
    private var recordFile: File? = null
    private var recordDuration = 0L

    constructor(context: Context?) : super(context) {
        vb = LayoutSincereAudioRecordBinding.inflate(
            LayoutInflater.from(getContext()),
            this
        )
        orientation = VERTICAL
        // Bottom padding of 30 dp, converted to pixels for the device density.
        setPadding(0, 0, 0, DimenUtil.dp2px(30))
        vb.recordQuitIcon.setOnClickListener(this)
        vb.recordLayout.apply {
            mMaxDuration = RECORD_MAX_TIME
            mListener = object : AudioRecordLayout.RecordListener {
                override fun canStartRecord(): Boolean {
                    // The new file is stored in recordFile before startRecording runs, so a failed
                    // start still replaces the previous recording reference.
                    val outputFile = createRecordFile()
                    FMLog.debug(TAG, "startRecord outputFile=$outputFile")
                    recordFile = outputFile
                    val result = mAudioManager.startRecording(outputFile.absolutePath)
                    FMLog.debug(TAG, "startRecord $result")
                    // Returning false tells AudioRecordLayout that recording could not begin; the
                    // value is simply the manager's result.
                    return if (!result) {
                        false
                    } else {
                        true
                    }

                }

                override fun onProgress(time: Int) {
                    // Shows the widget's progress value followed by two apostrophes, so 12 becomes
                    // 12''.
                    vb.durationText.text = "$time''"
                }

                override fun onRecordEnd() {
                    // Stops the recorder first; the duration checks below then read the finished
                    // recording.
                    mAudioManager.stopRecording()
                    //录制时间限制，只需要判断小于最小值即可
                    if (mAudioManager.isMinDurationReached()) {
                        recordFile?.apply {
                            recordDuration = mAudioManager.getRecordedDuration()
                            // Saving path and duration to SincereCacheConfig lets a later instance
                            // restore this clip in its constructor; a too-short clip is never
                            // saved.
                            SincereCacheConfig.INSTANCE.saveCacheConfig(
                                absolutePath,
                                mAudioManager.getRecordedDuration()
                            )
                        }
                        showRecordedState()
                    } else {
                        // A too-short clip leaves recordFile pointing at it but returns the view
                        // to the record widget with the minimum-length warning.
                        showDurationInvalidTips()
                    }
                }

                override fun onRecordCancel() {
                    mAudioManager.stopRecording()
                    // Cancel stops the recorder and removes the partial file, leaving recordFile
                    // null unless the delete call throws.
                    deleteRecordFile(recordFile)
                }
            }
        }


        vb.actionRetryLayout.setOnClickListener(this)
        vb.playButton.setOnClickListener(this)
        vb.pauseButton.setOnClickListener(this)

        vb.actionDoneLayout.setOnClickListener(this)
        vb.recordLayout.mMaxDuration = RECORD_MAX_TIME

        // Restores the last kept recording only when a cached path is set and its file still
        // exists; otherwise recordFile stays null.
        val cachePath = SincereCacheConfig.INSTANCE.getCachePath()
        if (StringUtils.isNotEmpty(cachePath)) {
            val cacheFile = File(cachePath)
            if (cacheFile.exists()) {
                recordFile = cacheFile
                recordDuration = SincereCacheConfig.INSTANCE.getCacheDuration()
            }
        }
        // When playback finishes, the play button is shown again and the pause button hidden.
        mAudioManager.setCompletionListener(object : SincerePlayer.CompletionListener {
            override fun onCompletion() {
                showPlayingState()
            }
        })
    }

    /**
     * Same setup as the one-argument constructor, used when the view is inflated from XML with
     * attributes.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        vb = LayoutSincereAudioRecordBinding.inflate(
            LayoutInflater.from(getContext()),
            this
        )
        orientation = VERTICAL
        setPadding(0, 0, 0, DimenUtil.dp2px(30))
        vb.recordQuitIcon.setOnClickListener(this)
        vb.recordLayout.apply {
            mMaxDuration = RECORD_MAX_TIME
            mListener = object : AudioRecordLayout.RecordListener {
                override fun canStartRecord(): Boolean {
                    val outputFile = createRecordFile()
                    FMLog.debug(TAG, "startRecord outputFile=$outputFile")
                    recordFile = outputFile
                    val result = mAudioManager.startRecording(outputFile.absolutePath)
                    FMLog.debug(TAG, "startRecord $result")
                    return if (!result) {
                        false
                    } else {
                        true
                    }

                }

                override fun onProgress(time: Int) {
                    vb.durationText.text = "$time''"
                }

                override fun onRecordEnd() {
                    mAudioManager.stopRecording()
                    //录制时间限制，只需要判断小于最小值即可
                    if (mAudioManager.isMinDurationReached()) {
                        recordFile?.apply {
                            recordDuration = mAudioManager.getRecordedDuration()
                            SincereCacheConfig.INSTANCE.saveCacheConfig(
                                absolutePath,
                                mAudioManager.getRecordedDuration()
                            )
                        }
                        showRecordedState()
                    } else {
                        showDurationInvalidTips()
                    }
                }

                override fun onRecordCancel() {
                    mAudioManager.stopRecording()
                    deleteRecordFile(recordFile)
                }
            }
        }


        vb.actionRetryLayout.setOnClickListener(this)
        vb.playButton.setOnClickListener(this)
        vb.pauseButton.setOnClickListener(this)

        vb.actionDoneLayout.setOnClickListener(this)
        vb.recordLayout.mMaxDuration = RECORD_MAX_TIME

        val cachePath = SincereCacheConfig.INSTANCE.getCachePath()
        if (StringUtils.isNotEmpty(cachePath)) {
            val cacheFile = File(cachePath)
            if (cacheFile.exists()) {
                recordFile = cacheFile
                recordDuration = SincereCacheConfig.INSTANCE.getCacheDuration()
            }
        }
        mAudioManager.setCompletionListener(object : SincerePlayer.CompletionListener {
            override fun onCompletion() {
                showPlayingState()
            }
        })
    }

    /**
     * Same setup again, for callers that also pass a default style attribute.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        vb = LayoutSincereAudioRecordBinding.inflate(
            LayoutInflater.from(getContext()),
            this
        )
        orientation = VERTICAL
        setPadding(0, 0, 0, DimenUtil.dp2px(30))
        vb.recordQuitIcon.setOnClickListener(this)
        vb.recordLayout.apply {
            mMaxDuration = RECORD_MAX_TIME
            mListener = object : AudioRecordLayout.RecordListener {
                override fun canStartRecord(): Boolean {
                    val outputFile = createRecordFile()
                    FMLog.debug(TAG, "startRecord outputFile=$outputFile")
                    recordFile = outputFile
                    val result = mAudioManager.startRecording(outputFile.absolutePath)
                    FMLog.debug(TAG, "startRecord $result")
                    return if (!result) {
                        false
                    } else {
                        true
                    }
                }

                override fun onProgress(time: Int) {
                    vb.durationText.text = "$time''"
                }

                override fun onRecordEnd() {
                    mAudioManager.stopRecording()
                    //录制时间限制，只需要判断小于最小值即可
                    if (mAudioManager.isMinDurationReached()) {
                        recordFile?.apply {
                            recordDuration = mAudioManager.getRecordedDuration()
                            SincereCacheConfig.INSTANCE.saveCacheConfig(
                                absolutePath,
                                mAudioManager.getRecordedDuration()
                            )
                        }
                        showRecordedState()
                    } else {
                        showDurationInvalidTips()
                    }
                }

                override fun onRecordCancel() {
                    mAudioManager.stopRecording()
                    deleteRecordFile(recordFile)
                }
            }
        }


        vb.actionRetryLayout.setOnClickListener(this)
        vb.playButton.setOnClickListener(this)
        vb.pauseButton.setOnClickListener(this)

        vb.actionDoneLayout.setOnClickListener(this)
        vb.recordLayout.mMaxDuration = RECORD_MAX_TIME

        val cachePath = SincereCacheConfig.INSTANCE.getCachePath()
        if (StringUtils.isNotEmpty(cachePath)) {
            val cacheFile = File(cachePath)
            if (cacheFile.exists()) {
                recordFile = cacheFile
                recordDuration = SincereCacheConfig.INSTANCE.getCacheDuration()
            }
        }
        mAudioManager.setCompletionListener(object : SincerePlayer.CompletionListener {
            override fun onCompletion() {
                showPlayingState()
            }
        })
    }

    /**
     * Deletes the file and then clears recordFile; the boolean from delete is ignored, an
     * exception leaves recordFile unchanged, and the path cached in SincereCacheConfig is not
     * touched.
     */
    private fun deleteRecordFile(file: File?) {
        if (file != null) {
            try {
                file.delete()
                recordFile = null
            } catch (e: Exception) {
                e.printStackTrace()
                FMLog.error(TAG, e.toString())
            }
        }
    }

    /**
     * Starts a download of the remote clip into savePath unless either value is null or empty, the
     * file already exists, or an earlier download has a status other than 2 or 4, which the code
     * logs as still loading.
     */
    private fun downloadOriginSincereFile(url: String?, savePath: String?) {
        if (url.isNullOrEmpty() || savePath.isNullOrEmpty()) {
            return
        }
        if (File(savePath).exists()) {
            FMLog.debug(TAG, "downloadOriginSincereFile file exit")
            return
        } else {
            if (downloadData != null) {
                if (downloadData?.status != 2 && downloadData?.status != 4) {
                    FMLog.debug(TAG, "downloadOriginSincereFile current is loading")
                    return
                }
            }
            // The new handle replaces the old one; OriginFileDownloadListener only logs the
            // outcome, so the view notices the finished file only when play checks savePath.
            downloadData = FileLoader.INSTANCE.createDownload(
                url,
                savePath,
                false,
                false,
                OriginFileDownloadListener()
            )

        }
    }

    /**
     * 创建录制文件
     */
    private fun createRecordFile(): File {
        val dir = StorageDirs.getDir(CacheTypes.sincereCache)
        // Names the file after the current time in milliseconds with an .amr extension inside the
        // sincereCache directory, giving each recording its own file.
        val fn = "${System.currentTimeMillis()}.amr"
        return File(dir, fn)
    }

    /**
     * Stores both values for the play fallback, starts the download, and chooses whether the
     * record widget or the recorded actions are shown.
     */
    fun bindSincereFiles(
        url: String?,
        savePath: String?,
    ) {
        this.url = url
        this.savePath = savePath
        downloadOriginSincereFile(url, savePath)
        // With no remote url the recorded actions appear only when a local recording exists; with
        // a url they appear at once, since play can fall back to the downloaded file at savePath.
        if (!StringUtils.isNotEmpty(this.url)) {
            if (recordFile == null || !recordFile!!.exists()) {
                showPressToRecordTips()
            } else {
                showRecordedState()
            }
        } else {
            showRecordedState()
        }
    }

    /**
     * 录制时长不合法
     */
    private fun showDurationInvalidTips() {
        // Fills the format string with RECORD_MIN_TIME in seconds, 5000 / 1000 = 5, then swaps
        // back to the record widget.
        val tips = context.getString(
            R.string.audio_record_duration_invalid_warn_format,
            (RECORD_MIN_TIME / 1000).toInt()
        )
        vb.recordLayout.setTips(tips)
        vb.recordLayout.visibility = View.VISIBLE
        vb.recordedActionsLayout.visibility = View.GONE
    }

    override fun onClick(v: View) {
        // Closing is left to the owner through mIAudioRecordListener; nothing is stopped or
        // deleted here.
        if (v === vb.recordQuitIcon) {
            mIAudioRecordListener?.onRecordClose()
        } else if (v === vb.actionRetryLayout) {
            // Retry deletes the local file, resets the view to the record tips with the play
            // button, stops any recording or playback, and clears the duration text.
            deleteRecordFile(recordFile)
            showPressToRecordTips()
            showPlayingState()
            mAudioManager.stopRecording()
            mAudioManager.pausePlayback()
            vb.durationText.text = ""
        } else if (v === vb.playButton) {
            // Prefers the local recording; only when none is on disk does it try the downloaded
            // clip at savePath, and if that is missing too the click does nothing and the play
            // button stays.
            if (recordFile != null && recordFile!!.exists()) {
                recordFile?.let {
                    mAudioManager.play(it.absolutePath, true)
                    showPausedState()
                }
            } else {
                savePath?.apply {
                    val originFile = File(this)
                    if (originFile.exists()) {
                        mAudioManager.play(originFile.absolutePath, true)
                        showPausedState()
                    }
                }
            }
        } else if (v === vb.actionDoneLayout) {
            // Sends only the local recording with recordDuration, without checking that the file
            // exists; a view showing only the downloaded clip sends nothing here.
            recordFile?.apply {
                mIAudioRecordListener?.onRecordSend(absolutePath, recordDuration)
            }
        } else if (v === vb.pauseButton) {
            mAudioManager.pausePlayback()
            showPlayingState()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaches OriginFileDownloadListener from the download handle and then calls release2 on
        // the manager; the download itself is not cancelled here.
        downloadData?.apply {
            listener = null
        }
        mAudioManager.release2()
    }

    /**
     * Shows the record widget with the press-to-record hint and hides the recorded-actions layout.
     */
    private fun showPressToRecordTips() {
        val tips = context.getString(R.string.audio_press_to_record)
        vb.recordLayout.setTips(tips)
        vb.recordLayout.visibility = View.VISIBLE
        vb.recordedActionsLayout.visibility = View.GONE
    }

    private fun showRecordedState() {
        vb.recordLayout.visibility = View.GONE
        vb.recordedActionsLayout.visibility = View.VISIBLE
    }

    /**
     * Shows the play button and hides pause; used when playback ends, is paused, or is reset by
     * retry.
     */
    private fun showPlayingState() {
        ViewUtils.show(vb.playButton)
        ViewUtils.hide(vb.pauseButton)
    }

    /**
     * Shows the pause button and hides play, used right after playback starts.
     */
    private fun showPausedState() {
        ViewUtils.show(vb.pauseButton)
        ViewUtils.hide(vb.playButton)
    }

    /**
     * Implemented by the owner: onRecordSend receives the recording's absolute path and
     * recordDuration, and onRecordClose is called when the quit icon is tapped.
     */
    interface OnSincereRecordListener {
        fun onRecordSend(path: String?, duration: Long)
        fun onRecordClose()
    }

}
