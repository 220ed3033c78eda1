/*
 * Shows one drum track as a row with its label, MIDI name, beat, type label, loop count, plus and
 * minus buttons, and a progress bar. Assigning trackModel redraws the texts and sets the plus and
 * minus buttons from the 0–99 bounds. The add, minus and dialog paths all change the count by
 * changing the model and assigning it back, so the setter runs. The status setter locks the count
 * controls and the label while playing, and isPlayOff only switches colours. Taps on the track and
 * its label go to a registered IDrumTrackView, and one Handler runs press-and-hold repeats for
 * every button.
 */
package com.elterio.enyamusic.tools.views

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import com.elterio.enyamusic.drum.NewDrum
import com.elterio.enyamusic.tools.R
import app.ui.binding2.HigherDrumTrackViewBinding
import com.elterio.enyamusic.tools.model.NewDrumTrackModel
import app.common.ui.dialog.EnyaCustomViewDialog as CustomViewDialog
import app.util2.AppUtils2
import app.util2.ToastUtils

/**
 * Must be created with an Activity context, because the loop count dialog casts context to
 * Activity.
 */
class NewDrumTrackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set once a held press has fired its repeating action, so the release does not fire it again.
     */
    private var mIsLongClicked = false
    /**
     * One runnable shared by every button passed to setQuickClick, including the dialog's; each
     * new press replaces it.
     */
    private var minusRunnable: Runnable? = null
    /**
     * The no-argument constructor binds it to the looper of the thread that builds the view.
     */
    private val mHandler: Handler = Handler()
    /**
     * Loop count bounds, enforced only through the enabled state of the plus and minus buttons,
     * both in the row and in the dialog.
     */
    private val minCount = 0
    private val maxCount = 99

    private var iDrumTrackView: IDrumTrackView? = null

    private val viewBinding: HigherDrumTrackViewBinding =
        HigherDrumTrackViewBinding.inflate(LayoutInflater.from(context), this, true);

    // 数据模型
    var trackModel: NewDrumTrackModel = NewDrumTrackModel.defaultTrackModel()
        set(value) {
            field = value
            viewBinding.tvTrackLabel.text = value.trackLabel
            viewBinding.tvTrackName.text = value.midiData.midiName
            viewBinding.tvBeatName.text = value.midiData.beat
            viewBinding.tvLoopCount.text = value.loopCount.toString()
            // typeLabel is used as a string resource id.
            viewBinding.tvMidiLabel.setText(resources.getString(value.midiData.typeLabel))

            // 根据次数上下限设置加减按钮是否可用
            viewBinding!!.ivMinus.isEnabled = trackModel.loopCount > minCount;
            viewBinding!!.ivAdd.isEnabled = trackModel.loopCount < maxCount;
        }

    var status = NewDrum.DrumStatus.STOP
        set(value) {
            field = value

            // Only STOP unlocks the controls; any other status locks them, and the model texts are
            // not redrawn here.
            if (value == NewDrum.DrumStatus.STOP) {
                // While disabled, the label's click listener in init cannot fire.
                viewBinding.tvTrackLabel.isEnabled = true

                // 设置数量按钮可否
                viewBinding!!.ivMinus.isEnabled = trackModel.loopCount > minCount;
                viewBinding!!.ivAdd.isEnabled = trackModel.loopCount < maxCount;
                // 恢复文字颜色
                viewBinding.tvLoopCount
                    .setTextColor(context.resources.getColor(R.color.higher_track_loop_count_color))

            } else {
                viewBinding.tvTrackLabel.isEnabled = false

                // 禁用数量按钮
                viewBinding!!.ivAdd.isEnabled = false;
                viewBinding!!.ivMinus.isEnabled = false;
                // 切换为播放时的数量文字颜色
                viewBinding!!.tvLoopCount
                    .setTextColor(context.resources.getColor(R.color.higher_track_loop_count_playing_color))
            }
        }


    //设置按下或者是播放的状态
    private var playOff = false
    var isPlayOff
        get() = playOff
        set(status) {
            playOff = status;
            if (status) {
                viewBinding.tvTrackLabel
                    .setBackgroundResource(R.drawable.new_drum_track_name_select_bg)
                viewBinding.tvTrackLabel
                    .setTextColor(context.resources.getColor(R.color.higher_track_label_playing_color))

                viewBinding.tvTrackName.setTextColor(context.resources.getColor(R.color.higher_track_name_playing_color))
                viewBinding.tvBeatName.setTextColor(context.resources.getColor(R.color.higher_track_name_playing_color))
                viewBinding.tvMidiLabel
                    .setTextColor(context.resources.getColor(R.color.higher_track_midi_label_playing_color))
                viewBinding.tvMidiLabel.setBackgroundResource(R.drawable.background_drum_midi_label_selected)


            } else {
                viewBinding.tvTrackLabel
                    .setBackgroundResource(R.drawable.new_drum_track_name_default_bg)
                viewBinding.tvTrackLabel
                    .setTextColor(context.resources.getColor(R.color.higher_track_label_color))

                viewBinding.tvTrackName.setTextColor(context.resources.getColor(R.color.higher_track_name_color))
                viewBinding.tvBeatName.setTextColor(context.resources.getColor(R.color.higher_track_name_color))
                viewBinding.tvMidiLabel
                    .setTextColor(context.resources.getColor(R.color.higher_track_midi_label_color))
                viewBinding.tvMidiLabel.setBackgroundResource(R.drawable.background_drum_midi_label)
            }
        }

    init {
        // 点击选中/取消选中
        viewBinding.flTrackName.setOnClickListener {
            if (AppUtils2.isDoubleClick()) return@setOnClickListener
            // 停止播放的状态才能设置
            if (status == NewDrum.DrumStatus.STOP) {
                iDrumTrackView?.onSelectTrack(this)
            } else {
                ToastUtils.show(resources.getString(R.string.drum_track_stop_edit))
            }
        }

        // 点击 手动设置次数
        viewBinding.tvLoopCount.setOnClickListener {
            if (AppUtils2.isDoubleClick()) return@setOnClickListener
            // While playing this tap is ignored silently, unlike the track name tap, which shows a
            // toast.
            if (status == NewDrum.DrumStatus.STOP) {
                showSetTrackLoopCountDialog(trackModel.loopCount)
            }
        }

        setQuickClick(viewBinding.flAdd) {
            onAdd()
        };
        setQuickClick(viewBinding.flMinus) {
            onMinus()
        };

        // 点击轨道标签
        viewBinding.tvTrackLabel.setOnClickListener {
            if (AppUtils2.isDoubleClick()) return@setOnClickListener
            // There is no status check here; the status setter disables the label whenever it is
            // not STOP.
            iDrumTrackView?.onSelectTrackLabel(this)
        }

    }

    /**
     * ivAdd.isEnabled is kept in step by the trackModel and status setters, so holding plus stops
     * at 99 and does nothing while playing.
     */
    private fun onAdd() {
        if (viewBinding!!.ivAdd.isEnabled) {
            // apply changes the same model object and returns it; assigning it back is what runs
            // the setter and refreshes the row.
            trackModel = trackModel.apply { loopCount = loopCount + 1 };
        }
    }

    private fun onConfirm(loopCount: Int) {
        trackModel = trackModel.apply { this.loopCount = loopCount };
    };

    private fun onMinus() {
        // Holding minus from 2 gives 1, then 0, after which ivMinus is disabled and further
        // repeats do nothing.
        if (viewBinding!!.ivMinus.isEnabled) {
            trackModel = trackModel.apply { loopCount = loopCount - 1 };
        }
    }

    // 按住时每 200ms 重复执行一次，短按只执行一次
    private fun setQuickClick(view: View, action: () -> Unit) {
        // Returning true consumes every event, so the action fires only from this listener;
        // ACTION_MOVE is ignored, so a held press keeps repeating while the finger moves.
        view.setOnTouchListener { v: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // A new press clears the flag, and removeCallbacksAndMessages(null) drops anything
                // pending on the handler, from any button.
                mIsLongClicked = false
                if (minusRunnable != null) {
                    mHandler.removeCallbacks(minusRunnable!!)
                }
                mHandler.removeCallbacksAndMessages(null)
                // The runnable marks the press as long, runs the action and posts itself again, so
                // a 650 ms hold fires at 200, 400 and 600 ms, three times.
                minusRunnable = Runnable {
                    mIsLongClicked = true
                    action()
                    mHandler.postDelayed(minusRunnable!!, 200)
                }
                mHandler.postDelayed(
                    minusRunnable!!,
                    200
                )
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                // Release or cancel stops the repeat; a press shorter than 200 ms never ran the
                // runnable, so the action runs once here.
                if (minusRunnable != null) {
                    mHandler.removeCallbacks(minusRunnable!!)
                }
                mHandler.removeCallbacksAndMessages(null)
                if (!mIsLongClicked) {
                    action()
                }
            }
            true
        }
    }

    // 显示设置轨道循环次数的弹窗
    private fun showSetTrackLoopCountDialog(currentLoopCount: Int) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.new_drum_track_loop_count_set_view, null)

        val etCount = contentView.findViewById<EditText>(R.id.file_name_et)
        val ivMinus = contentView.findViewById<ImageView>(R.id.iv_minus)
        val ivAdd = contentView.findViewById<ImageView>(R.id.iv_add)

        // 设置默认值
        ivMinus.isEnabled = currentLoopCount > minCount
        ivAdd.isEnabled = currentLoopCount < maxCount
        etCount.setText(currentLoopCount.toString())

        etCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty or non-numeric text counts as 0, which disables minus and enables plus.
                val count = s?.toString()?.toIntOrNull() ?: 0
                ivMinus.isEnabled = count > minCount
                ivAdd.isEnabled = count < maxCount
            }
        });

        // 设置减少按钮点击事件
        setQuickClick(ivMinus) {
            if (ivMinus.isEnabled) {
                // Each step sets new text, which triggers afterTextChanged to recompute both
                // buttons; from 98, plus gives 99 and then disables itself.
                val count = etCount.text.toString().toIntOrNull() ?: 0
                etCount.setText((count - 1).toString())
            }
        };

        // 设置增加按钮点击事件
        setQuickClick(ivAdd) {
            if (ivAdd.isEnabled) {
                val count = etCount.text.toString().toIntOrNull() ?: 0
                etCount.setText((count + 1).toString())
            }
        };

        // 创建自定义对话框
        val dialog = CustomViewDialog(context as Activity).apply {
            setCancelText(resources.getString(R.string.loop_file_list_delete_cancel))
            setConfirmText(resources.getString(R.string.loop_file_list_delete_confirm))
            setTitle(resources.getString(R.string.drum_track_update_node_num))
            setContentView(contentView,
                {
                    dismiss()
                },
                {
                    // Text that is not a whole number leaves the model unchanged; any parsed value
                    // goes to onConfirm, and the dialog closes either way.
                    val loopCount = etCount.text.toString().toIntOrNull()
                    if (loopCount != null) {
                        this@NewDrumTrackView.onConfirm(loopCount)
                    }
                    dismiss()
                }
            )
        }
        dialog.show()
    }

    fun updatePlayingProgress(progress: Int) {
        viewBinding.pbTrack.setProgress(progress)
    }

    interface IDrumTrackView {
        fun onSelectTrackLabel(view: NewDrumTrackView)
        fun onSelectTrack(view: NewDrumTrackView)
    }

    fun setIDrumTrackView(iDrumTrackView: IDrumTrackView) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.iDrumTrackView = iDrumTrackView;
    }

}
