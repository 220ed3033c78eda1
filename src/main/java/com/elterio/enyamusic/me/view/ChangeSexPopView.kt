/*
 * Bottom popup for choosing a sex code, 1 for male or 2 for female, and passing the choice back to
 * the caller. newSex holds the current choice. Tapping either row updates newSex and switches
 * which check icon is visible. OK passes newSex to onClick and then dismisses; cancel only
 * dismisses. Every click is ignored when AppUtils2.isDoubleClick() returns true.
 */
package com.elterio.enyamusic.me.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elterio.enyamusic.me.R
import com.lxj.xpopup.core.BottomPopupView
import app.util2.AppUtils2

class ChangeSexPopView(
    context: Context,
    private val sex: Int,
    private val onClick: (sex: Int) -> Unit //获取新的性别
) : BottomPopupView(context) {
    /**
     * A starting value of 0 becomes 1, so OK without any tap reports male; any other value, such
     * as 2, is kept as is.
     */
    var newSex: Int = if (sex == 0) 1 else sex

    override fun getImplLayoutId(): Int {
        return R.layout.layout_popup_change_sex
    }

    override fun initPopupContent() {
        super.initPopupContent()

        val ivMale: ImageView = findViewById(R.id.iv_male)
        val ivFemale: ImageView = findViewById(R.id.iv_female)

        findViewById<LinearLayout>(R.id.rl_female).setOnClickListener {
            if (AppUtils2.isDoubleClick()) return@setOnClickListener
            ivMale.visibility = View.GONE
            ivFemale.visibility = View.VISIBLE
            newSex = 2
        }

        findViewById<LinearLayout>(R.id.rl_male).setOnClickListener {
            if (AppUtils2.isDoubleClick()) return@setOnClickListener
            ivMale.visibility = View.VISIBLE
            ivFemale.visibility = View.GONE
            newSex = 1
        }

        //取消
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            if (AppUtils2.isDoubleClick()) return@setOnClickListener
            dismiss()
        }

        //确定
        findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            if (AppUtils2.isDoubleClick()) return@setOnClickListener
            // The callback gets the value before the popup is dismissed.
            onClick.invoke(newSex) //回调给外层使用
            dismiss()
        }

        // Only a value of 2 changes the icons here; any other value leaves both icons as the
        // layout defines them.
        if (newSex == 2) {
            ivMale.visibility = View.GONE
            ivFemale.visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_title).text = "选择性别"
    }
}
