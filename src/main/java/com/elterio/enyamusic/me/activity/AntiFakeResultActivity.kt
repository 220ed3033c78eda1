/*
 * Shows the result of an anti-counterfeit code lookup. initIntent copies an AntiFakeData extra
 * into the activity's fields, and initView reads those fields to choose the result icon, which
 * text views are visible and their texts. initView depends on the values initIntent sets, so it
 * must run after initIntent.
 */
package com.elterio.enyamusic.me.activity

import android.view.View
import app.util.MediaUtils
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.me.R
import app.me.binding.AntiFakeResultBinding
import com.elterio.enyamusic.me.model.AntiFakeData
import java.util.Locale

class AntiFakeResultActivity :BaseBindingActivity<AntiFakeResultBinding>(){

    companion object{
        const val DATA="DATA"
    }
    private var isSuccess=false
    private var isFirst=false
    private var code=""
    /**
     * HTML text with font colour tags, rendered through MediaUtils.setHtmlText. initIntent
     * replaces it with the extra's message unless that message is null.
     */
    private var sucMsg="哇！恭喜您成为恩雅正品用户，我们将额外送您<font color=\"#33CCCC\">会员</font>，练习是累积经验最好的方式，<font color=\"#363C54\">相信自己！人人都是音乐家！</font>"


    override fun initIntent() {
        if (intent.hasExtra(DATA)){
            // If the extra is missing or is not an AntiFakeData, every field keeps its default.
            // isSuccess stays false, so the screen shows the error icon and the "not found" texts,
            // with an empty code.
            val any = intent.getSerializableExtra(DATA)
            if (any is AntiFakeData) {
                isSuccess=any.checkFlag
                code=any.code
                isFirst=any.firstCheckFlag
                sucMsg=any.message?:"哇！恭喜您成为恩雅正品用户，我们将额外送您<font color=\"#33CCCC\">会员</font>，练习是累积经验最好的方式，<font color=\"#363C54\">相信自己！人人都是音乐家！</font>"
            }
        }
    }

    override fun initView() {
        binding?.apply {
            baseTitleLayout.setTitle("正品防伪查询")
            ivResult.setImageResource(if (isSuccess)   R.drawable.icon_fangwei_success else R.drawable.icon_fangwei_error)
            // Only a first-time successful check shows the single HTML message in tvResult4. A
            // repeat success or a failure shows the three plain lines instead.
            if (isFirst&&isSuccess){
                tvResult2.visibility= View.GONE
                tvResult3.visibility= View.GONE
                tvResult4.visibility=View.VISIBLE
                tvResult1.text="您所查询的防伪密码有效！"
                MediaUtils.setHtmlText(tvResult4,sucMsg)
            }else{
                tvResult2.visibility= View.VISIBLE
                tvResult3.visibility= View.VISIBLE
                tvResult4.visibility=View.GONE
                tvResult1.text=if(!isSuccess) "您所查询的防伪密码不存在！" else "您所查询的防伪密码有效！"
                tvResult2.text=if(isSuccess) "本查询中心查到该编码有效"else "本查询中心没有相关记录"
                tvResult3.text=if(isSuccess) "请放心使用" else "请仔细核对谨防假冒"
            }
            // Locale.ROOT keeps the upper-casing the same on every device, whatever the device
            // locale.
            tvCode.text=code.uppercase(Locale.ROOT)
        }
    }

}
