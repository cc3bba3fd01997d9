/*
 * Fills AuthCenterActivity's idOnly from its launching intent. It first looks up ARouter's
 * SerializationService. It then reads the "id_only" int extra, falling back to the field's current
 * value when the extra is absent.
 */
package com.drarirel.veltania.me.auth

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `AuthCenterActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as AuthCenterActivity
    substitute.idOnly = substitute.intent.getIntExtra("id_only", substitute.idOnly)
  }
}
