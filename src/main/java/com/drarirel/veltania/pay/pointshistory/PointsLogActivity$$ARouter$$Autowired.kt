/*
 * Copies the launching intent's "type" int extra into PointsLogActivity.type during ARouter
 * injection, and falls back to the field's current value when the extra is absent.
 */
package com.drarirel.veltania.pay.pointshistory

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PointsLogActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws if inject is handed anything other than a PointsLogActivity.
        val substitute = `object` as PointsLogActivity
        substitute.type =
            Integer.valueOf(substitute.intent.getIntExtra("type", substitute.type)).toInt()
    }
}
