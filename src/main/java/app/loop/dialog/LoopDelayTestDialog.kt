/*
 * The text view is the only store of the latency value. Every button reads it back through
 * currentTime, and setDelayTime overwrites it.
 */
package app.loop.dialog

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import app.common.ui.dialog.BaseEnyaDialog
import app.ui.binding2.LoopDelayTestDialogBinding

/**
 * Latency dialog: start runs the latency test, +/- change the milliseconds, OK saves them, and a
 * measured result is shown through setDelayTime.
 */
class LoopDelayTestDialog(
    activity: Activity,
    private val startAction: () -> Unit,
    private val saveAction: (Long) -> Unit,
    latencyTime: Long
) : BaseEnyaDialog(activity) {

    private val binding = LoopDelayTestDialogBinding.inflate(LayoutInflater.from(activity))

    init {
        binding.tvDelayTime.setText(latencyTime.toString())
        binding.ivStart.setOnClickListener { startAction() }
        binding.flAdd.setOnClickListener { setDelayTime(currentTime() + 1) }
        // Clamped at 0, so pressing minus at 0 stays at 0.
        binding.flMinus.setOnClickListener { setDelayTime(maxOf(0L, currentTime() - 1)) }
        binding.btOk.setOnClickListener {
            saveAction(currentTime())
            dismiss()
        }
        binding.flClose.setOnClickListener { dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    /**
     * Text that doesn't parse as a Long counts as 0; with "abc" in the field, + gives 1.
     */
    private fun currentTime(): Long = binding.tvDelayTime.text.toString().toLongOrNull() ?: 0L

    fun setDelayTime(delayTime: Long) {
        // The latency test reports from the audio thread.
        if (Looper.myLooper() == Looper.getMainLooper()) binding.tvDelayTime.setText(delayTime.toString())
        else Handler(Looper.getMainLooper()).post { binding.tvDelayTime.setText(delayTime.toString()) }
    }
}
