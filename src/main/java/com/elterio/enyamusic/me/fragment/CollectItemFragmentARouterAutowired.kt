package com.elterio.enyamusic.me.fragment

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills the @Autowired fields from the fragment's arguments (a missing one keeps its value).
 */
class `CollectItemFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as CollectItemFragment
        val args = substitute.arguments ?: return
        substitute.collectType = args.getInt("collectType", substitute.collectType)
        substitute.pageSource = args.getString("pageSource") ?: substitute.pageSource
    }
}
