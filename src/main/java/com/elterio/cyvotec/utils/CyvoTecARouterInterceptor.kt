/*
 * Reroutes ARouter navigation for a few paths and lets all other paths through unchanged. For
 * "/app/home", a stored flag picks the target: the metronome if it is set, otherwise instrument
 * selection. For "/tool/drum", the drum route is opened with values taken from the request's
 * extras. In both cases the new navigation starts before the original postcard is interrupted, so
 * only the redirected page opens.
 */
package com.elterio.cyvotec.utils

import android.content.Context
import app.common.ARouterUtil
import app.util.ARouterUtil as AppRouter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.elterio.enyamusic.common.model.cp.CpSource
import com.elterio.enyamusic.common.model.trans.TransDrumData
import com.evrilin.android.common.utils.DataStoreUtils
import org.koin.core.component.KoinComponent

@Interceptor(name = "曲谱星球页面拦截器", priority = 1)
class CyvoTecARouterInterceptor : IInterceptor, KoinComponent {

    override fun init(context: Context?) {

    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        postcard?.let {
            when (postcard.path) {
                "/app/home" -> {
                    // The flag defaults to false, so when the key has never been stored the user
                    // is sent to instrument selection.
                    val isSelectMusical = DataStoreUtils.getData("KEY_MUSICAL_IS_SELECT", false)
                    if (isSelectMusical) {
                        ARouterUtil.goToMetronome()
                    } else {
                        AppRouter.goToSelectMusical()
                    }
                    // Interrupting stops ARouter from also opening the home page on top of the
                    // screen this branch has just opened.
                    callback?.onInterrupt(Throwable("阻断"))
                }
                "/app/select_musical" -> {
                    // This path is listed on its own but ends the same way as the else branch: the
                    // postcard continues untouched.
                    callback?.onContinue(postcard)
                }
                "/tool/drum" -> {
                    // Drum requests are replaced by the tool home's drum route (/app/music_tools/tool/drum),
                    // with the request's page source and selection, and the original postcard is stopped.
                    ARouterUtil.goToDrum(it.extras.getString("PAGE_SOURCE") ?: CpSource.OTHER.source,
                        (it.extras.getSerializable("intentData") as? TransDrumData)?.selectEvent)
                    callback?.onInterrupt(Throwable("阻断"))
                }
                else -> {
                    // Any path not matched above reaches its destination with no change.
                    callback?.onContinue(postcard)
                }
            }
        }
    }
}
