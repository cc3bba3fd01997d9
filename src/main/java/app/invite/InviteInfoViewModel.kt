/*
 * Builds share payloads for an invite and publishes each one on shareResult for observers.
 * shareInvite chooses a picture payload or a web payload. A web payload with a thumbnail URL first
 * downloads the image, passing the target and share data through the download's extra map.
 * onCompleteWithExtra or onFailedWithExtra then rebuilds the payload from that map, and a null
 * value on shareResult means no payload could be built. Every path uses setValue, so each one,
 * including the download callbacks, must run on the main thread.
 */
package app.invite

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.com.dranelix.fileloader.download.FileDownloadData
import com.drarirel.veltania.me.invite.pojo.InviteShareData
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.share.ShareSource
import com.dorrolia.share.ShareTarget
import com.dorrolia.share.ShareType
import share.ShareEntity
import app.download.DownloadListener
import fileloader.FileDownloadRegistry
import app.storage.CacheTypes

class InviteInfoViewModel(application: Application): AndroidViewModel(application), DownloadListener {

    companion object {
        private const val TAG = "InviteInfoVM"
    }

    private val mutableShareResult = MutableLiveData<ShareEntity>()
    val shareResult: LiveData<ShareEntity> get() = mutableShareResult

    // drawableType 为 1 时分享海报图片，否则分享网页（有缩略图时先下载缩略图）
    fun shareInvite(shareTarget: ShareTarget, shareData: InviteShareData, drawableType: Int, bgUrl: String? = null) {
        if (drawableType == 1) {
            mutableShareResult.setValue(buildPosterShareData(shareTarget, shareData, bgUrl))
        } else {
            val thumbUrl = shareData.thumbImage
            if (thumbUrl.isNullOrEmpty()) {
                mutableShareResult.setValue(buildWebShareData(shareTarget, shareData, null))
            } else {
                // Both download callbacks read back the keys "target" and "data", so a key renamed
                // here must be renamed there too.
                val params = mutableMapOf<String, Any>()
                params["target"] = shareTarget
                params["data"] = shareData
                // This object is the listener, so the outcome reaches shareResult through the
                // callbacks below, not from this method.
                FileDownloadRegistry.INSTANCE.obtainDownload(
                    CacheTypes.defaultCache,
                    thumbUrl,
                    true, false, false,
                    this,
                    params
                )
            }
        }
    }

    override fun onCompleteWithExtra(
        data: FileDownloadData,
        url: String,
        savePath: String,
        extParam: Map<String, Any>
    ) {
        FMLog.debug(TAG, "downloadSuccessExt")
        try {
            // decodeFile returns null for an unreadable file, and the web payload is then built
            // without a thumbnail.
            val image = BitmapFactory.decodeFile(savePath)
            // These hard casts throw if a key is missing or holds another type, and the catch
            // below turns that into a null result.
            val shareData = extParam["data"] as InviteShareData
            val shareTarget = extParam["target"] as ShareTarget
            mutableShareResult.setValue(buildWebShareData(shareTarget, shareData, image))
        } catch (error: Throwable) {
            FMLog.error(TAG, "", error)
            mutableShareResult.setValue(null)
        }
    }

    override fun onFailedWithExtra(
        downloadData: FileDownloadData,
        errorCode: Int,
        extParam: Map<String, Any>
    ) {
        FMLog.info(TAG, "downloadFailedExt")
        // Safe casts here mean a malformed map yields null instead of throwing. A failed download
        // still shares the page, only without a thumbnail.
        val shareData = extParam["data"] as? InviteShareData
        val shareTarget = extParam["target"] as? ShareTarget
        if (shareData != null && shareTarget != null) {
            mutableShareResult.setValue(buildWebShareData(shareTarget, shareData, null))
        } else {
            mutableShareResult.setValue(null)
        }
    }

    fun buildWebShareData(shareTarget: ShareTarget, shareData: InviteShareData, image: Bitmap? = null): ShareEntity {
        return ShareEntity(
            shareTarget, ShareType.Web, ShareSource.Sdk, null, null, null,
            shareData.web,
            shareData.title,
            shareData.desc,
            null, image, mapOf("transaction" to "invite_share"),
        )
    }

    /**
     * Both builders send the same link, title, description and transaction tag. They differ in
     * share type (Picture vs Web) and in which image slot is filled: bgUrl, which may be null, or
     * the Bitmap.
     */
    fun buildPosterShareData(
        shareTarget: ShareTarget,
        shareData: InviteShareData,
        bgUrl: String?
    ): ShareEntity {
        return ShareEntity(
            shareTarget, ShareType.Picture, ShareSource.Sdk, null,
            bgUrl, null,
            shareData.web,
            shareData.title,
            shareData.desc,
            null, null, mapOf("transaction" to "invite_share"),
        )
    }
}
