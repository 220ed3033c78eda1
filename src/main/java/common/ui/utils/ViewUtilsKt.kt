/*
 * Kotlin extensions for UI work: posting blocks to the main thread from an Activity or Fragment,
 * drawing TextView text with a two-colour horizontal gradient, and wrapping click listeners so
 * taps that AppUtils2.isDoubleClick flags are dropped.
 */
package common.ui.utils

import android.app.Activity
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.util2.AppUtils2
import app.util2.Logger

/**
 * [Activity] 切换到主线程中处理界面更新逻辑
 * @return 始终返回 true
 */
fun Activity.runOnActivityUiThread(f: () -> Unit): Boolean {
    // A destroyed Activity skips the block silently, so the true result does not show whether f
    // ran.
    if (isDestroyed) {
        return true
    }
    runOnUiThread{
        f()
    }
    return true
}

/**
 * [Fragment] 切换到主线程中处理界面更新逻辑
 * @return 始终返回 true
 */
fun Fragment.runOnFragmentUiThread(f: () -> Unit): Boolean {
    if (isDetached) {
        return true
    }
    // With no attached Activity the block is dropped, which the isDetached check alone does not
    // cover.
    activity?.runOnUiThread {
        f()
    } ?: return true
    return true
}

/**
 * [TextView] 设置 Custom LinearGradient TextView 内容及颜色
 */
fun TextView.setCustomTextViewLinearGradient(content: String, color0: Int, color1: Int) {
    try {
        text = content
        // The gradient runs from x 0 to the measured width of content, so it spans the text rather
        // than the view; CLAMP keeps color1 beyond that width.
        val linearGradient = LinearGradient(
            0f, 0f, this.paint.measureText(content), 0f,
            color0,  // 起始颜色
            color1,  // 结束颜色
            Shader.TileMode.CLAMP
        )
        //通过setShader方法设置图层
        paint.setShader(linearGradient)
        invalidate() //重绘
    } catch (e: Exception) {
        Logger.logError(e)
    }
}

/**
 * 用于防止多次点击事件
 */
fun View.setOnSingleClickListener(
    clickListener: View.OnClickListener,
) {
    setOnClickListener {
        if (!AppUtils2.isDoubleClick()) {
            clickListener.onClick(this)
        }
    }
}

fun View.setOnSingleClickListener(
    click: ((View) -> Unit)?,
) {
    if (click != null) {
        setOnClickListener {
            if (!AppUtils2.isDoubleClick()) {
                click(this)
            }
        }
    } else {
        // A null click clears any listener set earlier.
        setOnClickListener(null)
    }
}
