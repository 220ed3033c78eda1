/*
 * Wraps a click action so it runs on the stored target view only if AppUtils2.isDoubleClick()
 * returns false.
 */
package com.elterio.enyamusic.me.view

import android.view.View
import app.util2.AppUtils2

/**
 * 封装的防抖点击监听器类
 * @param action 点击事件处理逻辑
 */
class ThrottledClickListenerAlt(private val action: (View) -> Unit, val target: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!AppUtils2.isDoubleClick()) {
            action(target)
        }
    }
}
