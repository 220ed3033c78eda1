/*
 * Used by ARouter autowiring: inject casts its target to MyOrderDetailActivity, so another type
 * throws ClassCastException, and an absent extra leaves intentData as it was.
 */
package com.elterio.enyamusic.me.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.elterio.enyamusic.common.model.trans.TransIdData

/**
 * Fills intentData from the launching intent's serializable "intentData" extra.
 */
class `MyOrderDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as MyOrderDetailActivity
        (substitute.intent.getSerializableExtra("intentData") as TransIdData?)?.let { substitute.intentData = it }
    }
}
