/*
 * Injects MyDrumActivity's intentData from its launching intent through ARouter's ISyringe hook.
 * inject first looks up the SerializationService through ARouter and stores it in a field. It then
 * casts target to MyDrumActivity, so a target of any other type throws ClassCastException.
 */
package com.elterio.cyvotec.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elterio.enyamusic.common.model.trans.TransDrumData

public class `MyDrumActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as MyDrumActivity
    // Read as a Serializable extra under "intentData"; without it, an empty TransDrumData.
    substitute.intentData = substitute.intent.getSerializableExtra("intentData") as TransDrumData? ?: TransDrumData()
  }
}
