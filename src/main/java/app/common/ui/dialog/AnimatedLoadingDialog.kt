/*
 * Shows a loading dialog whose layout supplies an image with a frame-animation background and a
 * caption. The window is widened to full width and to the screen height, with no dimming. The
 * animation runs between show and dismiss. The caption can be set before showing or changed while
 * the dialog is open, and it falls back to a default string.
 */
package app.common.ui.dialog

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.util2.Logger
import app.util2.ViewUtils
import com.elterio.enyamusic.common.R

/**
 * 加载弹窗
 */
class AnimatedLoadingDialog(context: Context?) : LoadingDialog(context) {
    // Set by createProcessingView, which the super constructor calls: no initializers here, or they would
    // run afterwards and clear the views again.
    private lateinit var loadingImageView: ImageView
    private lateinit var rootView: View
    private lateinit var animationDrawable: AnimationDrawable
    private lateinit var loadingTextView: TextView



    init {
        initWindow()
    }

    private fun initWindow() {
        try {
            window?.windowManager
            val lp = window!!.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // Height comes from ViewUtils in pixels, so the dialog covers the screen height
            // instead of wrapping its content.
            lp.height = ViewUtils.getScreenHeightPx(context).toInt()
            window?.attributes = lp
            // Without dim-behind, the screen beneath stays at full brightness.
            window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    override fun createProcessingView(): View {
        rootView = View.inflate(context, R.layout.enya_common_loading_layout, null)
        loadingImageView = rootView.findViewById(R.id.enyaLoadingImageView)
        loadingTextView = rootView.findViewById(R.id.loadingContentTv)
        // The layout must give this image an AnimationDrawable background, or this cast throws.
        animationDrawable = loadingImageView.background as AnimationDrawable
        return rootView
    }


    override fun dismiss() {
        try {
            super.dismiss()
            // Errors from dismissing or stopping are logged, not rethrown.
            animationDrawable.stop()
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }
    /**携带loading提示文案的loading**/
    fun showWithMessage(message:String?){
        // A null message falls back to common_loading_txt.
        loadingTextView.text = message?:context.resources.getString(R.string.common_loading_txt)
        show()
    }
    /**更新loading提示文案**/
    fun updateLoadingMsg(message:String?){
        // Only the text changes here; the dialog is not shown.
        loadingTextView.text = message?:context.resources.getString(R.string.common_loading_txt)
    }
    override fun show() {
        try {
            super.show()
            // Starts only after super.show() returns normally; failures are logged and swallowed.
            animationDrawable.start()
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }
}
