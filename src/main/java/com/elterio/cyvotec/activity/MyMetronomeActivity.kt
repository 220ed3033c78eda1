/*
 * Provides the metronome tool screen by building a MetronomeFragment and swapping in this app's
 * own popups. Before returning the fragment, it resets the shared voice-type list and loads a Koin
 * module that binds MyChangeBeatCountView and MyChangeBpmRangeView to the ChangeBeatCountView and
 * ChangeBpmRangeView types. Each popup callback dispatches an action to the fragment's view model
 * and then dismisses the popup. The loaded module is kept in a field so onDestroy can unload it.
 */
package com.elterio.cyvotec.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.MetronomeModel
import com.elterio.enyamusic.tools.fragment.MetronomeFragment
import com.elterio.enyamusic.tools.metronome.ChangeBeatCountView
import com.elterio.enyamusic.tools.metronome.ChangeBpmRangeView
import com.elterio.enyamusic.tools.model.BeatCountData
import com.elterio.enyamusic.tools.model.BpmRangeData
import com.elterio.cyvotec.view.MyChangeBeatCountView
import com.elterio.cyvotec.view.MyChangeBpmRangeView
import app.metronome.vm.MetronomeVm
import app.ui.binding3.HomeBinding as ActivityHomeBinding
import com.lxj.xpopup.core.BottomPopupView
import org.koin.core.component.get
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

@Route(path = "/app/music_tools/tool/metronome")
class MyMetronomeActivity : BaseToolActivity<ActivityHomeBinding, MetronomeFragment>() {
    /**
     * Holds the module loaded in getMyFragment; it is null before that call and after onDestroy.
     */
    private var metronomeModule: Module? = null

    override fun getMyFragment(): MetronomeFragment {
        val fragment = MetronomeFragment()
        get<AppSettingModel>().metronomeVoiceTypeStatus.apply {
            // Clearing first means repeated calls leave exactly these five entries instead of
            // appending duplicates.
            clear()
            this.add(MetronomeModel("默认", 0))
            this.add(MetronomeModel("木鱼", 0))
            this.add(MetronomeModel("抿嘴", 0))
            this.add(MetronomeModel("牛铃", 0))
            this.add(MetronomeModel("人声", 0))
        }

        // 用本应用的弹窗替换节拍数与速度范围的默认弹窗
        loadKoinModules(module{
            // The singleton captures this activity and this fragment, which is why the module has
            // to be unloaded when the activity is destroyed.
            single {
                MyChangeBeatCountView(this@MyMetronomeActivity) { popupView: BottomPopupView, beatCountData: BeatCountData ->
                    fragment.viewModel.dispatch(MetronomeVm.MetronomeAction.SetBeatCount(beatCountData))
                    popupView.dismiss()
                }
            } bind ChangeBeatCountView::class

            single {
                MyChangeBpmRangeView(this@MyMetronomeActivity) { popupView: BottomPopupView, bpmRangeData: BpmRangeData ->
                    fragment.viewModel.dispatch(MetronomeVm.MetronomeAction.SetBpm(bpmRangeData.min))
                    popupView.dismiss()
                }
            } bind ChangeBpmRangeView::class
        }.also { metronomeModule = it })
        return fragment
    }

    override fun onDestroy() {
        // Unloading drops the singletons that still reference this destroyed activity and its
        // fragment.
        metronomeModule?.let { unloadKoinModules(it) }
        metronomeModule = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        // a shown teaching video takes the back press first
        if (toolFragment?.isCanBack() != false) {
            super.onBackPressed()
        }
    }
}
