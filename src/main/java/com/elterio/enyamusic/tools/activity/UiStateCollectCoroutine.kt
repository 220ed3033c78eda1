/*
 * Maps the view model's UI state events onto the activity. Error shows a retry view, Show displays
 * the default loading, and Success clears loading and errors, notifies each drum fragment and
 * starts the drum resource download again. Other events are ignored.
 */
package com.elterio.enyamusic.tools.activity

import app.ui.binding2.ActivityNewDrumBinding
import app.audio.DrumDownUtil
import app.metronome.vm.MutableEvent
import com.elterio.enyamusic.tools.vm.NewDrumVm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class UiStateCollectCoroutine(private val activity: NewDrumActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends while the flow emits, so this block runs until the flow completes or
        // the scope is cancelled.
        activity.viewModel.uiStateFlow()
            .collect {
                when (it) {
                    is MutableEvent.Error -> {
                        activity.dismissLoading()
                        activity.binding?.enyaErrorView?.let { view ->
                            view.showError {
                                // Retry dispatches ClearAll before dispatching Init again.
                                activity.viewModel.dispatch(NewDrumVm.Action.ClearAll)
                                activity.viewModel.dispatch(NewDrumVm.Action.Init)
                            }
                        }
                    }

                    is MutableEvent.Show -> {
                        activity.showDefaultLoading()
                    }

                    is MutableEvent.Success -> {
                        activity.dismissLoading()
                        activity.binding?.enyaErrorView?.hide()

                        activity.drumFragments.forEach { fragment ->
                            fragment.onDataLoaded()
                        }
                        /*再次确保鼓风格的资源文件。*/
                        scope.launch(Dispatchers.Main) {
                            // Launched in the caller's scope on the Main dispatcher, so collection
                            // goes on without waiting for it.
                            DrumDownUtil.download(activity)
                        }
                    }

                    else -> {}
                }
            }
    }
}
