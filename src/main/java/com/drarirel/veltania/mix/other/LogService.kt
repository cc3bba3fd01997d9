package com.drarirel.veltania.mix.other

import appcontext.AppContextHolder
import cn.com.dranelix.fileloader.uploader.FileUploadData
import com.drarirel.veltania.appbase.biz.im.custom.GetLogResp
import com.dorrolia.baseutil.log.FMLog
import fileloader.FileUploadHelper
import storage.StorageDirs
import upload.FileUploadListener
import xlog.XLogManager
import java.io.File

/**
 * Uploads the local xlog files (the "flrt" folder) for support and keeps the list of what the
 * server took.
 */
object LogService {
    private const val TAG = "LogService"

    private val uploaded = mutableListOf<GetLogResp>()

    /** The uploads finished so far in this process, oldest first. */
    @JvmStatic
    fun getLogResponses(): List<GetLogResp> = synchronized(uploaded) { uploaded.toList() }

    /** Flushes the log and uploads every log file; each finished upload joins getLogResponses(). */
    @JvmStatic
    fun uploadRtLog() {
        if (XLogManager.opened) {
            XLogManager.INSTANCE.flush()
        }
        val dir = File(StorageDirs.getRootDir(AppContextHolder.getContext()), "flrt")
        val files = dir.listFiles { file -> file.isFile && file.length() > 0 } ?: return
        files.forEach { file ->
            FMLog.info(TAG, "uploadRtLog ${file.name}")
            FileUploadHelper.INSTANCE.createFileUpload(file.absolutePath).listener =
                object : FileUploadListener {
                    override fun onStart(uploadData: FileUploadData) {}
                    override fun onProgress(progress: Int) {}
                    override fun onFailed(uploadData: FileUploadData, code: Int) {}
                    override fun onComplete(uploadData: FileUploadData, data: String?, extParam: Map<String, *>?) {
                        val url = FileUploadHelper.INSTANCE.getUploadUrl(data) ?: return
                        synchronized(uploaded) { uploaded.add(GetLogResp(url, file.length())) }
                    }

                    override fun onSuccess(uploadData: FileUploadData, data: String?) {
                        FMLog.error(TAG, "uploadRtLog ${file.name} failed: $data")
                    }
                }
        }
    }
}
