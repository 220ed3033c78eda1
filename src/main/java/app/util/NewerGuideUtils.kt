/*
 * Shows an onboarding overlay that highlights one view with dp padding, places tip views at dp
 * offsets from that view's window position, and calls onNext when the overlay is dismissed. show
 * is the entry point; it defers to showGuide, which builds the EasyGuide overlay and logs any
 * failure instead of throwing.
 */
package app.util

import android.app.Activity
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import app.util2.Logger
import app.util2.ViewUtils
import com.elterio.enyamusic.common.model.LocationViewPadding
import com.elterio.enyamusic.common.model.TipsViewLocationModel
import com.evrilin.android.common.ui.view.guideview.EasyGuide
import com.evrilin.android.common.ui.view.guideview.support.OnStateChangedListener

object NewerGuideUtils {

    fun show(locationView: View, locationViewPadding: LocationViewPadding, tipsViewLocationModels: ArrayList<TipsViewLocationModel>, onNext: (() -> Unit)? = null){

        // The no-argument Handler binds to the calling thread's Looper, so show must run on a
        // Looper thread; the guide appears 100 ms later.
        Handler().postDelayed({
            showGuide(locationView, locationViewPadding, tipsViewLocationModels, onNext)
        }, 100)
    }

    private fun showGuide(locationView: View, locationViewPadding: LocationViewPadding, tipsViewLocationModels: ArrayList<TipsViewLocationModel>, onNext: (() -> Unit)? = null){

        try{
            val location = intArrayOf(0, 0)
            locationView.getLocationInWindow(location)

            // Padding is given in dp and converted to px. A non-Activity context makes the cast
            // throw, which the catch below logs instead of showing a guide.
            val builder = EasyGuide.Builder(locationView.context as Activity)
                .addHightAreaFillBackGround(locationView,
                false,
                shapeTypeRound = true,
                left = ViewUtils.dpToPx(locationView.context, locationViewPadding.left),
                right = ViewUtils.dpToPx(locationView.context, locationViewPadding.right),
                top = ViewUtils.dpToPx(locationView.context, locationViewPadding.top),
                bottom = ViewUtils.dpToPx(locationView.context, locationViewPadding.bottom))
                .dismissAnyWhere(true)
                .performViewClick(true)
                .highlightViewClick(false)
                .setBgBitmapMoreHeight(ViewUtils.dpToPxInt(locationView.context, 100f))


            tipsViewLocationModels.forEach {model ->

                // -2 (WRAP_CONTENT) is passed through unconverted
                val w = if(model.w != -2) ViewUtils.dpToPxInt(locationView.context, model.w.toFloat()) else model.w
                val h = if(model.h != -2) ViewUtils.dpToPxInt(locationView.context, model.h.toFloat()) else model.h
                // Each tip is placed at the highlighted view's window position plus its dp offset,
                // so a view at x 200 px with offsetX 10 at density 2 gets x 220 px.
                builder.addTipsView(model.tipsView, location[0] + ViewUtils.dpToPxInt(locationView.context, model.offsetX.toFloat()), location[1] + ViewUtils.dpToPxInt(locationView.context, model.offsetY.toFloat()), RelativeLayout.LayoutParams(w, h))
            }

            val guide = builder.build()

            guide.setOnStateChangedListener(object : OnStateChangedListener {
                override fun onShadowViewClick() {

                }

                override fun onShow() {

                }

                // onNext runs only on dismissal, so guides can be chained; if building the guide
                // fails, it never runs.
                override fun onDismiss() {
                    onNext?.invoke()
                }

                override fun onError() {

                }

                override fun onHeightlightViewClick(view: View?) {

                }
            })
            guide.show()
        }catch (ex: Exception){
            Logger.logError(ex)
        }
    }
}
