/*
 * Draws one light per metronome beat inside flRoot and moves the ivLightNow marker onto the beat
 * being played. Once a MetronomeVm is set, startCollecting listens to its beat list, beat count
 * and voice type. Every emission runs refreshUi, which rebuilds the beat views, sizes them and
 * sets their drawable levels in changeImageViewStatus, then places them with layout. Tapping a
 * beat cycles its level and sends SetRhythm to the view model, while changeBeatPosition is called
 * from outside with a playback position. Collection follows window attachment and restarts on each
 * setViewModel call.
 */
package com.elterio.enyamusic.tools.metronome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import app.util2.ViewUtils
import com.elterio.enyamusic.tools.R
import app.ui.binding2.MetronomeLightBinding as MetronomeLightViewBinding
import com.elterio.enyamusic.tools.model.BeatType
import com.elterio.enyamusic.tools.model.MetronomeVoiceType
import app.metronome.vm.MetronomeVm
import kotlin.jvm.JvmOverloads
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MetronomeLightView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null until setViewModel is called; while null, refreshUi, changeBeatImage and
     * changeBeatPosition do nothing and no collection starts.
     */
    private var metronomeVm: MetronomeVm? = null

    /**
     * Parent job of the three flow collectors, so cancelling it stops all of them; null means not
     * collecting, which onAttachedToWindow checks before restarting.
     */
    private var collectJob: Job? = null

    /**
     * Beat light size used when there is exactly one beat, read from an integer resource and
     * passed through ViewUtils.dpToPxInt; the sizes without a 2 go to the beat views, those ending
     * in 2 go to ivLightNow.
     */
    private val bigSize by lazy {
        ViewUtils.dpToPxInt(context, context.resources.getInteger(R.integer.metronome_beat_big_size).toFloat())
    }

    private val middleSize by lazy {
        ViewUtils.dpToPxInt(
            context, context.resources.getInteger(R.integer.metronome_beat_middle_size).toFloat()
        )
    }

    private val smallSize by lazy {
        ViewUtils.dpToPxInt(
            context, context.resources.getInteger(R.integer.metronome_beat_small_size).toFloat()
        )
    }

    private val bigSize2 by lazy {
        ViewUtils.dpToPxInt(
            context, context.resources.getInteger(R.integer.metronome_beat_big_size2).toFloat()
        )
    }

    private val middleSize2 by lazy {
        ViewUtils.dpToPxInt(
            context, context.resources.getInteger(R.integer.metronome_beat_middle_size2).toFloat()
        )
    }

    private val smallSize2 by lazy {
        ViewUtils.dpToPxInt(
            context, context.resources.getInteger(R.integer.metronome_beat_small_size2).toFloat()
        )
    }

    /**
     * Current beat view size, chosen by changeImageViewStatus from the beat count and used by
     * layout for centring; starting at middleSize resolves that lazy value during construction.
     */
    private var ivWidth: Int = middleSize
    private var ivHeight: Int = middleSize

    /**
     * Size given to ivLightNow, always chosen together with ivWidth.
     */
    private var lightIvWidth: Int = middleSize2
    private var lightIvHeight: Int = middleSize2

    /**
     * Inflated into this view at construction; flRoot holds one ImageView per beat and ivLightNow
     * is the moving marker.
     */
    private val viewBinding = MetronomeLightViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // layout() places the lights from flRoot's size, which is 0 until flRoot is laid out:
        // they are placed again whenever that size changes.
        viewBinding.flRoot.addOnLayoutChangeListener { _, l, t, r, b, oldL, oldT, oldR, oldB ->
            if (viewBinding.flRoot.childCount > 0 && (r - l != oldR - oldL || b - t != oldB - oldT)) layout()
        }
    }

    /**
     * Cycles the tapped beat's drawable level 1→2→3→4→1 (4 wraps to 1, and a level of 0 becomes
     * 1), then sends the beat index and new level as SetRhythm. The level is set on the view
     * directly, ahead of any rebuild a flow emission may cause.
     */
    private fun changeBeatImage(v: ImageView, index: Int) {
        metronomeVm?.apply {
            val level = if (v.drawable.level == 4) {
                1
            } else {
                1 + v.drawable.level
            }
            v.drawable.level = level
            this.dispatch(MetronomeVm.MetronomeAction.SetRhythm(index, level))
        }
    }

    /**
     *根据传入的index
     *拿到当前动画的节点index
     **/
    fun changeBeatPosition(position: Int) {
        viewBinding.apply {
            metronomeVm?.apply {
                // Beats per node come from the size of the last inner list of finalBeatsFlow, so
                // position counts sub-beats: with 4 per node, position 9 gives nodeIndex 2.
                val itemCount = ((finalBeatsFlow.value as ArrayList<ArrayList<Int>>).last()).size
                val nodeIndex = position / itemCount
                if (flRoot.childCount > 0) {
                    val nodeView = flRoot.getChildAt(nodeIndex)
                    val laserLightBeatCenterX =
                        ivLightNow.x + ivLightNow.width / 2
                    val laserLightBeatCenterY =
                        ivLightNow.y + ivLightNow.height / 2
                    val centerX2 = nodeView.x + nodeView.width / 2
                    val centerY2 = nodeView.y + nodeView.height / 2
                    // Beat coordinates are relative to flRoot, so flRoot's x/y is added to express
                    // the gap in flRoot's parent's coordinates; adding the delta puts the marker's
                    // centre on the beat's centre. Example: marker centre 50, beat centre 120
                    // inside flRoot at x 20 gives deltaX 90.
                    val deltaX = (centerX2 - laserLightBeatCenterX + flRoot.x)
                    val deltaY = (centerY2 - laserLightBeatCenterY + flRoot.y)
                    ivLightNow.x = ivLightNow.x + deltaX
                    ivLightNow.y = ivLightNow.y + deltaY
                    ivLightNow.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Picks sizes from the number of beat views (1 big, 2 to 6 middle, more than 6 small, 0 keeps
     * the previous sizes). Each view then gets its index as tag, a drawable level from the first
     * element of its entry in finalBeatsFlow (STRONG 1, SECOND_STRONG 2, WEAK 3, STOP 4), its size
     * and a click handler. Expects finalBeatsFlow to have at least as many entries as flRoot has
     * children.
     */
    private fun changeImageViewStatus() {
        viewBinding.apply {
            if (flRoot.childCount == 1) {
                ivWidth = bigSize
                ivHeight = bigSize
                lightIvWidth = bigSize2
                lightIvHeight = bigSize2
            } else if (flRoot.childCount in 2..6) {
                ivWidth = middleSize
                ivHeight = middleSize
                lightIvWidth = middleSize2
                lightIvHeight = middleSize2
            } else if (flRoot.childCount > 6) {
                ivWidth = smallSize
                ivHeight = smallSize
                lightIvWidth = smallSize2
                lightIvHeight = smallSize2
            }
            metronomeVm?.apply {
                for (index in 0 until flRoot.childCount) {
                    val ivBeat = flRoot.getChildAt(index) as ImageView
                    ivBeat.tag = index
                    when ((((finalBeatsFlow.value as ArrayList<*>)[index]) as ArrayList<*>)[0] as BeatType) {
                        BeatType.STRONG -> {
                            ivBeat.drawable.level = 1
                        }

                        BeatType.SECOND_STRONG -> {
                            ivBeat.drawable.level = 2
                        }

                        BeatType.WEAK -> {
                            ivBeat.drawable.level = 3
                        }

                        BeatType.STOP -> {
                            ivBeat.drawable.level = 4
                        }

                        else -> {}
                    }
                    // Reassigned with the same values on every pass, so the marker is resized only
                    // when at least one beat exists.
                    viewBinding.ivLightNow.layoutParams = FrameLayout.LayoutParams(lightIvWidth, lightIvHeight)
                    ivBeat.layoutParams = FrameLayout.LayoutParams(ivWidth, ivHeight)
                    // The tag read here is the index set above and becomes the rhythm index passed
                    // to changeBeatImage.
                    val ivOnclick: (v: View) -> Unit = {
                        if (it.tag != null) {
                            changeBeatImage(ivBeat, it.tag as Int)
                        }
                    }
                    ivBeat.setOnClickListener { ivOnclick(ivBeat) }

                    //限制用户点击
                    //非普通模式下，点击无效
                    ivBeat.isEnabled = metronomeVm?.voiceTypeFlow?.value == MetronomeVoiceType.NORMAL
                }
            }
        }
    }

    /**
     * Sets each beat's x/y without resizing it, centring it in an equal cell of flRoot's width.
     * More than 6 beats use two rows: the first holds childCount minus 6, the second 6. Example: 8
     * beats in 600×200 gives two 300-wide cells in the first row (first beat at x (300 −
     * ivWidth)/2) and six 100-wide cells from y 100. Expects at least one child.
     */
    private fun layout() {
        viewBinding.apply {
            if (flRoot.childCount > 6) {
                val line1 = flRoot.childCount - 6
                val itemWidth = flRoot.width / line1
                val itemWidth2 = flRoot.width / 6
                val itemHeight = flRoot.height / 2
                for (index in 0 until flRoot.childCount) {
                    val ivBeat = flRoot.getChildAt(index) as ImageView
                    if (index < line1) {
                        ivBeat.x = index * itemWidth + (itemWidth - ivWidth) / 2f
                        ivBeat.y = (itemHeight - ivHeight) / 2f
                    } else {
                        ivBeat.x = (index - line1) * itemWidth2 + (itemWidth2 - ivWidth) / 2f
                        ivBeat.y = itemHeight + (itemHeight - ivHeight) / 2f
                    }
                }
            } else {
                // Positions come from flRoot's current size, which is 0 before flRoot has been
                // laid out; the layout listener in init places them again once it is.
                val itemWidth = flRoot.width / flRoot.childCount
                val itemHeight = flRoot.height
                for (index in 0 until flRoot.childCount) {
                    val ivBeat = flRoot.getChildAt(index) as ImageView
                    ivBeat.x = index * itemWidth + (itemWidth - ivWidth) / 2f
                    ivBeat.y = (itemHeight - ivHeight) / 2f
                }
            }
        }
    }

    /**
     * Creates one beat light with the item drawable at the current ivWidth×ivHeight;
     * changeImageViewStatus resets the size once the final count is known.
     */
    private fun getImageView(): ImageView {
        val params = FrameLayout.LayoutParams(ivWidth, ivHeight)
        val ivBeat1 = ImageView(context)
        ivBeat1.setImageResource(R.drawable.metronome_light_item_bg)
        ivBeat1.layoutParams = params
        return ivBeat1
    }

    /**
     * Rebuilds from scratch on each emission: hides the marker until changeBeatPosition shows it
     * again and removes every beat view. Because flRoot is then empty, the first branch adds
     * beatCount new views whenever beatCount is positive; with a count of 0 only
     * changeImageViewStatus runs, on no views.
     */
    private fun refreshUi() {
        metronomeVm?.apply {

            viewBinding.apply {
                ivLightNow.visibility = View.INVISIBLE
                flRoot.removeAllViews()
                if (flRoot.childCount < beatCountFlow.value.beatCount) {
                    for (i in 0..<beatCountFlow.value.beatCount - flRoot.childCount) {
                        flRoot.addView(getImageView())
                    }
                    changeImageViewStatus()
                    layout()
                } else if (flRoot.childCount == beatCountFlow.value.beatCount) {
                    changeImageViewStatus()
                } else if (flRoot.childCount > beatCountFlow.value.beatCount) {
                    for (i in 0..<flRoot.childCount - beatCountFlow.value.beatCount) {
                        flRoot.removeViewAt(flRoot.childCount - 1)
                    }
                    changeImageViewStatus()
                    layout()
                }
            }
        }
    }

    /**
     * Can be called again with another view model: the old collectors are cancelled before new
     * ones start, so only one set runs at a time.
     */
    fun setViewModel(metronomeVm: MetronomeVm) {
        this.metronomeVm = metronomeVm
        collectJob?.cancel()
        startCollecting()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts collection after a detach; before setViewModel nothing starts, as
        // startCollecting returns while metronomeVm is null.
        if (collectJob == null) startCollecting()
    }

    override fun onDetachedFromWindow() {
        // Clearing collectJob lets the next attach start new collectors.
        collectJob?.cancel()
        collectJob = null
        super.onDetachedFromWindow()
    }

    private fun startCollecting() {
        val metronomeVm = metronomeVm ?: return
        // The collectors run in viewModelScope from setViewModel until this view is detached, and
        // again once it is attached. Any of the three flows triggers a full rebuild.
        collectJob = metronomeVm.viewModelScope.launch {
            launch {
                // viewModelScope dispatches on the main thread, so refreshUi changes the views
                // there.
                metronomeVm.finalBeatsFlow.collect { refreshUi() }
            }
            launch {
                metronomeVm.beatCountFlow.collect { refreshUi() }
            }
            launch {
                // voiceTypeFlow may be null, in which case this child ends at once and only the
                // other two flows trigger rebuilds.
                metronomeVm.voiceTypeFlow?.collect { refreshUi() }
            }
        }
    }
}
