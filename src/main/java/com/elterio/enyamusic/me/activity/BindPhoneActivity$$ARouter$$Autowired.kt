package com.elterio.enyamusic.me.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.elterio.enyamusic.common.model.trans.TransLoginBindPhoneData

// ARouter finds this injector by its class name.
class `BindPhoneActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as BindPhoneActivity
        // intentData is lateinit, so a missing extra leaves it unset
        (substitute.intent.getSerializableExtra("intentData") as TransLoginBindPhoneData?)?.let {
            substitute.intentData = it
        }
    }
}
