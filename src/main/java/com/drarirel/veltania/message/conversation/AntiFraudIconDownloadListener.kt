package com.drarirel.veltania.message.conversation

import app.antifraud.AntiFraudWarnDialogItem
import cn.com.dranelix.fileloader.download.FileDownloadData
import com.dorrolia.baseutil.log.FMLog
import app.download.DownloadListener

/**
 * Publishes the warning item only after its icon download completes. extraText then carries the
 * local save path.
 */
class AntiFraudIconDownloadListener(
    private val item: AntiFraudWarnDialogItem,
    private val model: MessageViewModel
) : DownloadListener {

    override fun onCompleteBasic(data: FileDownloadData, url: String, savePath: String) {
        FMLog.debug("MessageViewModel", "downloadAntiFraudWarnIcon downloadSuccess")
        item.extraText = savePath
        model.antiFraudWarnData.setValue(item)
    }
}
