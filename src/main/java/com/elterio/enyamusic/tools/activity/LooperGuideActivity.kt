/*
 * Shows a guide screen titled LOOP whose image, once tapped with repeats filtered by
 * ThrottledClickListener, opens NewLoopActivity and closes this screen.
 */
package com.elterio.enyamusic.tools.activity

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.tools.R
import app.ui.binding2.LooperGuideBinding

@Route(path = "/tool/loop_guide")
class LooperGuideActivity:BaseBindingActivity<LooperGuideBinding>() {

    override fun initView() {
        // Nothing is set up when binding is null.
        binding?.let {
            it.titleLayout.run {
                setTitle("LOOP")
                setTitleBackgroundColor(R.color.color_F8F8F8)
            }

            it.guideIv.setOnClickListener(
                ThrottledClickListener({
                    startActivity(Intent(this@LooperGuideActivity,NewLoopActivity::class.java))
                    // Finishing here keeps the guide off the back stack, so Back from
                    // NewLoopActivity skips it.
                    finish()
                }, it.guideIv)
            )
        }
    }
}
