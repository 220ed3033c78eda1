/*
 * Shows a collection-folder menu with rename, edit and index-update entries, inflated into this
 * frame. The host calls setDataEmptyStatus to grey out or enable each entry and attach its click
 * handler, and registers a receiver through setICollectMenuView. Each enabled entry forwards a tap
 * as an ActionMode value, but only when AppUtils2.isDoubleClick() returns false. The receiver is
 * read at tap time, so it can be set before or after setDataEmptyStatus.
 */
package com.elterio.enyamusic.me.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.util2.AppUtils2
import com.elterio.enyamusic.common.model.ActionMode
import com.elterio.enyamusic.me.R
import app.me.binding.ViewCollectMenuBinding as ViewCollectMenuListBinding

class CollectMenuView : FrameLayout {

    private val viewBinding: ViewCollectMenuListBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // attachToRoot is true, so the inflated layout becomes this frame's child; both shorter
        // constructors delegate here, so every instance inflates it.
        viewBinding = ViewCollectMenuListBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 默认窗口，未选中任何数据:
     * ---收藏夹重命名置灰、编辑与更新序号置灰
     *
     * @param isDataEmpty 空数据 ？置灰编辑按钮和更新序号按钮
     */
    fun setDataEmptyStatus(isDefault: Boolean, isDataEmpty: Boolean) {
        // The two flags act independently: rename follows only isDefault, edit and index follow
        // only isDataEmpty. For example, isDefault=true with isDataEmpty=false greys rename but
        // keeps edit and index active.
        with(viewBinding) {
            //非默认窗口---重命名收藏夹可点击:
            if (isDefault) {
                ivRename.setImageResource(R.drawable.icon_collect_rename_disable)
                tvRename.setTextColor(context.resources.getColor(R.color.color_DBE0DE))
                // Clearing the listener makes a greyed entry ignore taps, replacing any handler
                // set by an earlier call.
                llRename.setOnClickListener(null)
            } else {
                ivRename.setImageResource(R.drawable.icon_collect_rename)
                tvRename.setTextColor(context.resources.getColor(R.color.color_363C54))
                llRename.setOnClickListener {
                    if (!AppUtils2.isDoubleClick()) {
                        iCollectMenuView?.action(ActionMode.RENAME)
                    }
                }
            }

            //空数据---编辑按钮/更新序号按钮不可点击:
            if (isDataEmpty) {
                ivEdit.setImageResource(R.drawable.icon_collect_edit_disable)
                ivUpdateIndex.setImageResource(R.drawable.icon_collect_update_index_disable)
                tvEdit.setTextColor(context.resources.getColor(R.color.color_DBE0DE))
                tvIndex.setTextColor(context.resources.getColor(R.color.color_DBE0DE))
                llEdit.setOnClickListener(null)
                llIndex.setOnClickListener(null)
            } else {
                ivEdit.setImageResource(R.drawable.icon_collect_edit)
                ivUpdateIndex.setImageResource(R.drawable.icon_collect_update_index)
                tvEdit.setTextColor(context.resources.getColor(R.color.color_363C54))
                tvIndex.setTextColor(context.resources.getColor(R.color.color_363C54))
                llEdit.setOnClickListener {
                    if (!AppUtils2.isDoubleClick()) {
                        iCollectMenuView?.action(ActionMode.EDIT)
                    }
                }
                llIndex.setOnClickListener {
                    if (!AppUtils2.isDoubleClick()) {
                        iCollectMenuView?.action(ActionMode.INDEX)
                    }
                }
            }
        }
    }

    /**
     * Declared as a fun interface so callers can register a lambda.
     */
    fun interface ICollectMenuView {
        /**
         * 收藏夹菜单动作
         */
        fun action(actionMode: ActionMode)
    }

    /**
     * Stays null until setICollectMenuView is called; the ?. calls drop taps made before then.
     */
    private var iCollectMenuView: ICollectMenuView? = null

    fun setICollectMenuView(iCollectMenuView: ICollectMenuView) {
        this.iCollectMenuView = iCollectMenuView
    }
}
