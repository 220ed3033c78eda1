/*
 * Shows a placeholder panel for either an empty result or a failed load, inflating its layout into
 * itself when constructed. showEmpty and showError fill the same image and text views and differ
 * in whether the retry label is shown. showError chooses its image and default text from the
 * current network and proxy state, and routes retry clicks to the caller's callback.
 */
package com.elterio.enyamusic.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.util2.AppUtils2
import app.util2.DebugConfig
import app.util2.NetworkUtils2
import com.elterio.enyamusic.common.R
import app.ui.binding.EmptyViewBinding as EnyaEmptyViewLayoutBinding
import com.evrilin.android.common.utils.DataStoreUtils

class EnyaEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding = EnyaEmptyViewLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true)

    fun setEmptyViewBackground(color: Int) {
        viewBinding.emptyViewPanel.setBackgroundColor(color)
    }

    fun showEmpty(
        msg: String = "",
        imageRes: Int = -1,
    ) {
        // -1 is the default meaning no image was given, so the stock empty drawable is used
        // instead.
        if (imageRes != -1) {
            viewBinding.ivEmpty.setImageResource(imageRes)
        } else {
            viewBinding.ivEmpty.setImageResource(R.drawable.background_empty)
        }
        viewBinding.tvEmpty.text =
            msg.ifBlank {
                resources.getString(R.string.no_data)
            }
        // INVISIBLE hides retry but keeps its space, so the layout does not shift between states.
        viewBinding.tvRetry.visibility = INVISIBLE
    }

    fun showError(
        msg: String = "",
        clickRetryBtn: (() -> Unit)? = null,
    ) {
        val notNet = !NetworkUtils2.isNetworkAvailable(context)
        // A proxy counts only when one is set and either the stored WIF_PROXY_CHECK flag is true
        // or DebugConfig is disabled.
        val wifiProxy = AppUtils2.isProxySet() &&
            (DataStoreUtils.getValue("WIF_PROXY_CHECK", false) || !DebugConfig.isEnabled())
        viewBinding.ivEmpty.setImageResource(
            if (notNet) {
                R.drawable.background_wifi_error
            } else {
                R.drawable.background_error
            }
        )
        // Default text goes by priority: no network, then proxy, then a generic data error. The
        // image only separates the no-network case.
        viewBinding.tvEmpty.text = msg.ifBlank {
            if (notNet) {
                resources.getString(R.string.not_network)
            } else if (wifiProxy) {
                resources.getString(R.string.wifi_proxy_error)
            } else {
                resources.getString(R.string.data_error)
            }
        }
        viewBinding.tvRetry.visibility = View.VISIBLE
        val tvRetry: View = viewBinding.tvRetry
        // Ignore rapid repeated clicks
        tvRetry.setOnClickListener {
            if (!AppUtils2.isDoubleClick()) {
                clickRetryBtn?.invoke()
            }
        }
    }
}
