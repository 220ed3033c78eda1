package com.elterio.enyamusic.tools.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elterio.enyamusic.common.model.trans.TransDrumData

// ARouter resolves this injector by the class name "<target>$$ARouter$$Autowired".
class `NewDrumActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws ClassCastException here.
        val substitute = target as NewDrumActivity
        val intentData = substitute.intent

        // Without an "intentData" extra the page gets an empty TransDrumData.
        substitute.intentData = intentData.getSerializableExtra("intentData") as TransDrumData? ?: TransDrumData()

    }
}
