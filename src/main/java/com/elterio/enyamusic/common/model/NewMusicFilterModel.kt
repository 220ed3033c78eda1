/*
 * Holds the music list filter as API parameter values: difficulty, track count, recommendation
 * type, instrument and charge type. Each field starts at its EMPTY type's parameter except the
 * instrument, which comes from the AppSettingModel resolved through Koin, so that model must be
 * registered before construction.
 */
package com.elterio.enyamusic.common.model

import com.elterio.enyamusic.common.model.type.NewAudioType
import com.elterio.enyamusic.common.model.type.NewDifficultyLevelType
import com.elterio.enyamusic.common.model.type.NewInstrumentsType
import com.elterio.enyamusic.common.model.type.NewMusicChargeType
import com.elterio.enyamusic.common.model.type.NewMusicType
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class NewMusicFilterModel : KoinComponent {

    //难度
    var difficultyLevel = NewDifficultyLevelType.EMPTY.getTypeApiParams()

    //轨数
    var audioTrackFlag = NewAudioType.EMPTY.getTypeApiParams()

    //推荐type类型
    var musicType = NewMusicType.EMPTY.getTypeApiParams()

    /**
     * This EMPTY default is replaced by the init block as soon as the object is built.
     */
    var instrument: String = NewInstrumentsType.EMPTY.getTypeApiParams()

    //Vip选择筛选
    var chargeType = NewMusicChargeType.EMPTY.getTypeApiParams()

    init {
        //默认读取当前选中的乐器
        instrument = NewInstrumentsType.getByValue(get<AppSettingModel>().currentInstrument.getTypeInt()).getTypeApiParams()
    }

    /**
     * 重置所有条件
     */
    fun resetModelInfo() {
        difficultyLevel = NewDifficultyLevelType.EMPTY.getTypeApiParams()
        audioTrackFlag = NewAudioType.EMPTY.getTypeApiParams()
        musicType = NewMusicType.EMPTY.getTypeApiParams()
        // Reads the setting again on every reset, so an instrument changed since construction is
        // the one restored.
        instrument = NewInstrumentsType.getByValue(get<AppSettingModel>().currentInstrument.getTypeInt()).getTypeApiParams()
        chargeType = NewMusicChargeType.EMPTY.getTypeApiParams()
    }
}
