/*
 * Copies the "check_upgrade" int extra from the launching intent into
 * AboutUsActivity.checkUpgrade, keeping the field's current value when the extra is absent.
 */
package com.drarirel.veltania.me.aboutus

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the autowired extras of AboutUsActivity
 */
class `AboutUsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if target is not an AboutUsActivity.
        val substitute = target as AboutUsActivity
        substitute.checkUpgrade = substitute.intent.getIntExtra("check_upgrade", substitute.checkUpgrade)
    }
}
