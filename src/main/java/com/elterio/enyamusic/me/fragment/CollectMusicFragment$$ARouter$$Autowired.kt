/*
 * Copies the fragment's navigation arguments into its autowired fields when inject runs. Each
 * field is read from the fragment's arguments Bundle under the key matching the field's name.
 */
package com.elterio.enyamusic.me.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Autowired helper for CollectMusicFragment
 */
public class `CollectMusicFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    public override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: CollectMusicFragment = target as CollectMusicFragment
        // getInt yields 0 when the key is absent, and the !! throws if the fragment was created
        // without arguments.
        substitute.musicalType = substitute.getArguments()!!.getInt("musicalType")
        // A missing string key keeps the field's current value rather than overwriting it with
        // null.
        substitute.dirId = substitute.getArguments()!!.getString("dirId") ?: substitute.dirId
        substitute.pageSource = substitute.getArguments()!!.getString("pageSource") ?: substitute.pageSource
    }
}
