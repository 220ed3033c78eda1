/*
 * Collects the paid state, re-marks every style and its entries for VIP UI, then tells each drum
 * fragment.
 */
package com.elterio.cyvotec.activity

import com.elterio.enyamusic.common.model.AppSettingModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.get

internal suspend fun CoroutineScope.DrumVipStateSubscriber(activity: MyDrumActivity) {
    activity.viewModelOf().paidStateFlow().collect { isVip ->
        activity.get<AppSettingModel>().allStyleMidiList.forEach {
            // The flag is true only for vipType 1 while unpaid, and each entry copies it along
            // with the style's vipType and isRead.
            it.isNeedVipUI = it.vipType == 1 && !isVip
            it.list.forEach { styleData ->
                styleData.isNeedVipUI = it.vipType == 1 && !isVip
                styleData.vipType = it.vipType
                styleData.isRead = it.isRead
            }
        }
        activity.drumFragmentsOf().forEach {
            it.onPaidStateChanged(isVip)
        }
    }
}
