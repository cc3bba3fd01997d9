/*
 * Holds one moment post waiting to be sent: text, image drafts, local video and audio paths, and a
 * callback for the resulting Moment. As each local file finishes uploading, updateUrl records its
 * remote URL, and isResourceUploadComplete reports when every attached resource has one. Status
 * moves through the four STATUS values via updateStatus, which writes under the KVO key so
 * observers can follow it.
 */
package com.drarirel.veltania.moment.api.pojo

import app.response.ResultCallback
import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import com.dorrolia.baseutil.event.kvo.KvoModel
import com.dorrolia.baseutil.log.FMLog
import moment.events.MomentMediaDraft
import text.StringUtils

data class GalriDorData(
    val id: Long = 0L,
    val content: String = "",
    val imgList: List<MomentMediaDraft> = arrayListOf(),
    val video: String? = null,
    val audio: String? = null,
    val callback: ResultCallback<Moment>? = null,
) : KvoModel() {

    companion object {
        const val TAG = "GalriDorData"
        const val STATUS_IDLE = 0
        const val STATUS_POSTING = 1
        const val STATUS_FAILED = 2
        const val STATUS_SUCCESS = 3

        // kvo
        const val KVO_STATUS = "kvo_status"
    }

    @KvoFieldAnnotation(name = KVO_STATUS)
    var status: Int = STATUS_IDLE

    var videoUrl: String? = null
    var audioUrl: String? = null

    fun isPosting(): Boolean {
        return status == STATUS_POSTING
    }

    fun isPostFailed(): Boolean {
        return status == STATUS_FAILED
    }

    // 资源上传是否完成
    fun isResourceUploadComplete():Boolean{
        FMLog.debug(TAG, "isResourceUploadComplete $this")
        val hasVideo = !StringUtils.isNotEmpty(video)
        val hasDownloadedVideo = videoUrl.isNullOrEmpty()
        // A video counts as done when no local path was given or videoUrl has been filled; for
        // example, video set while videoUrl is still null returns false.
        val isVideoUploadComplete = hasVideo || !hasDownloadedVideo
        if (!isVideoUploadComplete) {
            return false
        }

        val hasAudio = !StringUtils.isNotEmpty(audio)
        val hasDownloadedAudio = audioUrl.isNullOrEmpty()
        val isAudioUploadComplete = hasAudio || !hasDownloadedAudio
        if (!isAudioUploadComplete) {
            return false
        }

        // Images finish when updateUrl writes the URL into their text field; an empty imgList
        // passes.
        val isImageComplete = imgList.all { !it.text.isNullOrEmpty() }
        if (!isImageComplete) {
            return false
        }

        return true
    }


    fun updateStatus(status: Int) {
        this.setValue(KVO_STATUS, status)
    }

    fun updateUrl(path: String, url: String) {
        if (video == path) {
            videoUrl = url
        } else if (audio == path) {
            audioUrl = url
        } else {
            val item = imgList.firstOrNull { it.media?.compressPath == path }
            item?.text = url
        }
    }
}
