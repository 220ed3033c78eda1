/*
 * Calls getData on the activity's current fragment after first suspending through an IO dispatch.
 */
package com.elterio.enyamusic.tools.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FragmentResumeCoroutine(
    private val activity: NewDrumActivity,
) {
    suspend fun run(): Any {
        withContext(Dispatchers.IO) {
        }
        return DelayedDrumCoroutine()
    }

    private fun DelayedDrumCoroutine() {
        // The !! throws if the activity has no current fragment.
        activity.peekCurrentFragment()!!.getData()
    }
}
