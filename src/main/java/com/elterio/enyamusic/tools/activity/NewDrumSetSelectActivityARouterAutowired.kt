/*
 * Sets NewDrumSetSelectActivity.intentData from the launching intent's serializable "intentData"
 * extra before the activity reads it. No default exists, so a missing extra leaves the lateinit
 * property unset.
 */
package com.elterio.enyamusic.tools.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elterio.enyamusic.common.model.trans.TransNewDrumSetSelectData

/**
 * Fills intentData from the launching intent's serializable "intentData" extra.
 */
class `NewDrumSetSelectActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as NewDrumSetSelectActivity
        (substitute.intent.getSerializableExtra("intentData") as TransNewDrumSetSelectData?)?.let { substitute.intentData = it }
    }
}
