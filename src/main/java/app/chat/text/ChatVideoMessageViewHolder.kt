/*
 * Shows a video message as a cover frame with its duration, and either plays a cached copy or
 * drives a download when tapped. Downloads come from FileDownloadRegistry, keyed by the video URL.
 * One download at a time is observed through kvoObserver under a single key, and the annotated
 * progress and status handlers switch the view between downloading and normal states. downloadData
 * holds the observed download and is cleared on rebind, on detach and when a final status arrives.
 * A rebind reattaches to any download the registry still holds for the URL, so progress survives
 * view recycling.
 */
package app.chat.text

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.chat.ChatHelper
import app.call3.CallRuntime
import app.im.ext.videoUrl
import app.im.ext.videoDuration
import app.im.ext.videoHeight
import app.im.ext.videoWidth
import app.im.ext.setLocalFilePath
import app.keyboard.ResourceUtils
import app.storage.CacheTypes
import chat.ChatBaseMessageVH
import cn.com.dranelix.fileloader.download.FileDownloadData
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage
import com.drarirel.veltania.message.R
import com.drarirel.veltania.message.databinding.ChatVhBaseMessageBinding
import com.drarirel.veltania.message.databinding.MessageChatThumbnailViewHolderBinding
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.baseutil.log.FMLog
import appcontext.AppContextHolder
import fileloader.FileDownloadRegistry
import fileloader.FileUploadHelper
import image.ImageLoader
import com.dorrolia.baseutil.event.kvo.KvoEvent
import display.ScreenUtils
import toast.ToastUtils
import views.gone
import views.visible

class ChatVideoMessageViewHolder(vb: ChatVhBaseMessageBinding, viewType: Int) :
    ChatBaseMessageVH(vb, viewType) {
    override fun hasBubbleBackground(): Boolean = false
    private lateinit var binding: MessageChatThumbnailViewHolderBinding
    /**
     * The download currently observed for this message, or null when none is running.
     */
    private var downloadData: FileDownloadData? = null
    override fun onStatusChanged(data: FLIMMessage) {
        super.onStatusChanged(data)
    }

    override fun setupContainer(container: ViewGroup) {
        binding = MessageChatThumbnailViewHolderBinding.inflate(inflater, container, true)
        binding.root.setOnClickListener(::onThumbnailClick)
        binding.root.setOnLongClickListener(::onThumbnailLongClick)
    }

    private fun onThumbnailClick(view: View) {
        // Taps are refused with a toast while a call is active.
        if (CallRuntime.isInCall()) {
            ToastUtils.showToast(ResourceUtils.getString(R.string.calling_no_audio))
            return
        }
        message?.apply {
            // 检测缓存
            val cacheFile =
                FileUploadHelper.INSTANCE.getCacheFile(CacheTypes.sharedCache, videoUrl)
            // A non-empty cached file counts as downloaded. Its path is stored on the message
            // before the click is forwarded.
            if (cacheFile.exists() && cacheFile.length() > 0L) {
                this.setLocalFilePath(cacheFile.absolutePath)
                listener?.onMessageClick(view, absoluteAdapterPosition - 1, message)
            } else if (resumeDownloadIfNeeded()) {
                retryDownload()
            } else {
                startVideoDownload(this)
            }
        }
    }

    private fun onThumbnailLongClick(v: View): Boolean {
        return listener?.onMessageLongClick(v, message) ?: false
    }
    /**
     * After detach, a later completion event has no downloadData to read, so no save path is
     * written to the message.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        downloadData = null
    }

    @KvoMethodAnnotation(name = CHAT_VIDEO_KVO_PROGRESS, sourceClass = FileDownloadData::class)
    fun onDownloadProgressChange(event: KvoEvent) {
        // Events whose value did not change are dropped to avoid redundant redraws.
        if (event.isValueUnchanged()) {
            return
        }
        event.newValue<Int?>()?.let {
            updateProgress(it)
        }
    }

    @KvoMethodAnnotation(name = CHAT_VIDEO_KVO_STATUS, sourceClass = FileDownloadData::class)
    fun onDownloadStatusChange(event: KvoEvent) {
        if (event.isValueUnchanged()) {
            return
        }
        event.newValue<Int?>()?.let {
            // Codes 1 and 3 show the spinner. Code 4 (complete) records the save path. Code 2
            // (failed) toasts. Code 5 just resets. Any other value is ignored.
            when (it) {
                1, 3 -> {
                    showDownloadingState()
                }

                // 下载完成
                4 -> {
                    downloadData?.let { downloadData ->
                        message?.setLocalFilePath(downloadData.savePath)
                    }
                    downloadData = null
                    showNormalState()
                }

                // 下载失败
                2 ->{
                    ToastUtils.showToastRes(R.string.chat_message_video_download_fail)
                    downloadData = null
                    showNormalState()
                }
                5 -> {
                    downloadData = null
                    showNormalState()
                }
            }
        }
    }

    override fun bindMessage(message: FLIMMessage, payload: FLIMMessage?) {
        super.bindMessage(message, payload)
        // Clear the previous message's download and binding first, so a recycled holder does not
        // show another video's progress.
        downloadData = null
        kvoObserver.unbind(CHAT_VIDEO_KVO_KEY)
        binding.duration.text =
            ChatHelper.formatDuration(message.videoDuration)
        showNormalState()
        val thumbnailSize = layoutVideoThumbnail(message)
        setVideoCover(message, thumbnailSize)
        resumeDownloadIfNeeded()
    }

    private fun retryDownload() {
        // A local copy lets the mutable property be smart-cast to non-null.
        val theDownloadData = downloadData
        if (theDownloadData != null) {
            val registry = FileDownloadRegistry.INSTANCE
            registry.cancelDownload(theDownloadData)
            showNormalState()
        }
    }

    private fun resumeDownloadIfNeeded(): Boolean {
        val fileUrl = message?.videoUrl
        // Returns true only when the registry has a live download for this URL. In that case it
        // observes that download and shows the downloading state.
        if (fileUrl.isNullOrEmpty()) {
            return false
        }
        val theDownloadData = FileDownloadRegistry.INSTANCE.getDownload(fileUrl)
        if (theDownloadData == null) {
            showNormalState()
            return false
        }
        downloadData = theDownloadData
        // Unbinding before binding keeps at most one observed download under the key.
        kvoObserver.unbind(CHAT_VIDEO_KVO_KEY)
        kvoObserver.bind(CHAT_VIDEO_KVO_KEY, theDownloadData)
        showDownloadingState()
        return true
    }

    private fun startVideoDownload(data: FLIMMessage) {
        val url = data.videoUrl
        FMLog.debug("ChatVideoMessageViewHolder", "downloadVideo" + " url=" + url)
        val downloadData = FileDownloadRegistry.INSTANCE.obtainDownload(
            CacheTypes.sharedCache,
            url,
            true, true, false, null, null
        )
        // Binding under the shared key routes this download's progress and status into the
        // annotated handlers.
        kvoObserver.bind(CHAT_VIDEO_KVO_KEY, downloadData)
        this.downloadData = downloadData
    }

    /**
     * Appends a frame-grab query, using & when the URL already has a query. Example: "a/v.mp4"
     * with size 378x672 becomes "a/v.mp4?vframe&offset=0&resize=378x672&type=jpg".
     */
    private fun buildFrameUrl(url: String?, dataSize: IntArray): String? {
        if (url.isNullOrEmpty()) return null
        val width = dataSize[0]
        val height = dataSize[1]
        return if(url.contains("?")) {
            "$url&vframe&offset=0&resize=${width}x${height}&type=jpg"
        } else {
            "$url?vframe&offset=0&resize=${width}x${height}&type=jpg"
        }
    }

    /**
     * Missing dimensions default to 720x1280. Width is capped at 35% and floored at 25% of screen
     * width. Height is always the 25% width scaled by aspect, capped at half the screen width. The
     * returned size, used for the frame URL, can differ from the laid-out size. On a 1080px
     * screen, 720x1280 lays out as 378x480 but returns 378x672.
     */
    private fun layoutVideoThumbnail(data: FLIMMessage): IntArray {
        var fakeWidth = data.videoWidth
        var fakeHeight = data.videoHeight
        val realWidth: Int
        val realHeight: Int
        if (data.videoWidth <= 0 || data.videoHeight <= 0) {
            fakeWidth = 720
            fakeHeight = 1280
        }
        val screenWidth = ScreenUtils.getScreenWidth()
        val minWidth = (screenWidth * 0.25f).toInt() // 最小宽度为屏幕宽25%
        val maxWidth = (screenWidth * 0.35f).toInt() // 最大宽度为屏幕宽35%
        val minHeight = fakeHeight * minWidth / fakeWidth
        if (fakeWidth > maxWidth) {
            realWidth = maxWidth
            realHeight = maxWidth * fakeHeight / fakeWidth
        } else {
            realWidth = fakeWidth
            realHeight = fakeHeight
        }

        val realMinWidth = minWidth
        val realMinHeight = minHeight
        val maxMaxHeightMax = (ScreenUtils.getScreenWidth() * 0.5).toInt()

        // 显示高度始终按最小宽度等比计算
        val params = binding.root.layoutParams as FrameLayout.LayoutParams
        params.width = if (realWidth < realMinWidth) realMinWidth else realWidth
        params.height = if (realMinHeight > maxMaxHeightMax) maxMaxHeightMax else realMinHeight
        binding.root.layoutParams = params
        return intArrayOf(realWidth, realHeight)
    }


    private fun showDownloadingState() {
        FMLog.debug("ChatVideoMessageViewHolder", "onDownloadingStatus")
        binding.progressBar.visible()
        binding.progressBarInsideIcon.visible()
        binding.playIcon.gone()
    }

    private fun showNormalState() {
        FMLog.debug("ChatVideoMessageViewHolder", "onNormalStatus")
        // Progress is reset so the next download starts from zero.
        binding.progressBar.progress = 0
        binding.progressBar.gone()
        binding.progressBarInsideIcon.gone()
        binding.playIcon.visible()
    }

    private fun setVideoCover(data: FLIMMessage, size: IntArray) {
        val requester = buildFrameUrl(data.videoUrl, size)
        FMLog.debug("ChatVideoMessageViewHolder", "setVideoCover $requester")
        ImageLoader.loadImage(binding.thumbnail, requester, R.drawable.shape_image_default_bg)
    }


    private fun updateProgress(progress: Int) {
        FMLog.debugIfEnabled("ChatVideoMessageViewHolder", "updateProgress prog=$progress")
        // Every progress event also forces the downloading state, in case status arrived late or
        // not at all.
        showDownloadingState()
        binding.progressBar.progress = progress
    }

    companion object {
        /**
         * The key names the single binding slot. The other two values match the names in the
         * annotations on the progress and status handlers.
         */
        private const val CHAT_VIDEO_KVO_KEY = "chat_video_message_kvo_key"
        private const val CHAT_VIDEO_KVO_PROGRESS = "kvo_download_progress"
        private const val CHAT_VIDEO_KVO_STATUS = "kvo_download_status"
    }

}
