/*
 * Shows an input field for a gift activation code and an activation button. The XEditText listener
 * keeps giftString in step with the typed text and enables the button only once the text reaches
 * the minimum length for tabType. An enabled tap hands the current text and tabType to the
 * callback set through setIGiftActivationView. With no callback set, the tap does nothing.
 * Touching the content area hides the soft keyboard.
 */
package com.elterio.enyamusic.me.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.util2.AppUtils2
import app.util2.KeyboardUtils
import com.elterio.enyamusic.me.R
import com.xw.repo.XEditText

@SuppressLint("ClickableViewAccessibility")
class MeGitActivationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var tabType: String,
) : FrameLayout(context, attrs, defStyleAttr) {


    private val viewBinding: app.me.binding.ViewMeGiftActivationBinding =
        app.me.binding.ViewMeGiftActivationBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Written only by afterTextChanged and read by the click listener, so a tap always sends the
     * text as it was after the last edit.
     */
    private var giftString = ""
    private var iGiftActivationView: IGiftActivationView? = null

    init {
        // Ignore rapid repeated clicks
        viewBinding.tvActivation.setOnClickListener {
            if (!AppUtils2.isDoubleClick()) {
                iGiftActivationView?.activationGift(giftString, tabType)
            }
        }

        registerXEditTextAction(viewBinding.etGift)
        // Returning false leaves the touch unconsumed, so views under the content area still get
        // it after the keyboard is hidden.
        viewBinding.llContent.setOnTouchListener { view, event ->
            KeyboardUtils.hideSoftInputView(viewBinding.etGift)
            false
        }
    }

    private fun registerXEditTextAction(searchEditText: XEditText) {
        searchEditText.setOnXTextChangeListener(object : XEditText.OnXTextChangeListener {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                giftString = s.toString()
                val lenght = giftString.length
                // Minimum code length required for each tab type
                val maxLenght = when (tabType) {
                    "1" -> 7
                    "2" -> 6
                    "3" -> 5
                    "4" -> 6
                    else -> 5
                }
                // With tabType "1", "ABC1234" (7 characters) passes and gets the green background,
                // while "ABC123" (6 characters) gets the disabled one. Any tabType not listed
                // needs 5 characters.
                val setValue = lenght >= maxLenght
                viewBinding.tvActivation.isEnabled = giftString.isNotBlank()
                viewBinding.tvActivation.setBackgroundResource(
                    if (setValue) {
                        R.drawable.new_common_green_radius_8_btn_bg
                    } else {
                        R.drawable.new_common_green_disable_radius_8_btn_bg
                    }
                )
                // This line sets the final enabled state, so the button is enabled exactly when
                // the green background is shown.
                viewBinding.tvActivation.isEnabled = setValue
            }
        })
    }

    fun setIGiftActivationView(iGiftActivationView: IGiftActivationView) {
        this.iGiftActivationView = iGiftActivationView
    }


    fun clear() {
        // The empty text passes through afterTextChanged, which resets giftString and disables the
        // button.
        viewBinding.etGift.setText("")
    }

    /**
     * Implemented by the host that performs the activation. It receives the typed code and the tab
     * it belongs to.
     */
    interface IGiftActivationView {
        fun activationGift(giftString: String, tabType: String)
    }
}
