/*
 * Shows a drum flower filter selector in a full-width popup under an anchor view and passes the
 * chosen style ids and beat names to the caller. The view and popup are built once in the
 * constructor, and showFilter sizes and opens the popup. Each close, whether from the view's
 * buttons or an outside touch, goes through the popup's dismiss listener. Visibility is kept in
 * isShowFilter, and each change to it is pushed to the status callback.
 */
package app.audio

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import app.util2.ViewUtils
import com.elterio.enyamusic.tools.views.DrumFlowerSelectFilterView

class DrumFlowerFilterManager(private val context: Context,
                              private val onFilterSelect: (styleIds: List<String>, beatNames: List<String>) -> Unit,
                              private val onFilterShowStatus: (isShown: Boolean) -> Unit) {

    /**
     * Every assignment fires onFilterShowStatus, even when the value is unchanged, so the caller
     * hears true from showFilter and false from the dismiss listener.
     */
    var isShowFilter = false
        set(value) {
            field = value
            onFilterShowStatus.invoke(value)
        }

    private var filterView: DrumFlowerSelectFilterView? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Runs on every dismissal and pairs with the recordFilterStatus call made in showFilter before
     * the popup opens.
     */
    private fun onPopupDismiss() {
        filterView?.resetFilterStatus()
        isShowFilter = false
    }

    init {
        // 初始化 drum flower filter view
        if (popupWindow == null) {
            filterView = DrumFlowerSelectFilterView(context)
            filterView?.setIDrumFlowerFilterView(object : DrumFlowerSelectFilterView.IDrumFlowerFilterView {
                override fun onFilterBtnClick() {
                    dismissFilter()
                }

                override fun onSelectCallBack(styleIds: List<String>, beatNames: List<String>) {
                    onFilterSelect.invoke(styleIds, beatNames)
                }

                override fun onDismissClick() {
                    dismissFilter()
                }
            })

            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Being focusable and
            // outside-touchable lets a tap outside the popup close it.
            popupWindow = PopupWindow(filterView, -1, -2, true)
            popupWindow?.isOutsideTouchable = true
            popupWindow?.setOnDismissListener { onPopupDismiss() }
        }

    }

    fun dismissFilter() {
        popupWindow?.dismiss()
    }

    fun showFilter(baseLineView: View,
                   defaultHeight:Int=0,
                   dy:Int=0) {
        val parentLocation = IntArray(2)
        baseLineView.getLocationOnScreen(parentLocation)
        if (defaultHeight > 0){
            popupWindow?.height = defaultHeight
        }else{
            // Fills from the anchor's bottom plus dy to the screen bottom. For example, a 2400 px
            // screen with a 100 px anchor at y 600 and dy 0 gives 1700.
            popupWindow?.height = (ViewUtils.getScreenHeightPx(context) - parentLocation[1] - baseLineView.height - dy).toInt()
        }
        // Called before each show so that every open is matched by the resetFilterStatus call in
        // the dismiss listener.
        filterView?.recordFilterStatus()
        popupWindow?.showAsDropDown(baseLineView, 0, dy)
        isShowFilter = true
    }
}
