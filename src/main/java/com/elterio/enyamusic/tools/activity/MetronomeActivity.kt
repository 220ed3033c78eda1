/*
 * Hosts MetronomeFragment under a title bar. The fragment is added once in initView, and back
 * presses and destruction are forwarded to it.
 */
package com.elterio.enyamusic.tools.activity

import app.ui.binding2.MetronomeActivityBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.fragment.MetronomeFragment

/**
 * The metronome screen of the tools module (route /tool/metronome): a title and MetronomeFragment.
 */
@Route(path = "/tool/metronome")
class MetronomeActivity : BaseToolsActivity<MetronomeActivityBinding>() {

    /**
     * Created lazily, so initView, onBackPressed and onDestroy all use the same instance.
     */
    private val fragment: MetronomeFragment by lazy { MetronomeFragment() }

    override fun getBzType(): String = "1"

    override fun initView() {
        // mPageSource is overwritten only when the extra is present.
        intent.getStringExtra("PAGE_SOURCE")?.let { mPageSource = it }
        binding?.titleLayout?.setTitle(R.string.title_metronome)
        supportFragmentManager.beginTransaction().apply {
            add(R.id.containerView, fragment)
            commit()
        }
    }

    override fun onBackPressed() {
        // A shown teaching video closes first.
        if (fragment.isCanBack()) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The fragment is cleared before the activity's own teardown.
        fragment.clearAll()
        super.onDestroy()
    }
}
