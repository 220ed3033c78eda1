/*
 * Performs ARouter field injection for ChordPracticeDetailActivity. inject casts the target and
 * copies the Serializable "intentData" extra from its launch intent into the intentData field.
 */
package com.elterio.enyamusic.tools.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elterio.enyamusic.common.model.trans.TransChordPracticeDetailTypeData

class `ChordPracticeDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute = target as ChordPracticeDetailActivity;
        // The cast is to a non-null type, so a missing extra or one of another type throws here.
        substitute.intentData = substitute.intent.getSerializableExtra("intentData") as TransChordPracticeDetailTypeData
    }
}
