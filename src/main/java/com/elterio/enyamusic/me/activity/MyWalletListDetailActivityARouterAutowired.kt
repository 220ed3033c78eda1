/*
 * Copies the launching intent's "intentData" extra, cast to TransWalletTypeData, into the
 * intentData field of a MyWalletListDetailActivity. When the extra is absent, the field is left as
 * it was.
 */
package com.elterio.enyamusic.me.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elterio.enyamusic.common.model.trans.TransWalletTypeData

class `MyWalletListDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a MyWalletListDetailActivity, because any other object makes this
        // cast throw.
        val substitute = target as MyWalletListDetailActivity
        val paramsTemp = substitute.intent
        (paramsTemp.getSerializableExtra("intentData") as TransWalletTypeData?)?.let { substitute.intentData = it }
    }
}
