/*
 * A header action bar that switches between an edit icon and a cancel label, and reports the
 * chosen action mode to a registered callback. Tapping the edit icon builds a popup menu on first
 * use. Before each showing it passes the menu the default and empty flags last stored by
 * setDataEmptyStatus. Picking EDIT or INDEX swaps the icon for the cancel label, and cancel swaps
 * them back and reports NORMAL. Both taps go through a double-click check first.
 */
package com.elterio.enyamusic.me.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.elterio.enyamusic.common.model.ActionMode
import app.me.binding.CollectMusicDirActionMenuBinding as ViewCollectMusicDirDetailActionMenuBinding
import app.util2.AppUtils2
import app.util2.ViewUtils
import org.koin.core.component.KoinComponent

class CollectMusicDirDetailActionMenu @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    private val viewBinding = ViewCollectMusicDirDetailActionMenuBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The popup and its menu view are created on the first tap and reused after that.
     * collectMenuView keeps a typed reference so the flags can be refreshed before each showing.
     */
    private var collectMenuPop: PopupWindow? = null
    private var collectMenuView: CollectMenuView? = null
    /**
     * These flags are only stored here and are sent to the menu when it is shown. Until
     * setDataEmptyStatus is called, they read as empty and not default.
     */
    private var isDataEmpty = true
    private var isDefault = false

    private var onActionCallback: ((actionMode: ActionMode) -> Unit)? = null

    init {
        viewBinding.ivEdit.setOnClickListener(EditClickListener({
            showMenu(viewBinding.ivEdit)
        }, viewBinding.ivEdit))

        viewBinding.tvCancel.setOnClickListener(CancelClickListener({
            viewBinding.ivEdit.visibility = View.VISIBLE
            viewBinding.tvCancel.visibility = View.GONE

            onActionCallback?.invoke(ActionMode.NORMAL)

        }, viewBinding.tvCancel))

    }

    private fun showMenu(view: View) {
        if (collectMenuPop == null) {
            val menuView = CollectMenuView(context)
            // Every chosen mode closes the popup and is forwarded to the callback. Only EDIT and
            // INDEX move the bar into its cancel state; any other mode leaves the edit icon
            // showing.
            menuView.setICollectMenuView {
                collectMenuPop?.dismiss()
                if (it == ActionMode.EDIT || it == ActionMode.INDEX) {
                    viewBinding.ivEdit.visibility = View.GONE
                    viewBinding.tvCancel.visibility = View.VISIBLE
                }

                onActionCallback?.invoke(it)

            }
            collectMenuView = menuView

            // The width is fixed at 166dp, and the same value is used below to centre the popup.
            // Passing true makes the popup focusable.
            collectMenuPop = PopupWindow(
                menuView,
                ViewUtils.dpToPxInt(context, 166f), ViewGroup.LayoutParams.WRAP_CONTENT, true
            )
            collectMenuPop?.isOutsideTouchable = true
        }


        val location = IntArray(2)
        view.getLocationInWindow(location)

        // This runs on every showing, so flags changed after the popup was built still reach the
        // menu.
        collectMenuView?.setDataEmptyStatus(isDefault, isDataEmpty)

        // Example at 3x density: 166dp is 498px. With the icon at x=300 and width 48, x = 300 -
        // 249 + 24 = 75, so the popup's centre lines up with the icon's centre. The y value puts
        // the popup's top edge at the icon's vertical middle.
        collectMenuPop?.showAtLocation(
            view, Gravity.NO_GRAVITY,
            location[0] - ViewUtils.dpToPxInt(context, 166f) / 2 + view.width / 2,
            location[1] + view.height / 2
        )

    }

    /**
     * This also resets the bar to its edit state, and it does not send NORMAL to the callback.
     */
    fun setDataEmptyStatus(isDefault: Boolean, isDataEmpty: Boolean) {
        this.isDefault = isDefault
        this.isDataEmpty = isDataEmpty

        viewBinding.ivEdit.visibility = View.VISIBLE
        viewBinding.tvCancel.visibility = View.GONE
    }

    // 操作更改
    fun setOnAction(onActionCallback: (actionMode: ActionMode) -> Unit) {
        this.onActionCallback = onActionCallback
    }


    // =========================================================================
    // 下面做防抖处理
    private class EditClickListener(
        private val block: View.() -> Unit,
        private val v: View
    ) : View.OnClickListener {
        /**
         * The block gets the view passed to the constructor, not the clicked one. The click is
         * dropped whenever AppUtils2.isDoubleClick() returns true.
         */
        override fun onClick(v: View) {
            if (!AppUtils2.isDoubleClick())
                block(this.v)
        }
    }

    private class CancelClickListener(
        private val block: View.() -> Unit,
        private val v: View
    ) : View.OnClickListener {
        /**
         * This uses the same double-click check and receiver rule as EditClickListener.
         */
        override fun onClick(v: View) {
            if (!AppUtils2.isDoubleClick())
                block(this.v)
        }
    }
}
