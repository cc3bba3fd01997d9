/*
 * Receives download callbacks for an anti-fraud warning icon and reacts only to basic completion,
 * publishing the dialog item through the view model's anti-fraud LiveData once the icon is saved.
 * Every other callback, including failures and cancels, does nothing, so in those cases the item
 * is never published.
 */
package com.drarirel.veltania.message.conversation

import app.antifraud.AntiFraudWarnDialogItem
import cn.com.dranelix.fileloader.download.FileDownloadData
import com.dorrolia.baseutil.log.FMLog
import app.download.DownloadListener

class AntiFraudIconDownloadListener(
    private val item: AntiFraudWarnDialogItem,
    private val model: MessageViewModel
) : DownloadListener {

    override fun onCompleteBasic(data: FileDownloadData, url: String, savePath: String) {
        FMLog.debug("MessageViewModel", "downloadAntiFraudWarnIcon downloadSuccess")
        // The published item carries the local save path in extraText, not the remote icon URL.
        item.extraText = savePath
        model.antiFraudWarnData.setValue(item)
    }

    override fun onStart(data: FileDownloadData) = Unit

    override fun onProgress(data: FileDownloadData, progress: Int) = Unit

    override fun onFailed(data: FileDownloadData, code: Int) = Unit

    override fun onFailedWithExtra(data: FileDownloadData, code: Int, extParam: Map<String, Any>) = Unit

    override fun onCancelBasic(data: FileDownloadData, url: String, savePath: String) = Unit

    override fun onCancelWithExtra(data: FileDownloadData, url: String, savePath: String, extParam: Map<String, Any>) = Unit

    override fun onCompleteWithExtra(data: FileDownloadData, url: String, savePath: String, extParam: Map<String, Any>) = Unit
}
