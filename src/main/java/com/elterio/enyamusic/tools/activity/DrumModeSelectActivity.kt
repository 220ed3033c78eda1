/*
 * Lets the user choose between two drum modes. Tapping either image stores the mode under
 * KEY_DRUM_MODE, opens the drum screen with the page source and intentData.selectEvent, and closes
 * this screen.
 */
package com.elterio.enyamusic.tools.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.util.ARouterUtil
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.model.trans.TransDrumData
import com.elterio.enyamusic.tools.R
import app.ui.binding2.DrumModeSelectBinding
import com.evrilin.android.common.utils.DataStoreUtils

/**
 * 鼓模式选择
 */
@Route(path = "/tool/drum_select")
class DrumModeSelectActivity : BaseBindingActivity<DrumModeSelectBinding>() {

    @Autowired
    lateinit var intentData: TransDrumData

    override fun initView() {
        // A missing extra becomes an empty string.
        mPageSource = intent.getStringExtra("PAGE_SOURCE") ?: ""
        binding?.let {
            it.titleLayout.setTitleBackgroundColor(R.color.color_translate)

            it.ivDrumNewer.setOnClickListener(
                NewerClickListener({
                    // The mode is stored before navigating, and finish() afterwards removes this
                    // screen from the back stack.
                    DataStoreUtils.put("KEY_DRUM_MODE", 1)
                    ARouterUtil.goToDrum(mPageSource, intentData.selectEvent)
                    finish()
                }, it.ivDrumNewer))
            it.ivDrumHigher.setOnClickListener(
                HigherClickListener({
                    DataStoreUtils.put("KEY_DRUM_MODE", 2)
                    ARouterUtil.goToDrum(mPageSource, intentData.selectEvent)
                    finish()
                }, it.ivDrumHigher))
        }
    }
}
