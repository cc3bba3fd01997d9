/*
 * Caches the system ringer mode and adds image or video files to the device media store. The first
 * getSystemRingerMode call reads the mode from AudioManager and registers a receiver that
 * refreshes the cache on each ringer-mode change. reset drops the cache and unregisters, so the
 * next read registers again. Both save methods insert the file and then request a media scan,
 * whose completion callback broadcasts the scanned uri.
 */
package com.dorrolia.baseutil.media

import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import appcontext.AppContextHolder
import com.dorrolia.baseutil.log.FMLog
import java.io.File

object MediaUtil {

    /**
     * -1 marks no cached value; any other number is the last mode read or received.
     */
    private var ringerMode = -1
    private var receiverRegistered = false
    private val ringerModeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.run {
                // Other actions leave the cache untouched.
                if (AudioManager.RINGER_MODE_CHANGED_ACTION != action) {
                    return
                }
                val audioManager =
                    AppContextHolder.getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val mode = audioManager.ringerMode
                ringerMode = mode
                FMLog.debug("MediaUtil", "mRingerModeBr mode=" + ringerMode);
            }
        }
    }

    /**
     * 媒体扫描完成时回调
     *
     * @param localPath 文件路径
     */
    private fun onScanCompletedImage(localPath: String?, uri: Uri?) {
        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
            data = uri
            AppContextHolder.getContext().sendBroadcast(this)
        }
    }

    /**
     * 媒体扫描完成时回调
     *
     * @param localPath 文件路径
     */
    private fun onScanCompletedVideo(localPath: String?, uri: Uri?) {
        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
            data = uri
            AppContextHolder.getContext().sendBroadcast(this)
        }
    }

    /**
     * 返回系统当前铃声模式
     */
    fun getSystemRingerMode(): Int {
        // Registering before the read means a change arriving right after the read still updates
        // the cache.
        if (ringerMode == -1) {
            val filter = IntentFilter()
            filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION)
            AppContextHolder.getContext().registerReceiver(ringerModeReceiver, filter)
            receiverRegistered = true
            ringerMode =
                (AppContextHolder.getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager).ringerMode
        }

        FMLog.debug("MediaUtil", "getSystemRingerMode mode=$ringerMode")

        return ringerMode
    }

    fun reset() {
        ringerMode = -1
        FMLog.debug("MediaUtil", "reset mHadRegisterReceiver=$receiverRegistered")

        if (receiverRegistered) {
            // Cleared before unregistering, so a failed unregister is only logged and is not
            // retried on the next reset.
            receiverRegistered = false

            try {
                AppContextHolder.getContext().unregisterReceiver(ringerModeReceiver)
            } catch (e: Exception) {
                FMLog.error("MediaUtil", "reset", e)
            }
        }
    }

    /**
     * 保存图片到图库
     * @param photoPath 图片路径
     */
    fun saveImageToGallery(photoPath: String): Boolean {
        //把文件插入到系统图库
        try {
            val file = File(photoPath)
            // Any exception here makes the method return false and skips the scan.
            MediaStore.Images.Media.insertImage(
                AppContextHolder.getContext().contentResolver, photoPath, file.name, null
            )
        } catch (e: Exception) {
            FMLog.error("MediaUtil", "", e)
            return false
        }

        MediaScannerConnection.scanFile(
            AppContextHolder.getContext(),
            arrayOf<String>(photoPath),
            null
        ) { localPath, uri ->
            onScanCompletedImage(
                localPath,
                uri
            )
        }

        // Returns as soon as the scan is requested; the broadcast happens later, from the scan
        // callback.
        return true
    }

    fun saveVideoToGallery(photoPath: String): Boolean {
        //把文件插入到系统图库
        try {
            // Capacity matches the three columns put below; the row refers to the existing file
            // through its path in the DATA column.
            val values = ContentValues(3)
            values.put(MediaStore.Video.Media.TITLE, "")
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            values.put(MediaStore.Video.Media.DATA, photoPath)
            // The uri returned by insert is not examined, so only a thrown exception yields false.
            AppContextHolder.getContext().contentResolver.insert(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                values
            )
        } catch (e: Exception) {
            FMLog.error("MediaUtil", "", e)
            return false
        }

        MediaScannerConnection.scanFile(
            AppContextHolder.getContext(),
            arrayOf<String>(photoPath),
            null
        ) { localPath, uri ->
            onScanCompletedVideo(
                localPath,
                uri
            )
        }
        return true
    }
}
