/*
 * A bottom popup lets the user choose between the sex values 1 and 2 and returns the choice
 * through a callback. The mutable newSex is the shared state: it starts from the constructor
 * value, each row tap overwrites it and restyles the two rows, and the OK button hands it to
 * onClick before closing. Cancel closes without calling the callback. The initial highlight is
 * applied after the listeners are attached, so the rows open already matching newSex.
 */
package com.elterio.cyvotec.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elterio.cyvotec.R
import common.ui.utils.setOnSingleClickListener
import com.lxj.xpopup.core.BottomPopupView

/**
 * A sex of 0 starts as 1, so with no tap OK reports 1.
 */
class NewChangeSexPopView(
    context: Context,
    private val sex: Int,
    private val onClick: ((sex: Int) -> Unit)
) : BottomPopupView(context) {
    // 1 男 2女
    var newSex: Int = if (sex == 0) 1 else sex
    override fun initPopupContent() {
        super.initPopupContent()

        val ivMale = findViewById<ImageView>(R.id.iv_male)
        val tvMale = findViewById<TextView>(R.id.maleTv)
        val tvFemale = findViewById<TextView>(R.id.femaleTv)
        val ivFemale = findViewById<ImageView>(R.id.iv_female)
        // 绿色
        var color = "#ff31D8A4"
        // 蓝色
        color = "#ff648FFF"


        val rlFemale = findViewById<LinearLayout>(R.id.rl_female)
        // Each row tap shows its own tick, hides the other tick and colours its own label while
        // turning the other label white.
        rlFemale.setOnSingleClickListener {
            ivMale.visibility = View.GONE
            ivFemale.visibility = View.VISIBLE
            tvMale.setTextColor(rlFemale.resources.getColor(R.color.white))
            tvFemale.setTextColor(Color.parseColor(color))
            newSex = 2
        }

        val rlMale = findViewById<LinearLayout>(R.id.rl_male)
        rlMale.setOnSingleClickListener {
            ivMale.visibility = View.VISIBLE
            ivFemale.visibility = View.GONE
            tvFemale.setTextColor(rlMale.resources.getColor(R.color.white))
            tvMale.setTextColor(Color.parseColor(color))
            newSex = 1
        }

        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        tvCancel.setOnSingleClickListener { dismiss() }

        val tvOk = findViewById<TextView>(R.id.tv_ok)
        // OK reports newSex even when no row was tapped; for example, a sex of 2 with no tap
        // reports 2.
        tvOk.setOnSingleClickListener {
            onClick.invoke(newSex)
            dismiss()
        }

        // 默认选择
        if (newSex == 2) {
            ivMale.visibility = View.GONE
            ivFemale.visibility = View.VISIBLE
            tvMale.setTextColor(resources.getColor(R.color.white))
            tvFemale.setTextColor(Color.parseColor(color))
        } else {
            // This branch covers every value except 2. A sex of 3 shows male highlighted, yet OK
            // would still pass 3.
            ivMale.visibility = View.VISIBLE
            ivFemale.visibility = View.GONE
            tvFemale.setTextColor(resources.getColor(R.color.white))
            tvMale.setTextColor(Color.parseColor(color))
        }

        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "选择性别"
    }

    /**
     * BottomPopupView inflates this layout, and every id looked up in initPopupContent must exist
     * in it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.layout_popup_change_sex
    }
}
