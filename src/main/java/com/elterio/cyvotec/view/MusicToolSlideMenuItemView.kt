/*
 * One drawer row with a name, an optional icon and a tip on the right. setItem sets the name and
 * icon, and setTips sets the tip, which is hidden when empty.
 */
package com.elterio.cyvotec.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding3.SlideMenuItemBinding

/**
 * 侧边菜单的一行：图标、名称、右侧提示
 */
class MusicToolSlideMenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = SlideMenuItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setItem(name: String, iconRes: Int = 0) {
        binding.itemNameTv.text = name
        // An iconRes of 0 keeps whatever icon the layout defines.
        if (iconRes != 0) {
            binding.itemPicImg.setImageResource(iconRes)
        }
    }

    fun setTips(tips: String) {
        binding.itemTipsTv.text = tips
        // An empty tip is GONE, so it takes no space; any other text makes it visible again.
        binding.itemTipsTv.visibility = if (tips.isEmpty()) View.GONE else View.VISIBLE
    }
}
