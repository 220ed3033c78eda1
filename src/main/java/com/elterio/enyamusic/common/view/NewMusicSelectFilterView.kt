/*
 * Shows a sheet-music filter panel where the user picks difficulty, audio track, music type,
 * instrument and charge type. Each item click writes its choice straight into a shared
 * NewMusicFilterModel. Construction sets up every item's label and click handler, clears all
 * selections, then preselects guitar or ukulele from the AppSettingModel obtained through Koin.
 * Most groups are single-choice toggles, each backed by a group reset method, while the instrument
 * group always keeps exactly one item selected. The commit button fires the dismiss listener and
 * then passes the model to the selection callback, and the public hide methods change visibility
 * only.
 */
package com.elterio.enyamusic.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.NewMusicSelectFilterBinding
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

    /**
     * Set only by setOnClickShadowBg; while it is null, committing skips the dismiss step and only
     * delivers the model.
     */
    private var mIOnDismissClick: IOnDismissClick? = null
    /**
     * Receives the model on commit; if left null, tapping commit still dismisses but the selection
     * is reported to no one.
     */
    var mINewMusicSelectFilterView: INewMusicSelectFilterView? = null
    /**
     * Inflated with attach set to true, so the layout becomes this FrameLayout's child. It must
     * stay declared above the init block, because Kotlin runs property initializers and init
     * blocks in source order and init reads this binding.
     */
    private val viewBinding = NewMusicSelectFilterBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Mutated in place by every item click and handed out by reference on commit, so a receiver
     * that keeps it sees later changes unless it copies the model.
     */
    var mNewMusicFilterModel = NewMusicFilterModel()

    /**
     * Each item gets its label and API parameter from its enum entry before its click handler is
     * attached; the handlers read and write mNewMusicFilterModel directly.
     */
    private fun initItemInfo() {

        viewBinding.resetFilterBtn.setOnClickListener {

            // Clears the model and all views, then restores the default instrument, so a reset
            // never leaves the instrument empty.
            resetFilterView()

        }
        viewBinding.commitFilterBtn.setOnClickListener {

            onSelectMusic()

        }

        // Trace: with hard selected, tapping easy calls resetHardType to clear both items, stores
        // EASY's API parameter in difficultyLevel, then marks easy. Tapping easy again sets
        // difficultyLevel to an empty string and unmarks it.
        viewBinding.easyItem.apply {

            this.setItemName(NewDifficultyLevelType.EASY.typeStr, NewDifficultyLevelType.EASY.getTypeApiParams())
            this.setOnClickListener {

                // One difficulty at a time; tapping the selected one clears it.
                if (viewBinding.easyItem.itemSelected) {
                    mNewMusicFilterModel.difficultyLevel = ""
                    viewBinding.easyItem.setItemSelectedStatus(false)
                } else {
                    resetHardType()
                    mNewMusicFilterModel.difficultyLevel = NewDifficultyLevelType.EASY.getTypeApiParams()
                    viewBinding.easyItem.setItemSelectedStatus(true)
                }

            }
        }

        viewBinding.hardItem.apply {
            this.setItemName(NewDifficultyLevelType.HARD.typeStr, NewDifficultyLevelType.HARD.getTypeApiParams())
            this.setOnClickListener {

                // Mirrors the easy handler, so at most one of the two difficulty items is ever
                // shown as selected.
                if (viewBinding.hardItem.itemSelected) {
                    mNewMusicFilterModel.difficultyLevel = ""
                    viewBinding.hardItem.setItemSelectedStatus(false)
                } else {
                    resetHardType()
                    mNewMusicFilterModel.difficultyLevel = NewDifficultyLevelType.HARD.getTypeApiParams()
                    viewBinding.hardItem.setItemSelectedStatus(true)
                }
            }
        }

        viewBinding.noAudioItem.apply {

            this.setItemName(NewAudioType.NO_AUDIO.typeStr, NewAudioType.NO_AUDIO.getTypeApiParams())
            this.setOnClickListener {

                // An empty audioTrackFlag means no audio filter; resetHasAudioType clears both
                // items before one is chosen, so they never show as selected together.
                if (viewBinding.noAudioItem.itemSelected) {
                    mNewMusicFilterModel.audioTrackFlag = ""
                    viewBinding.noAudioItem.setItemSelectedStatus(false)
                } else {
                    resetHasAudioType()
                    mNewMusicFilterModel.audioTrackFlag = NewAudioType.NO_AUDIO.getTypeApiParams()
                    viewBinding.noAudioItem.setItemSelectedStatus(true)
                }
            }
        }

        viewBinding.hasAudioItem.apply {
            this.setItemName(NewAudioType.HAS_AUDIO.typeStr, NewAudioType.HAS_AUDIO.getTypeApiParams())
            this.setOnClickListener {

                if (viewBinding.hasAudioItem.itemSelected) {
                    mNewMusicFilterModel.audioTrackFlag = ""
                    viewBinding.hasAudioItem.setItemSelectedStatus(false)
                } else {
                    resetHasAudioType()
                    mNewMusicFilterModel.audioTrackFlag = NewAudioType.HAS_AUDIO.getTypeApiParams()
                    viewBinding.hasAudioItem.setItemSelectedStatus(true)
                }
            }
        }

        viewBinding.hexianItem.apply {
            this.setItemName(NewMusicType.CHORD.typeStr, NewMusicType.CHORD.getTypeApiParams())
            this.setOnClickListener {
                // One music type at a time; tapping the selected one clears musicType.
                if (viewBinding.hexianItem.itemSelected) {
                    mNewMusicFilterModel.musicType = ""
                    viewBinding.hexianItem.setItemSelectedStatus(false)
                } else {
                    // resetMusicType clears all five type items, including yuedui and jianpu,
                    // whose clicks are handled by separate listener classes.
                    resetMusicType()
                    viewBinding.hexianItem.setItemSelectedStatus(true)
                    mNewMusicFilterModel.musicType = NewMusicType.CHORD.getTypeApiParams()
                }
            }
        }

        viewBinding.zhitanItem.apply {
            this.setItemName(NewMusicType.THRUM.typeStr, NewMusicType.THRUM.getTypeApiParams())
            this.setOnClickListener {
                if (viewBinding.zhitanItem.itemSelected) {
                    mNewMusicFilterModel.musicType = ""
                    viewBinding.zhitanItem.setItemSelectedStatus(false)
                } else {
                    resetMusicType()
                    viewBinding.zhitanItem.setItemSelectedStatus(true)
                    mNewMusicFilterModel.musicType = NewMusicType.THRUM.getTypeApiParams()
                }
            }
        }

        viewBinding.tanchangItem.apply {
            this.setItemName(NewMusicType.PLAYING_AND_SINGING.typeStr, NewMusicType.PLAYING_AND_SINGING.getTypeApiParams())
            this.setOnClickListener {
                if (viewBinding.tanchangItem.itemSelected) {
                    mNewMusicFilterModel.musicType = ""
                    viewBinding.tanchangItem.setItemSelectedStatus(false)
                } else {
                    resetMusicType()
                    viewBinding.tanchangItem.setItemSelectedStatus(true)
                    mNewMusicFilterModel.musicType = NewMusicType.PLAYING_AND_SINGING.getTypeApiParams()
                }
            }
        }

        viewBinding.yueduiItem.apply {
            this.setItemName(NewMusicType.BAND.typeStr, NewMusicType.BAND.getTypeApiParams())
            // The listener here is a separate object that receives the binding and this view,
            // whose resetMusicType and mNewMusicFilterModel are public; its behaviour is defined
            // in that class.
            this.setOnClickListener(YueduiFilterClick(viewBinding, this@NewMusicSelectFilterView))
        }

        viewBinding.jianpuItem.apply {
            this.setItemName(NewMusicType.SIMPLE.typeStr, NewMusicType.SIMPLE.getTypeApiParams())
            // Set up like yuedui: a separate listener object that receives the binding and this
            // view.
            this.setOnClickListener(JianpuFilterClick(viewBinding, this@NewMusicSelectFilterView))
        }

        viewBinding.guitarItem.apply {

            this.setItemName(NewInstrumentsType.GUITAR.typeStr, NewInstrumentsType.GUITAR.getTypeApiParams())
            this.setOnClickListener {

                // Instrument items are not toggles. Every tap clears the group and selects the
                // tapped item, so no click empties instrument. The stored value is read from the
                // item's itemType, not from the enum.
                resetInstrumentType()
                viewBinding.guitarItem.setItemSelectedStatus(true)
                mNewMusicFilterModel.instrument = viewBinding.guitarItem.itemType
            }
        }
        viewBinding.ukItem.apply {

            this.setItemName(NewInstrumentsType.UK.typeStr, NewInstrumentsType.UK.getTypeApiParams())
            this.setOnClickListener {
                resetInstrumentType()
                viewBinding.ukItem.setItemSelectedStatus(true)
                mNewMusicFilterModel.instrument = viewBinding.ukItem.itemType
            }
        }
        viewBinding.pianoItem.apply {

            this.setItemName(NewInstrumentsType.PIANO.typeStr, NewInstrumentsType.PIANO.getTypeApiParams())
            this.setOnClickListener {
                resetInstrumentType()
                viewBinding.pianoItem.setItemSelectedStatus(true)
                mNewMusicFilterModel.instrument = viewBinding.pianoItem.itemType
            }
        }
        viewBinding.bassItem.apply {

            this.setItemName(NewInstrumentsType.BASS.typeStr, NewInstrumentsType.BASS.getTypeApiParams())
            this.setOnClickListener {
                resetInstrumentType()
                viewBinding.bassItem.setItemSelectedStatus(true)
                mNewMusicFilterModel.instrument = viewBinding.bassItem.itemType

            }
        }
        viewBinding.drumItem.apply {

            this.setItemName(NewInstrumentsType.DRUM.typeStr, NewInstrumentsType.DRUM.getTypeApiParams())
            this.setOnClickListener {

                resetInstrumentType()
                viewBinding.drumItem.setItemSelectedStatus(true)
                mNewMusicFilterModel.instrument = viewBinding.drumItem.itemType
            }
        }

        viewBinding.freeItem.apply {
            this.setItemName(NewMusicChargeType.FREE.typeStr, NewMusicChargeType.FREE.getTypeApiParams())
            this.setOnClickListener {

                // Free or paid, one at a time.
                if (viewBinding.freeItem.itemSelected) {
                    mNewMusicFilterModel.chargeType = ""
                    viewBinding.freeItem.setItemSelectedStatus(false)
                } else {
                    resetPayType()
                    viewBinding.freeItem.setItemSelectedStatus(true)
                    mNewMusicFilterModel.chargeType = NewMusicChargeType.FREE.getTypeApiParams()
                }
            }
        }
        viewBinding.payItem.apply {
            this.setItemName(NewMusicChargeType.PAY.typeStr, NewMusicChargeType.PAY.getTypeApiParams())
            this.setOnClickListener {

                if (viewBinding.payItem.itemSelected) {
                    mNewMusicFilterModel.chargeType = ""
                    viewBinding.payItem.setItemSelectedStatus(false)
                } else {
                    resetPayType()
                    viewBinding.payItem.setItemSelectedStatus(true)
                    mNewMusicFilterModel.chargeType = NewMusicChargeType.PAY.getTypeApiParams()
                }
            }
        }
    }

    /**
     * isUkulele is read on every call, so resetFilterView follows the setting's current value
     * rather than its value at construction. Each branch clears the group before selecting,
     * keeping one instrument selected.
     */
    private fun initGuitarOrUk() {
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
     * Dismissal runs before the callback, and each call is skipped if its listener is null.
     */
    private fun onSelectMusic() {
        mIOnDismissClick?.onDismissClick()
        mINewMusicSelectFilterView?.onSelectCallBack(mNewMusicFilterModel)
    }

    /**
     * Clears view states only and leaves musicType in the model untouched; the item handlers call
     * it before marking and storing a new type.
     */
    fun resetMusicType() {
        viewBinding.hexianItem.setItemSelectedStatus(false)
        viewBinding.zhitanItem.setItemSelectedStatus(false)
        viewBinding.tanchangItem.setItemSelectedStatus(false)
        viewBinding.yueduiItem.setItemSelectedStatus(false)
        viewBinding.jianpuItem.setItemSelectedStatus(false)
    }

    /**
     * Views only; the free and pay handlers set chargeType themselves after calling it.
     */
    private fun resetPayType() {
        viewBinding.freeItem.setItemSelectedStatus(false)
        viewBinding.payItem.setItemSelectedStatus(false)
    }

    /**
     * Views only; the instrument field keeps its old value until the caller writes a new one, as
     * the click handlers and initGuitarOrUk do right after calling this.
     */
    fun resetInstrumentType() {
        viewBinding.guitarItem.setItemSelectedStatus(false)
        viewBinding.ukItem.setItemSelectedStatus(false)
        viewBinding.pianoItem.setItemSelectedStatus(false)
        viewBinding.bassItem.setItemSelectedStatus(false)
        viewBinding.drumItem.setItemSelectedStatus(false)
    }

    /**
     * Views only; callers update audioTrackFlag afterwards.
     */
    private fun resetHasAudioType() {
        viewBinding.noAudioItem.setItemSelectedStatus(false)
        viewBinding.hasAudioItem.setItemSelectedStatus(false)
    }

    /**
     * Views only; the difficulty handlers assign difficultyLevel after calling it.
     */
    private fun resetHardType() {
        viewBinding.hardItem.setItemSelectedStatus(false)
        viewBinding.easyItem.setItemSelectedStatus(false)
    }

    /**
     * Changes visibility only. Any music type already held in the model stays there and is still
     * delivered on commit.
     */
    fun hideAllMusicType() {

        viewBinding.llMusicType.visibility = View.GONE

    }

    /**
     * Hides the single item; its selection state and the model value are unchanged.
     */
    fun hideHexianMusicType() {

        viewBinding.hexianItem.visibility = View.GONE
    }

    fun hideYueduiMusicType() {

        viewBinding.yueduiItem.visibility = View.GONE
    }

    fun hideJianpuMusicType() {

        viewBinding.jianpuItem.visibility = View.GONE

    }

    /**
     * The instrument value set at init is still delivered on commit even while this panel is
     * hidden.
     */
    fun hideInstrumentPanel() {

        viewBinding.instrumentPanel.visibility = View.GONE

    }

    /**
     * Hides the whole panel, unlike the Boolean overload, which toggles only chargeTypeSv and
     * chargeTypeTv and can show them again.
     */
    fun hideChargeTypePanel() {

        viewBinding.chargeTypePanel.visibility = View.GONE

    }

    /**
     * Sets both views to the same visibility; passing false restores them, which the no-argument
     * version has no way to do.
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
     * The model is reset first. After the views are cleared, initGuitarOrUk writes the instrument
     * back into the freshly reset model; in the reverse order, resetModelInfo could erase that
     * default again.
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
     * A tap on filterViewPanel dismisses without calling the selection callback, so choices made
     * since the last commit remain in the model but are not reported.
     */
    fun setOnClickShadowBg(iOnDismissClick: IOnDismissClick) {

        mIOnDismissClick = iOnDismissClick
        viewBinding.filterViewPanel.setOnClickListener {
            iOnDismissClick.onDismissClick()
        }

    }

    /**
     * Implemented by the host to close the panel; called both from a background tap and from
     * commit.
     */
    interface IOnDismissClick {
        fun onDismissClick()
    }

    /**
     * Implemented by the host to receive the model when commit is tapped.
     */
    interface INewMusicSelectFilterView {
        fun onSelectCallBack(model: NewMusicFilterModel)
    }


    /**
     * Placed after the property initializers so that viewBinding and the model already exist.
     * resetModelInfo is not called because the model was just created, and the view resets bring
     * every item to unselected before the default instrument is chosen.
     */
    init {
        //初始化Item信息
        initItemInfo()
        resetMusicType()
        resetInstrumentType()
        resetPayType()
        resetHardType()
        resetHasAudioType()

        initGuitarOrUk()

    }
}
