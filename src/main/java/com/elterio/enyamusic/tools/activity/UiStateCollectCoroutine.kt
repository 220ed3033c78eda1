package com.elterio.enyamusic.tools.activity

import app.ui.binding2.ActivityNewDrumBinding
import app.audio.DrumDownUtil
import com.elterio.enyamusic.tools.vm.DrumEvent
import com.elterio.enyamusic.tools.vm.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class UiStateCollectCoroutine(private val activity: NewDrumActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends for as long as the state flow stays active, so this call does not
        // return on its own.
        activity.viewModel.uiState()
            .collect {
                when (it) {
                    is UiState.Error -> {
                        activity.dismissLoading()
                        activity.getBinding<ActivityNewDrumBinding>()?.enyaErrorView?.let { view ->
                            view.showError {
                                // Reset is dispatched before Load so the retry starts from a
                                // cleared state.
                                activity.viewModel.dispatch(DrumEvent.Action.Reset)
                                activity.viewModel.dispatch(DrumEvent.Action.Load)
                            }
                        }
                    }

                    is UiState.Loading -> {
                        activity.showDefaultLoading()
                    }

                    is UiState.Success -> {
                        activity.dismissLoading()
                        activity.getBinding<ActivityNewDrumBinding>()?.enyaErrorView?.hide()

                        // Fragments refresh only on Success, after the error view is hidden.
                        activity.drumFragments.forEach { fragment ->
                            fragment.refresh()
                        }
                        /*再次确保鼓风格的资源文件。*/
                        scope.launch(Dispatchers.Main) {
                            // Launched as a separate coroutine so collection of later states does
                            // not wait for it.
                            DrumDownUtil.prepareDrum(activity)
                        }
                    }

                    else -> {}
                }
            }
    }
}
