/*
 * Copies the from, target_imid and cname intent extras into the fields of a
 * DiamondPurchaseBaseActivity when ARouter injects it. Each field stays unchanged when the intent
 * has no extras.
 */
package com.drarirel.veltania.pay.diamondpurchase

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `DiamondPurchaseBaseActivity$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null

	override fun inject(target: Any?) {
        serializationService =ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: DiamondPurchaseBaseActivity = target as DiamondPurchaseBaseActivity
        // The default passed to getString is the current value, so a missing key also leaves the
        // field as it was.
        substitute.from = (if(null == substitute.getIntent().getExtras()) substitute.from else substitute.getIntent().getExtras()!!.getString("from",substitute.from))
        substitute.targetImId = (if(null == substitute.getIntent().getExtras()) substitute.targetImId else substitute.getIntent().getExtras()!!.getString("target_imid",substitute.targetImId))
        substitute.cname = (if(null == substitute.getIntent().getExtras()) substitute.cname else substitute.getIntent().getExtras()!!.getString("cname",substitute.cname))
    }

}
