package com.elterio.enyamusic.me.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Base of the wallet bill lists: subclasses build their views and load data on request. */
abstract class BaseWalletView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    open fun initViews() {}

    abstract fun initData(isRefresh: Boolean)
}
