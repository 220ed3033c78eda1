package com.elterio.enyamusic.common.view

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView

/** Base of the app's bottom sheets (XPopup); subclasses give getImplLayoutId and set up in onCreate/initPopupContent. */
abstract class BaseEnyaBottomPopupView(context: Context) : BottomPopupView(context)
