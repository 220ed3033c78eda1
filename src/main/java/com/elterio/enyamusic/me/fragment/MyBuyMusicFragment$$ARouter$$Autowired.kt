/*
 * Copies the "pageSource" argument into MyBuyMusicFragment.pageSource when ARouter injects it,
 * using an empty string when the key is missing.
 */
package com.elterio.enyamusic.me.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `MyBuyMusicFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as com.elterio.enyamusic.me.fragment.MyBuyMusicFragment
  // The fragment must have an arguments bundle, or the !! throws here.
  substitute.pageSource = substitute.getArguments()!!.getString("pageSource") ?: ""
  }
}
