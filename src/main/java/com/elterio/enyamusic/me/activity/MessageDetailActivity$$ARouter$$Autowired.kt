package com.elterio.enyamusic.me.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elterio.enyamusic.common.model.trans.TransMessageDetailData

// ARouter finds this injector by its class name.
class `MessageDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if this injector gets any other target.
        val substitute =
            target as MessageDetailActivity
        // intentData is lateinit, so a missing extra leaves it unset
        (substitute.intent.getSerializableExtra("intentData") as TransMessageDetailData?)?.let {
            substitute.intentData = it
        }
    }
}
