/*
 * Logs, under SincereAudioRecordLayout's tag, whether the download of the original remote clip
 * failed or completed, and does nothing else with the result.
 */
package com.drarirel.veltania.user.dialog.sincere

import app.download.DownloadListener
import cn.com.dranelix.fileloader.download.FileDownloadData
import com.dorrolia.baseutil.log.FMLog

class OriginFileDownloadListener : DownloadListener {

    override fun onFailed(data: FileDownloadData, failCode: Int) {
        FMLog.debug(SincereAudioRecordLayout.TAG, "downloadOriginSincereFile failed")
    }

    override fun onCompleteBasic(data: FileDownloadData, url: String, savePath: String) {
        FMLog.debug(SincereAudioRecordLayout.TAG, "downloadOriginSincereFile success")
    }
}
