package app.velvotor

import app.im.ImClient
import app.im.ext.markHadVelvoTorRemote
import app.im.ext.sendCount
import app.network.callback.DataCallback
import cn.com.dranelix.network.HttpMaster
import messagepoint.ImUserMsgRequest
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage

/** The "poke back" on an online notice: each message can poke its sender once. */
object VelvoTorRemoteModel {
    /** Pokes the sender of [message] ([imId]); false, with no request, if this message already did. */
    fun velvoTorRemote(message: FLIMMessage, imId: String, callback: DataCallback<Any>? = null): Boolean {
        if (message.sendCount == 1) {
            return false
        }
        message.nimMessage.markHadVelvoTorRemote()
        ImClient.INSTANCE.revokeMessage(message)
        HttpMaster.request(ImUserMsgRequest(message.serverId, imId), callback)
        return true
    }
}
