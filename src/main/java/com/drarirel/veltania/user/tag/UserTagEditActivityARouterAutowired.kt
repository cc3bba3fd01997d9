/*
 * Fills UserTagEditActivity's type field from the launching intent when the router injects into
 * it.
 */
package com.drarirel.veltania.user.tag

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the @Autowired fields of [UserTagEditActivity]; ARouter finds this class by its name.
 */
class `UserTagEditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as UserTagEditActivity
        // The field's current value is the default, so without a type extra it keeps 2.
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
