/*
 * Forwards SelteVexModel list and broadcast results to the view model's current selteVexListener,
 * dropping them once the view model has exited or when no listener is set.
 */
package com.drarirel.veltania.message.conversation

import com.drarirel.veltania.appbase.biz.message.pojo.SelteVexBroadcastInfo
import com.drarirel.veltania.appbase.biz.message.pojo.SelteVexBroadcastListResp
import app.seltevex.SelteVexModel

class SelteVexBroadcastCallback(private val model: MessageViewModel) : SelteVexModel.Listener {
    override fun onListLoaded(resp: SelteVexBroadcastListResp) {
        if (model.isExited) {
            return
        }
        model.selteVexListener?.onListLoaded(resp)
    }

    override fun onBroadcastReceived(info: SelteVexBroadcastInfo) {
        if (model.isExited) {
            return
        }
        model.selteVexListener?.onBroadcastReceived(info)
    }

}
