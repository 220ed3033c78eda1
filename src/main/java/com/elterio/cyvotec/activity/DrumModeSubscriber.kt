/*
 * Collects the view model's higher-mode flow and, on each emission, releases the bound play
 * service, switches which drum fragment is shown, updates the title's mode UI and stores the
 * chosen mode.
 */
package com.elterio.cyvotec.activity

import com.elterio.cyvotec.R
import com.evrilin.android.common.utils.DataStoreUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.DrumModeSubscriber(activity: MyDrumActivity) {
    activity.viewModelOf().higherModeFlow().collect { drumMode ->
        activity.drumPlayServiceBinderOf()?.release()
        activity.setCurrentFragmentOf(if (drumMode) activity.higherDrumFragmentOf() else activity.newerDrumFragmentOf())
        activity.supportFragmentManager.beginTransaction().apply {
            // Each fragment is added only when the manager does not already hold it, so repeated
            // emissions reuse the same instances instead of stacking duplicates.
            if (activity.supportFragmentManager.findFragmentByTag("NEWER") == null && !activity.newerDrumFragmentOf().isAdded) {
                add(R.id.containerView, activity.newerDrumFragmentOf(),"NEWER")
            }
            if (activity.supportFragmentManager.findFragmentByTag("HIGHER") == null) {
                add(R.id.containerView, activity.higherDrumFragmentOf(),"HIGHER")
            }
            hide(activity.higherDrumFragmentOf())
            hide(activity.newerDrumFragmentOf())
            show(activity.currentFragmentOf()!!)
            // getData runs in its own coroutine after a 200 ms pause, so the collector does not
            // wait for the data load.
            this@DrumModeSubscriber.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    delay(200)
                }
                activity.currentFragmentOf()!!.getData()
            }
        }.commit()
        activity.drumTitleRightViewOf()?.setModeUi(drumMode)
        // Stored mode: 2 for higher, 1 for newer
        DataStoreUtils.put("KEY_DRUM_MODE", if (activity.viewModelOf().higherModeFlow().value) 2 else 1)
    }
}
