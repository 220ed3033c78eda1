/*
 * Builds a music filter panel once, at construction, and shows it as a dropdown under an anchor
 * view. The init block wraps a NewMusicSelectFilterView in a focusable, outside-touchable
 * PopupWindow. Selections are passed straight to onFilterSelect. A tap on the shade, or any other
 * dismissal, goes through the popup's dismiss listener, which clears isShowFilter. Because
 * isShowFilter's setter reports every assignment to onFilterShowStatus, both showFilter and a
 * dismissal notify the caller.
 */
package app.me.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.util2.ViewUtils
import com.elterio.enyamusic.common.model.NewMusicFilterModel
import com.elterio.enyamusic.common.view.NewMusicSelectFilterView

class FilterManager(
    private val context: Context,
    private val onFilterSelect: (NewMusicFilterModel) -> Unit,
    private val onFilterShowStatus: (Boolean) -> Unit,
    private val needHideChargeSelect: Boolean = false
) {
    /**
     * The setter calls onFilterShowStatus even when the new value equals the old one, so callers
     * may see repeated notifications.
     */
    var isShowFilter = false
        set(value) {
            field = value
            onFilterShowStatus(value)
        }
    private var newMusicSelectFilterView: NewMusicSelectFilterView? = null
    private var selectFilterPopWindow: PopupWindow? = null

    init {
        if (selectFilterPopWindow == null) {
            newMusicSelectFilterView = NewMusicSelectFilterView(context).apply {
                setOnClickShadowBg(object : NewMusicSelectFilterView.IOnDismissClick {
                    override fun onDismissClick() {
                        dismissFilter()
                    }
                })
                mINewMusicSelectFilterView = object : NewMusicSelectFilterView.INewMusicSelectFilterView {
                    override fun onSelectCallBack(model: NewMusicFilterModel) {
                        onFilterSelect(model)
                    }
                }
            }
            if(needHideChargeSelect) {
                newMusicSelectFilterView?.hideChargeTypePanel(true)
            }
            // Passing true makes the popup focusable, so it captures touch input. Combined with
            // isOutsideTouchable, a tap outside closes it and triggers onPopupDismiss.
            val popWindow = PopupWindow(
                newMusicSelectFilterView!!,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            popWindow.isOutsideTouchable = true
            popWindow.setOnDismissListener { onPopupDismiss() }
            selectFilterPopWindow = popWindow
        }
    }

    private fun onPopupDismiss() {
        isShowFilter = false
    }

    fun dismissFilter() {
        selectFilterPopWindow?.dismiss()
    }

    fun hideAllMusicType() {
        newMusicSelectFilterView?.hideAllMusicType()
    }

    fun showFilter(baseLineView: View, defaultHeight: Int = 0, dy: Int = 0) {
        val location = IntArray(2)
        baseLineView.getLocationOnScreen(location)
        // A positive defaultHeight is used as is. Zero or a negative value falls through to
        // fitting the popup into the space left below the anchor.
        if (defaultHeight > 0) {
            selectFilterPopWindow?.height = defaultHeight
        } else {
            // Height runs from the baseline view's bottom plus dy to the screen bottom, e.g. screen
            // 2000px, view top at 300 with height 100 and dy 0 gives 1600.
            selectFilterPopWindow?.height =
                (ViewUtils.getScreenHeightPx(context) - location[1] - baseLineView.height - dy).toInt()
        }
        // The same dy is used as the vertical offset, so the popup starts at the point the height
        // calculation assumed.
        selectFilterPopWindow?.showAsDropDown(baseLineView, 0, dy)
        isShowFilter = true
    }
}
