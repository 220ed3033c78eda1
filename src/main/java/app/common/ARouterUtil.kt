/*
 * Opens the drum, metronome and tuner tool pages through the ARouter instance taken from Koin:
 * each function builds a postcard with its route and extras, then navigates. When a context is
 * passed, the NavCallback finishes that context as an Activity once the target page has arrived,
 * so the calling page leaves the back stack. With no context, the drum and metronome routes may
 * add task flags, but the tuner route never does.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.elterio.enyamusic.common.event.NewDrumSelectedEvent
import com.elterio.enyamusic.common.model.cp.CpSource
import com.elterio.enyamusic.common.model.trans.TransDrumData
import app.util.CommonConstant
import com.elterio.cyvotec.CyvoTecARouterPath
import com.evrilin.android.common.utils.DataStoreUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Arouter路由
 *
 */
object ARouterUtil : KoinComponent {

    /**
     * 打击乐
     * @param pageSource String
     * @param selectEvent NewDrumSelectedEvent?
     * @param context Context?
     */
    fun goToDrum(
        pageSource: String = CpSource.OTHER.source,
        selectEvent: NewDrumSelectedEvent? = null,
        context: Context? = null
    ) {
        // goToDrum does nothing, not even navigate, when CommonConstant.getSdkAtLeast24() returns
        // false.
        if (!CommonConstant.getSdkAtLeast24()) {
            return
        }
        // Stored mode 0, which is also the default when nothing is saved, opens
        // "/tool/drum_select". Any other value, for example 1, opens CyvoTecARouterPath.TOOL_DRUM.
        val drumMode: Int = DataStoreUtils.getData("KEY_DRUM_MODE", 0)
        get<ARouter>()
            .build(if (drumMode == 0) "/tool/drum_select" else CyvoTecARouterPath.TOOL_DRUM)
            .withSerializable("intentData", TransDrumData(selectEvent))
            .withString("PAGE_SOURCE", pageSource)
            .apply {
                // Without a context ARouter starts from the application context, which needs
                // NEW_TASK. CLEAR_TASK also removes the existing back stack, but not the loop or
                // score page that waits for the rhythm chosen.
                if (context == null && pageSource != CpSource.LOOP.source && pageSource != CpSource.MUSIC_DETAIL2.source) {
                    this.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            }
            .navigation(context, object : NavCallback() {
                // A non-null context must be an Activity, because this cast throws
                // ClassCastException for any other Context, such as the application context.
                override fun onArrival(postcard: Postcard?) {
                    context?.run {
                        (context as Activity).finish()
                    }
                }
            })
    }

    /**
     * 节拍器
     * @param context Context?
     */
    fun goToMetronome(context: Context? = null) {
        get<ARouter>()
            .build(CyvoTecARouterPath.TOOL_METRONOME)
            .apply {
                // Unlike goToDrum, this adds the flags for every caller that passes no context,
                // with no page-source exception.
                if (context == null) {
                    this.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            }
            .navigation(context, object : NavCallback() {
                override fun onArrival(postcard: Postcard?) {
                    context?.run {
                        (context as Activity).finish()
                    }
                }
            })
    }

    /**
     * 调音器
     * @param context Context?
     */
    fun goToTuner(context: Context? = null) {
        // isUkulele is true only when the selected instrument equals 1. A null context is still
        // handed to AppSettings.
        val isUkulele = AppSettings.getSelectedInstrument(context) == 1
        get<ARouter>()
            .build(CyvoTecARouterPath.TOOL_TUNER)
            .withBoolean("IS_UKULELE", isUkulele)
            .navigation(context, object : NavCallback() {
                // Finishes the calling Activity with the same cast as in goToDrum.
                override fun onArrival(postcard: Postcard?) {
                    context?.run {
                        (context as Activity).finish()
                    }
                }
            })

    }
}
