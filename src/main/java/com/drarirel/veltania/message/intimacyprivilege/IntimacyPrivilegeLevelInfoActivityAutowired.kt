/*
 * Router injector that copies the "imid" and "uid" intent extras into
 * IntimacyPrivilegeLevelInfoActivity, keeping each field's current value when its extra is absent.
 */
package com.drarirel.veltania.message.intimacyprivilege

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IntimacyPrivilegeLevelInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws ClassCastException for any other target.
        val substitute = target as IntimacyPrivilegeLevelInfoActivity
        substitute.imid = substitute.intent.extras?.getString("imid", substitute.imid)?:substitute.imid
        substitute.uid = substitute.intent.getLongExtra("uid", substitute.uid)
    }
}
