/*
 * Collects the activity view model's paid-state flow. On each value it recomputes VIP flags on
 * every style and its MIDI entries, then tells each drum fragment.
 */
package com.elterio.enyamusic.tools.activity

import com.elterio.enyamusic.common.model.AppSettingModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.get

class PaidStateCollectCoroutine(private val activity: NewDrumActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.paidStateFlow().collect { isPaid ->
            activity.get<AppSettingModel>().allStyleMidiList.forEach { data ->
                data.isNeedVipUI = data.vipType == 1 && !isPaid
                // An entry needs the VIP UI only when its style's vipType equals 1 and the user
                // isn't paid; children also copy the style's vipType and isRead.
                data.list.forEach { midiData ->
                    midiData.isNeedVipUI = data.vipType == 1 && !isPaid
                    midiData.vipType = data.vipType
                    midiData.isRead = data.isRead
                }
            }

            activity.drumFragments.forEach { fragment ->
                fragment.onPaidStateChanged(isPaid)
            }

        }
    }
}
