/*
 * Applies each emitted mode: true picks the higher drum fragment, false the newer one. Each
 * emission releases the play-service binder and switches the activity's current fragment. It then
 * adds either fragment under its tag if absent, hides both, shows the current one, commits, and
 * updates the title view.
 */
package com.elterio.enyamusic.tools.activity

import com.elterio.enyamusic.tools.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ModeEmitter(
    private val activity: NewDrumActivity,
    private val scope: CoroutineScope,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        applyMode(value)
    }

    private suspend fun applyMode(isHigher: Boolean) {
        activity.peekDrumPlayServiceBinder()?.release()
        activity.switchFragmentOf(
            when (isHigher) {
                true -> { activity.peekHigherDrumFragment() }
                else -> { activity.peekNewerDrumFragment() }
            }
        )
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The tag lookup keeps repeated emissions from adding the same fragment twice.
        if (fragmentManager.findFragmentByTag("NEWER") == null) {
            transaction.add(R.id.containerView, activity.peekNewerDrumFragment(), "NEWER")
        }
        if (fragmentManager.findFragmentByTag("HIGHER") == null) {
            transaction.add(R.id.containerView, activity.peekHigherDrumFragment(), "HIGHER")
        }
        transaction.hide(activity.peekHigherDrumFragment())
        transaction.hide(activity.peekNewerDrumFragment())

        // Show comes after both hides, so only the fragment chosen by switchFragmentOf stays
        // visible.
        transaction.show(activity.peekCurrentFragment()!!)
        scope.launch(Dispatchers.Main) {
            FragmentResumeCoroutine(activity).run()
        }

        transaction.commit()
        activity.peekDrumTitleRightView()?.setModeUi(isHigher)
    }
}
