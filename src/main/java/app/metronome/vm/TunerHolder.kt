/*
 * Base view model that tells its screen about loading by emitting events into a replayed UI-state
 * flow.
 */
package app.metronome.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrilin.android.common.api.mvp.iview.IBaseView
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

open class TunerHolder() : ViewModel(), IBaseView, KoinComponent {
    /**
     * Keeps only the newest event and drops older ones, so emit never waits.
     */
    val uiState = createSharedFlow<MutableEvent<*>>()
    override fun showLoading() {
        viewModelScope.launch { uiState.emit(MutableEvent.Loading) }
    }

    override fun dismissLoading() {
    }

}
