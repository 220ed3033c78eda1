/*
 * A drum-machine control bar built on FrameLayout: it inflates its layout, wires click handlers,
 * and forwards each action either to the bound play-service binder (release, loop, add-flower,
 * play-state calls) or to the host's IDrumControllerView (random, start, save, edit, bpm).
 * Property setters also update the UI: assigning status, bpm or isPreBeatOpen restyles views
 * immediately, and isPreBeatOpen is also persisted. The host must assign drumPlayServiceBinder and
 * call setIDrumControllerView, because both start null and every forwarded call is skipped while
 * they are. The init block registers with the EventBus, so onDestroy must be called to unregister;
 * while registered, the view renames the edited preset when a matching edit event arrives.
 */
package com.elterio.enyamusic.tools.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.util2.EventBus
import com.elterio.enyamusic.common.model.NewDrumUserPresetData
import com.elterio.enyamusic.common.service.NewDrumPlayService
import app.common.ui.dialog.EnyaCommonDialog
import com.elterio.enyamusic.drum.NewDrum.DrumStatus
import com.elterio.enyamusic.tools.R
import app.ui.binding2.ViewHigherDrumControllerBinding
import com.elterio.enyamusic.tools.drum.NewDrumSeekView
import com.elterio.enyamusic.tools.event.UserPresetEditSuccessEvent
import common.ui.utils.setOnSingleClickListener
import com.evrilin.android.common.utils.DataStoreUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class HigherDrumControllerView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attributeSet, defStyleAttr), KoinComponent {

    /**
     * Passing true attaches the inflated layout directly as a child of this FrameLayout.
     */
    private val viewBinding = ViewHigherDrumControllerBinding.inflate(LayoutInflater.from(context), this, true)
    var drumPlayServiceBinder: NewDrumPlayService.MyBinder? = null

    //是否预录
    var isPreBeatOpen = false
        set(value) {
            field = value
            // Every assignment is written to storage, including the one made in init, which writes
            // back the value it just read.
            DataStoreUtils.putData("NEW_DRUM_PRE_STATUS", value)
            if (value) {
                viewBinding.tvPreBeat.setTextColor(context.resources.getColor(R.color.higher_pre_beat_open_color))
                viewBinding.tvPreBeat.setBackgroundResource(R.drawable.new_drum_btn_bg2)
                viewBinding.ivPreBeat.visibility = View.VISIBLE
            } else {
                viewBinding.tvPreBeat.setTextColor(context.resources.getColor(R.color.higher_pre_beat_default_color))
                viewBinding.tvPreBeat.setBackgroundResource(R.drawable.new_drum_btn_bg1)
                viewBinding.ivPreBeat.visibility = View.GONE
            }
        }

    //当前播放模式 是否循环
    var isLoop: Boolean = false

    /**
     * Keeps the pending style-reset task so a later click can cancel it before it runs.
     */
    private var mAddFlowerRunnable: Runnable? = null

    private var newDrumSaveFileDialog: NewDrumSaveFileDialog? = null
    var bpm = 120
        set(value) {
            field = value
            viewBinding.seekProgressView.setBpm(value)
            // Until setIDrumControllerView is called this is null, so earlier bpm changes reach
            // only the seek view.
            iDrumControllerView?.setBpm(field)
        }

    //当前的状态
    var status = DrumStatus.STOP
        set(value) {
            field = value
            // Only the STOP case (the else branch) resets the progress bar; PAUSE keeps the
            // current position.
            when (field) {
                DrumStatus.PLAYING -> {
                    viewBinding.ivPlay.setImageResource(R.drawable.icon_drum_pause)
                }

                DrumStatus.PAUSE -> {
                    viewBinding.ivPlay.setImageResource(R.drawable.icon_drum_play)
                }

                else -> {
                    viewBinding.ivPlay.setImageResource(R.drawable.icon_drum_play)
                    viewBinding.seekProgressView.resetProgress()
                }
            }
        }

    //当前编辑的鼓机
    var userPreset: NewDrumUserPresetData? = null

    private var iDrumControllerView: IDrumControllerView? = null

    fun setIDrumControllerView(iDrumControllerView: IDrumControllerView) {
        this.iDrumControllerView = iDrumControllerView
    }

    init {
        get<EventBus>().register(this)
        viewBinding.seekProgressView.setSeekProgressWidth(12)

        // Restores the saved flag, defaulting to false, and the setter applies the matching button
        // style at construction.
        isPreBeatOpen = DataStoreUtils.getData("NEW_DRUM_PRE_STATUS", false)

        viewBinding.tvRandom.setOnSingleClickListener { iDrumControllerView?.random() }

        viewBinding.flPlay.setOnSingleClickListener { clickPlayBtn() }

        viewBinding.flStop.setOnSingleClickListener { drumPlayServiceBinder?.release() }

        // BPM changes made on the seek view go through the bpm setter, so the host callback
        // receives them too.
        viewBinding.seekProgressView.setDrumSeekCallBack(object : NewDrumSeekView.IDrumSeekCallBack {
            override fun onBpmChanged(bpm: Int) {
                this@HigherDrumControllerView.bpm = bpm
            }

        })

        // The loop flag flips locally even when no binder is set; in that case the service is
        // simply not told.
        viewBinding.flLoop.setOnSingleClickListener {
            isLoop = !isLoop
            drumPlayServiceBinder?.setLoop(isLoop)
            if (isLoop) {
                viewBinding.ivLoop.setImageResource(R.drawable.icon_drum_loop)
                viewBinding.rlController.setBackgroundResource(R.drawable.new_drum_controller_view_bg)
            } else {
                viewBinding.ivLoop.setImageResource(R.drawable.icon_drum_loop_default)
                viewBinding.rlController.setBackgroundResource(R.drawable.new_drum_controller_view_default_bg)
            }
        }

        viewBinding.tvAddFlower.setOnSingleClickListener { clickAddFlower() }

        viewBinding.tvSave.setOnSingleClickListener {
            // While a preset is being edited, confirm overwrites it through edit and cancel falls
            // back to the save-as-new flow.
            if (userPreset != null) {
                EnyaCommonDialog.Companion.Builder(context as Activity).setTitleContent("编辑提示")
                    .setMsgContent("当前正在编辑\"${userPreset!!.defaultConfig.name}\"，请问是保存为新鼓机还是覆盖原有数据")
                    .setCancelContent("保存新鼓机").setConfirmContent("覆盖")
                    .setOnClickDialogBtn(object : EnyaCommonDialog.IEnyaCommonDialog {
                        override fun onClickConfirm() {
                            iDrumControllerView?.edit(userPreset!!)
                        }

                        override fun onClickCancel() {
                            saveDrumAction()
                        }

                    }).build().show()
            } else {
                saveDrumAction()
            }
        }

        viewBinding.flPreBeat.setOnSingleClickListener { isPreBeatOpen = !isPreBeatOpen }
    }

    /**
     * Highlights the button for 500 ms after each press. Example: a second click 300 ms after the
     * first cancels the first reset, so the style reverts 800 ms after the first click.
     */
    fun clickAddFlower() {
        drumPlayServiceBinder?.addFlower()
        viewBinding.tvAddFlower.setTextColor(resources.getColor(R.color.higher_action_btn_click_text_color))
        viewBinding.tvAddFlower.setBackgroundResource(R.drawable.new_drum_btn_bg2)
        mAddFlowerRunnable?.run { viewBinding.tvAddFlower.removeCallbacks(this) }
        // Inside this Runnable lambda, this refers to the enclosing HigherDrumControllerView,
        // which supplies the resources for the reset colour.
        mAddFlowerRunnable = Runnable { resetAddFlowerStyle(viewBinding, this) }
        viewBinding.tvAddFlower.postDelayed(mAddFlowerRunnable, 500)
    }

    private fun resetAddFlowerStyle(
        binding: ViewHigherDrumControllerBinding,
        view: HigherDrumControllerView
    ) {
        binding.tvAddFlower.setBackgroundResource(R.drawable.background_new_drum_add_flower)
        binding.tvAddFlower.setTextColor(view.resources.getColor(R.color.higher_action_btn_text_color))
    }

    fun clickPlayBtn() {
        // Chooses the binder call from the current status; only the STOP case goes to the host,
        // passing the pre-beat flag.
        when (status) {
            DrumStatus.PLAYING -> {
                drumPlayServiceBinder?.resume()
            }

            DrumStatus.PAUSE -> {
                drumPlayServiceBinder?.stop()
            }

            DrumStatus.STOP -> {
                iDrumControllerView?.start(isPreBeatOpen)
            }
        }
    }

    fun forceStopDrum() {
        // Acts only in PLAYING, issuing the same binder call that clickPlayBtn uses for that
        // state; other states are left unchanged.
        when (status) {
            DrumStatus.PLAYING -> {
                drumPlayServiceBinder?.resume()
            }

            else -> {}
        }
    }

    fun onChangeBeatPosition(beatPosition: Int) {
        viewBinding.seekProgressView.changeBeatPosition(beatPosition)
    }

    fun onChangeBeatCount(newBeatCount: Int) {
        viewBinding.seekProgressView.changeBeatCount(newBeatCount)
    }

    fun onDestroy() {
        get<EventBus>().unregister(this)
    }

    /**
     * Delivered on the main thread. It updates the preset name in place, so the next save prompt
     * shows the new name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserPresetEditSuccess(event: UserPresetEditSuccessEvent) {
        userPreset?.let {
            if (it.id == event.id) {
                it.defaultConfig.name = event.name
            }
        }
    }

    private fun saveDrumAction() {
        // The dialog is created on first use and reused afterwards.
        if (newDrumSaveFileDialog == null) {
            newDrumSaveFileDialog = NewDrumSaveFileDialog(context as Activity)
        }
        newDrumSaveFileDialog?.apply {
            // Confirm passes the entered name to the host before dismissing; cancel only
            // dismisses.
            show(false, "", object : NewDrumSaveFileDialog.Callback {
                override fun onCancel() {
                    newDrumSaveFileDialog!!.dismiss()
                }

                override fun onConfirm(name: String) {
                    iDrumControllerView?.save(name)
                    newDrumSaveFileDialog!!.dismiss()
                }
            })
        }
    }

    /**
     * Implemented by the host to perform the preset and tempo actions this view cannot do itself.
     */
    interface IDrumControllerView {
        fun random()
        fun start(isPreBeatOpen: Boolean)
        fun save(presetName: String)
        fun edit(userPresetData: NewDrumUserPresetData)
        fun setBpm(bpm: Int)
    }
}
