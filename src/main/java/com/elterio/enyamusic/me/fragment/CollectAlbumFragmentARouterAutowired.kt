package com.elterio.enyamusic.me.fragment

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills the @Autowired fields from the fragment's arguments (a missing one keeps its value).
 */
class `CollectAlbumFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as CollectAlbumFragment
        val args = substitute.arguments ?: return
        substitute.musicalType = args.getInt("musicalType", substitute.musicalType)
        substitute.collectType = args.getInt("collectType", substitute.collectType)
    }
}
