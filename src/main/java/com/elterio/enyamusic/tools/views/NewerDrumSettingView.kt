/*
 * Shows a horizontal list of drum styles and a panel naming the current MIDI with a like button,
 * and passes user clicks to an INewerDrumSettingCallback. The caller fills the list with
 * setStyles, marks the selection with changeToStyle, shows a MIDI with changeToMidi and updates
 * its like icon with refreshCollectState. Style taps, like taps and taps on the collect label only
 * call the callback. Selection and like state change on screen only when the caller invokes those
 * methods.
 */
package com.elterio.enyamusic.tools.views

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.elterio.enyamusic.common.model.BaseMidiData
import com.elterio.enyamusic.common.model.NewDrumMidiData
import app.util.ImageLoader
import com.elterio.enyamusic.tools.R
import app.ui.binding2.NewerDrumSettingBinding
import com.evrilin.android.common.ui.adapter.recyclerview.CommonAdapter
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder
import common.ui.utils.setOnSingleClickListener
import com.evrilin.android.common.ui.view.FixLinearLayoutManager
import org.koin.core.component.KoinComponent

class NewerDrumSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    private val viewBinding: NewerDrumSettingBinding =
        NewerDrumSettingBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Handed to StyleAdapter in init; setStyles refills this same list object instead of replacing
     * it.
     */
    private val styles = arrayListOf<NewDrumMidiData>()

    /**
     * The like button reads its favoriteFlag at click time, so refreshCollectState can update the
     * flag without rebinding the listener.
     */
    private var currentMidiData: BaseMidiData? = null

    /**
     * Stays null until setINewerDrumSettingCallback runs, and until then every click is ignored.
     */
    private var iNewerDrumSettingCallback: INewerDrumSettingCallback? = null

    init {
        viewBinding.apply {
            rvStyle.layoutManager = FixLinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            rvStyle.adapter = StyleAdapter(
                context, this@NewerDrumSettingView, R.layout.item_newer_drum_style, styles
            )
            tvCollectList.setOnSingleClickListener {
                iNewerDrumSettingCallback?.showCollectView()
            }
        }
    }

    private fun startMarquee() {
        viewBinding.apply {
            val paint = Paint()
            val text = tvMidiName.text

            paint.textSize = tvMidiName.textSize
            val width = paint.measureText(text.toString())
            val lp = LayoutParams(width.toInt(), LayoutParams.WRAP_CONTENT)
            lp.gravity = Gravity.LEFT
            tvMidiName.layoutParams = lp
            tvMidiName.requestLayout()

            // 播放动画 从左边移到右边，循环播放
            val animation = TranslateAnimation(
                -width,
                flMidiName.width + width, 0f, 0f
            )

            animation.duration = 4000
            animation.repeatMode = Animation.RESTART
            animation.repeatCount = Animation.INFINITE
            tvMidiName.animation = animation
            tvMidiName.startAnimation(animation)
        }
    }

    /**
     * Builds the title as style name, nickname (or midiName when the nickname is blank) and beat,
     * joined by dashes. For example, style "Rock", a blank nickname, midiName "Groove" and beat 4
     * give "Rock-Groove-4".
     */
    fun changeToMidi(style: NewDrumMidiData, midiData: BaseMidiData) {
        this.currentMidiData = midiData

        viewBinding.apply {
            tvMidiName.text =
                "${style.styleName}-${midiData.nickname.ifBlank { midiData.midiName }}" +
                        "-${midiData.beat}"
            // Only favoriteFlag 1 shows the liked icon, and any other value shows the disabled
            // one.
            ivMidiLike.setImageResource(
                if (midiData.favoriteFlag == 1) {
                    R.drawable.icon_drum_midi_like
                } else {
                    R.drawable.icon_drum_midi_like_disabled2
                }
            )

            ivMidiLike.setOnSingleClickListener {
                // midiId is captured when this method runs, but the flag comes from
                // currentMidiData when the button is clicked.
                iNewerDrumSettingCallback?.drumCollect(midiData.midiId, currentMidiData!!.favoriteFlag)
            }
        }
    }

    /**
     * Sets mIsSelect on every style whose styleId matches, clearing it on all the others. The list
     * scrolls to the first match, and it does not move if nothing matches.
     */
    fun changeToStyle(style: NewDrumMidiData) {
        styles.forEach {
            it.mIsSelect = it.styleId == style.styleId
        }
        viewBinding.rvStyle.apply {
            // setStyles does not notify the adapter, so a refilled list is redrawn by this call.
            adapter?.notifyDataSetChanged()
            val firstSelectedStyle = styles.indexOfFirst {
                it.mIsSelect
            }
            if (firstSelectedStyle != -1) {
                smoothScrollToPosition(firstSelectedStyle)
            }
        }
    }

    /**
     * Acts only when the id equals that of the MIDI last passed to changeToMidi. It stores the new
     * object so that later like clicks report its flag.
     */
    fun refreshCollectState(midiData: BaseMidiData) {
        viewBinding.apply {
            if (midiData.midiId == currentMidiData?.midiId ?: "") {
                currentMidiData = midiData
                ivMidiLike.setImageResource(
                    if (midiData.favoriteFlag == 1) {
                        R.drawable.icon_drum_midi_like
                    } else {
                        R.drawable.icon_drum_midi_like_disabled2
                    }
                )
            }
        }
    }

    fun setINewerDrumSettingCallback(iNewerDrumSettingCallback: INewerDrumSettingCallback) {
        this.iNewerDrumSettingCallback = iNewerDrumSettingCallback
    }

    /**
     * Copies the given entries, so later changes to the caller's list do not reach this view.
     */
    fun setStyles(styles: ArrayList<NewDrumMidiData>) {
        this.styles.clear()
        this.styles.addAll(styles)
    }

    private class StyleAdapter(
        context: Context,
        private val view: NewerDrumSettingView,
        layoutId: Int,
        data: ArrayList<NewDrumMidiData>,
    ) : CommonAdapter<NewDrumMidiData>(context, layoutId, data) {

        /**
         * Selection styling (colour, bold typeface, background) depends only on mIsSelect, which
         * changeToStyle sets.
         */
        override fun convert(
            holder: ViewHolder,
            style: NewDrumMidiData,
            position: Int,
        ) {
            ImageLoader.load(style.coverUrl, holder.getView(R.id.ivStyle) as ImageView)
            holder.setText2(R.id.tvStyle, style.styleName)
            // The VIP tag shows only when vipType is 1.
            holder.setVisible(R.id.ivVipTag, style.vipType == 1)

            holder.setTextColorFromRes(
                R.id.tvStyle,
                if (style.mIsSelect) {
                    R.color.newer_style_name_color_selected
                } else {
                    R.color.newer_style_name_color
                }
            )
            holder.setTypefaceAndFlags(
                if (style.mIsSelect) {
                    Typeface.DEFAULT_BOLD
                } else {
                    Typeface.DEFAULT
                },
                R.id.tvStyle
            )
            holder.setImageRes(
                R.id.ivStyleSelected,
                if (style.mIsSelect) {
                    R.drawable.drum_style_playing_bg
                } else {
                    R.drawable.drum_style_normal_bg
                }
            )
            // fView is visible for the first item only.
            holder.setVisible(R.id.fView, position == 0)

            holder.convertView.setOnSingleClickListener {
                // A tap only reports the style. The highlight moves when the caller calls
                // changeToStyle.
                view.iNewerDrumSettingCallback?.onSelectStyle(style)
            }
        }
    }

    interface INewerDrumSettingCallback {
        fun drumCollect(midiId: String, ifCollection: Int)

        fun showCollectView()

        fun onSelectStyle(styleData: NewDrumMidiData)
    }
}
