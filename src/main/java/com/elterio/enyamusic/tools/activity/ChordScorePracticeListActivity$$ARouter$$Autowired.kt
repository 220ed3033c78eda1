/*
 * Copies the launching intent's serializable "intentData" extra into
 * ChordScorePracticeListActivity.intentData. The cast has no null branch, so the extra must be
 * present.
 */
package com.elterio.enyamusic.tools.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.elterio.enyamusic.common.model.trans.TransChordMusicPracticeListTypeData

class `ChordScorePracticeListActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as ChordScorePracticeListActivity
        substitute.intentData = substitute.intent.getSerializableExtra("intentData") as TransChordMusicPracticeListTypeData
    }
}
