/*
 * Handles the reply to the red-dot clear upload. Failures are only logged, and a success
 * broadcasts CleanRedNumEvent on the default EventBus when the flag given at construction is 1.
 */
package com.drarirel.veltania.mix

import app.network.callback.DataCallback
import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.dorrolia.baseutil.log.FMLog
import event.CleanRedNumEvent
import org.greenrobot.eventbus.EventBus

class CleanRedNumCallback(private val flag: Int) : DataCallback<Any> {
    override fun onFail(from: DataFrom?, rsp: HttpErrorRsp?) {
        FMLog.error(MixApiService.TAG, "cleanRedNum failed=$rsp")
    }

    override fun onData(from: DataFrom?, data: Any?) {
        FMLog.info(MixApiService.TAG, "cleanRedNum success=$data")

        // MixApiService.cleanRedNum passes its num here, so cleanRedNum(1) posts the event while
        // cleanRedNum(3) does not.
        if (flag == 1) {
            EventBus.getDefault().post(CleanRedNumEvent())
        }
    }
}
