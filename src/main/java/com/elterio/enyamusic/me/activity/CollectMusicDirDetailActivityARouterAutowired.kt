/*
 * ARouter calls inject with the activity being started. The cast throws for any other target type,
 * and a missing extra leaves intentData as it was, because let only runs on a non-null value.
 */
package com.elterio.enyamusic.me.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.elterio.enyamusic.common.model.trans.TransCollectMusicDirDetailData

/**
 * Fills intentData from the launching intent's serializable "intentData" extra.
 */
class `CollectMusicDirDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as CollectMusicDirDetailActivity
        (substitute.intent.getSerializableExtra("intentData") as TransCollectMusicDirDetailData?)?.let { substitute.intentData = it }
    }
}
