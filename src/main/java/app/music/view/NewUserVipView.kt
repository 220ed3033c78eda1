/*
 * Full-width promotional dialog for new users. It loads imgUrl into the cover image; a tap on the
 * image panel passes isNexgUser and rechargeUser to the listener and then dismisses. Setup runs
 * once in the constructor, and any exception there is logged, leaving the dialog partly built. The
 * listener is attached afterwards through setListener.
 */
package app.music.view

import android.app.Activity
import android.view.View
import app.common.ui.dialog.BaseEnyaDialog
import app.ui.binding3.NewUserVipBinding
import app.util.ImageLoader
import app.util2.AppUtils2
import app.util2.Logger
import com.elterio.cyvotec.R
import org.koin.core.component.KoinComponent

class NewUserVipView @JvmOverloads constructor(
    private val activity: Activity,
    themeResId: Int = R.style.DialogStyle,
    private val imgUrl: String = "",
    private val isNexgUser : String = "",
    private val rechargeUser : String = ""
) : BaseEnyaDialog(activity, themeResId), KoinComponent {
    private var viewBinding: NewUserVipBinding? = null
    /**
     * Stays null until setListener is called; a tap before that only dismisses the dialog.
     */
    private var listener: INewUserVipView? = null

    init {
        initViews()
    }

    private fun initViews() {
        try {
            val wm = window?.windowManager
            val d = wm?.defaultDisplay
            // The -1 and -2 values are the platform's MATCH_PARENT and WRAP_CONTENT, giving full
            // screen width and content-wrapped height. The !! throws if there is no window, and
            // that exception lands in the catch below.
            val p = window?.attributes!!
            p.width = -1
            p.height = -2
            window?.setAttributes(p)
            val view = View.inflate(context, R.layout.view_new_user_vip, null)
            viewBinding = NewUserVipBinding.bind(view).apply {
                ImageLoader.loadImage(imgUrl, ivCover, true)
                newUserImagePanel.setOnClickListener {
                    if (!AppUtils2.isDoubleClick()) {
                        listener?.onSure(isNexgUser.toString(),rechargeUser.toString())
                        dismiss()
                    }
                }
            }
            setContentView(view)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    fun setListener(i: INewUserVipView) {
        listener = i
    }

    interface INewUserVipView {
        fun onSure(isNexgUser: String,rechargeUser: String)
    }
}
