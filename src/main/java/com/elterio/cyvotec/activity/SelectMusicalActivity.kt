package com.elterio.cyvotec.activity

import app.common.AppSettings
import app.util.ARouterUtil
import app.ui.binding3.SelectMusicalBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.model.InstrumentType
import common.ui.utils.setOnSingleClickListener

/**
 * 选择乐器（吉他 / 尤克里里）
 */
@Route(path = "/app/select_musical")
class SelectMusicalActivity : BaseBindingActivity<SelectMusicalBinding>() {

    // false: first choice after login (the task was cleared); true: changing the instrument later
    private val isChangeMusical by lazy { intent.getBooleanExtra("isChangeMusical", false) }

    override fun initView() {
        binding?.apply {
            baseTitleLayout.setTitle("选择乐器")
            selectMusicGuitarBtn.setOnSingleClickListener { select(InstrumentType.GUITAR) }
            selectMusicUkuleleBtn.setOnSingleClickListener { select(InstrumentType.UKULELE) }
        }
    }

    private fun select(instrument: InstrumentType) {
        AppSettings.saveSelectedInstrument(this, instrument)
        // first choice: home (the interceptor now sends /app/home to the tool); a change returns to the caller
        if (isChangeMusical) {
            finish()
        } else {
            ARouterUtil.goToHome()
        }
    }
}
