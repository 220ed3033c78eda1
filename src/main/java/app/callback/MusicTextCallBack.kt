package app.callback

import com.elterio.enyamusic.common.model.H5ChordPracticeInfoModel

/**
 * What a text-tablature H5 page asks of the native music page.
 */
interface MusicTextCallBack : BaseJsCallBack {
    fun goToChordPractice(model: H5ChordPracticeInfoModel)
    fun musicTextDrumPause()
    fun musicTextDrumPlay()
    fun musicTextDrumSelect()
    fun musicTextDrumVolumeChange(volume: Int)
    fun musicTextPlayStatus(status: Int)
    fun onClickBuyMusicBtn()
    fun onStartSmartScroll(status: Int)
    fun printTxtTablature(data: String)
}
