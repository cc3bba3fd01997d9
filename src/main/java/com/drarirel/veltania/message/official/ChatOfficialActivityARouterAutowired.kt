package com.drarirel.veltania.message.official

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChatOfficialActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null
	/**
	 * Each field keeps its current value when the extra is absent or null, so declared defaults
	 * survive.
	 */
	override fun inject(target: Any?) {
		serializationService =
			ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = target as ChatOfficialActivity
		substitute.officialAvatar =
			substitute.intent.extras?.getString(
				"official_avatar",
				substitute.officialAvatar
			) ?: substitute.officialAvatar
		substitute.officialName =
			substitute.intent.extras?.getString(
				"official_name",
				substitute.officialName
			) ?: substitute.officialName
	}
}
