package com.elterio.enyamusic.me.activity

import app.me.binding.AntiFakeActivityBinding
import com.elterio.enyamusic.common.activity.BaseBindingActivity

/** Genuine-product check: hosts the code query (MeAntiFakeView). */
class AntiFakeActivity : BaseBindingActivity<AntiFakeActivityBinding>() {

    override fun initView() {
        binding?.titleLayout?.setTitle("正品防伪查询")
    }
}
