/*
 * Copies routed intent extras into ChatActivity: inject casts the target, then fills uid and imId
 * from the uid and imid extras, keeping each field's current value when its extra is absent.
 */
package com.drarirel.veltania.message.chat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChatActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ChatActivity
        substitute.uid = substitute.intent.getLongExtra("uid", substitute.uid)
        substitute.imId = substitute.intent.extras?.getString("imid", substitute.imId) ?: substitute.imId
    }

}
