/*
 * Shows a centered consent dialog with the service-terms and privacy text and reports whether the
 * user agreed. The class fills in BaseDialog's initView, applyAnimation, applyLayout and
 * getLayoutResId hooks. Both buttons dismiss first and then notify the listener set through
 * setOnPermitProtocolAgreeListener; with no listener set, the dialog just closes. Link taps in the
 * text go to linkClickListener, which matches the link label and opens the matching web page.
 */
package app.music.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.util.ARouterUtil
import com.elterio.enyamusic.common.model.AppH5UrlModel
import com.elterio.enyamusic.common.view.dialog.BaseDialog
import com.elterio.enyamusic.common.view.expandabletextview.ExpandableTextView
import com.elterio.cyvotec.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class UserProvisionDialog(context: Context?, theme: Int) : BaseDialog(context, theme), KoinComponent {

    /**
     * Null until the setter is called, so both button handlers check it before calling.
     */
    private var agreeListener: ProtocolAgreeListener? = null

    override fun initView() {
        initContent()
        // With back press and outside taps disabled, only the agree and quit buttons can close the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun initContent() {
        val tvContent = findViewById<ExpandableTextView>(R.id.tv_protocol_content)
        // The !! throws if the inflated layout lacks this view.
        val btnAgree = findViewById<View>(R.id.btn_agree)!!
        btnAgree.setOnClickListener {
            dismiss()
            if (agreeListener != null)
                agreeListener!!.onAgree()
        }
        val tvQuit = findViewById<View>(R.id.tv_quit)!!
        tvQuit.setOnClickListener {
            dismiss()
            if (agreeListener != null)
                agreeListener!!.onDisagree()
        }
        val appName = context.getString(R.string.app_name)
        // Links use [label](target) syntax with the same target for both documents, so the click
        // listener tells them apart by label text alone.
        val conTentStr = """
            感谢您使用${appName}。为保护您的个人信息安全，我们将依据${appName}的[《用户服务条款》](schema_jump_userinfo)和[《隐私保护指引》](schema_jump_userinfo)来帮助您了解：我们如何收集个人信息、如何使用及储存个人信息。以及您享有的相关权利。
            
            在您使用${appName}的服务前，请务必仔细阅读[《用户服务条款》](schema_jump_userinfo)和[《隐私保护指引》](schema_jump_userinfo)以了解详细内容。如您同意，请点击“同意”并开始使用我们的服务。
            """.trimIndent()
        tvContent!!.setContent(conTentStr)
        tvContent.setLinkClickListener(linkClickListener)
        tvContent.setNeedSelf(true)
    }

    /**
     * Labels other than the two document titles are ignored.
     */
    private val linkClickListener = ExpandableTextView.OnLinkClickListener { _, content, _ ->
        when (content) {
            "《用户服务条款》" -> {
                val model = get<AppH5UrlModel>()
                // The app=4 parameter is joined with '&', so permitUrl is expected to already
                // carry a query string; privateUrl below is handled the same way.
                ARouterUtil.goToWeb("用户服务条款", model.permitUrl + "&app=" + "4", true)
            }
            "《隐私保护指引》" -> {
                val model = get<AppH5UrlModel>()
                ARouterUtil.goToWeb("隐私保护指引", model.privateUrl + "&app=" + "4", true)
            }
            else -> {
                //无操作
            }
        }
    }

    override fun applyAnimation() {
        window.setWindowAnimations(R.style.DialogCenterAnimation)
    }

    override fun applyLayout() {
        // Gravity centers the window, and the wrap-content sizes below let the layout decide the
        // dialog's width and height.
        window.setGravity(Gravity.CENTER)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_user_provision
    }

    /**
     * Passing null clears the listener, after which both buttons only dismiss.
     */
    fun setOnPermitProtocolAgreeListener(agreeListener: ProtocolAgreeListener?) {
        this.agreeListener = agreeListener
    }

    interface ProtocolAgreeListener {
        fun onAgree()
        fun onDisagree()
    }
}
