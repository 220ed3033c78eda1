/*
 * Centered popup for a failed device audit: the update button closes it and then calls the
 * registered callback, while the close button only closes it.
 */
package com.elterio.enyamusic.me.view

import android.content.Context
import android.widget.TextView
import com.elterio.enyamusic.me.R
import common.ui.utils.setOnSingleClickListener
import com.lxj.xpopup.core.CenterPopupView

class MyDeviceAuditFailedView(context: Context) : CenterPopupView(context) {

    interface IMyDeviceAuditFailedView {
        fun onUpdate()
    }

    private var callback: IMyDeviceAuditFailedView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.view_my_device_audit_failed
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvUpdate).setOnSingleClickListener {
            // The popup is dismissed first so it is gone before the callback acts; with no
            // callback set, only the dismiss happens.
            dismiss()
            callback?.onUpdate()
        }

        findViewById<TextView>(R.id.ivClose).setOnSingleClickListener {
            dismiss()
        }

    }

    fun setIMyDeviceAuditFailedView(i: IMyDeviceAuditFailedView) {
        callback = i
    }
}
