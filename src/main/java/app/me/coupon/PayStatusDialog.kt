/*
 * Builds a full-width payment result dialog: construction inflates and binds the layout and wires
 * the OK button to dismiss. setStatus then fills in the icon and texts for success or failure and
 * shows the dialog. If setup throws, the error is logged and binding stays null, so setStatus only
 * shows the dialog.
 */
package app.me.coupon

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.common.ui.dialog.BaseEnyaDialog
import app.me.binding.PayStatusDialogBinding
import app.util2.AppUtils2
import app.util2.Logger
import com.elterio.enyamusic.me.R

class PayStatusDialog
@JvmOverloads
constructor(private val activity: Activity, themeResId: Int = R.style.DialogStyle) : BaseEnyaDialog(activity, themeResId) {

    private var binding: PayStatusDialogBinding? = null

    init {
        // Must run before the button wiring, because binding is assigned inside setupWindow.
        setupWindow()
        binding?.btOk?.let { btOk ->
            btOk.setOnClickListener(SingleClickListener({ dismiss() }, btOk))
        }
    }

    private fun setupWindow() {
        try {
            val display = window?.windowManager?.defaultDisplay
            // If window is null, !! throws, and the catch skips inflation and setContentView.
            val wl = window?.attributes!!
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window?.attributes = wl
            val view = View.inflate(context, R.layout.enya_pay_status_dialog_layout, null)
            binding = PayStatusDialogBinding.bind(view)
            setContentView(view)
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    fun setStatus(status: Boolean, msg: String = "抱歉，你本次充值失败") {
        binding?.apply {
            if (status) {
                ivStatus.setImageResource(R.drawable.icon_pay_suc)
                tvStatus.text = "恭喜您已成功充值！"
            } else {
                ivStatus.setImageResource(R.drawable.icon_pay_error)
                tvStatus.text = "支付失败！"
            }
            // tvTips gets msg for both outcomes, so callers pass msg to choose the tip text.
            tvTips.text = msg
        }
        show()
    }

    // Runs the action only when AppUtils2.isDoubleClick() returns false, and passes it the stored
    // target rather than the clicked view.
    class SingleClickListener(private val action: (View) -> Unit, private val target: View) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (!AppUtils2.isDoubleClick()) {
                action(target)
            }
        }
    }
}
