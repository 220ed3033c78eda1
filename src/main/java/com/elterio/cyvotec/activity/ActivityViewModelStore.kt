/*
 * Hands out the activity's ViewModelStore as a no-argument function, reading
 * activity.viewModelStore anew on each call.
 */
package com.elterio.cyvotec.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(
    private val activity: ComponentActivity
): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
