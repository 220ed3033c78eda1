/*
 * Dialog shown after a failed app update, offering cancel and retry. Each button dismisses the
 * dialog and then forwards the choice to the listener passed in at construction.
 * AppUtils2.isDoubleClick filters out rapid repeat taps.
 */
package app.music.utils.apk

import android.app.Activity
import android.app.Dialog
import android.view.View
import app.ui.binding3.UpgradeFailDialogBinding
import app.util2.AppUtils2
import com.elterio.cyvotec.R

class AppUpdateFailDialog @JvmOverloads constructor(private val activity: Activity, private val listener: IAppUpdateFailDialog, themeResId: Int = R.style.CustomDialog) : Dialog(activity, themeResId) {

    private var viewBinding: UpgradeFailDialogBinding?

    init {
        // Together with setCanceledOnTouchOutside(false), this makes the back key and outside
        // touches unable to close the dialog, so the user must pick one of the buttons.
        setCancelable(false)
        val view = View.inflate(getContext(), R.layout.app_update_fail_dialog_layout, null)
        viewBinding = UpgradeFailDialogBinding.bind(view)
        setContentView(view)
        setCanceledOnTouchOutside(false)
        viewBinding?.apply {

            cancelBtn.setOnClickListener{
                if (!AppUtils2.isDoubleClick()){
                    dismiss()
                    listener.onClickCancel()
                }
            }

            retryBtn.setOnClickListener {
                if (!AppUtils2.isDoubleClick()){
                    dismiss()
                    listener.onClickRetry()
                }
            }
        }
    }

    interface IAppUpdateFailDialog{
        fun onClickCancel()

        fun onClickRetry()
    }
}
