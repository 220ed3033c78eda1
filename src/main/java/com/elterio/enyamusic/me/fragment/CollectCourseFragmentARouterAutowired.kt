package com.elterio.enyamusic.me.fragment

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills the @Autowired fields from the fragment's arguments (a missing one keeps its value).
 */
class `CollectCourseFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as CollectCourseFragment
        val args = substitute.arguments ?: return
        substitute.musicalType = args.getInt("musicalType", substitute.musicalType)
        substitute.pageSource = args.getString("pageSource") ?: substitute.pageSource
    }
}
