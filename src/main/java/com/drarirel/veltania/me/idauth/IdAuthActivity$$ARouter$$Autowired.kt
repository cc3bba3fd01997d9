/*
 * Fills IdAuthActivity.idOnly from the launching intent's "id_only" extra when ARouter runs
 * injection for that activity.
 */
package com.drarirel.veltania.me.idauth

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IdAuthActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as IdAuthActivity
        // The current field value is the fallback, so a missing extra leaves idOnly at 0.
        substitute.idOnly = substitute.intent.getIntExtra("id_only", substitute.idOnly)
    }
}
