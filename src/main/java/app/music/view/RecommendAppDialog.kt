/*
 * Shows a full-width, wrap-height dialog that promotes a companion app, with all setup run once
 * from the init block. setUpDialog inflates and binds the layout. It fills the tip text with the
 * current instrument's type name from the Koin-injected AppSettingModel. It then wires the confirm
 * button either to open the installed app through a deep link or to open a download page in the
 * browser. The three nested listeners share one pattern: they drop clicks that
 * AppUtils2.isDoubleClick reports and otherwise run their action, and every action given here ends
 * by dismissing the dialog.
 */
package app.music.view

import android.app.Activity
import android.view.View
import android.view.WindowManager
import app.common.CyvoTecUtils
import app.common.ui.dialog.BaseEnyaDialog
import app.config2.AppConstants
import app.util.LinkLauncher
import app.util.MediaUtils
import app.util2.AppUtils2
import app.util2.Logger
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.cyvotec.R
import app.ui.binding3.RecommendAppDialogLayoutBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class RecommendAppDialog @JvmOverloads constructor(
    private val activity: Activity,
    themeResId: Int = R.style.DialogStyle
) : BaseEnyaDialog(activity, themeResId), KoinComponent{

    /**
     * Set only inside setUpDialog; it stays null if inflation or binding throws before it is
     * assigned.
     */
    private var binding: RecommendAppDialogLayoutBinding? = null

    init {
        setUpDialog()
    }

    private fun setUpDialog(){
        try {
            val windowManager = getWindow()?.windowManager
            val display = windowManager?.defaultDisplay
            val lp = getWindow()?.attributes
            // If getWindow() returns null, this throws, and the catch below only logs it, so the
            // dialog is left with no content view.
            lp!!.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            getWindow()?.attributes = lp
            val v = View.inflate(context, R.layout.recommend_app_dialog_layout, null)
            binding = RecommendAppDialogLayoutBinding.bind(v)

            binding?.let {
                // The tip is HTML built at setup time, so the instrument name reflects the setting
                // current when the dialog is constructed, not when it is shown.
                MediaUtils.setHtmlText(it.recommendTipsTv, "<b>下载<font color=\"#33CCCC\">声悦APP</font><br>学习${get<AppSettingModel>().currentInstrument.getTypeName(getContext())}更轻松</b>")
                // The label and action are chosen once here; installing the app while the dialog
                // is open does not change the branch taken.
                if (CyvoTecUtils.isEnyaMusicInstalled(getContext())){
                    it.recommendConfirmBtn.text = "打开APP"
                    it.recommendConfirmBtn.setOnClickListener(OpenAppClickListener({
                        LinkLauncher.startTaobaoIntent(getContext(), "sampleapp://openApp")
                        dismiss()
                    }, it.recommendConfirmBtn))
                } else{
                    it.recommendConfirmBtn.text = "去下载"
                    it.recommendConfirmBtn.setOnClickListener(DownloadClickListener({
                        LinkLauncher.openInBrowser(getContext(), AppConstants.REGISTER_SUCCESS_URL)
                        dismiss()
                    }, it.recommendConfirmBtn))
                }
                it.recommendCancelBtn.setOnClickListener(DismissClickListener({
                    dismiss()
                }, it.recommendCancelBtn))
            }

            // Runs only after every listener is wired, so any exception above skips it entirely.
            setContentView(v)
        } catch (e: Exception){
            Logger.logError(e)
        }
    }

    class OpenAppClickListener(
        private val action:((View) -> Unit),
        private val target: View
    ): View.OnClickListener{
        /**
         * The clicked view v is ignored; the action always receives the stored target view.
         */
        override fun onClick(v: View?) {
            if (!AppUtils2.isDoubleClick())
                action.invoke(target)
        }
    }

    class DownloadClickListener(
        private val action:((View) -> Unit),
        private val target: View
    ): View.OnClickListener{
        override fun onClick(v: View?) {
            if (!AppUtils2.isDoubleClick())
                action.invoke(target)
        }
    }

    class DismissClickListener(
        private val action:((View) -> Unit),
        private val target: View
    ): View.OnClickListener{
        override fun onClick(v: View?) {
            if (!AppUtils2.isDoubleClick())
                action.invoke(target)
        }
    }
}
