package com.elterio.enyamusic.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.elterio.enyamusic.common.databinding.NewMusicSelectFilterViewLayoutBinding
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.NewMusicFilterModel
import com.elterio.enyamusic.common.model.type.NewAudioType
import com.elterio.enyamusic.common.model.type.NewDifficultyLevelType
import com.elterio.enyamusic.common.model.type.NewInstrumentsType
import com.elterio.enyamusic.common.model.type.NewMusicChargeType
import com.elterio.enyamusic.common.model.type.NewMusicType
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * 乐谱筛选视图
 *
 * */
class NewMusicSelectFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    private var mIOnDismissClick: IOnDismissClick? = null
    var mINewMusicSelectFilterView: INewMusicSelectFilterView? = null
    /**
     * The layout is inflated straight into this FrameLayout. This property must stay declared
     * above the init block, because Kotlin runs initializers in source order and init reads
     * viewBinding.
     */
    private val viewBinding = NewMusicSelectFilterViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The same instance is handed to onSelectCallBack, so any taps after a commit keep changing
     * the object the receiver holds.
     */
    var mNewMusicFilterModel = NewMusicFilterModel()

    private fun initItemInfo() {

        // Resetting keeps the panel open and does not call either callback.
        viewBinding.resetFilterBtn.onClick {

            resetFilterView()

        }
        viewBinding.commitFilterBtn.onClick {

            onSelectMusic()

        }

        viewBinding.easyItem.apply {

            this.setItemName(NewDifficultyLevelType.EASY.typeStr, NewDifficultyLevelType.EASY.typeApiParams)
            this.onClick {

                // Difficulty levels toggle on their own, so none, one or both can be in the filter
                // at once.
                if (mNewMusicFilterModel.levels.contains(NewDifficultyLevelType.EASY)) {
                    mNewMusicFilterModel.levels.remove(NewDifficultyLevelType.EASY)
                    viewBinding.easyItem.setItemSelectedStatus(false)
                } else {
                    mNewMusicFilterModel.levels.add(NewDifficultyLevelType.EASY)
                    viewBinding.easyItem.setItemSelectedStatus(true)
                }

            }
        }

        viewBinding.hardItem.apply {
            this.setItemName(NewDifficultyLevelType.HARD.typeStr, NewDifficultyLevelType.HARD.typeApiParams)
            this.onClick {

                if (mNewMusicFilterModel.levels.contains(NewDifficultyLevelType.HARD)) {
                    mNewMusicFilterModel.levels.remove(NewDifficultyLevelType.HARD)
                    viewBinding.hardItem.setItemSelectedStatus(false)
                } else {
                    mNewMusicFilterModel.levels.add(NewDifficultyLevelType.HARD)
                    viewBinding.hardItem.setItemSelectedStatus(true)
                }
            }
        }

        viewBinding.noAudioItem.apply {

            this.setItemName(NewAudioType.NO_AUDIO.typeStr, NewAudioType.NO_AUDIO.typeApiParams)
            this.onClick {

                if (mNewMusicFilterModel.audio.contains(NewAudioType.NO_AUDIO)) {
                    mNewMusicFilterModel.audio.remove(NewAudioType.NO_AUDIO)
                    viewBinding.noAudioItem.setItemSelectedStatus(false)
                } else {
                    // In the view, the audio items act as one choice: both marks are cleared
                    // before this item is marked.
                    resetHasAudioType()
                    mNewMusicFilterModel.audio.add(NewAudioType.NO_AUDIO)
                    viewBinding.noAudioItem.setItemSelectedStatus(true)
                }
            }
        }

        viewBinding.hasAudioItem.apply {
            this.setItemName(NewAudioType.HAS_AUDIO.typeStr, NewAudioType.HAS_AUDIO.typeApiParams)
            this.onClick {

                if (mNewMusicFilterModel.audio.contains(NewAudioType.HAS_AUDIO)) {
                    mNewMusicFilterModel.audio.remove(NewAudioType.HAS_AUDIO)
                    viewBinding.hasAudioItem.setItemSelectedStatus(false)
                } else {
                    resetHasAudioType()
                    mNewMusicFilterModel.audio.add(NewAudioType.HAS_AUDIO)
                    viewBinding.hasAudioItem.setItemSelectedStatus(true)
                }
            }
        }

        viewBinding.hexianItem.apply {
            this.setItemName(NewMusicType.CHORD.typeStr, NewMusicType.CHORD.typeApiParams)
            this.onClick {
                // Music types are multi-select. Each tap toggles both the mark and the entry in
                // musicType.
                if (mNewMusicFilterModel.musicType.contains(NewMusicType.CHORD)) {
                    mNewMusicFilterModel.musicType.remove(NewMusicType.CHORD)
                    viewBinding.hexianItem.setItemSelectedStatus(false)
                } else {
                    viewBinding.hexianItem.setItemSelectedStatus(true)
                    mNewMusicFilterModel.musicType.add(NewMusicType.CHORD)
                }
            }
        }

        viewBinding.zhitanItem.apply {
            this.setItemName(NewMusicType.THRUM.typeStr, NewMusicType.THRUM.typeApiParams)
            this.onClick {
                if (mNewMusicFilterModel.musicType.contains(NewMusicType.THRUM)) {
                    mNewMusicFilterModel.musicType.remove(NewMusicType.THRUM)
                    viewBinding.zhitanItem.setItemSelectedStatus(false)
                } else {
                    viewBinding.zhitanItem.setItemSelectedStatus(true)
                    mNewMusicFilterModel.musicType.add(NewMusicType.THRUM)
                }
            }
        }

        viewBinding.tanchangItem.apply {
            this.setItemName(NewMusicType.PLAYING_AND_SINGING.typeStr, NewMusicType.PLAYING_AND_SINGING.typeApiParams)
            this.onClick {
                if (mNewMusicFilterModel.musicType.contains(NewMusicType.PLAYING_AND_SINGING)) {
                    mNewMusicFilterModel.musicType.remove(NewMusicType.PLAYING_AND_SINGING)
                    viewBinding.tanchangItem.setItemSelectedStatus(false)
                } else {
                    viewBinding.tanchangItem.setItemSelectedStatus(true)
                    mNewMusicFilterModel.musicType.add(NewMusicType.PLAYING_AND_SINGING)
                }
            }
        }

        viewBinding.yueduiItem.apply {
            this.setItemName(NewMusicType.BAND.typeStr, NewMusicType.BAND.typeApiParams)
            this.onClick {

                if (mNewMusicFilterModel.musicType.contains(NewMusicType.BAND)) {
                    mNewMusicFilterModel.musicType.remove(NewMusicType.BAND)
                    viewBinding.yueduiItem.setItemSelectedStatus(false)
                } else {
                    viewBinding.yueduiItem.setItemSelectedStatus(true)
                    mNewMusicFilterModel.musicType.add(NewMusicType.BAND)
                }

            }
        }

        viewBinding.jianpuItem.apply {
            this.setItemName(NewMusicType.SIMPLE.typeStr, NewMusicType.SIMPLE.typeApiParams)
            this.onClick {
                if (mNewMusicFilterModel.musicType.contains(NewMusicType.SIMPLE)) {
                    mNewMusicFilterModel.musicType.remove(NewMusicType.SIMPLE)
                    viewBinding.jianpuItem.setItemSelectedStatus(false)
                } else {
                    viewBinding.jianpuItem.setItemSelectedStatus(true)
                    mNewMusicFilterModel.musicType.add(NewMusicType.SIMPLE)
                }
            }
        }

        viewBinding.guitarItem.apply {

            this.setItemName(NewInstrumentsType.GUITAR.typeStr, NewInstrumentsType.GUITAR.typeApiParams)
            this.onClick {

                // Instruments are single choice. All marks are cleared first, and tapping the
                // current instrument again leaves it selected, so an instrument is never
                // deselected by tapping.
                resetInstrumentType()
                viewBinding.guitarItem.setItemSelectedStatus(true)
                // The stored value is the item's itemType, not the enum constant.
                mNewMusicFilterModel.instrument = viewBinding.guitarItem.itemType
            }
        }
        viewBinding.ukItem.apply {

            this.setItemName(NewInstrumentsType.UK.typeStr, NewInstrumentsType.UK.typeApiParams)
            this.onClick {
                resetInstrumentType()
                viewBinding.ukItem.setItemSelectedStatus(true)
                mNewMusicFilterModel.instrument = viewBinding.ukItem.itemType
            }
        }
        viewBinding.pianoItem.apply {

            this.setItemName(NewInstrumentsType.PIANO.typeStr, NewInstrumentsType.PIANO.typeApiParams)
            this.onClick {
                resetInstrumentType()
                viewBinding.pianoItem.setItemSelectedStatus(true)
                mNewMusicFilterModel.instrument = viewBinding.pianoItem.itemType
            }
        }
        viewBinding.bassItem.apply {

            this.setItemName(NewInstrumentsType.BASS.typeStr, NewInstrumentsType.BASS.typeApiParams)
            this.onClick {
                resetInstrumentType()
                viewBinding.bassItem.setItemSelectedStatus(true)
                mNewMusicFilterModel.instrument = viewBinding.bassItem.itemType

            }
        }
        viewBinding.drumItem.apply {

            this.setItemName(NewInstrumentsType.DRUM.typeStr, NewInstrumentsType.DRUM.typeApiParams)
            this.onClick {

                resetInstrumentType()
                viewBinding.drumItem.setItemSelectedStatus(true)
                mNewMusicFilterModel.instrument = viewBinding.drumItem.itemType
            }
        }

        viewBinding.freeItem.apply {
            this.setItemName(NewMusicChargeType.FREE.typeStr, NewMusicChargeType.FREE.typeApiParams)
            this.onClick {

                // Free and paid toggle on their own, so both can be sent together.
                if (mNewMusicFilterModel.payType.contains(NewMusicChargeType.FREE)) {
                    mNewMusicFilterModel.payType.remove(NewMusicChargeType.FREE)
                    viewBinding.freeItem.setItemSelectedStatus(false)
                } else {
                    viewBinding.freeItem.setItemSelectedStatus(true)
                    mNewMusicFilterModel.payType.add(NewMusicChargeType.FREE)
                }
            }
        }
        viewBinding.payItem.apply {
            this.setItemName(NewMusicChargeType.PAY.typeStr, NewMusicChargeType.PAY.typeApiParams)
            this.onClick {

                if (mNewMusicFilterModel.payType.contains(NewMusicChargeType.PAY)) {
                    mNewMusicFilterModel.payType.remove(NewMusicChargeType.PAY)
                    viewBinding.payItem.setItemSelectedStatus(false)
                } else {
                    viewBinding.payItem.setItemSelectedStatus(true)
                    mNewMusicFilterModel.payType.add(NewMusicChargeType.PAY)
                }
            }
        }
    }

    private fun initGuitarOrUk() {
        // AppSettingModel is fetched through Koin, so Koin must be started before this view is
        // constructed, since init calls this method.
        if (get<AppSettingModel>().isUkulele) {
            //尤克里里
            resetInstrumentType()
            viewBinding.ukItem.setItemSelectedStatus(true)
            mNewMusicFilterModel.instrument = viewBinding.ukItem.itemType

        } else {
            //吉他
            resetInstrumentType()
            viewBinding.guitarItem.setItemSelectedStatus(true)
            mNewMusicFilterModel.instrument = viewBinding.guitarItem.itemType

        }
    }

    /**
     * The dismiss listener is told before the selection callback is given the model.
     */
    private fun onSelectMusic() {
        mIOnDismissClick?.onDismissClick()
        mINewMusicSelectFilterView?.onSelectCallBack(mNewMusicFilterModel)
    }

    /**
     * The reset helpers only clear the check marks. The model itself is cleared in resetFilterView
     * through resetModelInfo.
     */
    private fun resetMusicType() {
        viewBinding.hexianItem.setItemSelectedStatus(false)
        viewBinding.zhitanItem.setItemSelectedStatus(false)
        viewBinding.tanchangItem.setItemSelectedStatus(false)
        viewBinding.yueduiItem.setItemSelectedStatus(false)
        viewBinding.jianpuItem.setItemSelectedStatus(false)
    }

    private fun resetPayType() {
        viewBinding.freeItem.setItemSelectedStatus(false)
        viewBinding.payItem.setItemSelectedStatus(false)
    }

    private fun resetInstrumentType() {
        viewBinding.guitarItem.setItemSelectedStatus(false)
        viewBinding.ukItem.setItemSelectedStatus(false)
        viewBinding.pianoItem.setItemSelectedStatus(false)
        viewBinding.bassItem.setItemSelectedStatus(false)
        viewBinding.drumItem.setItemSelectedStatus(false)
    }

    private fun resetHasAudioType() {
        viewBinding.noAudioItem.setItemSelectedStatus(false)
        viewBinding.hasAudioItem.setItemSelectedStatus(false)
    }

    private fun resetHardType() {
        viewBinding.hardItem.setItemSelectedStatus(false)
        viewBinding.easyItem.setItemSelectedStatus(false)
    }

    /**
     * Hiding only changes visibility. Any musicType entries already in the model stay and are
     * still sent on commit.
     */
    fun hideAllMusicType() {

        viewBinding.llMusicType.visibility = View.GONE

    }

    fun hideHexianMusicType() {

        viewBinding.hexianItem.visibility = View.GONE
    }

    fun hideYueduiMusicType() {

        viewBinding.yueduiItem.visibility = View.GONE
    }

    fun hideJianpuMusicType() {

        viewBinding.jianpuItem.visibility = View.GONE

    }

    fun hideInstrumentPanel() {

        viewBinding.instrumentPanel.visibility = View.GONE

    }

    fun hideChargeTypePanel() {

        viewBinding.chargeTypePanel.visibility = View.GONE

    }

    /**
     * This overload changes chargeTypeSv and chargeTypeTv and leaves chargeTypePanel untouched.
     * Passing false shows them again.
     */
    fun hideChargeTypePanel(hide: Boolean) {

        if (hide) {
            viewBinding.chargeTypeSv.visibility = View.GONE
            viewBinding.chargeTypeTv.visibility = View.GONE
        } else {
            viewBinding.chargeTypeSv.visibility = View.VISIBLE
            viewBinding.chargeTypeTv.visibility = View.VISIBLE
        }

    }

    /**
     * The model is reset first, then each group's marks are cleared. The default instrument is
     * chosen again last, so after a reset an instrument is always selected.
     */
    fun resetFilterView() {

        mNewMusicFilterModel.resetModelInfo()

        resetMusicType()
        resetInstrumentType()
        resetPayType()
        resetHardType()
        resetHasAudioType()
        initGuitarOrUk()

    }

    /**
     * The listener is kept for the commit button as well as being bound to taps on
     * filterViewPanel. Calling this again replaces it for both.
     */
    fun setOnClickShadowBg(iOnDismissClick: IOnDismissClick) {

        mIOnDismissClick = iOnDismissClick
        viewBinding.filterViewPanel.onClick {
            iOnDismissClick.onDismissClick()
        }

    }

    interface IOnDismissClick {
        fun onDismissClick()
    }

    interface INewMusicSelectFilterView {
        fun onSelectCallBack(model: NewMusicFilterModel)
    }


    /**
     * This block sits after every property declaration so that viewBinding and
     * mNewMusicFilterModel already exist when the click handlers and default selections are set
     * up.
     */
    init {
        //初始化Item信息
        initItemInfo()
        resetMusicType()
        resetInstrumentType()
        resetPayType()
        resetHardType()
        resetHasAudioType()

        // This runs last so the default instrument mark is not cleared by resetInstrumentType just
        // above.
        initGuitarOrUk()

    }
}
